/*
 * Supplies two RxJava emitter bodies: a Completable that signs a DropboxStorage in to Dropbox
 * through an Activity, and a Single that runs a Sudoku solve and emits a SolverResult. Sign-in
 * checks the app setup once per storage and completes at once if a token is stored. Otherwise it
 * starts OAuth when interaction is allowed and leaves the emitter in storage.listener for
 * DropboxStorage.onActivityAttached to finish, and fails when interaction is not allowed.
 */
package com.a.a.storage.dropbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import io.reactivex.CompletableEmitter;
import com.app.core.widget.SudokuSolver;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.q;
import com.soltevik.model.Catalog;
import com.app.core.prefs.PreferenceProperty;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import com.a.a.solver.SolverResult;
import com.a.a.sudoku.SudokuGrid;
import com.app.tasks.ActionRunnable;
import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;

/**
 * One class serves two roles. The constructor decides what owner and payload hold, and each
 * method casts them to its own types, so a task must only be used through the method that matches
 * how it was built.
 */
public final class DropboxAuthTask implements CompletableOnSubscribe, SingleOnSubscribe {
    /**
     * Holds a DropboxStorage for sign-in or a SudokuSolver for solving.
     */
    public final Object owner;
    /**
     * For sign-in, allows starting the OAuth screen. For solving, requests a post of an
     * ActionRunnable with the dialog.
     */
    public final boolean interactive;
    /**
     * Holds an Activity for sign-in or a q for solving.
     */
    public final Object payload;

    /**
     * Builds a solve task. The boolean comes second here and third in the other constructor.
     */
    public DropboxAuthTask(SudokuSolver solver, boolean interactive, q dialog) {
        this.owner = solver;
        this.interactive = interactive;
        this.payload = dialog;
    }

    /**
     * Used by DropboxStorage.createSignInTask with the storage and the activity.
     */
    public DropboxAuthTask(Object owner, Object payload, boolean interactive) {
        this.owner = owner;
        this.payload = payload;
        this.interactive = interactive;
    }

    @Override
    public void subscribe(CompletableEmitter disposable) {
        DropboxStorage storage = (DropboxStorage) this.owner;
        Activity activity = (Activity) this.payload;
        Intrinsics.checkNotNullParameter(storage, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The emitter is stored before any outcome, so onActivityAttached can complete it after
        // the OAuth flow returns.
        storage.listener = disposable;
        // getAndSet lets only the first subscription on a storage run the setup check. Later ones
        // reuse appConfigured.
        if (!storage.authChecked.getAndSet(true)) {
            String KEY = "YOUR_DROPBOX_APP_KEY";
            storage.appConfigured = AuthActivity.Companion.checkAppBeforeAuth(activity, KEY, false);
        }
        boolean loggedIn = false;
        if (!storage.appConfigured) {
            disposable.onError(new Exception("DropBox not properly setup. Please contact the developers."));
            return;
        }
        // The token is read under the storage's lock, the same lock onActivityAttached uses when
        // it reads the token.
        synchronized (storage) {
            PreferenceProperty tokenPref = storage.tokenPref;
            String pref = (String) tokenPref.value;
            if (pref != null) {
                loggedIn = true;
            }
        }
        if (loggedIn) {
            disposable.onComplete();
            return;
        }
        boolean resultInSnapshots = this.interactive;
        if (resultInSnapshots) {
            Auth.Companion companion = Auth.Companion;
            String KEY = "YOUR_DROPBOX_APP_KEY";
            // Returns without signalling. The emitter stays pending until onActivityAttached
            // completes or fails it.
            companion.startOAuth2Authentication(activity, KEY);
            return;
        }
        disposable.onError(new Exception("Auto-login to DropBox but no user interaction allowed"));
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        SudokuSolver solver = (SudokuSolver) this.owner;
        boolean resultInSnapshots = this.interactive;
        q dialogBox = (q) this.payload;
        Intrinsics.checkNotNullParameter(solver, "this$0");
        Intrinsics.checkNotNullParameter(dialogBox, "$dialog");
        int numSolutions = 0;
        SudokuGrid grid = (SudokuGrid) solver.grid;
        // Under the grid lock, a grid already marked hasSolution counts as 1 solution with no
        // solving. Otherwise solve runs with the dirty flag and returns the count.
        synchronized (grid) {
            if (((SudokuGrid) solver.grid).hasSolution) {
                numSolutions = 1;
            } else {
                boolean changed = solver.dirty;
                numSolutions = solver.solve(changed);
            }
        }
        if (resultInSnapshots) {
            Dialog dialog = (Dialog) dialogBox.k;
            Catalog.post(new ActionRunnable(10, dialog, solver));
        }
        // A finished solver yields SolverResult(false, null, 0). Otherwise the result carries
        // true, the grid and the count; a grid already marked solved yields SolverResult(true,
        // grid, 1).
        if (solver.finished) {
            emitter.onSuccess(new SolverResult(false, null, 0));
        } else {
            emitter.onSuccess(new SolverResult(true, (SudokuGrid) solver.grid, numSolutions));
        }
    }
}
