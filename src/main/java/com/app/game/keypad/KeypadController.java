/*
 * Binds a keypad of digit, pencil, color and color-pencil buttons to a shared GameState and
 * SudokuGrid. Game and keypad events arrive through the listener callbacks, and most of them only
 * call updateKeypad, which recomputes each button's enabled, checked and visible flags from the
 * state. applySelection reads the selected cell, digit, colors and pencil flag from the state and
 * routes to setCellValue, applyDigit or applyColor. Those methods build commands, push them to the
 * grid, and then recount finished digits. Subclasses supply the input-enabled, color-pencil and
 * multi-select tests that both the refresh and the routing depend on.
 */
package com.app.game.keypad;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.soltevik.app.support.Bits;
import com.app.game.tasks.KeypadInitTask;
import com.soltevik.app.actions.CellMarkCommand;
import com.soltevik.app.actions.ClearCellCommand;
import com.app.game.commands.ClearColorCommand;
import com.soltevik.app.actions.ClearCommand;
import com.soltevik.app.actions.ClearPencilMarksCommand;
import com.soltevik.app.actions.ClearValueCommand;
import com.soltevik.app.actions.MarkCommand;
import com.app.game.commands.SetColorCommand;
import com.app.resources.DrawableIds;
import com.a.a.game.ColorSelection;
import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.a.a.game.PencilMode;
import com.a.a.game.Position;
import com.a.a.game.ValidationMode;
import com.a.a.sudoku.Cell;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.app.ui.ColorCellDrawable;
import com.onegravity.sudoku.game.input.KeypadDigitButton;
import com.onegravity.sudoku.game.input.KeypadImageButton;

import java.util.BitSet;
import java.util.Collection;
import java.util.Iterator;

// Keeps the keypad buttons in sync with the game state and turns key presses into
// board commands, which are always pushed through the grid.
public abstract class KeypadController extends GameListener implements KeypadListener {
    /**
     * Selection changes (digit, pencil flag, colors) are sent to this model, and its state is
     * cached in the state field below, so both see the same values.
     */
    public final GameModel inputHandler;
    public final KeypadController2 keypad;
    public final SudokuGrid board;
    public final GameState state;

    /**
     * Registers with the model and with the keypad before the first refresh, so later changes
     * reach this controller. Unless gameMode is 3, a KeypadInitTask runs on a new thread.
     * updateKeypad(true) then runs on the calling thread without waiting for that task, so this
     * first refresh can happen before the task finishes.
     */
    public KeypadController(Activity activity, GameModel gameModel, KeypadController2 keypad, Sudoku sudoku) {
        this.inputHandler = gameModel;
        this.keypad = keypad;
        this.board = sudoku.grid;
        this.state = gameModel.state;

        gameModel.addListener(this);
        keypad.listeners.add(this);

        if (this.state.gameMode != 3) {
            Thread thread = new Thread(new KeypadInitTask(this, keypad, activity, 7));
            thread.start();
        }

        this.updateKeypad(true);
    }

    /**
     * Board reset, game mode, hint mode and selection-cleared events refresh with a recount of
     * finished digits; the other state callbacks refresh the buttons only.
     */
    @Override
    public void onBoardReset() {
        this.updateKeypad(true);
    }

