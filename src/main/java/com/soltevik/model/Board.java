/*
 * Models a 9x9 Sudoku grid as 81 cells and the units that constrain them: nine rows, nine columns,
 * nine blocks read from a layout table and, for any variant other than 1, pattern units built from
 * Catalog links. The constructor creates every cell before any unit, because each unit's initCells
 * reads cells back through the board. Lookups by unit class let callers treat all unit kinds
 * alike. equals, hashCode and copyTo work on cell contents only.
 */
package com.soltevik.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Implements a model of a Sudoku Puzzle.
 * 
 */
public final class Board implements Serializable, Puzzle {

	private static final long serialVersionUID = 7126641188993458274L;
	
	/** Block layout, indexed [x][y]; each entry is the number of the block the cell belongs to. */
	public byte[][] layout = null;
	
	/** The 81 cells, indexed [y][x]. */
	public final Cell[][] cells = new Cell[9][9];
	
	/** The 9 rows. */
	public final Row[] rows = new Row[9];
	
	/** The 9 columns. */
	public final Column[] columns = new Column[9];
	
	/** The 9 blocks. */
	public final Block[] blocks = new Block[9];
	
	/** Variant pattern definitions. */
	public Vector patterns = null;
	
	/** The default board layout - 9 regular non-overlapping 3x3 blocks. */
    public static final byte[][] DEFAULT_LAYOUT = new byte[][]{
        new byte[]{0,0,0,3,3,3,6,6,6},
        new byte[]{0,0,0,3,3,3,6,6,6},
        new byte[]{0,0,0,3,3,3,6,6,6},
        new byte[]{1,1,1,4,4,4,7,7,7},
        new byte[]{1,1,1,4,4,4,7,7,7},
        new byte[]{1,1,1,4,4,4,7,7,7},
        new byte[]{2,2,2,5,5,5,8,8,8},
        new byte[]{2,2,2,5,5,5,8,8,8},
        new byte[]{2,2,2,5,5,5,8,8,8}
    };
    
	/** Whether the instance is a Diagonal Sudoku. */
	public final boolean diagonal;
	
	/** The variant of puzzle. */
	public final int variant;
	
	/** Cached result of {@link #getUnitTypes()}. */
	public transient List unitTypes = null;
	
    /** The possible types of units, in the order in which they are processed. */
    public List<Class> getUnitTypes() {
        // Built on the first call and reused, so every caller sees the same unmodifiable list in
        // this order: pattern units first on a variant board, then blocks, rows and columns.
        if (unitTypes==null) {
        	unitTypes = new ArrayList(3);
        	if (isVariant()) {
        		unitTypes.add(Pattern2.class);
        	}
            unitTypes.add(Block.class);
            unitTypes.add(Row.class);
            unitTypes.add(Column.class);
            unitTypes = Collections.unmodifiableList(unitTypes); 
        }
        return unitTypes;
    }
    
	/**
	 * The planar argument is stored as the diagonal flag. A null layout selects DEFAULT_LAYOUT,
	 * while a supplied layout is kept by reference, and a layout entry outside 0..8 matches no
	 * block.
	 */
	public Board(final int variant, final boolean planar, final byte[][] layout) {
		this.variant = variant;
		this.diagonal = planar;
		this.layout = layout==null? DEFAULT_LAYOUT: layout;
		// Cells come first because Row, Column and Block fill themselves in initCells by calling
		// getCell, which reads this array.
		for (int y = 0; y < 9; y++) {
			for (int x = 0; x < 9; x++) {
				cells[y][x] = new Cell(this, x, y);
			}
		}
		Row r;
		Column c;
		Block b;
		for (int i = 0; i < 9; i++) {

            r = new Row();
            r.board = this; r.index = i;
            r.initCells();
            rows[i] = r;
            
            c = new Column();
            c.board = this; c.index = i; c.initCells();
            columns[i] = c;
            
            // a block is made of all cells whose layout entry equals its number
            b = new Block();
            // With DEFAULT_LAYOUT, block 1 matches layout[3..5][0..2], so its rows bits are 0-2
            // and its columns bits are 3-5.
            b.rows = new BitSet();
            b.columns = new BitSet();
            b.coordinates = new Vector();
            b.board = this;
            b.index = i;
            for (int y = 0; y < 9; y++) {
                for (int x = 0; x < 9; x++) {
                    if (this.layout[x][y] == i) {
                        b.coordinates.add(new Coordinate(x, y));
                        b.rows.set(y);
                        b.columns.set(x);
                    }
                }
            }
            b.initCells();
            blocks[i] = b;
			
		}
		Pattern2 p;
		// Catalog's class lock is held while the links for this variant are read and each one is
		// wrapped as a pattern unit bound to this board. patterns is only assigned once the list
		// is complete.
		synchronized (Catalog.class) {
			final List captures = Catalog.getLinks(variant);
			final Vector vp = new Vector();
			for (final Iterator i=captures.iterator(); i.hasNext(); ) {
				p = new Pattern2();
        		p.link = (Link)i.next();
        		p.board = this;
	        	p.initCells();
				vp.add(p);
			}
			this.patterns = vp;
		}
	}
	
