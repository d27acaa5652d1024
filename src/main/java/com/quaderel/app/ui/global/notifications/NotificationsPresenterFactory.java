/*
 * Builds NotificationsViewModel instances for Dagger from six providers, one of them an Android
 * Context. The constructor and create keep the providers unresolved. get passes through to
 * newNotificationsPresenter, which obtains a value from each provider and constructs a new view
 * model, so two get calls give two view models. Nothing is cached between calls apart from the six
 * providers.
 */
package com.quaderel.app.ui.global.notifications;

import android.content.Context;

import com.quaderel.data.storage.notifications.NotificationsLiveDataProvider;
import com.quaderel.domain.repository.storage.NotificationsRepository;
import com.quaderel.domain.notifications.NotificationsUseCase;
import com.quaderel.domain.notifications.UpdateNotificationsIsReadStatusUseCase;
import com.quaderel.domain.notifications.UpdateNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for NotificationsViewModel. notificationsSettingsUseCase supplies an
 * UpdateNotificationsUseCase and notificationsFilterUseCase an
 * UpdateNotificationsIsReadStatusUseCase. Which Context arrives is decided by the binding behind
 * that provider, not here.
 */
public final class NotificationsPresenterFactory implements Factory<NotificationsViewModel> {
    private final Provider<Context> context;
    private final Provider<NotificationsUseCase> notificationsUseCase;
    /**
     * Supplies an UpdateNotificationsUseCase, the third constructor argument.
     */
    private final Provider<UpdateNotificationsUseCase> updateNotificationsUseCase;
    /**
     * The repository type comes from the domain storage package, while the LiveData provider on
     * the last field comes from the data layer.
     */
    private final Provider<NotificationsRepository> notificationsRepository;
    /**
     * Supplies an UpdateNotificationsIsReadStatusUseCase, the fifth constructor argument; it is a
     * separate type from the update use case two fields above.
     */
    private final Provider<UpdateNotificationsIsReadStatusUseCase> updateNotificationsIsReadStatusUseCase;
    private final Provider<NotificationsLiveDataProvider> notificationsLiveDataProvider;

    public NotificationsPresenterFactory(Provider<Context> context, Provider<NotificationsUseCase> notificationsUseCase, Provider<UpdateNotificationsUseCase> updateNotificationsUseCase, Provider<NotificationsRepository> notificationsRepository, Provider<UpdateNotificationsIsReadStatusUseCase> updateNotificationsIsReadStatusUseCase, Provider<NotificationsLiveDataProvider> notificationsLiveDataProvider) {
        this.context = context;
        this.notificationsUseCase = notificationsUseCase;
        this.updateNotificationsUseCase = updateNotificationsUseCase;
        this.notificationsRepository = notificationsRepository;
        this.updateNotificationsIsReadStatusUseCase = updateNotificationsIsReadStatusUseCase;
        this.notificationsLiveDataProvider = notificationsLiveDataProvider;
    }

    @Override
    public NotificationsViewModel get() {
        // Delegates without caching, so each Dagger request returns a separate view model.
        return newNotificationsPresenter();
    }

    /**
     * Builds a new presenter on each call, resolving the six providers in argument order. That
     * order must match the NotificationsViewModel constructor.
     */
    public NotificationsViewModel newNotificationsPresenter() {
        return new NotificationsViewModel(
            context.get(),
            notificationsUseCase.get(),
            updateNotificationsUseCase.get(),
            notificationsRepository.get(),
            updateNotificationsIsReadStatusUseCase.get(),
            notificationsLiveDataProvider.get()
        );
    }

    /**
     * Static counterpart of the constructor. All six provider types are different, so misordered
     * arguments fail to compile instead of reaching the wrong parameter.
     */
    public static NotificationsPresenterFactory create(Provider<Context> context, Provider<NotificationsUseCase> notificationsUseCase, Provider<UpdateNotificationsUseCase> updateNotificationsUseCase, Provider<NotificationsRepository> notificationsRepository, Provider<UpdateNotificationsIsReadStatusUseCase> updateNotificationsIsReadStatusUseCase, Provider<NotificationsLiveDataProvider> notificationsLiveDataProvider) {
        return new NotificationsPresenterFactory(context, notificationsUseCase, updateNotificationsUseCase, notificationsRepository, updateNotificationsIsReadStatusUseCase, notificationsLiveDataProvider);
    }
}
