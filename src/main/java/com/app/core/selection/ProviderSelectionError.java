package com.app.core.selection;

/**
 * The sign-in failed, with the message to show.
 */
public final class ProviderSelectionError implements ProviderSelectionState {
    public final String message;

    public ProviderSelectionError(String message) {
        this.message = message;
    }
}
