/*
 * Wires the app's Room database into Dagger's graph and builds the storage layer on top of it.
 * Data flows in one direction. A Context yields a RoomDB through RoomDB.getInstance, and each DAO
 * provider calls one accessor on that RoomDB. Each storage provider then passes those DAOs,
 * together with RestDataRepository, StorageRepository and sometimes other repositories, to a
 * storage class exposed under a domain interface. Seven storage classes are bound twice, once as a
 * repository and once as a LiveData provider, by provider pairs that pass identical arguments.
 * Context, RestDataRepository, StorageRepository and both shared-preferences repositories are not
 * provided here, so the component must bind them elsewhere.
 */
package com.quaderel.app.injection.module

import android.content.Context
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.audiovisualcategories.AudioVisualDao
import com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao as AudioVisualsCategoryDao
import com.quaderel.data.database.banners.BannerDao
import com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao
import com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao
import com.quaderel.data.database.checkin.CheckInDao
import com.quaderel.data.database.component.ComponentDao
import com.quaderel.data.database.component.EventDao
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao.event.UnavailabilityDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao
import com.quaderel.data.database.dao.feedwall.FeedWallDao
import com.quaderel.data.database.friends.FriendDao
import com.quaderel.data.database.friends.FriendInvitationDao
import com.quaderel.data.database.dao.inbox.InboxMessageDao
import com.quaderel.data.database.inbox.BaseEntityDao as InboxThreadDao
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao
import com.quaderel.data.database.interactivemap.InteractiveMapDao
import com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao
import com.quaderel.data.database.interactivemap.BaseJoinDao as InteractiveMapLocationExhibitorJoinDao
import com.quaderel.data.database.interactivemap.InteractiveMapShapeDao
import com.quaderel.data.database.notification.KeyDaoTwo as NotificationDao
import com.quaderel.data.database.partners.LocationDaoTwo as PartnerCategoryDao
import com.quaderel.data.database.partners.EntityWriter as PartnerContactPersonDao
import com.quaderel.data.database.partners.PartnerDao
import com.quaderel.data.database.photobooth.PhotoBoothPhotoDao
import com.quaderel.data.database.quiz.BaseAnswerDao as QuizAnswerDao
import com.quaderel.data.database.quiz.BaseQuizDao as QuizDao
import com.quaderel.data.database.dao.quiz.QuizQuestionDao
import com.quaderel.data.database.quiz.BaseResponseDao as QuizResponseDao
import com.quaderel.data.database.dao.quiz.QuizResultDao
import com.quaderel.data.database.resource.ResourceCategoryDao
import com.quaderel.data.database.resource.ResourceDao
import com.quaderel.data.database.session.AgendaSessionRatingDao
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao
import com.quaderel.data.database.session.MySessionDao
import com.quaderel.data.database.dao.session.SessionAttachmentDao
import com.quaderel.data.database.dao.session.SessionAttendanceDao
import com.quaderel.data.database.dao.session.SessionDao
import com.quaderel.data.database.session.AbstractEntityDao as SessionDiscussionDao
import com.quaderel.data.database.session.AbstractSpeakerJoinDao as SessionSpeakerJoinDao
import com.quaderel.data.database.dao.session.SessionTicketDao
import com.quaderel.data.database.socialmedia.SocialMediaChannelDao
import com.quaderel.data.database.socialmedia.SocialMediaNewsDao
import com.quaderel.data.database.dao.speaker.SpeakerDao
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao
import com.quaderel.data.database.dao.ticket.EventTicketReservationDao
import com.quaderel.data.database.dao2.AttendeeDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.dao.user.UserTagDao
import com.quaderel.data.database.dao.venues.VenueDao
import com.quaderel.data.database.dao.venues.VenuesCategoryDao
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage
import com.quaderel.data.storage.agenda.GeneralScheduleStorage
import com.quaderel.data.storage.agenda.SessionsStorage
import com.quaderel.data.storage.attendee.AttendeeStorage
import com.quaderel.data.storage.audiovisuals.AudioVisualsStorage
import com.quaderel.data.storage.banner.BannerStorage
import com.quaderel.data.storage.businessmatching.BusinessMatchingStorage
import com.quaderel.data.storage.checkin.CheckInStorage
import com.quaderel.data.storage.events.EventsStorage
import com.quaderel.data.storage.events.UnavailabilityStorage
import com.quaderel.data.storage.exhibitors.ExhibitorsStorage
import com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider
import com.quaderel.data.storage.feedwall.FeedWallStorage
import com.quaderel.data.storage.friends.FriendsLiveDataProvider
import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.data.storage.inbox.InboxLiveDataProvider
import com.quaderel.data.storage.inbox.InboxStorage
import com.quaderel.data.storage.interactivemap.InteractiveMapStorage
import com.quaderel.data.storage.notifications.NotificationsLiveDataProvider
import com.quaderel.data.storage.notifications.NotificationsStorage
import com.quaderel.data.storage.partners.PartnersStorage
import com.quaderel.data.storage.photobooth.PhotoBoothLiveDataProvider
import com.quaderel.data.storage.photobooth.PhotoBoothStorage
import com.quaderel.data.storage.quiz.QuizStorage
import com.quaderel.data.storage.resources.ResourcesStorage
import com.quaderel.data.storage.socialmedia.SocialMediaLiveDataProvider
import com.quaderel.data.storage.socialmedia.SocialMediaStorage
import com.quaderel.data.storage.speakers.SpeakersStorage
import com.quaderel.data.storage.ticket.TicketStorage
import com.quaderel.data.storage.user.UserStorage
import com.quaderel.data.storage.venues.VenuesStorage
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository
import com.quaderel.domain.repository.storage.AttendeeRepository
import com.quaderel.domain.repository.storage.AudioVisualRepository as AudioVisualsRepository
import com.quaderel.domain.repository.storage.BannerRepository
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.CheckInRepository
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import com.quaderel.domain.repository.storage.FeedWallRepository
import com.quaderel.domain.repository.storage.FriendsRepository
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import com.quaderel.domain.repository.storage.InboxRepository
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import com.quaderel.domain.repository.storage.NotificationsRepository
import com.quaderel.domain.repository.storage.PartnerRepository as PartnersRepository
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import com.quaderel.domain.repository.storage.QuizRepository
import com.quaderel.domain.repository.storage.ResourcesRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.SocialMediaRepository
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.storage.TicketRepository
import com.quaderel.domain.repository.storage.UnavailabilityRepository
import com.quaderel.domain.repository.storage.UserRepository
import com.quaderel.domain.repository.storage.VenuesRepository
import dagger.Module
import dagger.Provides

