/*
 * Supplies AgendaSessionRatingRepository to dependency injection by passing a RoomDB, the REST
 * client and two rating DAOs to DatabaseModule. The constructor or create only stores the module
 * and four providers, and nothing is resolved until get() runs. Each get() takes one value from
 * every provider and hands them to the static provide, which calls the module and rejects a null
 * result. No built repository is kept, so reuse across calls depends on the module or on how the
 * binding is scoped.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.session.AgendaSessionRatingDao;
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaSessionRatingRepositoryFactory implements Factory<AgendaSessionRatingRepository> {
  /**
   * Module instance whose provides method does the building. It is fixed at construction and
   * reused by every get().
   */
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> apiClientProvider;

  private final Provider<AgendaSessionRatingDao> ratingDaoProvider;

  private final Provider<AgendaSessionRatingResponseDao> ratingResponseDaoProvider;

  public AgendaSessionRatingRepositoryFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> apiClientProvider, Provider<AgendaSessionRatingDao> ratingDaoProvider,
      Provider<AgendaSessionRatingResponseDao> ratingResponseDaoProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.apiClientProvider = apiClientProvider;
    this.ratingDaoProvider = ratingDaoProvider;
    this.ratingResponseDaoProvider = ratingResponseDaoProvider;
  }

  @Override
  public AgendaSessionRatingRepository get() {
    // Java evaluates these arguments left to right, RoomDB first and the response DAO last. If any
    // provider throws, the later ones are not asked and the module is not called.
    return provide(module, roomDbProvider.get(), apiClientProvider.get(), ratingDaoProvider.get(), ratingResponseDaoProvider.get());
  }

  public static AgendaSessionRatingRepositoryFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> apiClientProvider, Provider<AgendaSessionRatingDao> ratingDaoProvider,
      Provider<AgendaSessionRatingResponseDao> ratingResponseDaoProvider) {
    return new AgendaSessionRatingRepositoryFactory(module, roomDbProvider, apiClientProvider, ratingDaoProvider, ratingResponseDaoProvider);
  }

  /**
   * Arguments go to providesAgendaSessionRatingRepository by position. A null result throws
   * NullPointerException here, so injected code never gets a null repository.
   */
  public static AgendaSessionRatingRepository provide(DatabaseModule instance, RoomDB roomDb,
      RestDataRepository apiClient, AgendaSessionRatingDao ratingDao,
      AgendaSessionRatingResponseDao ratingResponseDao) {
    return Preconditions.checkNotNull(instance.providesAgendaSessionRatingRepository(roomDb, apiClient, ratingDao, ratingResponseDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
