/*
 * Three plain font style constants with no data or behaviour attached.
 */
package com.a.a.settings;

public enum  FontStyle2 {
    REGULAR,
    BOLD,
    ITALIC
}
