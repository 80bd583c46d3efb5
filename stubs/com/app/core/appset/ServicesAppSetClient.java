// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.appset;

public class ServicesAppSetClient {
    public ServicesAppSetClient(Object a0, Object a1) {
    }
    public <R> R fetchAppSetIdInfo() { return null; }
}
