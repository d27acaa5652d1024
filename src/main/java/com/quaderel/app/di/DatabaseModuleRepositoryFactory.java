/*
 * Builds a BusinessMatchingRepository from eight inputs: a RoomDB, a RestDataRepository, a
 * UserDao, the meeting and meeting session DAOs, an EventDayDao, an EventDao and a
 * StorageRepository. get() resolves every provider and hands the values, with the stored
 * DatabaseModule, to the static provide. That method calls provideBusinessMatchingRepository and
 * throws NullPointerException if it returns null. One input is itself a repository, so each call
 * here also runs whatever the StorageRepository provider does.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao;
import com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao;
import com.quaderel.data.database.dao.component.EventDayDao;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleRepositoryFactory implements Factory<BusinessMatchingRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> restApiProvider;

  /**
   * Passed on under the parameter name dao in provide.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<BusinessMatchingMeetingDao> businessMatchingMeetingDaoProvider;

  private final Provider<BusinessMatchingMeetingSessionDao> businessMatchingMeetingSessionDaoProvider;

  /**
   * Passed on as componentDao in provide.
   */
  private final Provider<EventDayDao> eventDayDaoProvider;

  private final Provider<EventDao> eventDaoProvider;

  /**
   * A repository input, resolved on every get() like the DAOs.
   */
  private final Provider<StorageRepository> storageRepositoryProvider;

  /**
   * The constructor stores the nine references without calling any provider.
   */
  public DatabaseModuleRepositoryFactory(DatabaseModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> restApiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BusinessMatchingMeetingDao> businessMatchingMeetingDaoProvider,
      Provider<BusinessMatchingMeetingSessionDao> businessMatchingMeetingSessionDaoProvider,
      Provider<EventDayDao> eventDayDaoProvider,
      Provider<EventDao> eventDaoProvider, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.restApiProvider = restApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.businessMatchingMeetingDaoProvider = businessMatchingMeetingDaoProvider;
    this.businessMatchingMeetingSessionDaoProvider = businessMatchingMeetingSessionDaoProvider;
    this.eventDayDaoProvider = eventDayDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public BusinessMatchingRepository get() {
    // The eight providers are asked left to right in this order. If one throws, the later ones are
    // never called, and no result is kept for the next call.
    return provide(module, roomDbProvider.get(), restApiProvider.get(), userDaoProvider.get(), businessMatchingMeetingDaoProvider.get(), businessMatchingMeetingSessionDaoProvider.get(), eventDayDaoProvider.get(), eventDaoProvider.get(), storageRepositoryProvider.get());
  }

  public static DatabaseModuleRepositoryFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> restApiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BusinessMatchingMeetingDao> businessMatchingMeetingDaoProvider,
      Provider<BusinessMatchingMeetingSessionDao> businessMatchingMeetingSessionDaoProvider,
      Provider<EventDayDao> eventDayDaoProvider,
      Provider<EventDao> eventDaoProvider, Provider<StorageRepository> storageRepositoryProvider) {
    return new DatabaseModuleRepositoryFactory(module, roomDbProvider, restApiProvider, userDaoProvider, businessMatchingMeetingDaoProvider, businessMatchingMeetingSessionDaoProvider, eventDayDaoProvider, eventDaoProvider, storageRepositoryProvider);
  }

  /**
   * Static, so callers holding already resolved values can build the repository without a factory
   * instance.
   */
  public static BusinessMatchingRepository provide(DatabaseModule instance, RoomDB roomDB,
      RestDataRepository restApi, UserDao dao, BusinessMatchingMeetingDao meetingDao,
      BusinessMatchingMeetingSessionDao meetingSessionDao,
      EventDayDao componentDao, EventDao eventDao, StorageRepository storageRepository) {
    // The module receives the values in this order. The meeting and session DAO types match those
    // the two business matching DAO factories in this package supply.
    return Preconditions.checkNotNull(instance.provideBusinessMatchingRepository(roomDB, restApi, dao, meetingDao, meetingSessionDao, componentDao, eventDao, storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
