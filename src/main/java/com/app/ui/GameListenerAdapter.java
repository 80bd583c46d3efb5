/*
 * Adapts game events for one of two targets, chosen by kind. For a board target, most events clear
 * the validation mode and request a redraw, so error highlighting is dropped when the game state
 * changes; onErrorModeChanged stores the new mode instead. For an activity target only three
 * events act. A board-view change with kind 1 opens the context menu, a colouring-mode change
 * updates the controls, and a hint change may add played time.
 */
package com.app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.a.a.game.ColorSelection;
import com.a.a.game.GameListener;
import com.a.a.game.Position;
import com.a.a.game.ValidationMode;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.ImageSource;
import com.soltevik.app.support.Bits;
import com.onegravity.sudoku.game.SudokuBoard;
import com.onegravity.sudoku.game.SudokuPlayActivity;

// kind 0 forwards events to a SudokuBoard, any other kind to a SudokuPlayActivity
public final class GameListenerAdapter extends GameListener {
    /**
     * Every callback branches on this value, and the cast it applies to target must match the
     * object passed in, or the callback throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both views and activities implement, so one field can hold
     * either kind of target.
     */
    public final KeyEvent.Callback target;

    public GameListenerAdapter(
            final KeyEvent.Callback target,
            final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBoardReset() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                // A reset clears any validation mode without checking it and redraws.
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onSelectedChanged() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                // Redraws only when there was a validation mode to clear. The tapped-cell,
                // digit-entered and colour events use the same guard.
                if (view.validationMode != null) {
                    view.validationMode = null;
                    view.postInvalidate();
                }
            } break;
        }
    }

    @Override
    public void onTappedChanged(final Position position) {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                if (view.validationMode != null) {
                    view.validationMode = null;
                    view.postInvalidate();
                }
            } break;
        }
    }

    @Override
    public void onBoardViewChanged(final View view) {
        switch(this.kind) {
            default: break;
            // Only kind 1 opens the context menu; kind 0 and any kind other than 1 ignore this
            // event.
            case 1: {
                final SudokuPlayActivity activity = (SudokuPlayActivity)this.target;
                activity.openContextMenu(view);
            } break;
        }
    }

    @Override
    public final void onColoringModeChanged() {
        final KeyEvent.Callback consumer = this.target;
        switch(this.kind) {
            default: {
                // Any non-zero kind refreshes the activity's controls, while kind 0 clears the
                // board's validation mode instead.
                final SudokuPlayActivity activity = (SudokuPlayActivity)consumer;
                final String tag = SudokuPlayActivity.TAG;
                activity.updateControls();
            } break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)consumer;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onGameModeChanged() {
        switch(this.kind) {
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
            } break;
            default: break;
        }
    }

    @Override
    public void onSelectedDigitChanged() {
        switch(this.kind) {
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
            } break;
            default: break;
        }
    }

    @Override
    public void onInputMethodChanged() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onErrorModeChanged(final ValidationMode validationMode) {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                // The only event that stores a validation mode instead of clearing it; a null
                // argument clears it, as the other events do.
                view.validationMode = validationMode;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onDigitEntered(final int digit) {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                if (view.validationMode != null) {
                    view.validationMode = null;
                    view.postInvalidate();
                }
            } break;
        }
    }

    @Override
    public void onColorChanged(final ColorSelection selection) {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                if (view.validationMode != null) {
                    view.validationMode = null;
                    view.postInvalidate();
                }
            } break;
        }
    }

    @Override
    public void onUndoChanged() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                // Redraws without touching validationMode, so an active error display survives a
                // change in undo state.
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onHintModeChanged(final boolean status) {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
                // Like onHintChanged, a hint-mode change also updates the board's navigation
                // buttons.
                SudokuBoard.updateNavButtons(view);
            } break;
        }
    }

    @Override
    public final void onHintChanged(final int stage,
                                    final AbstractStep step) {
        switch(this.kind) {
            default: {
                // A step that is not an ImageSource, including null, adds no time, which also
                // keeps the cast for getRating below from failing.
                if (step instanceof ImageSource) {
                    final int index = Bits.ordinal(stage);
                    // Reads the step's level, rank or mode according to the index derived from
                    // stage; any other index gives 0, and only a result of 1 adds time.
                    final int stageMode = index == 0 ? step.level
                            : index == 1 ? step.rank
                            : index == 2 ? step.mode
                            : 0;
                    if (stageMode == 1) {
                        // time added for the hint grows with its difficulty and stage
                        final double stageShare = stage == 1 ? 0.16666666666666666
                                : stage == 2 ? 0.3333333333333333
                                : 0.5;
                        // For example, a rating of 0.5 at stage 2 gives (0.5*12 - 2) * 333.33 =
                        // 1333 ms, and a rating of 1.0 at stage 1 gives 10 * 166.67 = 1667 ms.
                        final long delayMs = Math.round((((ImageSource) step).getRating() * 12.0 + -2.0)
                                * (stageShare * 1000.0));
                        SudokuPlayActivity activity = (SudokuPlayActivity)this.target;
                        // Adds the amount to the game's played time and refreshes the title views
                        // so that the new total appears.
                        activity.sudoku.addTimePlayed(delayMs);
                        activity.updateTitleViews();
                    }
                }
            } break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                // A null step leaves the page count and index unchanged but still redraws.
                // Otherwise paging restarts at page 1, with the step's weight for this stage as
                // the page count.
                if (step != null) {
                    view.pageCount = step.getWeight(stage);
                    view.pageIndex = 1;
                }
                view.postInvalidate();
                SudokuBoard.updateNavButtons(view);
            } break;
        }
    }

    @Override
    public void onPaused() {
        switch(this.kind) {
            default: break;
            case 0: {
                SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onResumed() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onPencilCheckedChanged() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onFocusChanged() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                // A focus change turns hint display on, while onSettingsChanged turns it off; both
                // clear the validation mode.
                view.showHints = true;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

    @Override
    public void onSettingsChanged() {
        switch(this.kind) {
            default: break;
            case 0: {
                final SudokuBoard view = (SudokuBoard)this.target;
                view.showHints = false;
                view.validationMode = null;
                view.postInvalidate();
            } break;
        }
    }

}
