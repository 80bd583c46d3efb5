/*
 * Drives input through a popup dialog instead of keypad presses. Tapping a cell selects its value,
 * checks the dialog's digit buttons to match the cell's pencil marks and shows the dialog. Keypad
 * digit presses are ignored, and only one image action is forwarded. popupDialog must be assigned
 * before a tap opens the dialog.
 */
package com.app.game.keypad;

import android.app.Activity;

import com.a.a.game.GameModel;
import com.a.a.game.PencilMode;
import com.a.a.game.Position;
import com.a.a.sudoku.Cell;
import com.a.a.sudoku.Sudoku;
import com.soltevik.app.support.Bits;
import com.onegravity.sudoku.game.input.KeypadDigitButton;
import com.onegravity.sudoku.game.input.KeypadImageButton;

import java.util.BitSet;
import java.util.Collection;

public final class PopupModeInput extends KeypadController {

	public PopupDialog popupDialog;
	
	public PopupModeInput(Activity activity, GameModel game, KeypadController2 keypad, Sudoku sudoku) {
		super(activity, game, keypad, sudoku);
	}

	@Override
	public final boolean isInputEnabledState() {
		return true;
	}

	@Override
	public final boolean isColorPencilMode() {
		return true;
	}

	@Override
	public final boolean isMultiSelect() {
		return false;
	}

	@Override
	public final void applyDigit(Cell cell, boolean applyToCell, boolean isPencilMark, PencilMode pencilMode, boolean forceSet) {
		if (applyToCell) {
			BitSet selectedDigits = this.state.getSelectedDigits();
			if (selectedDigits.cardinality() > 0) {
				boolean useGivens = this.state.gameMode == 3;
				boolean erasePencil = pencilMode == PencilMode.AUTO_ERASE;
				boolean forceSetPencil = pencilMode == PencilMode.AUTO_SET;
				// The move is added only if the cell is empty or forceSet is off, and the state's
				// pencil mode is not AUTO_SET. A forced call on a filled cell therefore changes
				// nothing.
				if ((cell.isEmpty() || !forceSet) && this.state.pencilMode != PencilMode.AUTO_SET) {
					this.board.addMove(cell.column, cell.row, isPencilMark, false, 0, useGivens, applyToCell, selectedDigits, erasePencil, forceSetPencil);
					updateCompletedDigits();
				}
			} else {
				// With no digits selected, the default cell-value handling runs.
				setCellValue(cell, isPencilMark, pencilMode);
			}
		} else {
			super.applyDigit(cell, applyToCell, isPencilMark, pencilMode, forceSet);
		}
	}

	@Override
	public final void onDigitSelected(int colCount, KeypadDigitButton digitButton) {
		// do nothing
	}
	
	@Override
	public final void onImageButtonSelected(int colCount, KeypadImageButton imageButton) {
		int action = Bits.toAction(colCount);
		// Every other decoded action is swallowed without reaching the parent.
		if (action == 10) {
			super.onImageButtonSelected(colCount, imageButton);
		}
	}

	@Override
	public final void onTappedChanged(Position position) {
		Cell cell = this.board.getCell(position.column, position.row);
		if (!cell.isEmpty()) {
			// if the cell has a value we select it
			int value = cell.value;
			this.inputHandler.setSelectedDigit(value);
		}

		// given cells get no popup in this game mode
		if (this.state.gameMode == 2 && cell.given) {
			return;
		}

		boolean isPencilMode = this.state.pencilChecked;
		// The dialog is skipped only when pencil input is checked and the pencil mode is AUTO_SET.
		if (!isPencilMode || this.state.pencilMode != PencilMode.AUTO_SET) {
			BitSet notes = cell.notes;

			// set pencil marks to the selected digit buttons
			for (KeypadDigitButton digitButton : (Collection<KeypadDigitButton>) this.popupDialog.digitButtons.values()) {
				int digit = ((Key) digitButton.getTag()).value;
				// Buttons are checked only in pencil mode and only for digits the cell already
				// marks; outside pencil mode all are unchecked.
				digitButton.setChecked(isPencilMode && notes.get(digit));
			}

			this.popupDialog.show();
		}
	}

	@Override
	public final void onPaused() {
		// Any failure while dismissing is swallowed, including the NullPointerException raised
		// when popupDialog is still null.
		try {
			this.popupDialog.dismiss();
		} catch (Exception e) {
			// ignore
		}
	}
}
