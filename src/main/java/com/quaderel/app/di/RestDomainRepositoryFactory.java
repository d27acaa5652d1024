/*
 * Produces a RestDomainRepository from a RestService. get() fetches the service from its provider
 * on each call and passes it to DataModule.provideRestDomainRepository, rejecting a null result.
 * It mirrors RestDataRepositoryFactory but yields the repository type from the domain package.
 */
package com.quaderel.app.di;

import javax.inject.Provider;

import com.quaderel.data.rest.service.RestService;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestDomainRepositoryFactory implements Factory<RestDomainRepository> {
  private final DataModule module;

  /**
   * Any RestService works here; RestServiceFactory produces one from a Retrofit instance.
   */
  private final Provider<RestService> restServiceProvider;

  public RestDomainRepositoryFactory(
      DataModule module, Provider<RestService> restServiceProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public RestDomainRepository get() {
    return provideRestDomainRepository(module, restServiceProvider.get());
  }

  public static RestDomainRepositoryFactory create(
      DataModule module, Provider<RestService> restServiceProvider) {
    return new RestDomainRepositoryFactory(module, restServiceProvider);
  }

  /**
   * A null repository from the module throws NullPointerException with the message below.
   */
  public static RestDomainRepository provideRestDomainRepository(
      DataModule module, RestService restService) {
    return Preconditions.checkNotNull(
        module.provideRestDomainRepository(restService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
