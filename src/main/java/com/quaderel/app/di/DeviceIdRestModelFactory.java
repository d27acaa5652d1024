/*
 * Produces a DeviceIdRestModel by passing the provider's current Context to
 * DataModule.provideDeviceId and refusing a null result. Unlike the app id factory, this one
 * depends on a Context.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.data.rest.model.DeviceIdRestModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIdRestModelFactory implements Factory<DeviceIdRestModel> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DeviceIdRestModelFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdRestModel get() {
    // The Context is fetched on every call, so the module is asked for a model each time get()
    // runs.
    return provideDeviceId(module, contextProvider.get());
  }

  public static DeviceIdRestModelFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DeviceIdRestModelFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException rather than a null model.
   */
  public static DeviceIdRestModel provideDeviceId(DataModule module, Context context) {
    return Preconditions.checkNotNull(
        module.provideDeviceId(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
