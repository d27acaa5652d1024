package com.quaderel.app.ui.main;

import android.content.Context;

import com.quaderel.app.ui.notifications.PusherWrapper;
import com.quaderel.domain.agenda.assembly.AgendaTrackUseCase;
import com.quaderel.domain.authorization.LogOutUserUseCase;
import com.quaderel.domain.banner.usecase.ConfigRepository;
import com.quaderel.domain.banner.usecase.GraphCache;
import com.quaderel.domain.banner.usecase.EntryCache;
import com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase;
import com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase;
import com.quaderel.domain.event.usecase.ClearCurrentEventUseCase;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.GetLocalEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.LoadRemoteEventUseCase;
import com.quaderel.domain.event.usecase.EventUseCaseProvider;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.factories.CompleteOnBoardingUseCase;
import com.quaderel.domain.factories.LaunchOnBoardingUseCase;
import com.quaderel.domain.friends.invitations.ContextualRepository;
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase;
import com.quaderel.domain.friends.invitations.ObservePendingFriendInvitationsCountUseCase;
import com.quaderel.domain.inbox.GetUnreadInboxThreadsCountUseCase;
import com.quaderel.domain.notifications.NotificationsUseCaseD;
import com.quaderel.domain.inbox.GetInboxThreadsUseCase;
import com.quaderel.domain.notifications.UpdateNotificationsUseCase;
import com.quaderel.domain.repository.notifier.DomainNotifier;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainViewModel from a Context, a PusherWrapper and thirty-one repositories, use cases and
 * helpers. Most field names do not describe the Provider type they hold, so wire by type and
 * position, never by name.
 */
