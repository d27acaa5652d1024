/*
 * Turns an event component or a bottom-menu tap into a navigation call on MainActivity.
 * startComponent matches the component's type string and either opens its screen at once or first
 * asks activity.authorize, using a ViewTag built from that same type. If authorization is refused,
 * it clears any pending deep link on mainViewModel. handleBottomMenuClick maps the bottom-menu
 * positions 0 to 4 to fixed destinations. The private start helpers build an AppNavDirections
 * value and pass it to activity.navigate. In every path, onComponentStart runs before navigation,
 * and for gated screens it runs only after authorization succeeds.
 */
package com.quaderel.app.menu

import android.app.Activity
import androidx.navigation.NavDirections
import com.quaderel.app.AppNavDirections
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigate
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import pl.letsmanageit.events.R

/**
 * A stateless singleton: it holds only read-only collections, so calls share no mutable state and
 * can run in any order.
 */
object ComponentHandler {

    /**
     * Destination IDs for screens outside the per-component set. None of them appears among the
     * values of eventRootComponentDestinationsMap, so a destination ID belongs to at most one of
     * the two.
     */
    val globalComponentDestinations = setOf(
        R.id.friendsFragment,
        R.id.inboxFragment,
        R.id.notificationsFragment,
        R.id.myProfileFragment,
        R.id.settingsFragment,
        R.id.changeEmailFragment,
        R.id.changePasswordFragment,
        R.id.editProfileFragment,
        R.id.seeAllEventsFragment,
        R.id.inboxThreadFragment,
        R.id.addInboxThreadFragment,
        R.id.aboutApplicationFragment,
        R.id.licensesFragment,
        R.id.userProfileFragment
    )

    /**
     * Maps a componentType string to the root destination ID of that component's screen. The keys
     * use the same spelling as the branches in startComponent. BusinessMatchingComponent,
     * AdminComponent and InteractiveMapComponent have branches there but no entry here, so a
     * lookup for them returns null.
     */
    val eventRootComponentDestinationsMap = mapOf(
        "AgendaComponent" to R.id.agendaFragment,
        "SpeakerComponent" to R.id.speakersFragment,
        "AttendeesComponent" to R.id.attendeesFragment,
        "AudioVisualComponent" to R.id.audioVisualsFragment,
        "NewsSocialMediaComponent" to R.id.socialMediaFragment,
        "SurveyQuizComponent" to R.id.quizFragment,
        "PhotoBoothComponent" to R.id.photoBoothFragment,
        "GamificationComponent" to R.id.gamificationFragment,
        "TreasureHuntComponent" to R.id.treasureHuntFragment,
        "FeedWallComponent" to R.id.feedWallFragment,
        "PartnerComponent" to R.id.partnersFragment,
        "WwwResourcesComponent" to R.id.resourcesFragment,
        "ExhibitorComponent" to R.id.exhibitorsFragment,
        "VenueComponent" to R.id.venuesCategoriesFragment,
        "EventInfoComponent" to R.id.eventInfoFragment
    )

