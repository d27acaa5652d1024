/*
 * Wraps FirebaseAnalytics in a process-wide singleton that turns app actions into named analytics
 * events with typed parameters. initialize must run before any other call, because every method
 * reads the lateinit instance and would throw UninitializedPropertyAccessException otherwise. Each
 * log method builds an Event, chains key/value pairs into its Bundle and hands it to the private
 * log, which forwards the name and bundle to FirebaseAnalytics.logEvent. Device id, user id and
 * event id are stored as user-level values instead, so they are not per-event parameters.
 */
package com.quaderel.app.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {
    /**
     * Shared by every method in this object and assigned only in initialize.
     */
    private lateinit var _firebaseAnalytics: FirebaseAnalytics

    fun initialize(context: Context) {
        // Calling initialize again simply reassigns the field to the instance returned for this
        // context.
        _firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun setDeviceId(deviceId: String) {
        _firebaseAnalytics.setUserProperty("device_id", deviceId)
    }

    /**
     * Passing null clears the Firebase user ID, so later events are no longer tied to a user.
     */
    fun setUserUuid(userUuid: String?) {
        _firebaseAnalytics.setUserId(userUuid)
    }

    fun setEventId(eventId: Int?) {
        // User properties are strings, so 42 is stored as "42"; a null id passes null through the
        // safe call, which removes the property.
        _firebaseAnalytics.setUserProperty("event_id", eventId?.toString())
    }

    fun logAppScreenDisplayed(
        viewTag: ViewTag,
        componentId: Int? = null,
        itemId: String? = null
    ) {
        // with returns the same Event and mutates its bundle, so the calls inside the if blocks
        // take effect even though their results are discarded. Null optional arguments are left
        // out of the bundle rather than sent as empty values.
        val event = Event("display_screen")
            .with("view_tag", viewTag.tag)
        if (componentId != null) {
            event.with("component_id", componentId)
        }
        if (itemId != null) {
            event.with("item_id", itemId)
        }

        log(event)
    }

    fun logAppScreenDisplayDuration(
        viewTag: ViewTag,
        duration: Long,
        componentId: Int? = null,
        itemId: String? = null
    ) {
        // Same optional component_id and item_id handling as logAppScreenDisplayed; duration is
        // put as a Long in whatever unit the caller measured.
        val event = Event("on_screen_time")
            .with("view_tag", viewTag.tag)
            .with("duration", duration)
        if (componentId != null) {
            event.with("component_id", componentId)
        }
        if (itemId != null) {
            event.with("item_id", itemId)
        }

        log(event)
    }

    /**
     * The flag goes into the bundle through the Boolean overload of with.
     */
    fun logOnboardingCompleted(wasSkipped: Boolean) {
        log(
            Event("onboarding_completed")
                .with("was_skipped", wasSkipped)
        )
    }

    fun logStartAuthorizationProcess(sourceViewTag: ViewTag) {
        log(
            Event("start_authorization_process")
                .with("source_view_tag", sourceViewTag.tag)
        )
    }

    fun logUserLoggedIn(
        sourceViewTag: ViewTag,
        authorizationType: AuthorizationTypeTag
    ) {
        log(
            Event("user_logged_in")
                .with("source_view_tag", sourceViewTag.tag)
                .with("authorization_type", authorizationType.tag)
        )
    }

    /**
     * Sent with an empty bundle, so the event name is the only data logged.
     */
    fun logEventAttended() {
        log(Event("attend_event"))
    }

    /**
     * Takes the component id before the view tag, the reverse of logAppScreenDisplayed's argument
     * order.
     */
    fun logEventComponentDisplayed(componentId: Int, viewTag: ViewTag) {
        log(
            Event("display_component")
                .with("component_id", componentId)
                .with("view_tag", viewTag.tag)
        )
    }

    fun logBannerDisplayed(bannerId: Int) {
        log(
            Event("show_popup_banner")
                .with("banner_id", bannerId)
        )
    }

    fun logBannerClicked(bannerId: Int) {
        log(
            Event("click_popup_banner")
                .with("banner_id", bannerId)
        )
    }

    fun logUserTagsPicked(userTagsPicked: Int) {
        log(
            Event("pick_user_tags")
                .with("user_tags_picked", userTagsPicked)
        )
    }

    fun logAttendAgendaSession(componentId: Int, agendaSessionId: Int) {
        log(
            Event("attend_agenda_session")
                .with("component_id", componentId)
                .with("agenda_session_id", agendaSessionId)
        )
    }

    fun logLeaveAgendaSession(componentId: Int, agendaSessionId: Int) {
        log(
            Event("leave_agenda_session")
                .with("component_id", componentId)
                .with("agenda_session_id", agendaSessionId)
        )
    }

    fun logShowAgendaSessionAttachment(
        componentId: Int,
        agendaSessionId: Int,
        agendaSessionAttachmentId: Int
    ) {
        log(
            Event("show_agenda_session_attachment")
                .with("component_id", componentId)
                .with("agenda_session_id", agendaSessionId)
                .with("agenda_session_attachment_id", agendaSessionAttachmentId)
        )
    }

    fun logShowAgendaSessionLink(
        componentId: Int,
        agendaSessionId: Int,
        agendaSessionLinkId: Int
    ) {
        log(
            Event("show_agenda_session_link")
                .with("component_id", componentId)
                .with("agenda_session_id", agendaSessionId)
                .with("agenda_session_link_id", agendaSessionLinkId)
        )
    }

    fun logShowExternalSocialMediaPost(componentId: Int, socialMediaPostId: Int) {
        log(
            Event("show_external_social_media_post")
                .with("component_id", componentId)
                .with("social_media_post_id", socialMediaPostId)
        )
    }

    fun logShowVenueCategory(componentId: Int, venueCategoryId: Int) {
        log(
            Event("show_venue_category")
                .with("component_id", componentId)
                .with("venue_category_id", venueCategoryId)
        )
    }

    fun logNavigateFromExhibitorToStand(
        componentId: Int,
        exhibitorId: Int,
        interactiveMapComponentId: Int,
        interactiveMapLocationId: Int
    ) {
        // All four ids go in as Int parameters; logNavigateFromStandToExhibitor sends a related
        // set under its own keys.
        log(
            Event("navigate_from_exhibitor_to_stand")
                .with("component_id", componentId)
                .with("exhibitor_id", exhibitorId)
                .with("interactive_map_component_id", interactiveMapComponentId)
                .with("interactive_map_location_id", interactiveMapLocationId)
        )
    }

    fun logNavigateFromStandToExhibitor(
        componentId: Int,
        interactiveMapLocationId: Int,
        exhibitorComponentId: Int,
        exhibitorId: Int
    ) {
        log(
            Event("navigate_from_stand_to_exhibitor")
                .with("component_id", componentId)
                .with("interactive_map_location_id", interactiveMapLocationId)
                .with("exhibitors_component_id", exhibitorComponentId)
                .with("exhibitor_id", exhibitorId)
        )
    }

    fun logDownloadPhotoBoothPhoto(
        componentId: Int,
        photoBoothPhotoId: Int
    ) {
        log(
            Event("download_photo_booth_photo")
                .with("component_id", componentId)
                .with("photo_booth_photo_id", photoBoothPhotoId)
        )
    }

    fun logShowWwwResource(
        componentId: Int,
        resourceItemId: Int
    ) {
        log(
            Event("show_www_resource")
                .with("component_id", componentId)
                .with("resource_item_id", resourceItemId)
        )
    }

    /**
     * Fluent builder holding an event name and the Bundle of its parameters; one instance is built
     * per log call and is not reused.
     */
    private class Event(val eventName: String) {
        /**
         * Internal so the outer object's log method can read it when sending.
         */
        internal val bundle: Bundle = Bundle()

        /**
         * Overload resolution on the static Kotlin type picks the matching Bundle put method;
         * writing the same key twice keeps only the last value.
         */
        fun with(key: String, value: Boolean): Event {
            bundle.putBoolean(key, value)
            return this
        }

        fun with(key: String, value: Int): Event {
            bundle.putInt(key, value)
            return this
        }

        fun with(key: String, value: String): Event {
            bundle.putString(key, value)
            return this
        }

        /**
         * Needed for durations, since a Long argument would not match the Int overload.
         */
        fun with(key: String, value: Long): Event {
            bundle.putLong(key, value)
            return this
        }
    }

    /**
     * Every log method above sends through here, so this call is the single point where events
     * reach Firebase.
     */
    private fun log(event: Event) {
        _firebaseAnalytics.logEvent(event.eventName, event.bundle)
    }
}
