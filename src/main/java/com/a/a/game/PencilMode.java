/*
 * Lists three pencil-mark modes; GameState uses MANUAL when advanced mode is off.
 */
package com.a.a.game;

public enum PencilMode {
    MANUAL,
    AUTO_ERASE,
    AUTO_SET;
}
