/*
 * Recognises and reads app deep links: a prefix test spots the link, trimToValidDeepLink cuts it
 * down to a slash-separated path, and every other query reads that path by segment position. All
 * queries go through getSegmentAtPosition, which splits the string on "/" on each call and returns
 * null past the end, so positions count from 0 in whatever string is passed. Global queries read
 * layouts such as "inbox/thread/17". Event queries read layouts that start with a numeric event
 * id, with kinds at position 1 or 3 and ids at 2, 4, 6 or 7. The has* checks and get* readers are
 * separate calls, and a getter reads its position whatever the other segments hold.
 */
package com.quaderel.app.common.deeplink

import okhttp3.HttpUrl

object DeepLinkHelper {

  /** The object itself, as callers written against its Java form reach it. */
  val instance: DeepLinkHelper get() = this

  /**
   * True when the string begins with the text HttpUrl.Builder renders for scheme https, host
   * deeplinks.example and one path segment app; it is a text-prefix test only, so nothing after
   * the prefix is parsed.
   */
  fun isMADeepLink(deepLink: String): Boolean =
    deepLink.startsWith(
      HttpUrl.Builder()
        .scheme("https")
        .host("deeplinks.example")
        .addEncodedPathSegment("app")
        .toString()
    )

  // Keeps the path segments from the sixth one on, skipping "event" segments.
  fun trimToValidDeepLink(deepLink: String): String {
    val deepLinkParts = deepLink.split("/")
    val deepLinkStringBuilder = StringBuffer()
    // check throws IllegalStateException with this message when there are fewer than six parts.
    check(deepLinkParts.size >= 6) { "Invalid deep link!" }
    for (i in 5 until deepLinkParts.size) {
      if (deepLinkParts[i] != "event") {
        deepLinkStringBuilder.append(deepLinkParts[i])
        // A slash follows each kept part except the one at the final index.
        if (i < deepLinkParts.size - 1) {
          deepLinkStringBuilder.append("/")
        }
      }
    }
    return deepLinkStringBuilder.toString()
  }

  /**
   * Event links start with a numeric id, so "12/component/3" gives false and "friends/x" gives
   * true; an empty string splits into one empty segment, which is not an integer, so it also gives
   * true.
   */
  fun isGlobalComponent(deepLink: String): Boolean =
    getSegmentAtPosition(deepLink, 0)?.toIntOrNull() == null

  /**
   * Empty segments from doubled or trailing slashes come back as "", not null, so "12/" has a
   * segment at position 1.
   */
  private fun getSegmentAtPosition(deepLink: String, position: Int): String? {
    val deepLinkParts = deepLink.split("/")
    return if (position < deepLinkParts.size) {
      deepLinkParts[position]
    } else {
      null
    }
  }

  object Global {

    /** The object itself, as callers written against its Java form reach it. */
    val instance: DeepLinkHelper.Global get() = this

    /**
     * The let ?: false form returns false past the end, which is the same result hasNotifications
     * gets from a direct comparison with a string.
     */
    fun hasInvitations(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1)?.let { segment -> segment == "invitation" } ?: false

    fun hasMyFriends(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1)?.let { segment -> segment == "my_friends" } ?: false

    fun hasFriends(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 0)?.let { segment -> segment == "friends" } ?: false

    fun hasMyProfile(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 0)?.let { segment -> segment == "user" } ?: false

    fun getInvitationId(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 1)

    /**
     * getUserHash and getUserVideoCallRoomString both return segment 2 as unparsed text, the same
     * segment hasUserId tests for the users_ prefix.
     */
    fun getUserHash(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 2)

    fun hasUserId(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 2)?.let { segment -> segment.startsWith("users_") } ?: false

    fun getUserVideoCallRoomString(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 2)

    fun hasInbox(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 0)?.let { segment -> segment == "inbox" } ?: false

    fun hasInboxThreadId(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1)?.let { segment -> segment == "thread" } ?: false