    /**
     * Counts, for each digit, the filled cells that the grid reports as valid under the current
     * error-check mode; a digit is completed when its count reaches 9. For example, nine valid 5s
     * give digits[4] == 9, so the digit, pencil and color-pencil buttons for 5 are marked
     * completed, while eight valid 5s plus one invalid 5 leave it open. When autoFill is off
     * nothing runs, and earlier completed flags stay as they were.
     */
    public final void updateCompletedDigits() {
        if (this.state.autoFill) {
            ValidationMode vm = this.state.errorCheckMode;
            // count the filled-in, valid occurrences of each digit
            int[] digits = new int[9];
            for (int row = 0; row < 9; row++) {
                for (int column = 0; column < 9; column++) {
                    Cell cell = this.board.getCell(column, row);
                    int value = cell.value;
                    if (!cell.isEmpty() && this.board.isValidMove(cell, vm)) {
                        // Indexes by value - 1, so any non-empty cell must hold a value from 1 to
                        // 9.
                        digits[value - 1]++;
                    }
                }
            }
            for (int i = 1; i <= 9; i++) {
                boolean complete = digits[i - 1] == 9;
                KeypadController2 kp = this.keypad;
                Key dk = Key.fromDigit(i);
                KeypadDigitButton d = (KeypadDigitButton) kp.digitButtons.get(dk);
                // Each button family is looked up with its own key and may lack that button, hence
                // the separate null checks.
                if (d != null) {
                    d.setCompleted(complete);
                }
                Key pk = Key.fromPencil(i);
                KeypadDigitButton p = (KeypadDigitButton) kp.pencilButtons.get(pk);
                if (p != null) {
                    p.setCompleted(complete);
                }
                Key ck;
                // Maps digits 1 to 9 to the matching color-pencil key; the default branch cannot
                // be reached from this loop.
                switch (i) {
                    case 1:
                        ck = Key.colorpencil1;
                        break;
                    case 2:
                        ck = Key.colorpencil2;
                        break;
                    case 3:
                        ck = Key.colorpencil3;
                        break;
                    case 4:
                        ck = Key.colorpencil4;
                        break;
                    case 5:
                        ck = Key.colorpencil5;
                        break;
                    case 6:
                        ck = Key.colorpencil6;
                        break;
                    case 7:
                        ck = Key.colorpencil7;
                        break;
                    case 8:
                        ck = Key.colorpencil8;
                        break;
                    case 9:
                        ck = Key.colorpencil9;
                        break;
                    default:
                        ck = Key.erase;
                        break;
                }
                KeypadImageButton c = (KeypadImageButton) kp.colorPencilButtons.get(ck);
                if (c != null) {
                    c.setCompleted(complete);
                }
            }
        }
    }

    /**
     * Clears the cell through the grid, then recounts finished digits. With any pencil mode other
     * than AUTO_SET, one ClearCellCommand is pushed, even on an empty cell. With AUTO_SET, only a
     * ClearValueCommand is pushed, and only when the cell holds a value. pushIt is passed straight
     * to pushMove.
     */
    public final void setCellValue(Cell cell, boolean pushIt, PencilMode pencilMode) {
        int column = cell.column;
        int row = cell.row;
        PencilMode pencilMode2 = PencilMode.AUTO_SET;
        PencilMode pencilMode3 = PencilMode.AUTO_ERASE;
        if (pencilMode != pencilMode2) {
            boolean autoErase;
            boolean autoSet;
            if (pencilMode == pencilMode3) {
                autoErase = true;
            } else {
                autoErase = false;
            }
            if (pencilMode == pencilMode2) {
                autoSet = true;
            } else {
                autoSet = false;
            }
            SudokuGrid sudokuGrid = this.board;
            // clears the value and the pencil marks together
            ClearCellCommand command = new ClearCellCommand();
            command.valueCommand = new ClearValueCommand(column, row, false, autoErase, autoSet);
            command.marksCommand = new ClearPencilMarksCommand(column, row);
            sudokuGrid.pushMove(command, pushIt, false, true);
        } else if (!cell.isEmpty()) {
            boolean autoErase;
            boolean autoSet;
            if (pencilMode == pencilMode3) {
                autoErase = true;
            } else {
                autoErase = false;
            }
            if (pencilMode == pencilMode2) {
                autoSet = true;
            } else {
                autoSet = false;
            }
            SudokuGrid sudokuGrid = this.board;
            sudokuGrid.pushMove(new ClearValueCommand(column, row, false, autoErase, autoSet), pushIt, false, true);
        }
        this.updateCompletedDigits();
    }

    /**
     * Reads the Key stored as the button's tag; an untagged button yields 0, the same digit the
     * eraser action selects.
     */
    public static int getDigit(Button button) {
        Key k = (Key) button.getTag();
        return k == null ? 0 : k.value;
    }

    /**
     * Not final, so a subclass can change it; while it returns true, updateKeypad shows no color
     * button as checked.
     */
    public boolean canToggleMode() {
        return this.isColorPencilMode();
    }

    public abstract boolean isInputEnabledState();

    public abstract boolean isColorPencilMode();

