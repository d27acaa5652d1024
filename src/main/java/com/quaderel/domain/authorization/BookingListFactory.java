package com.quaderel.domain.authorization;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a LogOutUserUseCase with the same four dependencies, in the same order, as
 * BookingManagerFactory: scheduler, REST repository, authorization repository, storage repository.
 */
public final class BookingListFactory implements Factory<LogOutUserUseCase> {
  private final Provider<SchedulersFacade> scheduler;

  private final Provider<RestDomainRepository> bookingCache;

  private final Provider<AuthorizationRepository> eventRepository;

  private final Provider<StorageRepository> userRepository;

  public BookingListFactory(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> bookingCache,
      Provider<AuthorizationRepository> eventRepository,
      Provider<StorageRepository> userRepository) {
    this.scheduler = scheduler;
    this.bookingCache = bookingCache;
    this.eventRepository = eventRepository;
    this.userRepository = userRepository;
  }

  @Override
  public LogOutUserUseCase get() {
    // No instance is cached here; each call resolves all four providers and builds a new use case.
    return new LogOutUserUseCase(scheduler.get(), bookingCache.get(), eventRepository.get(), userRepository.get());
  }

  public static BookingListFactory create(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> bookingCache, Provider<AuthorizationRepository> eventRepository,
      Provider<StorageRepository> userRepository) {
    return new BookingListFactory(scheduler, bookingCache, eventRepository, userRepository);
  }
}
