// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.api;

public class StatusException extends RuntimeException {
    public com.app.core.api.StatusException status;
    public int statusCode;
}
