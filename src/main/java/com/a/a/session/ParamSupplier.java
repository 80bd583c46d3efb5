/*
 * Supplies a new AsyncHelper on each get, built from both shared ad executors and the parameter
 * set current at that moment.
 */
package com.a.a.session;

public final class ParamSupplier implements ViewSupplier {
    public final ValueProvider source;

    public ParamSupplier(ParamProvider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        TaskExecutor executor = AdExecutors.secondary;
        // Both executors are null-checked before the parameter set is read, so a missing executor
        // fails before the provider is touched.
        TaskUtils.checkNotNull(executor);
        TaskExecutor executor2 = AdExecutors.primary;
        TaskUtils.checkNotNull(executor2);
        ParamSet params = ((ParamProvider) this.source).get();
        return new AsyncHelper(executor, executor2, params, 19, false);
    }
}