    /**
     * Returns the first color button, in the map's iteration order, whose tag's color pair matches
     * the state's current colors. Returns null when no colors are set or when no button matches.
     */
    public final KeypadImageButton findSelectedImageButton() {
        ColorSelection cs = this.state.colors;
        if (cs == null) {
            return null;
        }
        Iterator it = this.keypad.colorButtons.values().iterator();
        while (it.hasNext()) {
            KeypadImageButton keypadImageButton = (KeypadImageButton) it.next();
            ColorSelection cs2 = KeypadController2.getColorPair((Key) keypadImageButton.getTag());
            if (cs2 != null && cs2.matches(cs)) {
                return keypadImageButton;
            }
        }
        return null;
    }

    public abstract boolean isMultiSelect();

    /**
     * Derives every button's flags from the state alone, so it can run after any change and in any
     * order. Only when checkCompletedDigits is true does it also rescan all 81 cells through
     * updateCompletedDigits.
     */
    public final void updateKeypad(boolean checkCompletedDigits) {
        boolean lockedPuzzle = this.state.lockedPuzzle;
        int coloringMode = this.state.coloringMode;
        int selectedDigit = this.state.selectedDigit;
        boolean selectedPencil = this.state.pencilChecked;

        boolean isInputEnabled = !this.isInputEnabledState() && !this.state.pausedGame && this.state.gameMode != 1;
        // The pencil button ignores isInputEnabledState and depends only on pause and gameMode 1.
        boolean mEnableMarks = !this.state.pausedGame && this.state.gameMode != 1;

        // Outside coloringMode 2, exactly one of the digit and pencil rows is shown, unless the
        // puzzle is locked, which shows both. Inside coloringMode 2, the color and color-pencil
        // rows follow the same rule. For example, coloringMode 2 with the pencil checked and no
        // lock shows only the color-pencil row.
        boolean digitVisible = coloringMode != 2 && (!selectedPencil || lockedPuzzle);
        boolean pencilVisible = coloringMode != 2 && (lockedPuzzle || selectedPencil);
        boolean colorVisible = coloringMode == 2 && (!selectedPencil || lockedPuzzle);
        boolean colorPencilVisible = coloringMode == 2 && (selectedPencil || lockedPuzzle);
        boolean menuVisible = coloringMode == 1;

        boolean isColorPencilMode = this.isColorPencilMode();
        boolean canToggleMode = this.canToggleMode();
        boolean isMultiSelect = this.isMultiSelect();
        BitSet selection = this.state.getSelectedDigits();

        // Digit buttons
        KeypadController2 kp = this.keypad;
        for (KeypadDigitButton keypadDigitButton : (Collection<KeypadDigitButton>) kp.digitButtons.values()) {
            keypadDigitButton.setEnabled(isInputEnabled);
            int digit = getDigit((Button) keypadDigitButton);
            // In multi-select mode the checked flag comes from the state's digit bitset, otherwise
            // from the single selected digit; a digit button then shows as checked only while the
            // pencil is off and color-pencil mode is not active.
            boolean checked = isMultiSelect ? selection.get(digit) : digit == selectedDigit;
            keypadDigitButton.setChecked(checked && !selectedPencil && !isColorPencilMode);
            keypadDigitButton.setVisibility(digitVisible ? View.VISIBLE : View.GONE);
        }

        // Pencil buttons
        for (KeypadDigitButton keypadDigitButton : (Collection<KeypadDigitButton>) kp.pencilButtons.values()) {
            keypadDigitButton.setEnabled(isInputEnabled);
            int digit = getDigit((Button) keypadDigitButton);
            // Same test as for digit buttons, but a pencil button shows as checked only while the
            // pencil is on.
            boolean checked = isMultiSelect ? selection.get(digit) : digit == selectedDigit;
            keypadDigitButton.setChecked(checked && selectedPencil && !isColorPencilMode);
            keypadDigitButton.setVisibility(pencilVisible ? View.VISIBLE : View.GONE);
        }

        // Color buttons
        ColorSelection selectedColor = this.state.colors;
        for (KeypadImageButton keypadImageButton : (Collection<KeypadImageButton>) kp.colorButtons.values()) {
            keypadImageButton.setEnabled(isInputEnabled);
            ColorSelection colorSelection = KeypadController2.getColorPair((Key) keypadImageButton.getTag());
            // A color button is checked when its tag's pair matches the current selection; a
            // missing pair on either side leaves it unchecked.
            boolean checked = !canToggleMode && selectedColor != null && colorSelection != null && colorSelection.matches(selectedColor);
            keypadImageButton.setChecked(checked);
            keypadImageButton.setVisibility(colorVisible ? View.VISIBLE : View.GONE);
        }

        // Color pencil buttons
        for (KeypadImageButton keypadImageButton : (Collection<KeypadImageButton>) kp.colorPencilButtons.values()) {
            keypadImageButton.setEnabled(isInputEnabled);
            int digit = KeypadController2.getColorIndex(keypadImageButton);
            // A negative index from getColorIndex never reads the bitset; it falls back to the
            // comparison with selectedDigit, which outside multi-select also needs the pencil to
            // be on.
            boolean checked = isMultiSelect && digit >= 0 ? selection.get(digit) : digit == selectedDigit && selectedPencil;
            keypadImageButton.setChecked(checked && !isColorPencilMode);
            keypadImageButton.setVisibility(colorPencilVisible ? View.VISIBLE : View.GONE);
        }

        // Control button shown together with the color buttons
        View toggleColorsButton = kp.getControlButton(9);
        // This control shares colorVisible, so it appears and hides together with the color row.
        toggleColorsButton.setEnabled(isInputEnabled);
        toggleColorsButton.setVisibility(colorVisible ? View.VISIBLE : View.GONE);

        // Eraser button
        KeypadImageButton deleteButton = kp.getToolButton(10);
        deleteButton.setEnabled(isInputEnabled);
        // The eraser reads as checked while the selected digit is 0, except in color-pencil mode,
        // and is shown only in coloringMode 1.
        deleteButton.setChecked(!isColorPencilMode && selectedDigit == 0);
        deleteButton.setVisibility(menuVisible ? View.VISIBLE : View.GONE);

        // Pencil button
        KeypadImageButton pencilButton = kp.getToolButton(11);
        // Uses mEnableMarks, so it stays enabled even when isInputEnabledState disables the other
        // buttons.
        pencilButton.setEnabled(mEnableMarks);
        pencilButton.setChecked(selectedPencil);
        // Any Throwable from loading the image, including OutOfMemoryError, leads to a
        // garbage-collection request and one retry. A second failure is swallowed, so the refresh
        // still reaches the completed-digit step.
        try {
            if (coloringMode == 2) {
                pencilButton.setImageResource(DrawableIds.color_pencil);
            } else {
                pencilButton.setImageResource(DrawableIds.pencil);
            }
        } catch (Throwable th) {
            System.gc();
            try {
                if (coloringMode == 2) {
                    pencilButton.setImageResource(DrawableIds.color_pencil);
                } else {
                    pencilButton.setImageResource(DrawableIds.pencil);
                }
            } catch (Throwable ignored) {
            }
        }

        if (checkCompletedDigits) {
            this.updateCompletedDigits();
        }
    }

