/*
 * Supplies ResourceDetail objects for dependency injection. The factory holds a SchedulersFacade
 * provider and a ResourcesRepository provider, and on every get or newInstance call reads one
 * value from each and constructs a new ResourceDetail with them.
 */
package com.quaderel.domain.resources;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceDetailFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<ResourcesRepository> resourcesRepositoryProvider;

    public ResourceDetailFactory(Provider<SchedulersFacade> provider, Provider<ResourcesRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.resourcesRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    /**
     * Static entry point equivalent to the constructor. It only wraps the providers, so nothing is
     * fetched until newInstance runs.
     */
    public static ResourceDetailFactory create(Provider<SchedulersFacade> provider, Provider<ResourcesRepository> provider2) {
        return new ResourceDetailFactory(provider, provider2);
    }

    public ResourceDetail newInstance() {
        return new ResourceDetail(this.schedulersFacadeProvider.get(), this.resourcesRepositoryProvider.get());
    }
}
