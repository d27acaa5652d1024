package com.quaderel.data.database;

import com.quaderel.data.database.dao2.AttendeeDao;
import com.quaderel.data.database.dao.attendee.AttendeeTagDao;
import com.quaderel.data.database.banners.BannerDao;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.dao.component.ComponentItemDao;
import com.quaderel.data.database.dao.component.ComponentPageDao;
import com.quaderel.data.database.dao.component.ComponentSettingsDao;
import com.quaderel.data.database.dao.contact.ContactDao;
import com.quaderel.data.database.dao.contact.ContactUserDao;
import com.quaderel.data.database.dao.document.DocumentDao;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.dao.event.EventSettingsDao;
import com.quaderel.data.database.dao.event.EventTicketDao;
import com.quaderel.data.database.dao.exhibitor.ExhibitorCategoryDao;
import com.quaderel.data.database.dao.exhibitor.ExhibitorContactDao;
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao;
import com.quaderel.data.database.dao.feedback.FeedbackDao;
import com.quaderel.data.database.friends.FriendInvitationDao;
import com.quaderel.data.database.dao.friend.FriendRequestDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxThreadDao;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.map.MapCategoryDao;
import com.quaderel.data.database.dao.map.MapDao;
import com.quaderel.data.database.dao.map.MapLayerDao;
import com.quaderel.data.database.dao.map.MapPointDao;
import com.quaderel.data.database.dao.news.NewsDao;
import com.quaderel.data.database.dao.notification.NotificationDao;
import com.quaderel.data.database.partners.PartnerDao;
import com.quaderel.data.database.dao.partner.PartnerImageDao;
import com.quaderel.data.database.dao.partner.VisitedPartnerDao;
import com.quaderel.data.database.quiz.BaseResponseDao;
import com.quaderel.data.database.dao.quiz.FriendDao;
import com.quaderel.data.database.dao.quiz.QuizAnswerDao;
import com.quaderel.data.database.dao.quiz.QuizDao;
import com.quaderel.data.database.dao.quiz.QuizQuestionDao;
import com.quaderel.data.database.dao.rating.RatingDao;
import com.quaderel.data.database.dao.rating.RatingResponseDao;
import com.quaderel.data.database.session.AbstractEntityDao;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;
import com.quaderel.data.database.dao.session.AgendaSessionDao;
import com.quaderel.data.database.dao.session.SessionCategoryDao;
import com.quaderel.data.database.dao.session.SessionPlaceDao;
import com.quaderel.data.database.dao.session.SessionRatingDao;
import com.quaderel.data.database.dao.session.SessionReservationDao;
import com.quaderel.data.database.dao.session.SessionTagDao;
import com.quaderel.data.database.session.SessionTicketDao;
import com.quaderel.data.database.dao.speaker.SpeakerDao;
import com.quaderel.data.database.dao.speaker.SpeakerLinkDao;
import com.quaderel.data.database.dao.ticket.TicketDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.database.dao.user.UserProfileDao;
import com.quaderel.data.database.dao.venues.VenueDao;
import com.quaderel.data.database.dao.venue.VenueRoomDao;

/**
 * Final subclass of RoomDB that keeps one field per DAO type, so no further subclass can add to or
 * replace this set of fields.
 */
public final class RoomDB_Impl extends RoomDB {

  /**
   * Every DAO field here is volatile, so a reference written by one thread is visible to any
   * thread that reads the field after that write. Removing volatile from one field drops that
   * guarantee for that field only. Each field starts as null until assigned, so code reading them
   * must handle null.
   */
  private volatile InboxMessageDao inboxMessageDao;

  private volatile InboxThreadDao inboxThreadDao;

  private volatile InboxThreadUserJoinDao inboxThreadUserJoinDao;

  private volatile PartnerDao partnerDao;

  private volatile VisitedPartnerDao visitedPartnerDao;

  private volatile PartnerImageDao partnerImageDao;

  private volatile QuizQuestionDao quizQuestionDao;

  private volatile QuizAnswerDao quizAnswerDao;

  private volatile QuizDao quizDao;

  private volatile BaseResponseDao baseResponseDao;

  /**
   * This FriendDao is the type imported from the quiz DAO package and is a different field from
   * friendInvitationDao and friendRequestDao below. Changing that import changes which type this
   * field holds.
   */
  private volatile FriendDao friendDao;

  private volatile RatingResponseDao ratingResponseDao;

  private volatile RatingDao ratingDao;

  private volatile EventSettingsDao eventSettingsDao;

  /**
   * EventDao is imported from the component package, not from the event package that supplies
   * EventSettingsDao and EventTicketDao.
   */
  private volatile EventDao eventDao;

  private volatile VenueRoomDao venueRoomDao;

  private volatile VenueDao venueDao;

  private volatile NotificationDao notificationDao;

  private volatile AttendeeTagDao attendeeTagDao;

  /**
   * AttendeeDao and UserDao both come from the dao2 package, while AttendeeTagDao and
   * UserProfileDao come from the dao package.
   */
  private volatile AttendeeDao attendeeDao;

  private volatile SpeakerLinkDao speakerLinkDao;

  private volatile SpeakerDao speakerDao;

  private volatile ContactUserDao contactUserDao;

  private volatile ContactDao contactDao;

  private volatile MapDao mapDao;

  private volatile MapPointDao mapPointDao;

  private volatile MapCategoryDao mapCategoryDao;

  private volatile MapLayerDao mapLayerDao;

  private volatile BannerDao bannerDao;

  private volatile DocumentDao documentDao;

  private volatile ExhibitorCategoryDao exhibitorCategoryDao;

  private volatile EventTicketDao eventTicketDao;

  private volatile ExhibitorContactDao exhibitorContactDao;

  private volatile ComponentPageDao componentPageDao;

  private volatile ComponentItemDao componentItemDao;

  private volatile UserProfileDao userProfileDao;

  private volatile UserDao userDao;

  private volatile ComponentSettingsDao componentSettingsDao;

  private volatile ComponentDao componentDao;

  private volatile TicketDao ticketDao;

  private volatile SessionReservationDao sessionReservationDao;

  private volatile SessionRatingDao sessionRatingDao;

  private volatile SessionCategoryDao sessionCategoryDao;

  /**
   * SessionTicketDao, AbstractSpeakerJoinDao and AbstractEntityDao are imported from the session
   * package, while the other session DAOs come from dao.session.
   */
  private volatile SessionTicketDao sessionTicketDao;

  private volatile AbstractSpeakerJoinDao abstractSpeakerJoinDao;

  private volatile AgendaSessionDao agendaSessionDao;

  private volatile AbstractEntityDao abstractEntityDao;

  private volatile SessionTagDao sessionTagDao;

  private volatile ExhibitorDao exhibitorDao;

  private volatile FeedbackDao feedbackDao;

  private volatile NewsDao newsDao;

  private volatile SessionPlaceDao sessionPlaceDao;

  private volatile FriendInvitationDao friendInvitationDao;

  private volatile FriendRequestDao friendRequestDao;
}
