/*
 * Supplies an OkHttpClient.Builder from DataModule.provideOkHttpClientBuilder, which takes no
 * inputs, and rejects null. LinkedInServiceFactory and RetrofitFactory both take a builder of this
 * type.
 */
package com.quaderel.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final DataModule module;

  public OkHttpClientBuilderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module);
  }

  public static OkHttpClientBuilderFactory create(DataModule module) {
    return new OkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(DataModule module) {
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
