// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.fragment.app;

public class d {
    public static java.util.List m;
}
