package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.app.core.view.ChooserCallback;

/** Plain stand-in for appcompat's ActivityChooserView (not on Maven Central): c() = isShowingPopup, b() = its list popup, q = its callback. */
public abstract class ActivityChooserView extends ViewGroup {
    public ChooserCallback q;

    public ActivityChooserView(Context context) {
        super(context);
    }

    public boolean c() {
        return false;
    }

    public ListPopup b() {
        return new ListPopup();
    }

    public static class ListPopup {
        public void dismiss() {
        }

        /** show */
        public void c() {
        }
    }
}
