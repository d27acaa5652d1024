/*
 * Builds DashboardViewModel instances from nine providers: an Android Context, several event use
 * cases, a booking summary, an authorization repository and a storage repository. The providers
 * are captured once at construction and never replaced. Each get() passes through createPresenter,
 * which resolves every provider at call time and constructs a fresh view model, passing the values
 * in a fixed positional order.
 */
package com.quaderel.app.ui.global.dashboard;

import android.content.Context;

import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.ObserveMyEventsUseCase;
import com.quaderel.domain.event.usecase.RemoteEventCallUseCase;
import com.quaderel.domain.booking.summary.BookingSummary;
import com.quaderel.domain.event.usecase.LoadMyEventsUseCase;
import com.quaderel.domain.event.usecase.EventUseCaseProvider;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenterFactory implements Factory<DashboardViewModel> {

  private final Provider<Context> context;

  /**
   * Supplies an EventUseCaseProvider, passed as the second view model argument.
   */
  private final Provider<EventUseCaseProvider> initializationUseCase;

  /**
   * Supplies a BookingSummary, passed as the third argument.
   */
  private final Provider<BookingSummary> getEventsUseCase;

  private final Provider<ObserveMyEventsUseCase> observeMyEventsUseCase;

  private final Provider<LoadMyEventsUseCase> loadMyEventsUseCase;

  /**
   * Supplies a RemoteEventCallUseCase, passed sixth, between the load-my-events and
   * observe-with-components use cases.
   */
  private final Provider<RemoteEventCallUseCase> getEventsNearYouUseCase;

  private final Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCase;

  /**
   * The authorization and storage repositories go last, in this order, as the eighth and ninth
   * arguments.
   */
  private final Provider<AuthorizationRepository> authorizationRepository;

  private final Provider<StorageRepository> storageRepository;

  public DashboardPresenterFactory(
      Provider<Context> context,
      Provider<EventUseCaseProvider> initializationUseCase,
      Provider<BookingSummary> getEventsUseCase,
      Provider<ObserveMyEventsUseCase> observeMyEventsUseCase,
      Provider<LoadMyEventsUseCase> loadMyEventsUseCase,
      Provider<RemoteEventCallUseCase> getEventsNearYouUseCase,
      Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCase,
      Provider<AuthorizationRepository> authorizationRepository,
      Provider<StorageRepository> storageRepository) {
    this.context = context;
    this.initializationUseCase = initializationUseCase;
    this.getEventsUseCase = getEventsUseCase;
    this.observeMyEventsUseCase = observeMyEventsUseCase;
    this.loadMyEventsUseCase = loadMyEventsUseCase;
    this.getEventsNearYouUseCase = getEventsNearYouUseCase;
    this.observeEventWithComponentsUseCase = observeEventWithComponentsUseCase;
    this.authorizationRepository = authorizationRepository;
    this.storageRepository = storageRepository;
  }

  @Override
  public DashboardViewModel get() {
    return createPresenter();
  }

  public DashboardViewModel createPresenter() {
    // All nine providers are resolved on every call, in argument order; with nine positional
    // parameters, any change to DashboardViewModel's constructor must be matched both here and in
    // create.
    return new DashboardViewModel(context.get(), initializationUseCase.get(), getEventsUseCase.get(), observeMyEventsUseCase
        .get(), loadMyEventsUseCase.get(), getEventsNearYouUseCase.get(), observeEventWithComponentsUseCase.get(),
        authorizationRepository.get(), storageRepository.get());
  }

  public static DashboardPresenterFactory create(
      Provider<Context> context,
      Provider<EventUseCaseProvider> initializationUseCase,
      Provider<BookingSummary> getEventsUseCase,
      Provider<ObserveMyEventsUseCase> observeMyEventsUseCase,
      Provider<LoadMyEventsUseCase> loadMyEventsUseCase,
      Provider<RemoteEventCallUseCase> getEventsNearYouUseCase,
      Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCase,
      Provider<AuthorizationRepository> authorizationRepository,
      Provider<StorageRepository> storageRepository) {
    // Forwards the same nine providers, in the same order, to the constructor.
    return new DashboardPresenterFactory(context, initializationUseCase, getEventsUseCase, observeMyEventsUseCase,
        loadMyEventsUseCase, getEventsNearYouUseCase, observeEventWithComponentsUseCase, authorizationRepository, storageRepository);
  }

}
