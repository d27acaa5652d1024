/*
 * Assembles an AgendaCheckInViewModel from storage access plus four agenda and component use cases
 * supplied through providers. The constructor and the static create only keep the five providers.
 * get resolves each one when it is called and passes the results by position, so every call builds
 * a new view model. The same five dependencies, in the same order, also open the
 * GeneralScheduleFactory argument list.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda;

import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaComponentUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaCheckInFactory implements Factory<AgendaCheckInViewModel> {
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;
    private final Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider;
    private final Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider;
    private final Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider;

    @Override
    public AgendaCheckInViewModel get() {
        return new AgendaCheckInViewModel(storageRepositoryProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get(), loadAgendaComponentUseCaseProvider.get(), observeAgendaSessionsUseCaseProvider.get(), observeAgendaComponentsUseCaseProvider.get());
    }

    public AgendaCheckInFactory(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<LoadAgendaComponentUseCase> provider3, Provider<ObserveAgendaSessionsUseCase> provider4, Provider<ObserveAgendaComponentsUseCase> provider5) {
        this.storageRepositoryProvider = provider;
        this.checkIfComponentDataIsLoadedUseCaseProvider = provider2;
        this.loadAgendaComponentUseCaseProvider = provider3;
        this.observeAgendaSessionsUseCaseProvider = provider4;
        this.observeAgendaComponentsUseCaseProvider = provider5;
    }

    /**
     * Same as calling the constructor directly; no instance is cached.
     */
    public static AgendaCheckInFactory create(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<LoadAgendaComponentUseCase> provider3, Provider<ObserveAgendaSessionsUseCase> provider4, Provider<ObserveAgendaComponentsUseCase> provider5) {
        return new AgendaCheckInFactory(provider, provider2, provider3, provider4, provider5);
    }
}
