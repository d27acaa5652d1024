/*
 * Builds an AudioVisualsUseCase from an AudioVisualRepository provider and a scheduler provider;
 * the providers are stored as given and only read inside get().
 */
package com.quaderel.domain.audiovisuals;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AudioVisualRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVisualPresenterFactory implements Factory<AudioVisualsUseCase> {
  private final Provider<AudioVisualRepository> audioVisualRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AudioVisualPresenterFactory(Provider<AudioVisualRepository> audioVisualRepository,
      Provider<SchedulersFacade> scheduler) {
    this.audioVisualRepository = audioVisualRepository;
    this.scheduler = scheduler;
  }

  @Override
  public AudioVisualsUseCase get() {
    // Every call resolves the repository and then the scheduler and returns a new use case;
    // whether those two dependencies are shared depends on the providers, not on this method.
    return new AudioVisualsUseCase(audioVisualRepository.get(), scheduler.get());
  }

  public static AudioVisualPresenterFactory create(
      Provider<AudioVisualRepository> audioVisualRepository, Provider<SchedulersFacade> scheduler) {
    return new AudioVisualPresenterFactory(audioVisualRepository, scheduler);
  }
}
