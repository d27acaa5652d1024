/*
 * Supplies AppIdRestModel instances by delegating to DataModule.provideAppId, which takes no
 * inputs. Nothing is cached, so each get() asks the module again.
 */
package com.quaderel.app.di;

import com.quaderel.data.rest.model.AppIdRestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppIdRestModelFactory implements Factory<AppIdRestModel> {
  private final DataModule module;

  public AppIdRestModelFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AppIdRestModel get() {
    return provideAppId(module);
  }

  public static AppIdRestModelFactory create(DataModule module) {
    return new AppIdRestModelFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so callers
   * never receive null.
   */
  public static AppIdRestModel provideAppId(DataModule module) {
    return Preconditions.checkNotNull(
        module.provideAppId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
