package com.quaderel.data.database;

import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.quiz.BaseResponseDao;
import com.quaderel.data.database.dao.quiz.FriendDao;
import com.quaderel.data.database.session.SessionAttendanceDao;

/**
 * Database implementation whose DAOs are created lazily on first access, guarded by
 * double-checked locking on the database instance.
 */
public final class RoomDB_Impl extends RoomDB {
  /**
   * Every DAO field is volatile because each accessor reads it outside any lock. Without volatile,
   * a thread on the fast path could see a non-null reference before the writes made by that DAO's
   * constructor are visible to it. The fields are private and the class is final, so they are
   * assigned only inside their own accessors. Once set, they are never cleared.
   */
  private volatile com.quaderel.data.database.dao.inbox.BaseEntityDao inboxThreadDao;

  private volatile com.quaderel.data.database.inbox.InboxDao2 inboxMessageDao;

  private volatile InboxThreadUserJoinDao inboxThreadUserDao;

  private volatile com.quaderel.data.database.partners.LocationDaoTwo partnersCategoryDao;

  private volatile com.quaderel.data.database.partners.PartnerDao partnerDao;

  private volatile com.quaderel.data.database.partners.EntityWriter partnerContactPersonDao;

  private volatile com.quaderel.data.database.quiz.BaseQuizDao quizDao;

  private volatile com.quaderel.data.database.dao.quiz.BaseEntityDao quizQuestionDao;

  private volatile com.quaderel.data.database.quiz.BaseAnswerDao quizAnswerDao;

  private volatile BaseResponseDao quizResponseDao;

  private volatile FriendDao quizResultDao;

  private volatile com.quaderel.data.database.resource.ResourceDao resourceDao;

  private volatile com.quaderel.data.database.resource.ResourceCategoryDao resourceCategoryDao;

  private volatile com.quaderel.data.database.exhibitorcontact.ExhibitorDao exhibitorDao;

  private volatile com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao exhibitorContactPersonDao;

  private volatile com.quaderel.data.database.dao.venues.VenuesCategoryDao venuesCategoryDao;

  private volatile com.quaderel.data.database.dao.venues.VenueDao venueDao;

  private volatile com.quaderel.data.database.photobooth.PhotoBoothPhotoDao photoBoothPhotoDao;

  private volatile com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao audioVisualCategoryDao;

  private volatile com.quaderel.data.database.audiovisualcategories.AudioVisualDao audioVisualDao;

  private volatile com.quaderel.data.database.socialmedia.SocialMediaNewsDao socialMediaNewsDao;

  private volatile com.quaderel.data.database.socialmedia.SocialMediaChannelDao socialMediaChannelDao;

  private volatile com.quaderel.data.database.dao.businessmatching.BaseEntityDao meetingSessionDao;

  private volatile com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao businessMatchingMeetingDao;

  private volatile com.quaderel.data.database.interactivemap.InteractiveMapDao interactiveMapDao;

  private volatile com.quaderel.data.database.dao.interactivemap.BaseEntityDao interactiveMapLocationDao;

  private volatile com.quaderel.data.database.interactivemap.InteractiveMapShapeDao interactiveMapShapeDao;

  private volatile com.quaderel.data.database.interactivemap.BaseJoinDao interactiveMapLocationExhibitorDao;

  private volatile com.quaderel.data.database.banners.BannerDao bannerDao;

  private volatile com.quaderel.data.database.checkin.CheckInDao checkInDao;

  private volatile com.quaderel.data.database.dao2.EntityT userTagDao;

  private volatile com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao exhibitorContactUserDao;

  private volatile com.quaderel.data.database.dao.common.CommonDao commonDao;

  private volatile com.quaderel.data.database.dao.component.ComponentDao componentDao;

  private volatile com.quaderel.data.database.notification.KeyDaoTwo notificationDao;

  private volatile com.quaderel.data.database.session.DaoPI sessionAttendanceDao;

  private volatile com.quaderel.data.database.dao.friends.FriendDao friendDao;

  private volatile com.quaderel.data.database.friends.FriendInvitationDao friendInvitationDao;