    /**
     * A componentType that matches no branch falls through the when without an else. In that case
     * nothing runs: no callback, no navigation, and the deep link is left as it is.
     */
    fun startComponent(
        activity: MainActivity,
        component: ComponentDomainModel,
        deepLink: String?,
        onComponentStart: () -> Unit
    ) {
        // Matching is exact and case-sensitive, so "agendaComponent" would not open anything.
        when (component.componentType) {
            "AgendaComponent" -> {
                // The callback fires before navigation, so whatever it does (for example closing a
                // menu) happens before the new destination is shown.
                onComponentStart()
                startAgendaFragment(activity, component, deepLink)
            }
            "VenueComponent" -> {
                onComponentStart()
                startVenuesFragment(activity, component, deepLink)
            }
            "AudioVisualComponent" -> {
                onComponentStart()
                startAudioVisualsFragment(activity, component, deepLink)
            }
            "SpeakerComponent" -> {
                onComponentStart()
                startSpeakersFragment(activity, component, deepLink)
            }
            "ExhibitorComponent" -> {
                onComponentStart()
                startExhibitorsFragment(activity, component, deepLink)
            }
            "PartnerComponent" -> {
                onComponentStart()
                startPartnersFragment(activity, component, deepLink)
            }
            "WwwResourcesComponent" -> {
                onComponentStart()
                startResourcesFragment(activity, component, deepLink)
            }
            "NewsSocialMediaComponent" -> {
                onComponentStart()
                startSocialMediaFragment(activity, component, deepLink)
            }
            "EventInfoComponent" -> {
                onComponentStart()
                // EventInfo takes no deep link, so a deepLink passed for this type is dropped.
                startEventInfoFragment(activity, component)
            }
            "FeedWallComponent" -> {
                // For gated types the callback and the navigation both wait for the authorize
                // result. When access is refused, no screen opens and onComponentStart is never
                // called.
                activity.authorize(ViewTag.fromComponentType(component.componentType)) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        startFeedWallFragment(activity, component, deepLink)
                    } else {
                        // clearDeepLink is called only when this request carried a link. A plain
                        // menu tap that is refused leaves the view model untouched.
                        if (deepLink != null) {
                            activity.mainViewModel.clearDeepLink()
                        }
                    }
                }
            }
            "AttendeesComponent" -> {
                // Attendees follows the same gate-then-navigate pattern, with the ViewTag derived
                // from "AttendeesComponent".
                activity.authorize(ViewTag.fromComponentType(component.componentType)) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        startAttendeesFragment(activity, component, deepLink)
                    } else {
                        if (deepLink != null) {
                            activity.mainViewModel.clearDeepLink()
                        }
                    }
                }
            }
            "BusinessMatchingComponent" -> {
                // Business matching is gated the same way. It has no key in
                // eventRootComponentDestinationsMap.
                activity.authorize(ViewTag.fromComponentType(component.componentType)) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        startBusinessMatchingFragment(activity, component, deepLink)
                    } else {
                        if (deepLink != null) {
                            activity.mainViewModel.clearDeepLink()
                        }
                    }
                }
            }
            "GamificationComponent" -> {
                activity.authorize(ViewTag.fromComponentType(component.componentType)) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        startGamificationFragment(activity, component, deepLink)
                    } else {
                        if (deepLink != null) {
                            activity.mainViewModel.clearDeepLink()
                        }
                    }
                }
            }
            "AdminComponent" -> {
                // The admin panel is gated like the others. Its helper returns Unit, not
                // NavDirections.
                activity.authorize(ViewTag.fromComponentType(component.componentType)) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        startAdminPanelFragment(activity, component, deepLink)
                    } else {
                        if (deepLink != null) {
                            activity.mainViewModel.clearDeepLink()
                        }
                    }
                }
            }
            "SurveyQuizComponent" -> {
                // The survey and quiz screen opens without any authorization check.
                onComponentStart()
                startQuizFragment(activity, component, deepLink)
            }
            "TreasureHuntComponent" -> {
                // Treasure hunt requires authorization, while photo booth below does not.
                activity.authorize(ViewTag.fromComponentType(component.componentType)) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        startTreasureHuntFragment(activity, component, deepLink)
                    } else {
                        if (deepLink != null) {
                            activity.mainViewModel.clearDeepLink()
                        }
                    }
                }
            }
            "PhotoBoothComponent" -> {
                onComponentStart()
                startPhotoBoothFragment(activity, component, deepLink)
            }
            "InteractiveMapComponent" -> {
                // The interactive map opens without authorization and has no entry in
                // eventRootComponentDestinationsMap.
                onComponentStart()
                startInteractiveMapFragment(activity, component, deepLink)
            }
        }
    }

    /**
     * Only positions 0 to 4 are valid. Any other value, such as -1 or 5, throws
     * IllegalStateException. Unlike startComponent, a refused authorization here has no deep link
     * to clear.
     */
    fun handleBottomMenuClick(
        activity: MainActivity,
        bottomMenuItemPosition: Int,
        storageRepository: StorageRepository,
        onComponentStart: () -> Unit
    ) {
        when (bottomMenuItemPosition) {
            0 -> {
                // The callback runs even when no navigation follows.
                onComponentStart()

                // The !! throws NullPointerException if main_nav_host_fragment is not attached
                // when the tap arrives. childFragmentManager is the nav host's own manager, whose
                // back stack tracks the screens pushed inside it.
                val hostFragment = activity
                    .supportFragmentManager
                    .findFragmentById(R.id.main_nav_host_fragment)!!
                    .childFragmentManager

                // Navigate only when the nav host has nothing on its back stack
                if (hostFragment.backStackEntryCount == 0) {
                    // The user profile opens only from an empty nav-host back stack. With a count
                    // of 2, for example, this tap just runs onComponentStart.
                    activity.navigate(AppNavDirections.userProfile())
                }
            }
            // Positions 1 to 3 are gated by fixed view tags, not by component types. A refusal
            // silently does nothing.
            1 -> {
                // My Friends
                activity.authorize(ViewTag.MyFriendsViewTag) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        activity.navigate(AppNavDirections.myFriends())
                    }
                }
            }
            2 -> {
                // Inbox
                activity.authorize(ViewTag.InboxViewTag) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        activity.navigate(AppNavDirections.inbox())
                    }
                }
            }
            3 -> {
                // Notifications
                activity.authorize(ViewTag.NotificationsViewTag) { isAuthorized ->
                    if (isAuthorized) {
                        onComponentStart()
                        activity.navigate(AppNavDirections.notifications())
                    }
                }
            }
            4 -> {
                onComponentStart()
                // Settings opens without authorization.
                activity.navigate(AppNavDirections.settings())
            }
            else -> throw IllegalStateException("Unhandled bottom menu position")
        }
    }

    private fun startEventInfoFragment(
        activity: Activity,
        component: ComponentDomainModel
    ): NavDirections {
        // Each helper builds the direction, navigates through the activity extension, and returns
        // the direction. The callers in startComponent ignore that return value.
        val direction = AppNavDirections.eventInfo(component)
        activity.navigate(direction)
        return direction
    }

    private fun startAgendaFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        // Agenda receives the eventId and component id separately, not the whole
        // ComponentDomainModel.
        val direction = AppNavDirections.agenda(
            component.eventId, component.id, deepLink
        )
        activity.navigate(direction)
        return direction
    }

    private fun startSpeakersFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.speakers(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startAttendeesFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        // Attendees gets eventId, id and label as separate arguments, plus the deep link.
        val direction = AppNavDirections.attendees(
            component.eventId, component.id, component.label, deepLink
        )
        activity.navigate(direction)
        return direction
    }

    private fun startFeedWallFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        // Feed wall gets the whole component and the deep link, like most helpers below.
        val direction = AppNavDirections.feedWall(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startQuizFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.quiz(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startPhotoBoothFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.photoBooth(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startPartnersFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.partners(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startResourcesFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.resources(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startExhibitorsFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.exhibitors(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startVenuesFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.venues(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startAudioVisualsFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.audioVisuals(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startSocialMediaFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.socialMedia(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startBusinessMatchingFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.businessMatching(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startTreasureHuntFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.treasureHunt(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startGamificationFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.gamification(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startInteractiveMapFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ): NavDirections {
        val direction = AppNavDirections.interactiveMap(component, deepLink)
        activity.navigate(direction)
        return direction
    }

    private fun startAdminPanelFragment(
        activity: Activity,
        component: ComponentDomainModel,
        deepLink: String?
    ) {
        // Same build-and-navigate steps as the other helpers, but the direction is not returned.
        val direction = AppNavDirections.adminPanel(component, deepLink)
        activity.navigate(direction)
    }
}
