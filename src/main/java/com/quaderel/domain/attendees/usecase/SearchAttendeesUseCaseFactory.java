/*
 * Supplies SearchAttendeesUseCase to Dagger from a RestDomainRepository and a SchedulersFacade.
 * Both are taken from providers held since construction.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchAttendeesUseCaseFactory implements Factory<SearchAttendeesUseCase> {
  private final Provider<RestDomainRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public SearchAttendeesUseCaseFactory(Provider<RestDomainRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchAttendeesUseCase get() {
    // Each call fetches the repository and the scheduler once and builds a new use case; no
    // instance is kept between calls.
    return new SearchAttendeesUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static shortcut with the same result as the constructor.
   */
  public static SearchAttendeesUseCaseFactory create(Provider<RestDomainRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new SearchAttendeesUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
