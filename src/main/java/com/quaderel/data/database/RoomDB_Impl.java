/*
 * Sets up the SQLite storage behind Room and hands out the data-access objects that read and write
 * it. Room calls createOpenHelper for a helper whose callback creates every table, the exhibitor
 * full-text index and its sync triggers, drops them for a rebuild, and on each open stores the
 * connection and starts change tracking. createInvalidationTracker names the watched tables, and
 * clearAllTables deletes every row in one transaction. Each DAO getter builds its object on first
 * call under this instance's lock and keeps it in a volatile field. The table set appears in four
 * places, which must stay in step.
 */
package com.quaderel.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.os.Build;
import com.quaderel.data.database.agendaticketreservation.AgendaSessionTicketReservationDao2;
import com.quaderel.data.database.agendaticketreservation.EventTicketReservationDaoImpl;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.component.ComponentDaoImpl;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.component.EventDayDao;
import com.quaderel.data.database.component.EventRoomDao;
import com.quaderel.data.database.component.UnavailabilityDao;
import com.quaderel.data.database.dao.feedwall.FeedWallDao;
import com.quaderel.data.database.dao.feedwall.FeedwallDaoImpl;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao.ticket.EventTicketReservationDao;
import com.quaderel.data.database.dao2.AttendeeDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.database.dao2.UserDaoImpl;
import com.quaderel.data.database.dao2.UserJoinDao;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.quiz.BaseResponseDao;
import com.quaderel.data.database.session.AbstractEntityDao;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;
import com.quaderel.data.database.session.AgendaSessionRatingDao;
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao;
import com.quaderel.data.database.session.MySessionDao2;
import com.quaderel.data.database.session.MySessionDao;
import com.quaderel.data.database.session.SessionAttachmentDao;
import com.quaderel.data.database.session.SessionAttendanceDao;
import com.quaderel.data.database.session.SessionDao;
import com.quaderel.data.database.session.SessionDiscussionPostDao;
import com.quaderel.data.database.session.SessionRatingDao;
import com.quaderel.data.database.session.SessionSpeakerJoinDao;
import com.quaderel.data.database.session.SessionTicketDao;
import com.quaderel.data.database.speaker.SpeakerDao;
import java.util.HashMap;
import java.util.Set;

/**
 * Room's builder finds this class by the RoomDB class name plus the _Impl suffix and creates it
 * reflectively, so the name and its no-argument constructor must stay as they are. Every public
 * DAO getter overrides a declaration on RoomDB or its parents, and the open-helper callback below
 * uses the inherited mCallbacks and mDatabase fields.
 */
public final class RoomDB_Impl extends RoomDB {
  /**
   * Every DAO field starts null and is written at most once, inside synchronized(this), by its
   * getter. volatile lets the getter's unlocked first read see a fully built object that another
   * thread published, instead of a half-constructed one.
   */
  private volatile UserDao userDao;

  private volatile EventDao eventDao;

  /**
   * Declared with the dao.component EventDayDao type, while eventDayDao() stores an instance of
   * the imported component.EventDayDao class; the two share a simple name, so the qualified name
   * here decides which type is meant.
   */
  private volatile com.quaderel.data.database.dao.component.EventDayDao abstractEventDayDao;

  private volatile EventTicketReservationDao eventTicketReservationDao;

  private volatile AgendaSessionTicketReservationDao agendaSessionTicketReservationDao;

  /**
   * Typed as dao.event.UnavailabilityDao; the value stored by unavailabilityDao() is the imported
   * component.UnavailabilityDao, a different class with the same simple name.
   */
  private volatile com.quaderel.data.database.dao.event.UnavailabilityDao abstractUnavailabilityDao;

  private volatile ComponentDao componentDao;

  /**
   * Same-name split: the field type comes from dao.speaker, the stored object from the imported
   * speaker package.
   */
  private volatile com.quaderel.data.database.dao.speaker.SpeakerDao abstractSpeakerDao;

  /**
   * The field type is dao.session.SessionDao, and the stored object is the imported
   * session.SessionDao.
   */
  private volatile com.quaderel.data.database.dao.session.SessionDao abstractSessionDao;

  private volatile AgendaSessionRatingResponseDao agendaSessionRatingResponseDao;

  private volatile com.quaderel.data.database.dao.session.SessionAttachmentDao abstractSessionAttachmentDao;

  private volatile com.quaderel.data.database.dao.session.SessionTicketDao abstractSessionTicketDao;

  /**
   * Filled by sessionSpeakerJoinDao(), not by a getter named after this field.
   */
  private volatile AbstractSpeakerJoinDao abstractSpeakerJoinDao;

  private volatile AgendaSessionRatingDao agendaSessionRatingDao;

  /**
   * Filled by sessionDiscussionDao() with a SessionDiscussionPostDao; the field name follows its
   * type, not the getter.
   */
  private volatile AbstractEntityDao abstractEntityDao;

  private volatile MySessionDao mySessionDao;

  private volatile AttendeeDao attendeeDao;

  private volatile FeedWallDao feedWallDao;

  private volatile com.quaderel.data.database.notification.KeyDaoTwo notificationDao;

  /**
   * Typed dao.session.SessionAttendanceDao, but holds the imported session.SessionAttendanceDao
   * instance.
   */
  private volatile com.quaderel.data.database.dao.session.SessionAttendanceDao sessionAttendanceDao;

  private volatile com.quaderel.data.database.friends.FriendDao friendDao;

  private volatile com.quaderel.data.database.friends.FriendInvitationDao friendInvitationDao;

  private volatile com.quaderel.data.database.inbox.BaseEntityDao inboxThreadDao;

  /**
   * Typed with the dao.inbox InboxMessageDao; inboxMessageDao() stores the inbox-package class of
   * the same simple name.
   */
  private volatile com.quaderel.data.database.dao.inbox.InboxMessageDao inboxMessageDao;

  /**
   * Filled by inboxThreadUserJoinDao(); the field name drops the word Join.
   */
  private volatile InboxThreadUserJoinDao inboxThreadUserDao;

  /**
   * Filled by partnerCategoryDao(), singular, while this field name is plural.
   */
  private volatile com.quaderel.data.database.partners.LocationDaoTwo partnersCategoryDao;

  private volatile com.quaderel.data.database.partners.PartnerDao partnerDao;

  private volatile com.quaderel.data.database.partners.EntityWriter partnerContactPersonDao;

  private volatile com.quaderel.data.database.quiz.BaseQuizDao quizDao;

  /**
   * Typed dao.quiz.QuizQuestionDao; quizQuestionDao() stores the quiz-package class of the same
   * simple name.
   */
  private volatile com.quaderel.data.database.dao.quiz.QuizQuestionDao quizQuestionDao;

  private volatile com.quaderel.data.database.quiz.BaseAnswerDao quizAnswerDao;

  private volatile BaseResponseDao quizResponseDao;

  private volatile com.quaderel.data.database.dao.quiz.QuizResultDao quizResultDao;

  private volatile com.quaderel.data.database.resource.ResourceDao resourceDao;

  private volatile com.quaderel.data.database.resource.ResourceCategoryDao resourceCategoryDao;

  private volatile com.quaderel.data.database.exhibitorcontact.ExhibitorDao exhibitorDao;

  private volatile com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao exhibitorContactPersonDao;

  private volatile com.quaderel.data.database.dao.venues.VenuesCategoryDao venuesCategoryDao;

  private volatile com.quaderel.data.database.dao.venues.VenueDao venueDao;

  private volatile com.quaderel.data.database.photobooth.PhotoBoothPhotoDao photoBoothPhotoDao;

  /**
   * Filled by audioVisualsCategoryDao(), whose name is plural where this field's is singular.
   */
  private volatile com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao audioVisualCategoryDao;

