/*
 * Maps analytics screen names to singleton tags and back. Each screen is a nested object whose
 * string is the value logged. fromTag turns a string back into that object by searching the lazily
 * built all list, and falls back to a new Other for strings it does not know. Parcelling writes
 * only the string and reads it back through fromTag, so a known tag comes out of a parcel as the
 * same object that went in.
 */
package com.quaderel.app.firebase.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Names a screen (or popup) for analytics; [tag] is the value logged. Parcelable, so a tag can
 * travel in an Intent or nav arguments to say where a flow started.
 */
sealed class ViewTag(val tag: String) : Parcelable {

    /**
     * Every object here must also appear in all below. One left out would still log its string,
     * but fromTag and a parcel would hand it back as an Other instead of as itself.
     */
    object AdminViewTag : ViewTag("admin")
    object AgendaCheckInViewTag : ViewTag("agenda_check_in")
    object AgendaMyScheduleViewTag : ViewTag("agenda_my_schedule")
    object AgendaSessionAttendeesViewTag : ViewTag("agenda_session_attendees")
    object AgendaSessionDescriptionView : ViewTag("agenda_session_description")
    object AgendaSessionDiscussionNewQuestionView : ViewTag("agenda_session_discussion_new_question")
    object AgendaSessionDiscussionView : ViewTag("agenda_session_discussion")
    object AgendaSessionRating : ViewTag("agenda_session_rating")
    object AgendaViewTag : ViewTag("agenda")
    object AudioVisualCategoryViewTag : ViewTag("audio_visual_category")
    object AudioVisualsViewTag : ViewTag("audio_visuals")
    object AvailabilityViewTag : ViewTag("availability")
    object BusinessMatchingViewTag : ViewTag("business_matching")
    object BusinessMatchingChoosePersonViewTag : ViewTag("business_matching_choose_person")
    object BusinessMatchingMeetingViewTag : ViewTag("business_matching_meeting")
    object ChangeEmailViewTag : ViewTag("change_email")
    object ChangePasswordViewTag : ViewTag("change_password")
    object DashboardSeeAllEventsViewTag : ViewTag("dashboard_see_all_events")
    object DashboardViewTag : ViewTag("dashboard")
    object EditProfileViewTag : ViewTag("edit_profile")
    object EventAttendeesViewTag : ViewTag("event_attendees")
    object EventInfoViewTag : ViewTag("event_info")
    object ExhibitorsViewTag : ViewTag("exhibitors")
    object FeedWallViewTag : ViewTag("feed_wall")
    object FeedWallNewThreadViewTag : ViewTag("feed_wall_new_thread")
    object FeedWallThreadViewTag : ViewTag("feed_wall_thread")
    object FilterPopupViewTag : ViewTag("filter_popup")
    object GamificationViewTag : ViewTag("gamification")
    object InboxChooseFriendViewTag : ViewTag("inbox_choose_friend")
    object InboxThreadViewTag : ViewTag("inbox_thread")
    object InboxViewTag : ViewTag("inbox")
    object InteractiveMapViewTag : ViewTag("interactive_map")
    object JoinEventViewTag : ViewTag("join_event")
    object LicensesViewTag : ViewTag("licenses")
    object LoginViewTag : ViewTag("login")
    object MyFriendsViewTag : ViewTag("my_friends")
    object MyProfileViewTag : ViewTag("my_profile")
    object NotificationsViewTag : ViewTag("notifications")
    object PartnerDetailsViewTag : ViewTag("partner_details")
    object PartnersViewTag : ViewTag("partners")
    object PhotoBoothOnboardingViewTag : ViewTag("photo_booth_onboarding")
    object PhotoBoothViewTag : ViewTag("photo_booth")
    object QrCodeScannerViewTag : ViewTag("qr_code_scanner")
    object QuizQuestionViewTag : ViewTag("quiz_question")
    object RegistrationViewTag : ViewTag("registration")
    object ResourcesViewTag : ViewTag("resources")
    object ResourceCategoryViewTag : ViewTag("resource_category")
    object ResourceHtmlViewTag : ViewTag("resource_html")
    object SettingsViewTag : ViewTag("settings")
    object SideMenuViewTag : ViewTag("side_menu")
    object SocialMediaViewTag : ViewTag("social_media")
    object SortPopupViewTag : ViewTag("sort_popup")
    object SpeakerProfileViewTag : ViewTag("speaker_profile")
    object SpeakersViewTag : ViewTag("speakers")
    object SurveyQuizzesViewTag : ViewTag("survey_quizzes")
    object TermsGdprViewTag : ViewTag("terms_gdpr")
    object TicketsViewTag : ViewTag("tickets")
    object TreasureHuntLegendViewTag : ViewTag("treasure_hunt_legend")
    object TreasureHuntOnboardingViewTag : ViewTag("treasure_hunt_onboarding")
    object TreasureHuntViewTag : ViewTag("treasure_hunt")
    object UserProfileViewTag : ViewTag("user_profile")
    object VenueMapLocationViewTag : ViewTag("venue_map_location")
    object VenueMapViewTag : ViewTag("venue_map")
    object VenuesViewTag : ViewTag("venues")

