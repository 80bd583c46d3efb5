package com.soltevik.model;

import java.io.Serializable;
import java.util.List;

/**
 * An extra region of a variant: the nine {@link Coordinate}s of its cells.
 * 
 */
public final class Link implements Serializable {

	private static final long serialVersionUID = -6107410377436208851L;

	public final List coordinates;

	public Link(final List coordinates) {
		this.coordinates = coordinates;
	}

	public final List getCoordinates() {
		return coordinates;
	}

	public final boolean equals(final Object obj) {
		return obj instanceof Link && ((Link)obj).coordinates.equals(coordinates);
	}

	public final int hashCode() {
		return coordinates.hashCode();
	}

}
