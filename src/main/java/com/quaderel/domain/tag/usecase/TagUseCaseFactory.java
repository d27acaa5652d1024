package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import javax.inject.Provider;

/**
 * Builds a LoadEventTagsUseCase. Its inputs match the user-tags factory, but it produces a
 * different use case.
 */
public final class TagUseCaseFactory implements dagger.internal.Factory<LoadEventTagsUseCase> {
    private final Provider<EventsRepository> tagRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public TagUseCaseFactory(Provider<EventsRepository> tagRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.tagRepository = tagRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public LoadEventTagsUseCase get() {
        // The providers are read per call, so every get() returns a new use case.
        return new LoadEventTagsUseCase(tagRepository.get(), schedulerProvider.get());
    }

    public static TagUseCaseFactory create(Provider<EventsRepository> tagRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new TagUseCaseFactory(tagRepository, schedulerProvider);
    }
}
