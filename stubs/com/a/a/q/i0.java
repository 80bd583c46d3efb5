package com.a.a.q;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for appcompat's ResourceManagerInternal under its shrunk name q.i0 (not on Maven Central):
 * c() = get, e(context, id) = getDrawable, from the context's theme.
 */
public final class i0 {
    private static final i0 INSTANCE = new i0();

    public static i0 c() {
        return INSTANCE;
    }

    public Drawable e(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
