/*
 * Builds an AudioVisualsCategoryUseCase from an AudioVisualRepository provider and a scheduler
 * provider; constructing the factory reads neither of them.
 */
package com.quaderel.domain.audiovisuals;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AudioVisualRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVisualDetailsFactory implements Factory<AudioVisualsCategoryUseCase> {
  private final Provider<AudioVisualRepository> audioVisualRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AudioVisualDetailsFactory(Provider<AudioVisualRepository> audioVisualRepository,
      Provider<SchedulersFacade> scheduler) {
    this.audioVisualRepository = audioVisualRepository;
    this.scheduler = scheduler;
  }

  @Override
  public AudioVisualsCategoryUseCase get() {
    // Each call creates a new use case and passes it whatever the two providers return at that
    // moment, with the repository resolved before the scheduler.
    return new AudioVisualsCategoryUseCase(audioVisualRepository.get(), scheduler.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static AudioVisualDetailsFactory create(
      Provider<AudioVisualRepository> audioVisualRepository, Provider<SchedulersFacade> scheduler) {
    return new AudioVisualDetailsFactory(audioVisualRepository, scheduler);
  }
}
