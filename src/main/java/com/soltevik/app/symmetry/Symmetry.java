package com.soltevik.app.symmetry;

import com.soltevik.model.Coordinate;

import java.util.LinkedHashSet;

/**
 * The symmetries a generated puzzle keeps: getCells gives a cell with the cells it is cleared
 * together with.
 */
public enum Symmetry {
    None,
    /** Mirrored at the diagonal from the top right to the bottom left corner. */
    AntiDiagonal,
    /** Mirrored at both diagonals. */
    BiDiagonal,
    /** Mirrored at the middle row and the middle column. */
    Orthogonal,
    /** Turned by half a turn. */
    Rotational180,
    /** Turned by quarter turns. */
    Rotational90,
    /** All of the above. */
    Full;

    public Coordinate[] getCells(int x, int y) {
        LinkedHashSet<Coordinate> cells = new LinkedHashSet<>();
        cells.add(new Coordinate(x, y));
        switch (this) {
            case AntiDiagonal:
                cells.add(new Coordinate(8 - y, 8 - x));
                break;
            case BiDiagonal:
                cells.add(new Coordinate(y, x));
                cells.add(new Coordinate(8 - y, 8 - x));
                cells.add(new Coordinate(8 - x, 8 - y));
                break;
            case Orthogonal:
                cells.add(new Coordinate(8 - x, y));
                cells.add(new Coordinate(x, 8 - y));
                cells.add(new Coordinate(8 - x, 8 - y));
                break;
            case Rotational180:
                cells.add(new Coordinate(8 - x, 8 - y));
                break;
            case Rotational90:
                cells.add(new Coordinate(8 - y, x));
                cells.add(new Coordinate(8 - x, 8 - y));
                cells.add(new Coordinate(y, 8 - x));
                break;
            case Full:
                for (int[] p : new int[][] { { x, y }, { y, x } }) {
                    cells.add(new Coordinate(p[0], p[1]));
                    cells.add(new Coordinate(8 - p[0], p[1]));
                    cells.add(new Coordinate(p[0], 8 - p[1]));
                    cells.add(new Coordinate(8 - p[0], 8 - p[1]));
                }
                break;
            default:
                break;
        }
        return cells.toArray(new Coordinate[0]);
    }
}
