/*
 * Pages a ViewPager with SudokuManageFragment instances, one per tab, each built with its own
 * filter and sort preference keys. instantiateItem and destroyItem queue add and remove operations
 * in one pending TransactionRecord, which finishUpdate commits and then drops, so the pager must
 * call them between startUpdate and finishUpdate. The fragments list holds live fragments by
 * position, and savedStates holds the state of destroyed ones. Both lists are padded with nulls so
 * any position can be set. saveState and restoreState carry both lists through a Bundle: saved
 * states go under "states" and live fragments' p ids go under "f" plus their position.
 */
package com.a.a.folder;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.Fragment$SavedState;
import androidx.fragment.app.FragmentManager;

import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;
import com.app.common.fragment.HostFragmentManager;
import com.app.common.fragment.TransactionRecord;
import com.a.a.game.StringUtils;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Observable;
import com.app.common.pager.PagerAdapterBase;
import com.a.a.settings.PrefKey;
import com.app.common.startscreen.LambdaCallback;
import com.onegravity.sudoku.manage.SudokuManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class SudokuStatePagerAdapter extends PagerAdapterBase {
    /**
     * Set while finishUpdate commits; a nested finishUpdate then skips the commit and only drops
     * the pending transaction.
     */
    public boolean updating;
    public final SudokuManageActivity activity;
    public final FragmentManager fragmentManager;
    /**
     * Page count reported to the pager; positions 3 and above all get the fourth tab's preference
     * keys.
     */
    public final int count;
    /**
     * Operations queued since the last finishUpdate; created on demand by instantiateItem or
     * destroyItem, and null again after each finishUpdate.
     */
    public TransactionRecord transaction;
    /**
     * Saved state per position for destroyed pages, null where none was kept; read again when that
     * position is instantiated.
     */
    public final ArrayList savedStates;
    /**
     * Live fragment per position, null where the page was destroyed or never created.
     */
    public final ArrayList fragments;
    /**
     * Fragment last given to setPrimaryItem; reset to null when that fragment is destroyed.
     */
    public Fragment currentPrimary;

    public SudokuStatePagerAdapter(SudokuManageActivity activity, FragmentManager fragmentManager, int count) {
        this.transaction = null;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
        this.currentPrimary = null;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.count = count;
    }

    @Override
    public final void destroyItem(int index, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.transaction == null) {
            FragmentManager localFragmentManager = this.fragmentManager;
            localFragmentManager.getClass();
            this.transaction = new TransactionRecord(localFragmentManager);
        }

        Fragment$SavedState savedState;
        // Pads with nulls so set(index, ...) stays in range; for example size 1 and index 3 adds
        // three nulls, giving size 4.
        while(this.savedStates.size() <= index) {
            this.savedStates.add(null);
        }

        // When fragment.x() is false, no state is kept and the slot is set to null.
        if (fragment.x()) {
            FragmentManager localFragmentManager = this.fragmentManager;
            localFragmentManager.getClass();
            // The fragment is looked up by its p field; a missing or different entry goes to f0 in
            // an IllegalStateException, and the following throw null stops the method in any case.
            androidx.fragment.app.e stateManager = (androidx.fragment.app.e) ((HashMap) localFragmentManager.c_2.l).get(fragment.p);
            Fragment stateFragment;
            if (stateManager == null || !(stateFragment = stateManager.c_2).equals(fragment)) {
                localFragmentManager.f0(new IllegalStateException(StringUtils.concat("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }

            // Only a fragment that got past its initial state has a state worth keeping
            if (stateFragment.k_2 > -1) {
                savedState = new Fragment$SavedState(stateManager.o());
            } else {
                savedState = null;
            }
        } else {
            savedState = null;
        }

        this.savedStates.set(index, savedState);
        this.fragments.set(index, null);
        // Removal is only queued here and takes effect when finishUpdate commits.
        this.transaction.remove(fragment);
        // Forgets the primary page if it is the one removed, so setPrimaryItem will not reset a
        // dropped fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        TransactionRecord transaction = this.transaction;
        if (transaction != null) {
            boolean executing = this.updating;
            if (!executing) {
                try {
                    this.updating = true;
                    // A transaction flagged for the back stack is rejected; page changes are
                    // committed without one.
                    if (transaction.addToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.allowAddToBackStack = false;
                    transaction.manager.B(transaction, true);
                } finally {
                    this.updating = false;
                }
            }

            // The transaction is dropped after every call, even when the commit was skipped
            // because one was already running.
            this.transaction = null;
        }

    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Fragment instantiateItem(ViewGroup container, int position) {
        // An existing fragment at this position is reused, and no new operation is queued.
        if (this.fragments.size() > position) {
            Fragment existing = (Fragment)this.fragments.get(position);
            if (existing != null) {
                return existing;
            }
        }

        if (this.transaction == null) {
            FragmentManager localFragmentManager;
            localFragmentManager = this.fragmentManager;
            localFragmentManager.getClass();
            this.transaction = new TransactionRecord(localFragmentManager);
        }

        // Each tab has its own filter and sort order preferences
        SudokuManageFragment manageFragment;
        // Positions 0 to 2 map to tabs 1 to 3; every other position, 3 included, uses the tab 4
        // keys.
        switch (position) {
            case 0:
                manageFragment = SudokuManageFragment.newInstance(PrefKey.SUDOKU_FILTER_STATE_TAB1, PrefKey.SUDOKU_FILTER_DIFFICULTY_1, PrefKey.SUDOKU_FILTER_TYPE_1, PrefKey.SORT_ORDER_TAB1, PrefKey.DESC_SORTORDER_TAB1);
                break;
            case 1:
                manageFragment = SudokuManageFragment.newInstance(PrefKey.SUDOKU_FILTER_STATE_TAB2, PrefKey.SUDOKU_FILTER_DIFFICULTY_2, PrefKey.SUDOKU_FILTER_TYPE_2, PrefKey.SORT_ORDER_TAB2, PrefKey.DESC_SORTORDER_TAB2);
                break;
            case 2:
                manageFragment = SudokuManageFragment.newInstance(PrefKey.SUDOKU_FILTER_STATE_TAB3, PrefKey.SUDOKU_FILTER_DIFFICULTY_3, PrefKey.SUDOKU_FILTER_TYPE_3, PrefKey.SORT_ORDER_TAB3, PrefKey.DESC_SORTORDER_TAB3);
                break;
            default:
                manageFragment = SudokuManageFragment.newInstance(PrefKey.SUDOKU_FILTER_STATE_TAB4, PrefKey.SUDOKU_FILTER_DIFFICULTY_4, PrefKey.SUDOKU_FILTER_TYPE_4, PrefKey.SORT_ORDER_TAB4, PrefKey.DESC_SORTORDER_TAB4);
        }

        // Forward the fragment's results to this adapter, tied to the activity's disposables
        CompositeDisposable disposables = this.activity.disposables;
        Objects.requireNonNull(disposables);
        LambdaCallback subscribeCallback = new LambdaCallback(17, disposables);
        BehaviorRelay subject = manageFragment.resultListener;
        subject.getClass();
        Observable observable = subject.doOnSubscribe(subscribeCallback);
        // Results arrive on the main thread; errors go to the shared Functions.ON_ERROR_MISSING handler.
        Observable single = observable.observeOn(com.a.a.a7.c.a());
        LambdaCallback resultCallback = new LambdaCallback(21, this);
        // Each new fragment gets its own subscription, made every time one is created here.
        single.subscribe(resultCallback, Functions.ON_ERROR_MISSING);

        // State saved by an earlier destroyItem at this position goes to the new fragment before
        // it is added; this throws if its D_2 is already set.
        if (this.savedStates.size() > position) {
            Fragment$SavedState savedState = (Fragment$SavedState)this.savedStates.get(position);
            if (savedState != null) {
                if (manageFragment.D_2 != null) {
                    throw new IllegalStateException("Fragment already added");
                }

                Bundle state = savedState.k;
                manageFragment.l_2 = state == null ? null : state;
            }
        }

        while(this.fragments.size() <= position) {
            this.fragments.add(null);
        }

        // New pages start with a0 and c0 set to false; setPrimaryItem sets both to true for the
        // primary page.
        manageFragment.a0(false);
        manageFragment.c0(false);
        this.fragments.set(position, manageFragment);
        // The add is queued under the container's id, which startUpdate requires to be set.
        this.transaction.addOperation(container.getId(), manageFragment, null, 1);
        return manageFragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Uses reference equality: a page matches only if its fragment's S field is that very
        // view.
        return ((Fragment)object).S == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader loader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle)parcelable;
            bundle.setClassLoader(loader);
            Parcelable[] states = bundle.getParcelableArray("states");
            // Both lists are cleared before rebuilding, so anything held before the restore is
            // dropped.
            this.savedStates.clear();
            this.fragments.clear();
            if (states != null) {
                for(int i = 0; i < states.length; ++i) {
                    this.savedStates.add((Fragment$SavedState)states[i]);
                }
            }

            // Each key starting with "f" is read as "f" plus a position, so "f2" restores index 2;
            // other keys such as "states" are skipped.
            Iterator keys = bundle.keySet().iterator();

            while(true) {
                Fragment fragment;
                do {
                    String key;
                    do {
                        if (!keys.hasNext()) {
                            return;
                        }

                        key = (String)keys.next();
                    } while(!key.startsWith("f"));

                    // parseInt throws NumberFormatException if the rest of the key is not a
                    // number.
                    int index = Integer.parseInt(key.substring(1));
                    FragmentManager localFragmentManager = this.fragmentManager;
                    localFragmentManager.getClass();
                    String who = bundle.getString(key);
                    // A null id leaves fragment null, which is only logged before the next key is
                    // read; an id the manager cannot find goes to f0 instead.
                    if (who != null) {
                        Fragment found = localFragmentManager.c_2.g(who);
                        fragment = found;
                        if (found == null) {
                            localFragmentManager.f0(new IllegalStateException("Fragment no longer exists for key " + key + ": unique id " + who));
                            throw null;
                        }
                    } else {
                        fragment = null;
                    }

                    if (fragment != null) {
                        while(this.fragments.size() <= index) {
                            this.fragments.add(null);
                        }

                        // Restored fragments start with a0(false), like new ones, until
                        // setPrimaryItem picks them.
                        fragment.a0(false);
                        this.fragments.set(index, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                } while(fragment == null);
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle = null;
        // Returns null when there are no saved states and no fragment for which x() is true.
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment$SavedState[] states = new Fragment$SavedState[this.savedStates.size()];
            this.savedStates.toArray(states);
            bundle.putParcelableArray("states", states);
        }

        for(int i = 0; i < this.fragments.size(); ++i) {
            Fragment fragment = (Fragment)this.fragments.get(i);
            if (fragment != null && fragment.x()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }

                // restoreState reads this key back by dropping its first character and parsing the
                // rest as the position.
                String key = StringUtils.prefixed(i, "f");
                FragmentManager localFragmentManager = this.fragmentManager;
                localFragmentManager.getClass();
                // The fragment must belong to this adapter's manager, otherwise f0 receives an
                // IllegalStateException.
                if (fragment.D_2 != localFragmentManager) {
                    localFragmentManager.f0(new IllegalStateException(StringUtils.concat("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                }

                bundle.putString(key, fragment.p);
            }
        }

        return bundle;
    }

    @Override
    public final void setPrimaryItem(Object object) {
        Fragment fragment = (Fragment) object;
        // Only a change of primary page does work: the previous one gets a0 and c0 set to false,
        // the new one true.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.a0(false);
                this.currentPrimary.c0(false);
            }

            fragment.a0(true);
            fragment.c0(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID; queued adds name the container by its id, so no update may start
        // without one.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
