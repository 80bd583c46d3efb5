package androidx.appcompat.widget;

/** Plain stand-in for appcompat's ActionProvider under its shrunk name b (not on Maven Central): n = subUiVisibilityChanged. */
public class b {
    public void n(boolean visible) {
    }
}
