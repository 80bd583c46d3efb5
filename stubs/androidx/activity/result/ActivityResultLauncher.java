package androidx.activity.result;

/** Stand-in for androidx.activity.result.ActivityResultLauncher (not on Maven Central): only launch. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
