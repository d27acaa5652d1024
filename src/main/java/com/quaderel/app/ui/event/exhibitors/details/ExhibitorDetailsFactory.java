/*
 * Creates ExhibitorDetailsViewModel instances from four providers: storage, exhibitor observation,
 * the interactive map component and video calls. The factory keeps only the providers. create asks
 * each one for an instance in field order and passes the results to the view model constructor.
 * get simply forwards to create, so Dagger can treat the class as a Factory.
 */
package com.quaderel.app.ui.event.exhibitors.details;

import com.quaderel.domain.exhibitors.factories.ObserveExhibitorUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.schedule.GetInteractiveMapComponentUseCase;
import com.quaderel.domain.user.factory.JoinVideoCallUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorDetailsFactory implements Factory {
    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<ObserveExhibitorUseCase> observeExhibitorUseCaseProvider;

    private final Provider<GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCaseProvider;

    /**
     * Provider of JoinVideoCallUseCase, passed as the last view model argument.
     */
    private final Provider<JoinVideoCallUseCase> joinVideoCallWithUserUseCaseProvider;

    @Override
    public Object get() {
        return create();
    }

    /**
     * Each provider has a different type argument, so swapping two of these parameters is a
     * compile error rather than a silent miswiring.
     */
    public ExhibitorDetailsFactory(Provider<StorageRepository> storageRepositoryProvider, Provider<ObserveExhibitorUseCase> observeExhibitorUseCaseProvider, Provider<GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCaseProvider, Provider<JoinVideoCallUseCase> joinVideoCallWithUserUseCaseProvider) {
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.observeExhibitorUseCaseProvider = observeExhibitorUseCaseProvider;
        this.getInteractiveMapComponentUseCaseProvider = getInteractiveMapComponentUseCaseProvider;
        this.joinVideoCallWithUserUseCaseProvider = joinVideoCallWithUserUseCaseProvider;
    }

    /**
     * Every call constructs a new view model. If a provider throws, the providers to its right in
     * the argument list are not asked.
     */
    public ExhibitorDetailsViewModel create() {
        return new ExhibitorDetailsViewModel(storageRepositoryProvider.get(), observeExhibitorUseCaseProvider.get(), getInteractiveMapComponentUseCaseProvider.get(), joinVideoCallWithUserUseCaseProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the parameters in the same order.
     */
    public static ExhibitorDetailsFactory newInstance(Provider<StorageRepository> storageRepositoryProvider, Provider<ObserveExhibitorUseCase> observeExhibitorUseCaseProvider, Provider<GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCaseProvider, Provider<JoinVideoCallUseCase> joinVideoCallWithUserUseCaseProvider) {
        return new ExhibitorDetailsFactory(storageRepositoryProvider, observeExhibitorUseCaseProvider, getInteractiveMapComponentUseCaseProvider, joinVideoCallWithUserUseCaseProvider);
    }
}