    /**
     * toIntOrNull gives null for non-numeric text or text outside Int range, such as "abc" or
     * "99999999999".
     */
    fun getInboxThreadId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 2)?.toIntOrNull()

    fun hasSettings(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 0)?.let { segment -> segment == "settings" } ?: false

    fun hasNotifications(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 0) == "notifications"

    /**
     * "notifications/8" gives true and "notifications/all" gives false.
     */
    fun hasNotificationId(deepLink: String): Boolean {
      return hasNotifications(deepLink) && getSegmentAtPosition(deepLink, 1)?.toIntOrNull() != null
    }

    /**
     * Segment 0 is not checked here, so "settings/5" also yields 5.
     */
    fun getNotificationId(deepLink: String): Int? {
      return getSegmentAtPosition(deepLink, 1)?.toIntOrNull()
    }
  }

  object Event {

    /** The object itself, as callers written against its Java form reach it. */
    val instance: DeepLinkHelper.Event get() = this

    /**
     * "12" gives true, but "12/" gives false because its empty second segment is not null.
     */
    fun hasOnlyEventId(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1) == null

    fun getEventId(deepLink: String): Int? {
      return getSegmentAtPosition(deepLink, 0)?.toIntOrNull()
    }

    /**
     * Accepts component or exhibitor_component at position 1, while hasAgendaComponent accepts
     * only component.
     */
    fun hasComponent(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1)?.let { segment ->
        segment == "component" || segment == "exhibitor_component"
      } ?: false

    fun getComponentId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 2)?.toIntOrNull()

    fun hasAgendaComponent(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1) == "component"

    /**
     * Segment 3 is not checked, so any numeric segment 4 under a component link counts;
     * "12/component/3/agenda_component/45/questions" gives session 45 and
     * hasAgendaSessionQuestions true.
     */
    fun hasAgendaSession(deepLink: String): Boolean {
      return hasAgendaComponent(deepLink) && getSegmentAtPosition(deepLink, 4)?.toIntOrNull() != null
    }

    fun hasAgendaSessionQuestions(deepLink: String): Boolean {
      return hasAgendaSession(deepLink) && getSegmentAtPosition(deepLink, 5) == "questions"
    }

    fun getAgendaSessionId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getAgendaSessionStringId(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 4)

    fun hasFeedWallChannel(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 3) == "feed_wall_component" &&
          getSegmentAtPosition(deepLink, 4)?.toIntOrNull() != null
    }

    /**
     * "12/component/3/feed_wall_component/7/threads/9" gives channel 7 and thread 9.
     */
    fun hasFeedWallThread(deepLink: String): Boolean {
      return hasFeedWallChannel(deepLink) && getSegmentAtPosition(deepLink, 5) == "threads" &&
          getSegmentAtPosition(deepLink, 6)?.toIntOrNull() != null
    }

    /**
     * This getter and the quiz, speaker, partner, exhibitor, resource category, venue category and
     * business matching meeting getters all parse segment 4, so they return the same number for
     * one link; only the has* checks on segment 3 tell the kinds apart.
     */
    fun getFeedWallChannelId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getFeedWallThreadId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 6)?.toIntOrNull()

    fun hasQuiz(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 3) == "survey_quiz_component" &&
          getSegmentAtPosition(deepLink, 4)?.toIntOrNull() != null
    }

    fun getQuizId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getSpeakerId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getSpeakersStringId(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 4)

    fun getPartnerId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun hasExhibitorId(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 3) == "exhibitor_component" &&
          getSegmentAtPosition(deepLink, 4)?.toIntOrNull() != null
    }

    fun getExhibitorId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun hasResourceCategory(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 3) == "www_resources_component" &&
          getSegmentAtPosition(deepLink, 4)?.toIntOrNull() != null
    }

    /**
     * Any text at segment 6 passes here, so with non-numeric text there getResourceItemId returns
     * null.
     */
    fun hasResourceItem(deepLink: String): Boolean {
      return hasResourceCategory(deepLink) && getSegmentAtPosition(deepLink, 5) == "resources" &&
          getSegmentAtPosition(deepLink, 6) != null
    }

    fun getResourceCategoryId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getResourceItemId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 6)?.toIntOrNull()

    /**
     * The accepted and pending tabs sit at segment 4, the same segment
     * getBusinessMatchingMeetingId parses, so on a tab link that getter returns null.
     */
    fun hasBusinessMatchingAcceptedTab(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 4)?.let { segment -> segment == "accepted" } ?: false

    fun hasBusinessMatchingPendingTab(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 4)?.let { segment -> segment == "pending" } ?: false

    /**
     * For "…/accepted/room/abc", getBusinessMatchingMeetingVideoCallRoom returns "abc".
     */
    fun hasBusinessMatchingMeetingVideoCallRoom(deepLink: String): Boolean {
      return hasBusinessMatchingAcceptedTab(deepLink) && getSegmentAtPosition(deepLink, 5) == "room" &&
          getSegmentAtPosition(deepLink, 6) != null
    }

    fun getBusinessMatchingMeetingVideoCallRoom(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 6)

    fun getBusinessMatchingMeetingId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    /**
     * Reads segment 6, not segment 4 like getSpeakerId.
     */
    fun getSpeakerIdFromQuiz(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 6)?.toIntOrNull()

    fun hasVenueCategory(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 3) == "venue_component" &&
          getSegmentAtPosition(deepLink, 4)?.toIntOrNull() != null
    }

    /**
     * "12/component/3/venue_component/4/venues/8" gives category 4 and location 8.
     */
    fun hasVenueLocation(deepLink: String): Boolean {
      return hasVenueCategory(deepLink) && getSegmentAtPosition(deepLink, 5) == "venues" &&
          getSegmentAtPosition(deepLink, 6)?.toIntOrNull() != null
    }

    fun getVenueCategoryId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getVenueLocationId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 6)?.toIntOrNull()

    /**
     * This kind is tested at segment 1, unlike the component types at segment 3.
     */
    fun hasTreasureHuntQrCode(deepLink: String): Boolean =
      getSegmentAtPosition(deepLink, 1) == "treasure_hunt_component"

    fun getComponentType(deepLink: String): String? =
      getSegmentAtPosition(deepLink, 3)

    /**
     * "12/reservations/55/ab-cd" gives id 55 and UUID "ab-cd"; only presence is checked, so a
     * non-numeric id still passes and getEventTicketReservationId returns null.
     */
    fun hasEventTicketReservationId(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 1) == "reservations" &&
          getSegmentAtPosition(deepLink, 2) != null && getSegmentAtPosition(deepLink, 3) != null
    }

    fun getEventTicketReservationId(deepLink: String): Int? {
      return getSegmentAtPosition(deepLink, 2)?.toIntOrNull()
    }

    fun getEventTicketReservationUUID(deepLink: String): String? {
      return getSegmentAtPosition(deepLink, 3)
    }

    /**
     * "12/component/3/agenda_component/45/reservations/900/ab-cd" gives session 45 from
     * getAgendaSessionTicketReservationId, attendee 900 from getAttendeeId and UUID "ab-cd".
     */
    fun hasAgendaSessionTicketReservationId(deepLink: String): Boolean {
      return getSegmentAtPosition(deepLink, 3) == "agenda_component" &&
          getSegmentAtPosition(deepLink, 5) == "reservations" &&
          getSegmentAtPosition(deepLink, 6) != null && getSegmentAtPosition(deepLink, 7) != null
    }

    fun getAgendaSessionTicketReservationId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 4)?.toIntOrNull()

    fun getAttendeeId(deepLink: String): Int? =
      getSegmentAtPosition(deepLink, 6)?.toIntOrNull()

    fun getAgendaSessionTicketReservationUUID(deepLink: String): String? {
      return getSegmentAtPosition(deepLink, 7)
    }
  }
}
