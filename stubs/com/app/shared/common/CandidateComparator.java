// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

public class CandidateComparator implements java.util.Comparator {
    public CandidateComparator(Object a0) {
    }
    public int compare(Object a, Object b) { return 0; }
}
