/*
 * Builds MainViewModel instances for Dagger from thirty-three providers. The constructor or create
 * only records the providers, and get() is the sole place they are read, asking each one in turn
 * and passing the results to a new MainViewModel. The field declarations, both parameter lists and
 * the argument list of get() keep one order, running from the Context and PusherWrapper through
 * the event, banner, count, invitation and onboarding dependencies. That order must stay aligned
 * with MainViewModel's constructor. Several field names differ from the types they hold, so the
 * type, not the name, says what each provider supplies.
 */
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
 * helpers, wired by position.
 */
public final class MainFactory implements Factory<MainViewModel> {
    /**
     * Position one of thirty-three; every list in this class starts with it.
     */
    private final Provider<Context> contextProvider;

    /**
     * Second argument, and the only provider imported from an app UI package; apart from Context,
     * the other thirty-one types all come from domain packages.
     */
    private final Provider<PusherWrapper> pusherWrapperProvider;

    /**
     * StorageRepository and AuthorizationRepository fill positions three and four, and
     * DomainNotifier follows as fifth, before the event use cases begin.
     */
    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

    private final Provider<DomainNotifier> domainNotifierProvider;

    /**
     * Positions six through nine hold the event use cases for loading with components, the local
     * lookup with components, the current-event lookup and the remote load.
     */
    private final Provider<LoadEventWithComponentsUseCase> loadEventWithComponentsUseCaseProvider;

    private final Provider<GetLocalEventWithComponentsUseCase> getLocalEventWithComponentsUseCaseProvider;

    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider;

    private final Provider<LoadRemoteEventUseCase> loadRemoteEventUseCaseProvider;

    /**
     * SaveCurrentEventInfoUseCase sits tenth, directly after the remote loader and before the user
     * lookup.
     */
    private final Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider;

    /**
     * Named userProvider but holding GetLocalCurrentUserUseCase, the eleventh argument;
     * EditProfileFactory asks for the same type under the name userUseCaseProvider.
     */
    private final Provider<GetLocalCurrentUserUseCase> userProvider;

    /**
     * Positions twelve to fifteen are the leave, delete-current, delete-events and clear-current
     * use cases, in that order.
     */
    private final Provider<LeaveEventUseCase> leaveEventUseCaseProvider;

    private final Provider<DeleteCurrentEventUseCase> deleteCurrentEventUseCaseProvider;

    private final Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider;

    private final Provider<ClearCurrentEventUseCase> clearCurrentEventUseCaseProvider;

    /**
     * componentProvider holds LoadDefaultComponentUseCase at position sixteen, just ahead of the
     * four banner providers at seventeen to twenty.
     */
    private final Provider<LoadDefaultComponentUseCase> componentProvider;

    /**
     * The banner fields: GraphCache, ShouldShowBannerUseCase and EntryCache, with
     * observeBannersUseCaseProvider supplying a ConfigRepository.
     */
    private final Provider<GraphCache> getBannerComponentUseCaseProvider;

    private final Provider<ShouldShowBannerUseCase> shouldShowBannerUseCaseProvider;

    private final Provider<EntryCache> loadBannersUseCaseProvider;

    private final Provider<ConfigRepository> observeBannersUseCaseProvider;

    /**
     * tagProvider supplies ShouldShowEventTagPickerUseCase at position twenty-one, between the
     * banner group and the three count providers at twenty-two to twenty-four.
     */
    private final Provider<ShouldShowEventTagPickerUseCase> tagProvider;

    /**
     * inboxProvider, observePendingFriendInvitationsCountUseCaseProvider and getUnreadNotificationsCountUseCaseProvider supply counts of unread inbox
     * threads, pending friend invitations and unread notifications, in that order.
     */
    private final Provider<GetUnreadInboxThreadsCountUseCase> inboxProvider;

    private final Provider<ObservePendingFriendInvitationsCountUseCase> observePendingFriendInvitationsCountUseCaseProvider;

    private final Provider<NotificationsUseCaseD> getUnreadNotificationsCountUseCaseProvider;

    /**
     * Typed ContextualRepository despite its use-case name; it is the twenty-fifth argument.
     */
    private final Provider<ContextualRepository> acceptInvitationUseCaseProvider;

