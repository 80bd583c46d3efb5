/*
 * create switches on the game state's input method and builds one controller per method, passing
 * KeypadModeInput or SingleDigitInput a trailing int that differs by branch. The popup branch
 * first makes the controller, then builds a dialog whose buttons call back into it, and stores the
 * dialog on it. In createPopup every button path sets the model's selection before calling
 * applySelection, then closes the dialog.
 */
package com.app.lib.input;

import android.app.Activity;
import android.view.View;

import com.a.a.game.GameModel;
import com.a.a.sudoku.Sudoku;
import com.app.game.keypad.Key;
import com.app.game.keypad.KeypadController;
import com.app.game.keypad.KeypadController2;
import com.app.game.keypad.KeypadModeInput;
import com.app.game.keypad.PopupDialog;
import com.app.game.keypad.PopupModeInput;
import com.app.game.keypad.SingleDigitInput;
import com.app.resources.LayoutId;
import com.app.resources.ViewId;
import com.onegravity.sudoku.game.input.KeypadDigitButton;

import java.util.BitSet;
import java.util.HashMap;

/**
 * Builds the keypad controller for the input method in the game state: cell first, digit first,
 * mixed, the two Andoku variants (a set of digits toggled against the cell) or the popup keypad
 * that a tapped cell opens.
 */
public final class KeypadFactory {

    public static KeypadController create(Activity activity, GameModel gameModel, KeypadController2 keypad, Sudoku sudoku) {
        switch (gameModel.state.inputMethod) {
            case CELL_FIRST:
                return new KeypadModeInput(activity, gameModel, keypad, sudoku, 1);
            case DIGIT_FIRST:
                return new KeypadModeInput(activity, gameModel, keypad, sudoku, 2);
            case ANDOKU_CELL_FIRST:
                return new KeypadModeInput(activity, gameModel, keypad, sudoku, 0);
            case ANDOKU_DIGIT_FIRST:
                return new SingleDigitInput(activity, gameModel, keypad, sudoku, 2);
            case POPUP:
                PopupModeInput controller = new PopupModeInput(activity, gameModel, keypad, sudoku);
                // The controller must exist before createPopup because the listeners built there
                // call its applySelection; the result is then stored back, so each holds the
                // other.
                controller.popupDialog = createPopup(activity, gameModel, controller);
                return controller;
            default:
                return new KeypadModeInput(activity, gameModel, keypad, sudoku, 3);
        }
    }

    /**
     * A digit enters the value and closes the popup; in pencil mode digits toggle and close writes
     * the checked ones as pencil marks. Erase clears the cell.
     */
    public static PopupDialog createPopup(Activity activity, GameModel gameModel, PopupModeInput controller) {
        PopupDialog dialog = new PopupDialog(activity);
        dialog.controller = controller;
        dialog.gameState = gameModel.state;
        dialog.setContentView(LayoutId.popup_digits);
        dialog.digitButtons = new HashMap();
        // The index digit - 1 maps digit 1 to button_1 through digit 9 to button_9, so this array
        // must stay in digit order.
        int[] ids = {ViewId.button_1, ViewId.button_2, ViewId.button_3, ViewId.button_4, ViewId.button_5,
                ViewId.button_6, ViewId.button_7, ViewId.button_8, ViewId.button_9};
        for (int digit = 1; digit <= 9; digit++) {
            KeypadDigitButton button = (KeypadDigitButton) dialog.findViewById(ids[digit - 1]);
            // The tag is both the key of digitButtons and what KeypadController.getDigit reads the
            // digit back from.
            button.setTag(Key.fromDigit(digit));
            button.setOnClickListener(view -> {
                // pencilChecked is read at click time, so switching pencil mode while the popup is
                // open changes what the next tap does.
                if (dialog.gameState.pencilChecked) {
                    button.setChecked(!button.checked);
                } else {
                    gameModel.setSelectedDigit(KeypadController.getDigit(button));
                    controller.applySelection();
                    dialog.dismiss();
                }
            });
            dialog.digitButtons.put(button.getTag(), button);
        }
        dialog.okButton = dialog.findViewById(ViewId.popup_close);
        dialog.okButton.setOnClickListener(view -> {
            if (dialog.gameState.pencilChecked) {
                // The BitSet is indexed by digit; for example, with 2 and 7 checked it holds bits
                // 2 and 7. With pencil mode off, close only dismisses.
                BitSet marks = new BitSet();
                for (Object button : dialog.digitButtons.values()) {
                    if (((KeypadDigitButton) button).checked) {
                        marks.set(KeypadController.getDigit((KeypadDigitButton) button));
                    }
                }
                gameModel.setSelectedDigits(marks);
                controller.applySelection();
            }
            dialog.dismiss();
        });
        dialog.cancelButton = dialog.findViewById(ViewId.popup_erase);
        dialog.cancelButton.setOnClickListener(view -> {
            // Selecting digit 0 before applySelection is how the cell is cleared.
            gameModel.setSelectedDigit(0);
            controller.applySelection();
            dialog.dismiss();
        });
        return dialog;
    }
}
