package com.soltevik.model;

import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;

/**
 * An extra region of a variant {@link Board}, one per {@link Link} of the {@link Catalog}.
 * 
 */
public final class Pattern2 extends Unit {

	private static final long serialVersionUID = 8620539126471102354L;

	public Link link;

	public Board board;

	@Override
	public final Cell getCell(final int i) {
		final Coordinate c = (Coordinate)link.getCoordinates().get(i);
		return board.cellAt(c.x, c.y);
	}

	public final boolean equals(final Object obj) {
		return obj instanceof Pattern2 && ((Pattern2)obj).link.equals(link);
	}

	public final int hashCode() {
		return link.hashCode();
	}

	/** Patterns sort after rows, columns and blocks, among themselves by their first cell. */
	public final int compareTo(final Object o) {
		if (!(o instanceof Pattern2)) {
			return 1;
		}
		return ((Coordinate)link.getCoordinates().get(0))
				.compareTo(((Pattern2)o).link.getCoordinates().get(0));
	}

	@Override
	public final String describe() {
		return toString() + ' ' + (board.patterns.indexOf(this) + 1);
	}

	@Override
	public final String toString() {
		return Labels.get(LabelIds.hint_region_extra);
	}

}
