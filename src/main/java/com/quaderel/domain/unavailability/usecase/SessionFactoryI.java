/*
 * Gives Dagger TransformUnavailabilityToAvailabilityUseCase objects whose only dependency is a
 * schedulers facade provider. The provider is read on every get, through newInstance, and a fresh
 * use case is returned each time.
 */
package com.quaderel.domain.unavailability.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import javax.inject.Provider;

public final class SessionFactoryI implements dagger.internal.Factory {
  private final Provider<SchedulersFacade> schedulersFacade;

  /**
   * The provider is only kept here, not resolved.
   */
  public SessionFactoryI(Provider<SchedulersFacade> schedulersFacade) {
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public TransformUnavailabilityToAvailabilityUseCase newInstance() {
    return new TransformUnavailabilityToAvailabilityUseCase(
        schedulersFacade.get()
    );
  }

  public static SessionFactoryI create(Provider<SchedulersFacade> schedulersFacade) {
    return new SessionFactoryI(
        schedulersFacade
    );
  }
}
