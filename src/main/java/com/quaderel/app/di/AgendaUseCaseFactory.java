package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.partners.EntityWriter;
import com.quaderel.data.database.partners.LocationDaoTwo;
import com.quaderel.data.database.partners.PartnerDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.PartnerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PartnerRepository from RoomDB, RestDataRepository and three partner DAOs through
 * providesAgendaUseCase. The parameters sessionDao, tagDao and speakerDao carry LocationDaoTwo,
 * PartnerDao and EntityWriter respectively, so go by the types.
 */
public final class AgendaUseCaseFactory implements Factory<PartnerRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<LocationDaoTwo> sessionDaoProvider;

  private final Provider<PartnerDao> tagDaoProvider;

  private final Provider<EntityWriter> speakerDaoProvider;

  public AgendaUseCaseFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<RestDataRepository> apiProvider, Provider<LocationDaoTwo> sessionDaoProvider,
      Provider<PartnerDao> tagDaoProvider, Provider<EntityWriter> speakerDaoProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.speakerDaoProvider = speakerDaoProvider;
  }

  @Override
  public PartnerRepository get() {
    // All five providers are resolved on every call, left to right. A throw in one skips the rest
    // and the module call.
    return provideAgendaUseCase(module, dbProvider.get(), apiProvider.get(), sessionDaoProvider.get(), tagDaoProvider.get(), speakerDaoProvider.get());
  }

  public static AgendaUseCaseFactory create(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<RestDataRepository> apiProvider, Provider<LocationDaoTwo> sessionDaoProvider,
      Provider<PartnerDao> tagDaoProvider, Provider<EntityWriter> speakerDaoProvider) {
    return new AgendaUseCaseFactory(module, dbProvider, apiProvider, sessionDaoProvider, tagDaoProvider, speakerDaoProvider);
  }

  public static PartnerRepository provideAgendaUseCase(DatabaseModule instance, RoomDB db,
      RestDataRepository api, LocationDaoTwo sessionDao, PartnerDao tagDao,
      EntityWriter speakerDao) {
    // Argument order follows providesAgendaUseCase. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesPartnersRepository(db, api, sessionDao, tagDao, speakerDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
