package com.quaderel.domain.authorization;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a DeleteAccountUseCase from four providers. Unlike the two-argument factories, the
 * scheduler comes first here; the rest follow as REST repository, authorization repository, then
 * storage repository.
 */
public final class BookingManagerFactory implements Factory<DeleteAccountUseCase> {
  private final Provider<SchedulersFacade> scheduler;

  private final Provider<RestDomainRepository> bookingCache;

  private final Provider<AuthorizationRepository> eventRepository;

  private final Provider<StorageRepository> userRepository;

  public BookingManagerFactory(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> bookingCache,
      Provider<AuthorizationRepository> eventRepository,
      Provider<StorageRepository> userRepository) {
    this.scheduler = scheduler;
    this.bookingCache = bookingCache;
    this.eventRepository = eventRepository;
    this.userRepository = userRepository;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Every call resolves all four providers and returns a new use case; this factory caches
    // nothing.
    return new DeleteAccountUseCase(scheduler.get(), bookingCache.get(), eventRepository.get(), userRepository.get());
  }

  public static BookingManagerFactory create(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> bookingCache, Provider<AuthorizationRepository> eventRepository,
      Provider<StorageRepository> userRepository) {
    return new BookingManagerFactory(scheduler, bookingCache, eventRepository, userRepository);
  }
}
