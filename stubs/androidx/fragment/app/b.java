package androidx.fragment.app;

/** Stand-in for androidx.fragment.app.Fragment under its shrunk name b (not on Maven Central). */
public class b extends Fragment {
    /** child fragment manager and saved state (DeferredTask's restore branch) */
    public com.a.a.fragment.ChildManager c0_2;
    public android.os.Bundle n_2;
}
