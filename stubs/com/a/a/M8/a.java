package com.a.a.M8;

import org.koin.core.module.Module;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

// Scrambled name of Koin's Module (io.insert-koin:koin-core-jvm): a createdAtStart, b id, c eager instances, f included modules; m is the real module that C4.j loads.
public final class a {
    public final boolean a;
    public final String b;
    public final HashSet c = new HashSet();
    public final List f = new ArrayList();
    public final Module m;

    public a(boolean createdAtStart) {
        this.a = createdAtStart;
        this.m = new Module(createdAtStart);
        this.b = this.m.getId();
    }
}
