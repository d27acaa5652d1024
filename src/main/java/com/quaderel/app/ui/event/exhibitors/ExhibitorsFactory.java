/*
 * Builds an ExhibitorsViewModel from an Android Context provider and three use case or repository
 * providers. The providers are stored at construction and only queried inside create, which get
 * also calls. Each get therefore yields a new view model, built from whatever instances the
 * providers hand out at that moment.
 */
package com.quaderel.app.ui.event.exhibitors;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.exhibitors.factories.ExhibitorRepository;
import com.quaderel.domain.exhibitors.factories.GetExhibitorsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorsFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<ExhibitorRepository> exhibitorRepositoryProvider;

    private final Provider<GetExhibitorsUseCase> exhibitorUseCaseProvider;

    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    @Override
    public Object get() {
        return create();
    }

    /**
     * Providers are stored without null checks, so a null one fails with a NullPointerException
     * only when create calls get on it.
     */
    public ExhibitorsFactory(Provider<Context> contextProvider, Provider<ExhibitorRepository> exhibitorRepositoryProvider, Provider<GetExhibitorsUseCase> exhibitorUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
        this.exhibitorUseCaseProvider = exhibitorUseCaseProvider;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }

    public ExhibitorsViewModel create() {
        // Arguments are evaluated left to right, so if one provider throws, the providers after it
        // are never asked.
        return new ExhibitorsViewModel(contextProvider.get(), exhibitorRepositoryProvider.get(), exhibitorUseCaseProvider.get(), componentUseCaseProvider.get());
    }

    public static ExhibitorsFactory newInstance(Provider<Context> contextProvider, Provider<ExhibitorRepository> exhibitorRepositoryProvider, Provider<GetExhibitorsUseCase> exhibitorUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        return new ExhibitorsFactory(contextProvider, exhibitorRepositoryProvider, exhibitorUseCaseProvider, componentUseCaseProvider);
    }
}
