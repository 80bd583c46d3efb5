package com.soltevik.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The extra regions ({@link Link}s) of each variant, and posting to the main thread.
 * Variants: 1 normal, 2 X (both diagonals), 3 Hyper (four windows), 4 Percent (the rising
 * diagonal and two windows), 5 Centerdot (the centre cells of the blocks), 6 Asterisk,
 * 7 Color (the cells at the same place in each block).
 * 
 */
public final class Catalog {

	/** The links per variant, built once; variant 1 and unknown variants have none. */
	private static final List[] links = new List[8];

	private Catalog() {
	}

	public static synchronized List getLinks(final int variant) {
		if (variant < 2 || variant > 7) {
			return Collections.EMPTY_LIST;
		}
		if (links[variant] == null) {
			final List list = new ArrayList();
			switch (variant) {
			case 2:
				list.add(diagonal(false));
				list.add(diagonal(true));
				break;
			case 3:
				list.add(window(1, 1));
				list.add(window(5, 1));
				list.add(window(1, 5));
				list.add(window(5, 5));
				break;
			case 4:
				list.add(diagonal(true));
				list.add(window(1, 1));
				list.add(window(5, 5));
				break;
			case 5:
				list.add(inBlocks(1, 1));
				break;
			case 6:
				list.add(link(new int[] { 4, 1, 2, 2, 6, 2, 1, 4, 4, 4, 7, 4, 2, 6, 6, 6, 4, 7 }));
				break;
			default:
				for (int i = 0; i < 9; i++) {
					list.add(inBlocks(i % 3, i / 3));
				}
			}
			links[variant] = Collections.unmodifiableList(list);
		}
		return links[variant];
	}

	/** The main diagonal, or with rising set the one from bottom left to top right. */
	private static Link diagonal(final boolean rising) {
		final int[] xy = new int[18];
		for (int i = 0; i < 9; i++) {
			xy[2 * i] = i;
			xy[2 * i + 1] = rising ? 8 - i : i;
		}
		return link(xy);
	}

	/** The 3x3 window with top left cell (x, y). */
	private static Link window(final int x, final int y) {
		final int[] xy = new int[18];
		for (int i = 0; i < 9; i++) {
			xy[2 * i] = x + i % 3;
			xy[2 * i + 1] = y + i / 3;
		}
		return link(xy);
	}

	/** The cell at (x, y) within each of the nine regular blocks. */
	private static Link inBlocks(final int x, final int y) {
		final int[] xy = new int[18];
		for (int i = 0; i < 9; i++) {
			xy[2 * i] = 3 * (i % 3) + x;
			xy[2 * i + 1] = 3 * (i / 3) + y;
		}
		return link(xy);
	}

	private static Link link(final int[] xy) {
		final List coordinates = new ArrayList();
		for (int i = 0; i < xy.length; i += 2) {
			coordinates.add(new Coordinate(xy[i], xy[i + 1]));
		}
		return new Link(Collections.unmodifiableList(coordinates));
	}

	/** Runs the task on the main thread. */
	public static void post(final Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

}
