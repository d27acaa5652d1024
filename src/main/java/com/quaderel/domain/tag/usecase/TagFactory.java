/*
 * Supplies LoadEventUserTagsUseCase objects as a dagger Factory. It stores an events repository
 * provider and a scheduler facade provider. get() resolves both and returns a newly built use case
 * each time.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import javax.inject.Provider;

public final class TagFactory implements dagger.internal.Factory<LoadEventUserTagsUseCase> {
    private final Provider<EventsRepository> eventsRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public TagFactory(Provider<EventsRepository> eventsRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.eventsRepository = eventsRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public LoadEventUserTagsUseCase get() {
        return new LoadEventUserTagsUseCase(eventsRepository.get(), schedulerProvider.get());
    }

    /**
     * Same as calling the constructor; no provider is resolved.
     */
    public static TagFactory create(Provider<EventsRepository> eventsRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new TagFactory(eventsRepository, schedulerProvider);
    }
}
