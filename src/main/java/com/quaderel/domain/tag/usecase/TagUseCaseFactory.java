/*
 * Supplies LoadEventTagsUseCase objects as a dagger Factory. It keeps an events repository
 * provider and a scheduler facade provider. Each get() resolves both, repository first, and
 * constructs a separate use case from them.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import javax.inject.Provider;

public final class TagUseCaseFactory implements dagger.internal.Factory<LoadEventTagsUseCase> {
    private final Provider<EventsRepository> eventsRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public TagUseCaseFactory(Provider<EventsRepository> eventsRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.eventsRepository = eventsRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public LoadEventTagsUseCase get() {
        return new LoadEventTagsUseCase(eventsRepository.get(), schedulerProvider.get());
    }

    /**
     * Equivalent to the constructor; both providers are stored unresolved.
     */
    public static TagUseCaseFactory create(Provider<EventsRepository> eventsRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new TagUseCaseFactory(eventsRepository, schedulerProvider);
    }
}
