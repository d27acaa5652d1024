/*
 * Builds AttendeeRepository for injection from RoomDB, AttendeeDao, UserDao, the REST client and
 * StorageRepository. The factory keeps DatabaseModule and five providers; get() resolves them and
 * the static provide hands the values to providesAttendeeRepository. Nothing built is cached, so
 * any sharing of one repository comes from the module or from the binding scope.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao2.AttendeeDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.AttendeeRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeRepositoryFactory implements Factory<AttendeeRepository> {
  /**
   * Same module instance for every get(); it decides how the repository is built from the five
   * values.
   */
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  /**
   * AttendeeDao is resolved separately from RoomDB, so whether it came from that same database
   * object depends on how its own binding is built.
   */
  private final Provider<AttendeeDao> attendeeDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RestDataRepository> apiClientProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails shows up at the
   * first get(), not when the factory is made.
   */
  public AttendeeRepositoryFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<AttendeeDao> attendeeDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<RestDataRepository> apiClientProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.attendeeDaoProvider = attendeeDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiClientProvider = apiClientProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public AttendeeRepository get() {
    // Resolution runs left to right, RoomDB first and StorageRepository last. If any provider
    // throws, the rest are skipped and providesAttendeeRepository is not called.
    return provide(module, roomDbProvider.get(), attendeeDaoProvider.get(), userDaoProvider.get(), apiClientProvider.get(), storageRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static AttendeeRepositoryFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<AttendeeDao> attendeeDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<RestDataRepository> apiClientProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new AttendeeRepositoryFactory(module, roomDbProvider, attendeeDaoProvider, userDaoProvider, apiClientProvider, storageRepositoryProvider);
  }

  /**
   * Positions must match providesAttendeeRepository. A null return is turned into a
   * NullPointerException here rather than injected.
   */
  public static AttendeeRepository provide(DatabaseModule instance, RoomDB roomDb, AttendeeDao attendeeDao,
      UserDao userDao, RestDataRepository apiClient, StorageRepository storageRepository) {
    // Exceptions thrown by the module itself reach the caller unchanged.
    return Preconditions.checkNotNull(instance.providesAttendeeRepository(roomDb, attendeeDao, userDao, apiClient, storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