    /**
     * Applies the current keypad choice to the selected cell. The coloring path runs only when
     * gameMode is not 3 and coloringMode is 2; every other case takes the digit path. editableGrid
     * doubles as the pushIt flag, so in gameMode 3 every move is pushed with pushIt false.
     */
    public final void applySelection() {
        boolean editableGrid = this.state.gameMode != 3;
        boolean coloringMode = editableGrid && this.state.coloringMode == 2;
        Position selectedCell = this.state.selectedPosition;
        PencilMode pencilMode = this.state.pencilMode;
        boolean selectedPencil = this.state.pencilChecked;
        boolean showSameDigits = this.state.showSameDigits;

        // Without a selected position, or when the grid returns no cell for it, nothing happens.
        Cell cell = selectedCell == null ? null : this.board.getCell(selectedCell.column, selectedCell.row);
        if (cell == null) {
            return;
        }

        if (coloringMode) {
            KeypadImageButton colorButton = this.findSelectedImageButton();
            if (colorButton == null) {
                // With no color button matching the selected colors, nothing is applied.
                return;
            }
            Key tag = (Key) colorButton.getTag();
            // The color7 button pushes a CellMarkCommand built from the position alone instead of
            // applying a color.
            if (tag.equals(Key.color7)) {
                this.board.pushMove(new CellMarkCommand(cell.column, cell.row), editableGrid, true, true);
            } else {
                this.applyColor(cell, selectedPencil, editableGrid);
            }
        } else {
            // Given cells are left untouched except in gameMode 3; a selected digit of 0 clears
            // the cell instead of placing a digit.
            if (!cell.given || this.state.gameMode == 3) {
                if (this.state.selectedDigit == 0) {
                    this.setCellValue(cell, editableGrid, pencilMode);
                } else {
                    this.applyDigit(cell, selectedPencil, editableGrid, pencilMode, showSameDigits);
                }
            }
        }
    }

