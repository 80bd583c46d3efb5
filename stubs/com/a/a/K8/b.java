package com.a.a.K8;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

// Scrambled name of Koin's SingleInstanceFactory (io.insert-koin:koin-core-jvm): a is the definition, r the real factory, whose definition calls a.c with the scope and parameters under their scrambled names.
public final class b {
    public final com.a.a.I8.b a;
    public final SingleInstanceFactory r;

    public b(final com.a.a.I8.b definition) {
        this.a = definition;
        Function2<Scope, ParametersHolder, Object> create = (scope, parameters) -> {
            com.a.a.O8.a values = new com.a.a.O8.a();
            values.a.addAll(parameters.getValues());
            return definition.c.i(new com.a.a.R8.a(scope), values);
        };
        this.r = new SingleInstanceFactory(new BeanDefinition(definition.a.a, definition.b, null, create, Kind.Singleton, definition.d));
    }
}
