package com.app.sudoku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.a.a.game.StringUtils;
import com.a.a.tasks.TaskProvider;
import com.app.core.keys.ProductKeys;
import com.app.core.util.ManagerContext;
import com.app.locator.ServiceLocator;
import com.bluelinelabs.conductor.Controller;
import com.di.modules.Logger2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens that BaseActivityKt shows in its router. The view comes from onCreateView
 * (some screens name it g) and onViewCreated runs once for each new view. Results of activities
 * started from a screen come back to onResultCode with their request code.
 */
public abstract class BaseFragment extends Controller implements TaskProvider {

    /** The arguments, the same bundle as k_2. */
    public final Bundle args;

    public final CompositeDisposable disposables = new CompositeDisposable();

    private View createdView;

    public BaseFragment() {
        this(null);
    }

    public BaseFragment(Bundle args) {
        super(args);
        this.args = k_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return g(inflater, container);
    }

    /**
     * The view factory under the name some screens override.
     */
    public View g(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException(getClass().getName() + " creates no view");
    }

    public void onViewCreated(View view) {
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        if (view != createdView) {
            createdView = view;
            onViewCreated(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void onResultCode(int requestCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onResultCode(requestCode);
    }

    @Override
    public ManagerContext getTask() {
        return ProductKeys.defaultContext();
    }

    public final Logger2 logger() {
        return (Logger2) ServiceLocator.get(Logger2.class);
    }

    public final Logger2 p() {
        return logger();
    }

    public final Logger2 getLogger() {
        return logger();
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context l() {
        return getActivity();
    }

    /**
     * Shows the dialog under the tag unless a dialog with that tag is already there.
     */
    public final void showDialog(String tag, DialogFragment dialog) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.findFragmentByTag(tag) == null) {
            try {
                dialog.show(manager, tag);
            } catch (IllegalStateException e) {
                // the state is already saved; the dialog is not shown
            }
        }
    }

    public final void showDialog(int id, DialogFragment dialog) {
        showDialog(StringUtils.buildTag(id, "FRAGMENT"), dialog);
    }

    public final void showDialog(DialogFragment dialog) {
        showDialog(dialog.getClass().getSimpleName(), dialog);
    }

    public final void F(DialogFragment dialog) {
        showDialog(dialog);
    }

    /**
     * Puts the screen in place of this one, without a transition.
     */
    public final void replaceNoAnimation(BaseFragment fragment) {
        com.a.a.u1.n transaction = new com.a.a.u1.n(fragment, fragment.getClass().getSimpleName(),
                new com.a.a.v1.d(), new com.a.a.v1.d(), false, -1);
        getRouter().replaceTopController(transaction);
    }

    public final void replaceWith(BaseFragment fragment) {
        replaceNoAnimation(fragment);
    }

    public final void replaceFragment(BaseFragment fragment) {
        replaceNoAnimation(fragment);
    }

    /**
     * Puts the screen on top of this one; back returns here (the cloud sync screens).
     */
    public final void navigate(BaseFragment fragment) {
        getRouter().pushController(new com.a.a.u1.n(fragment, fragment.getClass().getSimpleName(),
                new com.a.a.v1.d(), new com.a.a.v1.d(), false, -1));
    }

    public final void setHasMenu(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}
