/*
 * Wraps a RestService into a RestDataRepository. get() takes the service from its provider, passes
 * it to DataModule.provideRestDataRepository and rejects a null result.
 * RestDomainRepositoryFactory takes the same RestService type, so one service type backs both
 * repositories.
 */
package com.quaderel.app.di;

import javax.inject.Provider;

import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.rest.service.RestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestDataRepositoryFactory implements Factory<RestDataRepository> {
  private final DataModule module;

  private final Provider<RestService> restServiceProvider;

  public RestDataRepositoryFactory(DataModule module, Provider<RestService> restServiceProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public RestDataRepository get() {
    // The service is requested anew on each call; whether it is shared depends on the provider
    // supplied.
    return provideRestDataRepository(module, restServiceProvider.get());
  }

  public static RestDataRepositoryFactory create(
      DataModule module, Provider<RestService> restServiceProvider) {
    return new RestDataRepositoryFactory(module, restServiceProvider);
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static RestDataRepository provideRestDataRepository(
      DataModule module, RestService restService) {
    return Preconditions.checkNotNull(
        module.provideRestDataRepository(restService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
