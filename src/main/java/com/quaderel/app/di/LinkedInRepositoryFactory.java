/*
 * Builds the LinkedInRepository on top of a LinkedInService. get() takes the service from its
 * provider, passes it to DataModule.provideLinkedInRepository and rejects a null result. A service
 * of this type is what LinkedInServiceFactory produces from an OkHttpClient.Builder and Gson.
 */
package com.quaderel.app.di;

import javax.inject.Provider;

import com.quaderel.data.rest.service.LinkedInService;
import com.quaderel.domain.repository.rest.LinkedInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkedInRepositoryFactory implements Factory<LinkedInRepository> {
  private final DataModule module;

  private final Provider<LinkedInService> linkedInServiceProvider;

  public LinkedInRepositoryFactory(
      DataModule module, Provider<LinkedInService> linkedInServiceProvider) {
    this.module = module;
    this.linkedInServiceProvider = linkedInServiceProvider;
  }

  /**
   * Fetches a service from the provider on each call. Whether that is a new object depends on the
   * provider passed in.
   */
  @Override
  public LinkedInRepository get() {
    return provideLinkedInRepository(module, linkedInServiceProvider.get());
  }

  public static LinkedInRepositoryFactory create(
      DataModule module, Provider<LinkedInService> linkedInServiceProvider) {
    return new LinkedInRepositoryFactory(module, linkedInServiceProvider);
  }

  /**
   * A null from the module turns into NullPointerException.
   */
  public static LinkedInRepository provideLinkedInRepository(
      DataModule module, LinkedInService linkedInService) {
    return Preconditions.checkNotNull(
        module.provideLinkedInRepository(linkedInService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