  private volatile com.quaderel.data.database.audiovisualcategories.AudioVisualDao audioVisualDao;

  private volatile com.quaderel.data.database.socialmedia.SocialMediaNewsDao socialMediaNewsDao;

  private volatile com.quaderel.data.database.socialmedia.SocialMediaChannelDao socialMediaChannelDao;

  /**
   * Filled by businessMatchingMeetingSessionDao(); the shorter field name is the only link between
   * them.
   */
  private volatile com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao meetingSessionDao;

  private volatile com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao businessMatchingMeetingDao;

  private volatile com.quaderel.data.database.interactivemap.InteractiveMapDao interactiveMapDao;

  /**
   * The type is from dao.interactivemap, while the stored object is the interactivemap-package
   * class with the same simple name.
   */
  private volatile com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao interactiveMapLocationDao;

  private volatile com.quaderel.data.database.interactivemap.InteractiveMapShapeDao interactiveMapShapeDao;

  private volatile com.quaderel.data.database.interactivemap.BaseJoinDao interactiveMapLocationExhibitorDao;

  private volatile com.quaderel.data.database.banners.BannerDao bannerDao;

  private volatile com.quaderel.data.database.checkin.CheckInDao checkInDao;

  private volatile com.quaderel.data.database.dao.user.UserTagDao userTagDao;

  private volatile com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao exhibitorContactUserDao;

