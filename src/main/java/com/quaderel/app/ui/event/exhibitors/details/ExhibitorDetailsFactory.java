package com.quaderel.app.ui.event.exhibitors.details;

import com.quaderel.domain.exhibitors.factories.ObserveExhibitorUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.schedule.GetInteractiveMapComponentUseCase;
import com.quaderel.domain.user.factory.JoinVideoCallUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the exhibitor-details view model from four providers. It implements the raw Factory type,
 * so get() returns Object and callers must cast.
 */
public final class ExhibitorDetailsFactory implements Factory {
    private final Provider<StorageRepository> exhibitorUseCaseProvider;

    private final Provider<ObserveExhibitorUseCase> exhibitorRepositoryProvider;

    private final Provider<GetInteractiveMapComponentUseCase> analyticsUseCaseProvider;

    private final Provider<JoinVideoCallUseCase> userRepositoryProvider;

    /**
     * Delegates to create(), so each call yields a new view model.
     */
    @Override
    public Object get() {
        return create();
    }

    public ExhibitorDetailsFactory(Provider<StorageRepository> exhibitorUseCaseProvider, Provider<ObserveExhibitorUseCase> exhibitorRepositoryProvider, Provider<GetInteractiveMapComponentUseCase> analyticsUseCaseProvider, Provider<JoinVideoCallUseCase> userRepositoryProvider) {
        this.exhibitorUseCaseProvider = exhibitorUseCaseProvider;
        this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Every provider is queried on each call, so the view model gets whatever the bindings supply
     * at that moment. Arguments are passed by position in field declaration order.
     */
    public ExhibitorDetailsViewModel create() {
        return new ExhibitorDetailsViewModel(exhibitorUseCaseProvider.get(), exhibitorRepositoryProvider.get(), analyticsUseCaseProvider.get(), userRepositoryProvider.get());
    }

    public static ExhibitorDetailsFactory newInstance(Provider<StorageRepository> exhibitorUseCaseProvider, Provider<ObserveExhibitorUseCase> exhibitorRepositoryProvider, Provider<GetInteractiveMapComponentUseCase> analyticsUseCaseProvider, Provider<JoinVideoCallUseCase> userRepositoryProvider) {
        return new ExhibitorDetailsFactory(exhibitorUseCaseProvider, exhibitorRepositoryProvider, analyticsUseCaseProvider, userRepositoryProvider);
    }
}
