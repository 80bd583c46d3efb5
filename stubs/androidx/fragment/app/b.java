package androidx.fragment.app;

/** Stand-in for androidx.fragment.app.Fragment under its shrunk name b (not on Maven Central). */
public class b extends Fragment {
}
