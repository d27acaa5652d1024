package com.quaderel.app.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.module.DatabaseModule;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingAcceptedFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragment;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragmentInjector;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragmentMembersInjector;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The subcomponent classes below are inner, not static. They can call the enclosing component's
 * viewModelFactory() and are tied to the one AppComponentImpl that created them.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.quaderel.app.di.MainActivityBuilderModule.Builder.BuilderImpl> subcomponentBuilderProvider;

  /**
   * This builder holds one fragment between seedInstance and build. Each build() wraps whichever
   * fragment is stored at that moment.
   */
  private final class AgendaCheckInFragmentSubcomponentBuilder extends com.quaderel.app.di.AgendaCheckInFragmentBuilderModule.Builder.BuilderImpl {
    private AgendaCheckInFragment agendaCheckInFragment;

    @Override
    public com.quaderel.app.di.AgendaCheckInFragmentBuilderModule.Builder build() {
      // seedInstance must be called before build(). Otherwise this throws IllegalStateException
      // and no subcomponent is created.
      Preconditions.checkBuilderRequirement(agendaCheckInFragment, AgendaCheckInFragment.class);
      return new AgendaCheckInFragmentSubcomponentImpl(agendaCheckInFragment);
    }

    @Override
    public void seedInstance(AgendaCheckInFragment instance) {
      // A null fragment fails at once with NullPointerException. A second call overwrites the
      // first, so build() uses the last fragment seeded.
      this.agendaCheckInFragment = Preconditions.checkNotNull(instance);
    }
  }

  // BUSINESS MATCHING

  private final class BusinessMatchingChoosePersonFragmentSubcomponentImpl implements com.quaderel.app.di.BusinessMatchingChoosePersonFragmentBuilderModule.Builder {
    /**
     * The constructor ignores its fragment argument and keeps no state. The fragment that gets its
     * fields set is the one passed to inject().
     */
    private BusinessMatchingChoosePersonFragmentSubcomponentImpl(BusinessMatchingChoosePersonFragment fragment) {
    }

    @Override
    public void inject(BusinessMatchingChoosePersonFragment fragment) {
      // The injected instance that comes back is discarded. Only the field assignment done inside
      // matters.
      injectFragment(fragment);
    }

    private BusinessMatchingChoosePersonFragment injectFragment(BusinessMatchingChoosePersonFragment instance) {
      // viewModelFactory() is called again on every injection. Two fragments injected through the
      // same subcomponent each trigger their own call.
      BusinessMatchingChoosePersonFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class BusinessMatchingAcceptedFragmentSubcomponentImpl implements com.quaderel.app.di.BusinessMatchingDetailsFragmentBuilderModule.Builder {
    /**
     * Like the choose-person subcomponent, this keeps nothing from the constructor. Injection
     * works only on the argument passed to inject().
     */
    private BusinessMatchingAcceptedFragmentSubcomponentImpl(BusinessMatchingAcceptedFragment fragment) {
    }

    @Override
    public void inject(BusinessMatchingAcceptedFragment fragment) {
      injectBusinessMatchingFragment(fragment);
    }

    private BusinessMatchingAcceptedFragment injectBusinessMatchingFragment(BusinessMatchingAcceptedFragment instance) {
      // The fragment gets its factory through BusinessMatchingFragmentMembersInjector, not an
      // injector named after BusinessMatchingAcceptedFragment. The field it sets must be reachable
      // through that injector's parameter type.
      BusinessMatchingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // ADD_INBOX_THREAD_FRAGMENT

  private final class AddInboxThreadSubcomponentBuilder extends com.quaderel.app.di.AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl {
    private AddInboxThreadFragment addInboxThreadFragment;

    @Override
    public com.quaderel.app.di.AddInboxThreadFragmentBuilderModule.Builder build() {
      // Throws IllegalStateException if no fragment was seeded, before any injector object is
      // created.
      Preconditions.checkBuilderRequirement(addInboxThreadFragment, AddInboxThreadFragment.class);
      return new AddInboxThreadInjector(addInboxThreadFragment);
    }

    @Override
    public void seedInstance(AddInboxThreadFragment instance) {
      this.addInboxThreadFragment = Preconditions.checkNotNull(instance);
    }
  }

  // ADD_DISCUSSION_QUESTION

  private final class AddDiscussionQuestionSubcomponentBuilder extends com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

    @Override
    public com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder build() {
      // Same requirement as the other builders: build() without a prior seedInstance throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
      return new AddDiscussionQuestionInjector(addDiscussionQuestionFragment);
    }

    @Override
    public void seedInstance(AddDiscussionQuestionFragment instance) {
      this.addDiscussionQuestionFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddDiscussionQuestionInjector implements com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder {
    /**
     * The fragment given here is not stored. inject() works on its own argument, which may be a
     * different instance.
     */
    private AddDiscussionQuestionInjector(AddDiscussionQuestionFragment fragment) {
    }

    @Override
    public void inject(AddDiscussionQuestionFragment fragment) {
      injectDiscussionQuestionFragment(fragment);
    }

    private AddDiscussionQuestionFragment injectDiscussionQuestionFragment(AddDiscussionQuestionFragment instance) {
      // The value passed here is whatever viewModelFactory() returns at the moment inject() runs.
      AddDiscussionQuestionFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  // ABOUT_APPLICATION

  private final class AboutApplicationFragmentSubcomponentBuilder extends com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder.BuilderImpl {
    private AboutApplicationFragment aboutApplicationFragment;

    @Override
    public com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder build() {
      // build() fails with IllegalStateException until a fragment has been seeded.
      Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }

    @Override
    public void seedInstance(AboutApplicationFragment instance) {
      this.aboutApplicationFragment = Preconditions.checkNotNull(instance);
    }
  }

  // BANNER_ACTIVITY

  private final class BannerSubcomponentBuilder extends com.quaderel.app.di.BannerActivityModule.BannerActivitySubcomponent.BannerActivitySubcomponentBuilder {
    private BannerActivity bannerActivity;

    @Override
    public com.quaderel.app.di.BannerActivityModule.BannerActivitySubcomponent build() {
      // The activity must be seeded first. Otherwise build() throws IllegalStateException and no
      // subcomponent is created.
      Preconditions.checkBuilderRequirement(bannerActivity, BannerActivity.class);
      return new BannerSubcomponentImpl(bannerActivity);
    }

    @Override
    public void seedInstance(BannerActivity instance) {
      // A null activity is rejected at seeding time with NullPointerException, so build() never
      // sees a null that was passed in explicitly.
      this.bannerActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Static, unlike the subcomponent builders, because it has to exist before any AppComponentImpl
   * does.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    private ApplicationModule appModule;

    private DatabaseModule databaseModule;

    private DataModule dataModule;

    private NotificationModule notificationModule;

    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A null application is rejected right away with NullPointerException, not later in build().
      // Calling this again replaces the stored value, and the builder is returned so calls can be
      // chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // This builder has no setters for the four modules, so each of these null checks always
      // passes and build() always creates fresh default modules.
      if (appModule == null) {
        this.appModule = new ApplicationModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // The application is the only required input. If application() was never called, build()
      // throws IllegalStateException here, after the default modules were already created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(appModule, databaseModule, dataModule, notificationModule, application);
    }
  }

  /**
   * None of these provider fields has an initializer. Each stays null until construction assigns
   * it, so nothing should read them before the constructor has returned.
   */
  private Provider<com.quaderel.domain.inbox.GetInboxThreadUseCase> getInboxThreadUseCaseProvider;
  private Provider<com.quaderel.domain.inbox.SendInboxMessageUseCase> sendInboxMessageUseCaseProvider;
  private Provider<com.quaderel.domain.inbox.MarkInboxThreadReadUseCase> markInboxThreadReadUseCaseProvider;
  private Provider<com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel> inboxThreadViewModelProvider;
  private Provider<com.quaderel.domain.partners.usecase.GetPartnersUseCase> getPartnersUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.partners.PartnersViewModel> partnersViewModelProvider;
  private Provider<com.quaderel.domain.partners.usecase.GetPartnerUseCase> getPartnerUseCaseProvider;
  private Provider<com.quaderel.domain.partners.usecase.ObservePartnerUseCase> observePartnerUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel> partnerDetailsViewModelProvider;
  private Provider<com.quaderel.domain.quiz.usecase.GetQuizzesUseCase> getQuizzesUseCaseProvider;
  private Provider<com.quaderel.domain.quiz.usecase.SyncQuizzesUseCase> syncQuizzesUseCaseProvider;
  private Provider<com.quaderel.domain.quiz.usecase.GetQuizUseCase> getQuizUseCaseProvider;
  private Provider<com.quaderel.domain.quiz.usecase.GetQuizQuestionsUseCase> getQuizQuestionsUseCaseProvider;
  private Provider<com.quaderel.domain.quiz.usecase.AnswerQuizQuestionUseCase> answerQuizQuestionUseCaseProvider;
  private Provider<com.quaderel.domain.quiz.usecase.FinishQuizUseCase> finishQuizUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.quiz.QuizViewModel> quizViewModelProvider;
  private Provider<com.quaderel.domain.quiz.usecase.GetQuizQuestionUseCase> getQuizQuestionUseCaseProvider;
  private Provider<com.quaderel.domain.quiz.usecase.SaveQuizAnswerUseCase> saveQuizAnswerUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel> quizQuestionViewModelProvider;
  private Provider<com.quaderel.app.di.module.SplashActivityBuilderModule.Builder.BuilderImpl> splashActivitySubcomponentBuilderProvider;
  private Provider<com.quaderel.domain.event.usecase.GetEventUseCase> getEventUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingMeetingUseCase> getBusinessMatchingMeetingUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase> acceptBusinessMatchingMeetingUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingDetailsViewModel> businessMatchingMeetingDetailsViewModelProvider;
  private Provider<com.quaderel.domain.attendees.usecase.GetAttendeesUseCase> getAttendeesUseCaseProvider;
  private Provider<com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase> searchAttendeesUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonViewModel> businessMatchingChoosePersonViewModelProvider;
  private Provider<com.quaderel.domain.interactivemap.usecase.GetInteractiveMapUseCase> getInteractiveMapUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.interactivemap.mapper.MapPlaceMapper> mapPlaceMapperProvider;
  private Provider<com.quaderel.app.ui.event.interactivemap.mapper.MapAreaMapper> mapAreaMapperProvider;
  private Provider<com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel> interactiveMapViewModelProvider;
  private Provider<com.quaderel.domain.admin.checkin.usecase.CheckInAttendeeUseCase> checkInAttendeeUseCaseProvider;
  private Provider<com.quaderel.domain.admin.checkin.usecase.GetCheckInListUseCase> getCheckInListUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.admin.checkin.event.EventCheckInViewModel> eventCheckInViewModelProvider;
  private Provider<com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel> agendaCheckInViewModelProvider;
  private Provider<com.quaderel.app.ui.event.banner.BannerViewModel> bannerViewModelProvider;
  private Provider<com.quaderel.domain.tag.usecase.GetTagsUseCase> getTagsUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.tag.TagViewModel> tagViewModelProvider;
  private Provider<com.quaderel.domain.event.usecase.VerifyWhitelistUseCase> verifyWhitelistUseCaseProvider;
  private Provider<com.quaderel.app.ui.global.joinevent.whitelist.WhitelistViewModel> whitelistViewModelProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<com.quaderel.app.firebase.PushNotificationFactory> pushNotificationFactoryProvider;
  private Provider<LruCache<String, Bitmap>> bitmapCacheProvider;
  private Provider<com.quaderel.data.rest.image.ImageLoader> imageLoaderProvider;
  private Provider<com.quaderel.domain.common.service.ImageCacheService> imageCacheServiceProvider;
  private Provider<com.quaderel.domain.socialmedia.GetSocialMediaPostsUseCase> getSocialMediaPostsUseCaseProvider;
  private Provider<com.quaderel.data.storage.socialmedia.SocialMediaStorage> socialMediaStorageProvider;
  private Provider<com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel> socialMediaViewModelProvider;
  private Provider<com.quaderel.domain.common.usecase.RefreshPointsUseCase> refreshPointsUseCaseProvider;
  private Provider<com.quaderel.domain.treasurehunt.usecase.GetTreasureHuntUseCase> getTreasureHuntUseCaseProvider;
  private Provider<com.quaderel.domain.treasurehunt.usecase.ScanTreasureHuntCodeUseCase> scanTreasureHuntCodeUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel> treasureHuntViewModelProvider;
  private Provider<com.quaderel.domain.common.usecase.GetRankingUseCase> getRankingUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.gamification.GamificationViewModel> gamificationViewModelProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingMeetingsUseCase> getBusinessMatchingMeetingsUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingInvitationsUseCase> getBusinessMatchingInvitationsUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.SyncBusinessMatchingUseCase> syncBusinessMatchingUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.CancelBusinessMatchingMeetingUseCase> cancelBusinessMatchingMeetingUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.businessmatching.BusinessMatchingViewModel> businessMatchingViewModelProvider;
  private Provider<com.quaderel.data.database.dao.availability.AvailabilityDao> availabilityDaoProvider;
  private Provider<com.quaderel.domain.common.user.GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
  private Provider<com.quaderel.domain.availability.usecase.GetAvailabilityUseCase> getAvailabilityUseCaseProvider;
  private Provider<com.quaderel.domain.availability.usecase.AddAvailabilityUseCase> addAvailabilityUseCaseProvider;
  private Provider<com.quaderel.domain.availability.usecase.UpdateAvailabilityUseCase> updateAvailabilityUseCaseProvider;
  private Provider<com.quaderel.domain.availability.usecase.DeleteAvailabilityUseCase> deleteAvailabilityUseCaseProvider;
  private Provider<com.quaderel.domain.availability.usecase.SyncAvailabilityUseCase> syncAvailabilityUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.availability.AvailabilityViewModel> availabilityViewModelProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingSlotsUseCase> getBusinessMatchingSlotsUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.CreateBusinessMatchingMeetingUseCase> createBusinessMatchingMeetingUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingLocationsUseCase> getBusinessMatchingLocationsUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFormViewModel> businessMatchingMeetingFormViewModelProvider;
  private Provider<com.quaderel.app.di.module.EventActivityBuilderModule.Builder.BuilderImpl> eventActivitySubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.ExhibitorsFragmentBuilderModule.Builder.BuilderImpl> exhibitorsFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.InteractiveMapFragmentBuilderModule.Builder.BuilderImpl> interactiveMapFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.EditProfileFragmentBuilderModule.Builder.BuilderImpl> editProfileFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.DashboardFragmentBuilderModule.Builder.BuilderImpl> dashboardFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.CheckInFragmentBuilderModule.Builder.BuilderImpl> checkInFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.InboxFragmentBuilderModule.Builder.BuilderImpl> inboxFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.GamificationFragmentBuilderModule.Builder.BuilderImpl> gamificationFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.ChatFragmentBuilderModule.Builder.BuilderImpl> chatFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.PartnersFragmentBuilderModule.Builder.BuilderImpl> partnersFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.BusinessMatchingMeetingFragmentBuilderModule.Builder.BuilderImpl> businessMatchingMeetingFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.BusinessMatchingListFragmentBuilderModule.Builder.BuilderImpl> businessMatchingListFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder.BuilderImpl> aboutApplicationFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.FeedFragmentBuilderModule.Builder.BuilderImpl> feedFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.EventListFragmentBuilderModule.Builder.BuilderImpl> eventListFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.module.QuizFragmentBuilderModule.Builder.BuilderImpl> quizFragmentSubcomponentBuilderProvider;
  private Provider<com.quaderel.app.di.ForgotPasswordFragmentBuilderModule.Builder.BuilderImpl> forgotPasswordFragmentSubcomponentBuilderProvider;

  /**
   * The order of these calls is the order in which the provider fields get assigned. A provider
   * built in one step can only use fields that an earlier step has already set. Any field not yet
   * set is still null, so moving a call earlier or later can leave a dependency wired to null.
   */
  private AppComponentImpl(ApplicationModule appModuleParam, DatabaseModule databaseModuleParam, DataModule dataModuleParam, NotificationModule notificationModuleParam, Application applicationParam) {
    // Provider set-up is split over several methods to keep each one small.
    initProviders(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    configureModules(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initializeBusinessProviders(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initializeQuizProviders(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initEventFeatures(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initUiFeatures(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
  }

  /**
   * Each call returns a new, empty builder. The constructor is private, so this is the only way to
   * get a component.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }
}
