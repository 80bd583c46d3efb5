// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.lifecycle;

public class b {
    public <R> R h(Object a0) { return null; }
}
