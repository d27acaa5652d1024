/*
 * Builds a LoginUserWithFacebookUseCase from a REST domain repository, an authorization repository
 * and a scheduler, each supplied as a provider that is read only when get() is called.
 */
package com.quaderel.domain.authorization.login;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the log-out and account-deletion factories, this one takes the scheduler last, in step
 * with the use case's constructor.
 */
public final class BookingEventDetailFactory implements Factory<LoginUserWithFacebookUseCase> {
  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<SchedulersFacade> scheduler;

  public BookingEventDetailFactory(Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository, Provider<SchedulersFacade> scheduler) {
    this.restDomainRepository = restDomainRepository;
    this.authorizationRepository = authorizationRepository;
    this.scheduler = scheduler;
  }

  @Override
  public LoginUserWithFacebookUseCase get() {
    // Each call resolves the REST repository, then the authorization repository, then the
    // scheduler, and returns a new use case built from them.
    return new LoginUserWithFacebookUseCase(restDomainRepository.get(), authorizationRepository.get(),
        scheduler.get());
  }

  /**
   * Same as calling the constructor directly.
   */
  public static BookingEventDetailFactory create(Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository, Provider<SchedulersFacade> scheduler) {
    return new BookingEventDetailFactory(restDomainRepository, authorizationRepository, scheduler);
  }
}
