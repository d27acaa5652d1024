/*
 * Keeps the app's settings in one private SharedPreferences file and serves them through twelve
 * repository interfaces that all read and write the same keys. Token properties write with the KTX
 * edit block, which applies asynchronously. Almost every other setter goes through the private
 * commit helper, which writes synchronously and returns whether the write succeeded. Values that
 * belong to one event, channel, thread or component use a key made from a fixed prefix with the id
 * appended. Int and Long values that are absent read as null, not as a default. clearAllData wipes
 * the whole file and then every Room table.
 */
package com.quaderel.data.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.quaderel.data.database.RoomDB
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.filter.FilterItemDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository
import com.quaderel.domain.repository.pref.GamificationSharedPreferencesRepository
import com.quaderel.domain.repository.pref.MyFriendsSharedPreferencesRepository
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository
import com.quaderel.domain.repository.pref.PhotoBoothSharedPreferencesRepository
import com.quaderel.domain.repository.pref.TreasureHuntSharedPreferencesRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository

/**
 * The app's local settings, kept in the SharedPreferences file AuthorizationLiveData reads: the
 * session tokens, the signed-in user, the current event and the per-screen flags. clearAllData
 * also empties the database.
 */
class StorageManager(
    context: Context,
    private val roomDB: RoomDB
) : StorageRepository,
    AuthorizationRepository,
    AgendaSharedPreferencesRepository,
    BannerSharedPreferencesRepository,
    BusinessMatchingSharedPreferencesRepository,
    EventTagPickerSharedPreferencesRepository,
    FeedWallSharedPreferencesRepository,
    GamificationSharedPreferencesRepository,
    MyFriendsSharedPreferencesRepository,
    NotificationSharedPreferencesRepository,
    PhotoBoothSharedPreferencesRepository,
    TreasureHuntSharedPreferencesRepository {

    /**
     * The one preferences handle behind every accessor below, so all the interfaces share these
     * keys.
     */
    private val prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Turns EventColorsDomainModel into JSON and back, so it can be stored as a single string
     * value.
     */
    private val gson = Gson()

    /**
     * Null when no event is stored, because getCurrentEventId does not fall back to 0.
     */
    val eventId: Int?
        get() = getCurrentEventId()

    /*
     * Tokens
     */
    /**
     * Setting the token also sets the authorization flag that AuthorizationLiveData listens to.
     */
    override var token: String
        get() = prefs.getString(KEY_TOKEN, "")!!
        set(value) = prefs.edit {
            // The token and the authorization flag go in one edit, so they change together: a
            // non-empty token sets the flag to true, and assigning "" sets it to false.
            putString(KEY_TOKEN, value)
            // Readers can watch this flag instead of the token itself.
            putBoolean(KEY_AUTHORIZED, value.isNotEmpty())
        }

    /**
     * Reads "" when never set, like token and expirationDate; the getter's !! relies on that
     * non-null default.
     */
    override var refreshToken: String
        get() = prefs.getString(KEY_REFRESH_TOKEN, "")!!
        set(value) = prefs.edit { putString(KEY_REFRESH_TOKEN, value) }

    /**
     * Kept as the string it was given; nothing here parses it.
     */
    override var expirationDate: String
        get() = prefs.getString(KEY_EXPIRATION_DATE, "")!!
        set(value) = prefs.edit { putString(KEY_EXPIRATION_DATE, value) }

    /**
     * Checks the token itself, not the KEY_AUTHORIZED flag, so it stays correct even if the flag
     * was never written.
     */
    override fun isAuthorized(): Boolean = token.isNotEmpty()

    /**
     * Only the session tokens go; the user id, the current event and the flags stay. Like the
     * token setter, this applies asynchronously.
     */
    override fun clearTokens() = prefs.edit {
        remove(KEY_TOKEN)
        remove(KEY_REFRESH_TOKEN)
        remove(KEY_EXPIRATION_DATE)
        putBoolean(KEY_AUTHORIZED, false)
    }

    /*
     * Current event and user
     */
    override fun setCurrentEventId(id: Int): Boolean = commit { putInt(KEY_EVENT_ID, id) }

    /**
     * Null, not 0, when no event is stored; see getIntOrNull.
     */
    override fun getCurrentEventId(): Int? = getIntOrNull(KEY_EVENT_ID)

    /**
     * Checks only whether the key exists, so any stored id, 0 included, counts as being in an
     * event.
     */
    override fun isInEvent(): Boolean = prefs.contains(KEY_EVENT_ID)

    /**
     * Stored as JSON, so the stored form follows the model's field names.
     */
    override fun setCurrentEventColors(eventColors: EventColorsDomainModel): Boolean =
        commit { putString(KEY_EVENT_COLORS, gson.toJson(eventColors)) }

    /**
     * Parses the JSON on every call; null when no colors were stored.
     */
    override fun getCurrentEventColors(): EventColorsDomainModel? =
        prefs.getString(KEY_EVENT_COLORS, null)?.let { gson.fromJson(it, EventColorsDomainModel::class.java) }

    /**
     * Per SharedPreferences, putString with null acts as remove, so a null URL erases the key.
     */
    override fun setCurrentEventLogoUrl(eventLogoUrl: String?): Boolean =
        commit { putString(KEY_EVENT_LOGO_URL, eventLogoUrl) }

    override fun getCurrentEventLogoUrl(): String? = prefs.getString(KEY_EVENT_LOGO_URL, null)

    override fun setCurrentEventTimezone(timezone: String): Boolean =
        commit { putString(KEY_EVENT_TIMEZONE, timezone) }

    /**
     * Null until an event's timezone is set; the storage classes fall back to "UTC" when it is
     * null.
     */
    override fun getCurrentEventTimezone(): String? = prefs.getString(KEY_EVENT_TIMEZONE, null)

    /** The timezone stays until the next event's replaces it: the closed event's screens, still at work while they close, read it. */
    override fun clearCurrentEvent(): Boolean = commit {
        // Once this removal commits, isInEvent is false and getCurrentEventId returns null.
        remove(KEY_EVENT_ID)
        remove(KEY_EVENT_COLORS)
        remove(KEY_EVENT_LOGO_URL)
    }

    /**
     * Used with the event id when session attendances are queued in SessionsStorage.
     */
    override fun setCurrentLoggedInUserId(id: String): Boolean = commit { putString(KEY_USER_ID, id) }

    override fun getCurrentLoggedInUserId(): String? = prefs.getString(KEY_USER_ID, null)

    /**
     * One key per event, for example eventId 42 is stored under the prefix followed by "42", so
     * codes for different events never overwrite each other.
     */
    override fun setAccessCodeForEvent(accessCode: String, eventId: Int): Boolean =
        commit { putString(KEY_ACCESS_CODE + eventId, accessCode) }

    override fun getAccessCodeForEvent(eventId: Int): String? = prefs.getString(KEY_ACCESS_CODE + eventId, null)

    /**
     * Reads true until setFirstAppLaunched writes false; after that it never turns true again
     * unless clearAllData wipes the file.
     */
    override fun isFirstAppLaunch(): Boolean = prefs.getBoolean(KEY_FIRST_APP_LAUNCH, true)

    override fun setFirstAppLaunched(): Boolean = commit { putBoolean(KEY_FIRST_APP_LAUNCH, false) }

    /**
     * Same one-way flag as first launch, defaulting to true.
     */
    override fun isFirstDashboardSkip(): Boolean = prefs.getBoolean(KEY_FIRST_DASHBOARD_SKIP, true)

    override fun setFirstDashboardSkip(): Boolean = commit { putBoolean(KEY_FIRST_DASHBOARD_SKIP, false) }

    /**
     * Signs out completely: every setting, the tokens and user included, and every table go.
     */
    override fun clearAllData() {
        // SharedPreferences applies clear() before the other edits of the same editor, whatever
        // their order, so the false authorization flag survives.
        commit {
            clear()
            putBoolean(KEY_AUTHORIZED, false)
        }
        // Runs after the preferences commit returns. Room's clearAllTables refuses to run on the
        // main thread, so this method must be called off it.
        roomDB.clearAllTables()
    }

    /*
     * Agenda filters: the ids of the filters the user deselected
     */
    override fun saveFilters(filters: List<FilterItemDomainModel>) {
        // Only deselected ids are stored. Any filter not in the set, a new one included, reads as
        // selected.
        commit {
            // For filters 1 (selected) and 2 (deselected) the set becomes {"2"}; the whole set
            // replaces the previous one.
            putStringSet(KEY_DESELECTED_FILTERS, filters.filterNot { it.isSelected }.map { it.id.toString() }.toSet())
        }
    }

    /**
     * With nothing stored the default empty set makes every filter selected.
     */
    override fun isFilterSelected(filterId: Int): Boolean =
        prefs.getStringSet(KEY_DESELECTED_FILTERS, emptySet())!!.contains(filterId.toString()).not()

    /*
     * Banners
     */
    override fun setCurrentBannerCounterForEvent(eventId: Int, counter: Int): Boolean =
        commit { putInt(KEY_BANNER_COUNTER + eventId, counter) }

    /**
     * Starts at 1 for an event that has never stored a counter.
     */
    override fun getCurrentBannerCounterForEvent(eventId: Int): Int = prefs.getInt(KEY_BANNER_COUNTER + eventId, 1)

    /**
     * The key comes from the banner's own eventId, so the caller passes no event.
     */
    override fun saveLastBannerShownForEvent(bannerDomainModel: BannerDomainModel): Boolean =
        commit { putInt(KEY_LAST_BANNER + bannerDomainModel.eventId, bannerDomainModel.id) }

    /**
     * Null until a banner has been saved for that event.
     */
    override fun getLastBannerIdShownForEvent(eventId: Int): Int? = getIntOrNull(KEY_LAST_BANNER + eventId)

    /*
     * Event tag picker
     */
    override fun shouldShowEventTagPicker(eventId: Int): Boolean = !prefs.contains(KEY_TAG_PICKER_SHOWN + eventId)

    /**
     * shouldShowEventTagPicker only checks whether the key exists, so the true written here is
     * never read.
     */
    override fun setEventTagPickerShown(eventId: Int): Boolean = commit { putBoolean(KEY_TAG_PICKER_SHOWN + eventId, true) }

    /**
     * Removing the key makes shouldShowEventTagPicker return true again for that event.
     */
    override fun clearSelectedEventTag(eventId: Int): Boolean = commit { remove(KEY_TAG_PICKER_SHOWN + eventId) }

    /*
     * Update timestamps
     */
    override fun setThreadsLastUpdateTimestamp(channelId: Int, timestamp: Long): Boolean =
        commit { putLong(KEY_THREADS_TIMESTAMP + channelId, timestamp) }

    /**
     * Null when the channel was never synced, which lets a caller tell "never loaded" apart from
     * timestamp 0.
     */
    override fun getThreadsLastUpdateTimestamp(channelId: Int): Long? = getLongOrNull(KEY_THREADS_TIMESTAMP + channelId)

    override fun setCommentsLastUpdateTimestamp(threadId: Int, timestamp: Long): Boolean =
        commit { putLong(KEY_COMMENTS_TIMESTAMP + threadId, timestamp) }

    /**
     * Keyed per thread, like the threads timestamp is keyed per channel.
     */
    override fun getCommentsLastUpdateTimestamp(threadId: Int): Long? = getLongOrNull(KEY_COMMENTS_TIMESTAMP + threadId)

    /**
     * One key with no id appended, so there is a single friends timestamp for the whole app.
     */
    override fun getLastUpdateTimestamp(): Long? = getLongOrNull(KEY_FRIENDS_TIMESTAMP)

    override fun saveLastUpdateTimestamp(timestamp: Long): Boolean = commit { putLong(KEY_FRIENDS_TIMESTAMP, timestamp) }

    /*
     * Onboarding, shared by gamification (per event) and photo booth and treasure hunt (per component)
     */
    override fun isOnBoardingShown(componentId: Int): Boolean = prefs.getBoolean(KEY_ONBOARDING_SHOWN + componentId, false)

    /**
     * The key is the prefix plus the id the caller passes, so each caller's id space shares the
     * same keys.
     */
    override fun setOnBoardingShown(componentId: Int): Boolean = commit { putBoolean(KEY_ONBOARDING_SHOWN + componentId, true) }

    /**
     * Synchronous: commit() blocks until written and returns false if the write failed, which the
     * setters pass on to their callers.
     */
    private fun commit(block: SharedPreferences.Editor.() -> Unit): Boolean =
        prefs.edit().apply(block).commit()

    /**
     * getInt always needs a default, so contains() comes first: a stored 0 reads as 0 and a
     * missing key as null.
     */
    private fun getIntOrNull(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    /**
     * Same as getIntOrNull, for Long values such as the update timestamps.
     */
    private fun getLongOrNull(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0) else null

    /**
     * Keys ending in "_" take an id appended to them; the others are single app-wide values.
     */
    companion object {
        private const val PREFERENCES_NAME = ""
        private const val KEY_AUTHORIZED = "_preferences_user_authorization"
        private const val KEY_TOKEN = "_preferences_token"
        private const val KEY_REFRESH_TOKEN = "_preferences_refresh_token"
        private const val KEY_EXPIRATION_DATE = "_preferences_expiration_date"
        private const val KEY_USER_ID = "_preferences_current_user_id"
        private const val KEY_EVENT_ID = "_preferences_current_event_id"
        private const val KEY_EVENT_COLORS = "_preferences_current_event_colors"
        private const val KEY_EVENT_LOGO_URL = "_preferences_current_event_logo_url"
        private const val KEY_EVENT_TIMEZONE = "_preferences_current_event_timezone"
        private const val KEY_ACCESS_CODE = "_preferences_access_code_"
        private const val KEY_FIRST_APP_LAUNCH = "_preferences_first_app_launch"
        private const val KEY_FIRST_DASHBOARD_SKIP = "_preferences_first_dashboard_skip"
        private const val KEY_DESELECTED_FILTERS = "_preferences_agenda_deselected_filters"
        private const val KEY_BANNER_COUNTER = "_preferences_banner_counter_"
        private const val KEY_LAST_BANNER = "_preferences_last_banner_"
        private const val KEY_TAG_PICKER_SHOWN = "_preferences_event_tag_picker_shown_"
        private const val KEY_THREADS_TIMESTAMP = "_preferences_feed_wall_threads_timestamp_"
        private const val KEY_COMMENTS_TIMESTAMP = "_preferences_feed_wall_comments_timestamp_"
        private const val KEY_FRIENDS_TIMESTAMP = "_preferences_my_friends_timestamp"
        private const val KEY_ONBOARDING_SHOWN = "_preferences_onboarding_shown_"
    }
}
