package com.onegravity.sudoku.startup;

import android.content.Intent;
import android.os.Bundle;

import com.app.graph.DependencyGraph;
import com.app.core.common.GeneralUtils;
import com.di.modules.Logger2;
import com.di.modules.ModuleConfigurator;
import com.onegravity.sudoku.util.BaseActivityKt;

public final class ImportActivity extends BaseActivityKt {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The startup graph is built once per activity instance, at construction.
     */
    public final DependencyGraph startupGraph = GeneralUtils.buildRequired(null, new ModuleConfigurator(20));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2 logger2 = (Logger2) this.errorLogger.getValue();
        DependencyGraph graph = this.startupGraph;
        // the context registers itself as a lifecycle observer of this activity
        new StartupContext(graph, this, logger2);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger2 logger2 = (Logger2) this.errorLogger.getValue();
        DependencyGraph graph = this.startupGraph;
        // Every new intent creates another context registered with this activity's lifecycle.
        // Earlier contexts are not removed here.
        new StartupContext(graph, this, logger2);
    }

}
