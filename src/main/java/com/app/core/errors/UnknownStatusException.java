package com.app.core.errors;

/**
 * Thrown when a status or type value has no known case.
 */
public class UnknownStatusException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
