/*
 * Each back-stack change swaps the views at once through the given handler, with no change
 * listeners told and no transaction index set on the transactions, unlike Conductor's Router,
 * which notifies its change listeners and numbers each transaction it holds.
 */
package com.a.a.u1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.v1.d;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.internal.LifecycleHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Conductor's Router under its shrunk name u1.a (not on Maven Central): keeps a back stack of
 * controllers and shows the top one's view in its container (h_2). c() = getBackstack, B = setBackstack,
 * i() = handleBack, H = setHost, z = restoreInstanceState, y = rebindIfNeeded.
 */
public class a {
    private final ArrayList<n> backstack = new ArrayList<>();
    public ViewGroup h_2;
    private LifecycleHandler lifecycleHandler;

    public final void H(LifecycleHandler handler, ViewGroup container) {
        if (h_2 != null && h_2 != container) {
            n top = top();
            if (top != null && top.controller.getView() != null) {
                top.controller.detach();
                h_2.removeView(top.controller.getView());
            }
        }
        lifecycleHandler = handler;
        h_2 = container;
    }

    public final Activity getActivity() {
        return lifecycleHandler != null ? lifecycleHandler.k : null;
    }

    public final List<n> c() {
        return new ArrayList<>(backstack);
    }

    public final List<n> getBackstack() {
        return c();
    }

    /** The back stack is not kept across a new activity: its host sets the screens again. */
    public final void z(Bundle savedInstanceState) {
    }

    public final void y() {
        n top = top();
        if (top != null && h_2 != null && (top.controller.getView() == null || top.controller.getView().getParent() == null)) {
            show(null, top, top.a() != null ? top.a() : new d());
        }
    }

    public final boolean i() {
        if (backstack.isEmpty()) {
            return false;
        }
        n top = top();
        if (top.controller.handleBack()) {
            return true;
        }
        if (backstack.size() > 1) {
            List<n> rest = new ArrayList<>(backstack.subList(0, backstack.size() - 1));
            B(rest, top.d);
            return true;
        }
        return false;
    }

    public final void B(List<n> newBackstack, d changeHandler) {
        n oldTop = top();
        List<n> old = new ArrayList<>(backstack);
        backstack.clear();
        backstack.addAll(newBackstack);
        for (n transaction : newBackstack) {
            transaction.e = true;
            if (transaction.controller.t != this) {
                transaction.controller.setRouter(this);
            }
        }
        n newTop = top();
        if (newTop != oldTop) {
            show(oldTop, newTop, changeHandler != null ? changeHandler : new d());
        }
        for (n transaction : old) {
            if (!backstack.contains(transaction)) {
                transaction.controller.destroy();
            }
        }
    }

    public final void setRoot(n transaction) {
        B(Collections.singletonList(transaction), transaction.a());
    }

    public final void pushController(n transaction) {
        List<n> list = new ArrayList<>(backstack);
        list.add(transaction);
        B(list, transaction.a());
    }

    public final void replaceTopController(n transaction) {
        List<n> list = new ArrayList<>(backstack);
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }
        list.add(transaction);
        B(list, transaction.a());
    }

    public final void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    public final void startActivityForResult(Controller controller, Intent intent, int requestCode) {
        lifecycleHandler.startActivityForResult(controller, intent, requestCode);
    }

    /** The activity is gone: the views go; the controllers too when it is finishing. */
    public final void onActivityDestroyed(boolean finishing) {
        n top = top();
        if (top != null) {
            top.controller.detach();
        }
        for (n transaction : backstack) {
            if (finishing) {
                transaction.controller.destroy();
            } else {
                transaction.controller.destroyView();
            }
        }
        if (finishing) {
            backstack.clear();
        }
        if (h_2 != null) {
            h_2.removeAllViews();
        }
    }

    private n top() {
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1);
    }

    private void show(n from, n to, d changeHandler) {
        if (h_2 == null) {
            return;
        }
        View fromView = null;
        if (from != null && from.controller.getView() != null) {
            from.controller.detach();
            fromView = from.controller.getView();
        }
        View toView = null;
        if (to != null) {
            toView = to.controller.attach(h_2);
        }
        changeHandler.performChange(h_2, fromView, toView);
        if (to != null) {
            to.controller.attached();
        }
    }
}