    /**
     * Places, toggles or pencils the selected digit and recounts finished digits after each push.
     * Digits outside 1 to 9 are ignored for values, but the pencil branch pushes whatever digit is
     * selected.
     */
    public void applyDigit(Cell targetCell, boolean usePencilMark, boolean pushIt, PencilMode pencilMode, boolean showSameDigits) {
        int column = targetCell.column;
        int row = targetCell.row;
        int selectedDigit = this.state.selectedDigit;

        PencilMode autoErase = PencilMode.AUTO_ERASE;
        PencilMode autoSet = PencilMode.AUTO_SET;

        if (usePencilMark) {
            // Decides from the state's pencil mode, not from the pencilMode argument; under
            // AUTO_SET no pencil mark is pushed.
            if (this.state.pencilMode != autoSet) {
                this.board.pushMove(new CellMarkCommand(column, row, selectedDigit), pushIt, false, true);
                this.updateCompletedDigits();
            }
        } else if (selectedDigit >= 1 && selectedDigit <= 9) {
            // Selecting the digit a cell already holds toggles it off: a cell with 4 and selected
            // digit 4 gets a ClearValueCommand.
            if (targetCell.value == selectedDigit) {
                boolean isAutoErase = pencilMode == autoErase;
                boolean isAutoSet = pencilMode == autoSet;
                this.board.pushMove(new ClearValueCommand(column, row, false, isAutoErase, isAutoSet), pushIt, false, true);
                this.updateCompletedDigits();
            } else if (targetCell.isEmpty() || !showSameDigits) {
                // The editing flag passed to MarkCommand is true only in gameMode 3.
                boolean editingPuzzle = this.state.gameMode == 3;
                boolean isAutoErase = pencilMode == autoErase;
                boolean isAutoSet = pencilMode == autoSet;
                this.board.pushMove(new MarkCommand(column, row, selectedDigit, editingPuzzle, false, isAutoErase, isAutoSet), pushIt, false, true);
                this.updateCompletedDigits();
            }
        }
    }

    /**
     * Pushes a color command for the selected digit or cell, then swaps the active color of the
     * pair. Returns at once when no colors are selected.
     */
    public void applyColor(Cell targetCell, boolean usePencilMark, boolean pushIt) {
        ColorSelection colorSelection = this.state.colors;
        if (colorSelection == null) {
            return;
        }
        int column = targetCell.column;
        int row = targetCell.row;
        int selectedDigit = this.state.selectedDigit;

        if (usePencilMark) {
            boolean hasColorPencil = false;
            // The note bit is read while holding the cell's lock, so the read is serialized with
            // any other code that locks the same cell. Digits outside 1 to 9 leave hasColorPencil
            // false, and no command is pushed.
            synchronized (targetCell) {
                if (selectedDigit >= 1 && selectedDigit <= 9) {
                    hasColorPencil = targetCell.notes.get(selectedDigit);
                }
            }
            if (hasColorPencil) {
                this.board.pushMove(new SetColorCommand(column, row, selectedDigit, colorSelection.getSelectedColor()), pushIt, true, true);
                // abs(x - 3) swaps 1 and 2 (abs(1 - 3) = 2, abs(2 - 3) = 1), so the next tap uses
                // the other color of the pair.
                colorSelection.selectedColor = Math.abs(colorSelection.selectedColor - 3);
            }
        }

        if (!usePencilMark) {
            this.board.pushMove(new ClearColorCommand(column, row, colorSelection.getSelectedColor()), pushIt, true, true);
            colorSelection.selectedColor = Math.abs(colorSelection.selectedColor - 3);
        }

        // The changed selection is sent back to the model only when the pair holds two different
        // colors.
        if (!colorSelection.firstColor.equals(colorSelection.secondColor)) {
            this.inputHandler.setColors(colorSelection);
        }
    }

