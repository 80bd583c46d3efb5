/*
 * Shows the puzzle folders as a single-choice list loaded from the folders content URI.
 * newInstance stores the parent fragment id, request code, sudoku id and sort direction in the
 * arguments. onCreate starts loader 0; onCreateLoader builds a query URI from serialized
 * game-state, difficulty and game-type filters; onLoadFinished swaps the resulting cursor into
 * folderAdapter. createDialog creates folderAdapter, so both loader callbacks expect it to exist.
 * A FolderPickListener built with this fragment handles clicks on the list.
 */
package com.app.core.dialogs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import android.widget.SimpleCursorAdapter;
import com.app.core.alert.AlertBuilderParams;
import com.app.core.alert.AppDialog;
import androidx.loader.app.LoaderManager;
import com.app.sudoku.util.DifficultySet;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.ModeSet;
import com.a.a.sudoku.GameType;
import com.a.a.storage.StorageHelper;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.app.core.picker.FolderPickListener;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.StringIds;
import com.app.dialogs.BaseDialogFragment;
import com.onegravity.sudoku.manage.SudokuProvider;

public class FolderPickerDialog extends BaseDialogFragment implements LoaderManager.LoaderCallbacks {
    /**
     * Created in createDialog; it starts with no cursor and shows each row's "name" column.
     */
    public SimpleCursorAdapter folderAdapter;
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay resultSingle;
    public FolderPickerDialog() {
        this.resultListener = PublishRelay.create();
        this.resultSingle = resultListener;
    }
    /**
     * withParentFragmentId returns the arguments bundle, and the remaining values are added to
     * that same bundle.
     */
    public static FolderPickerDialog newInstance(long origParentFragmentId, long sudokuId, int origRequestCode, boolean reverseOrder) {
        final FolderPickerDialog f = new FolderPickerDialog();

        final BaseBundle args = f.withParentFragmentId(origParentFragmentId);
        args.putInt("requestCode", origRequestCode);
        args.putLong("sudokuId", sudokuId);
        args.putBoolean("reverseOrder", reverseOrder);

        // A retained instance keeps its loader and adapter across a configuration change instead
        // of being rebuilt.
        f.setRetainInstance(true);
        return f;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loader id 0 with no arguments; onCreateLoader reads everything it needs from this
        // fragment's arguments.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        // Synchronized on this fragment, like the adapter updates in the other callbacks.
        synchronized(this) {
            Uri search;
            ModeSet modeSet;
            // After the upgrade flag is set, fourteen game types joined with ':' are queried;
            // otherwise only NORMAL is.
            if(Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES)) {
                modeSet = new ModeSet(GameType.NORMAL.name() + ":" +
                                        GameType.NORMAL_X.name() + ":" +
                                        GameType.NORMAL_HYPER.name() + ":" +
                                        GameType.NORMAL_PERCENT.name() + ":" +
                                        GameType.NORMAL_CENTERDOT.name() + ":" +
                                        GameType.NORMAL_ASTERISK.name() + ":" +
                                        GameType.NORMAL_COLOR.name() + ":" +
                                        GameType.JIGSAW.name() + ":" +
                                        GameType.JIGSAW_X.name() + ":" +
                                        GameType.JIGSAW_HYPER.name() + ":" +
                                        GameType.JIGSAW_PERCENT.name() + ":" +
                                        GameType.JIGSAW_CENTERDOT.name() + ":" +
                                        GameType.JIGSAW_ASTERISK.name() + ":" +
                                        GameType.JIGSAW_COLOR.name());
            }
            else {
                modeSet = new ModeSet(GameType.NORMAL.name());
            }
            final Bundle args = arguments;
            boolean reverseOrder = args.getBoolean("reverseOrder");

            GameStateSet stateSet = new GameStateSet(true);
            DifficultySet difficultySet = new DifficultySet(true);
            // The path has four parts, each filter encoded on its own so that separators inside a
            // serialized set cannot split the path: state/difficulty/modes/true.
            String path = Uri.encode(stateSet.serialize()) + "/"
                    + Uri.encode(difficultySet.serialize()) + "/"
                    + Uri.encode(modeSet.serialize()) + "/true";
            search = Uri.withAppendedPath(SudokuProvider.FOLDERS_URI, path);

            // The sort order argument is the literal word "descending" or "ascending", chosen by
            // the "reverseOrder" argument.
            return new CursorLoader(getActivity(), search, null, null, null, reverseOrder ? "descending" : "ascending");
        }
    }

    @Override
    public final void onLoadFinished(Loader loader, Object o) {
        Cursor data = (Cursor)o;
        synchronized(this) {
            // ignore missing or closed cursors
            if(data == null || data.isClosed()) {
                return;
            }
            folderAdapter.swapCursor(data);
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        synchronized(this) {
            // Passing null drops the cursor the loader is about to release, leaving the list
            // empty.
            folderAdapter.swapCursor(null);
        }
    }

    @Override
    public final AppDialog createDialog(FragmentActivity activity, Bundle savedInstanceState) {
        Context ctx = getActivity();
        int layout = android.R.layout.simple_list_item_single_choice;
        String[] from = { "name" };
        int[] to = { android.R.id.text1 };
        // Each row uses the platform single-choice layout, with the "name" column bound to text1.
        folderAdapter = new SimpleCursorAdapter(ctx, layout, null, from, to, 0);

        final StorageHelper builder = new StorageHelper(activity);
        builder.setMessage(StringIds.folderpick_name);
        builder.setNegativeButton(android.R.string.cancel, null);
        AlertBuilderParams AlertBuilderParams = (AlertBuilderParams)builder.value;
        AlertBuilderParams.adapter = folderAdapter;
        // The list items come from the adapter rather than a fixed array, and clicks go to the
        // FolderPickListener.
        FolderPickListener fpl = new FolderPickListener(2, this);
        AlertBuilderParams.onClickListener = fpl;
        return builder.buildDialog();
    }
}