/**
 * Has no fields: each provider either calls one RoomDB method or one constructor. The providers
 * are instance methods, so the component needs a module object, which Dagger can create through
 * the no-argument constructor or take from the component builder. No provider has a scope
 * annotation, so Dagger runs the method again for every request. That includes providesRoomDB, and
 * whether those getInstance calls share one database is decided inside getInstance. Dagger keys
 * each binding by the function's return type, which for the DAO providers is inferred from the
 * RoomDB accessor. If an accessor's return type changes, consumers asking for the old type fail
 * with a missing binding.
 */
@Module
open class DatabaseModule {

    /*
     * Database
     */
    @Provides
    fun providesRoomDB(context: Context) = RoomDB.getInstance(
        context = context
    )

    /*
     * DAO classes
     */
    @Provides
    fun providesUserDao(roomDB: RoomDB) = roomDB.userDao()

    /**
     * EventDao is consumed by EventsStorage, TicketStorage and BusinessMatchingStorage, so a
     * change to its accessor or type reaches all three constructors.
     */
    @Provides
    fun providesEventDao(roomDB: RoomDB) = roomDB.eventDao()

    /**
     * EventDayDao is the most widely shared DAO in this module. EventsStorage,
     * GeneralScheduleStorage, both SessionsStorage bindings, BusinessMatchingStorage and
     * UnavailabilityStorage each request it.
     */
    @Provides
    fun providesEventDayDao(roomDB: RoomDB) = roomDB.eventDayDao()

    /**
     * Among the providers here, only TicketStorage's asks for this DAO.
     */
    @Provides
    fun providesEventTicketReservationDao(roomDB: RoomDB) = roomDB.eventTicketReservationDao()

    /**
     * Requested only by the UnavailabilityStorage provider in this module.
     */
    @Provides
    fun providesUnavailabilityDao(roomDB: RoomDB) = roomDB.unavailabilityDao()

    /**
     * ComponentDao feeds EventsStorage, GeneralScheduleStorage, both SessionsStorage bindings and
     * BannerStorage.
     */
    @Provides
    fun providesComponentDao(roomDB: RoomDB) = roomDB.componentDao()

    /**
     * SpeakerDao goes to SpeakersStorage, GeneralScheduleStorage and both SessionsStorage
     * bindings.
     */
    @Provides
    fun providesSpeakerDao(roomDB: RoomDB) = roomDB.speakerDao()

    @Provides
    fun providesSessionDao(roomDB: RoomDB) = roomDB.sessionDao()

    /**
     * Dagger matches by return type, not function name. This provider satisfies the
     * AgendaSessionRatingDao parameter of providesAgendaSessionRatingRepository as long as
     * agendaSessionRatingDao() returns that type.
     */
    @Provides
    fun providesSessionRatingDao(roomDB: RoomDB) = roomDB.agendaSessionRatingDao()

