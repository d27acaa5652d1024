/*
 * Declares the app's Room database: one abstract getter per DAO, and a process-wide singleton
 * built lazily by getInstance. Callers get the database from getInstance, then call a getter to
 * reach a DAO. Repeated getInstance calls return the same RoomDB, so all DAOs work on one database
 * file.
 */
package com.quaderel.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao
import com.quaderel.data.database.audiovisualcategories.AudioVisualDao
import com.quaderel.data.database.banners.BannerDao
import com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao
import com.quaderel.data.database.checkin.CheckInDao
import com.quaderel.data.database.component.ComponentDao
import com.quaderel.data.database.component.EventDao
import com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao.event.UnavailabilityDao
import com.quaderel.data.database.dao.feedwall.FeedWallDao
import com.quaderel.data.database.dao.inbox.InboxMessageDao
import com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao
import com.quaderel.data.database.dao.quiz.QuizQuestionDao
import com.quaderel.data.database.dao.quiz.QuizResultDao
import com.quaderel.data.database.dao.session.SessionAttachmentDao
import com.quaderel.data.database.dao.session.SessionAttendanceDao
import com.quaderel.data.database.dao.session.SessionDao
import com.quaderel.data.database.dao.session.SessionTicketDao
import com.quaderel.data.database.dao.speaker.SpeakerDao
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao
import com.quaderel.data.database.dao.ticket.EventTicketReservationDao
import com.quaderel.data.database.dao.user.UserTagDao
import com.quaderel.data.database.dao.venues.VenueDao
import com.quaderel.data.database.dao.venues.VenuesCategoryDao
import com.quaderel.data.database.dao2.AttendeeDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao
import com.quaderel.data.database.friends.FriendDao
import com.quaderel.data.database.friends.FriendInvitationDao
import com.quaderel.data.database.inbox.BaseEntityDao
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao
import com.quaderel.data.database.interactivemap.BaseJoinDao
import com.quaderel.data.database.interactivemap.InteractiveMapDao
import com.quaderel.data.database.interactivemap.InteractiveMapShapeDao
import com.quaderel.data.database.notification.KeyDaoTwo
import com.quaderel.data.database.partners.EntityWriter
import com.quaderel.data.database.partners.LocationDaoTwo
import com.quaderel.data.database.partners.PartnerDao
import com.quaderel.data.database.photobooth.PhotoBoothPhotoDao
import com.quaderel.data.database.quiz.BaseAnswerDao
import com.quaderel.data.database.quiz.BaseQuizDao
import com.quaderel.data.database.quiz.BaseResponseDao
import com.quaderel.data.database.resource.ResourceCategoryDao
import com.quaderel.data.database.resource.ResourceDao
import com.quaderel.data.database.session.AbstractEntityDao
import com.quaderel.data.database.session.AbstractSpeakerJoinDao
import com.quaderel.data.database.session.AgendaSessionRatingDao
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao
import com.quaderel.data.database.session.MySessionDao
import com.quaderel.data.database.socialmedia.SocialMediaChannelDao
import com.quaderel.data.database.socialmedia.SocialMediaNewsDao

/**
 * The app's local database. Room's implementation is RoomDB_Impl, which holds the schema and
 * creates each DAO once, on first use.
 */
abstract class RoomDB : RoomDatabase() {

