/*
 * Wraps one GameState and broadcasts changes to registered GameListeners: each setter writes a
 * state field, then calls the matching hook on every listener in registration order. The coloring
 * mode, game mode, hint mode, input method, pencil and pause setters compare with the current
 * value first and stay silent when nothing changes. setSelectedDigit, setSelectedDigits and
 * setHint notify on every call, and the position setters notify for any non-null input. saveState
 * writes the state into an Android Bundle using the key layout that GameState's Bundle constructor
 * reads back.
 */
package com.a.a.game;

import android.os.Bundle;

import com.app.game.keypad.InputMode;
import com.app.sudoku.step.AbstractStep;
import com.a.a.sudoku.Cell;
import com.app.sudoku.util.AppUtils;

import java.util.BitSet;
import java.util.Vector;

public final class GameModel {
    /**
     * Dispatch loops iterate this Vector with its fail-fast iterator and no lock, so a hook must
     * not add listeners while it runs. transient keeps it out of serialization.
     */
    public final transient Vector<GameListener> listeners = new Vector<>();

    /**
     * The one state object the model mutates in place; readers of model.state see every change.
     */
    public final GameState state;

    /**
     * Starts a fresh game; GameState's int constructor sets defaults and raises the pause overlay.
     */
    public GameModel(int defaultGameMode, boolean lockedPuzzle) {
        this.state = new GameState(defaultGameMode, lockedPuzzle);
    }

    /**
     * Restores a game from a Bundle previously filled by saveState.
     */
    public GameModel(Bundle bundle, boolean lockedPuzzle) {
        this.state = new GameState(bundle, lockedPuzzle);
    }

    public final void addListener(GameListener listener) {
        listeners.add(listener);
    }

    /**
     * Ignores null. Otherwise copies column and row into the existing Position, so anyone holding
     * that object sees the update; a new one is created only when none exists yet.
     */
    public final void setSelectedPosition(Cell position) {
        if (position == null) {
            return;
        }

        Position selectedPosition = this.state.selectedPosition;

        if (selectedPosition == null) {
            selectedPosition = new Position(position);
        } else {
            selectedPosition.column = position.column;
            selectedPosition.row = position.row;
        }

        this.state.selectedPosition = selectedPosition;

        for (GameListener listener : this.listeners) {
            listener.onSelectedChanged();
        }
    }

    /**
     * Same object reuse as setSelectedPosition, but the hook receives the updated Position itself.
     */
    public final void setTappedPosition(Cell position) {

        if (position == null) {
            return;
        }

        Position tappedPosition = this.state.tappedPosition;

        if (tappedPosition == null) {
            tappedPosition = new Position(position);
        } else {
            tappedPosition.column = position.column;
            tappedPosition.row = position.row;
        }

        this.state.tappedPosition = tappedPosition;

        for (GameListener listener : this.listeners) {
            listener.onTappedChanged(tappedPosition);
        }
    }

    /**
     * saveState only accepts 1, 2 and 3 here; storing any other value makes the next save throw.
     */
    public final void setColoringMode(int coloringMode) {
        if (coloringMode != this.state.coloringMode) {
            this.state.coloringMode = coloringMode;

            for (GameListener listener : this.listeners) {
                listener.onColoringModeChanged();
            }
        }
    }

    /**
     * With (COLOR1, NOCOLOR, selected 1) stored and (COLOR1, NOCOLOR, selected 2) passed in, the
     * pairs match and the active colors differ, so nothing happens. With the default (COLOR1,
     * COLOR1) pair, switching the selection gives COLOR1 both times, so the new object is stored.
     * A null argument fails matches and is stored and broadcast as is. The stored colors must be
     * non-null.
     */
    public final void setColors(ColorSelection colors) {
        ColorSelection prevState = this.state.colors;

        // Skipped only when the colors match but the selected one differs
        if (!prevState.matches(colors) || prevState.getSelectedColor().equals(colors.getSelectedColor())) {
            this.state.colors = colors;

            for (GameListener listener : this.listeners) {
                listener.onColorChanged(colors);
            }
        }
    }

    /**
     * Notifies even when the digit is unchanged.
     */
    public final void setSelectedDigit(int digit) {
        this.state.selectedDigit = digit;

        for (GameListener listener : this.listeners) {
            listener.onSelectedDigitChanged();
        }
    }

    /**
     * Keeps the caller's BitSet itself, not a copy, so later edits by the caller reach the state;
     * GameState.getSelectedDigits hands out clones.
     */
    public final void setSelectedDigits(BitSet digits) {
        this.state.selectedDigits = digits;

        for (GameListener listener : this.listeners) {
            listener.onSelectedDigitsChanged();
        }
    }

    public final void setGameMode(int gameMode) {
        if (gameMode != this.state.gameMode) {
            this.state.gameMode = gameMode;

            for (GameListener listener : this.listeners) {
                listener.onGameModeChanged();
            }
        }
    }

    public final void setHintModeOn(boolean hintOn) {
        if (hintOn != this.state.hintModeOn) {
            this.state.hintModeOn = hintOn;

            for (GameListener listener : this.listeners) {
                listener.onHintModeChanged(hintOn);
            }
        }
    }

    /**
     * Compares by enum name rather than by reference.
     */
    public final void setInputMethod(InputMode inputMethod) {
        if (!inputMethod.name().equals(this.state.inputMethod.name())) {
            this.state.inputMethod = inputMethod;

            for (GameListener listener : this.listeners) {
                listener.onInputMethodChanged();
            }
        }
    }

    /**
     * Changes no state; only broadcasts the digit.
     */
    public final void enterDigit(int digit) {
        for (GameListener listener : this.listeners) {
            listener.onDigitEntered(digit);
        }
    }

