package com.quaderel.app.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.firebase.PushNotificationHelper
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.findDefaultNavController
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.joinevent.JoinEventAction
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.global.dashboard.DashboardFragmentArgs
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.menu.NavigationManager
import com.quaderel.app.ui.widget.ConnectionSnackbar
import com.quaderel.app.ui.widget.loadingindicator.LoadingIndicator
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.repository.storage.AuthorizationRepository
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import pl.letsmanageit.events.R

/**
 * The launcher: hosts the navigation graph (dashboard first, then the opened event's components),
 * the app bar, the bottom bar and the side menu, and answers the requests of its fragments
 * (authorization, snackbars, opening an event).
 */
class MainActivity : AppCompatActivity(), HasSupportFragmentInjector, LifecycleObserver {

    lateinit var navigationManager: NavigationManager

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /** Shows push messages; a push arriving while a screen listens goes to that screen instead. */
    lateinit var pushNotificationHelper: PushNotificationHelper

    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
    }

    /** The full-screen loading layer of activity_main. */
    val loadingIndicator: LoadingIndicator = object : LoadingIndicator {
        override fun showLoading() {
            findViewById<View>(R.id.layout_progress_bar)?.show()
        }

        override fun hideLoading() {
            findViewById<View>(R.id.layout_progress_bar)?.hide()
        }
    }

    /** Called by the navigation manager whenever an event component is started. */
    val componentStartListener: ComponentStartListener = object : ComponentStartListener {
        override fun onComponentStarted() {
            navigationManager.showBottomMenu()
            navigationManager.unlockSideMenu()
        }
    }

    private val sessionHandler = SessionHandler()

    private var offlineSnackbar: ConnectionSnackbar? = null

    private var accessCodePopup: PopupWindow? = null

    private var isNavigationInitialized = false

    private var savedState: Bundle? = null

    /** The caller waiting for the result of the authorization screen, if any. */
    private var onAuthorizationResult: (Boolean) -> Unit = MainActivityOnActivityResult1.INSTANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: the lazy view model reads viewModelFactory.
        AndroidInjection.inject(this)
        mainViewModel.pushNotificationLiveData = pushNotificationHelper.pushNotificationLiveData
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        savedState = savedInstanceState
        lifecycle.addObserver(this)
        // An app link comes whole, a notification's link already trimmed as the screens read links.
        val deepLink = intent?.dataString?.let { if (DeepLinkHelper.isMADeepLink(it)) DeepLinkHelper.trimToValidDeepLink(it) else it }
        if (savedInstanceState == null) mainViewModel.setDeepLink(deepLink)
        // The dashboard, the graph's start, takes the link as its argument and opens the event it names.
        if (deepLink != null && savedInstanceState == null) {
            findDefaultNavController().setGraph(R.xml.app_nav, DashboardFragmentArgs(deepLink).toBundle())
        }
        observeViewModel()
        if (savedInstanceState == null) mainViewModel.checkOnBoarding()
        mainViewModel.onResume()
    }

    private fun observeViewModel() {
        with(mainViewModel) {
            observe(mainStatus, ::updateMainActivityState)
            observe(activityStatus, ::updateMainActivityState)
            observe(eventLiveData, this@MainActivity::updateEventInfo)
            observe(connectionStatus, ::updateConnectionState)
            observe(authorizationLiveData, ::onAuthorizationStatusChanged)
            // The signed-in user loads after the status: the side menu shows them once they arrive.
            observe(currentUserLiveData) { onAuthorizationStatusChanged(isAuthorized) }
            observe(networkLiveData, MainActivityNetworkUIFunction9(this@MainActivity))
            observe(showBannerLiveData, ::showBanner)
            observe(showEventTagPickerLiveData, ::showEventTagPicker)
            observe(friendsInvitationsCountLiveData, ::updateFriendsInvitationsBadge)
            observe(unreadInboxCountLiveData, ::updateInboxBadge)
            observe(unreadNotificationsCountLiveData, ::updateNotificationsBadge)
            observe(JoinEventAction.OpenEvent.joined) { loadMainData() }
            observe(launchOnBoardingLiveData) {
                startActivityForResult(Intent(this@MainActivity, OnboardingActivity::class.java), REQUEST_ONBOARDING)
            }
            // The signed-in user, once read from the local store, fills the side menu's profile.
            observe(currentUserLiveData) { onAuthorizationStatusChanged(isAuthorized) }
        }
    }

    /**
     * Sets up the bottom bar and the side menu on the nav controller; runs once, when the dashboard
     * first loads (the side menu wraps the content laid out by setContentView).
     */
    fun initNavigation() {
        if (isNavigationInitialized) return
        isNavigationInitialized = true
        navigationManager.setup(
            this,
            findDefaultNavController(),
            findViewById<AHBottomNavigation>(R.id.main_bottom_navigation),
            savedState
        )
        navigationManager.setOnBackToDashboardClick {
            mainViewModel.closeEvent()
        }
        onAuthorizationStatusChanged(mainViewModel.isAuthorized)
        mainViewModel.observeBadges()
    }

    /** Opens an event: it becomes the current one and its menu and first component are shown. */
    fun openEvent(eventWithComponents: EventWithComponentsDomainModel, deepLink: String?) {
        initNavigation()
        mainViewModel.setCurrentEvent(eventWithComponents)
        navigationManager.setEventWithComponents(eventWithComponents)
        navigationManager.setEventColors(eventWithComponents.event.colors)
        navigationManager.unlockSideMenu()
        val link = deepLink ?: mainViewModel.deepLink
        if (link != null) {
            mainViewModel.clearDeepLink()
            navigationManager.launchComponentFromDeepLink(link)
        } else if (!navigationManager.launchDefaultComponent()) {
            navigationManager.expandSideMenu()
        }
        if (mainViewModel.isFirstLaunch()) mainViewModel.completeFirstLaunch()
    }

    fun start(eventWithComponents: EventWithComponentsDomainModel) {
        openEvent(eventWithComponents, null)
    }

    fun updateMainActivityState(mainUIModel: MainUIModel?) {
        when (mainUIModel) {
            is MainUIModel.ShowEventDetails -> {
                val extras = bundleOf("event" to mainUIModel.event as Any?, "joinAction" to JoinEventAction.OpenEvent)
                findDefaultNavController().navigate(R.id.action_global_joinEvent, extras, null, mainUIModel.sharedElementNavigatorExtras)
            }
            is MainUIModel.EventClosed -> closeEventInfo()
            is MainUIModel.LoggedOut -> {
                closeEventInfo()
                onAuthorizationStatusChanged(false)
            }
            else -> { }
        }
    }

    private fun closeEventInfo() {
        if (!isNavigationInitialized) return
        navigationManager.clearEventInfo()
        navigationManager.collapseSideMenu(false)
        navigationManager.lockSideMenu()
        navigationManager.popToDashboard()
    }

    fun updateEventInfo(eventWithComponents: EventWithComponentsDomainModel?) {
        if (eventWithComponents == null || !isNavigationInitialized) return
        navigationManager.setEventWithComponents(eventWithComponents)
        navigationManager.setEventColors(eventWithComponents.event.colors)
    }

    fun updateConnectionState(isConnected: Boolean?) {
        if (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.fragments.isNullOrEmpty()) return
        if (isConnected == true) dismissPermanentOfflineSnackbar() else showPermanentOfflineSnackbar()
    }

    fun onAuthorizationStatusChanged(isAuthorized: Boolean?) {
        if (!isNavigationInitialized) return
        val user = mainViewModel.currentUserLiveData.value
        if (isAuthorized == true && user != null) {
            navigationManager.setMyProfile(user)
        } else {
            navigationManager.setMyProfilePlaceholder()
        }
    }

    fun updateFriendsInvitationsBadge(count: Int?) {
        if (isNavigationInitialized) navigationManager.setFriendsInvitationsCount(count ?: 0)
    }

    fun updateInboxBadge(count: Int?) {
        if (isNavigationInitialized) navigationManager.setUnreadInboxThreadsCount(count ?: 0)
    }

    fun updateNotificationsBadge(count: Int?) {
        if (isNavigationInitialized) navigationManager.setUnreadNotificationsCount(count ?: 0)
    }

    fun showBanner(showBanner: MainUIModel.ShowBanner?) {
        showBanner ?: return
        findDefaultNavController().navigate(R.id.action_global_banner, bundleOf("event_id" to showBanner.eventId))
    }

    fun showEventTagPicker(showEventTagPicker: MainUIModel.ShowEventTagPicker?) {
        showEventTagPicker ?: return
        findDefaultNavController().navigate(R.id.action_global_eventTagPicker, bundleOf("event_id" to showEventTagPicker.eventId))
    }

    /** Shows what went wrong in a call made for this screen or one of its fragments. */
    fun handleNetworkUIModel(networkUIModel: NetworkUIModel?) {
        when (networkUIModel) {
            is NetworkUIModel.NoInternet -> showOfflineSnackbar()
            is NetworkUIModel.ServerUnavailable ->
                showSnackbar(getString(R.string.error_server_unavailable), R.color.snackbar_red_background_color)
            is NetworkUIModel.Error -> showSnackbar(networkUIModel.message, R.color.snackbar_red_background_color)
            is NetworkUIModel.InvasiveError -> showSnackbar(networkUIModel.errorMessage, R.color.snackbar_red_background_color)
            is NetworkUIModel.NotAuthorized -> showSnackbar(networkUIModel.message, R.color.snackbar_red_background_color)
            is NetworkUIModel.NotFound -> showSnackbar(networkUIModel.message, R.color.snackbar_red_background_color)
            is NetworkUIModel.Offline -> showSnackbar(networkUIModel.message, R.color.snackbar_red_background_color)
            is NetworkUIModel.InvalidRefreshToken, is NetworkUIModel.NetworkUIModelOffline -> {
                showSnackbar(getString(R.string.error_not_authenticated), R.color.snackbar_red_background_color)
                sessionHandler.onLogout()
            }
            else -> { }
        }
    }

    /** Opens the sign-in screen; onAuthorized gets whether the user is signed in afterwards. */
    fun requestAuthorization(onAuthorized: (Boolean) -> Unit, viewTag: ViewTag) {
        onAuthorizationResult = onAuthorized
        val intent = Intent(this, AuthorizeActivity::class.java)
        intent.putExtra("source_view_tag", viewTag as Parcelable)
        startActivityForResult(intent, REQUEST_AUTHORIZATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AUTHORIZATION) {
            val callback = onAuthorizationResult
            onAuthorizationResult = MainActivityOnActivityResult1.INSTANCE
            val isAuthorized = resultCode == Activity.RESULT_OK || mainViewModel.isAuthorized
            mainViewModel.authorizationLiveData.getCurrentValueAndUpdate()
            mainViewModel.onResume()
            callback(isAuthorized)
        } else if (requestCode == REQUEST_ONBOARDING && resultCode == Activity.RESULT_OK) {
            // The intro pages were read or skipped: they are not shown again.
            mainViewModel.completeFirstLaunch()
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EVENT_QR) {
            // The dashboard's event QR code: a link holding only the event id.
            data?.getStringExtra("RQ_result")
                ?.let { DeepLinkHelper.Event.getEventId(DeepLinkHelper.trimToValidDeepLink(it)) }
                ?.let { mainViewModel.showEvent(it) }
        } else if (resultCode == Activity.RESULT_OK && (requestCode and 0xffff) in EVENT_SEARCH_REQUESTS) {
            // An event picked in a search of the dashboard or of an event list (the low 16 bits are
            // the request code a fragment asked for).
            (data?.getSerializableExtra("SEARCH_RESULT_EVENT") as? EventDomainModel)
                ?.let { mainViewModel.openEventDetails(it) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        mainViewModel.onMoveToForeground()
    }

    fun userSession(): SessionHandler = sessionHandler

    fun getSessionHandler(): SessionHandler = sessionHandler

    fun connectionSnackbar(): ConnectionSnackbar? = offlineSnackbar

    fun setConnectionSnackbar(snackbar: ConnectionSnackbar?) {
        offlineSnackbar = snackbar
    }

    fun accessCodePopup(): PopupWindow? = accessCodePopup

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onBackPressed() {
        if (isNavigationInitialized && navigationManager.isSideMenuExpanded()) {
            navigationManager.collapseSideMenu()
        } else {
            super.onBackPressed()
        }
    }

    /** Something that reacts when an event component has been started. */
    interface ComponentStartListener {
        fun onComponentStarted()
    }

    /** The signed-in user's session as the screens see it: its state, sign-out, account removal. */
    inner class SessionHandler {
        fun user(): AuthorizationRepository = mainViewModel.authorizationRepository

        fun onLogout() {
            mainViewModel.onLoggedOut()
        }

        fun onAccountDeleted() {
            mainViewModel.onLoggedOut()
        }
    }

    companion object {
        const val REQUEST_AUTHORIZATION = 99

        /** The intro pages shown on the app's first launch. */
        const val REQUEST_ONBOARDING = 77

        /** The dashboard's event QR scan (QrReaderActivity's event frame). */
        const val REQUEST_EVENT_QR = 24423

        /** The request codes of the event searches (SearchConfig 420 to 424). */
        val EVENT_SEARCH_REQUESTS = 420..424
    }
}
