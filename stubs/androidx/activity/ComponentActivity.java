package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for androidx.activity.ComponentActivity (not on Maven Central): only the members this app calls.
 * An android.app.Activity whose lifecycle registry n_2 hears each step, and result launchers on
 * startActivityForResult.
 */
public class ComponentActivity extends Activity implements LifecycleOwner {
    public final androidx.lifecycle.a n_2 = new androidx.lifecycle.a(this);
    private final SparseArray<Launcher<?, ?>> launchers = new SparseArray<>();

    @Override
    public Lifecycle getLifecycle() {
        return n_2;
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
                                                                           ActivityResultCallback<O> callback) {
        // Request codes here run 0xff00, 0xff01 and so on in registration order, and registering
        // works in any lifecycle state, unlike AndroidX, whose registry picks its own codes and
        // throws if a LifecycleOwner registers once it is STARTED.
        Launcher<I, O> launcher = new Launcher<>(0xff00 + launchers.size(), contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    private final class Launcher<I, O> extends ActivityResultLauncher<I> {
        final int requestCode;
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Launcher(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Launcher<?, ?> launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        n_2.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        n_2.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        n_2.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        n_2.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        n_2.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
