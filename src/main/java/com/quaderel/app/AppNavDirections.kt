package com.quaderel.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * Global actions of the app graph (app_nav.xml), reachable from every destination.
 */
class AppNavDirections private constructor() {
    /** Opens an event component's root screen with the component and an optional deep link. */
    private data class ComponentAction(
        private val actionId: Int,
        val component: ComponentDomainModel,
        val deepLink: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            val result = Bundle()
            putValue(result, "component", this.component)
            result.putString("deep_link", this.deepLink)
            return result
        }
    }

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

    private data class ActionAttendees(
        val eventId: Int,
        val componentId: Int,
        val title: String?,
        val deepLink: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_attendees

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("event_id", this.eventId)
            result.putInt("component_id", this.componentId)
            result.putString("title", this.title)
            result.putString("deep_link", this.deepLink)
            return result
        }
    }

    private data class ActionUserProfile(
        val userId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_userProfile

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("user_id", this.userId)
            return result
        }
    }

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

    companion object {
        /** Parcelable is preferred when the declared type implements both. */
        private fun putValue(bundle: Bundle, key: String, value: Any?) {
            when (value) {
                null -> bundle.putSerializable(key, null)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw UnsupportedOperationException(value.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        fun userProfile(userId: String? = null): NavDirections = ActionUserProfile(userId)

        fun actionToUserProfile(userId: String?): NavDirections = ActionUserProfile(userId)

        fun myFriends(): NavDirections = ActionOnlyNavDirections(R.id.action_global_friends)

        fun inbox(): NavDirections = ActionOnlyNavDirections(R.id.action_global_inbox)

        fun notifications(): NavDirections = ActionOnlyNavDirections(R.id.action_global_notifications)

        fun settings(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settings)

        fun actionToTicketsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_tickets)

        fun actionToTickets(): NavDirections = ActionOnlyNavDirections(R.id.action_global_tickets)

        fun actionToEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_editProfile)

        fun actionToAvailability(): NavDirections = ActionOnlyNavDirections(R.id.action_global_availability)

        fun actionToQrCode(qrCode: String, isTicket: Boolean): NavDirections = ActionQrCode(qrCode, isTicket)

        fun eventInfo(component: ComponentDomainModel): NavDirections =
            ComponentAction(R.id.action_global_eventInfo, component)

        fun agenda(eventId: Int, componentId: Int, deepLink: String?): NavDirections =
            ActionAgenda(eventId, componentId, deepLink)

        fun attendees(eventId: Int, componentId: Int, title: String?, deepLink: String?): NavDirections =
            ActionAttendees(eventId, componentId, title, deepLink)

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
    }
}
