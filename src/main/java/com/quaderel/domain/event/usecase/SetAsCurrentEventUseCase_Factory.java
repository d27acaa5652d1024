/*
 * Builds SetAsCurrentEventUseCase objects from a schedulers facade, an events repository and
 * another use case, SaveCurrentEventInfoUseCase. The three providers are stored at construction
 * and read only in get. Each call resolves all three in field order and passes the values
 * positionally into a new SetAsCurrentEventUseCase.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetAsCurrentEventUseCase_Factory implements Factory<SetAsCurrentEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * Supplies a use case rather than a repository. A SaveCurrentEventInfoUseCase_Factory fits here
   * because a Dagger Factory is a Provider.
   */
  private final Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider;

  public SetAsCurrentEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.saveCurrentEventInfoUseCaseProvider = saveCurrentEventInfoUseCaseProvider;
  }

  @Override
  public SetAsCurrentEventUseCase get() {
    // Every call resolves the nested use case again. With a provider that builds a new object each
    // time, such as SaveCurrentEventInfoUseCase_Factory, each SetAsCurrentEventUseCase receives
    // its own save use case. The argument order must match the target constructor.
    return new SetAsCurrentEventUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get(), this.saveCurrentEventInfoUseCaseProvider.get());
  }

  public static SetAsCurrentEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider) {
    // Static equivalent of the constructor for wiring code, taking the same three providers.
    return new SetAsCurrentEventUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider, saveCurrentEventInfoUseCaseProvider);
  }
}
