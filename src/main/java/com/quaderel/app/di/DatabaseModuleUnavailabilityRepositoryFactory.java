/*
 * Builds an UnavailabilityRepository from a RoomDB, a RestDataRepository, an EventDayDao, an
 * UnavailabilityDao and a StorageRepository, each held as a provider. get() resolves all five and
 * passes them, with the stored DatabaseModule, to the static provide, which calls
 * provideUnavailabilityRepository and throws NullPointerException if it returns null. Its
 * EventDayDao and StorageRepository inputs are of the same types the business matching repository
 * factory takes.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.component.EventDayDao;
import com.quaderel.data.database.dao.event.UnavailabilityDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.UnavailabilityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleUnavailabilityRepositoryFactory implements Factory<UnavailabilityRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<EventDayDao> eventDayDaoProvider;

  private final Provider<UnavailabilityDao> unavailabilityDaoProvider;

  /**
   * A repository input, resolved on every get() like the DAOs.
   */
  private final Provider<StorageRepository> storageRepositoryProvider;

  /**
   * The constructor stores the references only; no provider runs until get().
   */
  public DatabaseModuleUnavailabilityRepositoryFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> restApiProvider, Provider<EventDayDao> eventDayDaoProvider,
      Provider<UnavailabilityDao> unavailabilityDaoProvider, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.restApiProvider = restApiProvider;
    this.eventDayDaoProvider = eventDayDaoProvider;
    this.unavailabilityDaoProvider = unavailabilityDaoProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public UnavailabilityRepository get() {
    // Left-to-right evaluation asks the database, REST repository, event day DAO, unavailability
    // DAO and then storage; a throwing provider stops the later ones.
    return provide(module, roomDbProvider.get(), restApiProvider.get(), eventDayDaoProvider.get(), unavailabilityDaoProvider.get(), storageRepositoryProvider.get());
  }

  public static DatabaseModuleUnavailabilityRepositoryFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> restApiProvider,
      Provider<EventDayDao> eventDayDaoProvider, Provider<UnavailabilityDao> unavailabilityDaoProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new DatabaseModuleUnavailabilityRepositoryFactory(module, roomDbProvider, restApiProvider, eventDayDaoProvider, unavailabilityDaoProvider, storageRepositoryProvider);
  }

  public static UnavailabilityRepository provide(DatabaseModule instance, RoomDB roomDB,
      RestDataRepository restApi, EventDayDao componentDao, UnavailabilityDao unavailabilityDao,
      StorageRepository storageRepository) {
    // The EventDayDao arrives under the name componentDao, and the order matches
    // provideUnavailabilityRepository.
    return Preconditions.checkNotNull(instance.provideUnavailabilityRepository(roomDB, restApi, componentDao, unavailabilityDao, storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
