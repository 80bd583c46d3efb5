/*
 * Lists three validation modes; GameState forces DISABLED when advanced mode is off.
 */
package com.a.a.game;

public enum ValidationMode {
    DISABLED,
    ILLOGICAL,
    INCORRECT;
}