    /**
     * The consumer asks for SessionDiscussionDao, which in this file is the import alias of
     * AbstractEntityDao. The binding resolves only if sessionDiscussionDao() returns exactly that
     * type.
     */
    @Provides
    fun providesSessionDiscussionDao(roomDB: RoomDB) = roomDB.sessionDiscussionDao()

    /**
     * MySessionDao reaches only the two SessionsStorage bindings.
     */
    @Provides
    fun providesMySessionDao(roomDB: RoomDB) = roomDB.mySessionDao()

    @Provides
    fun providesAgendaSessionRatingResponseDao(roomDB: RoomDB) = roomDB.agendaSessionRatingResponseDao()

    /**
     * Given to GeneralScheduleStorage and to both SessionsStorage bindings.
     */
    @Provides
    fun providesSessionAttachmentDao(roomDB: RoomDB) = roomDB.sessionAttachmentDao()

    /**
     * Like the attachment DAO, this one goes to GeneralScheduleStorage and both SessionsStorage
     * bindings.
     */
    @Provides
    fun providesSessionTicketDao(roomDB: RoomDB) = roomDB.sessionTicketDao()

    /**
     * Shared by TicketStorage and both SessionsStorage bindings.
     */
    @Provides
    fun providesAgendaSessionTicketReservationDao(roomDB: RoomDB) = roomDB.agendaSessionTicketReservationDao()

    /**
     * SessionSpeakerJoinDao is the import alias of AbstractSpeakerJoinDao. GeneralScheduleStorage
     * and SessionsStorage request it under that alias.
     */
    @Provides
    fun providesSessionSpeakerJoinDao(roomDB: RoomDB) = roomDB.sessionSpeakerJoinDao()

    /**
     * Only AttendeeStorage receives this DAO here.
     */
    @Provides
    fun providesAttendeeDao(roomDB: RoomDB) = roomDB.attendeeDao()

    /**
     * Both FeedWallStorage bindings take this DAO.
     */
    @Provides
    fun providesFeedWallDao(roomDB: RoomDB) = roomDB.feedWallDao()

    /**
     * NotificationDao is the import alias of KeyDaoTwo. notificationDao() must return that type
     * for either NotificationsStorage provider to resolve.
     */
    @Provides
    fun providesNotificationDao(roomDB: RoomDB) = roomDB.notificationDao()

    /**
     * Used only by the two SessionsStorage bindings.
     */
    @Provides
    fun providesSessionAttendanceDao(roomDB: RoomDB) = roomDB.sessionAttendanceDao()

    /**
     * FriendDao goes to UserStorage as well as to FriendsStorage, so both storages depend on this
     * one binding.
     */
    @Provides
    fun providesFriendDao(roomDB: RoomDB) = roomDB.friendDao()

    /**
     * Only FriendsStorage takes the invitation DAO.
     */
    @Provides
    fun providesFriendInvitationDao(roomDB: RoomDB) = roomDB.friendInvitationDao()

    /**
     * InboxThreadDao is the import alias of BaseEntityDao, requested by both InboxStorage
     * providers.
     */
    @Provides
    fun providesInboxThreadDao(roomDB: RoomDB) = roomDB.inboxThreadDao()

    @Provides
    fun providesInboxMessageDao(roomDB: RoomDB) = roomDB.inboxMessageDao()

    @Provides
    fun providesInboxThreadUserJoinDao(roomDB: RoomDB) = roomDB.inboxThreadUserJoinDao()

    /**
     * PartnerCategoryDao is the import alias of LocationDaoTwo. The partners provider resolves
     * only if partnerCategoryDao() returns that type.
     */
    @Provides
    fun providesPartnerCategoryDao(roomDB: RoomDB) = roomDB.partnerCategoryDao()

    @Provides
    fun providesPartnerDao(roomDB: RoomDB) = roomDB.partnerDao()

    /**
     * PartnerContactPersonDao is the import alias of EntityWriter, used only by PartnersStorage.
     */
    @Provides
    fun providesPartnerContactPersonDao(roomDB: RoomDB) = roomDB.partnerContactPersonDao()

    /**
     * QuizDao, QuizAnswerDao and QuizResponseDao are import aliases of BaseQuizDao, BaseAnswerDao
     * and BaseResponseDao. The matching accessors here must return those types for QuizStorage's
     * provider to resolve.
     */
    @Provides
    fun providesQuizDao(roomDB: RoomDB) = roomDB.quizDao()

    @Provides
    fun providesQuizQuestionDao(roomDB: RoomDB) = roomDB.quizQuestionDao()

    @Provides
    fun providesQuizAnswerDao(roomDB: RoomDB) = roomDB.quizAnswerDao()

    @Provides
    fun providesQuizResponseDao(roomDB: RoomDB) = roomDB.quizResponseDao()

    @Provides
    fun providesQuizResultDao(roomDB: RoomDB) = roomDB.quizResultDao()

    @Provides
    fun providesResourceDao(roomDB: RoomDB) = roomDB.resourceDao()

