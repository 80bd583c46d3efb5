package com.cynoza;

/**
 * Declares no methods; it only gives implementers a shared type.
 */
public interface CompatCallback {
}