  /**
   * Returns the single NotificationDao for this database and creates it on the first call. The
   * unlocked check serves every later call without entering the monitor, so only callers that find
   * null pay for synchronization.
   */
  @Override
  public com.quaderel.data.database.notification.KeyDaoTwo notificationDao() {
    // On this path the field is read twice, once to test and once to return. Both reads agree
    // because a non-null value is never replaced.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      // Locks on the database instance itself. All accessors in this class therefore share one
      // monitor, and any other code that synchronizes on this database contends with first-time
      // DAO creation.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above. Without this
        // test, the second thread to enter would overwrite the first one's instance, and callers
        // would hold different DAOs.
        if(notificationDao == null) {
          // If the constructor throws, the field stays null and the exception propagates. The next
          // call then tries construction again rather than caching the failure.
          notificationDao = new com.quaderel.data.database.notification.NotificationDao(this);
        }
        // Read while still holding the lock, so it returns the instance stored by this thread or
        // by whichever thread got there first.
        return notificationDao;
      }
    }
  }

  /**
   * Uses the same lazy, at-most-once creation as notificationDao(). The declared type is DaoPI,
   * while the stored object is a SessionAttendanceDao.
   */
  @Override
  public com.quaderel.data.database.session.DaoPI sessionAttendanceDao() {
    if (sessionAttendanceDao != null) {
      return sessionAttendanceDao;
    } else {
      synchronized(this) {
        if(sessionAttendanceDao == null) {
          sessionAttendanceDao = new SessionAttendanceDao(this);
        }
        return sessionAttendanceDao;
      }
    }
  }

  /**
   * Returns the dao.friends FriendDao type, backed by FriendDaoImpl. This is a different type from
   * the quiz-package FriendDao returned by quizResultDao().
   */
  @Override
  public com.quaderel.data.database.dao.friends.FriendDao friendDao() {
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
   * Each DAO receives this database in its constructor. A DAO instance is therefore tied to the
   * database object that created it, and another database object builds its own.
   */
  @Override
  public com.quaderel.data.database.dao.inbox.BaseEntityDao inboxThreadDao() {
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

  @Override
  public com.quaderel.data.database.inbox.InboxDao2 inboxMessageDao() {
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

  @Override
  public InboxThreadUserJoinDao inboxThreadUserDao() {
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

  @Override
  public com.quaderel.data.database.partners.LocationDaoTwo partnersCategoryDao() {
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
   * Each quiz DAO has its own field and its own null check. Calling one accessor never constructs
   * any of the others, so unused DAOs are never built.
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

  @Override
  public com.quaderel.data.database.dao.quiz.BaseEntityDao quizQuestionDao() {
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
   * Declared as the imported quiz-package FriendDao, while the object stored is a QuizResultDao.
   * Callers depend only on the declared type.
   */
  @Override
  public FriendDao quizResultDao() {
    if (quizResultDao != null) {
      return quizResultDao;
    } else {
      synchronized(this) {
        if(quizResultDao == null) {
          quizResultDao = new com.quaderel.data.database.quiz.QuizResultDao(this);
        }
        return quizResultDao;
      }
    }
  }

  /**
   * Declared by the ResourceDao type and filled with a ResourceDao2. Callers get the same instance
   * on every call for the life of this database object.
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

  @Override
  public com.quaderel.data.database.resource.ResourceCategoryDao resourceCategoryDao() {
    if (resourceCategoryDao != null) {
      return resourceCategoryDao;
    } else {
      synchronized(this) {
        if(resourceCategoryDao == null) {
          resourceCategoryDao = new com.quaderel.data.database.resource.ResourceCategoryDao2(this);
        }
        return resourceCategoryDao;
      }
    }
  }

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
   * Within an accessor, the outer check, the lock and the inner check must stay in this order.
   * Removing the inner check allows duplicate instances, and removing the outer one makes every
   * call take the shared lock.
   */
  @Override
  public com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao exhibitorContactPersonDao(
      ) {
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

  @Override
  public com.quaderel.data.database.dao.venues.VenuesCategoryDao venuesCategoryDao(
      ) {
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

  @Override
  public com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao audioVisualCategoryDao(
      ) {
    if (audioVisualCategoryDao != null) {
      return audioVisualCategoryDao;
    } else {
      synchronized(this) {
        if(audioVisualCategoryDao == null) {
          audioVisualCategoryDao = new com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryDao(this);
        }
        return audioVisualCategoryDao;
      }
    }
  }

  @Override
  public com.quaderel.data.database.audiovisualcategories.AudioVisualDao audioVisualDao(
      ) {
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

  @Override
  public com.quaderel.data.database.socialmedia.SocialMediaNewsDao socialMediaNewsDao(
      ) {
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

  @Override
  public com.quaderel.data.database.socialmedia.SocialMediaChannelDao socialMediaChannelDao(
      ) {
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
   * Declared as the businessmatching BaseEntityDao type while holding a MeetingSessionDao. Several
   * differently packaged BaseEntityDao types appear in this class, so the fully qualified names
   * here are what tell them apart.
   */
  @Override
  public com.quaderel.data.database.dao.businessmatching.BaseEntityDao meetingSessionDao(
      ) {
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

  @Override
  public com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao businessMatchingMeetingDao(
      ) {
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

  @Override
  public com.quaderel.data.database.interactivemap.InteractiveMapDao interactiveMapDao(
      ) {
    if (interactiveMapDao != null) {
      return interactiveMapDao;
    } else {
      synchronized(this) {
        if(interactiveMapDao == null) {
          interactiveMapDao = new com.quaderel.data.database.dao.interactivemap.InteractiveMapDaoImpl(this);
        }
        return interactiveMapDao;
      }
    }
  }

  @Override
  public com.quaderel.data.database.dao.interactivemap.BaseEntityDao interactiveMapLocationDao(
      ) {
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

  @Override
  public com.quaderel.data.database.interactivemap.InteractiveMapShapeDao interactiveMapShapeDao(
      ) {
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

  @Override
  public com.quaderel.data.database.interactivemap.BaseJoinDao interactiveMapLocationExhibitorDao(
      ) {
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
   * Every accessor repeats the same pattern independently. Changing the volatile modifier or the
   * inner check on one field breaks only that accessor's guarantee and leaves the rest unaffected.
   */
  @Override
  public com.quaderel.data.database.banners.BannerDao bannerDao() {
    if (bannerDao != null) {
      return bannerDao;
    } else {
      synchronized(this) {
        if(bannerDao == null) {
          bannerDao = new com.quaderel.data.database.banners.BannerDao2(this);
        }
        return bannerDao;
      }
    }
  }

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

  @Override
  public com.quaderel.data.database.dao2.EntityT userTagDao() {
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

  @Override
  public com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao exhibitorContactUserDao(
      ) {
    if (exhibitorContactUserDao != null) {
      return exhibitorContactUserDao;
    } else {
      synchronized(this) {
        if(exhibitorContactUserDao == null) {
          exhibitorContactUserDao = new com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao2(this);
        }
        return exhibitorContactUserDao;
      }
    }
  }

}
