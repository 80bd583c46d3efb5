package com.app.lib.container;

// Project name of Koin's KoinApplication (io.insert-koin:koin-core-jvm), as com.a.a.F8.a: container is its Koin.
public final class ContainerApplication extends com.a.a.F8.a {
    public final com.a.a.C4.j container = this.a;
}
