/*
 * Builds a LogOutUserUseCase from four providers: a scheduler, a REST domain repository, an
 * authorization repository and a storage repository. The providers are only stored at
 * construction, and get() reads all four of them on every call.
 */
package com.quaderel.domain.authorization;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields follow the same order as the LogOutUserUseCase constructor arguments, with the
 * scheduler first.
 */
public final class BookingListFactory implements Factory<LogOutUserUseCase> {
  private final Provider<SchedulersFacade> scheduler;

  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<StorageRepository> storageRepository;

  public BookingListFactory(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository,
      Provider<StorageRepository> storageRepository) {
    this.scheduler = scheduler;
    this.restDomainRepository = restDomainRepository;
    this.authorizationRepository = authorizationRepository;
    this.storageRepository = storageRepository;
  }

  @Override
  public LogOutUserUseCase get() {
    // Resolves the providers in the order scheduler, REST repository, authorization repository,
    // storage repository, so any side effect of a provider's get() happens in that order; a new
    // use case is returned each time.
    return new LogOutUserUseCase(scheduler.get(), restDomainRepository.get(), authorizationRepository.get(), storageRepository.get());
  }

  /**
   * Takes the providers in the same order as the constructor and forwards them unchanged.
   */
  public static BookingListFactory create(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> restDomainRepository, Provider<AuthorizationRepository> authorizationRepository,
      Provider<StorageRepository> storageRepository) {
    return new BookingListFactory(scheduler, restDomainRepository, authorizationRepository, storageRepository);
  }
}
