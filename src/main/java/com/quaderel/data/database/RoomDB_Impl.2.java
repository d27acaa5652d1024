package com.quaderel.data.database;

import android.os.Build;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.dao.component.AbstractEventDayDao;
import com.quaderel.data.database.dao.component.AbstractUnavailabilityDao;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.component.ComponentDaoImpl;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.component.EventDayDao;
import com.quaderel.data.database.component.EventRoomDao;
import com.quaderel.data.database.component.UnavailabilityDao;
import com.quaderel.data.database.dao.feedwall.FeedWallDao;
import com.quaderel.data.database.dao.feedwall.FeedwallDaoImpl;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.friends.FriendInvitationDao;
import com.quaderel.data.database.inbox.BaseEntityDao;
import com.quaderel.data.database.dao.inbox.InboxDao;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.key.KeyDao;
import com.quaderel.data.database.partners.EntityWriter;
import com.quaderel.data.database.dao.location.LocationDao;
import com.quaderel.data.database.partners.PartnerDao;
import com.quaderel.data.database.dao.reservation.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao.reservation.AgendaSessionTicketReservationDaoImpl;
import com.quaderel.data.database.dao.reservation.EventTicketReservationDao;
import com.quaderel.data.database.dao.reservation.EventTicketReservationDaoImpl;
import com.quaderel.data.database.session.AbstractEntityDao;
import com.quaderel.data.database.dao.session.AbstractSessionAttachmentDao;
import com.quaderel.data.database.dao.session.AbstractSessionAttendanceDao;
import com.quaderel.data.database.dao.session.AbstractSessionDao;
import com.quaderel.data.database.dao.session.AbstractSessionTicketDao;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;
import com.quaderel.data.database.session.AgendaSessionRatingDao;
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.session.MySessionDao;
import com.quaderel.data.database.dao.session.MySessionDaoImpl;
import com.quaderel.data.database.session.SessionAttachmentDao;
import com.quaderel.data.database.session.SessionDao;
import com.quaderel.data.database.session.SessionDiscussionPostDao;
import com.quaderel.data.database.session.SessionRatingDao;
import com.quaderel.data.database.session.SessionSpeakerJoinDao;
import com.quaderel.data.database.session.SessionTicketDao;
import com.quaderel.data.database.dao.speaker.AbstractSpeakerDao;
import com.quaderel.data.database.speaker.SpeakerDao;
import com.quaderel.data.database.dao2.AttendeeDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.database.dao2.UserDaoImpl;
import com.quaderel.data.database.dao2.UserJoinDao;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation. It keeps at most one instance of each DAO and creates it on first
 * request.
 */
public final class RoomDB_Impl extends RoomDB {
	/**
	 * Each DAO field is volatile so that a thread reading a non-null value on the unlocked fast
	 * path also sees the fully constructed object.
	 */
	private volatile UserDao userDao;

	private volatile EventDao eventDao;

	private volatile AbstractEventDayDao abstractEventDayDao;

	private volatile EventTicketReservationDao eventTicketReservationDao;

	private volatile AgendaSessionTicketReservationDao agendaSessionTicketReservationDao;

	private volatile AbstractUnavailabilityDao abstractUnavailabilityDao;

	private volatile ComponentDao componentDao;

	private volatile AbstractSpeakerDao abstractSpeakerDao;

	private volatile AbstractSessionDao abstractSessionDao;

	private volatile AgendaSessionRatingResponseDao agendaSessionRatingResponseDao;

	private volatile AbstractSessionAttachmentDao abstractSessionAttachmentDao;

	private volatile AbstractSessionTicketDao abstractSessionTicketDao;

	private volatile AbstractSpeakerJoinDao abstractSpeakerJoinDao;

	private volatile AgendaSessionRatingDao agendaSessionRatingDao;

	private volatile AbstractEntityDao abstractEntityDao;

	private volatile MySessionDao mySessionDao;

	private volatile AttendeeDao attendeeDao;

	private volatile FeedWallDao feedWallDao;

	private volatile KeyDao keyDao;

	private volatile AbstractSessionAttendanceDao abstractSessionAttendanceDao;

	private volatile FriendDao friendDao;

	private volatile FriendInvitationDao friendInvitationDao;

	private volatile BaseEntityDao baseEntityDao;

	private volatile InboxDao inboxDao;

	private volatile InboxThreadUserJoinDao inboxThreadUserJoinDao;

	private volatile LocationDao locationDao;

	private volatile PartnerDao partnerDao;

