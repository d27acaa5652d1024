/*
 * Builds an AudioVisualUseCase (singular) from an AudioVisualRepository provider and a scheduler
 * provider, holding both unresolved until get() runs.
 */
package com.quaderel.domain.audiovisuals;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AudioVisualRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVisualSettingsFactory implements Factory<AudioVisualUseCase> {
  private final Provider<AudioVisualRepository> audioVisualRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AudioVisualSettingsFactory(Provider<AudioVisualRepository> audioVisualRepository,
      Provider<SchedulersFacade> scheduler) {
    this.audioVisualRepository = audioVisualRepository;
    this.scheduler = scheduler;
  }

  @Override
  public AudioVisualUseCase get() {
    // Creates a new use case on every call from whatever the two providers return right then,
    // repository first, scheduler second.
    return new AudioVisualUseCase(audioVisualRepository.get(), scheduler.get());
  }

  public static AudioVisualSettingsFactory create(
      Provider<AudioVisualRepository> audioVisualRepository, Provider<SchedulersFacade> scheduler) {
    return new AudioVisualSettingsFactory(audioVisualRepository, scheduler);
  }
}
