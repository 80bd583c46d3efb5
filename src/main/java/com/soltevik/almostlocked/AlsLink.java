/*
 * Joins two sets and records the candidates they share; bit N of each CellSet stands for candidate
 * N. The constructor fills commonCandidates and commonCount, while the finder later sets
 * restricted bits and keeps restrictedCount in step with them.
 */
package com.soltevik.almostlocked;

public final class AlsLink {
	public final AlmostLockedSet als1;
	public final AlmostLockedSet als2;
	public final int commonCount;
	public final CellSet commonCandidates = new CellSet(); // candidate N is bit N.
	public final CellSet restrictedCommonCandidates = new CellSet(); // candidate N is bit N.
	/**
	 * Maintained by the finder, not by this class.
	 */
	public int restrictedCount = 0;

	public AlsLink(AlmostLockedSet als1, AlmostLockedSet als2) {
		this.als1 = als1;
		this.als2 = als2;
		int commonCount = 0;
		for (int i = 1; i <= 9; ++i) {
			if (als1.candidates.get(i) && als2.candidates.get(i)) {
				commonCandidates.setBit(i);
				++commonCount;
			}
		}
		this.commonCount = commonCount;
	}

	public AlmostLockedSet getOtherAls(AlmostLockedSet referenceAls) {
		// Comparison uses equals, and null comes back when the given set is neither end of the
		// link.
		if (referenceAls.equals(als1))
			return als2;
		if (referenceAls.equals(als2))
			return als1;
		return null;
	}

	@Override
	public String toString() {
		return new StringBuffer()
			.append("als1:\n" + als1 + "\n")
			.append("als2:\n" + als2 + "\n")
			.append("commonCandidates:          \n" + commonCandidates + "\n")
			.append("restrictedCommonCandidates:\n" + restrictedCommonCandidates + "\n")
			.toString();
	}
}