    /**
     * agendaProvider holds AgendaTrackUseCase, the twenty-sixth argument.
     */
    private final Provider<AgendaTrackUseCase> agendaProvider;

    /**
     * UpdateNotificationsUseCase, LoadFriendInvitationsUseCase and GetInboxThreadsUseCase fill
     * positions twenty-seven to twenty-nine, separate from the count providers for notifications,
     * friend invitations and inbox at twenty-two to twenty-four.
     */
    private final Provider<UpdateNotificationsUseCase> updateNotificationsUseCaseProvider;

    private final Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider;

    private final Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;

    /**
     * logOutUserUseCaseProvider supplies LogOutUserUseCase, and fetchEventsUseCaseProvider supplies EventUseCaseProvider.
     */
    private final Provider<LogOutUserUseCase> logOutUserUseCaseProvider;

    /**
     * Thirty-first argument; the onboarding pair after it closes every list.
     */
    private final Provider<EventUseCaseProvider> fetchEventsUseCaseProvider;

    /**
     * launchOnBoardingUseCaseProvider and completeOnBoardingUseCaseProvider supply the onboarding launch and completion use cases.
     */
    private final Provider<LaunchOnBoardingUseCase> launchOnBoardingUseCaseProvider;

    /**
     * Last of the thirty-three, so a dependency appended to MainViewModel's constructor goes after
     * this one in the fields, both parameter lists and get().
     */
    private final Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider;

    /**
     * Only stores the thirty-three providers and calls none of them. Building the factory
     * therefore never touches the repositories or use cases, and a null provider goes unnoticed
     * until get().
     */
    public MainFactory(Provider<Context> contextProvider,
                       Provider<PusherWrapper> pusherWrapperProvider,
                       Provider<StorageRepository> storageRepositoryProvider,
                       Provider<AuthorizationRepository> authorizationRepositoryProvider,
                       Provider<DomainNotifier> domainNotifierProvider,
                       Provider<LoadEventWithComponentsUseCase> loadEventWithComponentsUseCaseProvider,
                       Provider<GetLocalEventWithComponentsUseCase> getLocalEventWithComponentsUseCaseProvider,
                       Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider,
                       Provider<LoadRemoteEventUseCase> loadRemoteEventUseCaseProvider,
                       Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider,
                       Provider<GetLocalCurrentUserUseCase> userProvider,
                       Provider<LeaveEventUseCase> leaveEventUseCaseProvider,
                       Provider<DeleteCurrentEventUseCase> deleteCurrentEventUseCaseProvider,
                       Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider,
                       Provider<ClearCurrentEventUseCase> clearCurrentEventUseCaseProvider,
                       Provider<LoadDefaultComponentUseCase> componentProvider,
                       Provider<GraphCache> getBannerComponentUseCaseProvider,
                       Provider<ShouldShowBannerUseCase> shouldShowBannerUseCaseProvider,
                       Provider<EntryCache> loadBannersUseCaseProvider,
                       Provider<ConfigRepository> observeBannersUseCaseProvider,
                       Provider<ShouldShowEventTagPickerUseCase> tagProvider,
                       Provider<GetUnreadInboxThreadsCountUseCase> inboxProvider,
                       Provider<ObservePendingFriendInvitationsCountUseCase> observePendingFriendInvitationsCountUseCaseProvider,
                       Provider<NotificationsUseCaseD> getUnreadNotificationsCountUseCaseProvider,
                       Provider<ContextualRepository> acceptInvitationUseCaseProvider,
                       Provider<AgendaTrackUseCase> agendaProvider,
                       Provider<UpdateNotificationsUseCase> updateNotificationsUseCaseProvider,
                       Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider,
                       Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider,
                       Provider<LogOutUserUseCase> logOutUserUseCaseProvider,
                       Provider<EventUseCaseProvider> fetchEventsUseCaseProvider,
                       Provider<LaunchOnBoardingUseCase> launchOnBoardingUseCaseProvider,
                       Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider) {
        // Each field takes the same-named parameter, so the names match one to one even where a
        // name and its type disagree, as with getBannerComponentUseCaseProvider holding a
        // GraphCache.
        this.contextProvider = contextProvider;
        this.pusherWrapperProvider = pusherWrapperProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.domainNotifierProvider = domainNotifierProvider;
        this.loadEventWithComponentsUseCaseProvider = loadEventWithComponentsUseCaseProvider;
        this.getLocalEventWithComponentsUseCaseProvider = getLocalEventWithComponentsUseCaseProvider;
        this.getCurrentEventUseCaseProvider = getCurrentEventUseCaseProvider;
        this.loadRemoteEventUseCaseProvider = loadRemoteEventUseCaseProvider;
        this.saveCurrentEventInfoUseCaseProvider = saveCurrentEventInfoUseCaseProvider;
        this.userProvider = userProvider;
        this.leaveEventUseCaseProvider = leaveEventUseCaseProvider;
        this.deleteCurrentEventUseCaseProvider = deleteCurrentEventUseCaseProvider;
        this.deleteEventsUseCaseProvider = deleteEventsUseCaseProvider;
        this.clearCurrentEventUseCaseProvider = clearCurrentEventUseCaseProvider;
        this.componentProvider = componentProvider;
        this.getBannerComponentUseCaseProvider = getBannerComponentUseCaseProvider;
        this.shouldShowBannerUseCaseProvider = shouldShowBannerUseCaseProvider;
        this.loadBannersUseCaseProvider = loadBannersUseCaseProvider;
        this.observeBannersUseCaseProvider = observeBannersUseCaseProvider;
        this.tagProvider = tagProvider;
        this.inboxProvider = inboxProvider;
        this.observePendingFriendInvitationsCountUseCaseProvider = observePendingFriendInvitationsCountUseCaseProvider;
        this.getUnreadNotificationsCountUseCaseProvider = getUnreadNotificationsCountUseCaseProvider;
        this.acceptInvitationUseCaseProvider = acceptInvitationUseCaseProvider;
        this.agendaProvider = agendaProvider;
        this.updateNotificationsUseCaseProvider = updateNotificationsUseCaseProvider;
        this.loadFriendInvitationsUseCaseProvider = loadFriendInvitationsUseCaseProvider;
        this.getInboxThreadsUseCaseProvider = getInboxThreadsUseCaseProvider;
        this.logOutUserUseCaseProvider = logOutUserUseCaseProvider;
        this.fetchEventsUseCaseProvider = fetchEventsUseCaseProvider;
        this.launchOnBoardingUseCaseProvider = launchOnBoardingUseCaseProvider;
        this.completeOnBoardingUseCaseProvider = completeOnBoardingUseCaseProvider;
    }

