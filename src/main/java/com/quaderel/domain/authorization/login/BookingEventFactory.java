package com.quaderel.domain.authorization.login;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a LoginUserWithEmailUseCase. The arguments are REST repository, authorization
 * repository, then scheduler. The scheduler comes last here, unlike the four-argument
 * authorization factories, where it comes first.
 */
public final class BookingEventFactory implements Factory<LoginUserWithEmailUseCase> {
  private final Provider<RestDomainRepository> attachmentRepository;

  private final Provider<AuthorizationRepository> eventRepository;

  private final Provider<SchedulersFacade> scheduler;

  public BookingEventFactory(Provider<RestDomainRepository> attachmentRepository,
      Provider<AuthorizationRepository> eventRepository, Provider<SchedulersFacade> scheduler) {
    this.attachmentRepository = attachmentRepository;
    this.eventRepository = eventRepository;
    this.scheduler = scheduler;
  }

  @Override
  public LoginUserWithEmailUseCase get() {
    // Each call resolves all three providers and returns a new use case.
    return new LoginUserWithEmailUseCase(attachmentRepository.get(), eventRepository.get(), scheduler.get());
  }

  public static BookingEventFactory create(Provider<RestDomainRepository> attachmentRepository,
      Provider<AuthorizationRepository> eventRepository, Provider<SchedulersFacade> scheduler) {
    return new BookingEventFactory(attachmentRepository, eventRepository, scheduler);
  }
}
