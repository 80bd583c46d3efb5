// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class ExecutorHolder {
    public java.util.concurrent.Executor executor;
}
