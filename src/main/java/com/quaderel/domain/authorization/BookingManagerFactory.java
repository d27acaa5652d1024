/*
 * Builds a DeleteAccountUseCase from the same four provider types as the log-out factory: a
 * scheduler, a REST domain repository, an authorization repository and a storage repository. None
 * is resolved at construction, and get() reads all four on every call.
 */
package com.quaderel.domain.authorization;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields are held in the order the DeleteAccountUseCase constructor expects, with the
 * scheduler first.
 */
public final class BookingManagerFactory implements Factory<DeleteAccountUseCase> {
  private final Provider<SchedulersFacade> scheduler;

  private final Provider<RestDomainRepository> restDomainRepository;

  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<StorageRepository> storageRepository;

  public BookingManagerFactory(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> restDomainRepository,
      Provider<AuthorizationRepository> authorizationRepository,
      Provider<StorageRepository> storageRepository) {
    this.scheduler = scheduler;
    this.restDomainRepository = restDomainRepository;
    this.authorizationRepository = authorizationRepository;
    this.storageRepository = storageRepository;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Resolves the scheduler, then the REST repository, then the authorization repository, then
    // the storage repository, and returns a new use case each time, so separate callers never
    // share one.
    return new DeleteAccountUseCase(scheduler.get(), restDomainRepository.get(), authorizationRepository.get(), storageRepository.get());
  }

  /**
   * Forwards its four arguments unchanged and in the same order to the constructor.
   */
  public static BookingManagerFactory create(Provider<SchedulersFacade> scheduler,
      Provider<RestDomainRepository> restDomainRepository, Provider<AuthorizationRepository> authorizationRepository,
      Provider<StorageRepository> storageRepository) {
    return new BookingManagerFactory(scheduler, restDomainRepository, authorizationRepository, storageRepository);
  }
}
