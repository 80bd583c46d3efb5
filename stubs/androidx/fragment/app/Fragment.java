package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for androidx.fragment.app.Fragment (not on Maven Central): only the members this app calls.
 * It runs on android.app.Fragment; the shrunk names (j() activity, q arguments, E/F/M/G/L/N/P/Q lifecycle
 * hooks, ...) hand on to the framework's members. Its lifecycle reaches observers (and loaders).
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner {
    private final androidx.lifecycle.a lifecycle = new androidx.lifecycle.a(this);
    /** arguments */
    public Bundle q;
    /** mCalled, mRetainInstance, mRetainInstanceChangedWhileDetached, mHasMenu */
    public boolean Q, M, N, O_2;
    /** the manager and host this fragment is attached to */
    public FragmentManager D_2;
    public Host E_2;
    /** the fragment's view */
    public View S;
    /** mWho (the id a pager's store keys it by), mState (-1 until attached), mSavedFragmentState (applied when a pager adds it) */
    public String p = java.util.UUID.randomUUID().toString();
    public int k_2 = -1;
    public Bundle l_2;

    /** Fragment host: o is the activity. */
    public static final class Host {
        public final Activity o;

        Host(Activity activity) {
            this.o = activity;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        q = args;
    }

    public final void Z(Bundle args) {
        setArguments(args);
    }

    public final FragmentActivity j() {
        return (FragmentActivity) getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = j();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final FragmentActivity U() {
        return requireActivity();
    }

    public final Bundle requireArguments() {
        if (q == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return q;
    }

    public final Bundle V() {
        return requireArguments();
    }

    public final Context o() {
        return getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context W() {
        return requireContext();
    }

    public final String s(int resId) {
        return getString(resId);
    }

    public final String t(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final boolean x() {
        return isAdded();
    }

    public final boolean y() {
        return isHidden();
    }

    public final void d0(Intent intent) {
        startActivity(intent);
    }

    public final void e0(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    public final void a0(boolean visible) {
        setMenuVisibility(visible);
    }

    public final void c0(boolean visible) {
        setUserVisibleHint(visible);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentManager getParentFragmentManager() {
        // Null until onAttach; AndroidX throws IllegalStateException when a fragment has no
        // manager.
        return D_2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        D_2 = new FragmentManager(getFragmentManager());
        E_2 = new Host(getActivity());
        // The state stays 0 after attach; AndroidX moves it on through created, started and
        // resumed.
        k_2 = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E(savedInstanceState);
        if (M) {
            setRetainInstance(true);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // F returns null by default, as AndroidX does, but AndroidX also inflates a layout id
        // given to its constructor, which this stub cannot take.
        S = F(inflater, container, savedInstanceState);
        return S;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        S = view;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Q(savedInstanceState);
        if (O_2) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        M();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        G();
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        L();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        P();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        N(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        B(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return K(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return D(item);
    }

    /** onCreate */
    public void E(Bundle savedInstanceState) {
        Q = true;
    }

    /** onCreateView */
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void Q(Bundle savedInstanceState) {
        Q = true;
    }

    /** onResume */
    public void M() {
        Q = true;
    }

    /** onPause */
    public void G() {
        Q = true;
    }

    /** onStop */
    public void L() {
        Q = true;
    }

    /** onDestroy */
    public void P() {
        Q = true;
    }

    /** onSaveInstanceState */
    public void N(Bundle outState) {
    }

    /** onActivityResult */
    public void B(int requestCode, int resultCode, Intent data) {
    }

    /** onOptionsItemSelected */
    public boolean K(MenuItem item) {
        return false;
    }

    /** onContextItemSelected */
    public boolean D(MenuItem item) {
        return false;
    }
}
