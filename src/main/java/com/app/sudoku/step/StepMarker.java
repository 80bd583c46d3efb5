package com.app.sudoku.step;

/**
 * Marker interface.
 */
public interface StepMarker {
}
