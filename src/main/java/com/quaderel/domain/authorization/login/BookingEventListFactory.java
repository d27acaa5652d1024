package com.quaderel.domain.authorization.login;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a LoginUserWithLinkedInUseCase with the same three dependencies, in the same order, as
 * the email and Facebook login factories in this package.
 */
public final class BookingEventListFactory implements Factory<LoginUserWithLinkedInUseCase> {
  private final Provider<RestDomainRepository> attachmentRepository;

  private final Provider<AuthorizationRepository> eventRepository;

  private final Provider<SchedulersFacade> scheduler;

  public BookingEventListFactory(Provider<RestDomainRepository> attachmentRepository,
      Provider<AuthorizationRepository> eventRepository, Provider<SchedulersFacade> scheduler) {
    this.attachmentRepository = attachmentRepository;
    this.eventRepository = eventRepository;
    this.scheduler = scheduler;
  }

  @Override
  public LoginUserWithLinkedInUseCase get() {
    // Every call resolves all three providers and constructs a new use case; this factory keeps no
    // instance of its own.
    return new LoginUserWithLinkedInUseCase(attachmentRepository.get(), eventRepository.get(),
        scheduler.get());
  }

  public static BookingEventListFactory create(
      Provider<RestDomainRepository> attachmentRepository,
      Provider<AuthorizationRepository> eventRepository, Provider<SchedulersFacade> scheduler) {
    return new BookingEventListFactory(attachmentRepository, eventRepository, scheduler);
  }
}
