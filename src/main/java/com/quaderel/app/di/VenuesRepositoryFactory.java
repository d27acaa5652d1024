/*
 * Builds VenuesRepository for injection from the REST client, RoomDB, VenuesCategoryDao and
 * VenueDao. The factory stores DatabaseModule and four providers; get() resolves them, and the
 * static provide passes the values to provideVenuesRepository, rejecting a null result. No
 * repository is kept between calls, so any reuse comes from the module or from the binding scope.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.venues.VenueDao;
import com.quaderel.data.database.dao.venues.VenuesCategoryDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.VenuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenuesRepositoryFactory implements Factory<VenuesRepository> {
  private final DatabaseModule module;

  private final Provider<RestDataRepository> apiClientProvider;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<VenuesCategoryDao> venuesCategoryDaoProvider;

  private final Provider<VenueDao> daoProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public VenuesRepositoryFactory(DatabaseModule module, Provider<RestDataRepository> apiClientProvider,
      Provider<RoomDB> roomDbProvider, Provider<VenuesCategoryDao> venuesCategoryDaoProvider,
      Provider<VenueDao> daoProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.roomDbProvider = roomDbProvider;
    this.venuesCategoryDaoProvider = venuesCategoryDaoProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public VenuesRepository get() {
    // Resolution order is the REST client first, then RoomDB, VenuesCategoryDao and VenueDao. A
    // throw from any provider skips the later ones and the module call.
    return provide(module, apiClientProvider.get(), roomDbProvider.get(), venuesCategoryDaoProvider.get(), daoProvider.get());
  }

  public static VenuesRepositoryFactory create(DatabaseModule module,
      Provider<RestDataRepository> apiClientProvider, Provider<RoomDB> roomDbProvider,
      Provider<VenuesCategoryDao> venuesCategoryDaoProvider, Provider<VenueDao> daoProvider) {
    return new VenuesRepositoryFactory(module, apiClientProvider, roomDbProvider, venuesCategoryDaoProvider, daoProvider);
  }

  public static VenuesRepository provide(DatabaseModule instance, RestDataRepository apiClient,
      RoomDB roomDb, VenuesCategoryDao cache, VenueDao dao) {
    // The module receives the arguments in this same order. checkNotNull converts a null return
    // into NullPointerException with the message below, while exceptions thrown by the module pass
    // through unchanged.
    return Preconditions.checkNotNull(instance.provideVenuesRepository(apiClient, roomDb, cache, dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