    /**
     * The factory keeps no reference to what it returns, so any reuse of a MainViewModel has to
     * happen in the code that calls get().
     */
    @Override
    public MainViewModel get() {
        // Arguments are evaluated left to right, so contextProvider is asked first and
        // completeOnBoardingUseCaseProvider last. An exception from, say, the twentieth provider
        // leaves the last thirteen unasked and returns no view model. Every call runs new, so each
        // returns a distinct MainViewModel even when providers hand back shared objects.
        return new MainViewModel(this.contextProvider.get(), this.pusherWrapperProvider.get(), this.storageRepositoryProvider.get(), this.authorizationRepositoryProvider.get(), this.domainNotifierProvider.get(), this.loadEventWithComponentsUseCaseProvider.get(), this.getLocalEventWithComponentsUseCaseProvider.get(), this.getCurrentEventUseCaseProvider.get(), this.loadRemoteEventUseCaseProvider.get(), this.saveCurrentEventInfoUseCaseProvider.get(), this.userProvider.get(), this.leaveEventUseCaseProvider.get(), this.deleteCurrentEventUseCaseProvider.get(), this.deleteEventsUseCaseProvider.get(), this.clearCurrentEventUseCaseProvider.get(), this.componentProvider.get(), this.getBannerComponentUseCaseProvider.get(), this.shouldShowBannerUseCaseProvider.get(), this.loadBannersUseCaseProvider.get(), this.observeBannersUseCaseProvider.get(), this.tagProvider.get(), this.inboxProvider.get(), this.observePendingFriendInvitationsCountUseCaseProvider.get(), this.getUnreadNotificationsCountUseCaseProvider.get(), this.acceptInvitationUseCaseProvider.get(), this.agendaProvider.get(), this.updateNotificationsUseCaseProvider.get(), this.loadFriendInvitationsUseCaseProvider.get(), this.getInboxThreadsUseCaseProvider.get(), this.logOutUserUseCaseProvider.get(), this.fetchEventsUseCaseProvider.get(), this.launchOnBoardingUseCaseProvider.get(), this.completeOnBoardingUseCaseProvider.get());
    }

