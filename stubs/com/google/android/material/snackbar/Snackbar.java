package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.google.android.material.snackbar.Snackbar (not on Maven Central): only the members this
 * app calls. The bar is added at the bottom of the nearest content frame above the given view and removed
 * again after its duration or on dismiss.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final List<Snackbar> SHOWN = new ArrayList<>();

    /** context, parent frame, the bar view and its content */
    public final Context h;
    public final ViewGroup parent;
    public final FrameLayout i_2;
    public final SnackbarContentLayout content;
    /** hasAction */
    public boolean B;
    public int duration;

    protected Snackbar(View view, CharSequence text, int duration) {
        parent = findSuitableParent(view);
        h = parent.getContext();
        content = new SnackbarContentLayout(h);
        content.k.setText(text);
        i_2 = new FrameLayout(h);
        i_2.addView(content);
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(view, view.getResources().getText(resId), duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        // Unlike the library, this walk never stops at a CoordinatorLayout: it takes the content
        // frame, or else the outermost other FrameLayout it passed on the way up.
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return fallback;
    }

    public SnackbarContentLayout f() {
        return content;
    }

    public View getView() {
        return i_2;
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        B = listener != null && text != null && text.length() > 0;
        content.l.setVisibility(B ? View.VISIBLE : View.GONE);
        content.l.setText(text);
        content.l.setOnClickListener(B ? v -> {
            listener.onClick(v);
            dismiss();
        } : null);
        return this;
    }

    /**
     * The bar is added at once, with no queue and no animation, so two bars shown together both
     * appear, unlike the library, which shows one at a time.
     */
    public void show() {
        if (i_2.getParent() == null) {
            parent.addView(i_2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        SHOWN.add(this);
        if (duration != LENGTH_INDEFINITE) {
            i_2.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        SHOWN.remove(this);
        ViewGroup current = (ViewGroup) i_2.getParent();
        if (current != null) {
            current.removeView(i_2);
        }
    }

    public boolean isShownOrQueued() {
        return SHOWN.contains(this);
    }
}
