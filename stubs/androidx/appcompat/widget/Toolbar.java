package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx.appcompat.widget.Toolbar (not on Maven Central): the framework Toolbar; p() = getMenu. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** menu host helper (n = menu providers) and menu item click listener (ActionDispatcher's menu branch) */
    public MenuHostHelper Q;
    public com.app.core.widget.MenuItemClickListener S;

    public static class MenuHostHelper {
        public Object n;
    }

    public final com.a.a.p.l p() {
        return new com.a.a.p.l(getMenu());
    }
}
