package com.app.core.selection;

/**
 * The states without data: back to the setup screen, and sign-in running.
 */
public enum ProviderSelectionStates implements ProviderSelectionState {
    NO_PROVIDER,
    LOADING
}