    @Provides
    fun providesResourceCategoryDao(roomDB: RoomDB) = roomDB.resourceCategoryDao()

    /**
     * ExhibitorDao goes to both ExhibitorsStorage and InteractiveMapStorage.
     */
    @Provides
    fun providesExhibitorDao(roomDB: RoomDB) = roomDB.exhibitorDao()

    @Provides
    fun provideExhibitorContactPersonDao(roomDB: RoomDB) = roomDB.exhibitorContactPersonDao()

    @Provides
    fun provideVenuesCategoryDao(roomDB: RoomDB) = roomDB.venuesCategoryDao()

    @Provides
    fun provideVenueDao(roomDB: RoomDB) = roomDB.venueDao()

    @Provides
    fun providePhotoBoothPhotoDao(roomDB: RoomDB) = roomDB.photoBoothPhotoDao()

    /**
     * AudioVisualsCategoryDao is the import alias of AudioVisualCategoryBaseDao, requested by
     * AudioVisualsStorage's provider.
     */
    @Provides
    fun provideAudioVisualsCategoryDao(roomDB: RoomDB) = roomDB.audioVisualsCategoryDao()

    @Provides
    fun provideAudioVisualDao(roomDB: RoomDB) = roomDB.audioVisualDao()

    @Provides
    fun provideSocialMediaNewsDao(roomDB: RoomDB) = roomDB.socialMediaNewsDao()

    @Provides
    fun provideSocialMediaChannelDao(roomDB: RoomDB) = roomDB.socialMediaChannelDao()

    /**
     * The business-matching provider requests this under the parameter name meetingSessionDao.
     * Dagger ignores parameter names, so only the type has to match.
     */
    @Provides
    fun provideBusinessMatchingMeetingSessionDao(roomDB: RoomDB) = roomDB.businessMatchingMeetingSessionDao()

    @Provides
    fun provideBusinessMatchingMeetingDao(roomDB: RoomDB) = roomDB.businessMatchingMeetingDao()

    @Provides
    fun provideInteractiveMapDao(roomDB: RoomDB) = roomDB.interactiveMapDao()

    @Provides
    fun provideInteractiveMapLocationDao(roomDB: RoomDB) = roomDB.interactiveMapLocationDao()

    @Provides
    fun provideInteractiveMapShapeDao(roomDB: RoomDB) = roomDB.interactiveMapShapeDao()

    /**
     * InteractiveMapLocationExhibitorJoinDao is the import alias of BaseJoinDao. The map provider
     * requests it as locationExhibitorJoinDao.
     */
    @Provides
    fun provideInteractiveMapLocationExhibitorJoinDao(roomDB: RoomDB) = roomDB.interactiveMapLocationExhibitorJoinDao()

    @Provides
    fun provideCheckInDao(roomDB: RoomDB) = roomDB.checkInDao()

    @Provides
    fun provideBannerDao(roomDB: RoomDB) = roomDB.bannerDao()

    /**
     * UserTagDao is consumed only by EventsStorage in this module.
     */
    @Provides
    fun provideUserTagDao(roomDB: RoomDB) = roomDB.userTagDao()

    /**
     * ExhibitorContactUserDao is the third DAO handed to ExhibitorsStorage, after the exhibitor
     * and contact-person DAOs.
     */
    @Provides
    fun provideExhibitorContactUserDao(roomDB: RoomDB) = roomDB.exhibitorContactUserDao()

    /*
     * Storage repositories
     */
    @Provides
    fun providesUserRepository(
        userDao: UserDao,
        friendDao: FriendDao,
        restDataRepository: RestDataRepository,
        storageRepository: StorageRepository
    ): UserRepository =
        UserStorage(
            userDao,
            friendDao,
            restDataRepository,
            storageRepository
        )

    /**
     * Dagger fills these parameters by type, so their order here is free, but the constructor call
     * is positional. componentDao is passed before userTagDao even though the parameters list them
     * the other way round. When EventsStorage's constructor changes, the call must follow it. Both
     * FeedWallStorage providers depend on this binding through EventsRepository, so each of them
     * triggers a fresh EventsStorage.
     */
    @Provides
    fun providesEventsRepository(
        roomDB: RoomDB,
        eventDao: EventDao,
        userTagDao: UserTagDao,
        componentDao: ComponentDao,
        eventDayDao: EventDayDao,
        restDataRepository: RestDataRepository,
    ): EventsRepository =
        EventsStorage(
            roomDB,
            eventDao,
            componentDao,
            userTagDao,
            eventDayDao,
            restDataRepository,
        )