public final class MainFactory implements Factory<MainViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<PusherWrapper> uiProvider;

    /**
     * From here names and types part ways: eventListProvider supplies StorageRepository,
     * eventDetailProvider supplies AuthorizationRepository, and eventRepositoryProvider supplies
     * DomainNotifier.
     */
    private final Provider<StorageRepository> eventListProvider;

    private final Provider<AuthorizationRepository> eventDetailProvider;

    private final Provider<DomainNotifier> eventRepositoryProvider;

    /**
     * The event-named fields below hold use cases unrelated to their names. For example,
     * eventCreateProvider supplies DeleteCurrentEventUseCase and eventJoinProvider supplies
     * DeleteEventsUseCase.
     */
    private final Provider<LoadEventWithComponentsUseCase> watchEventsProvider;

    private final Provider<GetLocalEventWithComponentsUseCase> eventSearchProvider;

    private final Provider<GetCurrentEventUseCase> eventFilterProvider;

    private final Provider<LoadRemoteEventUseCase> eventUpdateProvider;

    private final Provider<SaveCurrentEventInfoUseCase> eventSyncProvider;

    private final Provider<GetLocalCurrentUserUseCase> userProvider;

    private final Provider<LeaveEventUseCase> eventRemoveProvider;

    private final Provider<DeleteCurrentEventUseCase> eventCreateProvider;

    private final Provider<DeleteEventsUseCase> eventJoinProvider;

    private final Provider<ClearCurrentEventUseCase> eventCountProvider;

    private final Provider<LoadDefaultComponentUseCase> componentProvider;

    /**
     * The content-named fields carry banner logic: GraphCache, ShouldShowBannerUseCase and
     * EntryCache, with contentDeleteProvider supplying a ConfigRepository.
     */
    private final Provider<GraphCache> contentProvider;

    private final Provider<ShouldShowBannerUseCase> contentListProvider;

    private final Provider<EntryCache> contentUpdateProvider;

    private final Provider<ConfigRepository> contentDeleteProvider;

    private final Provider<ShouldShowEventTagPickerUseCase> tagProvider;

    /**
     * inboxProvider, notificationProvider and inboxSyncProvider supply counts of unread inbox
     * threads, pending friend invitations and unread notifications, in that order.
     */
    private final Provider<GetUnreadInboxThreadsCountUseCase> inboxProvider;

    private final Provider<ObservePendingFriendInvitationsCountUseCase> notificationProvider;

    private final Provider<NotificationsUseCaseD> inboxSyncProvider;

    /**
     * gatewayProvider holds a ContextualRepository and gatewayStatusProvider below holds a
     * LoadFriendInvitationsUseCase; neither name matches its type.
     */
    private final Provider<ContextualRepository> gatewayProvider;

    private final Provider<AgendaTrackUseCase> agendaProvider;

    private final Provider<UpdateNotificationsUseCase> pushProvider;

    private final Provider<LoadFriendInvitationsUseCase> gatewayStatusProvider;

    private final Provider<GetInboxThreadsUseCase> inboxCountProvider;

    /**
     * billingProvider supplies LogOutUserUseCase, and eventArchiveProvider supplies EventUseCaseProvider.
     */
    private final Provider<LogOutUserUseCase> billingProvider;

    private final Provider<EventUseCaseProvider> eventArchiveProvider;

    /**
     * hostProvider and hostSettingsProvider supply the onboarding launch and completion use cases.
     */
    private final Provider<LaunchOnBoardingUseCase> hostProvider;

    private final Provider<CompleteOnBoardingUseCase> hostSettingsProvider;

    /**
     * Only stores the thirty-three providers. No lookup happens and no argument is checked, so a
     * null provider fails later, inside get().
     */
    public MainFactory(Provider<Context> contextProvider,
                       Provider<PusherWrapper> uiProvider,
                       Provider<StorageRepository> eventListProvider,
                       Provider<AuthorizationRepository> eventDetailProvider,
                       Provider<DomainNotifier> eventRepositoryProvider,
                       Provider<LoadEventWithComponentsUseCase> watchEventsProvider,
                       Provider<GetLocalEventWithComponentsUseCase> eventSearchProvider,
                       Provider<GetCurrentEventUseCase> eventFilterProvider,
                       Provider<LoadRemoteEventUseCase> eventUpdateProvider,
                       Provider<SaveCurrentEventInfoUseCase> eventSyncProvider,
                       Provider<GetLocalCurrentUserUseCase> userProvider,
                       Provider<LeaveEventUseCase> eventRemoveProvider,
                       Provider<DeleteCurrentEventUseCase> eventCreateProvider,
                       Provider<DeleteEventsUseCase> eventJoinProvider,
                       Provider<ClearCurrentEventUseCase> eventCountProvider,
                       Provider<LoadDefaultComponentUseCase> componentProvider,
                       Provider<GraphCache> contentProvider,
                       Provider<ShouldShowBannerUseCase> contentListProvider,
                       Provider<EntryCache> contentUpdateProvider,
                       Provider<ConfigRepository> contentDeleteProvider,
                       Provider<ShouldShowEventTagPickerUseCase> tagProvider,
                       Provider<GetUnreadInboxThreadsCountUseCase> inboxProvider,
                       Provider<ObservePendingFriendInvitationsCountUseCase> notificationProvider,
                       Provider<NotificationsUseCaseD> inboxSyncProvider,
                       Provider<ContextualRepository> gatewayProvider,
                       Provider<AgendaTrackUseCase> agendaProvider,
                       Provider<UpdateNotificationsUseCase> pushProvider,
                       Provider<LoadFriendInvitationsUseCase> gatewayStatusProvider,
                       Provider<GetInboxThreadsUseCase> inboxCountProvider,
                       Provider<LogOutUserUseCase> billingProvider,
                       Provider<EventUseCaseProvider> eventArchiveProvider,
                       Provider<LaunchOnBoardingUseCase> hostProvider,
                       Provider<CompleteOnBoardingUseCase> hostSettingsProvider) {
        this.contextProvider = contextProvider;
        this.uiProvider = uiProvider;
        this.eventListProvider = eventListProvider;
        this.eventDetailProvider = eventDetailProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.watchEventsProvider = watchEventsProvider;
        this.eventSearchProvider = eventSearchProvider;
        this.eventFilterProvider = eventFilterProvider;
        this.eventUpdateProvider = eventUpdateProvider;
        this.eventSyncProvider = eventSyncProvider;
        this.userProvider = userProvider;
        this.eventRemoveProvider = eventRemoveProvider;
        this.eventCreateProvider = eventCreateProvider;
        this.eventJoinProvider = eventJoinProvider;
        this.eventCountProvider = eventCountProvider;
        this.componentProvider = componentProvider;
        this.contentProvider = contentProvider;
        this.contentListProvider = contentListProvider;
        this.contentUpdateProvider = contentUpdateProvider;
        this.contentDeleteProvider = contentDeleteProvider;
        this.tagProvider = tagProvider;
        this.inboxProvider = inboxProvider;
        this.notificationProvider = notificationProvider;
        this.inboxSyncProvider = inboxSyncProvider;
        this.gatewayProvider = gatewayProvider;
        this.agendaProvider = agendaProvider;
        this.pushProvider = pushProvider;
        this.gatewayStatusProvider = gatewayStatusProvider;
        this.inboxCountProvider = inboxCountProvider;
        this.billingProvider = billingProvider;
        this.eventArchiveProvider = eventArchiveProvider;
        this.hostProvider = hostProvider;
        this.hostSettingsProvider = hostSettingsProvider;
    }

    @Override
    public MainViewModel get() {
        // The thirty-three arguments are positional and must match MainViewModel's constructor
        // exactly. Adding or removing a dependency means changing the field, both parameter lists
        // and this call at the same position. Java evaluates arguments left to right, so Context
        // is resolved first and CompleteOnBoardingUseCase last. Each call resolves every provider
        // again and returns a new view model; whether the dependencies themselves are new depends
        // on their bindings.
        return new MainViewModel(this.contextProvider.get(), this.uiProvider.get(), this.eventListProvider.get(), this.eventDetailProvider.get(), this.eventRepositoryProvider.get(), this.watchEventsProvider.get(), this.eventSearchProvider.get(), this.eventFilterProvider.get(), this.eventUpdateProvider.get(), this.eventSyncProvider.get(), this.userProvider.get(), this.eventRemoveProvider.get(), this.eventCreateProvider.get(), this.eventJoinProvider.get(), this.eventCountProvider.get(), this.componentProvider.get(), this.contentProvider.get(), this.contentListProvider.get(), this.contentUpdateProvider.get(), this.contentDeleteProvider.get(), this.tagProvider.get(), this.inboxProvider.get(), this.notificationProvider.get(), this.inboxSyncProvider.get(), this.gatewayProvider.get(), this.agendaProvider.get(), this.pushProvider.get(), this.gatewayStatusProvider.get(), this.inboxCountProvider.get(), this.billingProvider.get(), this.eventArchiveProvider.get(), this.hostProvider.get(), this.hostSettingsProvider.get());
    }

    /**
     * Takes the same providers in the same order as the constructor and forwards them unchanged.
     */
    public static MainFactory create(Provider<Context> contextProvider,
                                     Provider<PusherWrapper> uiProvider,
                                     Provider<StorageRepository> eventListProvider,
                                     Provider<AuthorizationRepository> eventDetailProvider,
                                     Provider<DomainNotifier> eventRepositoryProvider,
                                     Provider<LoadEventWithComponentsUseCase> watchEventsProvider,
                                     Provider<GetLocalEventWithComponentsUseCase> eventSearchProvider,
                                     Provider<GetCurrentEventUseCase> eventFilterProvider,
                                     Provider<LoadRemoteEventUseCase> eventUpdateProvider,
                                     Provider<SaveCurrentEventInfoUseCase> eventSyncProvider,
                                     Provider<GetLocalCurrentUserUseCase> userProvider,
                                     Provider<LeaveEventUseCase> eventRemoveProvider,
                                     Provider<DeleteCurrentEventUseCase> eventCreateProvider,
                                     Provider<DeleteEventsUseCase> eventJoinProvider,
                                     Provider<ClearCurrentEventUseCase> eventCountProvider,
                                     Provider<LoadDefaultComponentUseCase> componentProvider,
                                     Provider<GraphCache> contentProvider,
                                     Provider<ShouldShowBannerUseCase> contentListProvider,
                                     Provider<EntryCache> contentUpdateProvider,
                                     Provider<ConfigRepository> contentDeleteProvider,
                                     Provider<ShouldShowEventTagPickerUseCase> tagProvider,
                                     Provider<GetUnreadInboxThreadsCountUseCase> inboxProvider,
                                     Provider<ObservePendingFriendInvitationsCountUseCase> notificationProvider,
                                     Provider<NotificationsUseCaseD> inboxSyncProvider,
                                     Provider<ContextualRepository> gatewayProvider,
                                     Provider<AgendaTrackUseCase> agendaProvider,
                                     Provider<UpdateNotificationsUseCase> pushProvider,
                                     Provider<LoadFriendInvitationsUseCase> gatewayStatusProvider,
                                     Provider<GetInboxThreadsUseCase> inboxCountProvider,
                                     Provider<LogOutUserUseCase> billingProvider,
                                     Provider<EventUseCaseProvider> eventArchiveProvider,
                                     Provider<LaunchOnBoardingUseCase> hostProvider,
                                     Provider<CompleteOnBoardingUseCase> hostSettingsProvider) {
        return new MainFactory(contextProvider, uiProvider, eventListProvider, eventDetailProvider, eventRepositoryProvider, watchEventsProvider, eventSearchProvider, eventFilterProvider, eventUpdateProvider, eventSyncProvider, userProvider, eventRemoveProvider, eventCreateProvider, eventJoinProvider, eventCountProvider, componentProvider, contentProvider, contentListProvider, contentUpdateProvider, contentDeleteProvider, tagProvider, inboxProvider, notificationProvider, inboxSyncProvider, gatewayProvider, agendaProvider, pushProvider, gatewayStatusProvider, inboxCountProvider, billingProvider, eventArchiveProvider, hostProvider, hostSettingsProvider);
    }
}
