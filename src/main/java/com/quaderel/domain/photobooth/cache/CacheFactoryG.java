/*
 * Produces PhotoBoothCacheG objects for Dagger using a schedulers facade provider and a photo
 * booth repository provider. The providers stay unresolved until get, which delegates to
 * newInstance. That method reads each provider, schedulers first, and returns a freshly
 * constructed cache every time.
 */
package com.quaderel.domain.photobooth.cache;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;

import javax.inject.Provider;

public final class CacheFactoryG implements dagger.internal.Factory {
  private final Provider<SchedulersFacade> schedulersFacade;

  private final Provider<PhotoBoothRepository> photoBoothRepository;

  public CacheFactoryG(Provider<SchedulersFacade> schedulersFacade,
      Provider<PhotoBoothRepository> photoBoothRepository) {
    this.schedulersFacade = schedulersFacade;
    this.photoBoothRepository = photoBoothRepository;
  }

  /**
   * Typed as Object for the raw Factory interface; newInstance gives the same result with its real
   * type.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public PhotoBoothCacheG newInstance() {
    return new PhotoBoothCacheG(
        schedulersFacade.get(),
        photoBoothRepository.get()
    );
  }

  public static CacheFactoryG create(Provider<SchedulersFacade> schedulersFacade,
      Provider<PhotoBoothRepository> photoBoothRepository) {
    return new CacheFactoryG(
        schedulersFacade,
        photoBoothRepository
    );
  }
}
