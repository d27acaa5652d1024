/*
 * Ties the bottom tab bar and the side sliding menu to a NavController inside MainActivity. setup
 * must run before any other call, because it fills the lateinit activity and navController and
 * registers the tab, side-menu, ticket and destination callbacks. When the destination changes,
 * the toolbar is reconfigured, the loading overlay is hidden and the matching bottom tab is
 * highlighted. Event data passed to setEventWithComponents fills currentEvent and allComponents,
 * and these gate the default and deep-link launches. Switching component clears the back stack and
 * hands off to ComponentHandler, whose completion callback closes the menu, marks the selection
 * and logs analytics.
 */
package com.quaderel.app.menu

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.quaderel.app.AppNavDirections
import com.quaderel.app.BuildConfig
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.hide
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfigFactory
import com.quaderel.domain.component.info.ComponentInfoProvider
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.user.UserDomainModel
import com.obretra.library.SlidingMenuLayout
import javax.inject.Inject
import pl.letsmanageit.events.R

class NavigationManager @Inject constructor(
    private val _bottomNavigationManager: com.quaderel.app.menu.BottomNavigationManager,
    private val _sideNavigationManager: com.quaderel.app.menu.SideNavigationManager,
    private val _storageRepository: StorageRepository
) {
    /**
     * Both lateinit fields are read by every listener, so a callback that fires before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var navController: NavController
    private var currentEvent: EventDomainModel? = null
    /**
     * Stays empty until setEventWithComponents runs and again after clearEventInfo, and while it
     * is empty both launch methods do nothing.
     */
    private var allComponents: List<ComponentDomainModel> = emptyList()

    fun setup(
        activity: MainActivity,
        navController: NavController,
        bottomNavigation: AHBottomNavigation,
        savedInstanceState: Bundle?
    ) {
        this.activity = activity
        this.navController = navController

        _bottomNavigationManager.setup(
            bottomNavigation,
            onBottomTabSelectedListener
        )

        _sideNavigationManager.setup(
            activity,
            savedInstanceState,
            onSideComponentSelected
        )

        setOnTicketClickListener()

        this.navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val config = MeetingAppBarConfigFactory.getConfigForFragment(destination)
            config?.let { activity.findViewById<MeetingAppBar>(AppR.id.main_toolbar).setupWithConfig(it) }

            hideLoadingScreen()

            // Maps the destination to a bottom tab index, for example inboxThreadFragment to 2 and
            // settingsFragment to 4; any destination not listed falls back to index 0.
            when (destination.id) {
                R.id.aboutApplicationFragment,
                R.id.changeEmailFragment,
                R.id.changePasswordFragment,
                R.id.editProfileFragment,
                R.id.licensesFragment,
                R.id.myProfileFragment,
                R.id.settingsFragment -> _bottomNavigationManager.selectItem(4, false)
                R.id.addInboxThreadFragment,
                R.id.inboxFragment,
                R.id.inboxThreadFragment -> _bottomNavigationManager.selectItem(2, false)
                R.id.dashboardFragment -> _bottomNavigationManager.selectItem(0, false)
                R.id.friendsFragment -> _bottomNavigationManager.selectItem(1, false)
                R.id.notificationsFragment -> _bottomNavigationManager.selectItem(3, false)
                else -> _bottomNavigationManager.selectItem(0, false)
            }
        }

    /**
     * Handles a component picked in the side menu, with an optional deep link passed through to
     * ComponentHandler.
     */
    private val onSideComponentSelected: (ComponentDomainModel, String?) -> Unit = onSideComponentSelected@{ component, deeplink ->
        val currentComponent = _sideNavigationManager.currentComponent
        if (currentComponent == null || component.id == currentComponent.id) {
            // The selected component is already displayed, so only the menu is closed.
            val currentDestinationId = navController.currentDestination?.id
            val currentComponentDestinationId = ComponentHandler.eventRootComponentDestinationsMap[component.componentType]
            // The menu is only collapsed when the screen already shows this component's root
            // destination. If no root is mapped for the type and there is no current destination,
            // both sides are null and this branch is taken as well.
            if (currentDestinationId == currentComponentDestinationId) {
                _sideNavigationManager.collapse()
                return@onSideComponentSelected
            }
        }

        // Clearing the back stack first means the started component becomes the only entry, so
        // Back does not return to the previous component.
        clearBackStack()

        ComponentHandler.startComponent(
            activity,
            component,
            deeplink
        ) {
            activity.dismissPermanentOfflineSnackbar()

            activity.componentStartListener.onComponentStarted()

            _sideNavigationManager.selectItem(component.id)

            _sideNavigationManager.collapse()

            // Agenda components are left out of the display analytics logged here.
            if (component.componentType != "AgendaComponent") {
                Analytics.logEventComponentDisplayed(
                    component.id,
                    ViewTag.fromComponentType(component.componentType)
                )
            }

        }
    }

    /**
     * Reselecting tab 0 on a first launch opens the side menu. Reselecting any other tab does
     * nothing. A newly selected tab is handed to ComponentHandler, and its callback pops global
     * component screens off the top of the stack.
     */
    private val onBottomTabSelectedListener = AHBottomNavigation.OnTabSelectedListener { position, wasSelected ->
        if (position == 0 && wasSelected && _storageRepository.isFirstAppLaunch()) {
            _sideNavigationManager.expand()
        } else if (!wasSelected) {
            ComponentHandler.handleBottomMenuClick(
                activity,
                position,
                _storageRepository
            ) {
                activity.dismissPermanentOfflineSnackbar()

                popGlobalComponents()
            }
        }

        // Every branch returns false.
        return@OnTabSelectedListener false
    }

    private fun setOnTicketClickListener() {
        // Opens the tickets screen only after authorize reports success. If authorization is
        // denied, the menu stays open. If a tickets screen is already showing, the menu is only
        // collapsed.
        _sideNavigationManager.onTicketButtonClick = {
            if (navController.currentDestination?.id != R.id.ticketsFragment &&
                navController.currentDestination?.id != R.id.ticketDialog) {
                activity.authorize(ViewTag.TicketsViewTag) { authorized ->
                    if (authorized) {
                        val ticketsFragmentDirections = AppNavDirections.actionToTicketsFragment()
                        navController.navigate(ticketsFragmentDirections)
                        _sideNavigationManager.collapse()
                    }
                }
            } else {
                _sideNavigationManager.collapse()
            }
        }
    }

    fun setOnBackToDashboardClick(func: () -> Unit) {
        _sideNavigationManager.onBackToDashboardClick = func
    }

    /**
     * Returns true only when this is a first app launch and components are loaded. It then starts
     * the default component and opens the side menu, so the caller can skip its own start.
     */
    fun launchDefaultComponent(): Boolean {
        return if (_storageRepository.isFirstAppLaunch() && allComponents.isNotEmpty()) {
            _sideNavigationManager.startDefaultComponent()
            _sideNavigationManager.expand()
            true
        } else false
    }

    fun launchComponentFromDeepLink(deepLink: String) {
        // Outside a first launch with loaded components, deep links are ignored. Within it, the
        // when branches are tested in order, so a link that carries a session ticket reservation
        // id never reaches the plain component case.
        if (_storageRepository.isFirstAppLaunch() && allComponents.isNotEmpty()) {
            when {
                DeepLinkHelper.Event.hasAgendaSessionTicketReservationId(deepLink) -> {
                    // The !! throws NullPointerException if getComponentId yields null for a link
                    // that passed the check above.
                    val componentId = DeepLinkHelper.Event.getComponentId(deepLink)!!

                    if (isNonDefaultAgenda(componentId, allComponents)) {
                        _sideNavigationManager.startDefaultAgendaWithDeepLink(deepLink)
                    } else {
                        _sideNavigationManager.startComponentWithDeepLink(deepLink)
                    }

                    // The tickets screen is pushed on top of the component that was just started.
                    startTicketComponent()
                }
                DeepLinkHelper.Event.hasEventTicketReservationId(deepLink) -> {
                    launchDefaultComponent()

                    startTicketComponent()
                }
                DeepLinkHelper.Event.hasComponent(deepLink) -> {
                    val componentId = DeepLinkHelper.Event.getComponentId(deepLink)!!

                    if (isNonDefaultAgenda(componentId, allComponents)) {
                        _sideNavigationManager.startDefaultAgendaWithDeepLink(deepLink)
                    } else {
                        _sideNavigationManager.startComponentWithDeepLink(deepLink)
                    }
                }
                else -> launchDefaultComponent()
            }
        }
    }

    fun relaunchCurrentComponent() {
        navController.currentDestination?.let {
            // When the side menu cannot relaunch the current destination's component, the view
            // model restarts it instead.
            if (!_sideNavigationManager.relaunchCurrentComponent(it.id)) {
                activity.mainViewModel.restartCurrentComponent()
            }
        }
    }

    /**
     * Unlike the side-menu ticket button, this path navigates without calling authorize.
     */
    fun startTicketComponent() {
        if (navController.currentDestination?.id != R.id.ticketsFragment &&
            navController.currentDestination?.id != R.id.ticketDialog) {
            val directions = AppNavDirections.actionToTicketsFragment()
            navController.navigate(directions)
        } else {
            _sideNavigationManager.collapse()
        }
    }

    fun clearBackStack() {
        // popBackStack returns false once nothing was popped, so the loop empties the whole stack.
        while (navController.popBackStack()) { }
    }

    fun popToDashboard() {
        clearBackStack()

        navController.navigate(R.id.dashboardFragment)
    }

    fun popGlobalComponents() {
        // For example, with the stack dashboard, then global A, then global B, the loop pops B and
        // then A, and stops at dashboard. A null current destination is not in the set, so the
        // loop also stops there.
        do {
            val result = navController.currentDestination?.id in ComponentHandler.globalComponentDestinations
            if (result) {
                navController.popBackStack()
            }
        } while (result)
    }

    fun setEventWithComponents(eventWithComponents: EventWithComponentsDomainModel) {
        this.currentEvent = eventWithComponents.event
        // A null component list is stored as empty, which blocks the launch methods.
        this.allComponents = eventWithComponents.components ?: emptyList()

        _sideNavigationManager.setEventInfo(eventWithComponents.event)
        _sideNavigationManager.setComponents(allComponents, eventWithComponents.event.colors)
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        _bottomNavigationManager.setEventColors(eventColors)
        _sideNavigationManager.setEventColors(eventColors)
    }

    fun clearEventInfo() {
        // currentEvent is kept, so setMyProfilePlaceholder still reads the previous event's access
        // mode.
        this.allComponents = emptyList()

        _sideNavigationManager.clearComponents()
        _bottomNavigationManager.clear()
    }

    fun hideBottomMenu() {
        _bottomNavigationManager.hide()
    }

    fun showBottomMenu() {
        _bottomNavigationManager.show()
    }

    fun collapseSideMenu(animated: Boolean = true) {
        _sideNavigationManager.collapse(animated)
    }

    fun expandSideMenu() {
        _sideNavigationManager.expand()
    }

    fun lockSideMenu() {
        _sideNavigationManager.lock()
    }

    fun unlockSideMenu() {
        _sideNavigationManager.unlock()
    }

    fun isSideMenuExpanded(): Boolean {
        return _sideNavigationManager.isExpanded()
    }

    fun isSideMenuLocked(): Boolean {
        return _sideNavigationManager.isLocked()
    }

    fun setMyProfilePlaceholder() {
        // Events with access mode "none" show no profile placeholder.
        if (currentEvent?.accessModeType == "none") {
            _sideNavigationManager.hideMyProfilePlaceholder()
        } else {
            _sideNavigationManager.setMyProfilePlaceholder()
        }
    }

    fun setMyProfile(user: UserDomainModel) {
        _sideNavigationManager.setMyProfile(user)
    }

    fun setFriendsInvitationsCount(invitationsCount: Int) {
        _bottomNavigationManager.setFriendsInvitationsCount(invitationsCount)
    }

    fun setUnreadInboxThreadsCount(inboxThreadsCount: Int) {
        _bottomNavigationManager.setUnreadInboxThreadsCount(inboxThreadsCount)
    }

    fun setUnreadNotificationsCount(notificationsCount: Int) {
        _bottomNavigationManager.setUnreadNotificationsCount(notificationsCount)
    }

    /**
     * Returns true only when the feature flag is on, the id is found in components, the component
     * is an agenda, and the info check compares equal to false. A missing component or any other
     * type gives false.
     */
    private fun isNonDefaultAgenda(componentId: Int, components: List<ComponentDomainModel>): Boolean {
        if (!BuildConfig.NON_DEFAULT_AGENDAS_ENABLED) {
            return false
        }

        components.find { it.id == componentId }?.let { component ->
            return if (component.componentType == "AgendaComponent") {
                ComponentInfoProvider.getInfo(component).anyAgendaSessionHasTicketReservationId() == false
            } else false
        } ?: return false
    }

    /**
     * Hides the loading screen.
     */
    private fun hideLoadingScreen() {
        val progressBarLoader = activity.findViewById<FrameLayout>(AppR.id.layout_progress_bar)
        progressBarLoader.hide()

        // The cast throws ClassCastException if this view is not a SlidingMenuLayout. The new
        // listener returns false, so it never consumes touches on the menu root.
        val menuLayout = activity.findViewById<View>(R.id.sliding_menu_root_layout)
        (menuLayout as SlidingMenuLayout).setOnTouchListener(View.OnTouchListener { _, _ -> false })
    }
}
