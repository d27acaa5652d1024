/*
 * Builds a LoginUserWithLinkedInUseCase from a REST domain repository, an authorization repository
 * and a scheduler, all supplied as providers that are read only inside get().
 */
package com.quaderel.domain.authorization.login;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field order matches the LoginUserWithLinkedInUseCase constructor, with the scheduler last.
 */
public final class BookingEventListFactory implements Factory<LoginUserWithLinkedInUseCase> {
  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<SchedulersFacade> scheduler;

  public BookingEventListFactory(Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository, Provider<SchedulersFacade> scheduler) {
    this.restDomainRepository = restDomainRepository;
    this.authorizationRepository = authorizationRepository;
    this.scheduler = scheduler;
  }

  @Override
  public LoginUserWithLinkedInUseCase get() {
    // Each call resolves the three providers in field order and wraps the results in a new use
    // case, so instances are never reused across calls.
    return new LoginUserWithLinkedInUseCase(restDomainRepository.get(), authorizationRepository.get(),
        scheduler.get());
  }

  /**
   * Same as calling the constructor directly.
   */
  public static BookingEventListFactory create(
      Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository, Provider<SchedulersFacade> scheduler) {
    return new BookingEventListFactory(restDomainRepository, authorizationRepository, scheduler);
  }
}
