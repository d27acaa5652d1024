package com.quaderel.app.di.component;

import com.quaderel.app.di.AboutApplicationFragmentBuilderModule;
import com.quaderel.app.di.AddInboxThreadFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.AgendaCheckInFragmentBuilderModule;
import com.quaderel.app.di.module.QrReaderActivityModule;
import com.quaderel.app.di.QuizCompletionDialogBuilderModule;
import com.quaderel.app.di.QuizQuestionFragmentBuilderModule;
import com.quaderel.app.di.RegisterFragmentBuilderModule;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment_MembersInjector;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivityMembersInjector;
import com.quaderel.domain.agenda.AgendaService;
import com.quaderel.domain.agenda.AgendaUseCase;

import dagger.internal.Preconditions;

// Dagger component implementation: subcomponent builders and injectors for a set of screens,
// plus the provider fields they use.
public final class AppComponentImpl
    implements AppComponent {
  private javax.inject.Provider<com.quaderel.app.di.MainActivityBuilderModule.Builder.BuilderImpl> subcomponentBuilderProvider;
  private javax.inject.Provider<com.quaderel.app.di.LoginFragmentBuilderModule.Builder.BuilderImpl> quizCompletionBuilderProvider;


  private final class QuizCompletionDialogSubcomponentImpl implements QuizCompletionDialogBuilderModule.Builder {
    private QuizCompletionDialogSubcomponentImpl(QuizCompletionDialog dialog){


    }

    @Override
    public void inject(QuizCompletionDialog instance) {
    }
  }

  /**
   * Builder for the quiz completion dialog subcomponent. seedInstance must be called before build,
   * or build throws.
   */
  private final class QuizCompletionDialogSubcomponentBuilder extends QuizCompletionDialogBuilderModule.Builder.BuilderImpl {
    private QuizCompletionDialog quizCompletionDialog;

    @Override
    public void seedInstance(QuizCompletionDialog instance){
      // A null dialog is rejected here with a NullPointerException. Calling this again replaces
      // the earlier dialog, so the last one seeded is the one build uses.
      this.quizCompletionDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuizCompletionDialogBuilderModule.Builder build(){
      // Checked before constructing so that build fails with an IllegalStateException naming
      // QuizCompletionDialog when nothing was seeded, rather than handing null to the
      // subcomponent.
      Preconditions.checkBuilderRequirement(this.quizCompletionDialog, QuizCompletionDialog.class);
      // Each call to build returns a new subcomponent, so one builder can produce several
      // subcomponents for the same seeded dialog.
      return new QuizCompletionDialogSubcomponentImpl(quizCompletionDialog);
    }
  }

  /**
   * Same contract as the dialog builder: seed a non-null fragment first, then build. Each build
   * returns a new subcomponent.
   */
  private final class AgendaCheckInFragmentSubcomponentBuilder extends AgendaCheckInFragmentBuilderModule.Builder.BuilderImpl {
    private AgendaCheckInFragment agendaCheckInFragment;

    @Override
    public void seedInstance(AgendaCheckInFragment instance){
      this.agendaCheckInFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AgendaCheckInFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called. A null seed has already
      // been rejected in seedInstance.
      Preconditions.checkBuilderRequirement(this.agendaCheckInFragment, AgendaCheckInFragment.class);
      return new AgendaCheckInFragmentSubcomponentImpl(agendaCheckInFragment);
    }
  }
  /**
   * Same seed-then-build contract, for the admin panel fragment.
   */
  private final class AdminPanelFragmentSubcomponentBuilder extends AdminPanelFragmentBuilderModule.Builder.BuilderImpl {
    private AdminPanelFragment adminPanelFragment;

    @Override
    public void seedInstance(AdminPanelFragment instance){
      this.adminPanelFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AdminPanelFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called, so build never passes null
      // on.
      Preconditions.checkBuilderRequirement(this.adminPanelFragment, AdminPanelFragment.class);
      return new AdminPanelFragmentSubcomponentImpl(adminPanelFragment);
    }
  }
  /**
   * Inner, non-static class, so it can call viewModelFactory() on the enclosing component. The
   * fragment passed to the constructor is not stored; the instance given to inject is what gets
   * filled.
   */
  private final class QuizQuestionFragmentSubcomponentImpl implements QuizQuestionFragmentBuilderModule.Builder {

    private QuizQuestionFragmentSubcomponentImpl(QuizQuestionFragment fragment){
    }

    /**
     * Runs member injection on the given fragment. It does not check that this is the same
     * fragment that was seeded into the builder.
     */
    @Override
    public void inject(QuizQuestionFragment quizQuestionFragment){
      injectQuizQuestionFragment(quizQuestionFragment);
    }
    /**
     * Fetches viewModelFactory() from the enclosing component on each injection, so injecting two
     * fragments makes two calls. Returns the same instance it was given, for chaining.
     */
    private QuizQuestionFragment injectQuizQuestionFragment(QuizQuestionFragment instance){
      QuizQuestionFragment_MembersInjector.injectQuizQuestionFragment(instance, viewModelFactory());
      return instance;
    }
  }


  /**
   * Same seed-then-build contract, for the quiz question fragment.
   */
  private final class QuizQuestionFragmentSubcomponentBuilder extends QuizQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private QuizQuestionFragment seededFragment;

    @Override
    public void seedInstance(QuizQuestionFragment instance){
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuizQuestionFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException naming QuizQuestionFragment if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.seededFragment, QuizQuestionFragment.class);
      // A new QuizQuestionFragmentSubcomponentImpl is made on every build. Because it keeps no
      // reference to the seeded fragment, only inject decides which fragment is filled.
      return new QuizQuestionFragmentSubcomponentImpl(seededFragment);
    }
  }
  /**
   * Same seed-then-build contract, for the add-inbox-thread fragment. Unlike the other builders,
   * build returns an AddInboxThreadInjector.
   */
  private final class AddInboxThreadSubcomponentBuilder extends AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl {
    private AddInboxThreadFragment addInboxThreadFragment;

    @Override
    public void seedInstance(AddInboxThreadFragment instance){
      this.addInboxThreadFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AddInboxThreadFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.addInboxThreadFragment, AddInboxThreadFragment.class);
      return new AddInboxThreadInjector(addInboxThreadFragment);
    }
  }
  /**
   * Same seed-then-build contract, for the about-application fragment.
   */
  private final class AboutApplicationFragmentSubcomponentBuilder extends AboutApplicationFragmentBuilderModule.Builder.BuilderImpl {
    private AboutApplicationFragment aboutApplicationFragment;

    @Override
    public void seedInstance(AboutApplicationFragment instance){
      this.aboutApplicationFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AboutApplicationFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }
  }


  /**
   * Same seed-then-build contract, for the register fragment.
   */
  private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentBuilderModule.Builder.BuilderImpl {
    private RegisterFragment registerFragment;

    @Override
    public void seedInstance(RegisterFragment instance){
      this.registerFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public RegisterFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.registerFragment, RegisterFragment.class);
      return new RegisterFragmentSubcomponentImpl(registerFragment);
    }
  }
  /**
   * Inner, non-static class, so it can reach viewModelFactory() on the enclosing component. The
   * activity passed to the constructor is not kept.
   */
  private final class QrReaderActivitySubcomponentImpl implements QrReaderActivityModule.Builder  {

    private QrReaderActivitySubcomponentImpl(QrReaderActivity activity){
    }

    /**
     * Injects whichever activity is passed in, which need not be the one seeded into the builder.
     */
    @Override
    public void inject(QrReaderActivity instance){
        injectQrReaderActivity(instance);
    }
    /**
     * Fetches viewModelFactory() from the enclosing component on each call. The result goes into
     * the activity through injectPresenter, and the same instance is returned.
     */
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance){
        QrReaderActivityMembersInjector.injectPresenter(instance, viewModelFactory());
        return instance;
    }
  }

  /**
   * Same seed-then-build contract, for the QR reader activity: seed a non-null activity, then
   * build.
   */
  private final class QrReaderActivitySubcomponentBuilder extends QrReaderActivityModule.Builder.BuilderImpl {
    private QrReaderActivity qrReaderActivity;

    @Override
    public void seedInstance(QrReaderActivity instance){
      // A null activity throws NullPointerException here. Seeding again overwrites the earlier
      // activity.
      this.qrReaderActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public QrReaderActivityModule.Builder build(){
      // Throws IllegalStateException naming QrReaderActivity if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.qrReaderActivity, QrReaderActivity.class);
      // Each build returns a new subcomponent.
      return new QrReaderActivitySubcomponentImpl(qrReaderActivity);
    }
  }

  /**
   * Bindings are held as javax.inject.Provider so a consumer can call get() only when it needs an
   * instance. Whether repeated get() calls return one shared object depends on the Provider stored
   * in the field.
   */
  private javax.inject.Provider<com.quaderel.domain.component.usecase.DefaultComponentSelectionUseCase> accessUseCase;

  private javax.inject.Provider<com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository> bannerSharedPreferencesRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase> shouldShowBannerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.banner.usecase.BannerUseCase> bannerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.banner.usecase.ConfigRepository> configRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase> shouldShowEventTagPickerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.database.inbox.BaseEntityDao> baseEntityDaoProvider;

  private javax.inject.Provider<com.quaderel.data.database.dao.inbox.InboxThreadDao> inboxThreadDaoProvider;

  private javax.inject.Provider<com.quaderel.data.database.inbox.InboxThreadUserJoinDao> inboxThreadUserJoinDaoProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxStorageRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.inbox.GetUnreadInboxThreadsCountUseCase> getUnreadInboxThreadsCountUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.database.friends.FriendInvitationDao> friendInvitationDaoProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.FriendsDomain> friendUseCase;

  private javax.inject.Provider<com.quaderel.domain.friends.invitations.ObservePendingFriendInvitationsCountUseCase> observePendingFriendInvitationsCountUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.database.dao.notification.NotificationDao> notificationDaoProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.pref.NotificationsPreferencesRepository> notificationsPreferencesRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.NotificationsRepository> notificationsRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.inbox.GetUnreadNotificationsCountUseCase> getUnreadNotificationsCountUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.invitations.ContextualRepository> contextualRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.assembly.AgendaRepository> agendaRepository;

  private javax.inject.Provider<com.quaderel.domain.repository.reminder.agenda.AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase> agendaItemUseCase;

  private javax.inject.Provider<com.quaderel.domain.agenda.assembly.AgendaItemBuilder> agendaItemBuilderProvider;

  private javax.inject.Provider<com.quaderel.app.di.BannerActivityModule.BannerActivitySubcomponent.Builder> bannerActivityBuilderProvider;

  private javax.inject.Provider<com.quaderel.domain.injection.GeneralRepository> generalRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase> searchAttendeesUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.session.GetMyScheduleUseCase> getMyScheduleUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.session.GetSessionsFromCurrentEventFromDBUseCase> getSessionsFromCurrentEventFromDBUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.audiovisuals.AudioVisualUseCase> audioVisualUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.audiovisuals.AudioVisualRepository> audioVisualRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.speakers.usecase.SpeakerRepository> speakerRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.venues.factory.VenueMap> venueMapProvider;

  private javax.inject.Provider<com.quaderel.domain.resources.ResourceRepository> resourceRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.exhibitors.factories.ExhibitorUseCase> exhibitorUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.schedule.InfoRepository> infoRepositoryProvider;

  private javax.inject.Provider<com.quaderel.data.database.dao.ticket.EventTicketReservationDao> eventTicketReservationDaoProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.TicketRepository> ticketRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.tickets.factory.TicketPrice> ticketPriceProvider;

  private javax.inject.Provider<com.quaderel.domain.admin.checkin.factory.CheckInUseCase> checkInUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCase> searchComponentAttendeesUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.partners.factories.PartnerRepository> partnerRepositoryProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.search.SearchViewModel> searchViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase> setAsCurrentEventUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.joinevent.JoinEventViewModel> joinEventProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase> getPeopleYouMayKnowUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase> addThreadUseCase;

  private javax.inject.Provider<com.quaderel.data.storage.friends.FriendsLiveDataProvider> friendsProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel> myFriendsProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.invitations.ObserveFriendInvitationsUseCase> observeFriendInvitationsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.invitations.FriendInvitationsRepository> friendInvitationsRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.wiring.WiringRepository> wiringRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.GetAllLocalEventIdsUseCase> eventRepository;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.LoadMyEventsUseCase> loadMyEventsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.user.LoadMyProfileUseCase> loadMyProfileUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.AttendEventUseCase> attendEventUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.authorize.AuthorizationViewModel> authorizeProvider;

  private javax.inject.Provider<com.quaderel.domain.authorization.account.BookingSummaryUseCase> bookingSummaryUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel> forgotPasswordPresenter;

  private javax.inject.Provider<com.quaderel.domain.factories.InitializationUseCase> initializationUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.SyncMyEventsUseCase> eventRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.ObserveMyEventsUseCase> observeMyEventsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase> eventUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.dashboard.DashboardViewModel> dashboardProvider;

  private javax.inject.Provider<com.quaderel.domain.notifications.NotificationsUseCase> notificationsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.notifications.UpdateNotificationsIsReadStatusUseCase> updateNotificationsIsReadStatusUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.storage.notifications.NotificationsLiveDataProvider> notificationStorageProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.notifications.NotificationsViewModel> notificationsViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.authorization.DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.settings.SettingsViewModel> settingsViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.settings.password.ChangePasswordUseCase> changePasswordUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel> changePasswordViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.user.UpdateMyProfileUseCase> updateMyProfileUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.settings.email.ChangeEmailUseCase> changeEmailUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel> changeEmailViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.EventUseCaseProvider> eventUseCaseProviderProvider;

  private javax.inject.Provider<com.quaderel.app.di.module.ActivityBuilderModule.Builder.BuilderImpl> activityBuilderProvider;

  private javax.inject.Provider<com.quaderel.domain.inbox.InboxPager> inboxPagerProvider;

  private javax.inject.Provider<com.quaderel.data.storage.inbox.InboxLiveDataProvider> inboxStorage;

  private javax.inject.Provider<com.quaderel.app.ui.global.inbox.InboxViewModel> inboxViewModelProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.info.EventInfoViewModel> eventInfoProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.detail.AgendaDetailUseCase> agendaDetailUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.detail.AgendaDetailRepository> agendaDetailRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.assembly.AgendaComponentBuilder> agendaComponentBuilderProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.session.ChangeMyScheduleUseCase> changeMyScheduleUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factories.AgendaFactory> agendaFactoryProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factories.AgendaSessionFactory> agendaSessionFactoryProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.SaveAgendaFiltersUseCase> saveAgendaFiltersUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.banner.usecase.BannerCountUseCase> bannerCountUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel> generalScheduleProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.session.LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.schedule.session.GetAgendaSessionsUseCase> getAgendaSessionsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.businessmatching.factory.GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider;

  private javax.inject.Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingsUseCase> businessMatchingMeetingsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel> myScheduleViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase> loadSpeakersUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.speakers.SpeakersViewModel> speakersUiProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel> seeAllProvider;

  private javax.inject.Provider<com.quaderel.domain.speakers.usecase.SpeakersUseCase> speakersUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.speakers.usecase.SpeakerUseCase> speakerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.invitations.FriendInvitationsUseCase> eventDetailsProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel> invitationsPresenterProvider;

  private javax.inject.Provider<com.quaderel.data.storage.CommonDataManager> commonDataManagerProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.CommonDataRepository> commonDataRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.settings.editprofile.CountriesListUseCase> countriesListUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.attachment.UploadAttachmentUseCase> uploadAttachmentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.attachment.Attachment> attachmentProvider;

  private javax.inject.Provider<com.quaderel.domain.user.DeleteAvatarUseCase> deleteAvatarUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel> editProfilePresenter;

  private javax.inject.Provider<com.quaderel.domain.user.GetMyProfileUseCase> userDomainProvider;

  private javax.inject.Provider<com.quaderel.domain.component.usecase.CheckBusinessMatchingAvailabilityUseCase> checkBusinessMatchingAvailabilityUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.component.usecase.ComponentUseCase> componentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel> myProfileProvider;

  private javax.inject.Provider<com.quaderel.domain.user.UserPreferences> userPreferencesProvider;

  private javax.inject.Provider<com.quaderel.domain.friends.invitations.ContextualRepositoryProvider> contextualRepositoryProviderProvider;

  private javax.inject.Provider<com.quaderel.domain.inbox.InboxRepository> inboxRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.component.usecase.LoadBusinessMatchingComponentsUseCase> loadBusinessMatchingComponentsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.user.factory.UserBundle> userBundleProvider;

  private javax.inject.Provider<com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.exhibitors.factories.ExhibitorRepository> exhibitorRepositoryProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel> userProfilePresenter;

  private javax.inject.Provider<com.quaderel.domain.tickets.factory.LoadUserTicketsUseCase> loadUserTicketsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.tickets.factory.ObserveEventTicketsUseCase> observeEventTicketsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.tickets.factory.ObserveAgendaSessionTicketsUseCase> observeAgendaSessionTicketsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.tickets.TicketsViewModel> ticketsPresenter;

  private javax.inject.Provider<com.quaderel.app.di.AuthorizeActivitySubcomponentModule.Builder.BaseBuilder> sessionBuilderProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.session.discussion.DiscussionViewModel> discussionViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesFromEventUseCase> loadAttendeesFromEventUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesUseCase> loadAttendeesUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.tag.usecase.TagUseCase> tagUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.attendees.AttendeesViewModel> attendeesProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallPostUseCase> loadFeedWallPostUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.SubmitFeedWallCommentUseCase> submitFeedWallCommentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadsPageUseCase> loadFeedWallThreadsPageUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.DeleteFeedWallPostUseCase> deleteFeedWallPostUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallCommentUseCase> feedWallCommentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.LikeFeedWallUseCase> likeFeedWallUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallReactionUseCase> feedWallReactionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.PinFeedWallThreadUseCase> pinFeedWallThreadUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.ReportFeedWallUseCase> reportFeedWallUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.UpdateFeedWallUseCase> updateFeedWallUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.SearchFeedWallUseCase> searchFeedWallUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider> feedWallStorage;

  private javax.inject.Provider<com.quaderel.app.ui.event.feedwall.FeedWallViewModel> feedWallViewModelFactory;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.ObserveFeedWallThreadUseCase> observeFeedWallThreadUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallAttachmentUseCase> feedWallAttachmentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallPollUseCase> feedWallPollUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallCommentsPageUseCase> loadFeedWallCommentsPageUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallVoteUseCase> feedWallVoteUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallMediaUseCase> feedWallMediaUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallShareUseCase> feedWallShareUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase> loadSpeakerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.speakers.SpeakersPresenter> speakersPresenterProvider;

  private javax.inject.Provider<AgendaService> agendaService;

  private javax.inject.Provider<AgendaUseCase> agendaUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.database.session.AgendaSessionRatingDao> agendaSessionRatingDaoProvider;

  private javax.inject.Provider<com.quaderel.data.database.session.AgendaSessionRatingResponseDao> agendaSessionRatingResponseDaoProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.AgendaSessionRatingRepository> eventComponentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.speaker.LoadAgendaSessionRatingUseCase> agendaSessionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.sessioninfo.speaker.GetAgendaSpeakerUseCase> getAgendaSpeakerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.sessioninfo.speaker.AgendaSpeakerUseCase> agendaSpeakerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.database.dao2.AttendeeDao> attendeeDaoProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.AttendeeRepository> attendeeRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesFromComponentUseCase> loadAttendeesFromComponentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.session.SetReminderForAgendaSessionUseCase> agendaRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.repository.AgendaSessionRepository> agendaSessionRepositoryProvider;

  private javax.inject.Provider<com.quaderel.data.storage.agenda.AgendaLiveDataProvider> agendaStorageProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel> sessionPresenter;

  private javax.inject.Provider<com.quaderel.domain.agenda.sessioninfo.speaker.AgendaSpeakerSessionUseCase> agendaSpeakerSessionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.component.usecase.GetComponentUseCase> getComponentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.factory.speaker.GetAgendaSessionRatingUseCase> getAgendaSessionRatingUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel> ratingProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.general.detail.AgendaDetailGeneralUseCase> agendaDetailGeneralUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.general.detail.AgendaDetailEventUseCase> agendaDetailEventUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.general.detail.AgendaDetailCommonUseCase> agendaDetailCommonUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.general.detail.AgendaDetailRepository> generalAgendaDetailRepositoryProvider;

  private javax.inject.Provider<com.quaderel.app.di.CameraActivityBinding.CameraActivityBuilder.BuilderImpl> cameraActivityBuilderProvider;

  private javax.inject.Provider<com.quaderel.domain.resources.ResourceDetail> resourceDetailProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.resources.ResourcesViewModel> resourcesUiProvider;

  private javax.inject.Provider<com.quaderel.domain.exhibitors.factories.ExhibitorsListUseCase> exhibitorsListUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel> exhibitorsUiProvider;

  private javax.inject.Provider<com.quaderel.domain.exhibitors.factories.ObserveExhibitorUseCase> observeExhibitorUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.schedule.GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel> exhibitorDetailsProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel> addInboxThreadViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.venues.factory.Venue> venueProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.venues.VenuesViewModel> venuesViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.venues.factory.VenueSummary> venueSummaryProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.venues.VenuesMapViewModel> venuesMapViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.photobooth.usecase.PhotoBoothUseCase> photoBoothUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.photobooth.usecase.PhotoBoothCameraUseCase> photoBoothCameraUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.photobooth.usecase.PhotoBoothAlbumUseCase> photoBoothAlbumUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.storage.photobooth.PhotoBoothLiveDataProvider> photoboothStorageProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.pref.PhotoBoothPreferencesRepository> photoBoothPreferencesRepositoryProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.photobooth.PhotoBoothViewModel> photoboothProvider;

  private javax.inject.Provider<com.quaderel.domain.photobooth.usecase.PhotoBoothGalleryUseCase> photoBoothGalleryUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.photobooth.usecase.PhotoBoothKeyUseCase> photoBoothKeyUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.photobooth.details.PhotoBoothDetailsViewModel> photoboothDetailsProvider;

  private javax.inject.Provider<com.quaderel.app.ui.camera.CameraViewModel> cameraProvider;

  private javax.inject.Provider<com.quaderel.domain.audiovisuals.AudioVisualsRepository> audioVisualsRepositoryProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.audiovisuals.AudioVisualsViewModel> audioVisualsViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.audiovisuals.AudioVisualsCategoryUseCase> audioVisualsCategoryUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryViewModel> audiovisualsCategoryProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallLoadUseCase> feedWallLoadUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallMentionUseCase> feedWallMentionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallKeywordUseCase> feedWallKeywordUseCaseProvider;

  private javax.inject.Provider<com.quaderel.domain.feedwall.usecase.FeedWallOptionUseCase> feedWallOptionUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadViewModel> feedWallThreadViewModelProvider;

  private javax.inject.Provider<com.quaderel.domain.inbox.InboxFilter> inboxFilterProvider;

  private javax.inject.Provider<com.quaderel.domain.inbox.InboxSink> inboxSinkProvider;

}
