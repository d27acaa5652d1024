/*
 * Lets Dagger build LoadSpeakersUseCase from a speakers repository provider and a schedulers
 * facade provider. get resolves both providers and constructs the use case directly, with no
 * newInstance step, so each request yields a new object. create wraps the providers in a new
 * factory.
 */
package com.quaderel.domain.speakers.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadSpeakersUseCase_Factory implements Factory<LoadSpeakersUseCase> {
  private final Provider<SpeakersRepository> speakersRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadSpeakersUseCase_Factory(Provider<SpeakersRepository> speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.speakersRepositoryProvider = speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadSpeakersUseCase get() {
    // The repository comes before the facade, as the constructor expects, and the factory keeps no
    // resolved value.
    return new LoadSpeakersUseCase(this.speakersRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LoadSpeakersUseCase_Factory create(Provider<SpeakersRepository> speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadSpeakersUseCase_Factory(speakersRepositoryProvider, schedulersFacadeProvider);
  }
}
