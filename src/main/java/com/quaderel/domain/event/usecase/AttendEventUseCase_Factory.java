/*
 * Builds AttendEventUseCase objects on demand from three providers: a schedulers facade, the REST
 * domain repository, and a DeleteEventsUseCase. The constructor only stores the providers. Nothing
 * is resolved until get runs, and each get call asks every provider for a value and passes the
 * results positionally into a new AttendEventUseCase.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttendEventUseCase_Factory implements Factory<AttendEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  /**
   * Any Provider of DeleteEventsUseCase fits here, including a DeleteEventsUseCase_Factory,
   * because a Dagger Factory is a Provider.
   */
  private final Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider;

  public AttendEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider, Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    this.deleteEventsUseCaseProvider = deleteEventsUseCaseProvider;
  }

  @Override
  public AttendEventUseCase get() {
    // Reads the providers in argument order and builds a fresh object on every call. The argument
    // order must match the order of the AttendEventUseCase constructor's parameters.
    return new AttendEventUseCase(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get(), this.deleteEventsUseCaseProvider.get());
  }

  public static AttendEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider, Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider) {
    return new AttendEventUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider, deleteEventsUseCaseProvider);
  }
}
