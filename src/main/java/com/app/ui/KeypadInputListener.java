/*
 * Handles keypad presses for both the edit and play screens. Each image-button value is first
 * mapped through Bits.ordinal to a button code. On the edit screen, code 2 checks the result,
 * codes 4 and 5 step through the grid's stacks, code 6 saves, and code 12 opens the context menu.
 * Code 7 closes the screen, asking first through a CancelDialog when there are unsaved changes. On
 * the play screen the codes drive hints, stack steps with the coloring-dependent flag, a popup
 * menu, pausing and the coloring mode. A long press on the menu pauses play, and digit selection
 * does nothing.
 */
package com.app.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.app.core.callbacks.DispatchConsumer;
import com.a.a.cloudoperation.CompositeHandler;
import com.soltevik.app.support.Bits;
import com.a.a.dialogs.CancelDialog;
import com.app.sudoku.hint.HintPanel;
import com.app.game.keypad.KeypadListener;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.app.resources.MenuId;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.app.sudoku.util.AppUtils;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.game.input.KeypadDigitButton;
import com.onegravity.sudoku.game.input.KeypadImageButton;
import com.onegravity.sudoku.util.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import java.util.Objects;

public final class KeypadInputListener implements KeypadListener {
    public final BaseActivity activity;
    public final int kind; // 0 = SudokuEditActivity, else SudokuPlayActivity.

    public KeypadInputListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void onDigitHeld(int value, KeypadDigitButton button) {
    }

    private final void onDigitReleased(int value, KeypadDigitButton button) {
    }

    private final void onKeypadClosed() {
    }