    @Override
    public void onDigitSelected(int digitType, KeypadDigitButton digitButton) {
        if (this.state.lockedPuzzle) {
            // On a locked puzzle both rows are visible, so a press from digit type 2 checks the
            // pencil and any other type unchecks it before the digit is selected.
            this.inputHandler.setPencilChecked(digitType == 2);
        }
        this.inputHandler.setSelectedDigit(getDigit((Button) digitButton));
    }

    @Override
    public void onImageButtonSelected(int imageButton, KeypadImageButton keypadImageButton) {
        // The button id is mapped to an action number by Bits.ordinalOf; actions 8, 9 and 10 are
        // handled here, and 14 and 15 in the nested switch, while all others are ignored.
        int action = Bits.ordinalOf(imageButton);
        switch (action) {
            case 8:
                boolean pushIt = this.state.gameMode != 3;
                // The ClearCommand is pushed with pushIt false in gameMode 3, matching
                // applySelection.
                this.board.pushMove(new ClearCommand(1), pushIt, true, true);
                return;
            case 9:
                this.inputHandler.setSelectedDigit(0);
                return;
            case 10:
                this.inputHandler.setPencilChecked(!this.state.pencilChecked);
                return;
            default:
                {
                    switch (action) {
                        case 14:
                            if (this.state.lockedPuzzle) {
                                this.inputHandler.setPencilChecked(false);
                            }
                            // A color button selects its tag's color pair; on a locked puzzle, the
                            // pencil is unchecked first.
                            this.inputHandler.setColors(KeypadController2.getColorPair((Key) keypadImageButton.getTag()));
                            return;
                        case 15:
                            if (this.state.lockedPuzzle) {
                                this.inputHandler.setPencilChecked(true);
                            }
                            // A color-pencil button selects its color index as the digit; on a
                            // locked puzzle, the pencil is checked first.
                            this.inputHandler.setSelectedDigit(KeypadController2.getColorIndex(keypadImageButton));
                            return;
                        default:
                            return;
                    }
                }
        }
    }

    @Override
    public final void onMenuLongClick() {
    }

    @Override
    public final void onColoringModeChanged() {
        this.updateKeypad(false);
    }

    @Override
    public final void onColorChanged(ColorSelection colorSelection) {
        if (colorSelection == null | this.state.gameMode == 3) {
            // Returns early for a null selection or in gameMode 3.
            return;
        }
        KeypadImageButton selectedButton = this.findSelectedImageButton();
        Key tag = (Key) selectedButton.getTag();
        KeypadController2 kp = this.keypad;
        ColorSelection selectedPair = KeypadController2.getColorPair(tag);
        // The selected color button is redrawn only when it is not color7 and its pair holds two
        // distinct colors.
        if (tag != Key.color7 && selectedPair != null && !selectedPair.firstColor.equals(selectedPair.secondColor)) {
            // These buttons must carry a ColorCellDrawable. The bounds are recomputed before
            // invalidating so the redraw uses the new selection.
            ColorCellDrawable hd = (ColorCellDrawable) selectedButton.getDrawable();
            hd.selection = colorSelection;
            hd.render(hd.getBounds());
            hd.invalidateSelf();
        }
        // Every color-pencil button takes the new selection, whichever one is currently checked.
        for (KeypadImageButton btn : (Collection<KeypadImageButton>) kp.colorPencilButtons.values()) {
            ColorCellDrawable hd = (ColorCellDrawable) btn.getDrawable();
            hd.selection = colorSelection;
            hd.render(hd.getBounds());
            hd.invalidateSelf();
        }
        // The final refresh skips the digit recount, since colors do not change cell values.
        this.updateKeypad(false);
    }

    @Override
    public final void onSelectedDigitChanged() {
        this.updateKeypad(false);
    }

    @Override
    public final void onSelectedDigitsChanged() {
        this.updateKeypad(false);
    }

    @Override
    public void onGameModeChanged() {
        this.updateKeypad(true);
    }

    @Override
    public void onHintModeChanged(boolean hintMode) {
        this.updateKeypad(true);
    }

    @Override
    public final void onSettingsChanged() {
        this.updateKeypad(false);
    }

    @Override
    public final void onPencilCheckedChanged() {
        this.updateKeypad(false);
    }

    @Override
    public final void onFocusChanged() {
        this.updateKeypad(false);
    }

    @Override
    public void onSelectionCleared() {
        this.updateKeypad(true);
    }
}