    /**
     * Takes the same inputs in the same order as the constructor; each call returns a separate
     * factory, with nothing cached.
     */
    public static MainFactory create(Provider<Context> contextProvider,
                                     Provider<PusherWrapper> pusherWrapperProvider,
                                     Provider<StorageRepository> storageRepositoryProvider,
                                     Provider<AuthorizationRepository> authorizationRepositoryProvider,
                                     Provider<DomainNotifier> domainNotifierProvider,
                                     Provider<LoadEventWithComponentsUseCase> loadEventWithComponentsUseCaseProvider,
                                     Provider<GetLocalEventWithComponentsUseCase> getLocalEventWithComponentsUseCaseProvider,
                                     Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider,
                                     Provider<LoadRemoteEventUseCase> loadRemoteEventUseCaseProvider,
                                     Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider,
                                     Provider<GetLocalCurrentUserUseCase> userProvider,
                                     Provider<LeaveEventUseCase> leaveEventUseCaseProvider,
                                     Provider<DeleteCurrentEventUseCase> deleteCurrentEventUseCaseProvider,
                                     Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider,
                                     Provider<ClearCurrentEventUseCase> clearCurrentEventUseCaseProvider,
                                     Provider<LoadDefaultComponentUseCase> componentProvider,
                                     Provider<GraphCache> getBannerComponentUseCaseProvider,
                                     Provider<ShouldShowBannerUseCase> shouldShowBannerUseCaseProvider,
                                     Provider<EntryCache> loadBannersUseCaseProvider,
                                     Provider<ConfigRepository> observeBannersUseCaseProvider,
                                     Provider<ShouldShowEventTagPickerUseCase> tagProvider,
                                     Provider<GetUnreadInboxThreadsCountUseCase> inboxProvider,
                                     Provider<ObservePendingFriendInvitationsCountUseCase> observePendingFriendInvitationsCountUseCaseProvider,
                                     Provider<NotificationsUseCaseD> getUnreadNotificationsCountUseCaseProvider,
                                     Provider<ContextualRepository> acceptInvitationUseCaseProvider,
                                     Provider<AgendaTrackUseCase> agendaProvider,
                                     Provider<UpdateNotificationsUseCase> updateNotificationsUseCaseProvider,
                                     Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider,
                                     Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider,
                                     Provider<LogOutUserUseCase> logOutUserUseCaseProvider,
                                     Provider<EventUseCaseProvider> fetchEventsUseCaseProvider,
                                     Provider<LaunchOnBoardingUseCase> launchOnBoardingUseCaseProvider,
                                     Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider) {
        // Passes all thirty-three providers straight through in parameter order. Since each
        // Provider has its own type argument and generics are invariant, two swapped arguments
        // here fail to compile rather than miswire a field.
        return new MainFactory(contextProvider, pusherWrapperProvider, storageRepositoryProvider, authorizationRepositoryProvider, domainNotifierProvider, loadEventWithComponentsUseCaseProvider, getLocalEventWithComponentsUseCaseProvider, getCurrentEventUseCaseProvider, loadRemoteEventUseCaseProvider, saveCurrentEventInfoUseCaseProvider, userProvider, leaveEventUseCaseProvider, deleteCurrentEventUseCaseProvider, deleteEventsUseCaseProvider, clearCurrentEventUseCaseProvider, componentProvider, getBannerComponentUseCaseProvider, shouldShowBannerUseCaseProvider, loadBannersUseCaseProvider, observeBannersUseCaseProvider, tagProvider, inboxProvider, observePendingFriendInvitationsCountUseCaseProvider, getUnreadNotificationsCountUseCaseProvider, acceptInvitationUseCaseProvider, agendaProvider, updateNotificationsUseCaseProvider, loadFriendInvitationsUseCaseProvider, getInboxThreadsUseCaseProvider, logOutUserUseCaseProvider, fetchEventsUseCaseProvider, launchOnBoardingUseCaseProvider, completeOnBoardingUseCaseProvider);
    }
}