	private volatile EntityWriter entityWriter;

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
		// exhibitors_fts is a full-text table whose rows come from exhibitors. Mapping it here
		// makes an observer of exhibitors_fts watch exhibitors, so writes to exhibitors invalidate
		// full-text queries.
		_shadowTablesMap.put("exhibitors_fts", "exhibitors");
		// No database views are declared, so the view-to-table map stays empty.
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// These names are the tables the tracker installs change triggers for. A query on a table
		// left out of this list is never re-run when that table changes.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_details","components","events","event_days","event_ticket_reservations","unavailability","speakers","speaker_details","sessions","my_sessions","agenda_session_rating_responses","session_attachments","sessions_attendances","session_tickets","agenda_session_ticket_reservations","session_ratings","session_speaker_join","session_discussion_posts","event_user_join","component_user_join","session_user_join","feedwall_channels","feedwall_threads","feedwall_comments","notifications","friends","friend_invitations","inbox_threads","inbox_messages","inbox_thread_user_join","partners_categories","partners","partner_contact_persons","quizzes","quiz_questions","quiz_answers","quiz_responses","quiz_results","resource_categories","resources","exhibitors","exhibitors_fts","exhibitor_contact_persons","venues_categories","venues","photo_booth_photos","audio_visuals_categories","audio_visuals","social_media_news","social_media_channel","meeting_sessions","bm_meetings","interactive_maps","interactive_map_locations","interactive_map_shapes","interactive_map_location_exhibitor_join","banners","check_in_users","user_tags","exhibitor_contact_users");
	}

	@Override
	public void clearAllTables() {
		// Clearing every table is slow, so Room rejects this call on the main thread unless
		// main-thread queries were allowed when the database was built.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		// The finally block runs even if a DELETE throws. Then the transaction is rolled back
		// because setTransactionSuccessful was never reached, and foreign key checks are still
		// restored on old devices.
		try {
			if (!_supportsDeferForeignKeys) {
				_db.execSQL("PRAGMA foreign_keys = FALSE");
			}
			super.beginTransaction();
			if (_supportsDeferForeignKeys) {
				// defer_foreign_keys resets when each transaction ends, so it has to be set after
				// beginTransaction. Checks then run only at commit, when every table is already
				// empty.
				_db.execSQL("PRAGMA defer_foreign_keys = TRUE");
			}
			// Every table from the invalidation tracker list is emptied here, exhibitors_fts
			// included. A table added to one list and not the other keeps its rows after a clear
			// or never notifies observers.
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
			// Reached only after every DELETE succeeded. Without it endTransaction rolls back and
			// no table is cleared.
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			if (!_supportsDeferForeignKeys) {
				_db.execSQL("PRAGMA foreign_keys = TRUE");
			}
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM fails inside a transaction. If a caller still holds an outer transaction,
			// endTransaction above only closed the nested level, so the vacuum is skipped.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * Double-checked lazy creation. The unlocked check avoids the monitor once the DAO exists, and
	 * the second check under the lock stops two threads from both building one. Every DAO getter
	 * below follows the same pattern and returns the same instance for the life of this database
	 * object.
	 */
	@Override
	public UserDao userDao() {
		if (userDao != null) {
			return userDao;
		} else {
			// The lock is this database object, so DAO creation is serialized across all getters,
			// not per field.
			synchronized(this) {
				if(userDao == null) {
					userDao = new UserDaoImpl(this);
				}
				return userDao;
			}
		}
	}

	@Override
	public EventDao eventDao() {
		if (eventDao != null) {
			return eventDao;
		} else {
			synchronized(this) {
				if(eventDao == null) {
					// The field type is the interface EventDao, while the instance is the concrete
					// EventRoomDao bound to this database.
					eventDao = new EventRoomDao(this);
				}
				return eventDao;
			}
		}
	}

	@Override
	public AbstractEventDayDao abstractEventDayDao() {
		if (abstractEventDayDao != null) {
			return abstractEventDayDao;
		} else {
			synchronized(this) {
				if(abstractEventDayDao == null) {
					// The field and return type are AbstractEventDayDao, while the object built is
					// EventDayDao. Callers only see the abstract type.
					abstractEventDayDao = new EventDayDao(this);
				}
				return abstractEventDayDao;
			}
		}
	}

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

	@Override
	public AgendaSessionTicketReservationDao agendaSessionTicketReservationDao() {
		if (agendaSessionTicketReservationDao != null) {
			return agendaSessionTicketReservationDao;
		} else {
			synchronized(this) {
				if(agendaSessionTicketReservationDao == null) {
					agendaSessionTicketReservationDao = new AgendaSessionTicketReservationDaoImpl(this);
				}
				return agendaSessionTicketReservationDao;
			}
		}
	}

	@Override
	public AbstractUnavailabilityDao abstractUnavailabilityDao() {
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

	@Override
	public AbstractSpeakerDao abstractSpeakerDao() {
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

	@Override
	public AbstractSessionDao abstractSessionDao() {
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

	@Override
	public AbstractSessionAttachmentDao abstractSessionAttachmentDao() {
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

	@Override
	public AbstractSessionTicketDao abstractSessionTicketDao() {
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

	@Override
	public AbstractSpeakerJoinDao abstractSpeakerJoinDao() {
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

	@Override
	public AbstractEntityDao abstractEntityDao() {
		if (abstractEntityDao != null) {
			return abstractEntityDao;
		} else {
			synchronized(this) {
				if(abstractEntityDao == null) {
					// The abstract entity DAO is backed by SessionDiscussionPostDao, so calls
					// through abstractEntityDao act on that class's tables.
					abstractEntityDao = new SessionDiscussionPostDao(this);
				}
				return abstractEntityDao;
			}
		}
	}

	@Override
	public MySessionDao mySessionDao() {
		if (mySessionDao != null) {
			return mySessionDao;
		} else {
			synchronized(this) {
				if(mySessionDao == null) {
					mySessionDao = new MySessionDaoImpl(this);
				}
				return mySessionDao;
			}
		}
	}

	@Override
	public AttendeeDao attendeeDao() {
		if (attendeeDao != null) {
			return attendeeDao;
		} else {
			synchronized(this) {
				if(attendeeDao == null) {
					// attendeeDao is served by UserJoinDao. Callers get it through the AttendeeDao
					// type only.
					attendeeDao = new UserJoinDao(this);
				}
				return attendeeDao;
			}
		}
	}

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

}
