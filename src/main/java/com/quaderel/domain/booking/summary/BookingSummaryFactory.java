/*
 * Builds a BookingSummary from a scheduler provider and a REST domain repository provider, reading
 * neither until get() is called.
 */
package com.quaderel.domain.booking.summary;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Here the scheduler comes before the repository, matching the BookingSummary constructor.
 */
public final class BookingSummaryFactory implements Factory<BookingSummary> {
  private final Provider<SchedulersFacade> scheduler;

  private final Provider<RestDomainRepository> restDomainRepository;

  public BookingSummaryFactory(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> restDomainRepository) {
    this.scheduler = scheduler;
    this.restDomainRepository = restDomainRepository;
  }

  @Override
  public BookingSummary get() {
    // Resolves the scheduler and then the repository, and returns a new BookingSummary on every
    // call.
    return new BookingSummary(scheduler.get(), restDomainRepository.get());
  }

  public static BookingSummaryFactory create(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> restDomainRepository) {
    return new BookingSummaryFactory(scheduler, restDomainRepository);
  }
}
