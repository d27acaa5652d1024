package com.quaderel.app.ui.event.resources;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.resources.ResourceCategory;
import com.quaderel.domain.resources.ResourceDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ResourcesViewModel on every get(), pulling one value from each of the three
 * providers.
 */
public final class ResourcesPresenterFactory implements Factory<ResourcesViewModel> {
  private final Provider<ResourceCategory> resourcesRepositoryProvider;

  private final Provider<ResourceDetail> resourcesUseCaseProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseExecutorProvider;

  public ResourcesPresenterFactory(
      Provider<ResourceCategory> resourcesRepositoryProvider,
      Provider<ResourceDetail> resourcesUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseExecutorProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.resourcesUseCaseProvider = resourcesUseCaseProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
  }

  @Override
  public ResourcesViewModel get() {
    return createPresenter();
  }

  public ResourcesViewModel createPresenter() {
    // The order must match the ResourcesViewModel constructor. Names such as
    // resourcesRepositoryProvider do not reflect the ResourceCategory type they carry, so go by
    // the type.
    return new ResourcesViewModel(resourcesRepositoryProvider.get(), resourcesUseCaseProvider.get(), useCaseExecutorProvider.get());
  }

  public static ResourcesPresenterFactory create(
      Provider<ResourceCategory> resourcesRepositoryProvider,
      Provider<ResourceDetail> resourcesUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseExecutorProvider) {
    return new ResourcesPresenterFactory(resourcesRepositoryProvider, resourcesUseCaseProvider, useCaseExecutorProvider);
  }
}
