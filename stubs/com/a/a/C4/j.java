package com.a.a.C4;

import com.app.core.common.GeneralUtils;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

// Scrambled name of Koin's Koin (io.insert-koin:koin-core-jvm): l_2 scope registry (Q8.a), m_2 logger (K.p), n instance registry (a j whose n is the instance map); A and start hand on to the real one.
public class j {
    public Object l_2;
    public Object m_2;
    public Object n;
    // header map of the same shrunk name's other role, an HTTP request (CompositeHandler's settings branch)
    public Object m;
    public final KoinApplication app;

    public j(KoinApplication app) {
        this.app = app;
        this.l_2 = new com.a.a.Q8.a(app.getKoin().getScopeRegistry());
        // Koin starts with a logger that drops everything.
        this.m_2 = new com.a.a.C8.KoinLogger(com.a.a.L8.a.NONE);
        this.n = new j(app.getKoin().getInstanceRegistry().getInstances());
    }

    j(Map instances) {
        this.app = null;
        this.n = instances;
    }

    /**
     * loadModules: the modules and those they include, each once, go to the real container.
     */
    public final void A(List modules, boolean allowOverride, boolean createEagerInstances) {
        LinkedHashSet flattened = new LinkedHashSet();
        GeneralUtils.addAllRecursive(modules, flattened);
        List<Module> realModules = new ArrayList<>();
        for (Object item : flattened) {
            com.a.a.M8.a module = (com.a.a.M8.a) item;
            for (Object factory : module.c) {
                module.m.prepareForCreationAtStart(((com.a.a.K8.b) factory).r);
            }
            realModules.add(module.m);
        }
        useLogger();
        this.app.getKoin().loadModules(realModules, allowOverride, createEagerInstances);
    }

    /**
     * createEagerInstances.
     */
    public final void start() {
        useLogger();
        this.app.createEagerInstances();
    }

    private void useLogger() {
        com.a.a.K.p logger = (com.a.a.K.p) this.m_2;
        logger.setLevel(Level.values()[logger.l.ordinal()]);
        this.app.getKoin().setupLogger((Logger) logger);
    }
}
