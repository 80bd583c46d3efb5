package com.app.core.util;

/**
 * What TaskProvider.getTask hands out. In the container role the payload is the started
 * container's scope registry (a com.app.core.injection.KoinContext).
 */
public class ManagerContext {
    public Object payload;

    public ManagerContext(Object payload) {
        this.payload = payload;
    }
}
