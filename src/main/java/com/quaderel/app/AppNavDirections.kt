/*
 * Builds the NavDirections that screens hand to the navigation controller for the graph's global
 * actions. Each factory in the companion object picks an action id and wraps the caller's values
 * in one of the private direction classes, whose getArguments writes them into a new Bundle under
 * fixed keys. Object values pass through putValue, which the sort directions in
 * UserProfileDirections also use, while actions with no arguments use ActionOnlyNavDirections.
 * Many factories are aliases that build the same directions under other names. No state is kept
 * between calls, since every factory returns a newly built value.
 */
package com.quaderel.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * Global actions of the app graph (res/xml/app_nav.xml), reachable from every destination. Argument
 * keys are the graph's argument names.
 */
class AppNavDirections private constructor() {
    /** Opens an event component's root screen with the component and an optional deep link. */
    private data class ComponentAction(
        private val actionId: Int,
        val component: ComponentDomainModel,
        val deepLink: String? = null
    ) : NavDirections {
        /**
         * The id is a constructor value, so this one class serves every component screen: each
         * factory passes its own global action id, and data-class equality includes it.
         */
        override fun getActionId(): Int = actionId

        /**
         * Writes "component" through putValue and "deep_link" as a string; a null deep link is
         * still written, as the key with a null value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            putValue(result, "component", this.component)
            result.putString("deep_link", this.deepLink)
            return result
        }
    }

    /**
     * The agenda of one event component; both ids are written as plain ints, so this action has no
     * unset id of its own.
     */
    private data class ActionAgenda(
        val eventId: Int,
        val componentId: Int,
        val deepLink: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_agenda

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("event_id", this.eventId)
            result.putInt("component_id", this.componentId)
            result.putString("deep_link", this.deepLink)
            return result
        }
    }

