/*
 * Handles clicks on the hint panel's buttons, telling them apart by view id. Less and more change
 * how the current hint is shown, next and previous move to another hint through moveToHint, and
 * done turns hint mode off. Less, more and done give feedback first. Less and more then stop when
 * no hint is present. Before changing the level, less first undoes an applied hint.
 */
package com.app.sudoku.hint;

import android.view.View;

import com.soltevik.app.support.Bits;
import com.a.a.game.GameState;
import com.app.resources.ViewId;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.util.AppUtils;

import java.io.Serializable;

public final class HintButtonListener implements View.OnClickListener, Serializable {
    private static final long serialVersionUID = -8324324808849839540L;
    public final HintPanel controller;

    public HintButtonListener(HintPanel panel) {
        super();
        this.controller = panel;
    }

    @Override
    public final void onClick(View view) {
        HintPanel panel = this.controller;
        GameState gameState = panel.gameState;
        AbstractStep hint = gameState.hint;
        int hintType = gameState.hintType;
        if(view.getId() == ViewId.sudoku_hint_button_less) {
            panel.feedback();
            if(hint == null) {
                return;
            }

            // getAndSet clears the applied flag atomically, so the undo below runs once per
            // applied hint even if less is pressed again.
            if(panel.hintApplied.getAndSet(false)) {
                panel.stopSearch();
                panel.hintSource.redo(panel.gameState.gameMode == 2, false); // SudokuGrid.redo takes a move back
                AppUtils.copyBoardState(panel.hintSource, panel.gameState.hintGrid, false);
            }

            // step back to the previous hint level
            int level = Bits.decode(hintType);
            // Only decoded levels 1 and 2 lead to a display call; any other level leaves the view
            // unchanged.
            if(level == 1) {
                panel.displayHint(1, hint);
            }
            else if(level == 2) {
                panel.displayHint(2, hint);
            }
        }
        else if(view.getId() == ViewId.sudoku_hint_button_more) {
            panel.feedback();
            if(hint == null) {
                return;
            }

            // advance to the next hint level
            int level = Bits.decode(hintType);
            // Each step applies the hint at the new level before displaying it: level 0 goes to 2,
            // level 1 goes to 3, and other levels do nothing.
            if(level == 0) {
                HintPanel.applyHint(panel, hint, 2);
                panel.displayHint(2, hint);
            }
            else if(level == 1) {
                HintPanel.applyHint(panel, hint, 3);
                panel.displayHint(3, hint);
            }
        }
        else if(view.getId() == ViewId.sudoku_hint_button_next) {
            // Next and previous give no feedback here and pass the hint on even when it is null.
            HintPanel.moveToHint(panel, hint, true);
        }
        else if(view.getId() == ViewId.sudoku_hint_button_previous) {
            HintPanel.moveToHint(panel, hint, false);
        }
        else {
            // Clicks from any view other than the five hint buttons are ignored.
            if(view.getId() != ViewId.sudoku_hint_button_done) {
                return;
            }

            panel.feedback();
            panel.hintHost.setHintModeOn(false);
        }
    }
}
