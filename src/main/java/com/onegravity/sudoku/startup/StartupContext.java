package com.onegravity.sudoku.startup;

import com.app.graph.DependencyGraph;
import com.app.core.common.GeneralUtils;
import kotlin.Unit;
import com.di.modules.Logger2;
import com.torvelia.tasks.StartupAction;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.io.IOException;

public final class StartupContext extends ActivityContext<GeneralUtils, StartupContext, BaseActivityKt, Unit> {

    public final BaseActivityKt activity;

    public StartupContext(DependencyGraph graph, BaseActivityKt activity, Logger2 logger) {
        super(activity, logger, graph);
        this.activity = activity;
    }

    /**
     * Runs the action against this context and the activity it was created for. Any IOException
     * from the action propagates to the caller.
     */
    @Override
    public final void accept(StartupAction state) throws IOException {
        state.run(this, this.activity);
    }
}
