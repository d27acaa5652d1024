/*
 * Builds a PartnerRepository by passing a RoomDB, RestDataRepository, LocationDaoTwo, PartnerDao
 * and EntityWriter, each pulled from its own provider, to
 * DatabaseModule.providesPartnersRepository. The instance factory gathers the inputs in get(). The
 * static method makes the module call and does the null check, so it can also be used without a
 * factory instance.
 */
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

public final class AgendaUseCaseFactory implements Factory<PartnerRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<LocationDaoTwo> locationDaoTwoProvider;

  private final Provider<PartnerDao> partnerDaoProvider;

  private final Provider<EntityWriter> entityWriterProvider;

  public AgendaUseCaseFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<RestDataRepository> apiProvider, Provider<LocationDaoTwo> locationDaoTwoProvider,
      Provider<PartnerDao> partnerDaoProvider, Provider<EntityWriter> entityWriterProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.locationDaoTwoProvider = locationDaoTwoProvider;
    this.partnerDaoProvider = partnerDaoProvider;
    this.entityWriterProvider = entityWriterProvider;
  }

  @Override
  public PartnerRepository get() {
    // Java evaluates these provider calls left to right, so dbProvider is asked first and
    // entityWriterProvider last; if one throws, the later ones are not called.
    return provideAgendaUseCase(module, dbProvider.get(), apiProvider.get(), locationDaoTwoProvider.get(), partnerDaoProvider.get(), entityWriterProvider.get());
  }

  public static AgendaUseCaseFactory create(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<RestDataRepository> apiProvider, Provider<LocationDaoTwo> locationDaoTwoProvider,
      Provider<PartnerDao> partnerDaoProvider, Provider<EntityWriter> entityWriterProvider) {
    return new AgendaUseCaseFactory(module, dbProvider, apiProvider, locationDaoTwoProvider, partnerDaoProvider, entityWriterProvider);
  }

  /**
   * Parameter names do not match their types: sessionDao is a LocationDaoTwo, tagDao a PartnerDao
   * and speakerDao an EntityWriter; the module receives them in that order after db and api.
   */
  public static PartnerRepository provideAgendaUseCase(DatabaseModule instance, RoomDB db,
      RestDataRepository api, LocationDaoTwo sessionDao, PartnerDao tagDao,
      EntityWriter speakerDao) {
    // A null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.providesPartnersRepository(db, api, sessionDao, tagDao, speakerDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
