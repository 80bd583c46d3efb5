package com.bluelinelabs.conductor.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.bluelinelabs.conductor.Controller;

import java.util.HashMap;

/**
 * Stand-in for Conductor's LifecycleHandler (not on Maven Central): a headless fragment of the activity
 * that holds its routers (s, by container id), starts activities for controllers and hands results back to
 * them. t maps each activity to its handler, k is the activity, l tells whether the callbacks are registered.
 */
public class LifecycleHandler extends android.app.Fragment implements Application.ActivityLifecycleCallbacks {
    public static final HashMap t = new HashMap();
    public Activity k;
    public boolean l;
    public final HashMap s = new HashMap();
    private final SparseArray<Controller> requests = new SparseArray<>();

    public LifecycleHandler() {
        setRetainInstance(true);
    }

    public void startActivityForResult(Controller controller, Intent intent, int requestCode) {
        requests.put(requestCode, controller);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Controller controller = requests.get(requestCode);
        if (controller != null) {
            requests.remove(requestCode);
            controller.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == k) {
            t.remove(activity);
            for (Object router : s.values()) {
                ((com.a.a.u1.a) router).onActivityDestroyed(activity.isFinishing());
            }
            if (activity.isFinishing()) {
                s.clear();
            }
            if (l) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                l = false;
            }
            k = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
