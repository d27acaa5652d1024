/*
 * Turns a Retrofit instance into the RestService type that both REST repository factories take.
 * get() resolves Retrofit from its provider, calls DataModule.provideRestService and rejects a
 * null result.
 */
package com.quaderel.app.di;

import javax.inject.Provider;

import com.quaderel.data.rest.service.RestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RestServiceFactory implements Factory<RestService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestServiceFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestService get() {
    // If RetrofitFactory backs the provider, resolving Retrofit here also runs that factory's
    // whole chain of interceptor and client inputs.
    return provideRestService(module, retrofitProvider.get());
  }

  public static RestServiceFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new RestServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module becomes NullPointerException.
   */
  public static RestService provideRestService(DataModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideRestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