    private data class ActionAgendaSession(
        val eventId: Int,
        val sessionId: Int,
        val deepLink: String?,
        val fromSpeaker: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_agendaSession

        /**
         * The session id goes under "item_id", not "session_id". For example, agendaSession(3, 42,
         * null, true) gives event_id 3, item_id 42, a null deep_link and from_speaker true.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("event_id", this.eventId)
            result.putInt("item_id", this.sessionId)
            result.putString("deep_link", this.deepLink)
            result.putBoolean("from_speaker", this.fromSpeaker)
            return result
        }
    }

    /** The attendee list: of a component, a session (session_id), a tag or a user's event. */
    private data class ActionAttendees(
        val eventId: Int = -1,
        val componentId: Int = -1,
        val title: String? = null,
        val deepLink: String? = null,
        val sessionId: Int = -1,
        val userId: String? = null,
        val tagId: Int? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_attendees

        /**
         * Every int and string is written even when left at its default, so the screen receives -1
         * or null for ids the caller did not give. Only tag_id is written conditionally, and
         * without a tag the key is absent.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("event_id", this.eventId)
            result.putInt("component_id", this.componentId)
            result.putString("title", this.title)
            result.putString("deep_link", this.deepLink)
            result.putInt("session_id", this.sessionId)
            result.putString("user_id", this.userId)
            this.tagId?.let { result.putInt("tag_id", it) }
            return result
        }
    }

    /**
     * A user's profile by id or by scanned QR code; eventId and componentId default to -1 for
     * callers that give no event context.
     */
    private data class ActionUserProfile(
        val userId: String? = null,
        val userQrCode: String? = null,
        val eventId: Int = -1,
        val componentId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_userProfile

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("user_id", this.userId)
            result.putString("user_qr_code", this.userQrCode)
            result.putInt("event_id", this.eventId)
            result.putInt("component_id", this.componentId)
            return result
        }
    }

    /**
     * Shared by the person profile and avatar actions: the action id picks the screen, and the
     * argument is always named "person".
     */
    private data class ActionPerson(
        private val actionId: Int,
        val person: IPerson?
    ) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null person takes putValue's null branch and is stored as a null value under
            // "person".
            putValue(result, "person", this.person)
            return result
        }
    }

    private data class ActionContactPerson(
        val contactPerson: IPerson,
        val partnerName: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_contactPerson

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The contact person goes through putValue, so an IPerson that is neither Parcelable
            // nor Serializable makes getArguments throw UnsupportedOperationException.
            putValue(result, "contact_person", this.contactPerson)
            result.putString("partner_name", this.partnerName)
            return result
        }
    }

    /**
     * isTicket is false for every factory except actionToQrCode, which takes it from the caller.
     */
    private data class ActionQrCode(
        val qrCode: String,
        val isTicket: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_qrCode

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("qr_code", this.qrCode)
            result.putBoolean("is_ticket", this.isTicket)
            return result
        }
    }

    /** An inbox thread; a new one (thread_id -1) is started with the user user_id. */
    private data class ActionInboxThread(
        val threadId: Int,
        val title: String?,
        val userId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_inboxThread

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("thread_id", this.threadId)
            result.putString("title", this.title)
            result.putString("user_id", this.userId)
            return result
        }
    }

    private data class ActionSpeakerProfile(
        val speakerId: String,
        val eventUuid: String?,
        val eventId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_speakerProfile

        /**
         * speaker_id is a string, unlike the int event_id. A null event_uuid is stored as a null
         * value rather than left out.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("speaker_id", this.speakerId)
            result.putString("event_uuid", this.eventUuid)
            result.putInt("event_id", this.eventId)
            return result
        }
    }

    /** The filter popup; filterItems and eventColors are what it reads, the rest tell its source. */
    private data class ActionFilters(
        val filterItems: Array<FilterItem>,
        val eventColors: EventColorsDomainModel? = null,
        val componentId: Int = -1,
        val itemId: String? = null,
        val source: String? = null,
        val userId: String? = null,
        val eventName: String? = null,
        val user: UserDomainModel? = null
    ) : NavDirections {
        /**
         * Because this data class holds an array, its equals compares filterItems by identity, so
         * two directions with equal but separate arrays are not equal.
         */
        override fun getActionId(): Int = R.id.action_global_filters

        /**
         * These keys are camelCase while most other actions use snake_case; renaming one here
         * breaks the match with the graph's argument of that name.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // A Kotlin Array<FilterItem> is a Java object array, and Java arrays are Serializable,
            // so it is stored with putSerializable directly.
            result.putSerializable("filterItems", this.filterItems)
            // eventColors and user may be null; putValue then stores a null value under the key.
            putValue(result, "eventColors", this.eventColors)
            result.putInt("componentId", this.componentId)
            result.putString("itemId", this.itemId)
            result.putString("source", this.source)
            result.putString("userId", this.userId)
            result.putString("eventName", this.eventName)
            putValue(result, "user", this.user)
            return result
        }
    }

    /**
     * Either reservation may be null, and each null one is stored as a null value rather than left
     * out of the Bundle.
     */
    private data class ActionTicketDetails(
        val eventColors: EventColorsDomainModel?,
        val user: UserDomainModel,
        val agendaSessionTicket: AgendaSessionTicketReservationDomainModel?,
        val eventTicket: EventTicketReservationDomainModel?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_ticketDetails

        override fun getArguments(): Bundle {
            val result = Bundle()
            putValue(result, "event_colors", this.eventColors)
            putValue(result, "user", this.user)
            putValue(result, "agenda_session_ticket", this.agendaSessionTicket)
            putValue(result, "event_ticket", this.eventTicket)
            return result
        }
    }

    /**
     * The business matching meeting form: with whom, what it does (create, accept, reschedule) and
     * the screen it was opened from.
     */
    private data class ActionBusinessMatchingMeeting(
        val component: ComponentDomainModel,
        val user: UserDomainModel,
        val type: BusinessMatchingMeetingFragmentType,
        val origin: BusinessMatchingMeetingNavigationOrigin
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_businessMatchingMeeting

        /**
         * Every value goes through putValue, so type and origin must be Parcelable or Serializable
         * (any enum is Serializable), otherwise getArguments throws UnsupportedOperationException.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            putValue(result, "component", this.component)
            putValue(result, "user", this.user)
            putValue(result, "type", this.type)
            putValue(result, "origin", this.origin)
            return result
        }
    }

    /** The user profile reached from a friends list, by the user's uuid. */
    class UserProfileDirections private constructor() {
        companion object {
            /**
             * Builds the profile from a user id only: userQrCode stays null, and eventId and
             * componentId stay -1.
             */
            fun actionGlobalTo(userId: String): NavDirections = ActionUserProfile(userId)
        }
    }

    /**
     * All factories live here, so callers use AppNavDirections.x() without an instance; the
     * private constructor keeps one from being made.
     */
    companion object {
        /** Parcelable is preferred when a value implements both. */
        internal fun putValue(bundle: Bundle, key: String, value: Any?) {
            // Null is checked first because a null value matches neither type test and would
            // otherwise reach the throwing branch. Kotlin and Java enums extend java.lang.Enum,
            // which is Serializable, so they take the third branch.
            when (value) {
                null -> bundle.putSerializable(key, null)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw UnsupportedOperationException(value.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        // region bottom menu and side menu

        fun userProfile(userId: String? = null): NavDirections =
            if (userId == null) ActionOnlyNavDirections(R.id.action_global_myProfile) else ActionUserProfile(userId)

        /**
         * Like the other menu actions here, this carries no arguments; ActionOnlyNavDirections
         * returns an empty Bundle.
         */
        fun myFriends(): NavDirections = ActionOnlyNavDirections(R.id.action_global_friends)

        fun inbox(): NavDirections = ActionOnlyNavDirections(R.id.action_global_inbox)

        fun notifications(): NavDirections = ActionOnlyNavDirections(R.id.action_global_notifications)

        fun settings(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settings)

        /**
         * actionToTicketsFragment, actionToTickets and actionTickets all use the same action id
         * with no arguments. The same holds for the two edit-profile factories and the three
         * availability factories below.
         */
        fun actionToTicketsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_tickets)

        fun actionToTickets(): NavDirections = ActionOnlyNavDirections(R.id.action_global_tickets)

        fun actionTickets(): NavDirections = ActionOnlyNavDirections(R.id.action_global_tickets)

        fun actionToEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_editProfile)

        fun actionEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_editProfile)

        fun actionToAvailability(): NavDirections = ActionOnlyNavDirections(R.id.action_global_availability)

        fun actionAvailability(): NavDirections = ActionOnlyNavDirections(R.id.action_global_availability)

        fun actionToBusinessMatchingAvailability(): NavDirections = ActionOnlyNavDirections(R.id.action_global_availability)

        fun actionToQrCode(qrCode: String, isTicket: Boolean): NavDirections = ActionQrCode(qrCode, isTicket)

        /**
         * is_ticket is always false here, unlike actionToQrCode.
         */
        fun qrCode(qrCode: String): NavDirections = ActionQrCode(qrCode, false)

        // endregion

        // region event components

        fun eventInfo(component: ComponentDomainModel): NavDirections =
            ComponentAction(R.id.action_global_eventInfo, component)

        /**
         * Unlike the other component screens, the agenda takes plain event and component ids
         * rather than a ComponentDomainModel.
         */
        fun agenda(eventId: Int, componentId: Int, deepLink: String?): NavDirections =
            ActionAgenda(eventId, componentId, deepLink)

        /**
         * The remaining fields keep their defaults, so session_id is -1, user_id is null and
         * tag_id is left out.
         */
        fun attendees(eventId: Int, componentId: Int, title: String?, deepLink: String?): NavDirections =
            ActionAttendees(eventId, componentId, title, deepLink)

        /**
         * From here to adminPanel, each factory only swaps the action id of a ComponentAction. The
         * component goes through putValue, so it must be Parcelable or Serializable.
         */
        fun speakers(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_speakers, component, deepLink)

        fun feedWall(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_feedWall, component, deepLink)

        fun quiz(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_quiz, component, deepLink)

        fun photoBooth(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_photoBooth, component, deepLink)

        fun partners(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_partners, component, deepLink)

        fun resources(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_resources, component, deepLink)

        fun exhibitors(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_exhibitors, component, deepLink)

        fun venues(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_venues, component, deepLink)

        fun audioVisuals(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_audioVisuals, component, deepLink)

        fun socialMedia(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_socialMedia, component, deepLink)

        fun businessMatching(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_businessMatching, component, deepLink)

        fun treasureHunt(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_treasureHunt, component, deepLink)

        fun gamification(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_gamification, component, deepLink)

        fun interactiveMap(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_interactiveMap, component, deepLink)

        fun adminPanel(component: ComponentDomainModel, deepLink: String?): NavDirections =
            ComponentAction(R.id.action_global_adminPanel, component, deepLink)

        // endregion

        // region people

        fun actionToUserProfile(userId: String?): NavDirections = ActionUserProfile(userId)

        /**
         * Either the id or the QR code may be given. If both are null, both keys are stored with
         * null values.
         */
        fun actionUserProfile(userId: String? = null, userQrCode: String? = null): NavDirections =
            ActionUserProfile(userId, userQrCode)

        /**
         * The only user-profile factory that passes event and component ids; named arguments skip
         * userQrCode, which stays null.
         */
        fun toUserProfile(userId: String, eventId: Int = -1, componentId: Int = -1): NavDirections =
            ActionUserProfile(userId, eventId = eventId, componentId = componentId)

        /**
         * Builds the same arguments as actionToUserProfile and forUserProfileFragment when given a
         * non-null id.
         */
        fun toUserProfileFragment(userId: String): NavDirections = ActionUserProfile(userId)

        /** The meeting form; my schedule and the accepted meetings open it to reschedule. */
        fun rescheduleBusinessMatchingMeeting(
            component: ComponentDomainModel,
            user: UserDomainModel,
            type: BusinessMatchingMeetingFragmentType,
            origin: BusinessMatchingMeetingNavigationOrigin
        ): NavDirections = ActionBusinessMatchingMeeting(component, user, type, origin)

        /** The meeting form, from a user's profile. */
        fun toBusinessMatching(
            components: ComponentDomainModel,
            selectedUser: UserDomainModel,
            screenType: BusinessMatchingMeetingFragmentType,
            navigationOrigin: BusinessMatchingMeetingNavigationOrigin
        ): NavDirections = ActionBusinessMatchingMeeting(components, selectedUser, screenType, navigationOrigin)

        fun forUserProfileFragment(userId: String): NavDirections = ActionUserProfile(userId)

        /**
         * personProfile and toProfile build equal directions. actionImage reuses ActionPerson with
         * the avatar action, so that screen also receives "person".
         */
        fun personProfile(person: IPerson): NavDirections = ActionPerson(R.id.action_global_personProfile, person)

        fun toProfile(person: IPerson): NavDirections = ActionPerson(R.id.action_global_personProfile, person)

        fun actionImage(person: IPerson): NavDirections = ActionPerson(R.id.action_global_avatar, person)

        /**
         * A null partnerName is stored as a null value under "partner_name".
         */
        fun toContactPerson(contactPerson: IPerson, partnerName: String?): NavDirections =
            ActionContactPerson(contactPerson, partnerName)

        fun actionToSpeakerProfile(speakerId: String, eventUuid: String?, eventId: Int): NavDirections =
            ActionSpeakerProfile(speakerId, eventUuid, eventId)

        /**
         * Attendees by tag within a component: event_id stays -1 and user_id stays null, and a
         * null tagId leaves tag_id out of the Bundle.
         */
        fun actionAttendees(componentId: Int, title: String?, tagId: Int?): NavDirections =
            ActionAttendees(componentId = componentId, title = title, tagId = tagId)

        /**
         * Kotlin picks this overload for a String or null userId and the next one for an Int. For
         * example, toAttendees(5, "Guests", 7) resolves to the Int version and gives event_id 5,
         * tag_id 7, user_id null and component_id -1.
         */
        fun toAttendees(eventId: Int, title: String?, userId: String?): NavDirections =
            ActionAttendees(eventId = eventId, title = title, userId = userId)

        /** The event's attendees with a tag picked on a profile (userId is that tag). */
        fun toAttendees(eventId: Int, title: String?, userId: Int): NavDirections =
            ActionAttendees(eventId = eventId, title = title, tagId = userId)

        /**
         * Positional arguments fill the first five fields, so the session id lands in session_id,
         * user_id stays null and tag_id is left out.
         */
        fun sessionAttendees(eventId: Int, componentId: Int, title: String?, deepLink: String?, sessionId: Int): NavDirections =
            ActionAttendees(eventId, componentId, title, deepLink, sessionId)

        /**
         * actionToInboxThread, toInboxThread and inboxThread build equal directions from the same
         * three values.
         */
        fun actionToInboxThread(threadId: Int, title: String?, userId: String?): NavDirections =
            ActionInboxThread(threadId, title, userId)

        fun toInboxThread(threadId: Int, title: String?, userId: String?): NavDirections =
            ActionInboxThread(threadId, title, userId)

        fun inboxThread(threadId: Int, title: String?, userId: String?): NavDirections =
            ActionInboxThread(threadId, title, userId)

        // endregion

        fun agendaSession(eventId: Int, sessionId: Int, deepLink: String?, fromSpeaker: Boolean): NavDirections =
            ActionAgendaSession(eventId, sessionId, deepLink, fromSpeaker)

        /**
         * The defaults let a caller pass only the reservation it has. Passing neither stores both
         * ticket keys with null values.
         */
        fun actionToTicketDetails(
            eventColors: EventColorsDomainModel?,
            user: UserDomainModel,
            agendaSessionTicket: AgendaSessionTicketReservationDomainModel? = null,
            eventTicket: EventTicketReservationDomainModel? = null
        ): NavDirections = ActionTicketDetails(eventColors, user, agendaSessionTicket, eventTicket)

        // region filter popup

        fun filters(
            filterItems: Array<FilterItem>,
            eventColors: EventColorsDomainModel?,
            componentId: Int = -1,
            source: String? = null
        ): NavDirections = ActionFilters(filterItems, eventColors, componentId, source = source)

        /**
         * actionFilters, filterDirections and actionShowFilters build the same arguments: itemId,
         * source, userId, eventName and user stay null.
         */
        fun actionFilters(filterItems: Array<FilterItem>, eventColors: EventColorsDomainModel?, componentId: Int): NavDirections =
            ActionFilters(filterItems, eventColors, componentId)

        fun filterDirections(filterItems: Array<FilterItem>, eventColors: EventColorsDomainModel?, componentId: Int): NavDirections =
            ActionFilters(filterItems, eventColors, componentId)

        fun actionShowFilters(filterItems: Array<FilterItem>, eventColors: EventColorsDomainModel?, componentId: Int): NavDirections =
            ActionFilters(filterItems, eventColors, componentId)

        /**
         * Adds itemId to what the three factories above pass; source stays null.
         */
        fun toFilterEventFragment(
            filterItems: Array<FilterItem>,
            eventColors: EventColorsDomainModel?,
            componentId: Int,
            itemId: String?
        ): NavDirections = ActionFilters(filterItems, eventColors, componentId, itemId)

        /**
         * eventColors stays null and componentId -1, while userId and source are written under
         * "userId" and "source".
         */
        fun actionGlobalFilterPopup(filterItems: Array<FilterItem>, userId: String?, source: String): NavDirections =
            ActionFilters(filterItems, userId = userId, source = source)

        /**
         * The event id is written under the "componentId" key, since ActionFilters has no event-id
         * field. For example, eventId 12 gives componentId 12, plus eventName as given.
         */
        fun actionSocialMediaFragmentToFilterFragment(filters: Array<FilterItem>, eventName: String?, eventId: Int): NavDirections =
            ActionFilters(filters, componentId = eventId, eventName = eventName)

        /**
         * eventColors is passed as an explicit null, so this popup receives the user instead of
         * event colours; source stays null.
         */
        fun attendeesFilter(
            filterItems: Array<FilterItem>,
            user: UserDomainModel?,
            componentId: Int,
            itemId: String?
        ): NavDirections = ActionFilters(filterItems, null, componentId, itemId, user = user)

        // endregion
    }
}
