package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Spinner;

/** Plain stand-in for appcompat's AppCompatSpinner (not on Maven Central): p = its popup (a() = isShowing, m = show with text direction and alignment). */
public class AppCompatSpinner extends Spinner {
    public final Popup p = new Popup();

    public AppCompatSpinner(Context context) {
        super(context);
    }

    public static class Popup {
        public boolean a() {
            return false;
        }

        public void m(int textDirection, int textAlignment) {
        }
    }
}