	/**
	 * Rebuilds only the structure from src's variant, flag and layout, and the layout array itself
	 * is shared. Cell contents stay freshly constructed, which is why clone follows it with
	 * copyTo.
	 */
	public Board(final Board src) {
		this(src.variant, src.diagonal, src.layout);
	}
	
	@Override
	public final boolean isDiagonal() {
		return diagonal;
	}

	@Override
	public final int getVariant() {
		return variant;
	}
	
	@Override
	public final byte[][] getLayout() {
		return layout;
	}

	public final Object clone() {
		final Board b = new Board(this);
		copyTo(b);
		return b;
	}

	/** Variant 1 is the only one without additional patterns. */
	@Override
	public final boolean isVariant() {
		return variant!=1;
	}
	
	/** 
	 * Removes the value of every filled cell from the candidates of all
	 * cells of its unit.
	 * 
     * @param fl The {@link Class} of {@link Unit} to process 
     * */
    public final void eliminateSolved(final Class fl) {
        // For each unit of type fl, every cell not reported empty strikes its value from all nine
        // cells of that unit, its own included. Example: a row with 5 at position 2 loses
        // candidate 5 at positions 0 to 8.
        int b;
        Cell cm;
        int q;
        for (final Unit a : getUnits(fl)) {
            for (q=0; q<9; q++) {
                if ((cm=a.getCell(q)).isEmpty()) {
                    continue;
                }
                b = cm.value;
                for (byte d = 0; d < 9; d++) {
                    a.getCell(d).removeCandidate(b);
                }
            }
        }
    }

