/*
 * Builds a new ResourcesViewModel on each request from three providers kept since construction.
 * get hands off to createPresenter. createPresenter reads each provider once per call, in field
 * order, and passes the results to the view model constructor. The static create method mirrors
 * the constructor's parameter order.
 */
package com.quaderel.app.ui.event.resources;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.resources.ResourceCategory;
import com.quaderel.domain.resources.ResourceDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesPresenterFactory implements Factory<ResourcesViewModel> {
  /**
   * Supplies a ResourceCategory, which becomes the first view model argument.
   */
  private final Provider<ResourceCategory> loadResourcesUseCaseProvider;

  /**
   * Supplies a ResourceDetail, which becomes the second view model argument.
   */
  private final Provider<ResourceDetail> resourcesUseCaseProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  public ResourcesPresenterFactory(
      Provider<ResourceCategory> loadResourcesUseCaseProvider,
      Provider<ResourceDetail> resourcesUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider) {
    this.loadResourcesUseCaseProvider = loadResourcesUseCaseProvider;
    this.resourcesUseCaseProvider = resourcesUseCaseProvider;
    this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
  }

  @Override
  public ResourcesViewModel get() {
    return createPresenter();
  }

  /**
   * Whether each value is fresh or shared depends on its provider's binding. A provider that
   * throws stops construction.
   */
  public ResourcesViewModel createPresenter() {
    // The order must match the ResourcesViewModel constructor.
    return new ResourcesViewModel(loadResourcesUseCaseProvider.get(), resourcesUseCaseProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get());
  }

  public static ResourcesPresenterFactory create(
      Provider<ResourceCategory> loadResourcesUseCaseProvider,
      Provider<ResourceDetail> resourcesUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider) {
    return new ResourcesPresenterFactory(loadResourcesUseCaseProvider, resourcesUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
  }
}
