/*
 * Bundles four separate jobs behind one set of loosely typed fields, and the constructor used
 * decides which job an object does: single-choice tracking of checkable items by id, per-entry
 * activity counters reported as change codes, a one-shot request sent through a connecting service
 * client, and running hint techniques on a sudoku board to store a solution. Each method casts
 * holder, selection and grid to the types its own constructor put there, so a method used on an
 * object from another constructor fails at a cast or on a null field. The dirty and finished flags
 * mean different things in each mode.
 */
package com.app.core.widget;

import kotlin.jvm.internal.Intrinsics;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.a.a.O2.Cw;
import com.a.a.O2.Dw;
import com.a.a.O2.F5;
import com.a.a.O2.H5;
import com.a.a.O2.zw;
import io.reactivex.Single;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfsn;
import com.google.android.material.chip.ChipGroup;
import com.soltevik.model.Board;
import com.soltevik.app.solver.Collector;
import com.app.sudoku.solver.ContradictionException;
import com.a.a.sudoku.Cell;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.SudokuGrid;
import com.a.a.hint.DirectHint;
import com.a.a.hint.MergeHint;
import com.app.core.importing.CancelListener;
import com.app.core.importing.ClickListener;
import com.di.modules.Logger2;
import com.soltevik.app.providers.TechniqueListProvider;
import com.app.resources.StringIds;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.Technique;
import com.a.a.storage.dropbox.DropboxAuthTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class SudokuSolver implements com.a.a.w2.b, com.a.a.w2.c {
    public final Object selection;
    public boolean dirty;
    public boolean finished;
    public Object grid;
    public final Object holder;

    /**
     * Selection mode: holder maps item ids to their CheckableItem views and selection holds the
     * checked ids. The dirty flag stays false until set from outside, and while it is false
     * firstSelectedId reports no selection.
     */
    public SudokuSolver() {
        this.holder = new HashMap();
        this.selection = new HashSet();
    }

    /**
     * Constructor - creates the counter, state and change arrays of the specified size.
     *
     * @param gridSize the number of tracked entries
     */
    public SudokuSolver(int gridSize) {
        // Counter mode: holder counts per entry, selection keeps the state last reported, and grid
        // is the result buffer that takeChangedStates fills and returns each time.
        this.holder = new long[gridSize];
        this.selection = new boolean[gridSize];
        this.grid = new int[gridSize];
        Arrays.fill((long[]) this.holder, 0);
        Arrays.fill((boolean[]) this.selection, false);
    }

    /**
     * Client mode: grid becomes a plain lock object shared by B and disconnectClient, selection
     * keeps the request source, and holder is a client that passes its connection events back to
     * this object as both callback types.
     */
    public SudokuSolver(Context context, Looper beStatic, zw source) {
        this.grid = new Object();
        this.dirty = false;
        this.finished = false;
        this.selection = source;
        this.holder = new Cw(context, beStatic, this, this, 12800000);
    }

    /**
     * Constructor - creates sudoku solver.
     *
     * @param context    the application context object
     * @param logger     the logger object to get/deliver internal event logs
     * @param grid       the sudoku grid to solve
     * @param killFlower initial state of the dirty flag
     */
    public SudokuSolver(Context context, Logger2 logger, SudokuGrid grid, boolean killFlower) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(grid, "grid");
        // The context is kept in holder, where showSolverDialog uses it to build the dialog and
        // solve checks it for null.
        this.holder = context;
        this.selection = logger;
        this.grid = grid;
        this.dirty = killFlower;
    }

    @Override
    public final void B(Bundle bundle) {
        // Runs under the shared lock, so it cannot overlap disconnectClient. Because finished is
        // set first, the request is sent at most once per object, and the finally block
        // disconnects the client whether the send succeeds or throws.
        synchronized (this.grid) {
            if (!this.finished) {
                this.finished = true;
                try {
                    F5 service = (Dw) ((Cw) this.holder).getService();
                    zzfsn request = new zzfsn(1, ((zw) this.selection).d());
                    Parcel parcel = service.i();
                    H5.c(parcel, request);
                    service.f0(parcel, 2);
                } catch (Exception e) {
                } finally {
                    disconnectClient();
                }
            }
        }
    }

    /**
     * Returns false and changes nothing if the id is already selected. Otherwise it removes the
     * currently first selected item, even if it is the only one, then adds and checks the new one.
     * When every id is added this way with dirty set, the set holds at most one id.
     */
    public final boolean checkChip(CheckableItem chip) {
        int id = chip.getId();
        if (((HashSet) this.selection).contains(id)) {
            return false;
        }
        CheckableItem candidate = (CheckableItem) ((HashMap) this.holder).get(firstSelectedId());
        if (candidate != null) {
            uncheckChip(candidate, false);
        }
        boolean added = ((HashSet) this.selection).add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return added;
    }

    /**
     * HashSet has no defined order, so this is whichever id the iterator yields. That is only
     * meaningful when the set holds a single id.
     */
    public final int firstSelectedId() {
        if (this.dirty && !((HashSet) this.selection).isEmpty()) {
            return (Integer) ((HashSet) this.selection).iterator().next();
        }
        return View.NO_ID;
    }

    /**
     * Returns, once per pending change, for each entry 1 if it became active, 2 if it became
     * inactive and 0 if unchanged; null when nothing is pending.
     */
    public final int[] takeChangedStates() {
        // Example: a counter of 3 whose last reported state was false yields 1, a counter of 0
        // that was true yields 2, and a counter of 5 that was true yields 0. The stored state is
        // then updated, so the same change is reported only once.
        synchronized (this) {
            if (this.dirty && !this.finished) {
                int i = 0;
                for (int length = ((long[]) this.holder).length; i < length; length = length) {
                    boolean isRegionFlower = ((long[]) this.holder)[i] > 0;
                    if (isRegionFlower != ((boolean[]) this.selection)[i]) {
                        ((int[]) this.grid)[i] = isRegionFlower ? 1 : 2;
                    } else {
                        ((int[]) this.grid)[i] = 0;
                    }
                    ((boolean[]) this.selection)[i] = isRegionFlower;
                    i++;
                }
                // After a report, finished blocks further reports until it is cleared from
                // outside, even if dirty is set again.
                this.finished = true;
                this.dirty = false;
                return (int[]) this.grid;
            }
        }
        return null;
    }

    /**
     * Only acts when the grid field holds the views object and the chip group has a listener. It
     * then gathers, in child order, the ids of the group's CheckableItem children that are in the
     * group's selection.
     */
    public final void updateChipViews() {
        com.a.a.q0.a views = (com.a.a.q0.a) this.grid;
        if (views != null) {
            new HashSet(((HashSet) this.selection));
            ChipGroup chipGroup = (ChipGroup) views.k;
            com.a.a.w3.f listener = chipGroup.q;
            if (listener != null) {
                SudokuSolver group = chipGroup.r;
                HashSet checkedIds = new HashSet((HashSet) group.selection);
                ArrayList checkedList = new ArrayList();

                for (int i = 0; i < chipGroup.getChildCount(); i++) {
                    View childAt = chipGroup.getChildAt(i);
                    if (childAt instanceof CheckableItem && checkedIds.contains(childAt.getId())) {
                        checkedList.add(childAt.getId());
                    }
                }
                SudokuSolver listenerGroup = ((ChipGroup) ((com.a.a.q0.i) listener).k).r;
                if (listenerGroup.dirty) {
                    listenerGroup.firstSelectedId();
                    throw null;
                }
            }
        }
    }

    /**
     * When copyGrid is true, it shows an indeterminate progress dialog that the back key cannot
     * dismiss. The dialog closes only through its cancel button or the task.
     */
    public final Single showSolverDialog(boolean copyGrid) {
        com.a.a.M7.q dialogRef = new com.a.a.M7.q();
        if (copyGrid) {
            ProgressDialog progressDialog = new ProgressDialog((Context) this.holder);
            progressDialog.setTitle(progressDialog.getContext().getString(StringIds.dialog_solver_running_title));
            progressDialog.setMessage(progressDialog.getContext().getString(StringIds.dialog_solver_running_message));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(new CancelListener(2, this));
            progressDialog.setButton(progressDialog.getContext().getString(android.R.string.cancel), new ClickListener(4, this));
            progressDialog.show();
            dialogRef.k = progressDialog;
        }
        // The dialog reference reaches the task through dialogRef. When copyGrid is false, nothing
        // is stored in it.
        DropboxAuthTask task = new DropboxAuthTask(this, copyGrid, dialogRef);
        return Single.create(task);
    }

    /**
     * Called to solve the task of sudoku game.
     *
     * @param showSolix clears the values of non-given cells before solving, if specified
     * @return 1 if a merge hint was found and applied to the grid, 2 if a direct hint was found, else 0
     */
    public final int solve(boolean showSolix) {
        int result = 0;
        SudokuGrid sudoku = (SudokuGrid) this.grid;
        // Works on a copy, so clearing non-given values never touches the player's grid. Only
        // setSolution below writes back to it.
        SudokuGrid copyGrid = sudoku.copy(false, false);
        GameType solver = sudoku.variant;
        Board board = new Board(solver.variant, solver.isJigsaw(), sudoku.getLayout());

        // Assumes a 9x9 grid. getCell takes the column first, while board.cells is indexed by row
        // and then column.
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                Cell cellGrid = copyGrid.getCell(c, r);
                if (!cellGrid.given && showSolix) {
                    cellGrid.clearValue();
                }
                int cellValue = cellGrid.value;
                boolean cellGiven = cellGrid.given;
                com.soltevik.model.Cell cellBoard = board.cells[r][c];
                cellBoard.value = cellValue;
                cellBoard.given = cellGiven;
            }
        }
        // A set finished flag stops the method before candidates are computed or any technique
        // runs.
        if (this.finished) {
            return 0;
        }
        Intrinsics.checkNotNullParameter((Context) this.holder, "context");
        board.computeCandidates();
        TechniqueListProvider provider = new TechniqueListProvider(3);
        kotlin.Lazy techniques = kotlin.LazyKt.lazy(provider);
        Collector collector = new Collector(0);
        // A ContradictionException or InterruptedException from any technique ends the loop. The
        // collector keeps whatever step it had already received.
        try {
            Iterator iterator = ((ArrayList) techniques.getValue()).iterator();
            while (iterator.hasNext()) {
                ((Technique) iterator.next()).execute(board, collector);
            }
        } catch (ContradictionException | InterruptedException e) {
        }
        // Only the collector's final step counts. Any other step type, or no step at all, leaves
        // the result at 0.
        AbstractStep step = collector.getResult();
        if (step != null) {
            if (step instanceof MergeHint) {
                result = 1;
            } else if (step instanceof DirectHint) {
                result = 2;
            }
        }

        // Checked again after the techniques run, so a flag set meanwhile skips applying the step
        // but still returns the hint type found.
        if (this.finished) {
            return result;
        }

        // Only a merge hint is applied and copied back into the copy. A board value of 0 clears
        // the cell, and other values keep the cell's given flag.
        if (result == 1) {
            if (step != null) step.apply();

            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    int value = board.cellAt(j, i).value;
                    Cell cell = copyGrid.getCell(j, i);
                    if (value == 0) {
                        cell.clearValue();
                    } else {
                        cell.setValue(value, cell.given);
                    }
                }
            }

            // Stored row by row. For example, row 2, column 4 goes to index 2*9+4 = 22.
            byte[] solution = new byte[81];
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    solution[i * 9 + j] = (byte) copyGrid.getCell(j, i).value;
                }
            }
            sudoku.setSolution(solution);
        }
        return result;
    }

    /**
     * Returns false without change if the id is not selected.
     */
    public final boolean uncheckChip(CheckableItem chip, boolean removeIfNoOtherExists) {
        int id = chip.getId();
        if (!((HashSet) this.selection).contains(id)) {
            return false;
        } else if (removeIfNoOtherExists && ((HashSet) this.selection).size() == 1 && ((HashSet) this.selection).contains(id)) {
            chip.setChecked(true);
            return false;
        } else {
            boolean removed = ((HashSet) this.selection).remove(id);
            if (chip.isChecked()) {
                chip.setChecked(false);
            }
            return removed;
        }
    }

    public final void disconnectClient() {
        // Disconnects only while the client is connected or connecting. Flushing pending binder
        // commands on the current thread sends queued calls to the driver before returning.
        synchronized (this.grid) {
            if (((Cw) this.holder).isConnected() || ((Cw) this.holder).isConnecting()) {
                ((Cw) this.holder).disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    /**
     * Has no body, so this event leaves all state unchanged.
     */
    @Override
    public final void i(int flags) {
    }

    /**
     * Has no body, so a connection result is neither stored nor acted on.
     */
    @Override
    public final void p(ConnectionResult result) {
    }
}
