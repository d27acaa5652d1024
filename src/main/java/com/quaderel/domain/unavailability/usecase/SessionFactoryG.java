/*
 * Gives Dagger TransformAvailabilityToUnavailabilityUseCase objects that depend only on a
 * schedulers facade provider. Each get runs newInstance, which resolves the provider at that point
 * and builds a new use case.
 */
package com.quaderel.domain.unavailability.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import javax.inject.Provider;

public final class SessionFactoryG implements dagger.internal.Factory {
  private final Provider<SchedulersFacade> schedulersFacade;

  public SessionFactoryG(Provider<SchedulersFacade> schedulersFacade) {
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public TransformAvailabilityToUnavailabilityUseCase newInstance() {
    return new TransformAvailabilityToUnavailabilityUseCase(
        schedulersFacade.get()
    );
  }

  /**
   * Same as calling the constructor with this single provider.
   */
  public static SessionFactoryG create(Provider<SchedulersFacade> schedulersFacade) {
    return new SessionFactoryG(
        schedulersFacade
    );
  }
}
