package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorkerFactory;
import com.quaderel.app.di.ActivityDaoFactory;
import com.quaderel.app.di.module.AgendaDaoFactory;
import com.quaderel.app.di.module.AgendaItemDaoFactory;
import com.quaderel.app.di.module.AgendaRepositoryFactory;
import com.quaderel.app.di.AgendaUseCaseFactory;
import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.module.AttendeeLocalSourceFactory;
import com.quaderel.app.di.module.AudioVisualCategoryDaoFactory;
import com.quaderel.app.di.module.AudioVisualDaoFactory;
import com.quaderel.app.di.module.AudioVisualsRepositoryFactory;
import com.quaderel.app.di.module.BannerDaoFactory;
import com.quaderel.app.di.module.BannerRepositoryFactory;
import com.quaderel.app.di.module.BusinessMatchingMeetingDaoFactory;
import com.quaderel.app.di.module.BusinessMatchingUserDaoFactory;
import com.quaderel.app.di.ChatUseCaseFactory;
import com.quaderel.app.di.ContactDaoFactory;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.module.DatabaseModule;
import com.quaderel.app.di.DatabaseModuleRepositoryFactory;
import com.quaderel.app.di.module.EventRepositoryFactory;
import com.quaderel.app.di.module.ExhibitorCategoryDaoFactory;
import com.quaderel.app.di.module.ExhibitorContactDaoFactory;
import com.quaderel.app.di.module.ExhibitorContactPersonDaoFactory;
import com.quaderel.app.di.module.ExhibitorsRepositoryFactory;
import com.quaderel.app.di.FavouriteDaoFactory;
import com.quaderel.app.di.module.FeedWallDaoFactory;
import com.quaderel.app.di.module.FeedWallRepositoryFactory;
import com.quaderel.app.di.module.FriendLocalSourceFactory;
import com.quaderel.app.di.HandleDaoFactory;
import com.quaderel.app.di.module.InboxLocalSourceFactory;
import com.quaderel.app.di.MainDomainFactory;
import com.quaderel.app.di.MessageDaoFactory;
import com.quaderel.app.di.module.MessageLocalSourceFactory;
import com.quaderel.app.di.NoteDaoFactory;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.di.module.OrderLocalSourceFactory;
import com.quaderel.app.di.module.PhotoboothDaoFactory;
import com.quaderel.app.di.PhotoboothUseCaseFactory;
import com.quaderel.app.di.PollDaoFactory;
import com.quaderel.app.di.module.PreferenceStoreFactory;
import com.quaderel.app.di.ProvideAgendaRepositoryFactory;
import com.quaderel.app.di.module.ProvideAppIdFactory;
import com.quaderel.app.di.ProvideDataSourceFactory;
import com.quaderel.app.di.module.ProvideDeviceIdFactory;
import com.quaderel.app.di.ProvideDomainNotifierFactory;
import com.quaderel.app.di.ProvideEventRepositoryFactory;
import com.quaderel.app.di.module.ProvideGsonFactory;
import com.quaderel.app.di.module.ProvideLoggingInterceptorFactory;
import com.quaderel.app.di.module.ProvideOkHttpBuilderFactory;
import com.quaderel.app.di.ProvidePreferenceStoreFactory;
import com.quaderel.app.di.ProvidePusherClientFactory;
import com.quaderel.app.di.module.ProvideRestCacheFactory;
import com.quaderel.app.di.module.ProvideRestClientFactory;
import com.quaderel.app.di.module.ProvideRestRepositoryFactory;
import com.quaderel.app.di.module.ProvideRetrofitFactory;
import com.quaderel.app.di.ProvideSchedulerFactory;
import com.quaderel.app.di.ProvideSecondaryUseCaseFactory;
import com.quaderel.app.di.ProvideSessionRepositoryFactory;
import com.quaderel.app.di.module.ProvideStethoInterceptorFactory;
import com.quaderel.app.di.ProvideUiPresenterFactory;
import com.quaderel.app.di.QuestionDaoFactory;
import com.quaderel.app.di.RatingDaoFactory;
import com.quaderel.app.di.ReminderDaoFactory;
import com.quaderel.app.di.module.ResourcesRepositoryFactory;
import com.quaderel.app.di.module.ScheduleDaoFactory;
import com.quaderel.app.di.module.ScheduleEntryDaoFactory;
import com.quaderel.app.di.module.ScheduleItemDaoFactory;
import com.quaderel.app.di.module.ScheduleRepositoryFactory;
import com.quaderel.app.di.module.ScheduleTagDaoFactory;
import com.quaderel.app.di.module.ScreenBindingModule;
import com.quaderel.app.di.module.SocialMediaChannelDaoFactory;
import com.quaderel.app.di.module.SocialMediaNewsDaoFactory;
import com.quaderel.app.di.module.SocialMediaRepositoryFactory;
import com.quaderel.app.di.SpeakerDaoFactory;
import com.quaderel.app.di.module.SpeakerRepositoryFactory;
import com.quaderel.app.di.TagDaoFactory;
import com.quaderel.app.di.module.TrackDaoFactory;
import com.quaderel.app.di.module.UserRepositoryFactory;
import com.quaderel.app.di.module.VenueDaoFactory;
import com.quaderel.app.di.module.VenuesCategoryDaoFactory;
import com.quaderel.app.di.module.VenuesRepositoryFactory;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.factories.AppRepositoryFactory;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.agenda.factory.detail.DetailPresenterFactory;
import com.quaderel.domain.audiovisuals.AudioVisualPresenterFactory;
import com.quaderel.domain.banner.usecase.EntryCacheFactory;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingComponentUseCaseFactory;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingUseCaseFactory;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCaseFactory;
import com.quaderel.domain.component.usecase.ScheduleUseCaseFactory;
import com.quaderel.domain.component.usecase.UseCasesFactory;
import com.quaderel.domain.event.usecase.TripleFourFactory;
import com.quaderel.domain.exhibitors.factories.ExhibitorSummaryFactory;
import com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCaseFactory;
import com.quaderel.domain.partners.factories.PartnerDetailsFactory;
import com.quaderel.domain.partners.factories.PartnerScheduleFactory;
import com.quaderel.domain.photobooth.usecase.LoadPhotoboothUseCaseFactory;
import com.quaderel.domain.quiz.factories.QuizResultFactory;
import com.quaderel.domain.resources.ResourceCategoryFactory;
import com.quaderel.domain.resources.ResourceListFactory;
import com.quaderel.domain.schedule.usecase.LoadScheduleUseCaseFactory;
import com.quaderel.domain.socialmedia.SocialMediaFactory;
import com.quaderel.domain.socialmedia.SocialMediaUseCaseFactory;
import com.quaderel.domain.speakers.usecase.SpeakerListFactory;
import com.quaderel.domain.venues.factory.VenueDetailsFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Wires the application's dependency graph. Every field holds a javax.inject.Provider. Providers
 * wrapped in DoubleCheck.provider create their object on the first get() and return that same
 * object afterwards; plain factory providers build a new object on every get(). Each factory
 * receives the value a field holds at the moment of the call, not the field itself. So a provider
 * must be assigned before any line that passes it on, or the consumer is handed null.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<ScreenBindingModule.ScreenSubcomponent.Builder> screenSubcomponentBuilderProvider;
    private Provider<Context> context;
    private Provider<RoomDB> roomDatabase;
    private Provider<com.quaderel.data.storage.PreferenceStorage> storage;
    private Provider<com.quaderel.domain.repository.storage.SessionRepository> sessionRepository;
    private Provider<com.quaderel.data.database.component.EventDao> eventDao;
    private Provider<com.quaderel.data.database.dao.user.UserEventDao> entityDao;
    private Provider<com.quaderel.data.database.dao.event.EventComponentDao> dbDao;
    private Provider<com.quaderel.data.database.dao.event.EventDetailsDao> dbEntity;
    private Provider<com.quaderel.domain.repository.storage.ApiConfigRepository> apiKeyUseCase;
    private Provider<OkHttpClient.Builder> okHttpBuilder;
    private Provider<Gson> gsonProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptor;
    private Provider<com.quaderel.data.database.socialmedia.SocialMediaChannelDao> socialMediaChannelDaoProvider;
    private Provider<com.quaderel.data.database.socialmedia.SocialMediaNewsDao> socialMediaNewsDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.SocialMediaRepository> socialMediaUseCase;
    private Provider<com.quaderel.data.database.banners.BannerDao> bannerDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.BannerRepository> agendaLocalStore;
    private Provider<com.quaderel.data.database.dao.schedule.ScheduleDao> scheduleDaoProvider;
    private Provider<com.quaderel.data.database.dao.schedule.ScheduleItemDao> scheduleItemDaoProvider;
    private Provider<com.quaderel.data.database.dao.schedule.ScheduleTagDao> scheduleTagDaoProvider;
    private Provider<com.quaderel.data.database.dao.exhibitorcontact.ExhibitorContactDao> exhibitorContactDaoProvider;
    private Provider<com.quaderel.data.database.dao.schedule.ScheduleEntryDao> scheduleEntryDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.ScheduleRepository> exhibitorRepository;
    private Provider<com.quaderel.data.database.dao.quiz.QuizDao> quizDaoProvider;
    private Provider<com.quaderel.data.database.dao.quiz.QuizQuestionDao> quizQuestionDaoProvider;
    private Provider<com.quaderel.data.database.dao.quiz.QuizAnswerDao> quizAnswerDaoProvider;
    private Provider<com.quaderel.data.database.dao.quiz.QuizResultDao> quizResultDaoProvider;
    private Provider<com.quaderel.data.database.dao.quiz.QuizRatingDao> quizRatingDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.QuizRepository> quizUseCase;
    private Provider<com.quaderel.data.database.dao.photobooth.PhotoboothDao> photoboothDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.PhotoboothRepository> photoboothRepository;
    private Provider<com.quaderel.data.database.dao.feedwall.FeedWallDao> feedWallDaoProvider;
    private Provider<com.quaderel.data.database.dao.handle.HandleDao> handleDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.UserRepository> userRepository;
    private Provider<com.quaderel.domain.repository.pref.FeedWallPreferencesRepository> feedWallPreferencesProvider;
    private Provider<com.quaderel.domain.repository.storage.FeedWallRepository> contactUseCase;
    private Provider<com.quaderel.data.database.dao.partner.ActivityDao> activityDaoProvider;
    private Provider<com.quaderel.data.database.dao.partner.FavouriteDao> favouriteDaoProvider;
    private Provider<DeviceIdRestModel> deviceIdModel;
    private Provider<AppIdRestModel> appIdModel;
    private Provider<com.quaderel.data.rest.interceptor.AppRepository> restServiceProvider;
    private Provider<com.quaderel.domain.network.NetworkStateProvider> networkStateProvider;
    private Provider<com.quaderel.data.rest.interceptor.cache.RestCache> restCacheProvider;
    private Provider<StethoInterceptor> stethoInterceptor;
    private Provider<Retrofit> retrofit;
    private Provider<com.quaderel.data.rest.api.RestClient> restClient;
    private Provider<com.quaderel.data.rest.RestRepository> restClient2;
    private Provider<com.quaderel.domain.repository.storage.EventRepository> eventUseCase;
    private Provider<com.quaderel.domain.common.scheduler.SchedulerProvider> commonUseCaseProvider;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaDao> agendaDaoProvider;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaOrderDao> orderLocalSource;
    private Provider<com.quaderel.data.database.dao.track.TrackDao> trackDaoProvider;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaItemDao> agendaItemDaoProvider;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaInboxDao> inboxLocalSource;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaMessageDao> messageLocalSource;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaAttendeeDao> attendeeLocalSource;
    private Provider<com.quaderel.data.database.dao.agenda.AgendaTagDao> noteLocalSource;
    private Provider<com.quaderel.data.database.dao.speaker.SpeakerDao> friendLocalSource;
    private Provider<com.quaderel.data.database.dao2.UserDao> preferenceStore;
    private Provider<com.quaderel.domain.repository.storage.AgendaRepository> agendaRepository;
    private Provider<com.quaderel.domain.repository.storage.SpeakerRepository> speakerRepository;
    private Provider<com.quaderel.data.database.audiovisualcategories.AudioVisualDao> audiovisualDaoProvider;
    private Provider<com.quaderel.data.database.dao.audiovisual.AudioVisualCategoryDao> audiovisualCategoryDaoProvider;
    private Provider<com.quaderel.domain.repository.storage.AudioVisualsRepository> audiovisualRepository;
    private Provider<com.quaderel.domain.partners.factories.PartnerDetailsUseCase> partnerUseCase;
    private Provider<com.quaderel.domain.exhibitors.usecase.ExhibitorSummaryUseCase> exhibitorUseCase;
    private Provider<com.quaderel.domain.resources.ResourceCategoryUseCase> resourceCatalog;
    private Provider<com.quaderel.domain.venues.usecase.VenueDetailsUseCase> venueUseCase;

    // Builds the network, database, repository and use case providers.
    private void configureModules(final ApplicationModule applicationModule,
                                  final DatabaseModule databaseModule,
                                  final DataModule dataModule,
                                  final NotificationModule notificationModule,
                                  Application application) {


        // context, roomDatabase, storage, sessionRepository, eventDao, entityDao, dbDao and
        // dbEntity are read here and below but never assigned in this method. They must be set
        // before configureModules runs. This provider reads storage, and the Retrofit provider is
        // its consumer in this method.
        this.apiKeyUseCase = DoubleCheck.provider(ProvideDataSourceFactory.create(applicationModule, this.storage));

        // The builder is memoized and OkHttpClient.Builder is mutable. Every get() returns the
        // same builder, so settings one consumer adds are visible to the next.
        this.okHttpBuilder = DoubleCheck.provider(ProvideOkHttpBuilderFactory.create(dataModule));

        this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(dataModule));

        this.loggingInterceptor = DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(dataModule));

        // This provider needs context. Being memoized, the device id model is built once for the
        // component.
        this.deviceIdModel = DoubleCheck.provider(ProvideDeviceIdFactory.create(dataModule, this.context));

        this.appIdModel = DoubleCheck.provider(ProvideAppIdFactory.create(dataModule));

        // This provider is not wrapped in DoubleCheck, so each get() builds a new AppRepository.
        // Only memoized consumers such as the Retrofit provider keep a single one. Its three
        // inputs must be assigned before this line.
        this.restServiceProvider =
                AppRepositoryFactory.create(
                        this.sessionRepository,
                        this.deviceIdModel,
                        this.appIdModel);

        // The assignment inside the argument stores the same memoized provider in
        // networkStateProvider that the rest cache receives. The cache and any later reader of
        // that field therefore share one instance. It needs context to be set beforehand.
        this.restCacheProvider =
                DoubleCheck.provider(
                        ProvideRestCacheFactory.create(
                                dataModule,
                                this.networkStateProvider =
                                        DoubleCheck.provider(ProvidePreferenceStoreFactory.create(applicationModule, this.context))));

        this.stethoInterceptor = DoubleCheck.provider(ProvideStethoInterceptorFactory.create(dataModule));

        // The three providers are assigned innermost first, because Java evaluates arguments
        // before the enclosing call: retrofit, then restClient, then restClient2. All seven inputs
        // to the Retrofit provider must already be assigned above this line. restClient2 feeds
        // nearly every repository below, so this chain has to stay ahead of all of them.
        this.restClient2 =
                DoubleCheck.provider(
                        ProvideRestRepositoryFactory.create(
                                dataModule,
                                this.restClient =
                                        DoubleCheck.provider(
                                                ProvideRestClientFactory.create(
                                                        dataModule,
                                                        this.retrofit =
                                                                DoubleCheck.provider(
                                                                        ProvideRetrofitFactory.create(
                                                                                dataModule,
                                                                                this.apiKeyUseCase,
                                                                                this.okHttpBuilder,
                                                                                this.gsonProvider,
                                                                                this.loggingInterceptor,
                                                                                this.restServiceProvider,
                                                                                this.restCacheProvider,
                                                                                this.stethoInterceptor))))));

        // This repository needs restClient2, so it cannot move above that chain. The memoized
        // instance is later shared by contactUseCase, eventAccessUseCase, loadPartnersUseCase,
        // resourceListUseCase and the worker factory.
        this.eventUseCase =
                DoubleCheck.provider(
                        EventRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.eventDao,
                                this.entityDao,
                                this.dbDao,
                                this.dbEntity,
                                this.restClient2));

        // Every use case factory below takes this scheduler provider. It has to stay above the
        // first of them, componentUseCase2. Being memoized, all of them share one
        // SchedulerProvider.
        this.commonUseCaseProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(applicationModule));

        // The agenda DAO providers are memoized one by one. agendaRepository and agendaProvider
        // both take several of them and so receive the same DAO instances.
        this.agendaDaoProvider = DoubleCheck.provider(AgendaDaoFactory.create(databaseModule, this.roomDatabase));

        this.orderLocalSource = DoubleCheck.provider(OrderLocalSourceFactory.create(databaseModule, this.roomDatabase));

        this.trackDaoProvider = DoubleCheck.provider(TrackDaoFactory.create(databaseModule, this.roomDatabase));

        this.agendaItemDaoProvider = DoubleCheck.provider(AgendaItemDaoFactory.create(databaseModule, this.roomDatabase));

        this.inboxLocalSource = DoubleCheck.provider(InboxLocalSourceFactory.create(databaseModule, this.roomDatabase));

        this.messageLocalSource = DoubleCheck.provider(MessageLocalSourceFactory.create(databaseModule, this.roomDatabase));

        this.attendeeLocalSource = DoubleCheck.provider(AttendeeLocalSourceFactory.create(databaseModule, this.roomDatabase));

        this.noteLocalSource = DoubleCheck.provider(TagDaoFactory.create(databaseModule, this.roomDatabase));

        // This provider is shared by agendaRepository, speakerRepository and agendaProvider. It
        // must stay above the first of these.
        this.friendLocalSource = DoubleCheck.provider(FriendLocalSourceFactory.create(databaseModule, this.roomDatabase));

        // This provider is shared by agendaRepository, photoboothRepository, userRepository,
        // contactUseCase and businessUseCase. Its position above all of them is required.
        this.preferenceStore = DoubleCheck.provider(PreferenceStoreFactory.create(databaseModule, this.roomDatabase));

        // All sixteen providers passed here must be assigned above. The memoized repository goes
        // to componentUseCase2 only.
        this.agendaRepository =
                DoubleCheck.provider(
                        AgendaRepositoryFactory.create(
                                databaseModule,
                                this.context,
                                this.dbDao,
                                this.agendaDaoProvider,
                                this.sessionRepository,
                                this.dbEntity,
                                this.orderLocalSource,
                                this.trackDaoProvider,
                                this.agendaItemDaoProvider,
                                this.inboxLocalSource,
                                this.messageLocalSource,
                                this.attendeeLocalSource,
                                this.noteLocalSource,
                                this.friendLocalSource,
                                this.preferenceStore,
                                this.restClient2,
                                this.roomDatabase));

        // This repository reuses the memoized friendLocalSource, so it works on the same DAO
        // instance as agendaRepository.
        this.speakerRepository =
                DoubleCheck.provider(
                        SpeakerRepositoryFactory.create(
                                databaseModule,
                                this.friendLocalSource,
                                this.restClient2,
                                this.roomDatabase));

        this.audiovisualDaoProvider = DoubleCheck.provider(AudioVisualDaoFactory.create(databaseModule, this.roomDatabase));

        this.audiovisualCategoryDaoProvider = DoubleCheck.provider(AudioVisualCategoryDaoFactory.create(databaseModule, this.roomDatabase));

        this.audiovisualRepository =
                DoubleCheck.provider(
                        AudioVisualsRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.audiovisualDaoProvider,
                                this.audiovisualCategoryDaoProvider));

        this.socialMediaChannelDaoProvider = DoubleCheck.provider(SocialMediaChannelDaoFactory.create(databaseModule, this.roomDatabase));

        this.socialMediaNewsDaoProvider = DoubleCheck.provider(SocialMediaNewsDaoFactory.create(databaseModule, this.roomDatabase));

        this.socialMediaUseCase =
                DoubleCheck.provider(
                        SocialMediaRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.socialMediaChannelDaoProvider,
                                this.socialMediaNewsDaoProvider,
                                this.restClient2));

        this.bannerDaoProvider = DoubleCheck.provider(BannerDaoFactory.create(databaseModule, this.roomDatabase));

        this.agendaLocalStore =
                DoubleCheck.provider(
                        BannerRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.bannerDaoProvider,
                                this.dbDao));

        this.scheduleDaoProvider = DoubleCheck.provider(ScheduleDaoFactory.create(databaseModule, this.roomDatabase));

        this.scheduleItemDaoProvider = DoubleCheck.provider(ScheduleItemDaoFactory.create(databaseModule, this.roomDatabase));

        this.scheduleTagDaoProvider = DoubleCheck.provider(ScheduleTagDaoFactory.create(databaseModule, this.roomDatabase));

        // This provider is also passed to exhibitorDomainRepository further down, so both
        // repositories share one DAO instance.
        this.exhibitorContactDaoProvider = DoubleCheck.provider(ExhibitorContactDaoFactory.create(databaseModule, this.roomDatabase));

        this.scheduleEntryDaoProvider = DoubleCheck.provider(ScheduleEntryDaoFactory.create(databaseModule, this.roomDatabase));

        this.exhibitorRepository =
                DoubleCheck.provider(
                        ScheduleRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.scheduleDaoProvider,
                                this.scheduleItemDaoProvider,
                                this.scheduleTagDaoProvider,
                                this.exhibitorContactDaoProvider,
                                this.scheduleEntryDaoProvider));

        // These five DAO providers feed quizUseCase below, and each must be assigned before that
        // call.
        this.quizDaoProvider = DoubleCheck.provider(MessageDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizQuestionDaoProvider = DoubleCheck.provider(PollDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizAnswerDaoProvider = DoubleCheck.provider(ContactDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizResultDaoProvider = DoubleCheck.provider(QuestionDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizRatingDaoProvider = DoubleCheck.provider(RatingDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizUseCase =
                DoubleCheck.provider(
                        ChatUseCaseFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.quizDaoProvider,
                                this.quizQuestionDaoProvider,
                                this.quizAnswerDaoProvider,
                                this.quizResultDaoProvider,
                                this.quizRatingDaoProvider,
                                this.restClient2));

        this.photoboothDaoProvider = DoubleCheck.provider(PhotoboothDaoFactory.create(databaseModule, this.roomDatabase));

        this.photoboothRepository =
                DoubleCheck.provider(
                        PhotoboothUseCaseFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.photoboothDaoProvider,
                                this.preferenceStore,
                                this.restClient2));

        this.feedWallDaoProvider = DoubleCheck.provider(FeedWallDaoFactory.create(databaseModule, this.roomDatabase));

        this.handleDaoProvider = DoubleCheck.provider(HandleDaoFactory.create(databaseModule, this.roomDatabase));

        // contactUseCase takes this repository, so it must be assigned before that call.
        this.userRepository =
                DoubleCheck.provider(
                        UserRepositoryFactory.create(
                                databaseModule,
                                this.preferenceStore,
                                this.handleDaoProvider,
                                this.restClient2,
                                this.sessionRepository));

        // This provider reads storage, and contactUseCase below is its only consumer in this
        // method.
        this.feedWallPreferencesProvider = DoubleCheck.provider(ProvideAgendaRepositoryFactory.create(applicationModule, this.storage));

        // This repository depends on userRepository and eventUseCase. Both are memoized, so it
        // shares those instances with their other consumers.
        this.contactUseCase =
                DoubleCheck.provider(
                        FeedWallRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.feedWallDaoProvider,
                                this.preferenceStore,
                                this.userRepository,
                                this.eventUseCase,
                                this.restClient2,
                                this.feedWallPreferencesProvider));

        this.activityDaoProvider = DoubleCheck.provider(ActivityDaoFactory.create(databaseModule, this.roomDatabase));

        this.favouriteDaoProvider = DoubleCheck.provider(FavouriteDaoFactory.create(databaseModule, this.roomDatabase));

        this.speakerDaoProvider = DoubleCheck.provider(SpeakerDaoFactory.create(databaseModule, this.roomDatabase));

        // This repository takes the three DAO providers just above. It is later used by
        // componentUseCase2, partnerUseCase and loadPartnersUseCase.
        this.partnerRepositoryUseCase =
                DoubleCheck.provider(
                        AgendaUseCaseFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.activityDaoProvider,
                                this.favouriteDaoProvider,
                                this.speakerDaoProvider));

        this.noteDaoProvider = DoubleCheck.provider(NoteDaoFactory.create(databaseModule, this.roomDatabase));

        this.reminderDaoProvider = DoubleCheck.provider(ReminderDaoFactory.create(databaseModule, this.roomDatabase));

        // This repository is consumed by componentUseCase2, resourceCatalog and
        // resourceListUseCase.
        this.resourceRepository =
                DoubleCheck.provider(
                        ResourcesRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.noteDaoProvider,
                                this.reminderDaoProvider));

        this.exhibitorContactPersonDaoProvider = DoubleCheck.provider(ExhibitorContactPersonDaoFactory.create(databaseModule, this.roomDatabase));

        this.exhibitorCategoryDaoProvider = DoubleCheck.provider(ExhibitorCategoryDaoFactory.create(databaseModule, this.roomDatabase));

        // This repository reuses exhibitorContactDaoProvider from the schedule repository; the
        // other two DAO providers are assigned just above.
        this.exhibitorDomainRepository =
                DoubleCheck.provider(
                        ExhibitorsRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.exhibitorContactDaoProvider,
                                this.exhibitorContactPersonDaoProvider,
                                this.exhibitorCategoryDaoProvider));

        this.venuesCategoryDaoProvider = DoubleCheck.provider(VenuesCategoryDaoFactory.create(databaseModule, this.roomDatabase));

        this.venueDaoProvider = DoubleCheck.provider(VenueDaoFactory.create(databaseModule, this.roomDatabase));

        this.venuesRepository =
                DoubleCheck.provider(
                        VenuesRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.venuesCategoryDaoProvider,
                                this.venueDaoProvider));

        this.businessMatchingMeetingDaoProvider = DoubleCheck.provider(BusinessMatchingMeetingDaoFactory.create(databaseModule, this.roomDatabase));

        this.businessMatchingUserDaoProvider = DoubleCheck.provider(BusinessMatchingUserDaoFactory.create(databaseModule, this.roomDatabase));

        // Besides its own DAOs, this repository reads eventDao, dbEntity and sessionRepository. It
        // must precede componentUseCase2, businessMatchingUseCase and
        // businessMatchingMeetingUseCase.
        this.businessUseCase =
                DoubleCheck.provider(
                        DatabaseModuleRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.preferenceStore,
                                this.businessMatchingMeetingDaoProvider,
                                this.businessMatchingUserDaoProvider,
                                this.dbEntity,
                                this.eventDao,
                                this.sessionRepository));

        // This provider is not memoized: each get() builds a new object over the fourteen
        // repository providers and the scheduler. Every one of those repositories must already be
        // assigned, which is why this call follows the last of them, businessUseCase.
        this.componentUseCase2 =
                UseCasesFactory.create(
                        this.commonUseCaseProvider,
                        this.agendaRepository,
                        this.speakerRepository,
                        this.audiovisualRepository,
                        this.socialMediaUseCase,
                        this.agendaLocalStore,
                        this.exhibitorRepository,
                        this.quizUseCase,
                        this.photoboothRepository,
                        this.contactUseCase,
                        this.partnerRepositoryUseCase,
                        this.resourceRepository,
                        this.exhibitorDomainRepository,
                        this.venuesRepository,
                        this.businessUseCase);

        // This provider is memoized and takes several of the agenda DAO providers also passed to
        // agendaRepository, so both work on the same DAO instances. agendaDetailUseCase below
        // depends on it.
        this.agendaProvider =
                DoubleCheck.provider(
                        MainDomainFactory.create(
                                databaseModule,
                                this.context,
                                this.roomDatabase,
                                this.sessionRepository,
                                this.restClient2,
                                this.dbDao,
                                this.orderLocalSource,
                                this.dbEntity,
                                this.inboxLocalSource,
                                this.messageLocalSource,
                                this.friendLocalSource,
                                this.agendaDaoProvider));

        // From here through businessMatchingUseCase, each provider is a plain factory. Every get()
        // builds a new use case over the memoized repositories and the shared scheduler.
        this.agendaDetailUseCase =
                DetailPresenterFactory.create(
                        this.commonUseCaseProvider,
                        this.agendaProvider);

       this.speakerListUseCase =
                SpeakerListFactory.create(
                        this.speakerRepository,
                        this.commonUseCaseProvider);

        this.audiovisualRepository2 =
                AudioVisualPresenterFactory.create(
                        this.audiovisualRepository,
                        this.commonUseCaseProvider);

        this.socialMediaChannelsUseCase =
                SocialMediaFactory.create(
                        this.socialMediaUseCase,
                        this.commonUseCaseProvider);

        this.socialMediaNewsUseCase =
                SocialMediaUseCaseFactory.create(
                        this.socialMediaUseCase,
                        this.commonUseCaseProvider);

        this.bannerUseCase =
                EntryCacheFactory.create(
                        this.agendaLocalStore,
                        this.commonUseCaseProvider);

        this.scheduleUseCase =
                LoadScheduleUseCaseFactory.create(
                        this.exhibitorRepository,
                        this.commonUseCaseProvider);

        this.quizProvider =
                QuizResultFactory.create(
                        this.commonUseCaseProvider,
                        this.quizUseCase);

        this.photoboothUseCase =
                LoadPhotoboothUseCaseFactory.create(
                        this.commonUseCaseProvider,
                        this.photoboothRepository);

        this.feedWallUseCase =
                LoadFeedWallUseCaseFactory.create(
                        this.commonUseCaseProvider,
                        this.contactUseCase);

        this.partnerUseCase =
                PartnerDetailsFactory.create(
                        this.commonUseCaseProvider,
                        this.partnerRepositoryUseCase);

        this.exhibitorUseCase =
                ExhibitorSummaryFactory.create(
                        this.exhibitorDomainRepository,
                        this.commonUseCaseProvider);

        this.resourceCatalog =
                ResourceCategoryFactory.create(
                        this.commonUseCaseProvider,
                        this.resourceRepository);

        this.venueUseCase =
                VenueDetailsFactory.create(
                        this.venuesRepository,
                        this.commonUseCaseProvider
                );

        this.businessMatchingUseCase =
                BusinessMatchingUserUseCaseFactory.create(
                        this.businessUseCase,
                        this.commonUseCaseProvider);

        // Both preference providers read storage and feed attendeeUseCase, so they must be
        // assigned before it.
        this.agendaPreferencesProvider =
                DoubleCheck.provider(
                        ProvideSessionRepositoryFactory.create(
                                applicationModule,
                                this.storage));

        this.reminderPreferencesProvider =
                DoubleCheck.provider(
                        ProvideEventRepositoryFactory.create(
                                applicationModule,
                                this.storage));

        // This provider is memoized; businessMatchingMeetingUseCase is its consumer and must come
        // after it.
        this.attendeeUseCase =
                DoubleCheck.provider(
                        ProvideSecondaryUseCaseFactory.create(
                                applicationModule,
                                this.context,
                                this.agendaPreferencesProvider,
                                this.reminderPreferencesProvider,
                                this.sessionRepository));

        // This provider must precede businessMatchingMeetingUseCase, which takes it. It is not
        // memoized.
        this.eventAccessUseCase =
                TripleFourFactory.create(
                        this.commonUseCaseProvider,
                        this.sessionRepository, this.eventUseCase);

        // This provider needs businessUseCase, attendeeUseCase and eventAccessUseCase, all
        // assigned above.
        this.businessMatchingMeetingUseCase =
                BusinessMatchingMeetingUseCaseFactory.create(this.businessUseCase,
                        this.attendeeUseCase,
                        this.eventAccessUseCase,
                        this.commonUseCaseProvider);

        // This provider combines businessMatchingUseCase and businessMatchingMeetingUseCase, so it
        // must follow both and come before componentUseCase.
        this.businessMatchingComponentUseCase =
                BusinessMatchingComponentUseCaseFactory.create(this.businessMatchingUseCase,
                        this.businessMatchingMeetingUseCase,
                        this.commonUseCaseProvider);

        // This provider takes componentUseCase2 and every use case provider built above, sixteen
        // after the scheduler, so it must stay below all of them. It is a plain factory provider,
        // so each get() yields a new object.
        this.componentUseCase =
                ScheduleUseCaseFactory.create(commonUseCaseProvider, componentUseCase2,
                        agendaDetailUseCase, speakerListUseCase, audiovisualRepository2,
                        socialMediaChannelsUseCase,socialMediaNewsUseCase,
                        bannerUseCase,scheduleUseCase,quizProvider,
                        photoboothUseCase,feedWallUseCase,partnerUseCase,exhibitorUseCase,
                        resourceCatalog,venueUseCase,businessMatchingComponentUseCase);

        // This provider and resourceListUseCase below must both be assigned before the worker
        // factory, which takes them.
        loadPartnersUseCase = PartnerScheduleFactory.create(commonUseCaseProvider,
                eventUseCase, partnerRepositoryUseCase);

        resourceListUseCase = ResourceListFactory.create(commonUseCaseProvider,
                eventUseCase, resourceRepository);

        // This is the last consumer of the use case graph. It needs componentUseCase,
        // loadPartnersUseCase and resourceListUseCase, so it must remain below them. It also reads
        // sessionRepository and eventUseCase, and it is not memoized.
        remainingComponentsWorkerProvider = LoadRemainingEventComponentsWorkerFactory.create(
                this.sessionRepository, this.eventUseCase, this.componentUseCase, this.loadPartnersUseCase,
                this.resourceListUseCase);

        // Same pattern as the rest cache: cacheModuleInstance is assigned inside the argument, so
        // the field and cacheModuleProvider share one memoized instance. Both need context.
        cacheModuleProvider = DoubleCheck.provider(ProvideUiPresenterFactory.create(applicationModule, cacheModuleInstance =
                DoubleCheck.provider(ProvidePusherClientFactory.create(applicationModule, context))));

        // Only context is needed here. The provider is memoized, so every get() returns one
        // notifier.
        notifierProvider = DoubleCheck.provider(ProvideDomainNotifierFactory.create(applicationModule, context));
    }
}
