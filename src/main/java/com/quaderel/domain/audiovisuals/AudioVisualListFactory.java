/*
 * Produces an AudioVisualsRepository (plural) from the AudioVisualRepository (singular) provider
 * and a scheduler provider, resolving both only inside get().
 */
package com.quaderel.domain.audiovisuals;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AudioVisualRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVisualListFactory implements Factory<AudioVisualsRepository> {
  private final Provider<AudioVisualRepository> audioVisualRepository;

  private final Provider<SchedulersFacade> scheduler;

  public AudioVisualListFactory(Provider<AudioVisualRepository> audioVisualRepository,
      Provider<SchedulersFacade> scheduler) {
    this.audioVisualRepository = audioVisualRepository;
    this.scheduler = scheduler;
  }

  @Override
  public AudioVisualsRepository get() {
    // A new AudioVisualsRepository is built on every call, so callers that need one shared
    // instance must rely on how this factory itself is scoped.
    return new AudioVisualsRepository(audioVisualRepository.get(), scheduler.get());
  }

  public static AudioVisualListFactory create(Provider<AudioVisualRepository> audioVisualRepository,
      Provider<SchedulersFacade> scheduler) {
    return new AudioVisualListFactory(audioVisualRepository, scheduler);
  }
}
