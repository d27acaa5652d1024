/*
 * Builds a LoginUserWithEmailUseCase from a REST domain repository, an authorization repository
 * and a scheduler, each supplied as a provider that stays unresolved until get() runs.
 */
package com.quaderel.domain.authorization.login;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The scheduler comes last here, matching the LoginUserWithEmailUseCase constructor order.
 */
public final class BookingEventFactory implements Factory<LoginUserWithEmailUseCase> {
  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<SchedulersFacade> scheduler;

  public BookingEventFactory(Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository, Provider<SchedulersFacade> scheduler) {
    this.restDomainRepository = restDomainRepository;
    this.authorizationRepository = authorizationRepository;
    this.scheduler = scheduler;
  }

  @Override
  public LoginUserWithEmailUseCase get() {
    // A new use case is returned on every call, built after resolving the REST repository, then
    // the authorization repository, then the scheduler.
    return new LoginUserWithEmailUseCase(restDomainRepository.get(), authorizationRepository.get(), scheduler.get());
  }

  /**
   * Forwards the three providers unchanged to the constructor.
   */
  public static BookingEventFactory create(Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository, Provider<SchedulersFacade> scheduler) {
    return new BookingEventFactory(restDomainRepository, authorizationRepository, scheduler);
  }
}
