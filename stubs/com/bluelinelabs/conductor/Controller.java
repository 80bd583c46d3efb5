package com.bluelinelabs.conductor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.internal.RouterRequiringFunc;

import java.util.ArrayList;

/**
 * Stand-in for Conductor's Controller (not on Maven Central): only the members this app calls. A screen
 * whose view the router (t) creates and shows in its container; k_2 holds the arguments, J the actions
 * that wait for a router, k() is the activity.
 */
public abstract class Controller {
    public final Bundle k_2;
    public com.a.a.u1.a t;
    public final ArrayList<RouterRequiringFunc> J = new ArrayList<>();
    private View view;
    private boolean hasOptionsMenu;
    private boolean destroyed;

    protected Controller() {
        this(null);
    }

    protected Controller(Bundle args) {
        k_2 = args != null ? args : new Bundle(getClass().getClassLoader());
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected void onAttach(View view) {
    }

    protected void onDetach(View view) {
    }

    protected void onDestroyView(View view) {
    }

    /** onDestroyView */
    public void v(View view) {
        onDestroyView(view);
    }

    protected void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean handleBack() {
        return false;
    }

    public final Bundle getArgs() {
        return k_2;
    }

    public final com.a.a.u1.a getRouter() {
        return t;
    }

    public final Activity getActivity() {
        return t != null ? t.getActivity() : null;
    }

    public final Activity k() {
        return getActivity();
    }

    public final View getView() {
        return view;
    }

    public final Resources getResources() {
        Activity activity = getActivity();
        return activity != null ? activity.getResources() : null;
    }

    public final Context getApplicationContext() {
        Activity activity = getActivity();
        return activity != null ? activity.getApplicationContext() : null;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public final void setHasOptionsMenu(boolean hasOptionsMenu) {
        this.hasOptionsMenu = hasOptionsMenu;
    }

    /** setHasOptionsMenu */
    public final void E(boolean hasOptionsMenu) {
        setHasOptionsMenu(hasOptionsMenu);
    }

    public final void startActivity(Intent intent) {
        executeWithRouter(new com.a.a.u1.b(this, intent));
    }

    public final void startActivityForResult(Intent intent, int requestCode) {
        executeWithRouter(new com.a.a.u1.c(this, intent, requestCode));
    }

    private void executeWithRouter(RouterRequiringFunc action) {
        if (t != null) {
            action.execute();
        } else {
            J.add(action);
        }
    }

    /** Called by the router that takes this controller: runs the actions that waited for it. */
    public final void setRouter(com.a.a.u1.a router) {
        t = router;
        ArrayList<RouterRequiringFunc> waiting = new ArrayList<>(J);
        J.clear();
        for (RouterRequiringFunc action : waiting) {
            action.execute();
        }
    }

    /** Called by the router: creates the view once and attaches it. */
    public final View attach(ViewGroup container) {
        if (view == null) {
            view = onCreateView(LayoutInflater.from(container.getContext()), container);
        }
        return view;
    }

    /** Called by the router once the view is in its container. */
    public final void attached() {
        onAttach(view);
    }

    /** Called by the router when the view leaves its container. */
    public final void detach() {
        if (view != null) {
            onDetach(view);
        }
    }

    /** Called by the router when the activity goes but the controller stays: the view is made again later. */
    public final void destroyView() {
        if (view != null) {
            v(view);
            view = null;
        }
    }

    /** Called by the router when the controller leaves the back stack for good. */
    public final void destroy() {
        if (destroyed) {
            return;
        }
        if (view != null) {
            v(view);
            view = null;
        }
        destroyed = true;
        onDestroy();
    }
}
