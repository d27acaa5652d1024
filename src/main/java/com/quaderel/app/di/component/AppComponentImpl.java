package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.quaderel.app.di.QuizQuestionFragmentBuilderModule;
import com.quaderel.app.di.ResourceDetailsWebViewFragmentBuilderModule;
import com.quaderel.app.di.ResourcesCategoryFragmentSubcomponent;
import com.quaderel.app.di.ResourcesSubcomponent;
import com.quaderel.app.di.SeeAllEventsModule;
import com.quaderel.app.di.SessionModule;
import com.quaderel.app.di.DiscussionModule;
import com.quaderel.app.di.SessionRatingModule;
import com.quaderel.app.di.module.CommonSubcomponentModule;
import com.quaderel.app.di.SocialMediaModule;
import com.quaderel.app.di.SpeakerProfileModule;
import com.quaderel.app.di.module.FriendsSubcomponentModule;
import com.quaderel.app.di.TicketsSubcomponent;
import com.quaderel.app.di.TreasureHuntSubcomponent;
import com.quaderel.app.di.UncompletedQuizModule;
import com.quaderel.app.di.module.UserProfileSubcomponentModule;
import com.quaderel.app.di.VenuesCategoriesModule;
import com.quaderel.app.di.VenuesMapModule;
import com.quaderel.app.di.module.FcmServiceModule;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.agenda.LoadAgendaUseCase;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one javax.inject Provider per binding, plus builder classes for screens that receive
 * members injection. A Provider defers creation until get() is called. Whether repeated get()
 * calls share one object depends on how that type is bound, not on the field.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Typed as a Provider rather than the use case itself, so nothing is built until get(). Each
   * caller that needs a fresh or lazily created instance must call get() at that point instead of
   * caching the result.
   */
  private Provider<com.quaderel.domain.event.usecase.ObserveMyEventsUseCase> observeMyEventsUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.GetEventUseCase> getEventUseCaseProvider;

  private Provider<com.quaderel.domain.friends.invitations.ObserveFriendInvitationsUseCase> observeFriendInvitationsUseCaseProvider;

  private Provider<com.quaderel.domain.repository.storage.CommonDataRepository> commonDataRepositoryProvider;

  private Provider<com.quaderel.domain.settings.editprofile.CountriesListUseCase> countriesListUseCaseProvider;

  private Provider<com.quaderel.domain.user.GetMyProfileUseCase> getMyProfileUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.CheckAvailableEventComponentsUseCase> checkAvailableEventComponentsUseCaseProvider;

  private Provider<com.quaderel.domain.user.factory.UserBundle> userBundleProvider;

  private Provider<LoadAgendaUseCase> loadAgendaUseCaseProvider;

  private Provider<com.quaderel.domain.repository.storage.AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;

  private Provider<com.quaderel.domain.agenda.factory.speaker.LoadAgendaSessionRatingUseCase> loadAgendaSessionRatingUseCaseProvider;

  private Provider<com.quaderel.domain.agenda.factory.speaker.SendAgendaSessionRatingUseCase> sendAgendaSessionRatingUseCaseProvider;

  private Provider<com.quaderel.data.database.dao2.AttendeeDao> attendeeDaoProvider;

  private Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesUseCase> loadAttendeesUseCaseProvider;

  private Provider<com.quaderel.domain.agenda.attendance.usecase.ObserveAgendaSessionAttendanceUseCase> observeAgendaSessionAttendanceUseCaseProvider;

  private Provider<com.quaderel.domain.agenda.factory.session.SetReminderForAgendaSessionUseCase> setReminderForAgendaSessionUseCaseProvider;

  /**
   * Inner, non-static class: build() creates an inner subcomponent, which needs this enclosing
   * component instance. Callers must seed the dialog before build(); the builder holds no other
   * state.
   */
  private final class TreasureHuntOnboardingDialogSubcomponentBuilder extends com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Injector.Builder {

    private TreasureHuntOnboardingDialog dialog;

    @Override
    public void seedInstance(TreasureHuntOnboardingDialog dialog) {
      // A null dialog fails here with a NullPointerException, at the point of seeding rather than
      // later inside build(). Calling this again replaces the earlier dialog, so a builder shared
      // between two dialogs builds for whichever was seeded last.
      this.dialog = dagger.internal.Preconditions.checkNotNull(dialog);
    }

    @Override
    public com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Injector build() {
      // Throws IllegalStateException naming TreasureHuntOnboardingDialog when seedInstance was
      // never called. The dialog field is still null in that case, so the constructor below would
      // receive null.
      dagger.internal.Preconditions.checkBuilderRequirement(dialog, TreasureHuntOnboardingDialog.class);
      // A new subcomponent is created on every build(); nothing is cached. Two builds from one
      // seeded builder give two separate injectors for the same dialog.
      return new TreasureHuntOnboardingDialogSubcomponentImpl(dialog);
    }
  }

  /**
   * Accepts the dialog at construction but keeps no reference to it. inject only ever touches the
   * instance passed to that call.
   */
  private final class SurveyCompletionDialogSubcomponentImpl implements com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Injector {

    private SurveyCompletionDialogSubcomponentImpl(SurveyCompletionDialog instance) {
    }

    /**
     * Has no effect, so calling it more than once, or on a dialog from another builder, changes
     * nothing. If the dialog gains injected members, this must start writing them or they stay
     * unset.
     */
    @Override
    public void inject(SurveyCompletionDialog instance) {
      // the dialog has no injected members
    }
  }

  /**
   * Same contract as the other builders: exactly one seedInstance before build(), and a later seed
   * overwrites an earlier one.
   */
  private final class SurveyCompletionDialogSubcomponentBuilder extends com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Injector.Builder {

    private SurveyCompletionDialog surveyCompletionDialog;

    @Override
    public void seedInstance(SurveyCompletionDialog surveyCompletionDialog) {
      // Null is rejected here with a NullPointerException even though the resulting injector does
      // nothing with the dialog.
      this.surveyCompletionDialog = dagger.internal.Preconditions.checkNotNull(surveyCompletionDialog);
    }

    @Override
    public com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Injector build() {
      // The seeding requirement holds even though the dialog receives no members. Skipping
      // seedInstance throws IllegalStateException naming SurveyCompletionDialog.
      dagger.internal.Preconditions.checkBuilderRequirement(surveyCompletionDialog, SurveyCompletionDialog.class);
      return new SurveyCompletionDialogSubcomponentImpl(surveyCompletionDialog);
    }
  }

  /**
   * Inner class so injectTreasureHuntFragment can call the enclosing component's
   * viewModelFactory(). Moving it to a static nested class would cut that access.
   */
  private final class TreasureHuntFragmentSubcomponentImpl implements TreasureHuntSubcomponent.Injector {

    /**
     * Holds no per-fragment state. All work happens in inject on the fragment passed there.
     */
    private TreasureHuntFragmentSubcomponentImpl(TreasureHuntFragment fragment) {
    }

    @Override
    public void inject(TreasureHuntFragment treasureHuntFragment) {
      // The returned instance is discarded; the fragment is changed in place.
      injectTreasureHuntFragment(treasureHuntFragment);
    }

    /**
     * Returns the same object it received, never a copy. Callers may chain on it or ignore the
     * result.
     */
    private TreasureHuntFragment injectTreasureHuntFragment(TreasureHuntFragment instance) {
      // viewModelFactory() is called on every injection, not once per subcomponent. A fragment
      // injected twice gets whatever that call returns each time, and the second value replaces
      // the first.
      com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Inner class for the same reason as the treasure hunt injector: it needs the enclosing
   * viewModelFactory(). It keeps nothing from the fragment given to its constructor.
   */
  private final class SpeakerProfileFragmentSubcomponentImpl implements SpeakerProfileModule.Injector {

    private SpeakerProfileFragmentSubcomponentImpl(SpeakerProfileFragment fragment) {
    }

    @Override
    public void inject(SpeakerProfileFragment speakerProfileFragment) {
      injectSpeakerProfileFragment(speakerProfileFragment);
    }

    /**
     * Only the view model factory is set. Any other field on SpeakerProfileFragment that expects
     * injection stays at its default.
     */
    private SpeakerProfileFragment injectSpeakerProfileFragment(SpeakerProfileFragment instance) {
      com.quaderel.app.ui.event.speakers.SpeakerProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Produces a SpeakerProfileModule.Injector for exactly one fragment. Seed it first, then build.
   */
  private final class SpeakerProfileFragmentSubcomponentBuilder extends SpeakerProfileModule.Injector.Builder {

    private SpeakerProfileFragment fragment;

    @Override
    public void seedInstance(SpeakerProfileFragment fragment) {
      // Rejects null immediately with a NullPointerException. A second call overwrites the stored
      // fragment.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
    }

    @Override
    public SpeakerProfileModule.Injector build() {
      // Throws IllegalStateException naming SpeakerProfileFragment when build() runs without a
      // prior seedInstance.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, SpeakerProfileFragment.class);
      // Each build() returns a new injector; repeated builds are not deduplicated.
      return new SpeakerProfileFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Keeps no reference to the fragment passed in. inject works on the argument it receives, so one
   * instance could serve several fragments.
   */
  private final class SeeAllEventsFragmentSubcomponentImpl implements SeeAllEventsModule.Injector {

    private SeeAllEventsFragmentSubcomponentImpl(SeeAllEventsFragment seeAllEventsFragment) {
    }

    @Override
    public void inject(SeeAllEventsFragment seeAllEventsFragment) {
      injectSeeAllEventsFragment(seeAllEventsFragment);
    }

    private SeeAllEventsFragment injectSeeAllEventsFragment(SeeAllEventsFragment instance) {
      // viewModelFactory() is resolved at injection time. The fragment must not read its factory
      // before inject has run, or it sees the unset field.
      com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Same shape as the other fragment injectors: no stored state, one member set per inject call.
   */
  private final class UserProfileFragmentSubcomponentImpl implements UserProfileSubcomponentModule.Injector {

    private UserProfileFragmentSubcomponentImpl(UserProfileFragment fragment) {
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment(userProfileFragment);
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      // The factory is written straight into the fragment. Injecting twice replaces the first
      // factory with the result of the second viewModelFactory() call.
      com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the AboutApplicationFragment injector. One seedInstance per build(); a later seed
   * replaces the earlier fragment.
   */
  private final class AboutApplicationFragmentSubcomponentBuilder extends com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Injector.Builder {

    private AboutApplicationFragment aboutApplicationFragment;

    @Override
    public void seedInstance(AboutApplicationFragment fragment) {
      // The parameter name differs from the field name: the incoming fragment is stored into
      // aboutApplicationFragment. Null is rejected here with a NullPointerException.
      this.aboutApplicationFragment = dagger.internal.Preconditions.checkNotNull(fragment);
    }

    @Override
    public com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Injector build() {
      // Throws IllegalStateException naming AboutApplicationFragment when the builder was never
      // seeded.
      dagger.internal.Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }
  }

  /**
   * Each of the builder providers below hands out an Injector.Builder. Every builder must be
   * seeded with its target before build(), or build() throws. A builder reused across targets
   * keeps only the most recent seed.
   */
  private Provider<TicketsSubcomponent.Injector.Builder> ticketsInjectorBuilderProvider;

  private Provider<CommonSubcomponentModule.Injector.Builder> commonInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.TicketsEventFragmentBuilderModule.Injector.Builder> ticketsEventFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.InboxFragmentBuilderModule.Injector.Builder> inboxFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.EventInfoFragmentBuilderModule.Injector.Builder> eventInfoFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.GeneralScheduleFragmentBuilderModule.Injector.Builder> generalScheduleFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.MyScheduleFragmentBuilderModule.Injector.Builder> myScheduleFragmentInjectorBuilderProvider;

  private Provider<FriendsSubcomponentModule.Injector.Builder> friendsInjectorBuilderProvider;

  private Provider<SeeAllEventsModule.Injector.Builder> seeAllEventsInjectorBuilderProvider;

  private Provider<SpeakerProfileModule.Injector.Builder> speakerProfileInjectorBuilderProvider;

  private Provider<SessionModule.Injector.Builder> sessionInjectorBuilderProvider;

  private Provider<SessionRatingModule.Injector.Builder> sessionRatingInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.AttendeesFragmentBuilderModule.Injector.Builder> attendeesFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.FeedWallFragmentBuilderModule.Injector.Builder> feedWallFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.FeedWallThreadFragmentBuilderModule.Injector.Builder> feedWallThreadFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.PostFeedWallThreadFragmentBuilderModule.Injector.Builder> postFeedWallThreadFragmentInjectorBuilderProvider;

  private Provider<DiscussionModule.Injector.Builder> discussionInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Injector.Builder> addDiscussionQuestionFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.InboxThreadFragmentBuilderModule.Injector.Builder> inboxThreadFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.AddInboxThreadFragmentBuilderModule.Injector.Builder> addInboxThreadFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.QuizCompletedFragmentBuilderModule.Injector.Builder> quizCompletedFragmentInjectorBuilderProvider;

  private Provider<UncompletedQuizModule.Injector.Builder> uncompletedQuizInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.RegisterFragmentBuilderModule.Injector.Builder> registerFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.QuizzesFragmentBuilderModule.Injector.Builder> quizzesFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.PhotoBoothFragmentBuilderModule.Injector.Builder> photoBoothFragmentInjectorBuilderProvider;

  private Provider<QuizQuestionFragmentBuilderModule.Injector.Builder> quizQuestionFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.MainActivityBuilderModule.Injector.Builder> mainActivityInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.AvatarDialogFragmentBuilderModule.Injector.Builder> avatarDialogFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.QrReaderActivityBuilderModule.Injector.Builder> qrReaderActivityInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Injector.Builder> surveyCompletionDialogInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.QrCodeDialogFragmentBuilderModule.Injector.Builder> qrCodeDialogFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.TicketDialogBuilderModule.Injector.Builder> ticketDialogInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.SessionTicketsBuilderModule.Injector.Builder> sessionTicketsInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.QuizCompletionDialogBuilderModule.Injector.Builder> quizCompletionDialogInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.JoinEventWhitelistFragmentBuilderModule.Injector.Builder> joinEventWhitelistFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.MyProfileBuilderModule.Injector.Builder> myProfileInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Injector.Builder> treasureHuntOnboardingDialogInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.TreasureHuntPrizesDialogBuilderModule.Injector.Builder> treasureHuntPrizesDialogInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule.Injector.Builder> venueDetailsDialogFragmentInjectorBuilderProvider;

  /**
   * The FCM service gets its injector through the same builder pattern as the fragments. The
   * service instance must be seeded before build().
   */
  private Provider<FcmServiceModule.Injector.Builder> fcmServiceInjectorBuilderProvider;

  /**
   * Application and Context are held as separate providers. Code that depends on Context is not
   * tied to the Application type.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<RoomDB> roomDBProvider;

  private Provider<com.quaderel.data.storage.StorageManager> storageManagerProvider;

  private Provider<com.quaderel.domain.repository.storage.UserRepository> userRepositoryProvider;

  private Provider<com.quaderel.data.database.component.EventDao> eventDaoProvider;

  private Provider<com.quaderel.data.database.dao2.UserDao> userDaoProvider;

  private Provider<com.quaderel.data.database.dao.event.EventComponentDao> eventComponentDaoProvider;

  private Provider<com.quaderel.data.database.dao.event.EventSettingsDao> eventSettingsDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.EventsRepository> eventsRepositoryProvider;

  /**
   * The provider yields an OkHttpClient.Builder, which is mutable. If one builder instance is
   * shared, interceptors or timeouts added by one consumer also appear in every client later built
   * from it.
   */
  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * An HttpLoggingInterceptor logs nothing unless a level is set on it, since its default level is
   * NONE.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<ResourcesSubcomponent.Injector.Builder> resourcesInjectorBuilderProvider;

  private Provider<ResourcesCategoryFragmentSubcomponent.Injector.Builder> resourcesCategoryFragmentInjectorBuilderProvider;

  private Provider<ResourceDetailsWebViewFragmentBuilderModule.Injector.Builder> resourceDetailsWebViewFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.InteractiveMapFragmentBuilderModule.Injector.Builder> interactiveMapFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.GdprFragmentBuilderModule.Injector.Builder> gdprFragmentInjectorBuilderProvider;

  private Provider<VenuesCategoriesModule.Injector.Builder> venuesCategoriesInjectorBuilderProvider;

  private Provider<VenuesMapModule.Injector.Builder> venuesMapInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.ChangePasswordFragmentBuilderModule.Injector.Builder> changePasswordFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.SocialMediaNewsFragmentBuilderModule.Injector.Builder> socialMediaNewsFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.CheckInFragmentBuilderModule.Injector.Builder> checkInFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.BusinessMatchingFragmentBuilderModule.Injector.Builder> businessMatchingFragmentInjectorBuilderProvider;

  private Provider<SocialMediaModule.Injector.Builder> socialMediaInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.EventsListFragmentBuilderModule.Injector.Builder> eventsListFragmentInjectorBuilderProvider;

  private Provider<TreasureHuntSubcomponent.Injector.Builder> treasureHuntInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.LoginFragmentBuilderModule.Injector.Builder> loginFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.PartnerDetailsFragmentBuilderModule.Injector.Builder> partnerDetailsFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.NotificationsFragmentBuilderModule.Injector.Builder> notificationsFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.DashboardFragmentBuilderModule.Injector.Builder> dashboardFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.ExhibitorsFragmentBuilderModule.Injector.Builder> exhibitorsFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.QuizCompletedAnswersFragmentBuilderModule.Injector.Builder> quizCompletedAnswersFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.ExhibitorDetailsFragmentBuilderModule.Injector.Builder> exhibitorDetailsFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.EditProfileFragmentBuilderModule.Injector.Builder> editProfileFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.PartnersFragmentBuilderModule.Injector.Builder> partnersFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.AgendaFragmentBuilderModule.Injector.Builder> agendaFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.ForgotPasswordFragmentBuilderModule.Injector.Builder> forgotPasswordFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.AudiovisualsFragmentBuilderModule.Injector.Builder> audiovisualsFragmentInjectorBuilderProvider;

  private Provider<com.quaderel.app.di.module.SplashActivityBuilderModule.Injector.Builder> splashActivityInjectorBuilderProvider;

  private Provider<com.quaderel.data.database.socialmedia.SocialMediaNewsDao> socialMediaNewsDaoProvider;

  private Provider<com.quaderel.data.database.socialmedia.SocialMediaChannelDao> socialMediaChannelDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.SocialMediaRepository> socialMediaRepositoryProvider;

  private Provider<com.quaderel.data.database.banners.BannerDao> bannerDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.BannerRepository> bannerRepositoryProvider;

  private Provider<com.quaderel.data.database.interactivemap.InteractiveMapDao> interactiveMapDaoProvider;

  private Provider<com.quaderel.data.database.dao.interactivemap.InteractiveMapLevelDao> interactiveMapLevelDaoProvider;

  private Provider<com.quaderel.data.database.interactivemap.InteractiveMapShapeDao> interactiveMapShapeDaoProvider;

  private Provider<com.quaderel.data.database.dao.exhibitor.ExhibitorCategoryDao> exhibitorCategoryDaoProvider;

  private Provider<com.quaderel.data.database.dao.interactivemap.InteractiveMapPointDao> interactiveMapPointDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.InteractiveMapRepository> interactiveMapRepositoryProvider;

  private Provider<com.quaderel.data.database.dao.quiz.QuizDao> quizDaoProvider;

  private Provider<com.quaderel.data.database.dao.quiz.QuizQuestionDao> quizQuestionDaoProvider;

  private Provider<com.quaderel.data.database.dao.quiz.QuizAnswerDao> quizAnswerDaoProvider;

  private Provider<com.quaderel.data.database.dao.quiz.QuizResponseDao> quizResponseDaoProvider;

  private Provider<com.quaderel.data.database.dao.quiz.QuizResultDao> quizResultDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.QuizRepository> quizRepositoryProvider;

  private Provider<com.quaderel.data.database.photobooth.PhotoBoothPhotoDao> photoBoothPhotoDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.PhotoBoothRepository> photoBoothRepositoryProvider;

  private Provider<com.quaderel.data.database.dao.feedwall.FeedWallDao> feedWallDaoProvider;

  private Provider<com.quaderel.data.database.dao.friends.FriendDao> friendDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.FriendsRepository> friendsRepositoryProvider;

  private Provider<com.quaderel.domain.repository.pref.FeedWallPreferences> feedWallPreferencesProvider;

  private Provider<com.quaderel.domain.repository.storage.FeedWallRepository> feedWallRepositoryProvider;

  private Provider<com.quaderel.data.database.partners.PartnerDao> partnerDaoProvider;

  private Provider<com.quaderel.data.database.dao.partners.PartnerCategoryDao> partnerCategoryDaoProvider;

  private Provider<DeviceIdRestModel> deviceIdRestModelProvider;

  private Provider<AppIdRestModel> appIdRestModelProvider;

  private Provider<com.quaderel.data.rest.factories.HeaderInterceptor> headerInterceptorProvider;

  private Provider<com.quaderel.domain.offline.ConnectionChecker> connectionCheckerProvider;

  private Provider<com.quaderel.data.rest.interceptor.error.ErrorInterceptor> errorInterceptorProvider;

  private Provider<StethoInterceptor> stethoInterceptorProvider;

  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<com.quaderel.data.rest.service.RestApi> restApiProvider;

  private Provider<com.quaderel.data.rest.RestClient> restClientProvider;

  private Provider<com.quaderel.domain.repository.storage.EventComponentRepository> eventComponentRepositoryProvider;

  private Provider<com.quaderel.domain.common.scheduler.SchedulersFacade> schedulersFacadeProvider;

  private Provider<com.quaderel.data.database.dao.agenda.AgendaSessionDao> agendaSessionDaoProvider;

  private Provider<com.quaderel.data.database.dao.agenda.AgendaSessionSpeakerJoinDao> agendaSessionSpeakerJoinDaoProvider;

  private Provider<com.quaderel.data.database.dao.tickets.AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider;

  private Provider<com.quaderel.data.database.dao.agenda.AgendaSessionTagDao> agendaSessionTagDaoProvider;

  private Provider<com.quaderel.data.database.session.MySessionDao> mySessionDaoProvider;

  private Provider<com.quaderel.data.database.dao.agenda.AgendaSessionAttendanceDao> agendaSessionAttendanceDaoProvider;

  private Provider<com.quaderel.data.database.dao.agenda.AgendaSessionRatingDao> agendaSessionRatingDaoProvider;

  private Provider<com.quaderel.data.database.dao.agenda.AgendaDayDao> agendaDayDaoProvider;

  private Provider<com.quaderel.data.database.dao.speakers.SpeakerDao> speakerDaoProvider;

  private Provider<com.quaderel.data.database.dao.user.UserSettingsDao> userSettingsDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.SessionsRepository> sessionsRepositoryProvider;

  private Provider<com.quaderel.domain.repository.storage.SpeakersRepository> speakersRepositoryProvider;

  private Provider<com.quaderel.data.database.dao.audiovisual.AudioVisualCategoryDao> audioVisualCategoryDaoProvider;

  private Provider<com.quaderel.data.database.audiovisualcategories.AudioVisualDao> audioVisualDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.AudioVisualRepository> audioVisualRepositoryProvider;

  /**
   * Activity injectors use the same Provider-of-builder form as the fragment ones, so each
   * activity instance gets its own seeded builder.
   */
  private Provider<com.quaderel.app.di.module.EventActivityBuilderModule.Injector.Builder> eventActivityInjectorBuilderProvider;

  private Provider<com.quaderel.domain.partners.usecase.LoadPartnersUseCase> loadPartnersUseCaseProvider;

  private Provider<com.quaderel.domain.exhibitors.usecase.LoadExhibitorsUseCase> loadExhibitorsUseCaseProvider;

  private Provider<com.quaderel.domain.resources.LoadResourcesUseCase> loadResourcesUseCaseProvider;

  private Provider<com.quaderel.domain.venues.usecase.LoadVenuesUseCase> loadVenuesUseCaseProvider;

  private Provider<com.quaderel.domain.businessmatching.usecase.LoadBusinessMatchingUseCase> loadBusinessMatchingUseCaseProvider;

  private Provider<com.quaderel.domain.repository.pref.AuthPreferences> authPreferencesProvider;

  private Provider<com.quaderel.domain.repository.pref.EventPreferences> eventPreferencesProvider;

  private Provider<com.quaderel.domain.repository.work.components.ComponentsWorkRepository> componentsWorkRepositoryProvider;

  private Provider<com.quaderel.domain.event.usecase.JoinEventUseCase> joinEventUseCaseProvider;

  private Provider<com.quaderel.domain.businessmatching.usecase.LoadBusinessMatchingMeetingsUseCase> loadBusinessMatchingMeetingsUseCaseProvider;

  private Provider<com.quaderel.domain.businessmatching.usecase.LoadBusinessMatchingProfileUseCase> loadBusinessMatchingProfileUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  private Provider<com.quaderel.domain.partners.usecase.LoadPartnerCategoriesUseCase> loadPartnerCategoriesUseCaseProvider;

  private Provider<com.quaderel.domain.resources.LoadResourceCategoriesUseCase> loadResourceCategoriesUseCaseProvider;

  /**
   * Holds a factory rather than the worker itself. A worker is created per run with its own
   * parameters, and the factory supplies the shared dependencies.
   */
  private Provider<LoadRemainingEventComponentsWorker.Factory> loadRemainingEventComponentsWorkerFactoryProvider;

  private Provider<com.pusher.client.Pusher> pusherProvider;

  private Provider<com.quaderel.app.ui.pusher.PusherManager> pusherManagerProvider;

  private Provider<com.quaderel.domain.repository.work.WorkRepository> workRepositoryProvider;

  private Provider<com.quaderel.domain.event.usecase.LoadEventsUseCase> loadEventsUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.LoadEventDetailsUseCase> loadEventDetailsUseCaseProvider;

  private Provider<com.quaderel.domain.repository.network.NetworkRepository> networkRepositoryProvider;

  private Provider<com.quaderel.domain.event.usecase.ObserveEventsUseCase> observeEventsUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.SelectEventUseCase> selectEventUseCaseProvider;

  private Provider<com.quaderel.domain.user.UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  private Provider<com.quaderel.domain.repository.pref.SettingsPreferences> settingsPreferencesProvider;

  private Provider<com.quaderel.domain.event.usecase.SearchEventsUseCase> searchEventsUseCaseProvider;

  private Provider<com.quaderel.data.database.dao.partners.PartnerContactDao> partnerContactDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.PartnerRepository> partnerRepositoryProvider;

  private Provider<com.quaderel.data.database.resource.ResourceCategoryDao> resourceCategoryDaoProvider;

  private Provider<com.quaderel.data.database.resource.ResourceDao> resourceDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.ResourcesRepository> resourcesRepositoryProvider;

  private Provider<com.quaderel.data.database.exhibitorcontact.ExhibitorDao> exhibitorDaoProvider;

  private Provider<com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao> exhibitorContactPersonDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.ExhibitorsRepository> exhibitorsRepositoryProvider;

  private Provider<com.quaderel.data.database.dao.venues.VenueCategoryDao> venueCategoryDaoProvider;

  private Provider<com.quaderel.data.database.dao.venues.VenueDao> venueDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.VenuesRepository> venuesRepositoryProvider;

  private Provider<com.quaderel.data.database.dao.businessmatching.BusinessMatchingProfileDao> businessMatchingProfileDaoProvider;

  private Provider<com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao> businessMatchingMeetingDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.BusinessMatchingRepository> businessMatchingRepositoryProvider;

  private Provider<com.quaderel.domain.component.usecase.LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;

  private Provider<com.quaderel.domain.repository.storage.GeneralScheduleRepository> generalScheduleRepositoryProvider;

  private Provider<com.quaderel.domain.agenda.detail.usecase.LoadAgendaSessionDetailsUseCase> loadAgendaSessionDetailsUseCaseProvider;

  private Provider<com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase> loadSpeakersUseCaseProvider;

  private Provider<com.quaderel.domain.audiovisuals.AudioVisualsUseCase> audioVisualsUseCaseProvider;

  private Provider<com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase> loadSocialMediaNewsUseCaseProvider;

  private Provider<com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase> loadSocialMediaChannelsUseCaseProvider;

  private Provider<com.quaderel.domain.banner.usecase.LoadBannersUseCase> loadBannersUseCaseProvider;

  private Provider<com.quaderel.domain.interactivemap.usecase.LoadInteractiveMapUseCase> loadInteractiveMapUseCaseProvider;

  private Provider<com.quaderel.domain.quiz.factories.LoadQuizzesUseCase> loadQuizzesUseCaseProvider;

  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCase> loadFeedWallUseCaseProvider;

  private Provider<com.quaderel.domain.photobooth.usecase.LoadPhotoBoothPhotosUseCase> loadPhotoBoothPhotosUseCaseProvider;

  private Provider<com.quaderel.app.di.module.AuthorizeActivityBuilderModule.Injector.Builder> authorizeActivityInjectorBuilderProvider;

  private Provider<com.quaderel.domain.notifications.UpdateNotificationsUseCase> updateNotificationsUseCaseProvider;

  private Provider<com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider;

  private Provider<com.quaderel.domain.inbox.InboxLoader> inboxLoaderProvider;

  private Provider<com.quaderel.domain.authorization.LogOutUserUseCase> logOutUserUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.ObserveCurrentEventUseCase> observeCurrentEventUseCaseProvider;

  private Provider<com.quaderel.domain.factories.LaunchOnBoardingUseCase> launchOnBoardingUseCaseProvider;

  private Provider<com.quaderel.domain.factories.CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider;

  /**
   * View models appear here as plain providers. Whether two screens asking for the same view model
   * type get one object or two depends on the binding scope, not on this field.
   */
  private Provider<com.quaderel.app.ui.main.MainViewModel> mainViewModelProvider;

  private Provider<com.quaderel.domain.notifications.LoadNotificationsUseCase> loadNotificationsUseCaseProvider;

  private Provider<com.quaderel.domain.repository.pref.DashboardPreferences> dashboardPreferencesProvider;

  private Provider<com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase> updateMyFriendsUseCaseProvider;

  private Provider<com.quaderel.app.ui.notifications.PusherViewModel> pusherViewModelProvider;

  private Provider<com.quaderel.domain.treasurehunt.usecase.LoadTreasureHuntUseCase> loadTreasureHuntUseCaseProvider;

  private Provider<com.quaderel.data.database.checkin.CheckInDao> checkInDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.CheckInRepository> checkInRepositoryProvider;

  private Provider<com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase> checkInUserUseCaseProvider;

  private Provider<com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase> checkOutUserUseCaseProvider;

  private Provider<com.quaderel.app.ui.qrreader.QrReaderViewModel> qrReaderViewModelProvider;

  private Provider<com.quaderel.app.ui.global.authorize.login.LoginViewModel> loginViewModelProvider;

  private Provider<com.quaderel.app.ui.global.authorize.register.RegisterViewModel> registerViewModelProvider;

  private Provider<com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel> gdprViewModelProvider;

  private Provider<com.quaderel.domain.authorization.register.RegisterUserUseCase> registerUserUseCaseProvider;

  private Provider<com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase> loginUserWithEmailUseCaseProvider;

  private Provider<com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase> loginUserWithFacebookUseCaseProvider;

  private Provider<com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase> loginUserWithLinkedInUseCaseProvider;

  private Provider<com.quaderel.domain.agenda.assembly.AssignUnassignedSessionsAttendancesUseCase> assignUnassignedSessionsAttendancesUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase> deleteCurrentEventUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.DeleteEventsUseCase> deleteEventsUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.ClearCurrentEventUseCase> clearCurrentEventUseCaseProvider;
}
