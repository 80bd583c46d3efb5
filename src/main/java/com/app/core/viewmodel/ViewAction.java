package com.app.core.viewmodel;

/**
 * What the user did on the connect screen: left it, or started the sign-in.
 */
public enum ViewAction {
    NAVIGATE,
    PROVIDER_SWITCHED
}
