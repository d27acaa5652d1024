/*
 * Supplies GetAvailableUserTagsUseCase objects as a dagger Factory. Four providers are stored at
 * construction: events repository, current-event use case, REST repository and scheduler facade.
 * Nothing is resolved until get(), which asks each provider once, in that order, and passes the
 * results to a new use case, so each call produces a separate instance.
 */
package com.quaderel.domain.settings.editprofile;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.EventsRepository;

import javax.inject.Provider;

public final class EditProfileViewModelFactory implements dagger.internal.Factory<GetAvailableUserTagsUseCase> {
    private final Provider<EventsRepository> eventRepository;

    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;

    private final Provider<RestDomainRepository> restDomainRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public EditProfileViewModelFactory(Provider<EventsRepository> eventRepository, Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<RestDomainRepository> restDomainRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.eventRepository = eventRepository;
        this.getCurrentEventUseCase = getCurrentEventUseCase;
        this.restDomainRepository = restDomainRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GetAvailableUserTagsUseCase get() {
        // Java evaluates these arguments left to right, so any work done by the providers happens
        // in parameter order.
        return new GetAvailableUserTagsUseCase(eventRepository.get(), getCurrentEventUseCase.get(), restDomainRepository.get(), schedulerProvider.get());
    }

    /**
     * Takes the same four providers in the same order as the constructor and only wraps them.
     */
    public static EditProfileViewModelFactory create(Provider<EventsRepository> eventRepository, Provider<GetCurrentEventUseCase> getCurrentEventUseCase, Provider<RestDomainRepository> restDomainRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new EditProfileViewModelFactory(eventRepository, getCurrentEventUseCase, restDomainRepository, schedulerProvider);
    }
}
