package com.a.a.startscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.M7.h;
import com.app.resources.LayoutId;
import com.app.sudoku.util.BaseFragment;

public abstract class BaseInitFragment extends BaseFragment {
    @Override
    public final View g(LayoutInflater inflater, ViewGroup container) {
        h.e(container, "container");
        // With a null parent the view is not attached here, and container is not used for its
        // layout params.
        View inflate = inflater.inflate(LayoutId.initscreen, (ViewGroup) null);
        E(false);
        h.d(inflate, "apply(...)");
        return inflate;
    }
}
