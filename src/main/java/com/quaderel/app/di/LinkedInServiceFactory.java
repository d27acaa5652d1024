/*
 * Creates the LinkedInService from an OkHttpClient.Builder and a Gson instance. get() reads both
 * from their providers on each call and passes them to DataModule.provideLinkedInService in that
 * order, rejecting a null result. Its output is the input type that LinkedInRepositoryFactory
 * expects.
 */
package com.quaderel.app.di;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.quaderel.data.rest.service.LinkedInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class LinkedInServiceFactory implements Factory<LinkedInService> {
  private final DataModule module;

  /**
   * OkHttpClient.Builder is a mutable OkHttp type. If this provider and the one in RetrofitFactory
   * return the same builder, changes made by one module method are visible to the other.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  public LinkedInServiceFactory(
      DataModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LinkedInService get() {
    return provideLinkedInService(module, builderProvider.get(), gsonProvider.get());
  }

  public static LinkedInServiceFactory create(
      DataModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    return new LinkedInServiceFactory(module, builderProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static LinkedInService provideLinkedInService(
      DataModule module, OkHttpClient.Builder builder, Gson gson) {
    return Preconditions.checkNotNull(
        module.provideLinkedInService(builder, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
