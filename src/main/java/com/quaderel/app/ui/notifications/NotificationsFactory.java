/*
 * Creates a PusherViewModel from eight providers covering storage, a PusherWrapper, Gson, an
 * InboxLoader, notifications, friend invitations, friend updates and event loading. The
 * constructor and create just record the providers. get resolves every one of them on each call
 * and passes them by position, producing a new view model each time. b forwards to get and returns
 * the same view model typed as Object.
 */
package com.quaderel.app.ui.notifications;

import com.google.gson.Gson;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase;
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.inbox.InboxLoader;
import com.quaderel.domain.notifications.NotificationsUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsFactory implements Factory<PusherViewModel> {
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<PusherWrapper> pusherWrapperProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<InboxLoader> inboxProvider;
    private final Provider<NotificationsUseCase> notificationsUseCaseProvider;
    private final Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider;
    private final Provider<UpdateMyFriendsUseCase> updateMyFriendsUseCaseProvider;
    private final Provider<LoadEventWithComponentsUseCase> loadEventWithComponentsUseCaseProvider;

    public PusherViewModel get() {
        // Makes eight provider calls per invocation, in the order storage, pusher wrapper, Gson,
        // inbox, notifications, invitations, friend updates, event loading. That order must match
        // the PusherViewModel constructor, and whether instances are shared across calls rests
        // entirely on how each provider is scoped.
        return new PusherViewModel(storageRepositoryProvider.get(), pusherWrapperProvider.get(), gsonProvider.get(), inboxProvider.get(), notificationsUseCaseProvider.get(), loadFriendInvitationsUseCaseProvider.get(), updateMyFriendsUseCaseProvider.get(), loadEventWithComponentsUseCaseProvider.get());
    }

    /**
     * Gives the same result as get, but statically typed as Object.
     */
    public Object b() {
        return get();
    }

    public NotificationsFactory(Provider<StorageRepository> provider, Provider<PusherWrapper> provider2, Provider<Gson> provider3, Provider<InboxLoader> provider4, Provider<NotificationsUseCase> provider5, Provider<LoadFriendInvitationsUseCase> provider6, Provider<UpdateMyFriendsUseCase> provider7, Provider<LoadEventWithComponentsUseCase> provider8) {
        this.storageRepositoryProvider = provider;
        this.pusherWrapperProvider = provider2;
        this.gsonProvider = provider3;
        this.inboxProvider = provider4;
        this.notificationsUseCaseProvider = provider5;
        this.loadFriendInvitationsUseCaseProvider = provider6;
        this.updateMyFriendsUseCaseProvider = provider7;
        this.loadEventWithComponentsUseCaseProvider = provider8;
    }

    /**
     * Has the same effect as the constructor; a fresh factory is returned each time, and nothing
     * is cached.
     */
    public static NotificationsFactory create(Provider<StorageRepository> provider, Provider<PusherWrapper> provider2, Provider<Gson> provider3, Provider<InboxLoader> provider4, Provider<NotificationsUseCase> provider5, Provider<LoadFriendInvitationsUseCase> provider6, Provider<UpdateMyFriendsUseCase> provider7, Provider<LoadEventWithComponentsUseCase> provider8) {
        return new NotificationsFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
