/*
 * Builds an AudioVisualSearchUseCase from an AudioVisualRepository provider and a scheduler
 * provider, reading neither until get() is called.
 */
package com.quaderel.domain.audiovisuals;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AudioVisualRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVisualSearchFactory implements Factory<AudioVisualSearchUseCase> {
  private final Provider<AudioVisualRepository> audioVisualRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AudioVisualSearchFactory(Provider<AudioVisualRepository> audioVisualRepository,
      Provider<SchedulersFacade> scheduler) {
    this.audioVisualRepository = audioVisualRepository;
    this.scheduler = scheduler;
  }

  @Override
  public AudioVisualSearchUseCase get() {
    // Each call returns a new AudioVisualSearchUseCase built from a fresh provider lookup, with
    // the repository resolved first and the scheduler second.
    return new AudioVisualSearchUseCase(audioVisualRepository.get(), scheduler.get());
  }

  /**
   * Static shortcut that does nothing beyond calling the constructor.
   */
  public static AudioVisualSearchFactory create(
      Provider<AudioVisualRepository> audioVisualRepository, Provider<SchedulersFacade> scheduler) {
    return new AudioVisualSearchFactory(audioVisualRepository, scheduler);
  }
}