	/**
	 * Whether this is equal to another {@link Board}.
	 */
	public final boolean equals(final Object obj) {
		// Only values and candidate sets are compared, so boards of different variants, layouts or
		// given flags with the same cells are equal.
		if (!(obj instanceof Board)) {
			return false;
		}
		final Board b = (Board)obj;
		Cell sa, sb;
		for (int y = 0; y < 9; y++) {
			for (int x = 0; x < 9; x++) {
				sa = cellAt(x, y);
				sb = b.cellAt(x, y);
				if (sa.value!=sb.value) { // compare value
					return false;
				}
				if (!sa.candidates.equals(sb.candidates)) { // compare candidates
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Copies the cell states of this board into the provided {@link Board}.
	 */
	public final void copyTo(final Board b) {
		// Cells are matched by [y][x] position. Candidates are cloned so later edits on one board
		// never reach the other. The target keeps its own variant, layout and units.
		Cell a, c;
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				a = this.cells[i][j];
				c = b.cells[i][j];
				c.value = a.value;
				c.state = a.state;
				c.given = a.given;
				c.candidates = (BitSet)a.candidates.clone();
			}
		}
	}

	/** Return all {@link Cell}s with provided value. */
	public final ArrayList getCellsWithValue(final int value) {
		// A value of 0 or less returns an empty list without scanning. Otherwise cells are listed
		// top row first, left to right.
		final ArrayList list = new ArrayList();
		if (value>0) {
		    Cell cell;
		    for (int y=0; y<9; y++) {
		        for (int x=0; x<9; x++) {
		            if ((cell=cellAt(x, y)).value==value) {
		            	list.add(cell);
		            }
		        }
		    }
		}
		list.trimToSize();
		return list;
	}

	public final int hashCode() {
		// Mixes the same fields that equals compares, so equal boards hash alike. Because XOR
		// ignores position, swapping two cells' contents keeps the hash.
		int hc = 0;
		Cell c;
		for (int y = 0; y < 9; y++) {
			for (int x = 0; x < 9; x++) {
				c = cellAt(x, y);
				hc ^= (int)c.value;
				hc ^= c.candidates.hashCode();
			}
		}
		return hc;
	}

	/**
	 * Return a map of {@link Cell}s to the given candidates that are set in them. */
	public final HashMap candidatesFor(final Integer ... ic) {
        // A cell that holds at least one requested value as a candidate maps to a new BitSet of
        // just those values, and cells with none are left out. Example: asking for 3 and 7, a cell
        // with {1,3,5} maps to {3}. No arguments gives an empty map.
        final HashMap m =  new HashMap();
		Cell c; // enumerating variable
		for (int j=0; j<9; j++) {
			for (int k=0; k<9; k++) {
				c = cellAt(k, j);
				BitSet ch = null; // Cached BitSet
				for (final Integer value: ic) {
				    if (c.candidates.get(value.intValue())) {
							if (ch==null) {
								ch = new BitSet();
							}
							ch.set(value.intValue());
					}
				}
				if (ch!=null) {
    				m.put(c, ch);
				}
			}
        }
		return m;
	}

	/** Gets the {@link Cell} object located at [i, j] coordinates on the board. */
	public final Cell cellAt(final int i, final int j) {
		// i is the column and j the row, so the indices swap for the [y][x] array.
		return this.cells[j][i];
	}
	
	/** Gets the value of the Cell at [i, j] coordinates. */
	public final int valueAt(final int i, final int j) {
		return cells[j][i].value;
	}

	public final Cell getCell(final int i, final int j) {
		return cellAt(i, j);
	}

	public final int getValue(final int i, final int j) {
		return valueAt(i, j);
	}

	public final void updateCandidates() {
		computeCandidates();
	}
	
	/**
	 * Non-variant boards get an empty array. Otherwise each pattern having a cell at (x, y) is
	 * returned once, in patterns order, and the break stops the scan of a pattern at its first
	 * match.
	 */
	public final Pattern2[] getChainsAt(final int x, final int y) {
    	if (this.isVariant()) {
    		final Vector v = new Vector();
            for (final Iterator it=patterns.iterator(); it.hasNext();) {
            	final Pattern2 l = (Pattern2)it.next();
                for (final Iterator it1 = l.cells.iterator(); it1.hasNext();) {
                	final Cell cell = (Cell)it1.next();
                	if (cell.x==x && cell.y==y) {
                		v.add(l);
						break;
					}
				}
			}
			return (Pattern2 [])v.toArray(new Pattern2 [v.size()]);
    	}
		return new Pattern2 []{};
	}
	
	/**
	 * Return the constraint of which type {@link Class} cell belongs to.
	 * */
	public final Unit getUnitOf(final Class unitType, final Cell cell) {
        // Returns a single unit or null. For patterns, only the first one from getChainsAt is
        // returned, or null if none covers the cell. An unknown class also gives null.
        final Unit q;
        final int x = cell.x;
        final int y = cell.y;
        if (unitType.equals(Pattern2.class)) {
        	final Pattern2 [] ch = getChainsAt(x, y);
        	if (ch==null || ch.length==0) {
        		q = null;
        	} else {
        		q = ch[0];
			}
        } else
            if (unitType.equals(Row.class)) {
            q = rows[y];
        } else
            if (unitType.equals(Column.class)) {
            q = columns[x];
        } else
            if (unitType.equals(Block.class)) {
            final Coordinate c = new Coordinate(x, y);
            Block x1 = null;
            // Breaking out of the label skips the reset, so x1 keeps the matching block. If the
            // loop finds no match, x1 becomes null.
            BLOCKS: {
                for (int k=0; k<blocks.length; k++) {
                    x1 = blocks[k];
                    if (x1.coordinates.contains(c)) {
                        break BLOCKS;
                    }
                }
                x1 = null;
            }
            q = (Unit)x1;
        } else {
            q = null;
        }
        return q;
    }
    
	/**
	 * Unlike getUnitOf, this returns every pattern holding the cell. Row, Column and Block give a
	 * one-element array, and for Block that element is null when no block contains the cell. An
	 * unknown class gives null rather than an array.
	 */
	public final Unit [] getUnitsOf(final Class fl, final Cell cm) {
		final Unit [] aa;
        final int x = cm.x;
        final int y = cm.y;
        if (fl.equals(Row.class)) {
            aa = new Unit [] { rows[y] };
        } else if (fl.equals(Column.class)) {
            aa = new Unit [] { columns[x] };
        } else if (fl.equals(Block.class)) {
			final Block [] ab = new Block [] { null };
            final Coordinate c = new Coordinate(x, y);
	        for (int bl=0; bl<blocks.length; bl++) {
				final Block a = blocks[bl];
				if (a.coordinates.contains(c)) {
					ab[0] = a;
					break;
				}
			}
            aa = ab;
		} else if (fl.equals(Pattern2.class)) {
        	aa = getChainsAt(x, y);
        } else {
            aa = null;
        }
        return aa;
    }
    
    /**
     * Appends getUnitsOf for each type in getUnitTypes order, so a variant cell lists its
     * patterns, then its block, row and column.
     */
    public final ArrayList<Unit> getUnitsContaining(final Cell cm) {
    	final ArrayList al = new ArrayList();
    	for (final Iterator iu = getUnitTypes().iterator(); iu.hasNext();) {
    		final Unit [] aa = getUnitsOf((Class) iu.next(), cm);
    		for (int u=0; u<aa.length; u++) {
    			al.add(aa[u]);
    		}
    	}
    	return al;
    }
	
	/**
	 * Returns the board's own rows, columns or blocks arrays, not copies. Any other class, not
	 * just Pattern2, yields a new array of the patterns.
	 */
	public final Unit [] getUnits(final Class fl) {
		final Unit [] aa;
		if (fl==Row.class) {
			aa = rows;
		} else 
		if (fl==Column.class) {
			aa = columns;
		} else
		if (fl==Block.class) {
			aa = blocks;
		} else {
			aa = (Unit[]) patterns.toArray(new Pattern2 [] { });
		}
		return aa;
	}
	
	/**
	 * Example: with a lone 4 at (0,0), every empty cell first gets 1 to 9, the filled cell is
	 * cleared, and the eliminations then remove 4 from row 0, column 0 and that cell's block.
	 */
	public final void computeCandidates() {
		Cell c;
		int p;
		for (p=0; p<9; p++) {
			for (byte q=0; q<9; q++) {
		       	c = cellAt(q, p);
		       	if (c.value==0) {
			    	for (int bit = 1; bit<=9; bit++) {
			            c.addCandidate(bit);
			    	}
		       	}
			}
	    }
		for (p=0; p<9; p++) {
			for (byte q=0; q<9; q++) {
			    if ((c = cellAt(q, p)).value!=0) {
			    	c.clearCandidates();
			    }
			}
	    }
		eliminateSolved(Block.class);
		eliminateSolved(Row.class);
		eliminateSolved(Column.class);
		if (isVariant()) {
			eliminateSolved(Pattern2.class);
		}
	}

	/** Returns a {@link String} representation of this object. */
	public final String toString() {
		// One line per row, with 0 marking an empty cell.
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				final int s = valueAt(j, i);
				sb.append((s==0)? "0": Integer.valueOf(s));
			}
			sb.append('\n');
		}
		return sb.toString();
	}
	
}