    @Override
    public final void onImageButtonSelected(int value, KeypadImageButton button) {
        switch(kind) {
            case 0 : {
                // This local kind hides the field, so from here on kind is the button code, not
                // the screen kind.
                int kind = Bits.ordinal(value);
                SudokuEditActivity act = (SudokuEditActivity) activity;
                // The nested tests act like a switch over codes 2, 12, 4, 5, 6 and 7. Any other
                // code, such as 3, reaches the return with no effect.
                if (kind != 2) {
                    if (kind != 12) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind == 7) {
                                        // Code 7 acts only when shouldShowMenuHint is false, the
                                        // opposite of the condition code 12 needs.
                                        if (!CompositeHandler.shouldShowMenuHint()) {
                                            // An unchanged grid finishes the activity at once. Any
                                            // difference from savedGrid asks the user first
                                            // through the dialog.
                                            if (!act.sudokuGrid.equals(act.savedGrid)) {
                                                CancelDialog dialog = new CancelDialog();
                                                Observable results = dialog.resultSubject;
                                                CompositeDisposable disposables = act.disposables;
                                                DispatchConsumer onSubscribe = new DispatchConsumer(17, disposables);
                                                Scheduler scheduler = com.a.a.a7.c.a();
                                                // The result handler gets this listener rather than
                                                // the activity.
                                                DispatchConsumer onResult = new DispatchConsumer(18, this);
                                                Consumer onError = Functions.ON_ERROR_MISSING;
                                                // Subscribe to the dialog's result; failures other than NullPointerException are rethrown wrapped in one.
                                                try {
                                                    // As in ActionRunnable, only the first result is
                                                    // taken and it arrives on the returned scheduler.
                                                    // Non-fatal subscribe failures are wrapped in a
                                                    // NullPointerException.
                                                    results.firstOrError().doOnSubscribe(onSubscribe).observeOn(scheduler).subscribe(onResult, onError);
                                                } catch (NullPointerException e) {
                                                    throw e;
                                                } catch (Throwable e) {
                                                    Exceptions.throwIfFatal(e);
                                                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                                                    failure.initCause(e);
                                                    throw failure;
                                                }
                                                act.showFragment(123, dialog);
                                            } else {
                                                act.finish();
                                            }
                                        }
                                    }
                                } else {
                                    act.saveSudoku(true);
                                }
                            } else {
                                // The edit screen passes false, false to the stack calls, while
                                // the play screen passes true and its coloring flag. sudokuState
                                // is refreshed only when a step ran.
                                if (!act.sudokuGrid.selectRedoStack(false, false).empty()) {
                                    act.sudokuGrid.undo(false, false);
                                    act.sudokuState.refresh();
                                }
                            }
                        } else {
                            if (!act.sudokuGrid.selectUndoStack(false, false).empty()) {
                                act.sudokuGrid.redo(false, false);
                                act.sudokuState.refresh();
                            }
                        }
                    } else if (CompositeHandler.shouldShowMenuHint()) {
                        // The context menu is anchored to the menu button.
                        View view = act.findViewById(ViewId.button_menu);
                        act.openContextMenu(view);
                    }
                } else {
                    // The edit screen checks with true, and the play screen's hint-off path passes
                    // false.
                    AppUtils.checkAndShowResult((BaseActivity) act, act.sudoku, act.sudokuState, true);
                }
                return;
            }
            default: {
                SudokuPlayActivity act = (SudokuPlayActivity) activity;
                // Coloring mode 2 counts as advanced. This flag picks which undo and redo stacks the
                // play screen uses.
                boolean advanced = act.gameState.coloringMode == 2;
                // This local kind again hides the field and holds the button code.
                int kind = Bits.ordinal(value);
                switch (kind) {
                    case 3: {
                        HintPanel hintPanel;
                        Settings settings = act.settings;
                        // With SHOW_HINTS on, the panel starts an analysis when HINT_ANALYSIS is
                        // also on and otherwise is reset. A null panel does nothing. With hints
                        // off, the press checks the result instead.
                        if (((PreferencesSettings) settings).isSettingEnabled(PrefKey.SHOW_HINTS)) {
                            hintPanel = act.getHintPanel();
                            if (((PreferencesSettings) settings).isSettingEnabled(PrefKey.HINT_ANALYSIS) && hintPanel != null) {
                                hintPanel.startAnalysis();
                            } else if (hintPanel != null) {
                                hintPanel.reset();
                            }
                        } else {
                            AppUtils.checkAndShowResult((BaseActivity) act, act.sudoku, act.gameModel, false);
                        }
                        return;
                    }
                    case 4: {
                        // Stack selection and the step both receive the same advanced flag, so
                        // they work on the same stacks.
                        if (!act.grid.selectUndoStack(true, advanced).empty()) {
                            act.grid.redo(true, advanced);
                            act.gameModel.refresh();
                        }
                        break;
                    }
                    case 5: {
                        if (!act.grid.selectRedoStack(true, advanced).empty()) {
                            act.grid.undo(true, advanced);
                            act.gameModel.refresh();
                        }
                        break;
                    }
                    case 12: {
                        if (CompositeHandler.shouldShowMenuHint()) {
                            View view = act.findViewById(ViewId.button_menu);
                            // The popup is built from both play menus, and clicks go to the
                            // activity as its item-click listener.
                            PopupMenu menu = new PopupMenu(act, view);
                            act.buildMenu(menu.getMenu(), MenuId.menu_play_sudoku, MenuId.menu_play_sudoku_hint);
                            menu.setOnMenuItemClickListener(act);
                            menu.show();
                        }
                        break;
                    }
                    case 11: {
                        // Pausing is skipped while shouldShowMenuHint is true.
                        if (CompositeHandler.shouldShowMenuHint()) {
                            return;
                        }
                        act.setPaused(true);
                        break;
                    }
                    case 13: {
                        // An unchecked button selects mode 3 and a checked one selects mode 2. For
                        // example, a press while the button is checked sets mode 2, so the next
                        // stack step uses the advanced stacks.
                        int mode = !button.checked ? 3 : 2;
                        act.gameModel.setColoringMode(mode);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    @Override
    public final void onDigitSelected(int digit, KeypadDigitButton button) {
        switch (kind) {
            default: {
            }
        }
    }

    @Override
    public final void onMenuLongClick() {
        // The edit screen ignores a long press on the menu, and the play screen pauses.
        switch (kind) {
            case 0:
                break;
            default: {
                ((SudokuPlayActivity) this.activity).setPaused(true);
            }
        }
    }
}