    /**
     * Arguments reach TicketStorage in the same order as the parameters: roomDB,
     * storageRepository, eventDao, the event and agenda-session reservation DAOs, then
     * restDataRepository.
     */
    @Provides
    fun providesTicketRepository(
        roomDB: RoomDB,
        storageRepository: StorageRepository,
        eventDao: EventDao,
        eventTicketReservationDao: EventTicketReservationDao,
        agendaSessionTicketReservationDao: AgendaSessionTicketReservationDao,
        restDataRepository: RestDataRepository
    ): TicketRepository =
        TicketStorage(
            roomDB,
            storageRepository,
            eventDao,
            eventTicketReservationDao,
            agendaSessionTicketReservationDao,
            restDataRepository
        )

    /**
     * RoomDB is the last parameter but the first constructor argument.
     */
    @Provides
    fun providesSpeakersRepository(
        speakerDao: SpeakerDao,
        restDataRepository: RestDataRepository,
        roomDB: RoomDB
    ): SpeakersRepository =
        SpeakersStorage(
            roomDB,
            speakerDao,
            restDataRepository,
        )

    /**
     * Passes eleven dependencies in parameter order. Seven of them are DAOs also given to
     * SessionsStorage, so a change to one of those DAO types affects both constructors.
     */
    @Provides
    fun providesGeneralScheduleRepository(
        context: Context,
        roomDB: RoomDB,
        storageRepository: StorageRepository,
        restDataRepository: RestDataRepository,
        componentDao: ComponentDao,
        sessionDao: SessionDao,
        eventDayDao: EventDayDao,
        sessionTicketDao: SessionTicketDao,
        sessionSpeakerJoinDao: SessionSpeakerJoinDao,
        speakerDao: SpeakerDao,
        sessionAttachmentDao: SessionAttachmentDao
    ): GeneralScheduleRepository =
        GeneralScheduleStorage(
            context,
            roomDB,
            storageRepository,
            restDataRepository,
            componentDao,
            sessionDao,
            eventDayDao,
            sessionTicketDao,
            sessionSpeakerJoinDao,
            speakerDao,
            sessionAttachmentDao
        )

    /**
     * Builds SessionsStorage from sixteen dependencies. The constructor order differs from the
     * parameter order. sessionDao comes before eventDayDao, sessionAttachmentDao follows
     * eventDayDao, and agendaSessionTicketReservationDao follows sessionTicketDao. A misplaced
     * argument fails to compile as long as the two types involved are unrelated.
     */
    @Provides
    fun providesSessionsRepository(
        context: Context,
        componentDao: ComponentDao,
        sessionAttachmentDao: SessionAttachmentDao,
        storageRepository: StorageRepository,
        eventDayDao: EventDayDao,
        sessionDao: SessionDao,
        agendaSessionTicketReservationDao: AgendaSessionTicketReservationDao,
        sessionAttendanceDao: SessionAttendanceDao,
        sessionTicketDao: SessionTicketDao,
        sessionSpeakerJoinDao: SessionSpeakerJoinDao,
        sessionDiscussionDao: SessionDiscussionDao,
        mySessionDao: MySessionDao,
        speakerDao: SpeakerDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository,
        roomDB: RoomDB
    ): SessionsRepository =
        SessionsStorage(
            context,
            componentDao,
            storageRepository,
            sessionDao,
            eventDayDao,
            sessionAttachmentDao,
            sessionAttendanceDao,
            sessionTicketDao,
            agendaSessionTicketReservationDao,
            sessionSpeakerJoinDao,
            sessionDiscussionDao,
            mySessionDao,
            speakerDao,
            userDao,
            restDataRepository,
            roomDB
        )

