package com.quaderel.app.di.component;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.quaderel.app.common.clock.FilterViewModel;
import com.quaderel.app.common.filter.FilterViewModelFactory;
import com.quaderel.app.common.logging.SortViewModel;
import com.quaderel.app.common.sort.SortViewModelFactory;
import com.quaderel.app.di.MainActivityBuilderModule;
import com.quaderel.app.di.viewmodel.ViewModelFactory;
import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.admin.AdminPanelFactory;
import com.quaderel.app.ui.event.admin.AdminPanelViewModel;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.DiscussionViewModel;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsViewModel;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingViewModel;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingViewModel;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingSemiMeetingViewModel;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonViewModel;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.feedwall.FeedWallViewModel;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadViewModel;
import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerPresenterFactory;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.event.photobooth.PhotoBoothViewModel;
import com.quaderel.app.ui.event.photobooth.details.PhotoBoothDetailsViewModel;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersPresenter;
import com.quaderel.app.ui.event.speakers.SpeakersUiViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.notifications.PusherViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component implementation that keeps one Provider per view model and gathers them into a
 * class-keyed map for ViewModelFactory. It also builds the fragment injector from
 * activityInjectorMap().
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider for the main activity's injector builder, kept separate from the view model providers
   * below.
   */
  private Provider<MainActivityBuilderModule.Builder.BuilderImpl> mainActivityInjectorFactoryProvider;

  /**
   * Each view model provider is held in a field, so every rebuild of the map below reuses the same
   * provider objects. The field's generic type, not its name, decides which map key it belongs
   * under.
   */
  private Provider<MainViewModel> mainProvider;

  private Provider<PusherViewModel> appViewModelProvider;

  private Provider<QrReaderViewModel> qrReaderProvider;

  private Provider<LoginViewModel> loginViewModelFactory;

  private Provider<RegisterViewModel> registerViewModelFactory;

  private Provider<GdprViewModel> gdprViewModelFactory;

  private Provider<SearchViewModel> searchProvider;

  private Provider<JoinEventViewModel> joinEventProvider;

  private Provider<MyFriendsViewModel> myFriendsProvider;

  private Provider<AuthorizationViewModel> authorizeProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordPresenter;

  private Provider<DashboardViewModel> dashboardProvider;

  private Provider<NotificationsViewModel> notificationsProvider;

  private Provider<SettingsViewModel> settingsProvider;

  private Provider<ChangePasswordViewModel> changePasswordProvider;

  private Provider<ChangeEmailViewModel> changeEmailProvider;

  private Provider<InboxViewModel> inboxProvider;

  private Provider<EventInfoViewModel> eventInfoProvider;

  private Provider<GeneralScheduleViewModel> generalScheduleProvider;

  private Provider<MyScheduleViewModel> myScheduleProvider;

  private Provider<SpeakersUiViewModel> speakersUiProvider;

  private Provider<SeeAllEventsViewModel> seeAllProvider;

  private Provider<InvitationsViewModel> invitationsPresenterProvider;

  private Provider<EditProfileViewModel> editProfilePresenter;

  private Provider<MyProfileViewModel> myProfileProvider;

  private Provider<UserProfileViewModel> userProfilePresenter;

  private Provider<TicketsViewModel> ticketsPresenter;

  private Provider<DiscussionViewModel> discussionProvider;

  private Provider<AttendeesViewModel> attendeesProvider;

  private Provider<FeedWallViewModel> feedWallViewModelFactory;

  private Provider<SpeakersPresenter> speakersPresenterProvider;

  private Provider<SessionDescriptionViewModel> sessionPresenter;

  private Provider<SessionRatingViewModel> ratingProvider;

  private Provider<ResourcesViewModel> resourcesUiProvider;

  private Provider<ExhibitorsViewModel> exhibitorsUiProvider;

  private Provider<ExhibitorDetailsViewModel> exhibitorDetailsProvider;

  private Provider<AddInboxThreadViewModel> addThreadProvider;

  private Provider<VenuesViewModel> venuesProvider;

  private Provider<VenuesMapViewModel> venuesMapProvider;

  private Provider<PhotoBoothViewModel> photoboothProvider;

  private Provider<PhotoBoothDetailsViewModel> photoboothDetailsProvider;

  private Provider<CameraViewModel> cameraProvider;

  private Provider<AudioVisualsViewModel> audioVisualsProvider;

  private Provider<AudioVisualsCategoryViewModel> audiovisualsCategoryProvider;

  private Provider<FeedWallThreadViewModel> feedWallThreadProvider;

  private Provider<InboxThreadViewModel> threadPresenter;

  private Provider<PartnersViewModel> partnersPresenter;

  private Provider<PartnerDetailsViewModel> partnerDetailsPresenter;

  private Provider<QuizViewModel> quizPresenter;

  private Provider<QuizQuestionViewModel> questionPresenter;

  private Provider<BusinessMatchingMeetingViewModel> meetingPresenter;

  private Provider<BusinessMatchingChoosePersonViewModel> personPresenter;

  private Provider<InteractiveMapViewModel> interactiveMapView;

  private Provider<CheckInViewModel> checkInEventPresenter;

  private Provider<AgendaCheckInViewModel> checkInAgendaPresenter;

  private Provider<BannerViewModel> bannerPresenter;

  private Provider<EventTagPickerViewModel> tagPresenter;

  /**
   * Maps each view model class to the provider that creates it. A new map is built on every call
   * and nothing here caches it. Each class appears as a key exactly once, and the order of the put
   * calls has no effect on lookup by class.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // The 68 passed here equals the number of put calls below. Change it whenever an entry is
    // added or removed so the map is sized for its contents. Each raw (Provider) cast is needed
    // because Java generics are invariant: Provider<MainViewModel> is not a Provider<ViewModel>,
    // even though MainViewModel is a ViewModel. The cast is unchecked, so pairing a key class with
    // a provider of a different type still compiles. The wrong object would then only surface when
    // that entry is used. Four entries call a static create() in place of reading a field:
    // FilterViewModel, GamificationTimerViewModel, AdminPanelViewModel and SortViewModel. Their
    // providers are therefore obtained afresh each time this method runs.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(68)
        .put(MainViewModel.class, (Provider) mainProvider)
        .put(PusherViewModel.class, (Provider) appViewModelProvider)
        .put(FilterViewModel.class, (Provider) FilterViewModelFactory.create())
        .put(QrReaderViewModel.class, (Provider) qrReaderProvider)
        .put(
            LoginViewModel.class, (Provider) loginViewModelFactory)
        .put(
            RegisterViewModel.class, (Provider) registerViewModelFactory)
        .put(
            GdprViewModel.class, (Provider) gdprViewModelFactory)
        .put(AuthorizationViewModel.class, (Provider) authorizeProvider)
        .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordPresenter)
        .put(DashboardViewModel.class, (Provider) dashboardProvider)
        .put(NotificationsViewModel.class, (Provider) notificationsProvider)
        .put(SettingsViewModel.class, (Provider) settingsProvider)
        .put(ChangePasswordViewModel.class, (Provider) changePasswordProvider)
        .put(ChangeEmailViewModel.class, (Provider) changeEmailProvider)
        .put(SearchViewModel.class, (Provider) searchProvider)
        .put(JoinEventViewModel.class, (Provider) joinEventProvider)
        .put(MyFriendsViewModel.class, (Provider) myFriendsProvider)
        .put(InvitationsViewModel.class, (Provider) invitationsPresenterProvider)
        .put(EditProfileViewModel.class, (Provider) editProfilePresenter)
        .put(MyProfileViewModel.class, (Provider) myProfileProvider)
        .put(UserProfileViewModel.class, (Provider) userProfilePresenter)
        .put(TicketsViewModel.class, (Provider) ticketsPresenter)
        .put(InboxViewModel.class, (Provider) inboxProvider)
        .put(EventInfoViewModel.class, (Provider) eventInfoProvider)
        .put(GeneralScheduleViewModel.class, (Provider) generalScheduleProvider)
        .put(MyScheduleViewModel.class, (Provider) myScheduleProvider)
        .put(SpeakersUiViewModel.class, (Provider) speakersUiProvider)
        .put(SeeAllEventsViewModel.class, (Provider) seeAllProvider)
        .put(SpeakersPresenter.class, (Provider) speakersPresenterProvider)
        .put(SessionDescriptionViewModel.class, (Provider) sessionPresenter)
        .put(SessionRatingViewModel.class, (Provider) ratingProvider)
        .put(DiscussionViewModel.class, (Provider) discussionProvider)
        .put(AttendeesViewModel.class, (Provider) attendeesProvider)
        .put(FeedWallViewModel.class, (Provider) feedWallViewModelFactory)
        .put(FeedWallThreadViewModel.class, (Provider) feedWallThreadProvider)
        .put(InboxThreadViewModel.class, (Provider) threadPresenter)
        .put(PartnersViewModel.class, (Provider) partnersPresenter)
        .put(
            PartnerDetailsViewModel.class, (Provider) partnerDetailsPresenter)
        .put(QuizViewModel.class, (Provider) quizPresenter)
        .put(QuizQuestionViewModel.class, (Provider) questionPresenter)
        .put(ResourcesViewModel.class, (Provider) resourcesUiProvider)
        .put(ExhibitorsViewModel.class, (Provider) exhibitorsUiProvider)
        .put(ExhibitorDetailsViewModel.class, (Provider) exhibitorDetailsProvider)
        .put(AddInboxThreadViewModel.class, (Provider) addThreadProvider)
        .put(VenuesViewModel.class, (Provider) venuesProvider)
        .put(VenuesMapViewModel.class, (Provider) venuesMapProvider)
        .put(PhotoBoothViewModel.class, (Provider) photoboothProvider)
        .put(PhotoBoothDetailsViewModel.class, (Provider) photoboothDetailsProvider)
        .put(CameraViewModel.class, (Provider) cameraProvider)
        .put(AudioVisualsViewModel.class, (Provider) audioVisualsProvider)
        .put(AudioVisualsCategoryViewModel.class, (Provider) audiovisualsCategoryProvider)
        .put(SocialMediaViewModel.class, (Provider) socialMediaPresenter)
        .put(TreasureHuntViewModel.class, (Provider) treasureHuntPresenter)
        .put(GamificationViewModel.class, (Provider) gamificationPresenter)
        .put(GamificationTimerViewModel.class, (Provider) GamificationTimerPresenterFactory.create())
        .put(BusinessMatchingViewModel.class, (Provider) businessMatchingPresenter)
        .put(AvailabilityViewModel.class, (Provider) availabilityPresenter)
        .put(
            BusinessMatchingSemiMeetingViewModel.class, (Provider) meetingPresenterFactory)
        .put(
            BusinessMatchingMeetingViewModel.class, (Provider) meetingPresenter)
        .put(BusinessMatchingChoosePersonViewModel.class, (Provider) personPresenter)
        .put(InteractiveMapViewModel.class, (Provider) interactiveMapView)
        .put(AdminPanelViewModel.class, (Provider) AdminPanelFactory.create())
        .put(CheckInViewModel.class, (Provider) checkInEventPresenter)
        .put(AgendaCheckInViewModel.class, (Provider) checkInAgendaPresenter)
        .put(BannerViewModel.class, (Provider) bannerPresenter)
        .put(SortViewModel.class, (Provider) SortViewModelFactory.create())
        .put(EventTagPickerViewModel.class, (Provider) tagPresenter)
        .put(WhiteListViewModel.class, (Provider) whitelistPresenter)
        .build();
  }

  /**
   * Wraps a freshly built provider map. Calling this twice gives two factories with two maps, but
   * the providers inside them are the same field instances.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /**
   * Fragment injector built from the class-keyed injector factories returned by
   * activityInjectorMap().
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // The second argument holds injector factories keyed by String. It is empty, so only the
    // class-keyed map can supply an injector here.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectorMap(), Collections.emptyMap());
  }
}
