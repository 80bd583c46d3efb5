package com.app.webkit;

/**
 * Has no members. Implementing it adds no methods.
 */
public interface ProviderMarker {}
