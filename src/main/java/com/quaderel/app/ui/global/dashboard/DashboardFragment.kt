/*
 * Shows the dashboard inside the main activity: a sign-up prompt or the app bar depending on
 * authorization, the user's own events, an events-near-you section that needs the location
 * permission, and a set of remote event sections. Two view models drive it. The activity-scoped
 * MainViewModel emits statuses that mark the fragment initialized and then either open a prepared
 * event or load the dashboard. The fragment-scoped DashboardViewModel has many status LiveData
 * values that all feed onFragmentStatusChanged to fill the sections. A deep link read from
 * navigation arguments skips normal loading and is handed over once when its event opens.
 */
package com.quaderel.app.ui.global.dashboard

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.navArgs

import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.common.deeplink.DeepLinkHelper.Event
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.toAndroid
import com.quaderel.app.extension.toAndroidX
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.event.EventListModel
import com.quaderel.app.model.event.PaginatedEventList
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.app.ui.widget.loadingindicator.LoadingIndicator
import com.quaderel.app.ui.widget.loadingindicator.LoadingShimmer
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventWithComponentsDomainModel

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.*
import pl.letsmanageit.events.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements Searchable so the toolbar search opens with the dashboard search config. Implements
 * HorizontalEventListCallbacks so every horizontal event list it creates reports event clicks,
 * removals and see-all clicks back here.
 */
