package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;
import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.module.RepositoryModule;
import com.quaderel.app.di.module.ServiceModule;
import com.quaderel.app.di.module.UtilityModule;
import com.quaderel.data.database.RoomDB;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One Provider field per binding. The init methods assign them in dependency order: a factory's
 * create call takes the field values as they are at that moment, so every provider a call depends
 * on must already be assigned. Providers wrapped in DoubleCheck hand out one cached instance. All
 * the others build a new object on every get().
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.quaderel.app.di.MainActivityBuilderModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    /**
     * The same context provider is passed to many view models and storages, so they all receive
     * whatever Context the one binding supplies.
     */
    private Provider<Context> contextProvider;

    /**
     * The database provider is shared by every storage built here, including friends, inbox,
     * rating, attendees and sessions, so they all work against the same RoomDB binding.
     */
    private Provider<RoomDB> roomDBProvider;

    private Provider<com.quaderel.domain.repository.storage.StorageRepository> storageRepositoryProvider;

    private Provider<com.quaderel.data.database.component.ComponentDao> componentDaoProvider;

    private Provider<com.quaderel.data.database.dao.component.ComponentRelationDao> componentRelationDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.AuthorizationRepository> authorizationRepositoryProvider;

    private Provider<com.quaderel.domain.repository.storage.BannerRepository> bannerRepositoryProvider;

    private Provider<com.quaderel.data.database.friends.FriendDao> friendDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.UserRepository> userRepositoryProvider;

    private Provider<com.quaderel.domain.repository.storage.ContentRepository> contentRepositoryProvider;

    private Provider<com.quaderel.data.rest.RestService> restServiceProvider;

    private Provider<com.quaderel.domain.repository.storage.EventsRepository> eventsRepositoryProvider;

    private Provider<com.quaderel.domain.common.schedulers.SchedulersFacade> schedulersFacadeProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionDao> sessionDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionSpeakerJoinDao> sessionSpeakerJoinDaoProvider;

    private Provider<com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao> ticketReservationDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionTagJoinDao> sessionTagJoinDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionTrackJoinDao> sessionTrackJoinDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionPlaceJoinDao> sessionPlaceJoinDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionAttachmentJoinDao> sessionAttachmentJoinDaoProvider;

    private Provider<com.quaderel.data.database.session.MySessionDao> mySessionDaoProvider;

    private Provider<com.quaderel.data.database.dao.speaker.SpeakerDao> speakerDaoProvider;

    private Provider<com.quaderel.data.database.dao2.UserDao> userDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.SessionsRepository> sessionsRepositoryProvider;

    private Provider<com.quaderel.domain.repository.storage.SpeakersRepository> speakersRepositoryProvider;

    private Provider<com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider;

    private Provider<com.quaderel.domain.repository.notification.reminder.BusinessMatchingReminderRepository> businessMatchingReminderRepositoryProvider;

    private Provider<com.quaderel.domain.event.usecase.GetCurrentEventUseCase> getCurrentEventUseCaseProvider;

    private Provider<com.quaderel.domain.businessmatching.usecase.LoadBusinessMatchingMeetingsUseCase> loadBusinessMatchingMeetingsUseCaseProvider;

    private Provider<com.quaderel.domain.repository.notification.NotificationRepository> notificationRepositoryProvider;

    private Provider<com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase> loadEventWithComponentsUseCaseProvider;

    private Provider<com.quaderel.domain.repository.rest.RestRepository> restRepositoryProvider;

    private Provider<com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider;

    private Provider<com.quaderel.domain.user.GetLocalCurrentUserUseCase> getLocalCurrentUserUseCaseProvider;

    private Provider<com.quaderel.domain.repository.storage.PartnersRepository> partnersRepositoryProvider;

    private Provider<com.quaderel.domain.repository.storage.ExhibitorsRepository> exhibitorsRepositoryProvider;

    private Provider<com.quaderel.domain.repository.storage.BusinessMatchingRepository> businessMatchingRepositoryProvider;

    private Provider<com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

    private Provider<com.quaderel.domain.repository.storage.GeneralScheduleRepository> generalScheduleRepositoryProvider;

    private Provider<com.quaderel.domain.agenda.schedule.usecase.LoadGeneralScheduleUseCase> loadGeneralScheduleUseCaseProvider;

    private Provider<com.quaderel.domain.speakers.usecase.SpeakerListUseCase> speakerListUseCaseProvider;

    private Provider<com.quaderel.domain.banner.usecase.RefreshBannersUseCase> refreshBannersUseCaseProvider;

    private Provider<com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider;

    private Provider<com.quaderel.domain.inbox.LoadInboxThreadsUseCase> loadInboxThreadsUseCaseProvider;

    private Provider<com.quaderel.domain.event.usecase.RefreshEventUseCase> refreshEventUseCaseProvider;

    private Provider<com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase> updateMyFriendsUseCaseProvider;

    private Provider<com.quaderel.domain.component.usecase.DefaultComponentSelectionUseCase> defaultComponentSelectionUseCaseProvider;

    private Provider<com.quaderel.domain.banner.usecase.SaveBannersUseCase> saveBannersUseCaseProvider;

    private Provider<com.quaderel.data.database.dao.inbox.InboxThreadDao> inboxThreadDaoProvider;

    private Provider<com.quaderel.data.database.dao.inbox.InboxMessageDao> inboxMessageDaoProvider;

    private Provider<com.quaderel.data.database.inbox.InboxThreadUserJoinDao> inboxThreadUserJoinDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxRepositoryProvider;

    private Provider<com.quaderel.data.database.friends.FriendInvitationDao> friendInvitationDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.FriendsRepository> friendsRepositoryProvider;

    private Provider<com.quaderel.domain.friends.invitations.SendFriendInvitationUseCase> sendFriendInvitationUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.filter.LoadAgendaFiltersUseCase> loadAgendaFiltersUseCaseProvider;

    private Provider<com.quaderel.domain.repository.notification.reminder.AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;

    private Provider<com.quaderel.domain.agenda.session.usecase.FilterSessionsUseCase> filterSessionsUseCaseProvider;

    private Provider<com.quaderel.domain.friends.SearchFriendsUseCase> searchFriendsUseCaseProvider;

    private Provider<com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase> searchAttendeesUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.session.usecase.SearchMyScheduleUseCase> searchMyScheduleUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.session.usecase.SearchSessionsUseCase> searchSessionsUseCaseProvider;

    private Provider<com.quaderel.domain.audiovisuals.SearchAudiovisualsUseCase> searchAudiovisualsUseCaseProvider;

    private Provider<com.quaderel.domain.audiovisuals.SearchAudiovisualCategoriesUseCase> searchAudiovisualCategoriesUseCaseProvider;

    private Provider<com.quaderel.domain.speakers.usecase.SearchSpeakersUseCase> searchSpeakersUseCaseProvider;

    private Provider<com.quaderel.domain.venues.usecase.SearchVenuesUseCase> searchVenuesUseCaseProvider;

    // Wires the providers of this batch of use cases, repositories and view model factories.
    private void initialize4(ApplicationModule applicationModule, RepositoryModule repositoryModule,
            ServiceModule serviceModule, UtilityModule utilityModule, Application application) {
        // Every provider read in this method must already be assigned when it runs. Examples are
        // restRepositoryProvider, schedulersFacadeProvider and searchEventsUseCaseProvider. A
        // field that is still null here would be captured as null, and the failure would show only
        // when the factory calls get().
        this.searchCheckInUseCaseProvider = com.quaderel.domain.admin.checkin.usecase.SearchCheckInUseCase_Factory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        this.searchEventAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.SearchEventAttendeesUseCase_Factory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        this.searchPartnersUseCaseProvider = com.quaderel.domain.partners.usecase.SearchPartnersUseCase_Factory
                .create(schedulersFacadeProvider, partnersRepositoryProvider);
        // Takes nineteen providers, so all sixteen search use case providers must be assigned
        // before this line. The three just above are searchCheckIn, searchEventAttendees and
        // searchPartners, and they are assigned first for exactly this reason.
        this.searchViewModelProvider = com.quaderel.app.ui.global.search.SearchViewModel_Factory.create(
                contextProvider, storageRepositoryProvider, searchEventsUseCaseProvider, searchComponentsUseCaseProvider,
                searchFriendsUseCaseProvider, searchAttendeesUseCaseProvider, searchMyScheduleUseCaseProvider,
                searchSessionsUseCaseProvider, searchAudiovisualsUseCaseProvider,
                searchAudiovisualCategoriesUseCaseProvider, searchSpeakersUseCaseProvider, searchVenuesUseCaseProvider,
                searchExhibitorsUseCaseProvider, searchNewsUseCaseProvider, searchResourcesUseCaseProvider,
                searchTicketsUseCaseProvider, searchCheckInUseCaseProvider, searchEventAttendeesUseCaseProvider,
                searchPartnersUseCaseProvider);
        // Must precede joinEventViewModelProvider, which captures this field. The use case itself
        // depends on saveCurrentEventInfoUseCaseProvider, so that provider must already be set.
        this.joinEventUseCaseProvider = com.quaderel.domain.event.usecase.JoinEventUseCase_Factory.create(
                schedulersFacadeProvider, eventsRepositoryProvider, saveCurrentEventInfoUseCaseProvider);
        // Ten dependencies, all captured now. loadMyEventsUseCaseProvider and
        // defaultComponentSelectionUseCaseProvider must therefore be assigned before this method
        // runs.
        this.joinEventViewModelProvider = com.quaderel.app.ui.global.joinevent.JoinEventViewModel_Factory.create(
                joinEventUseCaseProvider, loadEventWithComponentsUseCaseProvider, loadMyEventsUseCaseProvider,
                refreshEventUseCaseProvider, authorizationRepositoryProvider, defaultComponentSelectionUseCaseProvider,
                refreshBannersUseCaseProvider, saveBannersUseCaseProvider, storageRepositoryProvider,
                notificationRepositoryProvider);
        // Unscoped, so each MyFriendsViewModel gets its own LoadMyFriendsUseCase instance.
        this.loadMyFriendsUseCaseProvider = com.quaderel.domain.friends.myfriends.LoadMyFriendsUseCase_Factory
                .create(schedulersFacadeProvider, restRepositoryProvider);
        this.removeFriendUseCaseProvider = com.quaderel.domain.friends.myfriends.RemoveFriendUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        // DoubleCheck keeps a single friends storage for the whole component. MyFriendsViewModel
        // and UserProfileViewModel therefore work on the same instance. It must be assigned before
        // both of those factories, here and further down.
        this.friendsStorageProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideFriendsStorageFactory.create(repositoryModule,
                        roomDBProvider, friendDaoProvider, userDaoProvider, friendInvitationDaoProvider,
                        restServiceProvider, storageRepositoryProvider));
        // The friends storage argument is the cached provider just above, while the three use
        // cases are rebuilt per view model.
        this.myFriendsViewModelProvider = com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel_Factory
                .create(loadMyFriendsUseCaseProvider, removeFriendUseCaseProvider, updateMyFriendsUseCaseProvider,
                        friendsStorageProvider);
        // Accept, reject and cancel share friendsRepositoryProvider, so they act through the same
        // repository binding.
        this.acceptFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.AcceptFriendInvitationUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        this.rejectFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.RejectFriendInvitationUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        this.cancelFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.CancelFriendInvitationUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        // Depends on loadFriendInvitationsUseCaseProvider, which must already be assigned.
        this.friendInvitationsViewModelProvider = com.quaderel.app.ui.global.friends.invitations.FriendInvitationsViewModel_Factory
                .create(contextProvider, acceptFriendInvitationUseCaseProvider, loadFriendInvitationsUseCaseProvider,
                        rejectFriendInvitationUseCaseProvider, cancelFriendInvitationUseCaseProvider);
        // Cached single instance. It must be assigned before imageFileProcessorProvider, which
        // captures it on the next line.
        this.fileUtilsProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.ApplicationModule_ProvideFileUtilsFactory.create(applicationModule));
        // Also cached, so every photo upload uses the same processor, which in turn holds the one
        // FileUtils above.
        this.imageFileProcessorProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.ApplicationModule_ProvideImageFileProcessorFactory
                        .create(applicationModule, fileUtilsProvider));
        // Captures the cached image processor, so this line must come after it.
        this.uploadProfilePhotoUseCaseProvider = com.quaderel.domain.settings.editprofile.UploadProfilePhotoUseCase_Factory
                .create(schedulersFacadeProvider, imageFileProcessorProvider);
        // The profile update goes through both eventsRepositoryProvider and
        // restRepositoryProvider. It also needs getCurrentEventUseCaseProvider, which must already
        // be assigned.
        this.updateProfileUseCaseProvider = com.quaderel.domain.settings.editprofile.UpdateProfileUseCase_Factory
                .create(eventsRepositoryProvider, getCurrentEventUseCaseProvider, restRepositoryProvider,
                        schedulersFacadeProvider);
        this.uploadAttachmentUseCaseProvider = com.quaderel.domain.attachment.UploadAttachmentUseCase_Factory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        this.removeAttachmentUseCaseProvider = com.quaderel.domain.attachment.RemoveAttachmentUseCase_Factory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        // Captures removeAttachmentUseCaseProvider from two lines up, so the order of these two
        // assignments matters.
        this.updateUserAvatarUseCaseProvider = com.quaderel.domain.user.UpdateUserAvatarUseCase_Factory.create(
                userRepositoryProvider, removeAttachmentUseCaseProvider, schedulersFacadeProvider);
        // The validator, email rule, phone rule, fields mapper and fields validator factories take
        // no dependencies, so nothing has to be assigned before them.
        // updateCurrentUserUseCaseProvider and getLocalCurrentUserUseCaseProvider must already be
        // set.
        this.editProfileViewModelProvider = com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel_Factory
                .create(contextProvider, com.quaderel.domain.validation.TextValidator_Factory.create(),
                        com.quaderel.domain.validation.rules.EmailRule_Factory.create(),
                        com.quaderel.domain.validation.rules.PhoneRule_Factory.create(),
                        com.quaderel.domain.settings.editprofile.ProfileFieldsMapper_Factory.create(),
                        uploadProfilePhotoUseCaseProvider, updateProfileUseCaseProvider,
                        com.quaderel.domain.settings.editprofile.ProfileFieldsValidator_Factory.create(),
                        updateCurrentUserUseCaseProvider, getLocalCurrentUserUseCaseProvider,
                        uploadAttachmentUseCaseProvider, updateUserAvatarUseCaseProvider);
        // Assigned here because both MyProfileViewModel and, further down, DiscussionViewModel
        // capture it.
        this.loadCurrentUserUseCaseProvider = com.quaderel.domain.user.LoadCurrentUserUseCase_Factory.create(
                userRepositoryProvider, schedulersFacadeProvider);
        // Reads from both storageRepositoryProvider and eventsRepositoryProvider. Only
        // MyProfileViewModel in this method takes it.
        this.getEventComponentsUseCaseProvider = com.quaderel.domain.component.usecase.GetEventComponentsUseCase_Factory
                .create(schedulersFacadeProvider, storageRepositoryProvider, eventsRepositoryProvider);
        // Used by MyProfileViewModel and UserProfileViewModel, so it must precede both.
        this.getComponentUseCaseProvider = com.quaderel.domain.component.usecase.GetComponentUseCase_Factory
                .create(schedulersFacadeProvider, eventsRepositoryProvider);
        this.myProfileViewModelProvider = com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel_Factory
                .create(getCurrentEventUseCaseProvider, loadCurrentUserUseCaseProvider, storageRepositoryProvider,
                        getEventComponentsUseCaseProvider, getComponentUseCaseProvider);
        // This use case, together with the friendship, inbox-thread, block, unblock and
        // user-exhibitors use cases that follow, must all be assigned before
        // userProfileViewModelProvider captures them.
        this.loadUserUseCaseProvider = com.quaderel.domain.user.LoadUserUseCase_Factory.create(
                userRepositoryProvider, schedulersFacadeProvider);
        this.checkFriendshipUseCaseProvider = com.quaderel.domain.friends.invitations.CheckFriendshipUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        // Also captured by MyScheduleViewModel further down, so it has to stay above that
        // assignment.
        this.createInboxThreadUseCaseProvider = com.quaderel.domain.inbox.CreateInboxThreadUseCase_Factory
                .create(inboxRepositoryProvider, schedulersFacadeProvider);
        this.isComponentEnabledUseCaseProvider = com.quaderel.domain.component.usecase.IsComponentEnabledUseCase_Factory
                .create(schedulersFacadeProvider, eventsRepositoryProvider);
        this.blockUserUseCaseProvider = com.quaderel.domain.user.block.BlockUserUseCase_Factory.create(
                restRepositoryProvider, schedulersFacadeProvider);
        this.unblockUserUseCaseProvider = com.quaderel.domain.user.block.UnblockUserUseCase_Factory.create(
                restRepositoryProvider, schedulersFacadeProvider);
        this.loadUserExhibitorsUseCaseProvider = com.quaderel.domain.exhibitors.usecase.LoadUserExhibitorsUseCase_Factory
                .create(exhibitorsRepositoryProvider, schedulersFacadeProvider);
        // Thirteen dependencies. sendFriendInvitationUseCaseProvider must already be assigned.
        // friendsStorageProvider is the same cached storage that MyFriendsViewModel holds.
        this.userProfileViewModelProvider = com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel_Factory
                .create(contextProvider, loadUserUseCaseProvider, sendFriendInvitationUseCaseProvider,
                        checkFriendshipUseCaseProvider, createInboxThreadUseCaseProvider,
                        getCurrentEventUseCaseProvider, isComponentEnabledUseCaseProvider, blockUserUseCaseProvider,
                        getComponentUseCaseProvider, unblockUserUseCaseProvider, loadUserExhibitorsUseCaseProvider,
                        storageRepositoryProvider, friendsStorageProvider);
        // The load, refresh and details use cases all capture ticketsRepositoryProvider, which
        // must already be assigned before this method runs.
        this.loadTicketsUseCaseProvider = com.quaderel.domain.tickets.usecase.LoadTicketsUseCase_Factory
                .create(ticketsRepositoryProvider, schedulersFacadeProvider);
        this.refreshTicketsUseCaseProvider = com.quaderel.domain.tickets.usecase.RefreshTicketsUseCase_Factory
                .create(ticketsRepositoryProvider, schedulersFacadeProvider);
        this.loadTicketDetailsUseCaseProvider = com.quaderel.domain.tickets.usecase.LoadTicketDetailsUseCase_Factory
                .create(ticketsRepositoryProvider, schedulersFacadeProvider);
        this.ticketsViewModelProvider = com.quaderel.app.ui.event.tickets.TicketsViewModel_Factory.create(
                getLocalCurrentUserUseCaseProvider, loadTicketsUseCaseProvider, refreshTicketsUseCaseProvider,
                loadTicketDetailsUseCaseProvider);
        this.refreshInboxThreadsUseCaseProvider = com.quaderel.domain.inbox.RefreshInboxThreadsUseCase_Factory
                .create(inboxRepositoryProvider, schedulersFacadeProvider);
        // Cached single inbox storage built from three inbox DAOs, userDao, the REST service and
        // two repositories. It must be assigned before InboxViewModel captures it.
        this.inboxStorageProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideInboxStorageFactory.create(repositoryModule,
                        roomDBProvider, inboxThreadDaoProvider, inboxMessageDaoProvider,
                        inboxThreadUserJoinDaoProvider, userDaoProvider, restServiceProvider, userRepositoryProvider,
                        storageRepositoryProvider));
        this.inboxViewModelProvider = com.quaderel.app.ui.global.inbox.InboxViewModel_Factory.create(
                loadInboxThreadsUseCaseProvider, refreshInboxThreadsUseCaseProvider, inboxStorageProvider);
        // loadEventDetailsUseCaseProvider must already be assigned. SeeAllViewModel below captures
        // it too.
        this.eventInfoViewModelProvider = com.quaderel.app.ui.event.info.EventInfoViewModel_Factory.create(
                loadEventDetailsUseCaseProvider);
        // The days and items use cases share generalScheduleRepositoryProvider.
        this.loadScheduleDaysUseCaseProvider = com.quaderel.domain.agenda.schedule.usecase.LoadScheduleDaysUseCase_Factory
                .create(schedulersFacadeProvider, generalScheduleRepositoryProvider);
        this.loadScheduleItemsUseCaseProvider = com.quaderel.domain.agenda.schedule.usecase.LoadScheduleItemsUseCase_Factory
                .create(schedulersFacadeProvider, generalScheduleRepositoryProvider);
        // Must precede loadFilteredSessionsUseCaseProvider, which captures it.
        this.loadAgendaTagsUseCaseProvider = com.quaderel.domain.agenda.filter.LoadAgendaTagsUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        // Composed of three use cases. loadAgendaFiltersUseCaseProvider and
        // filterSessionsUseCaseProvider must already be set, and the tags provider is the one from
        // just above.
        this.loadFilteredSessionsUseCaseProvider = com.quaderel.domain.agenda.session.usecase.LoadFilteredSessionsUseCase_Factory
                .create(schedulersFacadeProvider, loadAgendaFiltersUseCaseProvider, loadAgendaTagsUseCaseProvider,
                        filterSessionsUseCaseProvider);
        this.loadSessionListUseCaseProvider = com.quaderel.domain.agenda.list.LoadSessionListUseCase_Factory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        this.loadSessionPlacesUseCaseProvider = com.quaderel.domain.agenda.list.LoadSessionPlacesUseCase_Factory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        // Captures the three session use cases above, so it must follow them. It is then shared by
        // the general schedule, my schedule, speaker details and session view models, each getting
        // a fresh instance.
        this.buildAgendaListUseCaseProvider = com.quaderel.domain.agenda.list.BuildAgendaListUseCase_Factory
                .create(storageRepositoryProvider, authorizationRepositoryProvider, loadFilteredSessionsUseCaseProvider,
                        loadSessionListUseCaseProvider, loadSessionPlacesUseCaseProvider, schedulersFacadeProvider);
        this.agendaPreferencesUseCaseProvider = com.quaderel.domain.agenda.AgendaPreferencesUseCase_Factory
                .create(agendaSharedPreferencesRepositoryProvider, schedulersFacadeProvider);
        // Must precede both GeneralScheduleViewModel and SpeakersViewModel, which capture it.
        this.loadBannersUseCaseProvider = com.quaderel.domain.banner.usecase.LoadBannersUseCase_Factory
                .create(bannerRepositoryProvider, schedulersFacadeProvider);
        // Nine dependencies. checkIfComponentDataIsLoadedUseCaseProvider and
        // loadGeneralScheduleUseCaseProvider must already be assigned.
        this.generalScheduleViewModelProvider = com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel_Factory
                .create(storageRepositoryProvider, checkIfComponentDataIsLoadedUseCaseProvider,
                        loadGeneralScheduleUseCaseProvider, loadScheduleDaysUseCaseProvider,
                        loadScheduleItemsUseCaseProvider, buildAgendaListUseCaseProvider,
                        agendaPreferencesUseCaseProvider, loadBannersUseCaseProvider,
                        agendaSharedPreferencesRepositoryProvider);
        // Adding a session here also involves agendaSessionReminderRepositoryProvider, which must
        // already be assigned. ToggleSessionReminderUseCase below uses the same repository
        // binding.
        this.addSessionToMyScheduleUseCaseProvider = com.quaderel.domain.agenda.session.usecase.AddSessionToMyScheduleUseCase_Factory
                .create(sessionsRepositoryProvider, getCurrentEventUseCaseProvider,
                        agendaSessionReminderRepositoryProvider, schedulersFacadeProvider);
        this.loadMyScheduleUseCaseProvider = com.quaderel.domain.agenda.session.usecase.LoadMyScheduleUseCase_Factory
                .create(schedulersFacadeProvider, storageRepositoryProvider, sessionsRepositoryProvider,
                        businessMatchingRepositoryProvider);
        // Reads both businessMatchingRepositoryProvider and
        // businessMatchingReminderRepositoryProvider, so both must be set before this line.
        this.updateMeetingRemindersUseCaseProvider = com.quaderel.domain.businessmatching.usecase.UpdateMeetingRemindersUseCase_Factory
                .create(businessMatchingRepositoryProvider, businessMatchingReminderRepositoryProvider,
                        schedulersFacadeProvider);
        this.cancelMeetingUseCaseProvider = com.quaderel.domain.businessmatching.usecase.CancelMeetingUseCase_Factory
                .create(businessMatchingRepositoryProvider, schedulersFacadeProvider);
        // Needs loadBusinessMatchingMeetingsUseCaseProvider to be assigned already.
        this.refreshMeetingsUseCaseProvider = com.quaderel.domain.businessmatching.usecase.RefreshMeetingsUseCase_Factory
                .create(eventsRepositoryProvider, businessMatchingRepositoryProvider,
                        loadBusinessMatchingMeetingsUseCaseProvider, schedulersFacadeProvider);
        this.rateMeetingUseCaseProvider = com.quaderel.domain.businessmatching.usecase.RateMeetingUseCase_Factory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        // Ten dependencies. Every use case passed here is assigned earlier in this method except
        // the context and storage providers.
        this.myScheduleViewModelProvider = com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel_Factory
                .create(contextProvider, addSessionToMyScheduleUseCaseProvider, loadMyScheduleUseCaseProvider,
                        buildAgendaListUseCaseProvider, storageRepositoryProvider,
                        updateMeetingRemindersUseCaseProvider, createInboxThreadUseCaseProvider,
                        cancelMeetingUseCaseProvider, refreshMeetingsUseCaseProvider, rateMeetingUseCaseProvider);
        this.loadSpeakerCategoriesUseCaseProvider = com.quaderel.domain.speakers.usecase.LoadSpeakerCategoriesUseCase_Factory
                .create(speakersRepositoryProvider, schedulersFacadeProvider);
        // speakerListUseCaseProvider must already be assigned. The banners use case is the same
        // provider GeneralScheduleViewModel takes.
        this.speakersViewModelProvider = com.quaderel.app.ui.event.speakers.SpeakersViewModel_Factory.create(
                contextProvider, speakerListUseCaseProvider, loadSpeakerCategoriesUseCaseProvider,
                loadBannersUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
        // loadUpcomingEventsUseCaseProvider and loadPastEventsUseCaseProvider must be assigned
        // before this line.
        this.seeAllViewModelProvider = com.quaderel.app.ui.global.dashboard.seeall.SeeAllViewModel_Factory
                .create(contextProvider, loadUpcomingEventsUseCaseProvider, loadPastEventsUseCaseProvider,
                        loadEventDetailsUseCaseProvider);
        this.loadSpeakerSessionsUseCaseProvider = com.quaderel.domain.speakers.usecase.LoadSpeakerSessionsUseCase_Factory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        this.loadSpeakerUseCaseProvider = com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase_Factory
                .create(speakersRepositoryProvider, schedulersFacadeProvider);
        this.loadSpeakerDetailsUseCaseProvider = com.quaderel.domain.speakers.usecase.LoadSpeakerDetailsUseCase_Factory
                .create(speakersRepositoryProvider, schedulersFacadeProvider, storageRepositoryProvider);
        // Captures the three speaker use cases just above and the shared agenda list builder.
        this.speakerDetailsViewModelProvider = com.quaderel.app.ui.event.speakers.SpeakerDetailsViewModel_Factory
                .create(loadSpeakerSessionsUseCaseProvider, loadSpeakerUseCaseProvider,
                        loadSpeakerDetailsUseCaseProvider, buildAgendaListUseCaseProvider);
        this.loadSessionUseCaseProvider = com.quaderel.domain.agenda.LoadSessionUseCase_Factory.create(
                schedulersFacadeProvider, sessionsRepositoryProvider);
        this.loadSessionSpeakersUseCaseProvider = com.quaderel.domain.agenda.LoadSessionSpeakersUseCase_Factory
                .create(speakersRepositoryProvider, schedulersFacadeProvider);
        // The two rating DAOs are cached, and both must be assigned before
        // ratingRepositoryProvider captures them.
        this.ratingDaoProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideRatingDaoFactory.create(repositoryModule,
                        roomDBProvider));
        this.ratingQuestionDaoProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideRatingQuestionDaoFactory
                        .create(repositoryModule, roomDBProvider));
        // A single cached rating repository. The load rating, load questions, save rating and load
        // answers use cases all read the same instance.
        this.ratingRepositoryProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideRatingRepositoryFactory.create(
                        repositoryModule, roomDBProvider, restServiceProvider, ratingDaoProvider,
                        ratingQuestionDaoProvider));
        this.loadSessionRatingUseCaseProvider = com.quaderel.domain.agenda.rating.usecase.LoadSessionRatingUseCase_Factory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        this.loadRatingQuestionsUseCaseProvider = com.quaderel.domain.agenda.rating.usecase.LoadRatingQuestionsUseCase_Factory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        this.saveRatingUseCaseProvider = com.quaderel.domain.agenda.rating.usecase.SaveRatingUseCase_Factory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        // Cached, and it must precede attendeesRepositoryProvider.
        this.attendeeDaoProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideAttendeeDaoFactory.create(repositoryModule,
                        roomDBProvider));
        // A single cached attendees repository. The load, refresh, tags and filter use cases
        // therefore share its state across the session screen and the attendees screen.
        this.attendeesRepositoryProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideAttendeesRepositoryFactory.create(
                        repositoryModule, roomDBProvider, attendeeDaoProvider, userDaoProvider, restServiceProvider,
                        storageRepositoryProvider));
        this.loadAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.LoadAttendeesUseCase_Factory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        this.refreshAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.RefreshAttendeesUseCase_Factory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        this.toggleSessionReminderUseCaseProvider = com.quaderel.domain.agenda.session.usecase.ToggleSessionReminderUseCase_Factory
                .create(schedulersFacadeProvider, agendaSessionReminderRepositoryProvider);
        this.loadSessionAttachmentsUseCaseProvider = com.quaderel.domain.agenda.attachment.LoadSessionAttachmentsUseCase_Factory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        // A single cached sessions storage built from sixteen dependencies. All of them must
        // already be assigned, including every session DAO, ticketReservationDaoProvider and
        // mySessionDaoProvider. SessionViewModel and DiscussionViewModel both hold this same
        // instance.
        this.sessionsStorageProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.RepositoryModule_ProvideSessionsStorageFactory.create(
                        repositoryModule, contextProvider, componentDaoProvider, sessionDaoProvider,
                        storageRepositoryProvider, componentRelationDaoProvider, sessionSpeakerJoinDaoProvider,
                        ticketReservationDaoProvider, sessionTagJoinDaoProvider, sessionTrackJoinDaoProvider,
                        sessionPlaceJoinDaoProvider, sessionAttachmentJoinDaoProvider, mySessionDaoProvider,
                        speakerDaoProvider, userDaoProvider, restServiceProvider, roomDBProvider));
        // Fourteen dependencies. Everything from the rating, attendees, reminder and attachment
        // use cases above must be assigned first, so this line cannot move higher.
        this.sessionViewModelProvider = com.quaderel.app.ui.event.agenda.session.SessionViewModel_Factory
                .create(storageRepositoryProvider, loadSessionUseCaseProvider, loadSessionSpeakersUseCaseProvider,
                        loadSessionRatingUseCaseProvider, loadRatingQuestionsUseCaseProvider,
                        saveRatingUseCaseProvider, loadAttendeesUseCaseProvider, refreshAttendeesUseCaseProvider,
                        toggleSessionReminderUseCaseProvider, getCurrentEventUseCaseProvider,
                        loadSessionAttachmentsUseCaseProvider, buildAgendaListUseCaseProvider,
                        agendaSharedPreferencesRepositoryProvider, sessionsStorageProvider);
        this.sendRatingUseCaseProvider = com.quaderel.domain.agenda.rating.usecase.SendRatingUseCase_Factory
                .create(schedulersFacadeProvider, restRepositoryProvider);
        this.getComponentByIdUseCaseProvider = com.quaderel.domain.component.usecase.GetComponentByIdUseCase_Factory
                .create(schedulersFacadeProvider, eventsRepositoryProvider);
        this.loadRatingAnswersUseCaseProvider = com.quaderel.domain.agenda.rating.usecase.LoadRatingAnswersUseCase_Factory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        // Captures the send rating use case, the component-by-id use case and the answers use case
        // assigned just above it.
        this.sessionRatingViewModelProvider = com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel_Factory
                .create(sendRatingUseCaseProvider, getComponentByIdUseCaseProvider, loadRatingAnswersUseCaseProvider);
        // Load, send, like and unlike all go through sessionsRepositoryProvider, not the cached
        // sessions storage.
        this.loadQuestionsUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.LoadQuestionsUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        this.sendQuestionUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.SendQuestionUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        this.likeQuestionUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.LikeQuestionUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        this.unlikeQuestionUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.UnlikeQuestionUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        // NotEmptyRule takes no dependencies. loadCurrentUserUseCaseProvider and
        // loadSessionUseCaseProvider were assigned earlier in this method and must stay above this
        // line.
        this.discussionViewModelProvider = com.quaderel.app.ui.event.agenda.session.discussion.DiscussionViewModel_Factory
                .create(contextProvider, sessionsStorageProvider, loadCurrentUserUseCaseProvider,
                        loadQuestionsUseCaseProvider, sendQuestionUseCaseProvider, likeQuestionUseCaseProvider,
                        unlikeQuestionUseCaseProvider,
                        com.quaderel.domain.validation.rules.NotEmptyRule_Factory.create(),
                        loadSessionUseCaseProvider);
        this.loadAttendeeTagsUseCaseProvider = com.quaderel.domain.attendees.usecase.LoadAttendeeTagsUseCase_Factory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        this.filterAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.FilterAttendeesUseCase_Factory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        // The tags use cases read eventsRepositoryProvider, while attendee tags come from the
        // attendees repository.
        this.loadTagsUseCaseProvider = com.quaderel.domain.tag.usecase.LoadTagsUseCase_Factory.create(
                eventsRepositoryProvider, schedulersFacadeProvider);
        this.refreshTagsUseCaseProvider = com.quaderel.domain.tag.usecase.RefreshTagsUseCase_Factory.create(
                eventsRepositoryProvider, schedulersFacadeProvider);
        // Four of these six use cases rest on the one cached attendees repository.
        this.attendeesViewModelProvider = com.quaderel.app.ui.event.attendees.AttendeesViewModel_Factory
                .create(loadAttendeeTagsUseCaseProvider, loadAttendeesUseCaseProvider, filterAttendeesUseCaseProvider,
                        refreshAttendeesUseCaseProvider, loadTagsUseCaseProvider, refreshTagsUseCaseProvider);
        // The four content use cases share contentRepositoryProvider. Being unscoped, each one is
        // rebuilt on every get().
        this.loadContentItemsUseCaseProvider = com.quaderel.domain.content.usecase.LoadContentItemsUseCase_Factory
                .create(schedulersFacadeProvider, contentRepositoryProvider);
        this.refreshContentItemsUseCaseProvider = com.quaderel.domain.content.usecase.RefreshContentItemsUseCase_Factory
                .create(schedulersFacadeProvider, contentRepositoryProvider);
        this.loadContentCategoriesUseCaseProvider = com.quaderel.domain.content.usecase.LoadContentCategoriesUseCase_Factory
                .create(schedulersFacadeProvider, contentRepositoryProvider);
        this.refreshContentCategoriesUseCaseProvider = com.quaderel.domain.content.usecase.RefreshContentCategoriesUseCase_Factory
                .create(schedulersFacadeProvider, contentRepositoryProvider);
    }
}