    /** A tag with no screen of its own here, e.g. one named by the server. */
    class Other(tag: String) : ViewTag(tag)

    /**
     * 0, since the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the tag string is written, never which subclass wrote it. CREATOR rebuilds the tag from
     * that string alone, so an Other whose string matches a known object, e.g. Other("agenda"),
     * comes back as AgendaViewTag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }

    /**
     * String templates and logs show the bare tag, e.g. "$AgendaViewTag" gives "agenda" rather
     * than the object's class name.
     */
    override fun toString(): String = tag

    companion object {
        /**
         * Built on the first fromTag call rather than when the companion is set up. The lookup
         * walks this list in order, so if two objects ever shared a string, the one listed first
         * would win.
         */
        private val all: List<ViewTag> by lazy {
            listOf(
                AdminViewTag,
                AgendaCheckInViewTag,
                AgendaMyScheduleViewTag,
                AgendaSessionAttendeesViewTag,
                AgendaSessionDescriptionView,
                AgendaSessionDiscussionNewQuestionView,
                AgendaSessionDiscussionView,
                AgendaSessionRating,
                AgendaViewTag,
                AudioVisualCategoryViewTag,
                AudioVisualsViewTag,
                AvailabilityViewTag,
                BusinessMatchingViewTag,
                BusinessMatchingChoosePersonViewTag,
                BusinessMatchingMeetingViewTag,
                ChangeEmailViewTag,
                ChangePasswordViewTag,
                DashboardSeeAllEventsViewTag,
                DashboardViewTag,
                EditProfileViewTag,
                EventAttendeesViewTag,
                EventInfoViewTag,
                ExhibitorsViewTag,
                FeedWallViewTag,
                FeedWallNewThreadViewTag,
                FeedWallThreadViewTag,
                FilterPopupViewTag,
                GamificationViewTag,
                InboxChooseFriendViewTag,
                InboxThreadViewTag,
                InboxViewTag,
                InteractiveMapViewTag,
                JoinEventViewTag,
                LicensesViewTag,
                LoginViewTag,
                MyFriendsViewTag,
                MyProfileViewTag,
                NotificationsViewTag,
                PartnerDetailsViewTag,
                PartnersViewTag,
                PhotoBoothOnboardingViewTag,
                PhotoBoothViewTag,
                QrCodeScannerViewTag,
                QuizQuestionViewTag,
                RegistrationViewTag,
                ResourcesViewTag,
                ResourceCategoryViewTag,
                ResourceHtmlViewTag,
                SettingsViewTag,
                SideMenuViewTag,
                SocialMediaViewTag,
                SortPopupViewTag,
                SpeakerProfileViewTag,
                SpeakersViewTag,
                SurveyQuizzesViewTag,
                TermsGdprViewTag,
                TicketsViewTag,
                TreasureHuntLegendViewTag,
                TreasureHuntOnboardingViewTag,
                TreasureHuntViewTag,
                UserProfileViewTag,
                VenueMapLocationViewTag,
                VenueMapViewTag,
                VenuesViewTag
            )
        }

        /**
         * Needs an exact, case-sensitive match: fromTag("inbox_thread") returns
         * InboxThreadViewTag, while fromTag("Inbox") returns a new Other carrying "Inbox". It
         * never returns null.
         */
        fun fromTag(tag: String): ViewTag = all.firstOrNull { it.tag == tag } ?: Other(tag)

        /** The screen a component of this type (its componentName) opens. */
        fun fromComponentType(componentType: String): ViewTag = when (componentType) {
            "AgendaComponent" -> AgendaViewTag
            "SpeakerComponent" -> SpeakersViewTag
            "AttendeesComponent" -> EventAttendeesViewTag
            "AudioVisualComponent" -> AudioVisualsViewTag
            "NewsSocialMediaComponent" -> SocialMediaViewTag
            "SurveyQuizComponent" -> SurveyQuizzesViewTag
            "PhotoBoothComponent" -> PhotoBoothViewTag
            "GamificationComponent" -> GamificationViewTag
            "TreasureHuntComponent" -> TreasureHuntViewTag
            "FeedWallComponent" -> FeedWallViewTag
            "PartnerComponent" -> PartnersViewTag
            "WwwResourcesComponent" -> ResourcesViewTag
            "ExhibitorComponent" -> ExhibitorsViewTag
            "VenueComponent" -> VenuesViewTag
            "EventInfoComponent" -> EventInfoViewTag
            "BusinessMatchingComponent" -> BusinessMatchingViewTag
            "AdminComponent" -> AdminViewTag
            "InteractiveMapComponent" -> InteractiveMapViewTag
            else -> Other(componentType)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewTag> {
            // Expects the non-null string that writeToParcel put there. The !! throws if the
            // parcel holds null at this position.
            override fun createFromParcel(source: Parcel): ViewTag = fromTag(source.readString()!!)
            // Needed by Parcelable.Creator for arrays of tags. arrayOfNulls gives slots that stay
            // null until they are filled.
            override fun newArray(size: Int): Array<ViewTag?> = arrayOfNulls(size)
        }
    }
}