    /**
     * pause and resume touch only pauseOverlay, never pausedGame, and repeated calls in the same
     * direction notify once.
     */
    public final void pause() {
        if (!this.state.pauseOverlay) {
            this.state.pauseOverlay = true;

            for (GameListener listener : this.listeners) {
                listener.onPaused();
            }

        }
    }

    public final void setPencilChecked(boolean pencilMode) {
        if (pencilMode != this.state.pencilChecked) {
            this.state.pencilChecked = pencilMode;

            for (GameListener listener : this.listeners) {
                listener.onPencilCheckedChanged();
            }
        }
    }

    public final void resume() {
        if (this.state.pauseOverlay) {
            this.state.pauseOverlay = false;

            for (GameListener listener : this.listeners) {
                listener.onResumed();
            }

        }
    }

    /**
     * hintType, gameMode and coloringMode are stored as names, for example gameMode 2 becomes
     * "PLAY", and parsed back when the state is restored. Nullable objects get a key only when
     * set, and the serialized ones pass through AppUtils.serialize, whose result the reader casts
     * back to byte[].
     */
    public final void saveState(Bundle bundle) {
        GameState state = this.state;

        // Evaluates to "GameState_", the same prefix the GameState constructor builds, so writer
        // and reader agree on keys.
        String prefix = state.getClass().getSimpleName() + "_";

        bundle.putBoolean(StringUtils.concat(prefix, "isPausedGame"), state.pausedGame);
        bundle.putBoolean(prefix + "isHintMode", state.hintModeOn);

        // A hintType of 0 writes no key. Values outside 1 to 3 reach throw null, which throws
        // NullPointerException and stops the save.
        if (state.hintType != 0) {
            String hintTypeKey = StringUtils.concat(prefix, "hintType");
            int hintType = state.hintType;
            String value;

            switch (hintType) {
                case 1:
                    value = "SMALL_CLUE";
                    break;
                case 2:
                    value = "BIG_CLUE";
                    break;
                case 3:
                    value = "HINT";
                    break;
                default:
                    throw null;
            }

            bundle.putString(hintTypeKey, value);
        }

        if (state.hint != null) {
            bundle.putSerializable(StringUtils.concat(prefix, "hint"), AppUtils.serialize(state.hint));
        }

        if (state.hintGrid != null) {
            bundle.putSerializable(StringUtils.concat(prefix, "hintGrid"), AppUtils.serialize(state.hintGrid));
        }

        if (state.solvedHintGrid != null) {
            bundle.putSerializable(StringUtils.concat(prefix, "solvedHintGrid"), AppUtils.serialize(state.solvedHintGrid));
        }

        String value;

        String key = StringUtils.concat(prefix, "gameMode");

        // gameMode must be 1, 2 or 3; any other value throws here, before later keys are written.
        switch (state.gameMode) {
            case 1:
                value = "READ";
                break;
            case 2:
                value = "PLAY";
                break;
            case 3:
                value = "EDIT";
                break;
            default:
                throw null;
        }

        bundle.putString(key, value);
        // Stored by enum name so InputMode.valueOf can rebuild it.
        bundle.putString(prefix + "inputMethod", state.inputMethod.name());

        key = prefix + "coloringMode";
        switch (state.coloringMode) {
            case 1:
                value = "OFF";
                break;
            case 2:
                value = "COLORS";
                break;
            case 3:
                value = "DIGITS";
                break;
            default:
                throw null;
        }

        bundle.putString(key, value);
        ColorSelection colors = state.colors;

        // Color keys use the "ColorSelection_" prefix rather than the GameState one, and the
        // reader uses the same prefix.
        if (colors != null) {
            String colorPrefix = colors.getClass().getSimpleName() + "_";

            // Both colors must be non-null here, because name() is called on them.
            bundle.putString(StringUtils.concat(colorPrefix, "color1"), colors.firstColor.name());
            bundle.putString(colorPrefix + "color2", colors.secondColor.name());
            bundle.putInt(colorPrefix + "selectedColor", colors.selectedColor);
        }
        bundle.putInt(StringUtils.concat(prefix, "selectedDigit"), state.selectedDigit);

        if (state.selectedDigits != null) {
            bundle.putSerializable(StringUtils.concat(prefix, "selectedDigits"), AppUtils.serialize(state.selectedDigits));
        }

        bundle.putBoolean(StringUtils.concat(prefix, "isPencilChecked"), state.pencilChecked);
        bundle.putBoolean(prefix + "showPencilMarks", state.showPencilMarks);

        // Position.saveToBundle writes Position_tapped_x and _y, and Position_selected_x and _y.
        Position tappedPosition = state.tappedPosition;
        if (tappedPosition != null) {
            tappedPosition.saveToBundle(bundle, "tapped");
        }

        Position selectedCell = state.selectedPosition;
        if (selectedCell != null) {
            selectedCell.saveToBundle(bundle, "selected");
        }

    }

    /**
     * Stores both fields and notifies even when unchanged; hintType must stay 0 to 3 for saveState
     * to succeed.
     */
    public final void setHint(int hintType, AbstractStep hint) {
        this.state.hint = hint;
        this.state.hintType = hintType;

        for (GameListener listener : this.listeners) {
            listener.onHintChanged(hintType, hint);
        }
    }

    /**
     * Tells listeners that an undo or redo changed the board.
     */
    public final void refresh() {
        for (GameListener listener : this.listeners) {
            listener.onUndoChanged();
        }
    }

    /**
     * Changes no state; only tells listeners the board was reset.
     */
    public final void reset() {
        for (GameListener listener : this.listeners) {
            listener.onBoardReset();
        }
    }

}
