/*
 * Exposes a ManagerContext through one getTask method for implementers to supply.
 */
package com.a.a.tasks;

import com.app.core.util.ManagerContext;

public interface TaskProvider {
    ManagerContext getTask();
}
