/*
 * Presents a locked-set deduction: it passes all constructor arguments unchanged to DeductionStep
 * and supplies a fixed rating, priority and text.
 */
package com.a.a.hints;

import android.net.Uri;

import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.DeductionStep;
import com.app.sudoku.step.ImageSource;
import com.soltevik.util.SudokuUtils;

import java.util.HashMap;
import java.util.List;

public final class LockedSetHint extends DeductionStep implements ImageSource {

	private static final long serialVersionUID = -5804544703192893197L;

	public LockedSetHint(Unit r, Cell ignore, int ds, List extrc, HashMap cl) {
		super(r, ignore, ds, extrc, cl);
	}

	@Override
	public final Uri getUri() {
		return Labels.LOCKED_SET.uri;
	}

	@Override
	public final double getRating() {
		return 36;
	}

	@Override
	public final Cell getBoardAt(int iteration) {
		// The highlighted cell is withheld on the first iteration and shown from the second
		// iteration on.
		return iteration == 1 ? null : board;
	}

	@Override
	public final String getLabel(int iteration) {
		// The resource template is filled with the inherited cell and index fields.
		return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.LOCKED_SET.getLabel(iteration)),
				board.toString(), index);
	}

	@Override
	public final String getName() {
		return Labels.LOCKED_SET.getName();
	}

	@Override
	public final int getPriority() {
		return 2;
	}

	@Override
	public final String toString() {
		return Labels.LOCKED_SET.getDescription(0);
	}
}