  /**
   * The schema: one table per entity, the full-text table over exhibitors with the triggers that
   * keep it in step, and Room's master table holding the schema's identity hash. There are no
   * migrations; the database starts at version 1.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps the delegate below and passes RoomDB.VERSION to SQLite as the schema
    // version. The two trailing strings are the identity hash and the legacy hash. On open, Room
    // compares them with the hash stored in room_master_table and refuses to open the file if
    // neither matches, so both must equal the value written at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(RoomDB.VERSION) {
      // Run by RoomOpenHelper when SQLite creates a new file, and again after dropAllTables during
      // a rebuild. Every statement uses IF NOT EXISTS, so running it over objects that already
      // exist changes nothing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NOT NULL columns reject SQL NULL, so an insert or update that binds null to them fails
        // with a constraint error. The nullable TEXT and INTEGER columns may stay empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agenda_session_rating_responses` (`id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `agendaSessionRatingId` INTEGER NOT NULL, `openQuestionResponse` TEXT, `agendaSessionAnswersIds` TEXT, PRIMARY KEY(`id`))");
        // The event_, event_logo_ and session_place_ groups flatten nested values into one row.
        // Every column in those groups is nullable, so a reservation can be stored with any of
        // them absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, `session_id` INTEGER, `session_agendaComponentId` INTEGER, `session_eventId` INTEGER, `session_name` TEXT, `session_startTimestamp` INTEGER, `session_endTimestamp` INTEGER, `session_place_id` INTEGER, `session_place_value` TEXT, `session_place_hex` TEXT, `session_place_eventId` INTEGER, `ticketName` TEXT, `reservationToken` TEXT, PRIMARY KEY(`agenda_session_ticket_reservation_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_visuals` (`audio_visual_id` INTEGER NOT NULL, `audioVisualsCategoryId` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `linkUrl` TEXT, `audio_visual_attachment_id` INTEGER, `audio_visual_attachment_fileUrl` TEXT, `audio_visual_attachment_thumbnail200Url` TEXT, `audio_visual_attachment_thumbnail750Url` TEXT, `audio_visual_attachment_contentType` TEXT, `audio_visual_attachment_height` INTEGER, `audio_visual_attachment_width` INTEGER, `audio_visual_attachment_size` REAL, PRIMARY KEY(`audio_visual_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_visuals_categories` (`audio_visuals_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`audio_visuals_category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`banner_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `targetComponentId` INTEGER, `order` INTEGER NOT NULL, `title` TEXT, `placement` TEXT, `redirectUrl` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`banner_id`))");
        // meetingSessionId is nullable, so a meeting row can exist without a meeting session;
        // fromUserId and toUserId are TEXT, matching the TEXT user ids in the users table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bm_meetings` (`meeting_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `meetingSessionId` INTEGER, `fromUserId` TEXT, `toUserId` TEXT, `status` TEXT, `startTimestamp` INTEGER, `endTimestamp` INTEGER, `message` TEXT, `place_id` INTEGER, `place_title` TEXT, `place_priority` INTEGER, `place_colorHex` TEXT, `customPlaceName` TEXT, `businessMatchingType` TEXT, PRIMARY KEY(`meeting_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_users` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `qrCode` TEXT, `position` TEXT, `company` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `checkedIn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key holds one row per (userId, componentId) pair. Inserting the same pair
        // twice is a primary-key conflict, resolved however the writing DAO chooses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `component_user_join` (`userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `componentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `components` (`component_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `label` TEXT, `componentName` TEXT, `order` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isVisibleInApp` INTEGER NOT NULL, `uuid` TEXT, `icon_uuid` INTEGER, `icon_url` TEXT, `additionalInfoJson` TEXT, PRIMARY KEY(`component_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_days` (`event_day_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `date` TEXT, PRIMARY KEY(`event_day_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_ticket_reservations` (`event_ticket_reservation_id` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, `ticketName` TEXT, `reservationToken` TEXT, PRIMARY KEY(`event_ticket_reservation_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_user_join` (`userId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `placeAddress` TEXT, `accessModeType` TEXT, `accessCodeRequired` INTEGER NOT NULL, `startDateTimestamp` INTEGER NOT NULL, `endDateTimestamp` INTEGER NOT NULL, `updatedAt` TEXT, `formattedDate` TEXT, `entranceWithTicket` INTEGER NOT NULL, `hasUserTags` INTEGER NOT NULL, `logo_id` INTEGER, `logo_fileUrl` TEXT, `logo_thumbnail200Url` TEXT, `logo_thumbnail750Url` TEXT, `logo_contentType` TEXT, `logo_height` INTEGER, `logo_width` INTEGER, `logo_size` REAL, `banner_id` INTEGER, `banner_fileUrl` TEXT, `banner_thumbnail200Url` TEXT, `banner_thumbnail750Url` TEXT, `banner_contentType` TEXT, `banner_height` INTEGER, `banner_width` INTEGER, `banner_size` REAL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `qrCode` TEXT, `timezone` TEXT, `website` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `instagramProfile` TEXT, `youtubeProfile` TEXT, `mainColor` TEXT, `mainTextColor` TEXT, `menuItemTextColor` TEXT, `selectedMenuItemTextColor` TEXT, `selectedMenuItemBackgroundColor` TEXT, PRIMARY KEY(`event_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_contact_persons` (`id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `description` TEXT, `phone` TEXT, `email` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_contact_users` (`exhibitor_contact_user_id` TEXT NOT NULL, `exhibitorId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `position` TEXT, `biography` TEXT, `phone` TEXT, `email` TEXT, `country` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, `tags` TEXT, PRIMARY KEY(`exhibitor_contact_user_id`))");
        // A single INTEGER primary key makes id an alias of rowid. The full-text triggers below
        // use rowid as the docid, so an exhibitor with id 15 is indexed under docid 15.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitors` (`id` INTEGER NOT NULL, `uuid` TEXT, `eventComponentId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT, `subname` TEXT, `description` TEXT, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `www` TEXT, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `vippicture_id` INTEGER, `vippicture_fileUrl` TEXT, `vippicture_thumbnail200Url` TEXT, `vippicture_thumbnail750Url` TEXT, `vippicture_contentType` TEXT, `vippicture_height` INTEGER, `vippicture_width` INTEGER, `vippicture_size` REAL, `tags` TEXT, `videoCallUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedwall_channels` (`channelId` INTEGER NOT NULL, `name` TEXT, `isDefault` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedwall_comments` (`commentId` INTEGER NOT NULL, `threadId` INTEGER NOT NULL, `userId` TEXT, `createdAtServer` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `message` TEXT, `uuid` TEXT, `accessible` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedwall_threads` (`threadId` INTEGER NOT NULL, `userId` TEXT, `lastCommentId` INTEGER, `channelId` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isHighlighted` INTEGER NOT NULL, `likesService` INTEGER NOT NULL, `hasIsLikedService` INTEGER NOT NULL, `commentsCounter` INTEGER NOT NULL, `createdAtService` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `message` TEXT, `uuid` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`threadId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_invitations` (`userId` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_messages` (`message_id` INTEGER NOT NULL, `message` TEXT, `tempId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `threadId` INTEGER NOT NULL, `userId` TEXT, `state` TEXT, PRIMARY KEY(`message_id`))");
        // One row per thread and user pair; thread_id matches inbox_threads.thread_id, and user_id
        // is TEXT like the other user ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_thread_user_join` (`thread_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`thread_id`, `user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_threads` (`thread_id` INTEGER NOT NULL, `thread_name` TEXT, `thread_created_at` INTEGER NOT NULL, `thread_updated_at` INTEGER NOT NULL, `thread_read_at` INTEGER, `thread_local_read_at` INTEGER, PRIMARY KEY(`thread_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_map_location_exhibitor_join` (`interactiveMapLocationId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`interactiveMapLocationId`, `exhibitorId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_map_locations` (`interactive_map_location_id` INTEGER NOT NULL, `interactiveMapId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`interactive_map_location_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_map_shapes` (`interactive_map_shape_id` INTEGER NOT NULL, `interactiveMapLocationId` INTEGER NOT NULL, `type` TEXT, `color` TEXT, `thickness` INTEGER NOT NULL, `angle` REAL, `isTransparent` INTEGER NOT NULL, `center_x` REAL, `center_y` REAL, `size_x` REAL, `size_y` REAL, `radius_x` REAL, `radius_y` REAL, `points` TEXT, PRIMARY KEY(`interactive_map_shape_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_maps` (`interactive_map_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`interactive_map_id`))");
        // The day_ columns flatten an event day into the meeting session row and are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_sessions` (`meetingSessionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `title` TEXT, `order` INTEGER NOT NULL, `places` TEXT, `day_event_day_id` INTEGER, `day_eventId` INTEGER, `day_date` TEXT, PRIMARY KEY(`meetingSessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_sessions` (`sessionId` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER NOT NULL, `readAt` INTEGER, `type` TEXT, `subtype` TEXT, `targetType` TEXT, `targetId` INTEGER, `deepLink` TEXT, `iconUrl` TEXT, `title` TEXT, `message` TEXT, `createdAtTimestamp` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, PRIMARY KEY(`notification_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partner_contact_persons` (`id` INTEGER NOT NULL, `partnerId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `description` TEXT, `phone` TEXT, `email` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners` (`id` INTEGER NOT NULL, `partnersCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT, `subname` TEXT, `description` TEXT, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `www` TEXT, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_categories` (`id` INTEGER NOT NULL, `partnersComponentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_booth_photos` (`photo_booth_photo_id` INTEGER NOT NULL, `userId` TEXT, `componentId` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `photo_booth_id` INTEGER, `photo_booth_fileUrl` TEXT, `photo_booth_thumbnail200Url` TEXT, `photo_booth_thumbnail750Url` TEXT, `photo_booth_contentType` TEXT, `photo_booth_height` INTEGER, `photo_booth_width` INTEGER, `photo_booth_size` REAL, `isLiked` INTEGER NOT NULL, `isReported` INTEGER NOT NULL, PRIMARY KEY(`photo_booth_photo_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_answers` (`id` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `answer` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `quizQuestionMode` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_questions` (`id` INTEGER NOT NULL, `surveyQuizId` INTEGER NOT NULL, `mode` TEXT, `question` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table with AUTOINCREMENT. SQLite records the highest id ever issued in
        // sqlite_sequence and never hands out a lower one again, and clearAllTables does not reset
        // that record, so ids keep rising after a wipe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_responses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizQuestionId` INTEGER NOT NULL, `answerId` INTEGER, `answer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_results` (`quizId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `visibleResults` INTEGER NOT NULL, PRIMARY KEY(`quizId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quizzes` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT, `eventComponentId` INTEGER NOT NULL, `mode` TEXT, `isVisibleResults` INTEGER NOT NULL, `numberOfQuestions` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isLoginRequired` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_categories` (`id` INTEGER NOT NULL, `name` TEXT, `eventComponentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`id` INTEGER NOT NULL, `title` TEXT, `resourcesCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `resourceType` TEXT, `html` TEXT, `css` TEXT, `url` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_attachments` (`id` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `contentType` TEXT, `size` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_discussion_posts` (`postId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `userId` TEXT, `message` TEXT, `createdAtTimestamp` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`postId`))");
        // Keyed by agendaSessionId alone, so each session holds at most one aggregate rating row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_ratings` (`agendaSessionId` INTEGER NOT NULL, `rating` REAL NOT NULL, `numberOfReviews` INTEGER NOT NULL, PRIMARY KEY(`agendaSessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_speaker_join` (`speakerId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`speakerId`, `sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_tickets` (`session_ticket_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `ticketsLeft` INTEGER NOT NULL, `currency` TEXT, PRIMARY KEY(`session_ticket_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_user_join` (`userId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`session_id` INTEGER NOT NULL, `agendaComponentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `order` INTEGER NOT NULL, `registration` INTEGER, `registrationLimit` INTEGER, `nfc` INTEGER NOT NULL, `sessionDiscussionEnabled` INTEGER NOT NULL, `qrCode` TEXT, `path_id` INTEGER, `path_value` TEXT, `path_hex` TEXT, `path_eventId` INTEGER, `place_id` INTEGER, `place_value` TEXT, `place_hex` TEXT, `place_eventId` INTEGER, `eventDayId` INTEGER NOT NULL, `agendaRatingOn` INTEGER NOT NULL, `videoCallUrl` TEXT, PRIMARY KEY(`session_id`))");
        // Keyed only by agendaSessionId, so each session keeps a single attendance row, whatever
        // userId it carries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_attendances` (`agendaSessionId` INTEGER NOT NULL, `actionType` TEXT, `eventId` INTEGER NOT NULL, `updatedAt` TEXT, `userId` TEXT, PRIMARY KEY(`agendaSessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_media_channel` (`social_media_channel_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `channelType` TEXT, `name` TEXT, PRIMARY KEY(`social_media_channel_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_media_news` (`social_media_news_id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `uuid` TEXT, `type` TEXT, `createdAt` INTEGER NOT NULL, `remoteUrl` TEXT, `channelId` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`social_media_news_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speaker_details` (`speakerId` TEXT NOT NULL, `description` TEXT, `country` TEXT, `showPublicData` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `biography` TEXT, `phoneNumber` TEXT, `facebookProfile` TEXT, `linkedInProfile` TEXT, `twitterProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT, PRIMARY KEY(`speakerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speakers` (`speaker_id` TEXT NOT NULL, `speakerComponentId` INTEGER NOT NULL, `uuid` TEXT, `order` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `vip` INTEGER NOT NULL, `position` TEXT, `company` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`speaker_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unavailability` (`unavailability_id` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, `fromTimestamp` INTEGER NOT NULL, `toTimestamp` INTEGER NOT NULL, PRIMARY KEY(`unavailability_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`userId` TEXT NOT NULL, `email` TEXT, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `externalUuid` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_tags` (`user_tag_id` INTEGER NOT NULL, `title` TEXT, `priority` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `colorHex` TEXT, PRIMARY KEY(`user_tag_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `qrCode` TEXT, `position` TEXT, `company` TEXT, `tags` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venues` (`venue_id` INTEGER NOT NULL, `venuesCategoryId` INTEGER NOT NULL, `venue_name` TEXT, `websiteUrl` TEXT, `address` TEXT, `latitude` TEXT, `longitude` TEXT, `description` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`venue_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venues_categories` (`venues_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`venues_category_id`))");
        // An FTS4 table with external content: it stores only the search index for name, subname
        // and description. Column values are read back from exhibitors by matching docid to rowid,
        // which is why the triggers must keep the two in step.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `exhibitors_fts` USING FTS4(`name` TEXT, `subname` TEXT, `description` TEXT, content=`exhibitors`)");
        // With external content, FTS4 needs the old column values to remove an entry's tokens. The
        // BEFORE triggers delete the index entry while the old exhibitor row is still readable;
        // running them after the change would leave stale tokens.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_UPDATE BEFORE UPDATE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_DELETE BEFORE DELETE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
        // After an update or insert, the new values are indexed again under the row's rowid, so a
        // renamed exhibitor is found by its new name and no longer by the old one.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_UPDATE AFTER UPDATE ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `description`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_INSERT AFTER INSERT ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `description`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`description`); END");
        // Creates Room's bookkeeping table. INSERT OR REPLACE on the fixed row id 42 keeps exactly
        // one identity row even when this method runs again after a rebuild.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3079f3f9915b07af18f689021333a87')");
      }

      // Room calls this when it rebuilds instead of migrating, then calls createAllTables. SQLite
      // drops the exhibitor sync triggers together with the exhibitors table. room_master_table is
      // left in place, and its hash row is overwritten when the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `agenda_session_rating_responses`");
        _db.execSQL("DROP TABLE IF EXISTS `agenda_session_ticket_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_visuals`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_visuals_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `banners`");
        _db.execSQL("DROP TABLE IF EXISTS `bm_meetings`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_users`");
        _db.execSQL("DROP TABLE IF EXISTS `component_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `components`");
        _db.execSQL("DROP TABLE IF EXISTS `event_days`");
        _db.execSQL("DROP TABLE IF EXISTS `event_ticket_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `event_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_persons`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_users`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitors`");
        _db.execSQL("DROP TABLE IF EXISTS `feedwall_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `feedwall_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `feedwall_threads`");
        _db.execSQL("DROP TABLE IF EXISTS `friend_invitations`");
        _db.execSQL("DROP TABLE IF EXISTS `friends`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_thread_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_threads`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_map_location_exhibitor_join`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_map_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_map_shapes`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_maps`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `my_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `partner_contact_persons`");
        _db.execSQL("DROP TABLE IF EXISTS `partners`");
        _db.execSQL("DROP TABLE IF EXISTS `partners_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_booth_photos`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_answers`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_responses`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_results`");
        _db.execSQL("DROP TABLE IF EXISTS `quizzes`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `resources`");
        _db.execSQL("DROP TABLE IF EXISTS `session_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `session_discussion_posts`");
        _db.execSQL("DROP TABLE IF EXISTS `session_ratings`");
        _db.execSQL("DROP TABLE IF EXISTS `session_speaker_join`");
        _db.execSQL("DROP TABLE IF EXISTS `session_tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `session_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions_attendances`");
        _db.execSQL("DROP TABLE IF EXISTS `social_media_channel`");
        _db.execSQL("DROP TABLE IF EXISTS `social_media_news`");
        _db.execSQL("DROP TABLE IF EXISTS `speaker_details`");
        _db.execSQL("DROP TABLE IF EXISTS `speakers`");
        _db.execSQL("DROP TABLE IF EXISTS `unavailability`");
        _db.execSQL("DROP TABLE IF EXISTS `user_details`");
        _db.execSQL("DROP TABLE IF EXISTS `user_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `venues`");
        _db.execSQL("DROP TABLE IF EXISTS `venues_categories`");
        // The full-text table is dropped here as well. If it survived, CREATE VIRTUAL TABLE IF NOT
        // EXISTS would keep its old index.
        _db.execSQL("DROP TABLE IF EXISTS `exhibitors_fts`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added. Each one is told that the data was thrown away.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after RoomOpenHelper has executed createAllTables on a new file, so callbacks see
      // complete tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file is new or existing.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker starts, because tracker setup and later
        // queries reach the database through this field.
        mDatabase = _db;
        // Installs the change-tracking table and triggers that the InvalidationTracker needs on
        // this connection. Observers registered before this point are not notified of writes until
        // it has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops every trigger whose name starts with Room's FTS sync prefix, so statements in a
      // migration can rewrite exhibitors without also editing the full-text index.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Recreates the four sync triggers after a migration. The statements must match those in
      // createAllTables word for word, or migrated files and new files would keep the index in
      // step differently.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_UPDATE BEFORE UPDATE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_DELETE BEFORE DELETE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_UPDATE AFTER UPDATE ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `description`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_INSERT AFTER INSERT ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `description`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`description`); END");
      }

      // RoomOpenHelper asks for this after creating or migrating, and when it opens a file that
      // has no stored hash. Given true and a null message, it goes on and records the identity
      // hash.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables above are the only schema this database has ever had.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e3079f3f9915b07af18f689021333a87", "e3079f3f9915b07af18f689021333a87");
    // configuration.name becomes the database file name; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, which selects the SQLite implementation
    // without changing this class.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * The tracker tells observers which tables a write changed, so queries that watch them can run
   * again.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow map gives exhibitors_fts the same tracking id as exhibitors. Writes go to
    // exhibitors and the triggers update the index, so an observer of a full-text query is
    // notified when an exhibitor changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("exhibitors_fts", "exhibitors");
    // No database views are declared, so the view map stays empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table an observed query reads must be listed here. Adding an observer for a name that
    // is not listed makes Room throw IllegalArgumentException, so a new table needs an entry in
    // this list as well as in the schema methods.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_details","components","events","event_days","event_ticket_reservations","unavailability","speakers","speaker_details","sessions","my_sessions","agenda_session_rating_responses","session_attachments","sessions_attendances","session_tickets","agenda_session_ticket_reservations","session_ratings","session_speaker_join","session_discussion_posts","event_user_join","component_user_join","session_user_join","feedwall_channels","feedwall_threads","feedwall_comments","notifications","friends","friend_invitations","inbox_threads","inbox_messages","inbox_thread_user_join","partners_categories","partners","partner_contact_persons","quizzes","quiz_questions","quiz_answers","quiz_responses","quiz_results","resource_categories","resources","exhibitors","exhibitors_fts","exhibitor_contact_persons","venues_categories","venues","photo_booth_photos","audio_visuals_categories","audio_visuals","social_media_news","social_media_channel","meeting_sessions","bm_meetings","interactive_maps","interactive_map_locations","interactive_map_shapes","interactive_map_location_exhibitor_join","banners","check_in_users","user_tags","exhibitor_contact_users");
  }

  /**
   * Deletes every row in every table while keeping the schema and the identity hash, so the
   * database stays usable and reopens without a rebuild.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so observers and readers see either the full data or
      // none of it, never a partly cleared database.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_details`");
      _db.execSQL("DELETE FROM `components`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_days`");
      _db.execSQL("DELETE FROM `event_ticket_reservations`");
      _db.execSQL("DELETE FROM `unavailability`");
      _db.execSQL("DELETE FROM `speakers`");
      _db.execSQL("DELETE FROM `speaker_details`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `my_sessions`");
      _db.execSQL("DELETE FROM `agenda_session_rating_responses`");
      _db.execSQL("DELETE FROM `session_attachments`");
      _db.execSQL("DELETE FROM `sessions_attendances`");
      _db.execSQL("DELETE FROM `session_tickets`");
      _db.execSQL("DELETE FROM `agenda_session_ticket_reservations`");
      _db.execSQL("DELETE FROM `session_ratings`");
      _db.execSQL("DELETE FROM `session_speaker_join`");
      _db.execSQL("DELETE FROM `session_discussion_posts`");
      _db.execSQL("DELETE FROM `event_user_join`");
      _db.execSQL("DELETE FROM `component_user_join`");
      _db.execSQL("DELETE FROM `session_user_join`");
      _db.execSQL("DELETE FROM `feedwall_channels`");
      _db.execSQL("DELETE FROM `feedwall_threads`");
      _db.execSQL("DELETE FROM `feedwall_comments`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `friend_invitations`");
      _db.execSQL("DELETE FROM `inbox_threads`");
      _db.execSQL("DELETE FROM `inbox_messages`");
      _db.execSQL("DELETE FROM `inbox_thread_user_join`");
      _db.execSQL("DELETE FROM `partners_categories`");
      _db.execSQL("DELETE FROM `partners`");
      _db.execSQL("DELETE FROM `partner_contact_persons`");
      _db.execSQL("DELETE FROM `quizzes`");
      _db.execSQL("DELETE FROM `quiz_questions`");
      _db.execSQL("DELETE FROM `quiz_answers`");
      _db.execSQL("DELETE FROM `quiz_responses`");
      _db.execSQL("DELETE FROM `quiz_results`");
      _db.execSQL("DELETE FROM `resource_categories`");
      _db.execSQL("DELETE FROM `resources`");
      // Deleting exhibitors fires the BEFORE DELETE trigger for each row, which already removes
      // its index entry. The next statement then empties anything left in the index.
      _db.execSQL("DELETE FROM `exhibitors`");
      _db.execSQL("DELETE FROM `exhibitors_fts`");
      _db.execSQL("DELETE FROM `exhibitor_contact_persons`");
      _db.execSQL("DELETE FROM `venues_categories`");
      _db.execSQL("DELETE FROM `venues`");
      _db.execSQL("DELETE FROM `photo_booth_photos`");
      _db.execSQL("DELETE FROM `audio_visuals_categories`");
      _db.execSQL("DELETE FROM `audio_visuals`");
      _db.execSQL("DELETE FROM `social_media_news`");
      _db.execSQL("DELETE FROM `social_media_channel`");
      _db.execSQL("DELETE FROM `meeting_sessions`");
      _db.execSQL("DELETE FROM `bm_meetings`");
      _db.execSQL("DELETE FROM `interactive_maps`");
      _db.execSQL("DELETE FROM `interactive_map_locations`");
      _db.execSQL("DELETE FROM `interactive_map_shapes`");
      _db.execSQL("DELETE FROM `interactive_map_location_exhibitor_join`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `check_in_users`");
      _db.execSQL("DELETE FROM `user_tags`");
      _db.execSQL("DELETE FROM `exhibitor_contact_users`");
      // Only reached if every delete succeeded. If any statement throws, this mark is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed even when a delete fails.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller is still holding an outer
      // transaction, the file is left uncompacted instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The unlocked read returns straight away once the field is set. Otherwise the thread takes this
   * database's monitor and checks again, so two racing callers build only one UserDaoImpl, which
   * every later call returns because nothing here clears the field.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Stores an EventRoomDao from the component package under the EventDao type, built with this
   * database the first time the method is called.
   */
  @Override
  public EventDao eventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventRoomDao(this);
        }
        return eventDao;
      }
    }
  }

  /**
   * The bare name EventDayDao in the new expression resolves through the import to the
   * component-package class, while the return type is the dao.component type of the same name.
   * Changing the import would change which class is built.
   */
  @Override
  public com.quaderel.data.database.dao.component.EventDayDao eventDayDao() {
    if (abstractEventDayDao != null) {
      return abstractEventDayDao;
    } else {
      synchronized(this) {
        if(abstractEventDayDao == null) {
          abstractEventDayDao = new EventDayDao(this);
        }
        return abstractEventDayDao;
      }
    }
  }

  /**
   * Returns the dao.ticket EventTicketReservationDao type, backed by EventTicketReservationDaoImpl
   * from the agendaticketreservation package.
   */
  @Override
  public EventTicketReservationDao eventTicketReservationDao() {
    if (eventTicketReservationDao != null) {
      return eventTicketReservationDao;
    } else {
      synchronized(this) {
        if(eventTicketReservationDao == null) {
          eventTicketReservationDao = new EventTicketReservationDaoImpl(this);
        }
        return eventTicketReservationDao;
      }
    }
  }

  /**
   * Builds AgendaSessionTicketReservationDao2 once and returns it under the dao.ticket
   * AgendaSessionTicketReservationDao type.
   */
  @Override
  public AgendaSessionTicketReservationDao agendaSessionTicketReservationDao() {
    if (agendaSessionTicketReservationDao != null) {
      return agendaSessionTicketReservationDao;
    } else {
      synchronized(this) {
        if(agendaSessionTicketReservationDao == null) {
          agendaSessionTicketReservationDao = new AgendaSessionTicketReservationDao2(this);
        }
        return agendaSessionTicketReservationDao;
      }
    }
  }

  /**
   * The bare name UnavailabilityDao in the new expression is the imported component-package class,
   * handed out as the dao.event type of the same simple name.
   */
  @Override
  public com.quaderel.data.database.dao.event.UnavailabilityDao unavailabilityDao() {
    if (abstractUnavailabilityDao != null) {
      return abstractUnavailabilityDao;
    } else {
      synchronized(this) {
        if(abstractUnavailabilityDao == null) {
          abstractUnavailabilityDao = new UnavailabilityDao(this);
        }
        return abstractUnavailabilityDao;
      }
    }
  }

  /**
   * Lazily builds the one ComponentDaoImpl this database hands out and returns it on every call.
   */
  @Override
  public ComponentDao componentDao() {
    if (componentDao != null) {
      return componentDao;
    } else {
      synchronized(this) {
        if(componentDao == null) {
          componentDao = new ComponentDaoImpl(this);
        }
        return componentDao;
      }
    }
  }

  /**
   * Builds the speaker-package SpeakerDao and returns it under the dao.speaker SpeakerDao type.
   */
  @Override
  public com.quaderel.data.database.dao.speaker.SpeakerDao speakerDao() {
    if (abstractSpeakerDao != null) {
      return abstractSpeakerDao;
    } else {
      synchronized(this) {
        if(abstractSpeakerDao == null) {
          abstractSpeakerDao = new SpeakerDao(this);
        }
        return abstractSpeakerDao;
      }
    }
  }

  /**
   * The new expression names the imported session.SessionDao; callers receive it as the
   * dao.session SessionDao type.
   */
  @Override
  public com.quaderel.data.database.dao.session.SessionDao sessionDao() {
    if (abstractSessionDao != null) {
      return abstractSessionDao;
    } else {
      synchronized(this) {
        if(abstractSessionDao == null) {
          abstractSessionDao = new SessionDao(this);
        }
        return abstractSessionDao;
      }
    }
  }

  /**
   * The returned type comes from the session package, while the object built is
   * AgendaSessionRatingResponseDaoImpl from dao.session, the reverse of the split used by the
   * neighbouring session getters.
   */
  @Override
  public AgendaSessionRatingResponseDao agendaSessionRatingResponseDao() {
    if (agendaSessionRatingResponseDao != null) {
      return agendaSessionRatingResponseDao;
    } else {
      synchronized(this) {
        if(agendaSessionRatingResponseDao == null) {
          agendaSessionRatingResponseDao = new AgendaSessionRatingResponseDaoImpl(this);
        }
        return agendaSessionRatingResponseDao;
      }
    }
  }

  /**
   * Builds the imported session.SessionAttachmentDao and returns it under the dao.session type
   * with the same simple name.
   */
  @Override
  public com.quaderel.data.database.dao.session.SessionAttachmentDao sessionAttachmentDao() {
    if (abstractSessionAttachmentDao != null) {
      return abstractSessionAttachmentDao;
    } else {
      synchronized(this) {
        if(abstractSessionAttachmentDao == null) {
          abstractSessionAttachmentDao = new SessionAttachmentDao(this);
        }
        return abstractSessionAttachmentDao;
      }
    }
  }

  /**
   * Same pattern with the ticket types: the session.SessionTicketDao instance is returned as the
   * dao.session SessionTicketDao type.
   */
  @Override
  public com.quaderel.data.database.dao.session.SessionTicketDao sessionTicketDao() {
    if (abstractSessionTicketDao != null) {
      return abstractSessionTicketDao;
    } else {
      synchronized(this) {
        if(abstractSessionTicketDao == null) {
          abstractSessionTicketDao = new SessionTicketDao(this);
        }
        return abstractSessionTicketDao;
      }
    }
  }

  /**
   * Caches a SessionSpeakerJoinDao in the abstractSpeakerJoinDao field and returns it as
   * AbstractSpeakerJoinDao.
   */
  @Override
  public AbstractSpeakerJoinDao sessionSpeakerJoinDao() {
    if (abstractSpeakerJoinDao != null) {
      return abstractSpeakerJoinDao;
    } else {
      synchronized(this) {
        if(abstractSpeakerJoinDao == null) {
          abstractSpeakerJoinDao = new SessionSpeakerJoinDao(this);
        }
        return abstractSpeakerJoinDao;
      }
    }
  }

  /**
   * Caches a SessionRatingDao and returns it under the AgendaSessionRatingDao type.
   */
  @Override
  public AgendaSessionRatingDao agendaSessionRatingDao() {
    if (agendaSessionRatingDao != null) {
      return agendaSessionRatingDao;
    } else {
      synchronized(this) {
        if(agendaSessionRatingDao == null) {
          agendaSessionRatingDao = new SessionRatingDao(this);
        }
        return agendaSessionRatingDao;
      }
    }
  }

  /**
   * The discussion-post DAO is cached in abstractEntityDao and returned as AbstractEntityDao.
   */
  @Override
  public AbstractEntityDao sessionDiscussionDao() {
    if (abstractEntityDao != null) {
      return abstractEntityDao;
    } else {
      synchronized(this) {
        if(abstractEntityDao == null) {
          abstractEntityDao = new SessionDiscussionPostDao(this);
        }
        return abstractEntityDao;
      }
    }
  }

  /**
   * Returns one MySessionDao2 under the MySessionDao type, created on first use.
   */
  @Override
  public MySessionDao mySessionDao() {
    if (mySessionDao != null) {
      return mySessionDao;
    } else {
      synchronized(this) {
        if(mySessionDao == null) {
          mySessionDao = new MySessionDao2(this);
        }
        return mySessionDao;
      }
    }
  }

  /**
   * Creates a UserJoinDao once and hands it out as the AttendeeDao type.
   */
  @Override
  public AttendeeDao attendeeDao() {
    if (attendeeDao != null) {
      return attendeeDao;
    } else {
      synchronized(this) {
        if(attendeeDao == null) {
          attendeeDao = new UserJoinDao(this);
        }
        return attendeeDao;
      }
    }
  }

  /**
   * The implementation class is spelled FeedwallDaoImpl, with a lower-case w, while the type it is
   * returned as is FeedWallDao.
   */
  @Override
  public FeedWallDao feedWallDao() {
    if (feedWallDao != null) {
      return feedWallDao;
    } else {
      synchronized(this) {
        if(feedWallDao == null) {
          feedWallDao = new FeedwallDaoImpl(this);
        }
        return feedWallDao;
      }
    }
  }

  /**
   * Builds the notification-package NotificationDao and returns it under the KeyDaoTwo type.
   */
  @Override
  public com.quaderel.data.database.notification.KeyDaoTwo notificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new com.quaderel.data.database.notification.NotificationDao(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Uses the same lazy, at-most-once creation as notificationDao(). The declared type is SessionAttendanceDao,
   * while the stored object is a SessionAttendanceDao.
   */
  @Override
  public com.quaderel.data.database.dao.session.SessionAttendanceDao sessionAttendanceDao() {
    if (sessionAttendanceDao != null) {
      return sessionAttendanceDao;
    } else {
      // Every getter locks on this same database object, so while one thread builds any DAO, other
      // threads wait to build theirs. Each waits only for one constructor call.
      synchronized(this) {
        if(sessionAttendanceDao == null) {
          sessionAttendanceDao = new SessionAttendanceDao(this);
        }
        return sessionAttendanceDao;
      }
    }
  }

  /**
   * Lazily builds FriendDaoImpl from the friends package and returns it on every call.
   */
  @Override
  public com.quaderel.data.database.friends.FriendDao friendDao() {
    if (friendDao != null) {
      return friendDao;
    } else {
      synchronized(this) {
        if(friendDao == null) {
          friendDao = new com.quaderel.data.database.friends.FriendDaoImpl(this);
        }
        return friendDao;
      }
    }
  }

  /**
   * Creates FriendInvitationDaoImpl on first call; later calls get the same object.
   */
  @Override
  public com.quaderel.data.database.friends.FriendInvitationDao friendInvitationDao() {
    if (friendInvitationDao != null) {
      return friendInvitationDao;
    } else {
      synchronized(this) {
        if(friendInvitationDao == null) {
          friendInvitationDao = new com.quaderel.data.database.friends.FriendInvitationDaoImpl(this);
        }
        return friendInvitationDao;
      }
    }
  }

  /**
   * Returns the inbox-package InboxThreadDao under the BaseEntityDao type.
   */
  @Override
  public com.quaderel.data.database.inbox.BaseEntityDao inboxThreadDao() {
    if (inboxThreadDao != null) {
      return inboxThreadDao;
    } else {
      synchronized(this) {
        if(inboxThreadDao == null) {
          inboxThreadDao = new com.quaderel.data.database.inbox.InboxThreadDao(this);
        }
        return inboxThreadDao;
      }
    }
  }

  /**
   * The built object is inbox.InboxMessageDao, written with its full name here because the return
   * type is the dao.inbox InboxMessageDao.
   */
  @Override
  public com.quaderel.data.database.dao.inbox.InboxMessageDao inboxMessageDao() {
    if (inboxMessageDao != null) {
      return inboxMessageDao;
    } else {
      synchronized(this) {
        if(inboxMessageDao == null) {
          inboxMessageDao = new com.quaderel.data.database.inbox.InboxMessageDao(this);
        }
        return inboxMessageDao;
      }
    }
  }

  /**
   * Stores an InboxThreadUserDao in the inboxThreadUserDao field and returns it as the imported
   * InboxThreadUserJoinDao type.
   */
  @Override
  public InboxThreadUserJoinDao inboxThreadUserJoinDao() {
    if (inboxThreadUserDao != null) {
      return inboxThreadUserDao;
    } else {
      synchronized(this) {
        if(inboxThreadUserDao == null) {
          inboxThreadUserDao = new com.quaderel.data.database.inbox.InboxThreadUserDao(this);
        }
        return inboxThreadUserDao;
      }
    }
  }

  /**
   * Builds PartnersCategoryDao and returns it under the LocationDaoTwo type, cached in the
   * plural-named partnersCategoryDao field.
   */
  @Override
  public com.quaderel.data.database.partners.LocationDaoTwo partnerCategoryDao() {
    if (partnersCategoryDao != null) {
      return partnersCategoryDao;
    } else {
      synchronized(this) {
        if(partnersCategoryDao == null) {
          partnersCategoryDao = new com.quaderel.data.database.partners.PartnersCategoryDao(this);
        }
        return partnersCategoryDao;
      }
    }
  }

  /**
   * Lazily creates the single PartnerDaoImpl used for every later call.
   */
  @Override
  public com.quaderel.data.database.partners.PartnerDao partnerDao() {
    if (partnerDao != null) {
      return partnerDao;
    } else {
      synchronized(this) {
        if(partnerDao == null) {
          partnerDao = new com.quaderel.data.database.partners.PartnerDaoImpl(this);
        }
        return partnerDao;
      }
    }
  }

  /**
   * A PartnerContactPersonDao is created here and handed out as the EntityWriter type.
   */
  @Override
  public com.quaderel.data.database.partners.EntityWriter partnerContactPersonDao() {
    if (partnerContactPersonDao != null) {
      return partnerContactPersonDao;
    } else {
      synchronized(this) {
        if(partnerContactPersonDao == null) {
          partnerContactPersonDao = new com.quaderel.data.database.partners.PartnerContactPersonDao(this);
        }
        return partnerContactPersonDao;
      }
    }
  }

  /**
   * Builds the quiz-package QuizDao and returns it as BaseQuizDao.
   */
  @Override
  public com.quaderel.data.database.quiz.BaseQuizDao quizDao() {
    if (quizDao != null) {
      return quizDao;
    } else {
      synchronized(this) {
        if(quizDao == null) {
          quizDao = new com.quaderel.data.database.quiz.QuizDao(this);
        }
        return quizDao;
      }
    }
  }

  /**
   * The object is the quiz-package QuizQuestionDao, returned as the dao.quiz type with the same
   * simple name.
   */
  @Override
  public com.quaderel.data.database.dao.quiz.QuizQuestionDao quizQuestionDao() {
    if (quizQuestionDao != null) {
      return quizQuestionDao;
    } else {
      synchronized(this) {
        if(quizQuestionDao == null) {
          quizQuestionDao = new com.quaderel.data.database.quiz.QuizQuestionDao(this);
        }
        return quizQuestionDao;
      }
    }
  }

  /**
   * Creates QuizAnswerDao once and returns it under the BaseAnswerDao type.
   */
  @Override
  public com.quaderel.data.database.quiz.BaseAnswerDao quizAnswerDao() {
    if (quizAnswerDao != null) {
      return quizAnswerDao;
    } else {
      synchronized(this) {
        if(quizAnswerDao == null) {
          quizAnswerDao = new com.quaderel.data.database.quiz.QuizAnswerDao(this);
        }
        return quizAnswerDao;
      }
    }
  }

  /**
   * Builds QuizResponseDao and returns it as the imported BaseResponseDao type.
   */
  @Override
  public BaseResponseDao quizResponseDao() {
    if (quizResponseDao != null) {
      return quizResponseDao;
    } else {
      synchronized(this) {
        if(quizResponseDao == null) {
          quizResponseDao = new com.quaderel.data.database.quiz.QuizResponseDao(this);
        }
        return quizResponseDao;
      }
    }
  }

  /**
   * Backed by QuizResultDao_Impl from dao.quiz and returned as that package's QuizResultDao type.
   */
  @Override
  public com.quaderel.data.database.dao.quiz.QuizResultDao quizResultDao() {
    if (quizResultDao != null) {
      return quizResultDao;
    } else {
      synchronized(this) {
        if(quizResultDao == null) {
          quizResultDao = new com.quaderel.data.database.dao.quiz.QuizResultDao_Impl(this);
        }
        return quizResultDao;
      }
    }
  }

  /**
   * Returns one ResourceDao2 under the resource-package ResourceDao type.
   */
  @Override
  public com.quaderel.data.database.resource.ResourceDao resourceDao() {
    if (resourceDao != null) {
      return resourceDao;
    } else {
      synchronized(this) {
        if(resourceDao == null) {
          resourceDao = new com.quaderel.data.database.resource.ResourceDao2(this);
        }
        return resourceDao;
      }
    }
  }

  /**
   * Built as ResourceCategoryDao2_Impl from dao.resource and returned as the resource-package
   * ResourceCategoryDao.
   */
  @Override
  public com.quaderel.data.database.resource.ResourceCategoryDao resourceCategoryDao() {
    if (resourceCategoryDao != null) {
      return resourceCategoryDao;
    } else {
      synchronized(this) {
        if(resourceCategoryDao == null) {
          resourceCategoryDao = new com.quaderel.data.database.dao.resource.ResourceCategoryDao2_Impl(this);
        }
        return resourceCategoryDao;
      }
    }
  }

  /**
   * Lazily creates ExhibitorDaoImpl from the exhibitorcontact package. Writes to the exhibitors
   * table, whichever DAO makes them, reach the full-text index through the triggers in
   * createAllTables.
   */
  @Override
  public com.quaderel.data.database.exhibitorcontact.ExhibitorDao exhibitorDao() {
    if (exhibitorDao != null) {
      return exhibitorDao;
    } else {
      synchronized(this) {
        if(exhibitorDao == null) {
          exhibitorDao = new com.quaderel.data.database.exhibitorcontact.ExhibitorDaoImpl(this);
        }
        return exhibitorDao;
      }
    }
  }

  /**
   * Caches ExhibitorContactPersonDao2 and returns it under the ExhibitorContactPersonDao type.
   */
  @Override
  public com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao exhibitorContactPersonDao() {
    if (exhibitorContactPersonDao != null) {
      return exhibitorContactPersonDao;
    } else {
      synchronized(this) {
        if(exhibitorContactPersonDao == null) {
          exhibitorContactPersonDao = new com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao2(this);
        }
        return exhibitorContactPersonDao;
      }
    }
  }

  /**
   * Creates VenuesCategoryDaoImpl on first call and keeps it for the life of this database object.
   */
  @Override
  public com.quaderel.data.database.dao.venues.VenuesCategoryDao venuesCategoryDao() {
    if (venuesCategoryDao != null) {
      return venuesCategoryDao;
    } else {
      synchronized(this) {
        if(venuesCategoryDao == null) {
          venuesCategoryDao = new com.quaderel.data.database.dao.venues.VenuesCategoryDaoImpl(this);
        }
        return venuesCategoryDao;
      }
    }
  }

  /**
   * Lazily builds the single VenueDaoImpl returned by every call.
   */
  @Override
  public com.quaderel.data.database.dao.venues.VenueDao venueDao() {
    if (venueDao != null) {
      return venueDao;
    } else {
      synchronized(this) {
        if(venueDao == null) {
          venueDao = new com.quaderel.data.database.dao.venues.VenueDaoImpl(this);
        }
        return venueDao;
      }
    }
  }

  /**
   * Lazily creates PhotoBoothPhotoDaoImpl and returns it on every later call.
   */
  @Override
  public com.quaderel.data.database.photobooth.PhotoBoothPhotoDao photoBoothPhotoDao() {
    if (photoBoothPhotoDao != null) {
      return photoBoothPhotoDao;
    } else {
      synchronized(this) {
        if(photoBoothPhotoDao == null) {
          photoBoothPhotoDao = new com.quaderel.data.database.photobooth.PhotoBoothPhotoDaoImpl(this);
        }
        return photoBoothPhotoDao;
      }
    }
  }

  /**
   * The getter name is plural (audioVisualsCategoryDao) and the field singular. The object is the
   * dao.audiovisualcategories AudioVisualCategoryDaoImpl, returned as AudioVisualCategoryBaseDao.
   */
  @Override
  public com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao audioVisualsCategoryDao() {
    if (audioVisualCategoryDao != null) {
      return audioVisualCategoryDao;
    } else {
      synchronized(this) {
        if(audioVisualCategoryDao == null) {
          audioVisualCategoryDao = new com.quaderel.data.database.dao.audiovisualcategories.AudioVisualCategoryDaoImpl(this);
        }
        return audioVisualCategoryDao;
      }
    }
  }

  /**
   * Builds AudioVisualDaoImpl once and returns it as AudioVisualDao from the same package.
   */
  @Override
  public com.quaderel.data.database.audiovisualcategories.AudioVisualDao audioVisualDao() {
    if (audioVisualDao != null) {
      return audioVisualDao;
    } else {
      synchronized(this) {
        if(audioVisualDao == null) {
          audioVisualDao = new com.quaderel.data.database.audiovisualcategories.AudioVisualDaoImpl(this);
        }
        return audioVisualDao;
      }
    }
  }

  /**
   * Caches SocialMediaNewsDao2 and returns it as SocialMediaNewsDao.
   */
  @Override
  public com.quaderel.data.database.socialmedia.SocialMediaNewsDao socialMediaNewsDao() {
    if (socialMediaNewsDao != null) {
      return socialMediaNewsDao;
    } else {
      synchronized(this) {
        if(socialMediaNewsDao == null) {
          socialMediaNewsDao = new com.quaderel.data.database.socialmedia.SocialMediaNewsDao2(this);
        }
        return socialMediaNewsDao;
      }
    }
  }

  /**
   * Caches SocialMediaChannelDao2 and returns it as SocialMediaChannelDao.
   */
  @Override
  public com.quaderel.data.database.socialmedia.SocialMediaChannelDao socialMediaChannelDao() {
    if (socialMediaChannelDao != null) {
      return socialMediaChannelDao;
    } else {
      synchronized(this) {
        if(socialMediaChannelDao == null) {
          socialMediaChannelDao = new com.quaderel.data.database.socialmedia.SocialMediaChannelDao2(this);
        }
        return socialMediaChannelDao;
      }
    }
  }

  /**
   * Built as businessmatching.dao.MeetingSessionDao, cached in the meetingSessionDao field and
   * returned as the dao.businessmatching BusinessMatchingMeetingSessionDao type.
   */
  @Override
  public com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao businessMatchingMeetingSessionDao() {
    if (meetingSessionDao != null) {
      return meetingSessionDao;
    } else {
      synchronized(this) {
        if(meetingSessionDao == null) {
          meetingSessionDao = new com.quaderel.data.database.businessmatching.dao.MeetingSessionDao(this);
        }
        return meetingSessionDao;
      }
    }
  }

  /**
   * Lazily creates BusinessMatchingMeetingDaoImpl from businessmatching.dao and returns it under
   * that package's BusinessMatchingMeetingDao type.
   */
  @Override
  public com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao businessMatchingMeetingDao() {
    if (businessMatchingMeetingDao != null) {
      return businessMatchingMeetingDao;
    } else {
      synchronized(this) {
        if(businessMatchingMeetingDao == null) {
          businessMatchingMeetingDao = new com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDaoImpl(this);
        }
        return businessMatchingMeetingDao;
      }
    }
  }

  /**
   * Returns one InteractiveMapDao2 under the InteractiveMapDao type, built on first use.
   */
  @Override
  public com.quaderel.data.database.interactivemap.InteractiveMapDao interactiveMapDao() {
    if (interactiveMapDao != null) {
      return interactiveMapDao;
    } else {
      synchronized(this) {
        if(interactiveMapDao == null) {
          interactiveMapDao = new com.quaderel.data.database.interactivemap.InteractiveMapDao2(this);
        }
        return interactiveMapDao;
      }
    }
  }

  /**
   * Builds the interactivemap-package InteractiveMapLocationDao and returns it as the
   * dao.interactivemap type of the same simple name.
   */
  @Override
  public com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao interactiveMapLocationDao() {
    if (interactiveMapLocationDao != null) {
      return interactiveMapLocationDao;
    } else {
      synchronized(this) {
        if(interactiveMapLocationDao == null) {
          interactiveMapLocationDao = new com.quaderel.data.database.interactivemap.InteractiveMapLocationDao(this);
        }
        return interactiveMapLocationDao;
      }
    }
  }

  /**
   * Caches InteractiveMapShapeDao2 and returns it as InteractiveMapShapeDao.
   */
  @Override
  public com.quaderel.data.database.interactivemap.InteractiveMapShapeDao interactiveMapShapeDao() {
    if (interactiveMapShapeDao != null) {
      return interactiveMapShapeDao;
    } else {
      synchronized(this) {
        if(interactiveMapShapeDao == null) {
          interactiveMapShapeDao = new com.quaderel.data.database.interactivemap.InteractiveMapShapeDao2(this);
        }
        return interactiveMapShapeDao;
      }
    }
  }

  /**
   * Builds InteractiveMapLocationExhibitorDao, stores it in the interactiveMapLocationExhibitorDao
   * field and returns it as BaseJoinDao. The getter's name ends in JoinDao, which neither the
   * field nor the class does.
   */
  @Override
  public com.quaderel.data.database.interactivemap.BaseJoinDao interactiveMapLocationExhibitorJoinDao() {
    if (interactiveMapLocationExhibitorDao != null) {
      return interactiveMapLocationExhibitorDao;
    } else {
      synchronized(this) {
        if(interactiveMapLocationExhibitorDao == null) {
          interactiveMapLocationExhibitorDao = new com.quaderel.data.database.interactivemap.InteractiveMapLocationExhibitorDao(this);
        }
        return interactiveMapLocationExhibitorDao;
      }
    }
  }

  /**
   * The object is dao.banners.BannerDaoImpl, returned as the banners-package BannerDao.
   */
  @Override
  public com.quaderel.data.database.banners.BannerDao bannerDao() {
    if (bannerDao != null) {
      return bannerDao;
    } else {
      synchronized(this) {
        if(bannerDao == null) {
          bannerDao = new com.quaderel.data.database.dao.banners.BannerDaoImpl(this);
        }
        return bannerDao;
      }
    }
  }

  /**
   * Creates CheckInUserDao once and returns it as the checkin-package CheckInDao type.
   */
  @Override
  public com.quaderel.data.database.checkin.CheckInDao checkInDao() {
    if (checkInDao != null) {
      return checkInDao;
    } else {
      synchronized(this) {
        if(checkInDao == null) {
          checkInDao = new com.quaderel.data.database.checkin.CheckInUserDao(this);
        }
        return checkInDao;
      }
    }
  }

  /**
   * Built from the dao2 package's UserTagDao and returned as the dao.user UserTagDao type; the two
   * share a simple name, so both are written in full.
   */
  @Override
  public com.quaderel.data.database.dao.user.UserTagDao userTagDao() {
    if (userTagDao != null) {
      return userTagDao;
    } else {
      synchronized(this) {
        if(userTagDao == null) {
          userTagDao = new com.quaderel.data.database.dao2.UserTagDao(this);
        }
        return userTagDao;
      }
    }
  }

  /**
   * The last getter, built as dao.exhibitorcontact.ExhibitorContactUserDao_Impl and returned as
   * the exhibitorcontact-package ExhibitorContactUserDao; like every getter here, it creates its
   * object at most once.
   */
  @Override
  public com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao exhibitorContactUserDao() {
    if (exhibitorContactUserDao != null) {
      return exhibitorContactUserDao;
    } else {
      synchronized(this) {
        if(exhibitorContactUserDao == null) {
          exhibitorContactUserDao = new com.quaderel.data.database.dao.exhibitorcontact.ExhibitorContactUserDao_Impl(this);
        }
        return exhibitorContactUserDao;
      }
    }
  }
}
