/*
 * Supplies SearchComponentAttendeesUseCase to Dagger by pairing a RestDomainRepository with a
 * SchedulersFacade. Both come from providers stored at construction and read only inside get.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchComponentAttendeesUseCaseFactory implements Factory<SearchComponentAttendeesUseCase> {
  private final Provider<RestDomainRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public SearchComponentAttendeesUseCaseFactory(Provider<RestDomainRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchComponentAttendeesUseCase get() {
    // Every call returns a new use case, built from one fetch of each provider, with the
    // repository passed first and the scheduler second.
    return new SearchComponentAttendeesUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry that gives the same result as the constructor with these providers.
   */
  public static SearchComponentAttendeesUseCaseFactory create(Provider<RestDomainRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new SearchComponentAttendeesUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
