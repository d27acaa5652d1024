package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.quaderel.app.di.ActivityBuilder_BindActivity;
import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.ApplicationModule_ProvideAgendaNotifierFactory;
import com.quaderel.app.di.ApplicationModule_ProvideConfigSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.ApplicationModule_ProvideEventTagPickerSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.ApplicationModule_ProvideFriendsSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.ApplicationModule_ProvideNotificationsSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.DatabaseModule;
import com.quaderel.app.di.DatabaseModule_ProvideCheckInDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideCheckInRepositoryFactory;
import com.quaderel.app.di.DatabaseModule_ProvideFriendInvitationDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideFriendsRepositoryFactory;
import com.quaderel.app.di.DatabaseModule_ProvideInboxMessageDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideInboxParticipantDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideInboxRepositoryFactory;
import com.quaderel.app.di.DatabaseModule_ProvideInboxThreadDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideNotificationDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideNotificationsRepositoryFactory;
import com.quaderel.app.di.DatabaseModule_ProvidePushNotificationsRepositoryFactory;
import com.quaderel.app.di.DatabaseModule_ProvideTicketDaoFactory;
import com.quaderel.app.di.DatabaseModule_ProvideTicketsRepositoryFactory;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.di.RestBindingFactory;
import com.quaderel.app.ui.global.authorize.AuthorizeViewModel_Factory;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel_Factory;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel_Factory;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel_Factory;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel_Factory;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel_Factory;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel_Factory;
import com.quaderel.app.ui.global.settings.SettingsViewModel_Factory;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel_Factory;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel_Factory;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.main.MainViewModel_Factory;
import com.quaderel.app.ui.notifications.PusherViewModel;
import com.quaderel.app.ui.pusher.PusherViewModel_Factory;
import com.quaderel.app.ui.notifications.PusherWrapper;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel_Factory;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.checkin.CheckInDao;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.friends.FriendDao;
import com.quaderel.data.database.dao.reservation.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.rest.client.RestClient;
import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase;
import com.quaderel.domain.admin.checkin.usecase.CheckInUserUseCase_Factory;
import com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase;
import com.quaderel.domain.admin.checkin.usecase.CheckOutUserUseCase_Factory;
import com.quaderel.domain.agenda.sessions.usecase.GetSessionDetailsUseCase_Factory;
import com.quaderel.domain.agenda.sessions.usecase.GetSessionUseCase_Factory;
import com.quaderel.domain.agenda.sessions.usecase.ScheduleSessionRemindersUseCase_Factory;
import com.quaderel.domain.agenda.assembly.AssignUnassignedSessionsAttendancesUseCase;
import com.quaderel.domain.agenda.usecase.AssignUnassignedSessionsAttendancesUseCase_Factory;
import com.quaderel.domain.agenda.usecase.GetAgendaSessionsUseCase_Factory;
import com.quaderel.domain.agenda.usecase.SyncAgendaUseCase_Factory;
import com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase_Factory;
import com.quaderel.domain.audiovisuals.GetAudioVisualUseCase_Factory;
import com.quaderel.domain.audiovisuals.SearchAudioVisualsUseCase_Factory;
import com.quaderel.domain.authorize.DeleteAccountUseCase_Factory;
import com.quaderel.domain.authorization.LogOutUserUseCase;
import com.quaderel.domain.authorize.LogOutUserUseCase_Factory;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorize.login.LoginUserWithEmailUseCase_Factory;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorize.login.LoginUserWithFacebookUseCase_Factory;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorize.login.LoginUserWithLinkedInUseCase_Factory;
import com.quaderel.domain.authorize.password.ResetPasswordUseCase_Factory;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.authorize.register.RegisterUserUseCase_Factory;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.component.usecase.ComponentUseCase;
import com.quaderel.domain.component.usecase.GetComponentsUseCase_Factory;
import com.quaderel.domain.config.usecase.ClearConfigUseCase_Factory;
import com.quaderel.domain.config.usecase.ConfigUseCase;
import com.quaderel.domain.config.usecase.GetLocalConfigUseCase_Factory;
import com.quaderel.domain.config.usecase.UpdateConfigUseCase_Factory;
import com.quaderel.domain.device.RegisterDeviceUseCase_Factory;
import com.quaderel.domain.event.usecase.ClearCurrentEventUseCase;
import com.quaderel.domain.event.usecase.ClearCurrentEventUseCase_Factory;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase_Factory;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.FetchEventsUseCase;
import com.quaderel.domain.event.usecase.FetchEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.GetFeaturedEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetLocalDashboardEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetLocalEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.GetLocalEventWithComponentsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetLocalEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetRecentEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.JoinEventUseCase_Factory;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase_Factory;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase_Factory;
import com.quaderel.domain.event.usecase.LoadMyEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.LoadRemoteEventUseCase;
import com.quaderel.domain.event.usecase.LoadRemoteEventUseCase_Factory;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase_Factory;
import com.quaderel.domain.event.usecase.SaveEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.SearchEventsUseCase_Factory;
import com.quaderel.domain.exhibitors.usecase.GetExhibitorUseCase_Factory;
import com.quaderel.domain.friends.SearchFriendsUseCase_Factory;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.friends.update.UpdateMyFriendsUseCase_Factory;
import com.quaderel.domain.friends.usecase.GetFriendsUseCase_Factory;
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase;
import com.quaderel.domain.friends.usecase.LoadFriendInvitationsUseCase_Factory;
import com.quaderel.domain.friends.usecase.SyncFriendsUseCase_Factory;
import com.quaderel.domain.inbox.GetInboxNotificationsUseCase_Factory;
import com.quaderel.domain.inbox.InboxLoader;
import com.quaderel.domain.inbox.InboxLoader_Factory;
import com.quaderel.domain.inbox.SyncInboxUseCase_Factory;
import com.quaderel.domain.interactivemap.usecase.GetInteractiveMapUseCase_Factory;
import com.quaderel.domain.notifications.DeleteNotificationUseCase_Factory;
import com.quaderel.domain.notifications.GetNotificationsUseCase;
import com.quaderel.domain.notifications.GetNotificationsUseCase_Factory;
import com.quaderel.domain.notifications.MarkNotificationsAsReadUseCase_Factory;
import com.quaderel.domain.notifications.UpdateNotificationsUseCase;
import com.quaderel.domain.notifications.UpdateNotificationsUseCase_Factory;
import com.quaderel.domain.factories.CompleteOnBoardingUseCase;
import com.quaderel.domain.onboarding.CompleteOnBoardingUseCase_Factory;
import com.quaderel.domain.onboarding.FetchOnBoardingUseCase_Factory;
import com.quaderel.domain.factories.LaunchOnBoardingUseCase;
import com.quaderel.domain.onboarding.LaunchOnBoardingUseCase_Factory;
import com.quaderel.domain.repository.data.ApiKeyRepository;
import com.quaderel.domain.repository.data.AudioVisualRepository;
import com.quaderel.domain.repository.storage.CheckInRepository;
import com.quaderel.domain.banner.usecase.ConfigRepository;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;
import com.quaderel.domain.repository.storage.ResourcesRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.SpeakersRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.UserRepository;
import com.quaderel.domain.repository.storage.VenuesRepository;
import com.quaderel.domain.repository.notifier.DomainNotifier;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository;
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository;
import com.quaderel.domain.repository.preferences.FriendsSharedPreferencesRepository;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.resources.GetResourcesUseCase_Factory;
import com.quaderel.domain.settings.email.ChangeEmailUseCase_Factory;
import com.quaderel.domain.settings.password.ChangePasswordUseCase_Factory;
import com.quaderel.domain.speakers.usecase.GetSpeakerUseCase_Factory;
import com.quaderel.domain.tag.usecase.GetEventTagsUseCase_Factory;
import com.quaderel.domain.tickets.usecase.GetTicketsUseCase_Factory;
import com.quaderel.domain.treasurehunt.usecase.TreasureHuntStepUseCase;
import com.quaderel.domain.treasurehunt.usecase.TreasureHuntStepUseCase_Factory;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase_Factory;
import com.quaderel.domain.user.SaveCurrentUserUseCase_Factory;
import com.quaderel.domain.user.UpdateLocalUserEmailUseCase_Factory;
import com.quaderel.domain.validation.FormValidator_Factory;
import com.quaderel.domain.validation.rules.DataProcessingConsentValidator_Factory;
import com.quaderel.domain.validation.rules.EmailValidator_Factory;
import com.quaderel.domain.validation.rules.FirstNameValidator_Factory;
import com.quaderel.domain.validation.rules.LastNameValidator_Factory;
import com.quaderel.domain.validation.rules.PasswordValidator_Factory;
import com.quaderel.domain.validation.rules.RepeatPasswordValidator_Factory;
import com.quaderel.domain.validation.rules.TermsConsentValidator_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider field per binding and connects them so that each consumer's factory receives
 * the providers of its dependencies. A provider wrapped in DoubleCheck creates its object on the
 * first get() and then hands the same instance to every consumer of this component. A bare factory
 * provider builds a new object on every get().
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Source of the activity subcomponent builder. It is not read in initializeBusinessProviders, so
   * that method does not depend on when this field is assigned.
   */
  private Provider<ActivityBuilder_BindActivity.ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

  /**
   * Read by the agenda notifier and by the Main, QrReader, Dashboard, Notifications and Settings
   * view model factories. It must already hold a provider when initializeBusinessProviders runs,
   * or those factories capture null.
   */
  private Provider<Context> context;

  /**
   * Every DAO and database-backed repository provider below is built from this field. Assign it
   * before initializeBusinessProviders, because each create call keeps the value the field has at
   * that moment.
   */
  private Provider<RoomDB> roomDatabase;

  /**
   * Backs the event tag picker, config, notifications and friends preference repositories created
   * in initializeBusinessProviders. It must be assigned before them.
   */
  private Provider<StorageManager> storage;

  /**
   * Passed to more factories here than any other repository. It must be non-null before
   * initializeBusinessProviders runs.
   */
  private Provider<StorageRepository> storageRepository;

  private Provider<EventDao> eventDao;

  private Provider<ApiKeyRepository> apiKeyRepository;

  private Provider<Gson> gsonProvider;

  private Provider<ConfigRepository> configRepository;

  private Provider<InteractiveMapRepository> interactiveMapRepository;

  private Provider<FriendDao> friendDao;

  private Provider<UserRepository> userRepository;

  private Provider<RestClient> restClient;

  private Provider<RestDataRepository> restDataRepository;

  private Provider<EventsRepository> eventRepository;

  /**
   * Passed to nearly every use case factory. A null here would reach every one of them and only
   * fail when one is first requested.
   */
  private Provider<SchedulersFacade> schedulersFacadeProvider;

  private Provider<AgendaSessionTicketReservationDao> ticketReservationDao;

  private Provider<UserDao> userDao;

  private Provider<SessionsRepository> sessionRepository;

  private Provider<SpeakersRepository> speakerRepository;

  private Provider<AudioVisualRepository> audiovisualRepository;

  private Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepository;

  private Provider<BusinessMatchingSharedPreferencesRepository> businessMatchingSharedPreferencesRepository;

  /**
   * Read at 346, 362 and 371 but never assigned in initializeBusinessProviders. It must be set
   * before that method runs.
   */
  private Provider<GetCurrentEventUseCase> getCurrentEventUseCase;

  private Provider<ComponentUseCase> componentUseCase;

  /**
   * Shared by the Main and Pusher view model factories. Both receive this same provider field.
   */
  private Provider<PusherWrapper> pusherManager;

  private Provider<DomainNotifier> domainNotifier;

  private Provider<LoadEventWithComponentsUseCase> loadEventWithComponentsUseCase;

  private Provider<GetLocalEventWithComponentsUseCase> getLocalEventWithComponentsUseCase;

  private Provider<RestDomainRepository> restDomainRepository;

  private Provider<LoadRemoteEventUseCase> loadRemoteEventUseCase;

  private Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCase;

  private Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase;

  private Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepository;

  private Provider<LeaveEventUseCase> leaveEventUseCase;

  private Provider<ResourcesRepository> resourcesRepository;

  private Provider<ExhibitorsRepository> exhibitorsRepository;

  private Provider<VenuesRepository> venuesRepository;

  private Provider<ConfigUseCase> configUseCase;

  private Provider<UpdateNotificationsUseCase> updateNotificationsUseCase;

  private Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCase;

  private Provider<InboxLoader> inboxLoader;

  private Provider<LogOutUserUseCase> logOutUserUseCase;

  private Provider<FetchEventsUseCase> fetchEventsUseCase;

  private Provider<LaunchOnBoardingUseCase> launchOnBoardingUseCase;

  private Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCase;

  private Provider<MainViewModel> mainViewModel;

  private Provider<GetNotificationsUseCase> getNotificationsUseCase;

  private Provider<FriendsSharedPreferencesRepository> friendsSharedPreferencesRepository;

  private Provider<UpdateMyFriendsUseCase> updateMyFriendsUseCase;

  private Provider<PusherViewModel> pusherViewModel;

  private Provider<TreasureHuntStepUseCase> treasureHuntStepUseCase;

  private Provider<CheckInDao> checkInDao;

  private Provider<CheckInRepository> checkInRepository;

  private Provider<CheckInUserUseCase> checkInUserUseCase;

  private Provider<CheckOutUserUseCase> checkOutUserUseCase;

  private Provider<QrReaderViewModel> qrReaderViewModel;

  private Provider<LoginViewModel> loginViewModel;

  private Provider<RegisterViewModel> registerViewModel;

  private Provider<GdprViewModel> gdprViewModel;

  private Provider<RegisterUserUseCase> registerUserUseCase;

  private Provider<LoginUserWithEmailUseCase> loginUserWithEmailUseCase;

  private Provider<LoginUserWithFacebookUseCase> loginUserWithFacebookUseCase;

  private Provider<LoginUserWithLinkedInUseCase> loginUserWithLinkedInUseCase;

  private Provider<AssignUnassignedSessionsAttendancesUseCase> assignUnassignedSessionsAttendancesUseCase;

  private Provider<DeleteCurrentEventUseCase> deleteCurrentEventUseCase;

  private Provider<DeleteEventsUseCase> deleteEventsUseCase;

  /**
   * Assigned at 340. MainViewModel_Factory reads it at 371, so it must be set before that line.
   */
  private Provider<ClearCurrentEventUseCase> clearCurrentEventUseCase;

  // Wires the providers for events, inbox, friends, agenda, authorization, notifications and settings.
  private void initializeBusinessProviders(final ApplicationModule applicationModuleParam,
      final DatabaseModule databaseModuleParam, final DataModule dataModuleParam,
      final NotificationModule notificationModuleParam, final Application applicationParam) {
    // Order rule for this whole method: every create call copies the current value of the fields
    // passed to it. A field still null at that point stays null inside the factory and fails on
    // its first get(), even if the field is assigned later. schedulersFacadeProvider,
    // eventRepository, storageRepository, userRepository, restClient, roomDatabase, storage,
    // context, componentUseCase, configRepository, apiKeyRepository, userDao, restDataRepository,
    // sessionRepository, the agenda and business matching preference repositories, pusherManager,
    // domainNotifier, configUseCase, getCurrentEventUseCase, gsonProvider and the other repository
    // and DAO fields are read here but assigned elsewhere, so they must all be set first. Nothing
    // is constructed in this method; objects appear only when a provider's get() is first called.
    loadEventWithComponentsUseCase = LoadEventWithComponentsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    getLocalEventWithComponentsUseCase = GetLocalEventWithComponentsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    // Wrapped in DoubleCheck, so every remote use case below shares one RestDomainRepository. It
    // must be assigned before 333, its first reader.
    restDomainRepository = DoubleCheck.provider(RestBindingFactory.create(dataModuleParam, restClient));
    loadRemoteEventUseCase = LoadRemoteEventUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    saveCurrentEventInfoUseCase = SaveCurrentEventInfoUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    getLocalCurrentUserUseCase = GetLocalCurrentUserUseCase_Factory.create(userRepository, schedulersFacadeProvider);
    // Must come before 337 and 346, which both read it. Being cached, leaving an event and loading
    // event tags act on the same preferences object.
    eventTagPickerSharedPreferencesRepository = DoubleCheck.provider(ApplicationModule_ProvideEventTagPickerSharedPreferencesRepositoryFactory.create(applicationModuleParam, storage));
    leaveEventUseCase = LeaveEventUseCase_Factory.create(schedulersFacadeProvider, eventRepository, storageRepository, eventTagPickerSharedPreferencesRepository);
    deleteCurrentEventUseCase = DeleteCurrentEventUseCase_Factory.create(schedulersFacadeProvider, storageRepository, eventRepository);
    deleteEventsUseCase = DeleteEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    clearCurrentEventUseCase = ClearCurrentEventUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    getComponentsUseCase = GetComponentsUseCase_Factory.create(schedulersFacadeProvider, componentUseCase);
    // Must precede 343. The config update use case writes through this cached preferences
    // repository.
    configSharedPreferencesRepository = DoubleCheck.provider(ApplicationModule_ProvideConfigSharedPreferencesRepositoryFactory.create(applicationModuleParam, storage));
    updateConfigUseCase = UpdateConfigUseCase_Factory.create(storageRepository, configRepository, configSharedPreferencesRepository, schedulersFacadeProvider);
    getLocalConfigUseCase = GetLocalConfigUseCase_Factory.create(configRepository, schedulersFacadeProvider);
    clearConfigUseCase = ClearConfigUseCase_Factory.create(configRepository, schedulersFacadeProvider);
    getEventTagsUseCase = GetEventTagsUseCase_Factory.create(getCurrentEventUseCase, eventTagPickerSharedPreferencesRepository, getLocalCurrentUserUseCase, schedulersFacadeProvider);
    // The three inbox DAOs must all be assigned before 350, which passes them to the inbox
    // repository.
    inboxMessageDao = DoubleCheck.provider(DatabaseModule_ProvideInboxMessageDaoFactory.create(databaseModuleParam, roomDatabase));
    inboxThreadDao = DoubleCheck.provider(DatabaseModule_ProvideInboxThreadDaoFactory.create(databaseModuleParam, roomDatabase));
    inboxParticipantDao = DoubleCheck.provider(DatabaseModule_ProvideInboxParticipantDaoFactory.create(databaseModuleParam, roomDatabase));
    // Cached, so the sync use case at 351 and the InboxLoader at 366 receive the same repository
    // instance.
    inboxRepository = DoubleCheck.provider(DatabaseModule_ProvideInboxRepositoryFactory.create(databaseModuleParam, roomDatabase, inboxMessageDao, inboxThreadDao, inboxParticipantDao, userDao, restDataRepository, userRepository, storageRepository));
    syncInboxUseCase = SyncInboxUseCase_Factory.create(inboxRepository, schedulersFacadeProvider);
    // Needed by 353. Assigning the friends repository first would capture a null DAO provider.
    friendInvitationDao = DoubleCheck.provider(DatabaseModule_ProvideFriendInvitationDaoFactory.create(databaseModuleParam, roomDatabase));
    // One cached instance shared by the sync, get, invitations and update-my-friends use cases at
    // 354, 359, 365 and 374.
    friendsRepository = DoubleCheck.provider(DatabaseModule_ProvideFriendsRepositoryFactory.create(databaseModuleParam, roomDatabase, friendDao, userDao, friendInvitationDao, restDataRepository, storageRepository));
    syncFriendsUseCase = SyncFriendsUseCase_Factory.create(friendsRepository, schedulersFacadeProvider);
    // The same cached DAO provider is passed to both notificationsRepository at 357 and
    // pushNotificationsRepository at 406, so the two repositories read the same DAO object.
    notificationDao = DoubleCheck.provider(DatabaseModule_ProvideNotificationDaoFactory.create(databaseModuleParam, roomDatabase));
    // Also shared by 357 and 406. It must be assigned before the earlier of the two.
    notificationsSharedPreferencesRepository = DoubleCheck.provider(ApplicationModule_ProvideNotificationsSharedPreferencesRepositoryFactory.create(applicationModuleParam, storage));
    // Serves the inbox notifications, update, get, delete and mark-as-read use cases. It is a
    // separate cached provider from pushNotificationsRepository at 406, so the two hand out
    // different repository objects.
    notificationsRepository = DoubleCheck.provider(DatabaseModule_ProvideNotificationsRepositoryFactory.create(databaseModuleParam, roomDatabase, notificationDao, notificationsSharedPreferencesRepository, restDataRepository));
    getInboxNotificationsUseCase = GetInboxNotificationsUseCase_Factory.create(notificationsRepository, schedulersFacadeProvider);
    getFriendsUseCase = GetFriendsUseCase_Factory.create(friendsRepository, schedulersFacadeProvider);
    getAgendaSessionsUseCase = GetAgendaSessionsUseCase_Factory.create(schedulersFacadeProvider, sessionRepository);
    // Chain order: agendaNotifier must exist before scheduleSessionRemindersUseCase at 362. Both
    // that and getAgendaSessionsUseCase at 360 must exist before syncAgendaUseCase at 363.
    agendaNotifier = DoubleCheck.provider(ApplicationModule_ProvideAgendaNotifierFactory.create(applicationModuleParam, context, agendaSharedPreferencesRepository, businessMatchingSharedPreferencesRepository, storageRepository));
    scheduleSessionRemindersUseCase = ScheduleSessionRemindersUseCase_Factory.create(schedulersFacadeProvider, getCurrentEventUseCase, agendaNotifier);
    syncAgendaUseCase = SyncAgendaUseCase_Factory.create(schedulersFacadeProvider, getAgendaSessionsUseCase, storageRepository, sessionRepository, scheduleSessionRemindersUseCase);
    updateNotificationsUseCase = UpdateNotificationsUseCase_Factory.create(notificationsRepository, schedulersFacadeProvider);
    loadFriendInvitationsUseCase = LoadFriendInvitationsUseCase_Factory.create(friendsRepository, schedulersFacadeProvider);
    inboxLoader = InboxLoader_Factory.create(inboxRepository, schedulersFacadeProvider);
    // Logout and account deletion at 408 take the same four kinds of dependency, in the same
    // order, but are separate factories.
    logOutUserUseCase = LogOutUserUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository, apiKeyRepository, storageRepository);
    fetchEventsUseCase = FetchEventsUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    launchOnBoardingUseCase = LaunchOnBoardingUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    completeOnBoardingUseCase = CompleteOnBoardingUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    // Reads 33 providers, all of which must already be assigned. getComponentsUseCase,
    // updateConfigUseCase, getLocalConfigUseCase, clearConfigUseCase, getEventTagsUseCase,
    // syncInboxUseCase and syncAgendaUseCase are set earlier in this method. Arguments bind by
    // position, so they must match the parameter order of MainViewModel_Factory.create exactly.
    // Not cached: each get() builds a new MainViewModel.
    mainViewModel = MainViewModel_Factory.create(context, pusherManager, storageRepository, apiKeyRepository, domainNotifier, loadEventWithComponentsUseCase, getLocalEventWithComponentsUseCase, getCurrentEventUseCase, loadRemoteEventUseCase, saveCurrentEventInfoUseCase, getLocalCurrentUserUseCase, leaveEventUseCase, deleteCurrentEventUseCase, deleteEventsUseCase, clearCurrentEventUseCase, getComponentsUseCase, configUseCase, updateConfigUseCase, getLocalConfigUseCase, clearConfigUseCase, getEventTagsUseCase, syncInboxUseCase, syncFriendsUseCase, getInboxNotificationsUseCase, getFriendsUseCase, syncAgendaUseCase, updateNotificationsUseCase, loadFriendInvitationsUseCase, inboxLoader, logOutUserUseCase, fetchEventsUseCase, launchOnBoardingUseCase, completeOnBoardingUseCase);
    // Must be assigned before 375, where the Pusher view model reads it. The Notifications view
    // model at 407 reads it as well.
    getNotificationsUseCase = GetNotificationsUseCase_Factory.create(notificationsRepository, schedulersFacadeProvider);
    // Must precede 374, the update-my-friends use case.
    friendsSharedPreferencesRepository = DoubleCheck.provider(ApplicationModule_ProvideFriendsSharedPreferencesRepositoryFactory.create(applicationModuleParam, storage));
    updateMyFriendsUseCase = UpdateMyFriendsUseCase_Factory.create(friendsRepository, friendsSharedPreferencesRepository, schedulersFacadeProvider);
    // Reuses inboxLoader, loadFriendInvitationsUseCase and loadEventWithComponentsUseCase from
    // above. Each is a bare factory, so the Pusher view model gets its own use case objects rather
    // than those held by MainViewModel.
    pusherViewModel = PusherViewModel_Factory.create(storageRepository, pusherManager, gsonProvider, inboxLoader, getNotificationsUseCase, loadFriendInvitationsUseCase, updateMyFriendsUseCase, loadEventWithComponentsUseCase);
    treasureHuntStepUseCase = TreasureHuntStepUseCase_Factory.create(restDomainRepository, schedulersFacadeProvider);
    // Must precede 378. The check-in repository is cached and shared by the check-in and check-out
    // use cases at 379 and 380.
    checkInDao = DoubleCheck.provider(DatabaseModule_ProvideCheckInDaoFactory.create(databaseModuleParam, roomDatabase));
    checkInRepository = DoubleCheck.provider(DatabaseModule_ProvideCheckInRepositoryFactory.create(databaseModuleParam, roomDatabase, restDataRepository, checkInDao));
    checkInUserUseCase = CheckInUserUseCase_Factory.create(checkInRepository, schedulersFacadeProvider);
    checkOutUserUseCase = CheckOutUserUseCase_Factory.create(checkInRepository, schedulersFacadeProvider);
    // Needs 376, 379 and 380 first. The QR reader handles treasure hunt steps as well as check-in
    // and check-out.
    qrReaderViewModel = QrReaderViewModel_Factory.create(context, treasureHuntStepUseCase, checkInUserUseCase, checkOutUserUseCase);
    // Validator factories are created inline and are not wrapped in DoubleCheck, so nothing in
    // this component caches a validator between view models.
    loginViewModel = LoginViewModel_Factory.create(EmailValidator_Factory.create(), PasswordValidator_Factory.create(), FormValidator_Factory.create(), storageRepository);
    registerViewModel = RegisterViewModel_Factory.create(storageRepository, FirstNameValidator_Factory.create(), LastNameValidator_Factory.create(), EmailValidator_Factory.create(), PasswordValidator_Factory.create(), FormValidator_Factory.create(), schedulersFacadeProvider);
    gdprViewModel = GdprViewModel_Factory.create(storageRepository, FormValidator_Factory.create(), TermsConsentValidator_Factory.create(), DataProcessingConsentValidator_Factory.create());
    // The four sign-in and registration use cases at 385–388 take the same three providers. All
    // are read by the authorize view model at 395.
    registerUserUseCase = RegisterUserUseCase_Factory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    loginUserWithEmailUseCase = LoginUserWithEmailUseCase_Factory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    loginUserWithFacebookUseCase = LoginUserWithFacebookUseCase_Factory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    loginUserWithLinkedInUseCase = LoginUserWithLinkedInUseCase_Factory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    // Must precede 395. The authorize view model's factory also reads 390–394, which are all
    // assigned above it.
    assignUnassignedSessionsAttendancesUseCase = AssignUnassignedSessionsAttendancesUseCase_Factory.create(storageRepository, sessionRepository, schedulersFacadeProvider);
    registerDeviceUseCase = RegisterDeviceUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    getLocalEventsUseCase = GetLocalEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    saveEventsUseCase = SaveEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    saveCurrentUserUseCase = SaveCurrentUserUseCase_Factory.create(userRepository, schedulersFacadeProvider);
    // Reads deleteEventsUseCase, assigned at 339. Moving that line below here would hand this
    // factory a null provider.
    loadMyEventsUseCase = LoadMyEventsUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository, deleteEventsUseCase);
    authorizeViewModel = AuthorizeViewModel_Factory.create(storageRepository, apiKeyRepository, registerUserUseCase, loginUserWithEmailUseCase, loginUserWithFacebookUseCase, loginUserWithLinkedInUseCase, assignUnassignedSessionsAttendancesUseCase, registerDeviceUseCase, getLocalEventsUseCase, saveEventsUseCase, saveCurrentUserUseCase, loadMyEventsUseCase);
    resetPasswordUseCase = ResetPasswordUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    // Must come after 396, its reset password use case.
    forgotPasswordViewModel = ForgotPasswordViewModel_Factory.create(storageRepository, EmailValidator_Factory.create(), resetPasswordUseCase);
    fetchOnBoardingUseCase = FetchOnBoardingUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    searchEventsUseCase = SearchEventsUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    getLocalDashboardEventsUseCase = GetLocalDashboardEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    getFeaturedEventsUseCase = GetFeaturedEventsUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    getRecentEventsUseCase = GetRecentEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    // Reads 398–402 and saveEventsUseCase from 392. All must be assigned before this line.
    dashboardViewModel = DashboardViewModel_Factory.create(context, fetchOnBoardingUseCase, searchEventsUseCase, getLocalDashboardEventsUseCase, saveEventsUseCase, getFeaturedEventsUseCase, getRecentEventsUseCase, apiKeyRepository, storageRepository);
    deleteNotificationUseCase = DeleteNotificationUseCase_Factory.create(notificationsRepository, schedulersFacadeProvider);
    markNotificationsAsReadUseCase = MarkNotificationsAsReadUseCase_Factory.create(notificationsRepository, schedulersFacadeProvider);
    // Built from the same DAO, preferences repository and remote data source as 357, but through a
    // separate DoubleCheck. It creates its own single instance.
    pushNotificationsRepository = DoubleCheck.provider(DatabaseModule_ProvidePushNotificationsRepositoryFactory.create(databaseModuleParam, roomDatabase, notificationDao, notificationsSharedPreferencesRepository, restDataRepository));
    // Reads 372, 364, 404, 405 and 406. Each must already be assigned.
    notificationsViewModel = NotificationsViewModel_Factory.create(context, getNotificationsUseCase, updateNotificationsUseCase, deleteNotificationUseCase, markNotificationsAsReadUseCase, pushNotificationsRepository);
    deleteAccountUseCase = DeleteAccountUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository, apiKeyRepository, storageRepository);
    // Must follow 408, its only use case.
    settingsViewModel = SettingsViewModel_Factory.create(context, deleteAccountUseCase);
    changePasswordUseCase = ChangePasswordUseCase_Factory.create(restDomainRepository, schedulersFacadeProvider);
    // Must follow 410.
    changePasswordViewModel = ChangePasswordViewModel_Factory.create(PasswordValidator_Factory.create(), RepeatPasswordValidator_Factory.create(), FormValidator_Factory.create(), changePasswordUseCase);
    updateLocalUserEmailUseCase = UpdateLocalUserEmailUseCase_Factory.create(userRepository, schedulersFacadeProvider);
    // Depends on 412 and on loginUserWithEmailUseCase at 386, so it has to come after both.
    changeEmailUseCase = ChangeEmailUseCase_Factory.create(userRepository, updateLocalUserEmailUseCase, loginUserWithEmailUseCase, schedulersFacadeProvider);
    // Must follow 413.
    changeEmailViewModel = ChangeEmailViewModel_Factory.create(PasswordValidator_Factory.create(), EmailValidator_Factory.create(), FormValidator_Factory.create(), changeEmailUseCase);
    joinEventUseCase = JoinEventUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    searchFriendsUseCase = SearchFriendsUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    searchAttendeesUseCase = SearchAttendeesUseCase_Factory.create(restDomainRepository, schedulersFacadeProvider);
    getSessionUseCase = GetSessionUseCase_Factory.create(storageRepository, sessionRepository, schedulersFacadeProvider);
    getSessionDetailsUseCase = GetSessionDetailsUseCase_Factory.create(storageRepository, sessionRepository, schedulersFacadeProvider);
    getAudioVisualUseCase = GetAudioVisualUseCase_Factory.create(audiovisualRepository, schedulersFacadeProvider);
    searchAudioVisualsUseCase = SearchAudioVisualsUseCase_Factory.create(audiovisualRepository, schedulersFacadeProvider);
    getSpeakerUseCase = GetSpeakerUseCase_Factory.create(speakerRepository, schedulersFacadeProvider);
    getVenueUseCase = GetVenueUseCase_Factory.create(venuesRepository, schedulersFacadeProvider);
    getResourcesUseCase = GetResourcesUseCase_Factory.create(resourcesRepository, schedulersFacadeProvider);
    getExhibitorUseCase = GetExhibitorUseCase_Factory.create(exhibitorsRepository, schedulersFacadeProvider);
    getInteractiveMapUseCase = GetInteractiveMapUseCase_Factory.create(interactiveMapRepository, schedulersFacadeProvider);
    // Must precede 428. The tickets repository also reads eventDao and ticketReservationDao, which
    // are assigned before this method runs.
    ticketDao = DoubleCheck.provider(DatabaseModule_ProvideTicketDaoFactory.create(databaseModuleParam, roomDatabase));
    ticketsRepository = DoubleCheck.provider(DatabaseModule_ProvideTicketsRepositoryFactory.create(databaseModuleParam, roomDatabase, storageRepository, eventDao, ticketDao, ticketReservationDao, restDataRepository));
    // Last in the chain. It needs the cached tickets repository from 428.
    getTicketsUseCase = GetTicketsUseCase_Factory.create(ticketsRepository, schedulersFacadeProvider);
  }

}
