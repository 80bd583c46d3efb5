/*
 * Shows a single-choice list of eight difficulty labels, ordered from very easy to nightmare,
 * under a title and with a cancel button. Clicks on the list go to a ClickListener built with this
 * fragment. resultListener is exposed as result for readers of the outcome.
 */
package com.app.core.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.core.alert.AlertBuilderParams;
import com.app.core.alert.AppDialog;
import com.a.a.storage.StorageHelper;
import com.app.core.importing.ClickListener;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.StringIds;
import com.app.dialogs.BaseDialogFragment;

public class DifficultyPickerDialog extends BaseDialogFragment {
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay result;

    public DifficultyPickerDialog() {
        this.resultListener = PublishRelay.create();
        this.result = resultListener;
    }

    @Override
    public final AppDialog createDialog(FragmentActivity activity, Bundle savedInstanceState) {
        // The order of this array sets each label's position in the list; position 0 is the very
        // easy label.
        final CharSequence[] items = {
                getString(StringIds.sudoku_difficulty_veryeasy),
                getString(StringIds.sudoku_difficulty_easy),
                getString(StringIds.sudoku_difficulty_moderate),
                getString(StringIds.sudoku_difficulty_advanced),
                getString(StringIds.sudoku_difficulty_hard),
                getString(StringIds.sudoku_difficulty_veryhard),
                getString(StringIds.sudoku_difficulty_fiendish),
                getString(StringIds.sudoku_difficulty_nightmare)
        };
        final StorageHelper adb = new StorageHelper(activity);
        adb.setMessage(StringIds.dialog_title_pick_difficulty);
        // The listener is given this fragment so a click can reach the dialog and its relay.
        ClickListener clickListener = new ClickListener(5, this);
        // Single-choice list with the first item checked.
        AlertBuilderParams params = (AlertBuilderParams) adb.value;
        params.items = items;
        params.onClickListener = clickListener;
        params.checkedItem = 0;
        params.isSingleChoice = true;
        // Cancel has no listener of its own.
        adb.setNegativeButton(android.R.string.cancel, null);
        return adb.buildDialog();
    }
}
