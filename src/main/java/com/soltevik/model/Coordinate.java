package com.soltevik.model;

import java.io.Serializable;

/**
 * A cell position on the {@link Board}: x is the column, y the row (also named column and row).
 * Ordered row by row.
 * 
 */
public final class Coordinate implements Serializable, Comparable {

	private static final long serialVersionUID = 3411875217634937561L;

	public final int x;
	public final int y;
	public final int column;
	public final int row;

	public Coordinate(final int x, final int y) {
		this.x = x;
		this.y = y;
		this.column = x;
		this.row = y;
	}

	public final int compareTo(final Object o) {
		final Coordinate c = (Coordinate)o;
		return (9 * y + x) - (9 * c.y + c.x);
	}

	public final boolean equals(final Object obj) {
		return obj instanceof Coordinate && ((Coordinate)obj).x == x && ((Coordinate)obj).y == y;
	}

	public final int hashCode() {
		return 9 * y + x;
	}

	public final String toString() {
		return "R" + (y + 1) + "C" + (x + 1);
	}

}
