/*
 * Builds ResourceRepository objects for dependency injection. Unlike the other factories here,
 * create and the constructor take the ResourcesRepository provider first and the SchedulersFacade
 * provider second. newInstance passes the fetched values to ResourceRepository in that same order.
 */
package com.quaderel.domain.resources;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceSearchFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<ResourcesRepository> resourcesRepositoryProvider;

    /**
     * Parameter order is the reverse of the field declaration order. The two providers have
     * different generic types, so swapping the arguments at a call site does not compile.
     */
    public ResourceSearchFactory(Provider<ResourcesRepository> provider, Provider<SchedulersFacade> provider2) {
        this.resourcesRepositoryProvider = provider;
        this.schedulersFacadeProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static ResourceSearchFactory create(Provider<ResourcesRepository> provider, Provider<SchedulersFacade> provider2) {
        return new ResourceSearchFactory(provider, provider2);
    }

    /**
     * The repository provider is queried before the scheduler provider on each call, since
     * arguments are evaluated left to right.
     */
    public ResourceRepository newInstance() {
        return new ResourceRepository(this.resourcesRepositoryProvider.get(), this.schedulersFacadeProvider.get());
    }
}
