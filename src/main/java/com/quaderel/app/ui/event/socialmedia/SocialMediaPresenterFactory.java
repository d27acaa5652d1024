/*
 * Builds a new SocialMediaViewModel on each request from seven providers fixed at construction,
 * including an Android Context and a StorageManager. get goes through createPresenter.
 * createPresenter reads every provider once per call and passes the values directly to the view
 * model constructor. Whether dependencies are shared across view models depends on how each
 * provider is bound, and the static create method is a plain form of the constructor.
 */
package com.quaderel.app.ui.event.socialmedia;

import android.content.Context;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.data.storage.socialmedia.SocialMediaLiveDataProvider;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase;
import com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase;
import com.quaderel.domain.socialmedia.ObserveSocialMediaChannelsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialMediaPresenterFactory implements Factory<SocialMediaViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the StorageManager, which becomes the second constructor argument.
   */
  private final Provider<StorageManager> dataStorageProvider;

  /**
   * Supplies a LoadSocialMediaNewsUseCase, passed as the third argument.
   */
  private final Provider<LoadSocialMediaNewsUseCase> socialMediaUseCaseProvider;

  private final Provider<LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider;

  private final Provider<ObserveSocialMediaChannelsUseCase> observeSocialMediaChannelsUseCaseProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  /**
   * Supplies the SocialMediaLiveDataProvider, which is passed as the last argument.
   */
  private final Provider<SocialMediaLiveDataProvider> socialMediaLiveDataProviderProvider;

  /**
   * Only stores the providers, so nothing is resolved until get runs. A null provider would fail
   * there with a NullPointerException.
   */
  public SocialMediaPresenterFactory(Provider<Context> contextProvider,
      Provider<StorageManager> dataStorageProvider,
      Provider<LoadSocialMediaNewsUseCase> socialMediaUseCaseProvider,
      Provider<LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider,
      Provider<ObserveSocialMediaChannelsUseCase> observeSocialMediaChannelsUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider,
      Provider<SocialMediaLiveDataProvider> socialMediaLiveDataProviderProvider) {
    this.contextProvider = contextProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.socialMediaUseCaseProvider = socialMediaUseCaseProvider;
    this.loadSocialMediaChannelsUseCaseProvider = loadSocialMediaChannelsUseCaseProvider;
    this.observeSocialMediaChannelsUseCaseProvider = observeSocialMediaChannelsUseCaseProvider;
    this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
    this.socialMediaLiveDataProviderProvider = socialMediaLiveDataProviderProvider;
  }

  @Override
  public SocialMediaViewModel get() {
    return createPresenter();
  }

  /**
   * If any provider's get throws, values already obtained are discarded and no view model is
   * built.
   */
  public SocialMediaViewModel createPresenter() {
    // Arguments must stay in the presenter constructor's order.
    return new SocialMediaViewModel(contextProvider.get(), dataStorageProvider.get(), socialMediaUseCaseProvider.get(), loadSocialMediaChannelsUseCaseProvider.get(), observeSocialMediaChannelsUseCaseProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get(), socialMediaLiveDataProviderProvider.get());
  }

  /**
   * Behaves exactly like calling the constructor directly with the same arguments.
   */
  public static SocialMediaPresenterFactory create(Provider<Context> contextProvider,
      Provider<StorageManager> dataStorageProvider,
      Provider<LoadSocialMediaNewsUseCase> socialMediaUseCaseProvider,
      Provider<LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider,
      Provider<ObserveSocialMediaChannelsUseCase> observeSocialMediaChannelsUseCaseProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider,
      Provider<SocialMediaLiveDataProvider> socialMediaLiveDataProviderProvider) {
    return new SocialMediaPresenterFactory(contextProvider, dataStorageProvider, socialMediaUseCaseProvider, loadSocialMediaChannelsUseCaseProvider, observeSocialMediaChannelsUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider, socialMediaLiveDataProviderProvider);
  }
}
