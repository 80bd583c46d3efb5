/*
 * Base fragment whose view is the initscreen layout, inflated with no parent, after which it calls
 * E(false). Because the method is final, subclasses always get this view.
 */
package com.a.a.startscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.app.resources.LayoutId;
import com.app.sudoku.util.BaseFragment;

public abstract class BaseInitFragment extends BaseFragment {
    @Override
    public final View g(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Passing null as root means the container plays no part in inflation. The container is
        // only null-checked above, and the inflater is not checked at all.
        View inflate = inflater.inflate(LayoutId.initscreen, (ViewGroup) null);
        E(false);
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        return inflate;
    }
}
