/*
 * Keypad controller whose behaviour is chosen by an integer mode fixed at construction. Each
 * override switches on that mode and either adds its own handling or falls back to the
 * KeypadController behaviour. Modes 0 and 3 build a multi-digit selection from keypad presses and
 * write it into cells as pencil marks; a single selected digit becomes a normal value move
 * instead. The selection is rebuilt from the selected cell's value or marks through
 * selectCellValues or selectCellValuesAuto. inputHandler writes the shared state, and handlers
 * then call applySelection or updateKeypad(true) so the board and keypad follow it.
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

public class KeypadModeInput extends KeypadController {
    /** Input mode handled by this controller */
    public final int mode;

	public KeypadModeInput(Activity activity, GameModel game, KeypadController2 keypad, Sudoku sudoku, int mode) {
		super(activity, game, keypad, sudoku);
		this.mode = mode;
	}

	/** whether the keypad is in input mode */
	@Override
	public final boolean isInputEnabledState() {
		switch (this.mode) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return false;
		default:
			return false;
		}
	}

	/** whether the keypad is in pencil mode */
	@Override
	public final boolean isColorPencilMode() {
		// Only mode 1 reports color-pencil mode; every other mode returns false.
		switch (this.mode) {
		case 0:
			return false;
		case 1:
			return true;
		case 2:
			return false;
		default:
			return false;
		}
	}

	/** whether several digits can be selected at once */
	@Override
	public boolean isMultiSelect() {
		// Mode 0 allows multi-select whenever gameMode is 2. Modes 1 and 2 never allow it. Any
		// other mode allows it only when pencil input is checked and gameMode is 2.
		switch (this.mode) {
		case 0:
			return this.state.gameMode == 2;
		case 1:
			return false;
		case 2:
			return false;
		default:
			return this.state.pencilChecked && this.state.gameMode == 2;
		}
	}

	@Override
	public void applyDigit(Cell cell, boolean applyToCell, boolean isPencilMark, PencilMode pencilMode, boolean forceSet) {
		switch (this.mode) {
		case 0:
			if (isPencilMark) {
				boolean useGivens = this.state.gameMode == 3;
				boolean erasePencil = pencilMode == PencilMode.AUTO_ERASE;
				boolean forceSetPencil = pencilMode == PencilMode.AUTO_SET;
				BitSet selectedDigits = this.state.getSelectedDigits();
				// A selection of zero or one digit, not applied to the whole cell, is written as a
				// value. For example, selection {6} adds a value move of 6.
				if (selectedDigits.cardinality() <= 1 && !applyToCell) {
					if (selectedDigits.cardinality() == 1) {
						// convert a single selected digit to a "normal" move
						int value = selectedDigits.nextSetBit(1);
						this.board.addMove(cell.column, cell.row, isPencilMark, true, value, useGivens, false, null, erasePencil, forceSetPencil);
						this.updateCompletedDigits();
					} else {
						// With nothing selected, the default cell-value handling runs instead of a
						// move.
						this.setCellValue(cell, isPencilMark, pencilMode);
					}
				} else {
					// this must be a pencil mark, convert the selected
					// digits to pencil marks
					if (this.state.pencilMode != PencilMode.AUTO_SET) {
						this.board.addMove(cell.column, cell.row, isPencilMark, false, 0, useGivens, true, selectedDigits, erasePencil, forceSetPencil);
						this.updateCompletedDigits();
					}
				}
			} else {
				super.applyDigit(cell, applyToCell, isPencilMark, pencilMode, forceSet);
			}
			break;
		case 3:
			// Mode 3 takes its own path only for pencil marks applied to the cell itself. With
			// AUTO_SET off, those reach the pencil-mark move below; every other call goes to the
			// parent.
			if (isPencilMark && applyToCell) {
				boolean useGivens = this.state.gameMode == 3;
				boolean erasePencil = pencilMode == PencilMode.AUTO_ERASE;
				boolean forceSetPencil = pencilMode == PencilMode.AUTO_SET;
				BitSet selectedDigits = this.state.getSelectedDigits();
				if (selectedDigits.cardinality() <= 1 && !applyToCell) {
					if (selectedDigits.cardinality() == 1) {
						// convert a single selected digit to a "normal" move
						int value = selectedDigits.nextSetBit(1);
						this.board.addMove(cell.column, cell.row, isPencilMark, true, value, useGivens, false, null, erasePencil, forceSetPencil);
						this.updateCompletedDigits();
					} else {
						this.setCellValue(cell, isPencilMark, pencilMode);
					}
				} else {
					// this must be a pencil mark, convert the selected
					// digits to pencil marks
					if (this.state.pencilMode != PencilMode.AUTO_SET) {
						this.board.addMove(cell.column, cell.row, isPencilMark, false, 0, useGivens, true, selectedDigits, erasePencil, forceSetPencil);
						this.updateCompletedDigits();
					}
				}
			} else {
				super.applyDigit(cell, applyToCell, isPencilMark, pencilMode, forceSet);
			}
			break;
		default:
			super.applyDigit(cell, applyToCell, isPencilMark, pencilMode, forceSet);
		}
	}

	/** selects the value or the pencil marks of the selected cell */
	public void selectCellValues() {
		// Does nothing when gameMode is 3 or when no cell is selected.
		if (this.state.gameMode != 3) {
			Position selectedPosition = this.state.selectedPosition;
			if (selectedPosition != null) {
				Cell cell = this.board.getCell(selectedPosition.column, selectedPosition.row);
				// A filled cell becomes both the selected digit and a one-bit selection; a cell
				// holding 7 yields digit 7 and set {7}.
				if (!cell.isEmpty()) {
					// if the cell has a value we select it
					int value = cell.value;
					BitSet notes = new BitSet();
					notes.set(value);

					this.inputHandler.setSelectedDigit(value);
					this.inputHandler.setSelectedDigits(notes);

				} else if (cell.hasNotes()) {
					// if the cell has pencil notes we highlight them
					BitSet notes = (BitSet) cell.notes.clone();
					// A digit that is already selected is kept; only the 0 state is replaced by
					// -1.
					if (this.state.selectedDigit == 0) {
						// no digit selected, only highlight the pencil marks
						inputHandler.setSelectedDigit(-1);
					}
					this.inputHandler.setSelectedDigits(notes);
				} else {
					// if the cell is empty we clear the selection
					this.inputHandler.setSelectedDigit(-1);
					this.inputHandler.setSelectedDigits(new BitSet());
				}
			}
		}
	}

	/** selects the value or the pencil marks of the selected cell */
	public void selectCellValuesAuto() {
		// Repeats selectCellValues step for step. It is called by the mode 3 paths and by the
		// fallback branch of onTappedChanged.
		if (this.state.gameMode != 3) {
			Position selectedPosition = this.state.selectedPosition;
			if (selectedPosition != null) {
				Cell cell = this.board.getCell(selectedPosition.column, selectedPosition.row);
				if (!cell.isEmpty()) {
					// if the cell has a value we select it
					int value = cell.value;
					BitSet notes = new BitSet();
					notes.set(value);

					this.inputHandler.setSelectedDigit(value);
					this.inputHandler.setSelectedDigits(notes);

				} else if (cell.hasNotes()) {
					// if the cell has pencil notes we highlight them
					BitSet notes = (BitSet) cell.notes.clone();
					if (this.state.selectedDigit == 0) {
						// no digit selected, only highlight the pencil marks
						inputHandler.setSelectedDigit(-1);
					}
					this.inputHandler.setSelectedDigits(notes);
				} else {
					// if the cell is empty we clear the selection
					this.inputHandler.setSelectedDigit(-1);
					this.inputHandler.setSelectedDigits(new BitSet());
				}
			}
		}
	}

	@Override
	public void onDigitSelected(int colCount, KeypadDigitButton digitButton) {
		switch (this.mode) {
		case 0: {
			// Outside gameMode 3, presses toggle the pressed digit in the selection, but only for
			// a selected cell that is not given.
			if (this.state.gameMode != 3) {
				Position selectedPosition = this.state.selectedPosition;
				Cell cell = selectedPosition == null ? null : this.board.getCell(selectedPosition.column, selectedPosition.row);
				if (cell != null && !cell.given) {
					int digit = getDigit(digitButton);
					BitSet selectedDigits = this.state.getSelectedDigits();
					// If the empty cell's only mark equals the pressed digit, the selection is
					// cleared first, so the toggle below leaves exactly that digit. For example,
					// with marks {4} and selection {4,6}, pressing 4 gives {4} rather than {6}.
					if (cell.isEmpty() && !this.state.pencilChecked) {
						BitSet notes = cell.notes;
						int nextNote = notes.nextSetBit(1);
						// clear the selection if the cell's only pencil mark is this digit
						if (notes.cardinality() == 1 && nextNote == digit) {
							selectedDigits.clear();
						}
					}
					if (selectedDigits.get(digit)) {
						selectedDigits.clear(digit);
					} else {
						selectedDigits.set(digit);
					}
					// The new set is published before the parent handler and applySelection run,
					// so both see it.
					inputHandler.setSelectedDigits(selectedDigits);
					super.onDigitSelected(colCount, digitButton);
					applySelection();
				} else {
					// A given cell, or no selection at all, gets only the parent handling, with no
					// applySelection.
					super.onDigitSelected(colCount, digitButton);
				}
			} else {
				super.onDigitSelected(colCount, digitButton);
				applySelection();
			}
			break;
		}
		case 1:
			super.onDigitSelected(colCount, digitButton);
			applySelection();
			break;
		case 3: {
			boolean isCellMode = this.state.gameMode != 3;
			// The pencil flag is reset on every press: it is on only when colCount is 2.
			this.inputHandler.setPencilChecked(colCount == 2);
			// Both operands are booleans, so & evaluates both and gives the same result as &&.
			if (isCellMode & this.state.pencilChecked) {
				// The selection is first reloaded from the cell, so the toggle below starts from
				// the cell's current value or marks.
				this.selectCellValuesAuto();
				Position selectedPosition = this.state.selectedPosition;
				Cell cell = selectedPosition == null ? null : this.board.getCell(selectedPosition.column, selectedPosition.row);
				if (cell != null && !cell.given) {
					int digit = getDigit(digitButton);
					BitSet selectedDigits = this.state.getSelectedDigits();
					if (cell.isEmpty() && !this.state.pencilChecked) {
						BitSet notes = cell.notes;
						int nextNote = notes.nextSetBit(1);
						// clear the selection if the cell's only pencil mark is this digit
						if (notes.cardinality() == 1 && nextNote == digit) {
							selectedDigits.clear();
						}
					}
					if (selectedDigits.get(digit)) {
						selectedDigits.clear(digit);
					} else {
						selectedDigits.set(digit);
					}
					this.inputHandler.setSelectedDigits(selectedDigits);
					super.onDigitSelected(colCount, digitButton);
					applySelection();
				} else {
					super.onDigitSelected(colCount, digitButton);
				}
			} else {
				super.onDigitSelected(colCount, digitButton);
			}
			break;
		}
		default:
			super.onDigitSelected(colCount, digitButton);
		}
	}

	@Override
	public void onImageButtonSelected(int colCount, KeypadImageButton imageButton) {
		switch (this.mode) {
		case 0:
			super.onImageButtonSelected(colCount, imageButton);
			if (this.state.gameMode != 3) {
				// Mode 0 handles the action decoded from colCount; actions 14, 15 and 9 re-apply
				// the selection.
				int action = Bits.toAction(colCount);
				switch (action) {
				case 14:
					applySelection();
					break;
				case 15:
					applySelection();
					break;
				case 9:
					applySelection();
					// Action 9 additionally reloads the selection from the selected cell after
					// applying it.
					this.selectCellValues();
					break;
				}
			} else {
				applySelection();
			}
			break;
		case 1:
			super.onImageButtonSelected(colCount, imageButton);
			// Mode 1 switches on the raw colCount rather than the decoded action. Values 10, 15
			// and 16 re-apply the selection, and 9 does nothing extra.
			switch (colCount) {
			case 9:
				// do nothing
				break;
			case 10:
				applySelection();
				break;
			case 15:
				applySelection();
				break;
			case 16:
				applySelection();
				break;
			}
			break;
		case 3:
			super.onImageButtonSelected(colCount, imageButton);
			// Mode 3 ignores colCount 9. Otherwise it acts only with pencil input checked outside
			// gameMode 3, and then always reloads the selection from the cell after any re-apply.
			if (colCount != 9) {
				boolean isCellMode = this.state.gameMode != 3;
				boolean isPencilMode = this.state.pencilChecked;
				if (isPencilMode & isCellMode) {
					int action = Bits.toAction(colCount);
					switch (action) {
					case 9:
						applySelection();
						break;
					case 14:
						applySelection();
						break;
					case 15:
						applySelection();
						break;
					}
					this.selectCellValuesAuto();
				}
			}
			break;
		default:
			super.onImageButtonSelected(colCount, imageButton);
		}
	}

	@Override
	public final void onTappedChanged(Position selectedPosition) {
		switch (this.mode) {
		case 0:
			// selectedPosition is dereferenced without a null check in modes 0 and 1.
			Cell cell = this.board.getCell(selectedPosition.column, selectedPosition.row);
			if (!cell.isEmpty()) {
				// if the cell has a value we select it
				int value = cell.value;
				this.inputHandler.setSelectedDigit(value);
			}
			// Outside gameMode 3 this overwrites the digit set just above. In gameMode 3 only that
			// digit assignment takes effect.
			this.selectCellValues();
			break;
		case 1:
			// Reuses the cell variable declared under case 0. The whole switch block is one scope,
			// and this assignment initialises it for this path.
			cell = this.board.getCell(selectedPosition.column, selectedPosition.row);
			if (!cell.isEmpty()) {
				// if the cell has a value we select it
				int value = cell.value;
				this.inputHandler.setSelectedDigit(value);
			}
			break;
		case 2:
			applySelection();
			break;
		default:
			// Modes other than 0, 1 and 2 reload the selection from the cell when pencil input is
			// checked, and otherwise only re-apply it.
			if (this.state.pencilChecked) {
				this.selectCellValuesAuto();
			} else {
				applySelection();
			}
			break;
		}
	}
	
	@Override
	public boolean canToggleMode() {
		// Mode 0 can always toggle, and mode 3 only while pencil input is checked.
		switch (this.mode) {
		case 0:
			return true;
		case 3:
			return this.state.pencilChecked;
		default:
			return super.canToggleMode();
		}
	}
	
	@Override
	public void onHintModeChanged(boolean changed) {
		// Mode 0 rebuilds the selection from the selected cell, then redraws the keypad. Mode 3
		// rebuilds it only when pencil input is checked, but redraws in both branches.
		switch (this.mode) {
		case 0:
			this.selectCellValues();
			updateKeypad(true);
			break;
		case 3:
			if (this.state.pencilChecked) {
				this.selectCellValuesAuto();
				updateKeypad(true);
			} else {
				updateKeypad(true);
			}
			break;
		default:
			super.onHintModeChanged(changed);
		}
	}
	
	@Override
	public void onGameModeChanged() {
		// Same mode handling as onHintModeChanged. Entering or leaving gameMode 3 changes whether
		// selectCellValues acts, so the selection is rebuilt after the switch.
		switch (this.mode) {
		case 0:
			this.selectCellValues();
			updateKeypad(true);
			break;
		case 3:
			if (this.state.pencilChecked) {
				this.selectCellValuesAuto();
				updateKeypad(true);
			} else {
				updateKeypad(true);
			}
			break;
		default:
			super.onGameModeChanged();
		}
	}
	
	@Override
	public void onBoardReset() {
		// After a reset the selected cell may have lost its value or marks, so modes 0 and 3
		// rebuild the selection from it.
		switch (this.mode) {
		case 0:
			this.selectCellValues();
			updateKeypad(true);
			break;
		case 3:
			if (this.state.pencilChecked) {
				this.selectCellValuesAuto();
				updateKeypad(true);
			} else {
				updateKeypad(true);
			}
			break;
		default:
			super.onBoardReset();
		}
	}
	
	@Override
	public void onSelectionCleared() {
		// Modes 0 and 3 reload the selection from the selected cell after a clear. Mode 3 does so
		// only while pencil input is checked.
		switch (this.mode) {
		case 0:
			this.selectCellValues();
			updateKeypad(true);
			break;
		case 3:
			if (this.state.pencilChecked) {
				this.selectCellValuesAuto();
				updateKeypad(true);
			} else {
				updateKeypad(true);
			}
			break;
		default:
			super.onSelectionCleared();
		}
	}
	
}
