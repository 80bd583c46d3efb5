package com.onegravity.sudoku.startup;

import android.os.Bundle;

import com.app.graph.DependencyGraph;
import com.app.core.common.GeneralUtils;
import com.di.modules.Logger2;
import com.di.modules.ModuleConfigurator;
import com.onegravity.sudoku.util.BaseActivityKt;

public final class MainActivity extends BaseActivityKt {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The startup graph is built once per activity instance. With no onNewIntent override, only
     * onCreate starts a context.
     */
    public final DependencyGraph startupGraph = GeneralUtils.buildRequired(null, new ModuleConfigurator(25));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2 logger2 = (Logger2) this.errorLogger.getValue();
        DependencyGraph graph = this.startupGraph;
        // the context registers itself as a lifecycle observer of this activity
        new StartupContext(graph, this, logger2);
    }

}
