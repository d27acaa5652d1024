/*
 * Shows the user's notifications as a paged list with pull-to-refresh, swipe-to-delete, filtering
 * and opening of a notification from a deep link. The view models are lazy, and each registers its
 * observers the first time it is touched; onActivityCreated touches all of them. Paged lists from
 * NotificationsViewModel go to the adapter. Each Paginate load-more request passes the timestamp
 * from the last MoreNotificationsLoaded model. Applying filters removes the paged-list observer,
 * and onFiltersApplied attaches it again. Pull-to-refresh and pusher item messages both call
 * refresh.
 */
package com.quaderel.app.ui.global.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.global.notifications.recycler.NotificationViewHolder
import com.quaderel.app.ui.global.notifications.recycler.NotificationsAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.SwipeToDeleteHandler
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.notifications.NotificationDomainModel
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notifications.*
import org.joda.time.DateTime
import pl.letsmanageit.events.R

class NotificationsFragment : Fragment(), Paginate.Callbacks {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Copied from the navigation args in onCreate. It is cleared only when a loaded list holds the
     * linked notification, so that notification is opened at most once.
     */
    private var deepLink: String? = null

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private val args: NotificationsFragmentArgs by navArgs()
    /**
     * Taken once when the fragment is constructed and passed to the adapter. It stays fixed across
     * refreshes and pages.
     */
    private val fragmentCreationTimestamp = DateTime().millis

