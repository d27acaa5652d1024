/*
 * Builds SetFigureSelectionFromTapUseCase objects for Dagger. get() delegates to createRenderer,
 * which asks the stored scheduler facade provider and passes the result to the use case's
 * constructor.
 */
package com.quaderel.app.ui.event.interactivemap.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveMapRendererFactory implements Factory<SetFigureSelectionFromTapUseCase> {

    public static InteractiveMapRendererFactory create(Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new InteractiveMapRendererFactory(schedulersFacadeProvider);
    }

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public InteractiveMapRendererFactory(Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public SetFigureSelectionFromTapUseCase get() {
        return createRenderer();
    }

    public SetFigureSelectionFromTapUseCase createRenderer() {
        // A new use case comes back on every call; only the facade may be shared, depending on the
        // provider.
        return new SetFigureSelectionFromTapUseCase(schedulersFacadeProvider.get());
    }

}
