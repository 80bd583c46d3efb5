package com.app.core.selection;

/**
 * The provider is signed in.
 */
public final class ProviderSelected implements ProviderSelectionState {
}
