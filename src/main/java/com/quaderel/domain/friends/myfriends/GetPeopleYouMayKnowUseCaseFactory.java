/*
 * Creates a new GetPeopleYouMayKnowUseCase on every get() call from a schedulers facade and a REST
 * domain repository resolved through stored providers.
 */
package com.quaderel.domain.friends.myfriends;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetPeopleYouMayKnowUseCase. Unlike the other friends factories, it depends on
 * the REST repository rather than FriendsRepository, and schedulers come first.
 */
public final class GetPeopleYouMayKnowUseCaseFactory implements Factory {
  /**
   * Final and assigned once; no null check, so a null provider fails only at get().
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public GetPeopleYouMayKnowUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public GetPeopleYouMayKnowUseCase get() {
    // Following argument order, an exception from the schedulers provider means the repository
    // provider is never called and no use case is returned.
    return new GetPeopleYouMayKnowUseCase(schedulersFacadeProvider.get(), restDomainRepositoryProvider.get());
  }

  public static GetPeopleYouMayKnowUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Takes the providers in the constructor's order and forwards them unchanged.
    return new GetPeopleYouMayKnowUseCaseFactory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