    /**
     * Room supplies the body of each abstract getter below; each DAO it returns works on this
     * database.
     */
    abstract fun userDao(): UserDao
    abstract fun eventDao(): EventDao
    abstract fun eventDayDao(): EventDayDao
    abstract fun eventTicketReservationDao(): EventTicketReservationDao
    abstract fun unavailabilityDao(): UnavailabilityDao
    abstract fun componentDao(): ComponentDao
    abstract fun speakerDao(): SpeakerDao
    abstract fun sessionDao(): SessionDao
    abstract fun agendaSessionRatingDao(): AgendaSessionRatingDao
    /**
     * The getter name and the returned type differ here, as they do for several getters below.
     * Code reaches AbstractEntityDao only through sessionDiscussionDao().
     */
    abstract fun sessionDiscussionDao(): AbstractEntityDao
    abstract fun mySessionDao(): MySessionDao
    abstract fun agendaSessionRatingResponseDao(): AgendaSessionRatingResponseDao
    abstract fun sessionAttachmentDao(): SessionAttachmentDao
    abstract fun sessionTicketDao(): SessionTicketDao
    abstract fun agendaSessionTicketReservationDao(): AgendaSessionTicketReservationDao
    abstract fun sessionSpeakerJoinDao(): AbstractSpeakerJoinDao
    abstract fun attendeeDao(): AttendeeDao
    abstract fun feedWallDao(): FeedWallDao
    /**
     * KeyDaoTwo is reached through notificationDao(); the names do not match.
     */
    abstract fun notificationDao(): KeyDaoTwo
    abstract fun sessionAttendanceDao(): SessionAttendanceDao
    abstract fun friendDao(): FriendDao
    abstract fun friendInvitationDao(): FriendInvitationDao
    /**
     * BaseEntityDao is reached through inboxThreadDao().
     */
    abstract fun inboxThreadDao(): BaseEntityDao
    abstract fun inboxMessageDao(): InboxMessageDao
    abstract fun inboxThreadUserJoinDao(): InboxThreadUserJoinDao
    /**
     * LocationDaoTwo is reached through partnerCategoryDao(), and EntityWriter through
     * partnerContactPersonDao() two lines down.
     */
    abstract fun partnerCategoryDao(): LocationDaoTwo
    abstract fun partnerDao(): PartnerDao
    abstract fun partnerContactPersonDao(): EntityWriter
    /**
     * Five quiz getters follow; three of them return types whose names differ from the getter
     * name.
     */
    abstract fun quizDao(): BaseQuizDao
    abstract fun quizQuestionDao(): QuizQuestionDao
    abstract fun quizAnswerDao(): BaseAnswerDao
    abstract fun quizResponseDao(): BaseResponseDao
    abstract fun quizResultDao(): QuizResultDao
    abstract fun resourceDao(): ResourceDao
    abstract fun resourceCategoryDao(): ResourceCategoryDao
    abstract fun exhibitorDao(): ExhibitorDao
    abstract fun exhibitorContactPersonDao(): ExhibitorContactPersonDao
    abstract fun venuesCategoryDao(): VenuesCategoryDao
    abstract fun venueDao(): VenueDao
    abstract fun photoBoothPhotoDao(): PhotoBoothPhotoDao
    /**
     * AudioVisualCategoryBaseDao's public insert methods insert first and then update the rows
     * whose insert stored nothing.
     */
    abstract fun audioVisualsCategoryDao(): AudioVisualCategoryBaseDao
    /**
     * AudioVisualDao uses the same insert-then-update order as the category DAO above.
     */
    abstract fun audioVisualDao(): AudioVisualDao
    abstract fun socialMediaNewsDao(): SocialMediaNewsDao
    abstract fun socialMediaChannelDao(): SocialMediaChannelDao
    abstract fun businessMatchingMeetingSessionDao(): BusinessMatchingMeetingSessionDao
    abstract fun businessMatchingMeetingDao(): BusinessMatchingMeetingDao
    abstract fun interactiveMapDao(): InteractiveMapDao
    abstract fun interactiveMapLocationDao(): InteractiveMapLocationDao
    abstract fun interactiveMapShapeDao(): InteractiveMapShapeDao
    /**
     * BaseJoinDao is reached through interactiveMapLocationExhibitorJoinDao().
     */
    abstract fun interactiveMapLocationExhibitorJoinDao(): BaseJoinDao
    abstract fun checkInDao(): CheckInDao
    abstract fun bannerDao(): BannerDao
    abstract fun userTagDao(): UserTagDao
    abstract fun exhibitorContactUserDao(): ExhibitorContactUserDao

    companion object {
        const val VERSION = 1
        /**
         * Name of the SQLite file. Changing it makes the app open a new, empty database and leaves
         * the old file in place.
         */
        private const val DATABASE_NAME = "app_database"

        /**
         * Volatile makes a database written by one thread visible to the others, so the unlocked
         * read in getInstance sees it.
         */
        @Volatile
        private var instance: RoomDB? = null

        /** The one database of the process, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): RoomDB =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases. The application context is used so the database does not
                // hold an Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, RoomDB::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
