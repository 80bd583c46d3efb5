package com.app.core.base;

import com.app.core.viewmodel.CloudSyncActions;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.app.locator.ServiceLocator;

import kotlin.jvm.functions.Function0;

/**
 * Resolves a screen's view model from the container on first use: kind 8 the setup screen's
 * CloudSyncViewModel, any other kind the connect screen's CloudSyncActions.
 */
public final class ViewModelInitializer implements Function0<Object> {
    public final Object screen;
    public final int kind;

    public ViewModelInitializer(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ServiceLocator.get(kind == 8 ? CloudSyncViewModel.class : CloudSyncActions.class);
    }
}
