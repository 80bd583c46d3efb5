/*
 * Unlike AppCompat's RecycleListView, it reads no padding attributes and has no setHasDecor.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** Stand-in for androidx.appcompat.app.AlertController.RecycleListView (not on Maven Central): a ListView. */
public class AlertController$RecycleListView extends ListView {
    public AlertController$RecycleListView(Context context) {
        super(context);
    }

    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
