/*
 * Hands out the Gson instance made by DataModule.provideGson and fails with NullPointerException
 * on null. LinkedInServiceFactory and RetrofitFactory both take this type.
 */
package com.quaderel.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final DataModule module;

  public GsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(DataModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(DataModule module) {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
