/*
 * Supplies ResourceSettings objects for dependency injection from three providers: a
 * SchedulersFacade, an EventsRepository and a ResourcesRepository. create and the constructor take
 * them in that order and store them unchanged. Each get or newInstance call fetches a value from
 * every provider and passes all three, in that order, to a new ResourceSettings.
 */
package com.quaderel.domain.resources;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceListFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<EventsRepository> repositoryProvider;
    private final Provider<ResourcesRepository> resourcesRepositoryProvider;

    /**
     * Each provider goes into the field of its type, with the EventsRepository provider held as
     * repositoryProvider. The two repository providers have distinct generic types, so swapping
     * them at a call site fails to compile.
     */
    public ResourceListFactory(Provider<SchedulersFacade> provider, Provider<EventsRepository> provider2, Provider<ResourcesRepository> provider3) {
        this.schedulersFacadeProvider = provider;
        this.repositoryProvider = provider2;
        this.resourcesRepositoryProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static ResourceListFactory create(Provider<SchedulersFacade> provider, Provider<EventsRepository> provider2, Provider<ResourcesRepository> provider3) {
        return new ResourceListFactory(provider, provider2, provider3);
    }

    public ResourceSettings newInstance() {
        return new ResourceSettings(this.schedulersFacadeProvider.get(), this.repositoryProvider.get(), this.resourcesRepositoryProvider.get());
    }
}
