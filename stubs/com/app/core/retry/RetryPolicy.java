// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.retry;

public class RetryPolicy {
    public RetryPolicy(Object a0, Object a1) {
    }
}
