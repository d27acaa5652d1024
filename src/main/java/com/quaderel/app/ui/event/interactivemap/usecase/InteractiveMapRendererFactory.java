package com.quaderel.app.ui.event.interactivemap.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, this produces a SetFigureSelectionFromTapUseCase, built from a
 * SchedulersFacade just as InteractiveMapHelperFactory builds its helper.
 */
public final class InteractiveMapRendererFactory implements Factory<SetFigureSelectionFromTapUseCase> {

    public static InteractiveMapRendererFactory create(Provider<SchedulersFacade> useCaseProvider) {
        return new InteractiveMapRendererFactory(useCaseProvider);
    }

    private final Provider<SchedulersFacade> useCaseProvider;

    public InteractiveMapRendererFactory(Provider<SchedulersFacade> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public SetFigureSelectionFromTapUseCase get() {
        return createRenderer();
    }

    /**
     * Builds a new use case on each call.
     */
    public SetFigureSelectionFromTapUseCase createRenderer() {
        return new SetFigureSelectionFromTapUseCase(useCaseProvider.get());
    }

}