    /**
     * Receives the rating DAO bound by providesSessionRatingDao and the response DAO. They are
     * passed in parameter order after roomDB and restDataRepository.
     */
    @Provides
    fun providesAgendaSessionRatingRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        agendaSessionRatingDao: AgendaSessionRatingDao,
        agendaSessionRatingResponseDao: AgendaSessionRatingResponseDao
    ): AgendaSessionRatingRepository =
        AgendaSessionRatingStorage(
            roomDB,
            restDataRepository,
            agendaSessionRatingDao,
            agendaSessionRatingResponseDao
        )

    /**
     * Repeats providesSessionsRepository's constructor call argument for argument and returns the
     * result as AgendaLiveDataProvider, so SessionsStorage must implement both interfaces. Because
     * the method is unscoped, a consumer of AgendaLiveDataProvider gets a different
     * SessionsStorage object from a consumer of SessionsRepository. Field state in one is not
     * visible through the other. Any change to the SessionsStorage constructor has to be made in
     * both providers.
     */
    @Provides
    fun providesAgendaLiveDataProvider(
        context: Context,
        componentDao: ComponentDao,
        sessionAttachmentDao: SessionAttachmentDao,
        storageRepository: StorageRepository,
        eventDayDao: EventDayDao,
        sessionDao: SessionDao,
        agendaSessionTicketReservationDao: AgendaSessionTicketReservationDao,
        sessionAttendanceDao: SessionAttendanceDao,
        sessionTicketDao: SessionTicketDao,
        sessionSpeakerJoinDao: SessionSpeakerJoinDao,
        sessionDiscussionDao: SessionDiscussionDao,
        mySessionDao: MySessionDao,
        speakerDao: SpeakerDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository,
        roomDB: RoomDB
    ): AgendaLiveDataProvider =
        SessionsStorage(
            context,
            componentDao,
            storageRepository,
            sessionDao,
            eventDayDao,
            sessionAttachmentDao,
            sessionAttendanceDao,
            sessionTicketDao,
            agendaSessionTicketReservationDao,
            sessionSpeakerJoinDao,
            sessionDiscussionDao,
            mySessionDao,
            speakerDao,
            userDao,
            restDataRepository,
            roomDB
        )

    /**
     * Constructor order matches the parameter order.
     */
    @Provides
    fun providesAttendeeRepository(
        roomDB: RoomDB,
        attendeeDao: AttendeeDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository,
        storageRepository: StorageRepository
    ): AttendeeRepository =
        AttendeeStorage(
            roomDB,
            attendeeDao,
            userDao,
            restDataRepository,
            storageRepository
        )

    /**
     * Needs UserRepository and EventsRepository, which this module builds itself. Dagger first
     * runs providesUserRepository and providesEventsRepository, creating a UserStorage and an
     * EventsStorage for this FeedWallStorage alone. The constructor takes restDataRepository
     * before those two repositories, unlike the parameter list.
     */
    @Provides
    fun providesFeedWallRepository(
        roomDB: RoomDB,
        feedWallDao: FeedWallDao,
        userDao: UserDao,
        userRepository: UserRepository,
        eventsRepository: EventsRepository,
        restDataRepository: RestDataRepository,
        feedWallSharedPreferencesRepository: FeedWallSharedPreferencesRepository
    ): FeedWallRepository =
        FeedWallStorage(
            roomDB,
            feedWallDao,
            userDao,
            restDataRepository,
            userRepository,
            eventsRepository,
            feedWallSharedPreferencesRepository
        )

    /**
     * Same call as providesFeedWallRepository, returned as FeedWallLiveDataProvider. This
     * FeedWallStorage also gets its own UserStorage and EventsStorage.
     */
    @Provides
    fun providesFeedWallLiveDataProvider(
        roomDB: RoomDB,
        feedWallDao: FeedWallDao,
        userDao: UserDao,
        userRepository: UserRepository,
        eventsRepository: EventsRepository,
        restDataRepository: RestDataRepository,
        feedWallSharedPreferencesRepository: FeedWallSharedPreferencesRepository
    ): FeedWallLiveDataProvider =
        FeedWallStorage(
            roomDB,
            feedWallDao,
            userDao,
            restDataRepository,
            userRepository,
            eventsRepository,
            feedWallSharedPreferencesRepository
        )

    /**
     * NotificationSharedPreferencesRepository is not provided here and must come from another
     * binding. Arguments go in parameter order.
     */
    @Provides
    fun providesNotificationsRepository(
        roomDB: RoomDB,
        notificationDao: NotificationDao,
        notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository,
        restDataRepository: RestDataRepository
    ): NotificationsRepository =
        NotificationsStorage(
            roomDB,
            notificationDao,
            notificationSharedPreferencesRepository,
            restDataRepository
        )

    /**
     * Twin of providesNotificationsRepository. Dagger builds a separate NotificationsStorage for
     * each request of this interface.
     */
    @Provides
    fun providesNotificationsLiveDataProvider(
        roomDB: RoomDB,
        notificationDao: NotificationDao,
        notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository,
        restDataRepository: RestDataRepository
    ): NotificationsLiveDataProvider =
        NotificationsStorage(
            roomDB,
            notificationDao,
            notificationSharedPreferencesRepository,
            restDataRepository
        )

    /**
     * Declared before the repository provider. Declaration order has no effect, since Dagger wires
     * by type.
     */
    @Provides
    fun providesFriendsLiveDataProvider(
        roomDB: RoomDB,
        friendDao: FriendDao,
        userDao: UserDao,
        friendInvitationDao: FriendInvitationDao,
        restDataRepository: RestDataRepository,
        storageRepository: StorageRepository
    ): FriendsLiveDataProvider =
        FriendsStorage(
            roomDB,
            friendDao,
            userDao,
            friendInvitationDao,
            restDataRepository,
            storageRepository
        )

    /**
     * Identical construction to providesFriendsLiveDataProvider, exposed under FriendsRepository.
     */
    @Provides
    fun providesFriendsRepository(
        roomDB: RoomDB,
        friendDao: FriendDao,
        userDao: UserDao,
        friendInvitationDao: FriendInvitationDao,
        restDataRepository: RestDataRepository,
        storageRepository: StorageRepository
    ): FriendsRepository =
        FriendsStorage(
            roomDB,
            friendDao,
            userDao,
            friendInvitationDao,
            restDataRepository,
            storageRepository
        )

    /**
     * Takes eight dependencies in parameter order. UserRepository comes from
     * providesUserRepository, so each InboxStorage built here carries a newly created UserStorage.
     */
    @Provides
    fun providesInboxRepository(
        roomDB: RoomDB,
        inboxThreadDao: InboxThreadDao,
        inboxMessageDao: InboxMessageDao,
        inboxThreadUserJoinDao: InboxThreadUserJoinDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository,
        userRepository: UserRepository,
        storageRepository: StorageRepository
    ): InboxRepository =
        InboxStorage(
            roomDB,
            inboxThreadDao,
            inboxMessageDao,
            inboxThreadUserJoinDao,
            userDao,
            restDataRepository,
            userRepository,
            storageRepository
        )

    /**
     * Twin of providesInboxRepository. Keep both constructor calls in step when InboxStorage
     * changes.
     */
    @Provides
    fun providesInboxLiveDataProvider(
        roomDB: RoomDB,
        inboxThreadDao: InboxThreadDao,
        inboxMessageDao: InboxMessageDao,
        inboxThreadUserJoinDao: InboxThreadUserJoinDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository,
        userRepository: UserRepository,
        storageRepository: StorageRepository
    ): InboxLiveDataProvider =
        InboxStorage(
            roomDB,
            inboxThreadDao,
            inboxMessageDao,
            inboxThreadUserJoinDao,
            userDao,
            restDataRepository,
            userRepository,
            storageRepository
        )

    /**
     * restDataRepository moves to the front, and partnerDao goes before partnerCategoryDao in the
     * constructor call.
     */
    @Provides
    fun providesPartnersRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        partnerCategoryDao: PartnerCategoryDao,
        partnerDao: PartnerDao,
        partnerContactPersonDao: PartnerContactPersonDao
    ): PartnersRepository =
        PartnersStorage(
            restDataRepository,
            roomDB,
            partnerDao,
            partnerCategoryDao,
            partnerContactPersonDao
        )

    /**
     * restDataRepository is the second constructor argument, followed by the five quiz DAOs in
     * parameter order.
     */
    @Provides
    fun providesQuizRepository(
        roomDB: RoomDB,
        quizDao: QuizDao,
        quizQuestionDao: QuizQuestionDao,
        quizAnswerDao: QuizAnswerDao,
        quizResponseDao: QuizResponseDao,
        quizResultDao: QuizResultDao,
        restDataRepository: RestDataRepository
    ): QuizRepository =
        QuizStorage(
            roomDB,
            restDataRepository,
            quizDao,
            quizQuestionDao,
            quizAnswerDao,
            quizResponseDao,
            quizResultDao
        )

    /**
     * The constructor takes restDataRepository first, then roomDB, the photo DAO and UserDao.
     */
    @Provides
    fun providesPhotoBoothRepository(
        roomDB: RoomDB,
        photoBoothPhotoDao: PhotoBoothPhotoDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository
    ): PhotoBoothRepository =
        PhotoBoothStorage(
            restDataRepository,
            roomDB,
            photoBoothPhotoDao,
            userDao
        )

    /**
     * Same arguments as providesPhotoBoothRepository, exposed under PhotoBoothLiveDataProvider.
     */
    @Provides
    fun providesPhotoBoothLiveDataProvider(
        roomDB: RoomDB,
        photoBoothPhotoDao: PhotoBoothPhotoDao,
        userDao: UserDao,
        restDataRepository: RestDataRepository
    ): PhotoBoothLiveDataProvider =
        PhotoBoothStorage(
            restDataRepository,
            roomDB,
            photoBoothPhotoDao,
            userDao
        )

    /**
     * restDataRepository goes second, ahead of the news and channel DAOs.
     */
    @Provides
    fun providesSocialMediaRepository(
        roomDB: RoomDB,
        socialMediaNewsDao: SocialMediaNewsDao,
        socialMediaChannelDao: SocialMediaChannelDao,
        restDataRepository: RestDataRepository
    ): SocialMediaRepository =
        SocialMediaStorage(
            roomDB,
            restDataRepository,
            socialMediaNewsDao,
            socialMediaChannelDao
        )

    /**
     * Twin of providesSocialMediaRepository, returned as SocialMediaLiveDataProvider.
     */
    @Provides
    fun providesSocialMediaLiveDataProvider(
        roomDB: RoomDB,
        socialMediaNewsDao: SocialMediaNewsDao,
        socialMediaChannelDao: SocialMediaChannelDao,
        restDataRepository: RestDataRepository
    ): SocialMediaLiveDataProvider =
        SocialMediaStorage(
            roomDB,
            restDataRepository,
            socialMediaNewsDao,
            socialMediaChannelDao
        )

    /**
     * Follows the same pattern as the exhibitors, venues and audio-visuals providers below:
     * restDataRepository, then roomDB, then the feature DAOs.
     */
    @Provides
    fun provideResourcesRepository(
        restDataRepository: RestDataRepository,
        roomDB: RoomDB,
        resourceDao: ResourceDao,
        resourceCategoryDao: ResourceCategoryDao
    ): ResourcesRepository =
        ResourcesStorage(
            restDataRepository,
            roomDB,
            resourceDao,
            resourceCategoryDao
        )

    @Provides
    fun provideExhibitorsRepository(
        restDataRepository: RestDataRepository,
        roomDB: RoomDB,
        exhibitorDao: ExhibitorDao,
        exhibitorContactPersonDao: ExhibitorContactPersonDao,
        exhibitorContactUserDao: ExhibitorContactUserDao
    ): ExhibitorsRepository =
        ExhibitorsStorage(
            restDataRepository,
            roomDB,
            exhibitorDao,
            exhibitorContactPersonDao,
            exhibitorContactUserDao
        )

    /**
     * VenuesCategoryDao comes before VenueDao in both the parameters and the constructor call.
     */
    @Provides
    fun provideVenuesRepository(
        restDataRepository: RestDataRepository,
        roomDB: RoomDB,
        venuesCategoryDao: VenuesCategoryDao,
        venueDao: VenueDao
    ): VenuesRepository =
        VenuesStorage(
            restDataRepository,
            roomDB,
            venuesCategoryDao,
            venueDao
        )

    /**
     * Passes arguments in parameter order. AudioVisualsCategoryDao resolves through its import
     * alias.
     */
    @Provides
    fun provideAudioVisualsRepository(
        restDataRepository: RestDataRepository,
        roomDB: RoomDB,
        audioVisualsCategoryDao: AudioVisualsCategoryDao,
        audioVisualDao: AudioVisualDao
    ): AudioVisualsRepository =
        AudioVisualsStorage(
            restDataRepository,
            roomDB,
            audioVisualsCategoryDao,
            audioVisualDao
        )

    /**
     * The constructor order is roomDB, userDao, meetingSessionDao, businessMatchingMeetingDao,
     * eventDao, eventDayDao, restDataRepository, storageRepository. This differs from the
     * parameter list, so edits must follow BusinessMatchingStorage's constructor.
     */
    @Provides
    fun provideBusinessMatchingRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        userDao: UserDao,
        businessMatchingMeetingDao: BusinessMatchingMeetingDao,
        meetingSessionDao: BusinessMatchingMeetingSessionDao,
        eventDayDao: EventDayDao,
        eventDao: EventDao,
        storageRepository: StorageRepository
    ): BusinessMatchingRepository =
        BusinessMatchingStorage(
            roomDB,
            userDao,
            meetingSessionDao,
            businessMatchingMeetingDao,
            eventDao,
            eventDayDao,
            restDataRepository,
            storageRepository
        )

    /**
     * Arguments pass through in parameter order.
     */
    @Provides
    fun provideUnavailabilityRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        eventDayDao: EventDayDao,
        unavailabilityDao: UnavailabilityDao,
        storageRepository: StorageRepository,
    ): UnavailabilityRepository =
        UnavailabilityStorage(
            roomDB,
            restDataRepository,
            eventDayDao,
            unavailabilityDao,
            storageRepository,
        )

    /**
     * ExhibitorDao here is the same binding ExhibitorsStorage uses. The location-to-exhibitor join
     * DAO arrives through its import alias.
     */
    @Provides
    fun provideInteractiveMapRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        mapDao: InteractiveMapDao,
        locationDao: InteractiveMapLocationDao,
        shapeDao: InteractiveMapShapeDao,
        exhibitorDao: ExhibitorDao,
        locationExhibitorJoinDao: InteractiveMapLocationExhibitorJoinDao,
    ): InteractiveMapRepository =
        InteractiveMapStorage(
            roomDB,
            restDataRepository,
            mapDao,
            locationDao,
            shapeDao,
            exhibitorDao,
            locationExhibitorJoinDao,
        )

    /**
     * BannerStorage also takes ComponentDao, shared with the events, schedule and sessions
     * storages.
     */
    @Provides
    fun provideBannerRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        bannerDao: BannerDao,
        componentDao: ComponentDao
    ): BannerRepository =
        BannerStorage(
            roomDB,
            restDataRepository,
            bannerDao,
            componentDao
        )

    /**
     * The smallest storage wiring: roomDB, restDataRepository and the check-in DAO, in parameter
     * order.
     */
    @Provides
    fun provideCheckInRepository(
        roomDB: RoomDB,
        restDataRepository: RestDataRepository,
        checkInDao: CheckInDao,
    ): CheckInRepository =
        CheckInStorage(
            roomDB,
            restDataRepository,
            checkInDao,
        )
}