    /**
     * First access registers five handlers, one for each stream of this view model, so the view
     * model must not be touched before viewModelFactory is injected in onAttach.
     */
    private val notificationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel::class.java).apply {
            observe(notifications(), ::updateFragmentState)
            observe(networkState(), ::updateNetworkState)
            observe(filters(), ::showFilterPopup)
            observe(uiModel(), ::onFiltersApplied)
            observe(pagedNotifications(), ::submitNotifications)
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share it. activity!! throws
     * if this is read while detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(updates(), ::updateComponent)
        }
    }

    /**
     * Scoped to the activity. Each filter list it emits is handled by onApplyFilters.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java).apply {
            observe(filtersLiveData, ::onApplyFilters)
        }
    }

    /**
     * Lazy, so mainViewModel.userId() is read only when setupRecyclerView first needs the adapter.
     */
    private val notificationsAdapter by lazy {
        NotificationsAdapter(fragmentCreationTimestamp, mainViewModel.userId()) { onNotificationClick(it) }
    }

    private lateinit var paginate: Paginate
    /**
     * Read by Paginate through isLoading(). It is set in onLoadMore and cleared only when a
     * MoreNotificationsLoaded model arrives.
     */
    private var isLoading: Boolean = false
    /**
     * Starts as true, so Paginate requests no extra page until a MoreNotificationsLoaded model
     * reports that more items exist.
     */
    private var hasLoadedAllItems: Boolean = true
    private lateinit var _networkCallUiHandler: NetworkCallUIHandler
    /**
     * Cursor for paging. It is null for the first load and is then replaced by the timestamp each
     * loaded page reports.
     */
    private var lastNotificationTimestamp: Long? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before any lazy
        // view model can be created.
        AndroidSupportInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build().apply {
            start(this@NotificationsFragment)
        }
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLink = args.deepLink
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notifications, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view model's network stream. It is unbound in submitNotifications once the
        // first non-empty list arrives.
        _networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            notificationsViewModel.networkLiveData()
        )

        setupViews()
        // lastNotificationTimestamp is still null here unless the fragment already loaded pages,
        // so this call requests the newest notifications.
        notificationsViewModel.loadNotifications(lastNotificationTimestamp)
        notificationsViewModel.initialize()
        // Touching the lazy view models registers their observers
        pusherViewModel
        filterViewModel
    }

    private fun onFiltersApplied(uiModel: NotificationsUIModel.FiltersApplied?) {
        if (uiModel!!.isAuthorized()) {
            activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilters()
        } else {
            activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).hideFilters()
        }

        // Observers were removed when the filters were applied
        observe(notificationsViewModel.pagedNotifications(), ::submitNotifications)
    }

    private fun setupViews() {
        notifications_swipe_container.apply {
            // The result comes back as RefreshSuccess or RefreshError, and both of these stop the
            // spinner.
            setOnRefreshListener {
                notificationsViewModel.refresh()
            }
        }

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnFilterClickListener { notificationsViewModel.showFilters() }
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        }

        notifications_recycler_view.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
            adapter = notificationsAdapter
        }

        // Swiping a row sends its view holder to onNotificationItemSwiped.
        ItemTouchHelper(SwipeToDeleteHandler(context!!, this::onNotificationItemSwiped))
            .attachToRecyclerView(notifications_recycler_view)

        // Paginate calls onLoadMore as the list scrolls toward its end, and it checks isLoading()
        // and hasLoadedAllItems() first. No extra loading row is added.
        paginate = Paginate.with(notifications_recycler_view, this)
            .setLoadingListItemCreator(null)
            .addLoadingListItem(false)
            .build()
    }

    /**
     * The cast assumes the adapter only creates NotificationViewHolder. A row whose notificationId
     * is null is ignored.
     */
    private fun onNotificationItemSwiped(notificationViewHolder: RecyclerView.ViewHolder) {
        (notificationViewHolder as NotificationViewHolder)
            .notificationId
            ?.let { notificationsViewModel.onNotificationItemSwiped(it) }
    }

    private fun updateFragmentState(uiModel: NotificationsUIModel?) {
        // Any other model, or null, is ignored.
        when (uiModel) {
            is NotificationsUIModel.FiltersApplied -> onFiltersApplied(uiModel)
            is NotificationsUIModel.RefreshSuccess -> onRefreshSuccess()
            is NotificationsUIModel.RefreshError -> onRefreshError()
            is NotificationsUIModel.MoreNotificationsLoaded -> updateLoadMoreInfo(uiModel)
            else -> Unit
        }
    }

    /**
     * Only Item messages trigger a refresh; every other pusher message type is dropped.
     */
    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        (pusherMessageModel as? PusherMessageModel.Item)?.run {
            notificationsViewModel.refresh()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    private fun onRefreshSuccess() {
        notifications_swipe_container.isRefreshing = false

        resources.getString(R.string.connection_refreshed_successfully).run {
            showSnackbar(this,
                R.color.snackbar_green_background_color)
        }
    }

    private fun onRefreshError() {
        notifications_swipe_container.isRefreshing = false
    }

    private fun updateLoadMoreInfo(uiModel: NotificationsUIModel.MoreNotificationsLoaded) {
        isLoading = false
        // For example, if a page reports that all items are loaded, Paginate stops calling
        // onLoadMore. Otherwise the next call sends this new timestamp as the cursor.
        hasLoadedAllItems = uiModel.hasLoadedAllItems()
        lastNotificationTimestamp = uiModel.timestamp()
    }

    /**
     * The list is handed to the adapter even when it is null or empty. In that case only the
     * placeholder is shown.
     */
    private fun submitNotifications(list: PagedList<NotificationDomainModel>?) {
        notificationsAdapter.submitList(list)

        if (list.isNullOrEmpty()) {
            notifications_recycler_view.hide()
            notification_placeholder_container.show()
        } else {
            _networkCallUiHandler.unbind()

            notifications_recycler_view.show()
            notification_placeholder_container.hide()

            handleDeepLinkIfExists(list)
        }

        // Called after every submission, whether the list is empty or not.
        notificationsViewModel.onSubmitted()
    }

    /**
     * Only links that DeepLinkHelper accepts as MA deep links are handled. If no loaded
     * notification has the linked id, deepLink is kept so a later list can still match it.
     */
    private fun handleDeepLinkIfExists(notifications: List<NotificationDomainModel>) {
        deepLink?.run {
            if (!DeepLinkHelper.isMADeepLink(this)) {
                return
            }
            notifications.find { it.id == DeepLinkHelper.Global.getNotificationId(this) }?.let { notification ->
                deepLink = null
                showNotificationDetails(notification)
            }
        }
    }

    private fun onApplyFilters(list: List<FilterItem>?) {
        list?.run {
            // While the filters are applied, no paged list reaches the adapter. onFiltersApplied
            // observes pagedNotifications again afterwards.
            notificationsViewModel.pagedNotifications().removeObservers(this@NotificationsFragment)
            notificationsViewModel.applyFilters(list)
        }
    }

    private fun showFilterPopup(uiModel: NotificationsUIModel.ShowFilterPopup?) {
        uiModel?.run {
            // Opens the shared filter popup with the current items and the user id, tagged with
            // this screen as its source.
            navigate(AppNavDirections.actionGlobalFilterPopup(items.toTypedArray(), mainViewModel.userId(), source = "notifications"))
        }
    }

    private fun onNotificationClick(it: NotificationDomainModel) {
        showNotificationDetails(it)
    }

    private fun showNotificationDetails(notification: NotificationDomainModel) {
        navigate(NotificationsFragmentDirections.actionNotificationsFragmentToNotificationDetailsFragment(notification))
    }

    override fun onLoadMore() {
        // Allows only one page request at a time. A call made while a request is pending does
        // nothing.
        if (!isLoading) {
            isLoading = true
            notificationsViewModel.loadNotifications(lastNotificationTimestamp)
        }
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    private fun getViewTag(): ViewTag.NotificationsViewTag = ViewTag.NotificationsViewTag
}