class DashboardFragment : Fragment(), Searchable, EventHorizontalListLayout.HorizontalEventListCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Navigation arguments; only deepLink is read, once, in onCreate.
     */
    private val args by navArgs<DashboardFragmentArgs>()

    /**
     * Built in setupViews with the shimmer loading indicator and the dashboard view model's
     * network LiveData; it is kept only as a field after that.
     */
    private lateinit var dashboardNetworkCallUiHandler: NetworkCallUIHandler

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    /**
     * Set from the arguments and cleared either when it names a global component or after it is
     * passed to MainActivity.openEvent, so it is handed over at most once.
     */
    private var deepLink: String? = null

    /**
     * Becomes true on the first MainViewModel status emission of any kind; loadDashboard does
     * nothing before then.
     */
    private var isFragmentInitialized = false

    /**
     * Stops loadDashboard from starting a second load. It is set when a load starts and cleared by
     * a Finished status or in onActivityCreated.
     */
    private var isDataLoading = false

    /**
     * Lets the GPS dialog appear at most once per fragment instance, whatever the user answers.
     */
    private var wasAskedToEnableGps = false

    /**
     * Created on first access, which happens in setupViews. That first access registers every
     * observer and starts loadDashboardData, so nothing is observed until the view is set up. The
     * fragment, header, my events, near-you, remote and loading statuses all go to the one
     * handler.
     */
    private val dashboardViewModel: DashboardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java).apply {
            observe(authorizationStatus, ::onAuthorizationStatusChanged)
            observe(fragmentStatus, ::onFragmentStatusChanged)
            observe(myEventsStatus, ::onFragmentStatusChanged)
            observe(headerStatus, ::onFragmentStatusChanged)
            observe(eventsNearYouStatus, ::onFragmentStatusChanged)
            observe(remoteEventsStatus, ::onFragmentStatusChanged)
            observe(loadingStatus, ::onFragmentStatusChanged)
            observe(eventWithComponents, ::onEventUpdate)
            observe(networkState, ::updateNetworkState)
            observe(connectionStatus, ::onConnectionStatusChange)
            loadDashboardData()
        }
    }

    /**
     * Scoped to the activity, so it is shared with MainActivity. It is first touched in
     * handleDeepLinkIfExists or by loadMainData, and both of its status streams go to the same
     * handler.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
            .apply {
                observe(mainStatus, ::onMainActivityStatusChanged)
                observe(activityStatus, ::onMainActivityStatusChanged)
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything can read
        // it. The screen timer is started and the screen display logged on every attach.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build().also { it.start(this) }
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLink = args.deepLink
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // When a deep link opens an event, loadMainData is skipped. Otherwise the loading flag is
        // reset first so a later Ready status can start loadDashboard.
        if (!handleDeepLinkIfExists()) {
            isDataLoading = false
            mainViewModel.loadMainData()
        }
    }

    /**
     * Returns true only for a non-null deep link that is not a global component; that link asks
     * MainViewModel to show its event. A global-component link is dropped, and the method returns
     * false so the dashboard loads normally.
     */
    private fun handleDeepLinkIfExists(): Boolean {
        var isHandled = false
        deepLink?.let {
            if (!DeepLinkHelper.isGlobalComponent(it)) {
                mainViewModel.clearDeepLink()
                mainViewModel.showEvent(Event.getEventId(it)!!)
                isHandled = true
            } else {
                this.deepLink = null
            }
        }
        return isHandled
    }

    private fun setupViews() {
        val loadingIndicator: LoadingIndicator = LoadingShimmer(dashboard_shimmer_recycler_view)
        dashboardNetworkCallUiHandler =
            NetworkCallUIHandler(this, loadingIndicator, dashboardViewModel.getNetworkLiveData())
        setSearchListener()
        dashboard_my_events_layout
            .setHorizontalEventListCallback(this)
        // The listener returns the insets unchanged. This replaces the view's own inset handling,
        // so the view adds no system-window padding itself.
        dashboard_create_account_layout
            .setOnApplyWindowInsetsListener { _, insets -> insets }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume because authorization can change while AuthorizeActivity is
        // in front.
        onAuthorizationStatusChanged(dashboardViewModel.isAuthorized())
    }

    /**
     * Undoes the status bar styling from setupUnauthorizedUser before leaving. Below Android M the
     * bar color goes back to transparent. On M and above, the light-status-bar bit is masked off
     * with and plus inv() and every other flag stays as it was.
     */
    override fun onPause() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activity!!.window.statusBarColor = Color.TRANSPARENT
        } else {
            activity!!.window.decorView.systemUiVisibility =
                activity!!.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        super.onPause()
    }

    internal fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * Any status, including null, marks the fragment initialized. EventPrepared loads the event,
     * which then arrives through onEventUpdate. Ready starts the guarded dashboard load.
     */
    internal fun onMainActivityStatusChanged(status: MainUIModel?) {
        isFragmentInitialized = true
        when (status) {
            is MainUIModel.EventPrepared -> onEventPrepared(status.eventId)
            is MainUIModel.Ready -> loadDashboard()
        }
    }

    /**
     * Single handler for every dashboard status stream. A Navigate status is passed to
     * MainViewModel without shared-element extras. A null status or any other type matches no
     * branch and is ignored.
     */
    internal fun onFragmentStatusChanged(status: DashboardUIModel?) {
        when (status) {
            is DashboardUIModel.Finished -> isDataLoading = false
            is DashboardUIModel.MyEvents -> updateMyEventsSection(status.myEvents)
            is DashboardUIModel.EventsNearYou -> updateEventsNearYouSection(status.eventsNearYou)
            is DashboardUIModel.RemoteEvents -> updateRemoteEventSections(status.paginatedEventLists)
            is DashboardUIModel.Navigate -> mainViewModel.openEventDetails(status.event)
        }
    }

    /**
     * A null status is ignored. Reconnecting retries loadDashboard, which still respects its
     * guards, and removes the offline snackbar.
     */
    internal fun onConnectionStatusChange(isConnected: Boolean?) {
        if (isConnected != null) {
            if (isConnected) {
                loadDashboard()
                dismissPermanentOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Runs only after MainViewModel has emitted, while the remote container has no height, and
     * when no load is in progress. It replays the cached header and near-you values so a recreated
     * view refills without refetching. My events are always reloaded. Remote events are fetched
     * only when none are cached yet.
     */
    private fun loadDashboard() {
        if (isFragmentInitialized) {
            if (!isRemoteEventsContainerShown() && !isDataLoading) {
                isDataLoading = true
                (activity as MainActivity).initNavigation()
                onFragmentStatusChanged(dashboardViewModel.headerStatus.value)
                dashboardViewModel.loadMyEvents()
                setupEventsNearYouPlaceholder()
                onFragmentStatusChanged(dashboardViewModel.eventsNearYouStatus.value)
                if (dashboardViewModel.remoteEventsStatus.value == null) {
                    dashboardViewModel.loadRemoteEvents()
                } else {
                    onFragmentStatusChanged(dashboardViewModel.remoteEventsStatus.value)
                }
            }
        }
    }

    private fun onEventPrepared(eventId: Int) {
        dashboardViewModel.loadEvent(eventId)
    }

    /**
     * Opens the loaded event through MainActivity together with any pending deep link. The link is
     * then cleared so a later event update does not reuse it.
     */
    internal fun onEventUpdate(eventWithComponents: EventWithComponentsDomainModel?) {
        eventWithComponents?.let {
            val activity = activity as MainActivity
            activity.openEvent(it, deepLink)
            deepLink = null
        }
    }

    private fun startUnauthorizedUserSearchActivity(touchCoordinates: Pair<Int, Int>) {
        startSearchActivity(touchCoordinates, getSearchConfig())
    }

    internal fun onAuthorizationStatusChanged(isAuthorized: Boolean?) {
        // Called from the authorization LiveData and from onResume, so both paths set the same UI.
        if (isAuthorized!!) setupAuthorizedUser() else setupUnauthorizedUser()
    }

    private fun setupAuthorizedUser() {
        dashboard_create_account_layout.hide()
        activity!!.window.statusBarColor = Color.TRANSPARENT
        showAppBarLayout()
        // The QR button listener is attached to the activity's shared toolbar, not to this
        // fragment's own views.
        activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).setOnQrClickListener {
            openQrReader()
        }
    }

    private fun setupUnauthorizedUser() {
        hideAppBarLayout()
        // On M and above the light status bar flag is turned on so the icons contrast with the
        // sign-up screen. Older versions instead get a dedicated status bar color; onPause reverts
        // either change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity!!.window.decorView.systemUiVisibility =
                activity!!.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            activity!!.window.statusBarColor =
                ContextCompat.getColor(context!!, R.color.unauthorized_status_bar_color)
        }
        with(dashboard_create_account_layout) {
            show()
            setOnRegisterClickListener {
                activity?.let {
                    val intent = Intent(it, AuthorizeActivity::class.java)
                    intent.putExtra("authorization_mode", "authorization_mode_register")
                    intent.putExtra("source_view_tag", ViewTag.DashboardViewTag as Parcelable)
                    // Started from the activity with request code 99, so the result goes to the
                    // activity's onActivityResult, not to this fragment.
                    it.startActivityForResult(intent, 99)
                }
            }

            setOnLoginClickListener {
                activity?.let {
                    val intent = Intent(it, AuthorizeActivity::class.java)
                    intent.putExtra("authorization_mode", "authorization_mode_login")
                    intent.putExtra("source_view_tag", ViewTag.DashboardViewTag as Parcelable)
                    it.startActivityForResult(intent, 99)
                }
            }
        }

        // The listener consumes every touch event and starts search only on ACTION_DOWN. The x
        // position comes from the touch and the y position from the search bar's vertical center.
        create_account_search_bar_layout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val searchBarCoordinates = getSearchUnauthorizedCoords()
                startUnauthorizedUserSearchActivity(
                    Pair(
                        event.x.toInt(),
                        searchBarCoordinates.second
                    )
                )
            }
            true
        }
        qr_code_unauthorized_button.setOnClickListener { openQrReader() }
        qr_code_text_view.setOnClickListener { openQrReader() }
    }

    private fun hideAppBarLayout() = activity?.let {
        val toolbar = it.findViewById<MeetingAppBar>(R.id.main_toolbar)
        toolbar?.hideToolbar()
    }

    private fun showAppBarLayout() = activity?.let {
        val toolbar = it.findViewById<MeetingAppBar>(R.id.main_toolbar)
        toolbar?.showToolbar()
    }

    /**
     * A non-zero height is taken to mean remote sections are already laid out. An empty result
     * leaves the height at zero, so loadDashboard may load again.
     */
    private fun isRemoteEventsContainerShown(): Boolean {
        return dashboard_remote_events_container_layout.height > 0
    }

    /**
     * Clears the container before adding one list layout per entry, so a repeated emission
     * replaces the sections rather than appending. An empty list leaves the container empty.
     */
    private fun updateRemoteEventSections(paginatedEventLists: List<PaginatedEventList>) {
        dashboard_remote_events_container_layout.removeAllViews()
        paginatedEventLists.forEach {
            addPaginatedEventListToLayout(it)
        }
    }

    private fun updateMyEventsSection(myEvents: List<EventDomainModel>) {
        // An empty list hides the section entirely instead of showing an empty header.
        if (myEvents.isNotEmpty()) {
            dashboard_my_events_layout.show()
            val eventListModel =
                EventListModel(resources.getString(R.string.dashboard_my_events), 0, myEvents)
            dashboard_my_events_layout
                .setupMyEvents(eventListModel)
        } else {
            dashboard_my_events_layout.hide()
        }
    }

    private fun addPaginatedEventListToLayout(paginatedEventList: PaginatedEventList) {
        val container =
            dashboard_remote_events_container_layout
        val layout =
            getConfiguredHorizontalEventLayout()
        layout.setupRemoteEvents(paginatedEventList, this)
        container.addView(layout)
    }

    /**
     * Each remote section gets a new layout wired to this fragment, so its clicks reach
     * onEventClick, removeFromMyEvents and onSeeAllEventsClick.
     */
    private fun getConfiguredHorizontalEventLayout(): EventHorizontalListLayout {
        val eventListLayout =
            EventHorizontalListLayout(context!!)
        eventListLayout.setHorizontalEventListCallback(this)
        return eventListLayout
    }

    override fun onEventClick(event: EventDomainModel, view: View, transitionName: String) {
        mainViewModel.openEventDetails(
            event = event,
            sharedElementNavigatorExtras = getEventSharedTransitionExtras(view, transitionName),
            transitionName = transitionName
        )
    }

    /**
     * Builds a scene transition with two shared elements. The card container uses transitionName,
     * and the logo uses the same name plus "_logo". For example, "event_7" gives "event_7" and
     * "event_7_logo", and the destination must use matching names.
     */
    private fun getEventSharedTransitionExtras(
        view: View,
        transitionName: String
    ): ActivityNavigator.Extras {
        return ActivityNavigatorExtras(
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                Pair(
                    view.findViewById<CardView>(R.id.event_view_holder_container),
                    transitionName
                ).toAndroidX(),
                Pair(
                    view.findViewById<ImageView>(R.id.event_item_logo_image_view),
                    transitionName + "_logo"
                ).toAndroidX()
            )
        )
    }

    /**
     * Adds a quarter of the width to x and half the height to y, using integer division on the
     * sizes. For example, x 40, width 400, y 100 and height 60 give (140, 130). Only the y value
     * is used by the touch handler.
     */
    private fun getSearchUnauthorizedCoords(): Pair<Int, Int> {
        val xSearchCoord =
            (create_account_search_bar_layout.x + create_account_search_bar_layout.width / 4).toInt()
        val ySearchCoord =
            (create_account_search_bar_layout.y + create_account_search_bar_layout.height / 2).toInt()
        return xSearchCoord to ySearchCoord
    }

    override fun removeFromMyEvents(event: EventDomainModel) {
        mainViewModel.removeFromMyEvents(event.id)
    }

    override fun onSeeAllEventsClick(config: SeeAllEventsConfig) {
        navigate(DashboardFragmentDirections.toSeeAllEvents(config))
    }

    private fun openQrReader() {
        activity?.let {
            val intent = Intent(it, QrReaderActivity::class.java)
            // The same number is sent as the extra and as the request code, and the result goes to
            // the activity's onActivityResult.
            intent.putExtra("extra_qr_request_code", 24423)
            it.startActivityForResult(intent, 24423)
        }
    }

    override fun getSearchConfig(): SearchConfig = SearchConfig.DashboardSearchConfig

    override fun setSearchListener() {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
            it.setOnSearchClickListener {
                startSearchActivity(null, getSearchConfig())
            }
        }
    }

    /**
     * Coordinates are null when search is opened from the toolbar and set when it is opened from
     * the unauthorized search bar. The request code comes from the search config. Passing 0 and 0
     * to overridePendingTransition disables the default activity transition animation.
     */
    private fun startSearchActivity(searchAnimStartCoordinates: Pair<Int, Int>?, searchConfig: SearchConfig) {
        activity?.let {
            val toolbar = it.findViewById<MeetingAppBar>(R.id.main_toolbar)
            it.startActivityForResult(
                toolbar.getSearchIntent(context!!, searchAnimStartCoordinates?.toAndroid(), searchConfig),
                searchConfig.requestCode
            )
            it.overridePendingTransition(0, 0)
        }
    }

    /**
     * Shows the near-you section as a placeholder. Tapping it requests location permission, and
     * once granted, EasyPermissions runs loadEventsNearYou.
     */
    private fun setupEventsNearYouPlaceholder() {
        with(dashboard_events_near_you_layout) {
            show()
            setHorizontalEventListCallback(this@DashboardFragment)
            setupPlaceholder(::onEventsNearYouClick, getString(R.string.dashboard_events_near_you_text))
        }
    }

    private fun updateEventsNearYouSection(eventsNearYou: PaginatedEventList) {
        dashboard_events_near_you_layout.setupEventsNearYou(eventsNearYou, this)
    }

    // Also invoked by EasyPermissions once the location permission has been granted.
    @AfterPermissionGranted(567)
    private fun loadEventsNearYou() {
        // With permission, the GPS check runs only once; events near you are then requested
        // whether or not GPS is on. Without permission, the request uses the same code 567 that
        // the annotation listens for.
        if (EasyPermissions.hasPermissions(context!!, "android.permission.ACCESS_FINE_LOCATION")) {
            if (!wasAskedToEnableGps) {
                checkIfGPSIsTurnedOn()
            }
            dashboardViewModel.loadEventsNearYou(activity!!)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.dashboard_events_near_you_permission_rationale),
                567,
                "android.permission.ACCESS_FINE_LOCATION"
            )
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must answer yes or no. Yes opens the system
     * location settings. The flag is set even when GPS is already on, so this check runs at most
     * once.
     */
    private fun checkIfGPSIsTurnedOn() {
        val locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder(context)
                .setMessage(getString(R.string.venues_turn_on_gps_rationale))
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ ->
                    startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
        wasAskedToEnableGps = true
    }

    private fun onEventsNearYouClick() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.dashboard_events_near_you_permission_rationale),
            567,
            "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    /**
     * Passes results to EasyPermissions, which matches code 567 and runs the annotated
     * loadEventsNearYou after a grant.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun getViewTag(): ViewTag.DashboardViewTag = ViewTag.DashboardViewTag
}
