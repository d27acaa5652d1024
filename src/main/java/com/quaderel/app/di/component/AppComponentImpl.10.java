package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;
import com.quaderel.app.MeetingAppApplication;
import com.quaderel.app.MeetingAppApplicationMembersInjector;
import com.quaderel.app.di.ApiServiceFactory;
import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.AvailabilitySlotsDaoFactory;
import com.quaderel.app.di.AvailabilityStorageFactory;
import com.quaderel.app.di.BitmapCacheFactory;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.DatabaseModule;
import com.quaderel.app.di.FcmServiceModule;
import com.quaderel.app.di.FeedWallStorageFactory;
import com.quaderel.app.di.FirebaseManagerFactory;
import com.quaderel.app.di.GamificationPreferencesFactory;
import com.quaderel.app.di.NotificationManagerFactory;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.di.PhotoBoothPreferencesFactory;
import com.quaderel.app.di.PhotoBoothStorageFactory;
import com.quaderel.app.di.RetrofitFactory;
import com.quaderel.app.di.SocialMediaStorageFactory;
import com.quaderel.app.di.TreasureHuntPreferencesFactory;
import com.quaderel.app.di.TreasureHuntPrizesDialogBuilderModule;
import com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.firebase.FCMServiceMembersInjector;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.data.database.RoomDB;
import com.quaderel.domain.thread.common.ThreadHelperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This component holds one Provider per binding. Providers wrapped in DoubleCheck create their
 * object once, on the first get(), and keep it for the life of this component. The rest build a
 * new object on every get(). Fields are assigned in dependency order, because each factory keeps
 * the provider reference it was given.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.quaderel.app.di.InjectorBindingModule.Subcomponent.Builder> injectorBuilderProvider;

  private Provider<Context> context;

  private Provider<RoomDB> roomDatabase;

  private Provider<com.quaderel.data.storage.LocalStorage> storage;

  private Provider<com.quaderel.domain.repository.feature.SessionRepository> sessionRepository;

  private Provider<com.quaderel.data.database.dao.availability.AvailabilityDao> availabilityDao;

  private Provider<com.quaderel.data.database.dao.socialmedia.SocialMediaDao> socialMediaDao;

  private Provider<com.quaderel.data.database.dao.socialmedia.SocialMediaPostDao> socialMediaPostDao;

  private Provider<com.quaderel.domain.repository.storage.SocialMediaRepository> socialMediaRepository;

  private Provider<com.quaderel.domain.repository.storage.InteractiveMapRepository> interactiveMapRepository;

  private Provider<com.quaderel.domain.repository.storage.QuizRepository> quizRepository;

  private Provider<com.quaderel.data.database.dao.photobooth.PhotoBoothDao> photoBoothDao;

  private Provider<com.quaderel.domain.repository.storage.PhotoBoothRepository> photoBoothRepository;

  private Provider<com.quaderel.data.database.dao.feedwall.FeedWallDao> feedWallDao;

  private Provider<com.quaderel.domain.repository.feature.FeedWallCacheRepository> feedWallCacheRepository;

  private Provider<com.quaderel.domain.repository.core.SettingsRepository> settingsRepository;

  private Provider<com.quaderel.domain.repository.feature.FeedWallRepository> feedWallRepository;

  private Provider<com.quaderel.data.rest.RestClient> restClient;

  private Provider<com.quaderel.domain.repository.feature.EventRepository> eventRepository;

  private Provider<com.quaderel.domain.common.scheduler.SchedulersFacade> schedulersFacade;

  private Provider<com.quaderel.data.database.dao2.UserDao> userDao;

  private Provider<com.quaderel.domain.repository.feature.AudioVisualsRepository> audioVisualsRepository;

  private Provider<com.quaderel.domain.partners.usecase.GetPartnersUseCase> getPartnersUseCase;

  private Provider<com.quaderel.domain.exhibitors.usecase.GetExhibitorsUseCase> getExhibitorsUseCase;

  private Provider<com.quaderel.domain.resources.GetResourcesUseCase> getResourcesUseCase;

  private Provider<com.quaderel.domain.venues.usecase.GetVenuesUseCase> getVenuesUseCase;

  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingSettingsUseCase> getBusinessMatchingSettingsUseCase;

  private Provider<com.quaderel.domain.repository.detail.source.BusinessMatchingDataSource> businessMatchingDataSource;

  private Provider<com.quaderel.domain.event.usecase.GetEventUseCase> getEventUseCase;

  private Provider<com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingProfileUseCase> getBusinessMatchingProfileUseCase;

  private Provider<com.quaderel.domain.repository.shared.EventParticipationRepository> eventParticipationRepository;

  private Provider<com.quaderel.domain.repository.feature.PartnersRepository> partnersRepository;

  private Provider<com.quaderel.domain.repository.storage.ResourcesRepository> resourcesRepository;

  private Provider<com.quaderel.domain.repository.storage.ExhibitorsRepository> exhibitorsRepository;

  private Provider<com.quaderel.domain.repository.storage.VenuesRepository> venuesRepository;

  private Provider<com.quaderel.domain.repository.storage.BusinessMatchingRepository> businessMatchingRepository;

  private Provider<com.quaderel.domain.component.usecase.LoadComponentUseCase> loadComponentUseCase;

  private Provider<com.quaderel.domain.audiovisuals.GetAudioVisualsUseCase> getAudioVisualsUseCase;

  private Provider<com.quaderel.domain.socialmedia.GetSocialMediaUseCase> getSocialMediaUseCase;

  private Provider<com.quaderel.domain.socialmedia.GetSocialMediaSettingsUseCase> getSocialMediaSettingsUseCase;

  private Provider<com.quaderel.domain.quiz.usecase.GetQuizzesUseCase> getQuizzesUseCase;

  private Provider<com.quaderel.domain.photobooth.usecase.GetPhotoBoothUseCase> getPhotoBoothUseCase;

  private Provider<com.quaderel.domain.repository.feature.InboxRepository> inboxRepository;

  private Provider<com.quaderel.domain.friends.usecase.GetFriendsUseCase> getFriendsUseCase;

  private Provider<com.quaderel.data.storage.friends.FriendsStorage> friendsStorage;

  private Provider<com.quaderel.domain.inbox.GetInboxThreadUseCase> getInboxThreadUseCase;

  private Provider<com.quaderel.data.storage.inbox.InboxStorage> inboxStorage;

  private Provider<com.quaderel.domain.businessmatching.usecase.CancelMeetingUseCase> cancelMeetingUseCase;

  private Provider<com.quaderel.domain.businessmatching.usecase.DeclineMeetingUseCase> declineMeetingUseCase;

  private Provider<com.quaderel.domain.attachment.UploadAttachmentUseCase> uploadAttachmentUseCase;

  private Provider<com.quaderel.domain.user.GetCurrentUserUseCase> getCurrentUserUseCase;

  private Provider<com.quaderel.domain.user.GetUserUseCase> getUserUseCase;

  private Provider<com.quaderel.domain.inbox.CreateInboxThreadUseCase> createInboxThreadUseCase;

  private Provider<com.quaderel.domain.user.usecase.GetUserProfileUseCase> getUserProfileUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallSettingsUseCase> loadFeedWallSettingsUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallPostsUseCase> loadFeedWallPostsUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.RefreshFeedWallUseCase> refreshFeedWallUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.LikeFeedWallItemUseCase> likeFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.DeleteFeedWallItemUseCase> deleteFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.ReportFeedWallItemUseCase> reportFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.EditFeedWallItemUseCase> editFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.CreateFeedWallPostUseCase> createFeedWallPostUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallChannelsUseCase> loadFeedWallChannelsUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FilterFeedWallUseCase> filterFeedWallUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.PinFeedWallPostUseCase> pinFeedWallPostUseCase;

  private Provider<com.quaderel.data.storage.feedwall.FeedWallStorage> feedWallStorage;

  private Provider<com.quaderel.app.ui.event.feedwall.FeedWallViewModel> feedWallViewModel;

  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadUseCase> loadFeedWallThreadUseCase;

  // Wires the feed wall, inbox, partners, quiz, resources, exhibitors, venues, photo booth,
  // audiovisuals, social media, treasure hunt, gamification, business matching and availability providers.
  private void initEventFeatures(ApplicationModule applicationModule, DatabaseModule databaseModule,
      DataModule dataModule, NotificationModule notificationModule, Application applicationParam) {
    // The same ordering rule applies to the whole method. schedulersFacade, feedWallRepository and
    // every other provider read below must be assigned before this point. Each factory captures
    // the reference it receives now, not the field.
    this.deleteFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.DeleteFeedWallItemUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.reportFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.ReportFeedWallItemUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.editFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.EditFeedWallItemUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.createFeedWallPostUseCase = com.quaderel.domain.feedwall.usecase.CreateFeedWallPostUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallChannelsUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallChannelsUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.filterFeedWallUseCase = com.quaderel.domain.feedwall.usecase.FilterFeedWallUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.pinFeedWallPostUseCase = com.quaderel.domain.feedwall.usecase.PinFeedWallPostUseCaseFactory.create(schedulersFacade, feedWallRepository);
    // The DoubleCheck wrapper creates this storage on the first get() and returns that same object
    // afterwards. It is handed to both feed wall view models below, so they share one
    // FeedWallStorage and see each other's changes to it. Without the wrapper, each view model
    // would get its own copy.
    this.feedWallStorage = DoubleCheck.provider(FeedWallStorageFactory.create(databaseModule, roomDatabase, feedWallDao, userDao, feedWallCacheRepository, eventRepository, restClient, settingsRepository));
    // This must follow the storage and all feed wall use cases above it. The view model provider
    // itself is unscoped, so every get() builds a new view model with new use case instances.
    this.feedWallViewModel = com.quaderel.app.ui.event.feedwall.FeedWallViewModelFactory.create(context, getCurrentUserUseCase, loadFeedWallSettingsUseCase, loadFeedWallPostsUseCase, refreshFeedWallUseCase, likeFeedWallItemUseCase, deleteFeedWallItemUseCase, reportFeedWallItemUseCase, editFeedWallItemUseCase, createFeedWallPostUseCase, loadFeedWallChannelsUseCase, filterFeedWallUseCase, pinFeedWallPostUseCase, loadComponentUseCase, feedWallStorage);
    // This is assigned before feedWallThreadViewModel, which captures it along with the comment
    // and poll use cases set up in between.
    this.loadFeedWallThreadUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallCommentsUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallCommentsUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.addFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.AddFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.deleteFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.DeleteFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.editFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.EditFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.likeFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.LikeFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.reportFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.ReportFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.answerFeedWallPollUseCase = com.quaderel.domain.feedwall.usecase.AnswerFeedWallPollUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallPollUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallPollUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.closeFeedWallPollUseCase = com.quaderel.domain.feedwall.usecase.CloseFeedWallPollUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.refreshFeedWallThreadUseCase = com.quaderel.domain.feedwall.usecase.RefreshFeedWallThreadUseCaseFactory.create(schedulersFacade, feedWallRepository);
    // ThreadHelperFactory.create() is called inline and not stored in a field or wrapped in
    // DoubleCheck. This view model therefore takes its thread helper from a provider of its own,
    // separate from the one passed to the inbox thread view model.
    this.feedWallThreadViewModel = com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadViewModelFactory.create(context, loadFeedWallThreadUseCase, loadFeedWallCommentsUseCase, likeFeedWallItemUseCase, getCurrentUserUseCase, uploadAttachmentUseCase, addFeedWallCommentUseCase, deleteFeedWallCommentUseCase, editFeedWallCommentUseCase, likeFeedWallCommentUseCase, reportFeedWallCommentUseCase, deleteFeedWallItemUseCase, answerFeedWallPollUseCase, loadFeedWallPollUseCase, closeFeedWallPollUseCase, ThreadHelperFactory.create(), refreshFeedWallThreadUseCase, reportFeedWallItemUseCase, editFeedWallItemUseCase, loadFeedWallSettingsUseCase, feedWallStorage);
    this.loadInboxMessagesUseCase = com.quaderel.domain.inbox.LoadInboxMessagesUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.sendInboxMessageUseCase = com.quaderel.domain.inbox.SendInboxMessageUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.markInboxThreadReadUseCase = com.quaderel.domain.inbox.MarkInboxThreadReadUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.deleteInboxThreadUseCase = com.quaderel.domain.inbox.DeleteInboxThreadUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.leaveInboxThreadUseCase = com.quaderel.domain.inbox.LeaveInboxThreadUseCaseFactory.create(inboxRepository, schedulersFacade);
    // The inline ThreadHelperFactory.create() here is a separate unscoped provider from the feed
    // wall thread one. The two screens never share a helper through this component.
    this.inboxThreadViewModel = com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModelFactory.create(loadInboxMessagesUseCase, inboxStorage, getCurrentUserUseCase, getUserUseCase, sendInboxMessageUseCase, markInboxThreadReadUseCase, deleteInboxThreadUseCase, leaveInboxThreadUseCase, getInboxThreadUseCase, ThreadHelperFactory.create(), getUserProfileUseCase);
    this.searchPartnersUseCase = com.quaderel.domain.partners.usecase.SearchPartnersUseCaseFactory.create(schedulersFacade, partnersRepository);
    this.partnersViewModel = com.quaderel.app.ui.event.partners.PartnersViewModelFactory.create(getPartnersUseCase, searchPartnersUseCase, loadComponentUseCase);
    this.getPartnerUseCase = com.quaderel.domain.partners.usecase.GetPartnerUseCaseFactory.create(schedulersFacade, partnersRepository);
    this.getPartnerResourcesUseCase = com.quaderel.domain.partners.usecase.GetPartnerResourcesUseCaseFactory.create(schedulersFacade, partnersRepository);
    this.partnerDetailsViewModel = com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModelFactory.create(getPartnerUseCase, getPartnerResourcesUseCase);
    this.loadQuizUseCase = com.quaderel.domain.quiz.usecase.LoadQuizUseCaseFactory.create(schedulersFacade, quizRepository);
    this.loadQuizQuestionsUseCase = com.quaderel.domain.quiz.usecase.LoadQuizQuestionsUseCaseFactory.create(schedulersFacade, quizRepository);
    this.startQuizUseCase = com.quaderel.domain.quiz.usecase.StartQuizUseCaseFactory.create(schedulersFacade, quizRepository);
    this.loadQuizResultsUseCase = com.quaderel.domain.quiz.usecase.LoadQuizResultsUseCaseFactory.create(schedulersFacade, quizRepository);
    this.answerQuizQuestionUseCase = com.quaderel.domain.quiz.usecase.AnswerQuizQuestionUseCaseFactory.create(schedulersFacade, quizRepository);
    this.finishQuizUseCase = com.quaderel.domain.quiz.usecase.FinishQuizUseCaseFactory.create(schedulersFacade, quizRepository);
    // loadQuizQuestionsUseCase and answerQuizQuestionUseCase are also passed to the question view
    // model. Since they are unscoped, the two quiz view models never hold the same use case
    // object.
    this.quizViewModel = com.quaderel.app.ui.event.quiz.QuizViewModelFactory.create(context, getQuizzesUseCase, loadQuizUseCase, loadQuizQuestionsUseCase, startQuizUseCase, loadQuizResultsUseCase, answerQuizQuestionUseCase, finishQuizUseCase, loadComponentUseCase);
    this.getQuizQuestionUseCase = com.quaderel.domain.quiz.usecase.GetQuizQuestionUseCaseFactory.create(schedulersFacade, quizRepository);
    this.skipQuizQuestionUseCase = com.quaderel.domain.quiz.usecase.SkipQuizQuestionUseCaseFactory.create(schedulersFacade, quizRepository);
    this.quizQuestionViewModel = com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModelFactory.create(getQuizQuestionUseCase, skipQuizQuestionUseCase, loadQuizQuestionsUseCase, answerQuizQuestionUseCase);
    this.searchResourcesUseCase = com.quaderel.domain.resources.SearchResourcesUseCaseFactory.create(schedulersFacade, resourcesRepository);
    this.resourcesViewModel = com.quaderel.app.ui.event.resources.ResourcesViewModelFactory.create(getResourcesUseCase, searchResourcesUseCase, loadComponentUseCase);
    this.searchExhibitorsUseCase = com.quaderel.domain.exhibitors.usecase.SearchExhibitorsUseCaseFactory.create(exhibitorsRepository, schedulersFacade);
    this.exhibitorsViewModel = com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModelFactory.create(context, getExhibitorsUseCase, searchExhibitorsUseCase, loadComponentUseCase);
    this.getExhibitorUseCase = com.quaderel.domain.exhibitors.usecase.GetExhibitorUseCaseFactory.create(exhibitorsRepository, schedulersFacade);
    this.findExhibitorOnMapUseCase = com.quaderel.domain.interactivemap.usecase.FindExhibitorOnMapUseCaseFactory.create(interactiveMapRepository, schedulersFacade);
    this.exhibitorDetailsViewModel = com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModelFactory.create(sessionRepository, getExhibitorUseCase, findExhibitorOnMapUseCase, getUserProfileUseCase);
    this.addInboxThreadViewModel = com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModelFactory.create(getFriendsUseCase, createInboxThreadUseCase, friendsStorage);
    this.searchVenuesUseCase = com.quaderel.domain.venues.usecase.SearchVenuesUseCaseFactory.create(venuesRepository, schedulersFacade);
    this.venuesViewModel = com.quaderel.app.ui.event.venues.VenuesViewModelFactory.create(context, loadComponentUseCase, getVenuesUseCase, searchVenuesUseCase);
    this.getVenueUseCase = com.quaderel.domain.venues.usecase.GetVenueUseCaseFactory.create(venuesRepository, schedulersFacade);
    this.venueDetailsViewModel = com.quaderel.app.ui.event.venues.VenueDetailsViewModelFactory.create(storage, getVenueUseCase, getVenuesUseCase);
    this.loadPhotosUseCase = com.quaderel.domain.photobooth.usecase.LoadPhotosUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.likePhotoUseCase = com.quaderel.domain.photobooth.usecase.LikePhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.addPhotoUseCase = com.quaderel.domain.photobooth.usecase.AddPhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    // There is one photo booth storage per component. It is created on the first get() and then
    // shared by every photo booth view model built afterwards.
    this.photoBoothStorage = DoubleCheck.provider(PhotoBoothStorageFactory.create(databaseModule, roomDatabase, photoBoothDao, userDao, restClient));
    // These preferences are scoped too and read through the storage provider. Every consumer sees
    // the same preferences object.
    this.photoBoothPreferences = DoubleCheck.provider(PhotoBoothPreferencesFactory.create(applicationModule, storage));
    // This must come after photoBoothStorage and photoBoothPreferences, which it captures as
    // providers.
    this.photoBoothViewModel = com.quaderel.app.ui.event.photobooth.PhotoBoothViewModelFactory.create(getPhotoBoothUseCase, loadPhotosUseCase, likePhotoUseCase, addPhotoUseCase, uploadAttachmentUseCase, sessionRepository, photoBoothStorage, photoBoothPreferences, loadComponentUseCase);
    this.getPhotoUseCase = com.quaderel.domain.photobooth.usecase.GetPhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.reportPhotoUseCase = com.quaderel.domain.photobooth.usecase.ReportPhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.photoDetailsViewModel = com.quaderel.app.ui.event.photobooth.details.PhotoDetailsViewModelFactory.create(getPhotoUseCase, reportPhotoUseCase, loadPhotosUseCase, likePhotoUseCase, sessionRepository);
    // The camera view model takes only the context and session providers. It is unscoped, so every
    // get() gives a new one.
    this.cameraViewModel = com.quaderel.app.ui.camera.CameraViewModelFactory.create(context, sessionRepository);
    this.searchAudioVisualsUseCase = com.quaderel.domain.audiovisuals.SearchAudioVisualsUseCaseFactory.create(audioVisualsRepository, schedulersFacade);
    // The audiovisuals list reads storage as well as the two use cases, while the category screen
    // below needs only its own use case.
    this.audioVisualsViewModel = com.quaderel.app.ui.event.audiovisuals.AudioVisualsViewModelFactory.create(storage, getAudioVisualsUseCase, searchAudioVisualsUseCase);
    this.getAudioVisualsCategoryUseCase = com.quaderel.domain.audiovisuals.GetAudioVisualsCategoryUseCaseFactory.create(audioVisualsRepository, schedulersFacade);
    this.audioVisualsCategoryViewModel = com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryViewModelFactory.create(getAudioVisualsCategoryUseCase);
    this.refreshSocialMediaUseCase = com.quaderel.domain.socialmedia.RefreshSocialMediaUseCaseFactory.create(socialMediaRepository, schedulersFacade);
    this.socialMediaStorage = DoubleCheck.provider(SocialMediaStorageFactory.create(databaseModule, roomDatabase, socialMediaDao, socialMediaPostDao, restClient));
    // socialMediaStorage is scoped and assigned just above, so every social media view model
    // shares the one storage.
    this.socialMediaViewModel = com.quaderel.app.ui.event.socialmedia.SocialMediaViewModelFactory.create(context, storage, getSocialMediaSettingsUseCase, getSocialMediaUseCase, refreshSocialMediaUseCase, loadComponentUseCase, socialMediaStorage);
    // The treasure hunt preferences are a single scoped instance backed by storage. They are
    // assigned before treasureHuntViewModel captures them.
    this.treasureHuntPreferences = DoubleCheck.provider(TreasureHuntPreferencesFactory.create(applicationModule, storage));
    this.getTreasureHuntUseCase = com.quaderel.domain.treasurehunt.usecase.GetTreasureHuntUseCaseFactory.create(eventParticipationRepository, schedulersFacade);
    this.getTreasureHuntPrizesUseCase = com.quaderel.domain.treasurehunt.usecase.GetTreasureHuntPrizesUseCaseFactory.create(eventParticipationRepository, schedulersFacade);
    // This captures the scoped treasure hunt preferences assigned above, so preference changes
    // made through one view model are seen by the next.
    this.treasureHuntViewModel = com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModelFactory.create(context, sessionRepository, treasureHuntPreferences, getTreasureHuntUseCase, getTreasureHuntPrizesUseCase);
    // The gamification preferences are scoped in the same way, so every gamification view model
    // shares one preferences object.
    this.gamificationPreferences = DoubleCheck.provider(GamificationPreferencesFactory.create(applicationModule, storage));
    this.gamificationViewModel = com.quaderel.app.ui.event.gamification.GamificationViewModelFactory.create(gamificationPreferences);
    this.loadAttendeesUseCase = com.quaderel.domain.businessmatching.usecase.LoadAttendeesUseCaseFactory.create(businessMatchingRepository, schedulersFacade);
    this.loadReceivedMeetingsUseCase = com.quaderel.domain.businessmatching.usecase.LoadReceivedMeetingsUseCaseFactory.create(businessMatchingRepository, schedulersFacade);
    this.loadSentMeetingsUseCase = com.quaderel.domain.businessmatching.usecase.LoadSentMeetingsUseCaseFactory.create(businessMatchingRepository, schedulersFacade);
    // The accept use case needs the data source and getEventUseCase as well as the repository. It
    // is passed to three view models. The provider is unscoped, so each of them gets its own
    // instance on every get().
    this.acceptMeetingUseCase = com.quaderel.domain.businessmatching.usecase.AcceptMeetingUseCaseFactory.create(businessMatchingRepository, businessMatchingDataSource, getEventUseCase, schedulersFacade);
    this.businessMatchingViewModel = com.quaderel.app.ui.event.businessmatching.BusinessMatchingViewModelFactory.create(context, sessionRepository, getBusinessMatchingSettingsUseCase, getBusinessMatchingProfileUseCase, loadAttendeesUseCase, loadReceivedMeetingsUseCase, loadSentMeetingsUseCase, cancelMeetingUseCase, acceptMeetingUseCase, declineMeetingUseCase, createInboxThreadUseCase, loadComponentUseCase);
    // The slots DAO has to be assigned before availabilityStorage, which captures it. Both are
    // scoped, so the storage holds the same DAO for as long as the component lives.
    this.availabilitySlotsDao = DoubleCheck.provider(AvailabilitySlotsDaoFactory.create(databaseModule, roomDatabase));
    // The storage is shared by the load, save and clear use cases below. A save through one use
    // case is visible to a load through another, because they all use this one scoped instance.
    this.availabilityStorage = DoubleCheck.provider(AvailabilityStorageFactory.create(databaseModule, roomDatabase, restClient, availabilityDao, availabilitySlotsDao, sessionRepository));
    // Unlike the save and clear use cases, loading also needs eventRepository.
    this.loadAvailabilityUseCase = com.quaderel.domain.availability.usecase.LoadAvailabilityUseCaseFactory.create(availabilityStorage, eventRepository, schedulersFacade);
    this.saveAvailabilityUseCase = com.quaderel.domain.availability.usecase.SaveAvailabilityUseCaseFactory.create(availabilityStorage, schedulersFacade);
    this.clearAvailabilityUseCase = com.quaderel.domain.availability.usecase.ClearAvailabilityUseCaseFactory.create(availabilityStorage, schedulersFacade);
    this.validateAvailabilityUseCase = com.quaderel.domain.availability.usecase.ValidateAvailabilityUseCaseFactory.create(schedulersFacade);
    this.formatAvailabilityUseCase = com.quaderel.domain.availability.usecase.FormatAvailabilityUseCaseFactory.create(schedulersFacade);
    this.availabilityViewModel = com.quaderel.app.ui.event.availability.AvailabilityViewModelFactory.create(loadAvailabilityUseCase, saveAvailabilityUseCase, clearAvailabilityUseCase, validateAvailabilityUseCase, formatAvailabilityUseCase, sessionRepository);
    this.getMeetingUseCase = com.quaderel.domain.businessmatching.usecase.GetMeetingUseCaseFactory.create(businessMatchingRepository, schedulersFacade);
    this.updateMeetingUseCase = com.quaderel.domain.businessmatching.usecase.UpdateMeetingUseCaseFactory.create(businessMatchingRepository, schedulersFacade);
    this.getMeetingLocationsUseCase = com.quaderel.domain.businessmatching.usecase.GetMeetingLocationsUseCaseFactory.create(eventParticipationRepository, schedulersFacade);
    this.meetingDetailsViewModel = com.quaderel.app.ui.event.businessmatching.meeting.MeetingDetailsViewModelFactory.create(sessionRepository, getMeetingUseCase, updateMeetingUseCase, acceptMeetingUseCase, getMeetingLocationsUseCase, getBusinessMatchingSettingsUseCase, getEventUseCase);
    this.getEventDaysUseCase = com.quaderel.domain.event.usecase.GetEventDaysUseCaseFactory.create(schedulersFacade, eventRepository);
    this.sendMeetingRequestUseCase = com.quaderel.domain.businessmatching.usecase.SendMeetingRequestUseCaseFactory.create(businessMatchingRepository, schedulersFacade);
    this.getMeetingPlacesUseCase = com.quaderel.domain.businessmatching.usecase.GetMeetingPlacesUseCaseFactory.create(eventParticipationRepository, schedulersFacade);
    this.bookMeetingViewModel = com.quaderel.app.ui.event.businessmatching.meeting.BookMeetingViewModelFactory.create(context, sessionRepository, getEventDaysUseCase, getBusinessMatchingSettingsUseCase, sendMeetingRequestUseCase, getMeetingPlacesUseCase, getMeetingUseCase, updateMeetingUseCase, acceptMeetingUseCase);
    // These two are assigned here but first read by choosePersonViewModel in initUiFeatures. That
    // means initEventFeatures has to run before initUiFeatures. Reversed, the person picker's
    // factory would capture two null providers and fail only when it is first requested.
    this.getAttendeeUseCase = com.quaderel.domain.attendees.usecase.GetAttendeeUseCaseFactory.create(attendeesRepository, schedulersFacade);
    this.getAttendeeMeetingsUseCase = com.quaderel.domain.attendees.usecase.GetAttendeeMeetingsUseCaseFactory.create(attendeesRepository, schedulersFacade);
  }

  // Wires the person picker, interactive map, check-in, banner, tag and whitelist providers,
  // followed by the notification, bitmap cache and network singletons.
  private void initUiFeatures(ApplicationModule applicationModule, DatabaseModule databaseModule,
      DataModule dataModule, NotificationModule notificationModule,
      Application applicationParam) {
    // Every provider passed in this method must already hold its final value. A factory keeps the
    // Provider reference it is given at creation. A field that is still null here stays null
    // inside that factory even if it is set later, and the failure only shows on the first get().
    this.choosePersonViewModel = com.quaderel.app.ui.event.businessmatching.person.ChoosePersonViewModelFactory.create(getAttendeeUseCase, getAttendeeMeetingsUseCase, getBusinessMatchingAttendeesUseCase, getEventTagsUseCase);
    this.loadInteractiveMapUseCase = com.quaderel.domain.interactivemap.usecase.LoadInteractiveMapUseCaseFactory.create(interactiveMapRepository, schedulersFacade);
    // The map helper and renderer are unscoped. Each get() of the interactive map view model
    // builds a fresh helper and renderer alongside it.
    this.interactiveMapHelper = com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapHelperFactory.create(schedulersFacade);
    this.interactiveMapRenderer = com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapRendererFactory.create(schedulersFacade);
    // schedulersFacade is passed both to this view model and to its helper and renderer. They all
    // use the same scheduler facade provider.
    this.interactiveMapViewModel = com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModelFactory.create(schedulersFacade, loadInteractiveMapUseCase, getInteractiveMapsUseCase, interactiveMapHelper, interactiveMapRenderer, getInteractiveMapPointsUseCase, loadComponentUseCase);
    this.checkInAttendeeUseCase = com.quaderel.domain.admin.checkin.usecase.CheckInAttendeeUseCaseFactory.create(checkInRepository, schedulersFacade);
    this.checkOutAttendeeUseCase = com.quaderel.domain.admin.checkin.usecase.CheckOutAttendeeUseCaseFactory.create(checkInRepository, schedulersFacade);
    this.eventCheckInViewModel = com.quaderel.app.ui.event.admin.checkin.event.EventCheckInViewModelFactory.create(loadCheckInAttendeesUseCase, searchCheckInAttendeesUseCase, checkInAttendeeUseCase, checkOutAttendeeUseCase);
    this.agendaCheckInViewModel = com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModelFactory.create(sessionRepository, loadComponentUseCase, getAgendaSessionsUseCase, checkInSessionUseCase, checkOutSessionUseCase);
    this.bannerViewModel = com.quaderel.app.ui.event.banner.BannerViewModelFactory.create(getBannersUseCase, trackBannerClickUseCase);
    // Tag search reads from two repositories, the event tag repository and the user tag
    // repository.
    this.searchTagsUseCase = com.quaderel.domain.tag.usecase.SearchTagsUseCaseFactory.create(tagRepository, userTagsRepository, schedulersFacade);
    this.tagViewModel = com.quaderel.app.ui.event.tag.TagViewModelFactory.create(sessionRepository, getEventTagsUseCase, searchTagsUseCase);
    this.checkWhitelistUseCase = com.quaderel.domain.event.usecase.CheckWhitelistUseCaseFactory.create(schedulersFacade, eventParticipationRepository);
    this.whitelistViewModel = com.quaderel.app.ui.global.joinevent.whitelist.WhitelistViewModelFactory.create(checkWhitelistUseCase);
    // The notification manager has to be assigned before firebaseManager on the next line. The
    // Firebase factory captures this provider. Both are wrapped in DoubleCheck, so the Firebase
    // manager always receives this one notification manager for the life of the component.
    this.notificationManager = DoubleCheck.provider(NotificationManagerFactory.create(notificationModule, context));
    // This is built lazily. The first get(), at the latest from FCMService injection, also creates
    // the notification manager on the calling thread.
    this.firebaseManager = DoubleCheck.provider(FirebaseManagerFactory.create(notificationModule, notificationManager));
    // The cache depends only on the application module. Being scoped, every consumer shares one
    // cache for the life of the component.
    this.bitmapCache = DoubleCheck.provider(BitmapCacheFactory.create(applicationModule));
    // The Retrofit instance is built once, from okHttpBuilder and gsonProvider. Those two must
    // already be assigned, because the factory captures them here.
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(dataModule, okHttpBuilder, gsonProvider));
    // This has to follow retrofit so the factory captures a non-null provider. Being scoped, the
    // API service is created once from that single Retrofit instance and reused.
    this.apiService = DoubleCheck.provider(ApiServiceFactory.create(dataModule, retrofit));
  }

  @Override
  public void inject(MeetingAppApplication application) {
    // The returned instance is not needed here. The application object is filled in place.
    injectApplication(application);
  }

  /**
   * This sets the activity injector, the service injector and the worker factory on the
   * application, then returns the same instance it was given.
   */
  private MeetingAppApplication injectApplication(MeetingAppApplication instance) {
    MeetingAppApplicationMembersInjector.injectActivityInjector(instance, activityInjector());

    MeetingAppApplicationMembersInjector.injectServiceInjector(instance, serviceInjector());

    MeetingAppApplicationMembersInjector.injectWorkerFactory(instance, workerFactory());
    return instance;
  }

  /**
   * This builder is used to inject one FCMService. seedInstance has to be called with that service
   * before build().
   */
  private final class FcmServiceSubcomponentBuilder extends FcmServiceModule.Subcomponent.Builder {
    private FCMService service;

    @Override
    public void seedInstance(FCMService service) {
      // A null service is rejected here with a NullPointerException, so it cannot reach build().
      this.service = Preconditions.checkNotNull(service);
    }

    @Override
    public FcmServiceModule.Subcomponent build() {
      // This throws an IllegalStateException if seedInstance was never called, instead of building
      // a subcomponent with no service.
      Preconditions.checkBuilderRequirement(service, FCMService.class);
      return new FcmServiceSubcomponent(service);
    }
  }

  /**
   * The subcomponent keeps no state of its own. Everything it injects is read from the enclosing
   * component's providers.
   */
  private final class FcmServiceSubcomponent implements FcmServiceModule.Subcomponent {
    private FcmServiceSubcomponent(FCMService service) {

    }

    @Override
    public void inject(FCMService service) {
      injectFcmService(service);
    }

    private FCMService injectFcmService(FCMService instance) {
      // The provider is read when the service is injected, not when the subcomponent is built.
      // Because firebaseManager is scoped, every FCMService instance gets the same handler object
      // as the rest of the component.
      FCMServiceMembersInjector.injectMessageHandler(instance, AppComponentImpl.this.firebaseManager.get());
      return instance;
    }
  }

  /**
   * This builder has to be seeded with the dialog fragment before build() is called.
   */
  private final class VenueDetailsDialogSubcomponentBuilder extends VenueDetailsDialogFragmentBuilderModule.Subcomponent.Builder {
    private VenueDetailsDialogFragment fragment;

    @Override
    public void seedInstance(VenueDetailsDialogFragment fragment) {
      // A null fragment is rejected here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public VenueDetailsDialogFragmentBuilderModule.Subcomponent build() {
      // This throws an IllegalStateException if no fragment was seeded.
      Preconditions.checkBuilderRequirement(fragment, VenueDetailsDialogFragment.class);
      return new VenueDetailsDialogSubcomponent(fragment);
    }
  }

  private final class VenueDetailsDialogSubcomponent implements VenueDetailsDialogFragmentBuilderModule.Subcomponent {
    private VenueDetailsDialogSubcomponent(VenueDetailsDialogFragment fragment) {

    }

    @Override
    public void inject(VenueDetailsDialogFragment fragment) {

    }
  }

  private final class TreasureHuntPrizesSubcomponent implements TreasureHuntPrizesDialogBuilderModule.Subcomponent {
    private TreasureHuntPrizesSubcomponent(TreasureHuntPrizesDialog dialog) {

    }

    @Override
    public void inject(TreasureHuntPrizesDialog dialog) {

    }
  }

  /**
   * This builder has to be seeded with the prizes dialog before build() is called.
   */
  private final class TreasureHuntPrizesSubcomponentBuilder extends TreasureHuntPrizesDialogBuilderModule.Subcomponent.Builder {
    private TreasureHuntPrizesDialog dialog;

    @Override
    public void seedInstance(TreasureHuntPrizesDialog dialog) {
      // A null dialog is rejected here with a NullPointerException.
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public TreasureHuntPrizesDialogBuilderModule.Subcomponent build() {
      // This throws an IllegalStateException if seedInstance was skipped.
      Preconditions.checkBuilderRequirement(dialog, TreasureHuntPrizesDialog.class);
      return new TreasureHuntPrizesSubcomponent(dialog);
    }
  }
}
