/*
 * Supplies ResourceCategory objects for dependency injection. A SchedulersFacade provider and a
 * ResourcesRepository provider are stored at construction. Each get or newInstance call asks both
 * for a value and passes the two results to a new ResourceCategory.
 */
package com.quaderel.domain.resources;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceCategoryFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<ResourcesRepository> resourcesRepositoryProvider;

    public ResourceCategoryFactory(Provider<SchedulersFacade> provider, Provider<ResourcesRepository> provider2) {
        this.schedulersFacadeProvider = provider;
        this.resourcesRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newInstance();
    }

    public static ResourceCategoryFactory create(Provider<SchedulersFacade> provider, Provider<ResourcesRepository> provider2) {
        return new ResourceCategoryFactory(provider, provider2);
    }

    /**
     * Every call yields a distinct ResourceCategory, with the scheduler fetched before the
     * repository because Java evaluates arguments left to right.
     */
    public ResourceCategory newInstance() {
        return new ResourceCategory(this.schedulersFacadeProvider.get(), this.resourcesRepositoryProvider.get());
    }
}
