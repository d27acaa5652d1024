/*
 * Builds RoomRepository objects for Dagger from an unavailability repository provider and a
 * schedulers facade provider. get forwards to newInstance, which resolves both providers on that
 * call and returns a new RoomRepository. Successive requests therefore never share an instance
 * through this factory.
 */
package com.quaderel.domain.unavailability.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.UnavailabilityRepository;

import javax.inject.Provider;

public final class SessionFactoryE implements dagger.internal.Factory {
  private final Provider<UnavailabilityRepository> unavailabilityRepository;

  private final Provider<SchedulersFacade> schedulersFacade;

  public SessionFactoryE(Provider<UnavailabilityRepository> unavailabilityRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    this.unavailabilityRepository = unavailabilityRepository;
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * The return type is RoomRepository itself, so callers of newInstance need no cast, unlike
   * callers of get.
   */
  public RoomRepository newInstance() {
    return new RoomRepository(
        unavailabilityRepository.get(),
        schedulersFacade.get()
    );
  }

  public static SessionFactoryE create(
      Provider<UnavailabilityRepository> unavailabilityRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    return new SessionFactoryE(
        unavailabilityRepository,
        schedulersFacade
    );
  }
}
