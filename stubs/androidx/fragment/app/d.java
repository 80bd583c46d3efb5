// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.fragment.app;

public class d {
    public java.util.List m;
}
