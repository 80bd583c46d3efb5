package com.app.core.selection;

/**
 * What the connect screen shows: no provider, sign-in running, signed in, or a failure.
 */
public interface ProviderSelectionState {
}
