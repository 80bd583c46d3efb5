/*
 * Builds three module objects once, when the class is loaded: each is created with a(false) and
 * then filled by a ModuleConfigurator given its own integer. DefinitionLambda reads gameModule
 * when startup loads modules.
 */
package com.di.modules;

import com.a.a.M8.a;

public abstract class AppModules {
    public static final a coreModule;
    public static final a uiModule;
    public static final a gameModule;

    static {
        ModuleConfigurator moduleConfigurator3 = new ModuleConfigurator(8);
        a module2 = new a(false);
        moduleConfigurator3.j(module2);
        coreModule = module2;
        ModuleConfigurator moduleConfigurator4 = new ModuleConfigurator(12);
        a module3 = new a(false);
        moduleConfigurator4.j(module3);
        uiModule = module3;
        ModuleConfigurator moduleConfigurator5 = new ModuleConfigurator(13);
        a module4 = new a(false);
        moduleConfigurator5.j(module4);
        gameModule = module4;
    }
}
