/*
 * Keypad controller where the selected digits toggle against a cell's contents. applyDigit adds or
 * removes the selection from the cell's value and marks; one remaining digit becomes a value move
 * and anything else a pencil-mark move. applyColor paints the selected marks in the current color
 * through a pencil-mark color command, then alternates between two colors. Digit and image presses
 * toggle bits in the shared selected set before the parent handler runs.
 */
package com.app.game.keypad;

import android.app.Activity;

import com.soltevik.app.util.SudokuUtils;
import com.soltevik.util.BitSetIterator;
import com.soltevik.app.actions.ModifyPencilMarkColorsCommand;
import com.a.a.game.ColorSelection;
import com.a.a.game.GameModel;
import com.a.a.game.PencilMode;
import com.a.a.sudoku.Cell;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.Sudoku;
import com.soltevik.app.support.Bits;
import com.onegravity.sudoku.game.input.KeypadDigitButton;
import com.onegravity.sudoku.game.input.KeypadImageButton;

import java.util.BitSet;
import java.util.HashMap;

public final class SingleDigitInput extends KeypadModeInput {

	public SingleDigitInput(Activity activity, GameModel game, KeypadController2 keypad, Sudoku sudoku, int mode) {
		super(activity, game, keypad, sudoku, mode);
	}

	@Override
	public final boolean isMultiSelect() {
		return this.state.gameMode == 2;
	}

	@Override
	public final void applyDigit(Cell cell, boolean applyToCell, boolean isPencilMark, PencilMode pencilMode, boolean forceSet) {
		BitSet selectedDigits = this.state.getSelectedDigits();
		BitSet notes = (BitSet) cell.notes.clone();
		if (!cell.isEmpty()) {
			notes.set(cell.value);
		}
		// If any selected digit is already present, all selected digits are removed; otherwise all
		// are added. For example, marks {2,5} with selection {5,7} give {2}, and selection {7}
		// gives {2,5,7}.
		if (notes.intersects(selectedDigits)) {
			notes.andNot(selectedDigits);
		} else {
			notes.or(selectedDigits);
		}
		// A forced call on a filled cell stops when digits remain. For example, value 4 with
		// selection {6} gives {4,6} and returns; selection {4} leaves an empty set and continues.
		if (forceSet && !cell.isEmpty() && notes.cardinality() > 0) {
			// the cell already has a value
			return;
		}
		
		boolean useGivens = this.state.gameMode == 3;
		boolean erasePencil = pencilMode == PencilMode.AUTO_ERASE;
		boolean forceSetPencil = pencilMode == PencilMode.AUTO_SET;
		int column = cell.column, row = cell.row;
		
		// Zero or one remaining digit, not applied to the cell, becomes a value move or default
		// handling. Otherwise the whole remaining set is written as pencil marks.
		if (notes.cardinality() <= 1 && !applyToCell) {
			if (notes.cardinality() == 1) {
				// convert a single selected digit to a "normal" move
				int value = notes.nextSetBit(1);
				this.board.addMove(column, row, isPencilMark, true, value, useGivens, false, null, erasePencil, forceSetPencil);
				updateCompletedDigits();
			} else {
				setCellValue(cell, isPencilMark, pencilMode);
			}
		} else {
			// this must be a pencil mark, convert the selected
			// digits to pencil marks
			if (this.state.pencilMode != PencilMode.AUTO_SET) {
				this.board.addMove(column, row, isPencilMark, false, 0, useGivens, true, notes, erasePencil, forceSetPencil);
				updateCompletedDigits();
			}
		}
	}
	
	@Override
	public final void applyColor(Cell cell, boolean isPencilMark, boolean applyToCell) {
		if (isPencilMark) {
			ColorSelection colors = this.state.colors;
			// Without a color selection, pencil-mark coloring does nothing.
			if (colors == null) return;
			
			BitSet selectedDigits = this.state.getSelectedDigits();
			BitSet notes = (BitSet) cell.notes.clone();
			// Only marks that are both in the cell and selected get colored.
			notes.and(selectedDigits);
	
			HashMap<Integer, CellColor> notes2 = new HashMap<Integer, CellColor>();
			CellColor selectedColor = colors.getSelectedColor();
			BitSetIterator iterator = new BitSetIterator(notes);
			while (iterator.hasNext()) {
				notes2.put(iterator.next(), selectedColor);
			}
			
			ModifyPencilMarkColorsCommand cmd = new ModifyPencilMarkColorsCommand(cell.column, cell.row);
			
			cmd.colorCount = 0;
			cmd.colorBits = new BitSet();
			cmd.markBits = new BitSet();
			// A throwaway cell collects the colors by mark index 1–9. packColors then writes them
			// into markBits and returns the count stored in markCount.
			Cell cell2 = new Cell(0, 0);
			for (int markValue : notes2.keySet()) {
				CellColor color = notes2.get(markValue);
				
				if (cell2.colors == null) {
					cell2.colors = new CellColor[10];
				}
				cell2.colors[markValue] = color;
				cell2.notifyListeners();
			}
			cmd.markCount = SudokuUtils.packColors(cell2, cmd.markBits, 0);
			
			this.board.pushMove(cmd, applyToCell, true, true);
			
			// toggle between the two colors
			if (!colors.firstColor.equals(colors.secondColor)) {
				// Swaps index 1 and 2: |1-3| = 2 and |2-3| = 1. This happens only when the two
				// configured colors differ.
				colors.selectedColor = Math.abs(colors.selectedColor - 3);
				this.inputHandler.setColors(colors);
			}
		} else {
			super.applyColor(cell, isPencilMark, applyToCell);
		}
	}

	@Override
	public final void onDigitSelected(int colCount, KeypadDigitButton digitButton) {
		int digit = getDigit(digitButton);
		BitSet selectedDigits = this.state.getSelectedDigits();
		if (selectedDigits.get(digit)) {
			selectedDigits.clear(digit);
		} else {
			selectedDigits.set(digit);
		}
		this.inputHandler.setSelectedDigits(selectedDigits);
		// The parent mode handler runs after the toggled set has been published.
		super.onDigitSelected(colCount, digitButton);
	}
	
	@Override
	public final void onImageButtonSelected(int colCount, KeypadImageButton imageButton) {
		BitSet selectedColors = this.state.getSelectedDigits();

		int action = Bits.toAction(colCount);
		switch (action) {
		// Action 9 clears the whole set; action 15 toggles the bit of the pressed color's index in
		// the same selected-digit set.
		case 9:
			selectedColors.clear();
			break;
		case 15: {
			int color = KeypadController2.getColorIndex(imageButton);
			if (selectedColors.get(color)) {
				selectedColors.clear(color);
			} else {
				selectedColors.set(color);
			}
			break;
		}
		}
		this.inputHandler.setSelectedDigits(selectedColors);
		super.onImageButtonSelected(colCount, imageButton);
	}

}
