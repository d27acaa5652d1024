/*
 * Supplies an AudioVisualRepository by resolving four providers and passing the results, with the
 * DatabaseModule, to the module's repository method: the REST data repository, the RoomDB, the
 * category DAO and the audiovisual DAO. get() and provideAudioVisualRepository() share one path
 * into the static proxy, the only place where the null check happens.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao;
import com.quaderel.data.database.audiovisualcategories.AudioVisualDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.AudioVisualRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAudioVisualRepositoryFactory implements Factory<AudioVisualRepository> {
  private final DatabaseModule module;

  private final Provider<RestDataRepository> restDataRepository;

  private final Provider<RoomDB> database;

  private final Provider<AudioVisualCategoryBaseDao> categoryDao;

  private final Provider<AudioVisualDao> audioVisualDao;

  /**
   * Only stores the providers; none of them is queried until get() runs.
   */
  public ProvideAudioVisualRepositoryFactory(DatabaseModule module, Provider<RestDataRepository> restDataRepository,
      Provider<RoomDB> database, Provider<AudioVisualCategoryBaseDao> categoryDao,
      Provider<AudioVisualDao> audioVisualDao) {
    this.module = module;
    this.restDataRepository = restDataRepository;
    this.database = database;
    this.categoryDao = categoryDao;
    this.audioVisualDao = audioVisualDao;
  }

  @Override
  public AudioVisualRepository get() {
    return provideAudioVisualRepository();
  }

  public AudioVisualRepository provideAudioVisualRepository() {
    // Java evaluates these arguments left to right, so the providers are asked in this order on
    // every call, and a provider that throws stops the later ones from being asked.
    return proxyProvideAudioVisualRepository(module, restDataRepository.get(), database.get(), categoryDao.get(), audioVisualDao.get());
  }

  public static ProvideAudioVisualRepositoryFactory create(DatabaseModule module,
      Provider<RestDataRepository> restDataRepository, Provider<RoomDB> database,
      Provider<AudioVisualCategoryBaseDao> categoryDao, Provider<AudioVisualDao> audioVisualDao) {
    return new ProvideAudioVisualRepositoryFactory(module, restDataRepository, database, categoryDao, audioVisualDao);
  }

  /**
   * The arguments must reach the module in exactly this order: restService, database, categoryDao,
   * audioVisualDao. Swapping two DAOs of different types would not compile, but reordering
   * arguments of the same type would pass silently.
   */
  public static AudioVisualRepository proxyProvideAudioVisualRepository(DatabaseModule instance,
      RestDataRepository restService, RoomDB database, AudioVisualCategoryBaseDao categoryDao,
      AudioVisualDao audioVisualDao) {
    return Preconditions.checkNotNull(instance.provideAudioVisualsRepository(restService, database, categoryDao, audioVisualDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
