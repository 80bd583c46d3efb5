/*
 * A View.OnClickListener whose kind selects both the target type and the action. Kind 0 routes
 * start screen buttons to play, resume, settings or help. Kind 1 finishes a ClosingFragment's
 * activity, kind 2 clears an EditText held by a com.a.a.W3.d, and kind 3 calls u() on a
 * com.a.a.W3.i. Kind 4 toggles password masking on a TextView held by s, and every other kind
 * resets a HintPanel. For the start screen, each action object built from an Intent runs at once
 * when the fragment's t is non-null; otherwise it is appended to the fragment's list J.
 */
package com.a.a.startscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.W3.s;
import com.app.core.storage.SudokuDatabase;
import com.app.sudoku.hint.HintPanel;
import com.a.a.sudoku.Sudoku;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.resources.AnimationIds;
import com.app.resources.ViewId;
import com.a.a.screens.ClosingFragment;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.BaseFragment;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.manage.SudokuManageActivity;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch and must match the runtime type of target, because each branch
     * casts target without checking.
     */
    public final int kind;
    public final Object target;

    public ClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StartScreenFragment startScreenFragment = (StartScreenFragment) this.target;
                Intrinsics.checkNotNullParameter(startScreenFragment, "this$0");
                int id = view.getId();
                int playId = ViewId.startscreen_play;
                // J is where actions go when t is null. Entries are only ever appended, so several
                // clicks before t is set queue several actions.
                ArrayList list = startScreenFragment.J;
                if (id == playId) {
                    Intent intent = new Intent(startScreenFragment.k(), SudokuManageActivity.class);
                    // Play and resume pass 0 as the third argument, while settings passes 1 to the
                    // same constructor.
                    com.a.a.u1.c startFunc = new com.a.a.u1.c(startScreenFragment, intent, 0);
                    // runs now when a router is attached, otherwise once it is
                    if (startScreenFragment.t != null) {
                        startFunc.execute();
                    } else {
                        list.add(startFunc);
                    }
                    // The zoom transition override runs whether the action ran immediately or was
                    // queued.
                    AppUtils.overrideTransition(startScreenFragment.k(), AnimationIds.zoom_enter, AnimationIds.zoom_exit);
                } else if (id == ViewId.startscreen_resume) {
                    // Resume reads the last played puzzle id from preferences and looks it up with
                    // both boolean flags set to false.
                    long lastPlayedId = Prefs.getLong(PrefKey.LAST_PLAYED_SUDOKU);
                    Sudoku sudoku = ((SudokuDatabase) startScreenFragment.getStatistics().getValue()).getSudoku(lastPlayedId, false, false);
                    // If no puzzle is found for that id, the click has no effect: nothing is
                    // started or queued, and no transition is applied.
                    if (sudoku != null) {
                        Intent intent = new Intent(startScreenFragment.k(), SudokuPlayActivity.class)
                                .putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, sudoku.sudokuId);
                        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                        com.a.a.u1.c startFunc = new com.a.a.u1.c(startScreenFragment, intent, 0);
                        if (startScreenFragment.t != null) {
                            startFunc.execute();
                        } else {
                            list.add(startFunc);
                        }
                        AppUtils.overrideTransition(startScreenFragment.k(), AnimationIds.zoom_enter, AnimationIds.zoom_exit);
                    }
                } else if (id == ViewId.startscreen_setting) {
                    Intent intent = new Intent(startScreenFragment.k(), SudokuSettingsActivity.class);
                    // Passes 1 rather than the 0 that play and resume use.
                    com.a.a.u1.c startFunc = new com.a.a.u1.c(startScreenFragment, intent, 1);
                    if (startScreenFragment.t != null) {
                        startFunc.execute();
                    } else {
                        list.add(startFunc);
                    }
                    AppUtils.overrideTransition(startScreenFragment.k(), AnimationIds.zoom_enter, AnimationIds.zoom_exit);
                } else if (id == ViewId.startscreen_help) {
                    // The page name is appended directly, so helpAssets must already end with "/".
                    Uri parse = Uri.parse(startScreenFragment.getSettings().helpAssets + "help_main.html");
                    // Help uses a different action class, com.a.a.u1.b, and unlike the other
                    // buttons applies no transition override.
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // Any exception thrown while building or running the help action is swallowed,
                    // so a failing help click leaves the screen as it was.
                    try {
                        com.a.a.u1.b viewFunc = new com.a.a.u1.b(startScreenFragment, intent);
                        if (startScreenFragment.t != null) {
                            viewFunc.execute();
                        } else {
                            list.add(viewFunc);
                        }
                    } catch (Exception unused) {
                    }
                }
                return;
            case 1:
                BaseFragment baseFragment = (ClosingFragment) this.target;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // k() may return null, and in that case the click does nothing.
                Activity activity = baseFragment.k();
                if (activity != null) {
                    activity.finish();
                }
                return;
            case 2:
                com.a.a.W3.d clearDelegate = (com.a.a.W3.d) this.target;
                // With no EditText attached, neither the clear nor the call to q() happens.
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Clearing the Editable empties the existing text in place. A null Editable
                    // skips the clear, but q() still runs.
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 3:
                ((com.a.a.W3.i) this.target).u();
                return;
            case 4:
                s toggleDelegate = (s) this.target;
                TextView textView = toggleDelegate.f_2;
                if (textView != null) {
                    // getSelectionEnd is read before the transformation swap and restored after
                    // it, so the cursor stays where it was. A value of -1 means there is no
                    // selection, and it is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f_2;
                    // Masked text becomes unmasked. Any other state, including no transformation
                    // at all, becomes masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f_2.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f_2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f_2.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
            default:
                ((HintPanel) this.target).reset();
                return;
        }
    }
}
