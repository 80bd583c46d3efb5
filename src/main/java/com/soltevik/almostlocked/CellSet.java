/*
 * Stores a set of bit numbers in two longs: bits 0 to 63 in lowBits and 64 to 127 in highBits. The
 * finder uses it both for cell indices 0 to 80 and for candidates 1 to 9. setBit and getBit pick
 * the word and look up the mask in powersOfTwo. equals and hashCode depend only on the two words,
 * and toString lists set bits up to 80.
 */
package com.soltevik.almostlocked;

import java.io.Serializable;

public final class CellSet implements Cloneable, Serializable {
	private static final long serialVersionUID = -8616033004031821648L;
	
	/**
	 * Entry i equals 1L << i, and entry 63 is Long.MIN_VALUE, the sign bit. An index outside 0 to
	 * 63 throws ArrayIndexOutOfBoundsException, which limits setBit and getBit to bit numbers 0 to
	 * 127.
	 */
	public static final long[] powersOfTwo = new long[] {
		1L, 2L, 4L, 8L, 16L, 32L, 64L, 128L, 256L, 512L, 1024L, 2048L, 4096L, 8192L, 16384L,
		32768L, 65536L, 131072L, 262144L, 524288L, 1048576L, 2097152L, 4194304L, 8388608L, 16777216L,
		33554432L, 67108864L, 134217728L, 268435456L, 536870912L, 1073741824L, 2147483648L, 4294967296L,
		8589934592L, 17179869184L, 34359738368L, 68719476736L, 137438953472L, 274877906944L, 549755813888L,
		1099511627776L, 2199023255552L, 4398046511104L, 8796093022208L, 17592186044416L, 35184372088832L,
		70368744177664L, 140737488355328L, 281474976710656L, 562949953421312L, 1125899906842624L,
		2251799813685248L, 4503599627370496L, 9007199254740992L, 18014398509481984L, 36028797018963968L,
		72057594037927936L, 144115188075855872L, 288230376151711744L, 576460752303423488L, 1152921504606846976L,
		2305843009213693952L, 4611686018427387904L, Long.MIN_VALUE,
	};
	
	public long lowBits;
	public long highBits;
	
	public CellSet() {
		lowBits = 0L;
		highBits = 0L;
	}


	public void setBit(int bitNumber) {
		// For example, bit 70 lands in highBits at mask 64, the table's entry 6.
		if (bitNumber >= 64) {
			highBits = (highBits | powersOfTwo[bitNumber - 64]);
		} else {
			lowBits = (lowBits | powersOfTwo[bitNumber]);
		}
	}
	
	public boolean getBit(int bitNumber) {
		if (bitNumber >= 64) {
			if ((highBits & powersOfTwo[bitNumber - 64]) == 0)
				return false;
			return true;
		} else {
			if ((lowBits & powersOfTwo[bitNumber]) == 0)
				return false;
			return true;
		}
	}
	
	@Override
	public Object clone() {
		CellSet copy = null;
		try {
			// A shallow copy is enough because the only state is two primitive longs; the class
			// implements Cloneable, so the catch is not reached.
			copy = (CellSet) super.clone();
		} catch (CloneNotSupportedException e) {
			// Ignore.
		}
		return copy;
	}
	
	@Override
	public boolean equals(Object other) {
		return (this.lowBits == ((CellSet)other).lowBits
				&& this.highBits == ((CellSet)other).highBits);
	}
	
	@Override
	public int hashCode() {
		// Mixes both words, then folds the 64-bit result into an int by XOR of its halves.
		long h = lowBits * 31L + highBits;
		return (int) (h ^ (h >>> 32));
	}
	
	@Override
	public String toString() {
		// Sized 81 because only bits 0 to 80 are scanned; set bits above 80 do not appear in the
		// text.
		int[] set = new int[81];
		int n = 0;
		for (int i = 0; i < 64; ++i) {
			if ((lowBits & powersOfTwo[i]) != 0) {
				set[n++] = i;
			}
		}
		for (int i = 0; i < 17; ++i) {
			if ((highBits & powersOfTwo[i]) != 0) {
				set[n++] = i + 64;
			}
		}
		if (n == 0) {
			return "empty!";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(Integer.toString(set[0]));
		for (int i = 1; i < n; ++i) {
			sb.append(" " + Integer.toString(set[i]));
		}
		return sb.toString();
	}
}
