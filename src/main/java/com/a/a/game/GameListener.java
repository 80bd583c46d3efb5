/*
 * Defines every notification GameModel sends, each as an empty method, so a subclass overrides
 * only the events it cares about. Most hooks carry no data, so a listener that needs the new value
 * must fetch it itself. Tapped position, colors, hint mode, digit, view, hint and error mode are
 * passed in. onCandidatesChanged and onPencilMarksToggled fall back to onUndoChanged, so a
 * listener that redraws on undo also redraws on those.
 */
package com.a.a.game;

import android.view.View;

import com.app.sudoku.step.AbstractStep;

public abstract class GameListener {
    public void onBoardReset() {
    }

    public void onSelectedChanged() {
    }

    public void onTappedChanged(Position tappedPosition) {
    }

    public void onColoringModeChanged() {
    }

    public void onColorChanged(ColorSelection colors) {
    }

    public void onSelectedDigitChanged() {
    }

    public void onSelectedDigitsChanged() {
    }

    public void onGameModeChanged() {
    }

    public void onHintModeChanged(boolean hintModeOn) {
    }

    public void onInputMethodChanged() {
    }

    public void onDigitEntered(int digit) {
    }

    public void onBoardViewChanged(View view) {
    }

    public void onPaused() {
    }

    public void onSettingsChanged() {
    }

    public void onPencilCheckedChanged() {
    }

    public void onResumed() {
    }

    public void onFocusChanged() {
    }

    public void onHintChanged(int hintType, AbstractStep hint) {
    }

    public void onUndoChanged() {
    }

    public void onErrorModeChanged(ValidationMode errorModeOn) {
    }

    public void onSelectionCleared() {
    }

    /**
     * Pencil marks were computed or cleared, or shown or hidden: by default a change of the board
     * like an undo.
     */
    public void onCandidatesChanged() {
        onUndoChanged();
    }

    public void onPencilMarksToggled() {
        onUndoChanged();
    }
}
