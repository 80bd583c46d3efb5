/*
 * Four upgrade levels declared from None up to Gold, with ordinals 0 through 3.
 */
package com.app.dialogs;

public enum UpgradeTier {
    None,
    Bronze,
    Silver,
    Gold
}
