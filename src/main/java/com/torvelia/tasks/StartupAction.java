/*
 * Startup step contract extending TaskProvider with a run method that receives a context and an
 * activity and may throw IOException.
 */
package com.torvelia.tasks;

import com.a.a.tasks.TaskProvider;
import com.onegravity.sudoku.util.ActivityContext;

import java.io.IOException;

public interface StartupAction extends TaskProvider {
    void run(ActivityContext context, Object activity) throws IOException;
}
