/*
 * Shows a paginated, filterable and searchable list of attendees for either a whole event or a
 * single session, chosen from the navigation arguments. Three lazily created view models feed it
 * through observed LiveData: the attendees view model pushes list contents, page metadata, network
 * state, the filter popup and the filter indicator; the activity-scoped main view model reports
 * connectivity; the activity-scoped filter view model hands applied filters back to the attendees
 * view model. Paging state lives in lastAttendeeId, isLoading and hasLoadedAllItems. onLoadMore,
 * loadFragmentData, resetPagination and handleMoreAttendeesLoaded write that state, and Paginate
 * reads it through the callbacks near the end. Tapping an attendee or picking a search result
 * opens that person's user profile.
 */
package com.quaderel.app.ui.event.attendees

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.common.pagination.PaginationConfig
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observeLiveData
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.loadingindicator.LoadingPaginationIndicator
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Acts as the Paginate callback object, so Paginate's loading decisions come from the private
 * paging flags below.
 */
class AttendeesFragment : Fragment(), Searchable, Paginate.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: AttendeesFragmentArgs by navArgs()

    /**
     * A sessionId of -1 means there is no session, and an itemId of -1 becomes null. For example,
     * sessionId 5 gives Session(eventId, componentId, 5), while sessionId -1 with itemId -1 gives
     * Event(eventId, null). The source is lazy, so the arguments are read on first use.
     */
    private val attendeesSource by lazy {
        if (args.sessionId != -1) {
            AttendeesSource.Session(args.eventId, args.componentId, args.sessionId)
        } else {
            AttendeesSource.Event(
                args.eventId,
                args.itemId.takeIf { it != -1 }
            )
        }
    }

    /**
     * Built and started in onAttach, using the session id as the item id only when one is given.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    /**
     * Created in onActivityCreated and tied to the view model's networkLiveData for full-screen
     * loading.
     */
    private var loadingScreenHandler: NetworkCallUIHandler? = null
    /**
     * Created in setupPaginate and tied to paginationNetworkLiveData, driving Paginate's loading
     * row through LoadingPaginationIndicator.
     */
    private var paginationIndicatorHandler: NetworkCallUIHandler? = null

    private val onAttendeeClickListener: (attendee: IPerson) -> Unit = { attendee ->
        showAttendeeProfile(attendee.uuid)
    }

    private var attendeesRecyclerAdapter: AttendeesRecyclerAdapter? = null
    private var paginate: Paginate? = null
    /**
     * Holds first-page metadata that arrived while the adapter was still empty. submitAttendees
     * replays it once the items have been submitted.
     */
    private var unprocessedMetaInfo: AttendeesUIModel.MoreAttendeesLoaded? = null
    /**
     * Also used as an in-flight guard. onLoadMore and loadFragmentData set it to true before
     * fetching, which stops further onLoadMore calls until handleMoreAttendeesLoaded or
     * resetPagination clears it.
     */
    private var hasLoadedAllItems: Boolean = false
    /**
     * Starts true. Because lastAttendeeId is still null at that point, the first loadAttendees
     * call is not blocked.
     */
    private var isLoading = true
    /**
     * Paging cursor passed to every fetch. It stays null until the first page's metadata has been
     * processed.
     */
    private var lastAttendeeId: String? = null

    /**
     * Brings the back button back when navigation returns to this destination, but only for a
     * session source. onResume covers the event-with-item case.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.attendeesFragment &&
                args.sessionId != -1
            ) {
                setupBackButtonIfNecessary()
            }
        }

    /**
     * The first access creates the view model and registers all five observers, so the place where
     * it is first read decides when observation starts. Here that is the loadingScreenHandler
     * construction in onActivityCreated.
     */
    private val attendeesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AttendeesViewModel::class.java).also {
            observeLiveData(it.attendeesUIModel, ::updateAttendeesFragmentState)
            observeLiveData(it.networkUIModel, ::updateNetworkState)
            observeLiveData(it.attendees, ::submitAttendees)
            observeLiveData(it.showFilterPopupState, ::showFilterPopup)
            observeLiveData(it.filtersIndicatorState, ::onFiltersIndicatorStateUpdate)
        }
    }

    /**
     * Scoped to the activity, so connection status is shared with other screens of the same
     * activity.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
            .also {
                observeLiveData(it.connectionStatus, ::onConnectionStatusChange)
            }
    }

    /**
     * Scoped to the activity, so filters chosen on the filter screen reach this fragment through
     * appliedFilters.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
            .also {
                observeLiveData(it.appliedFilters, ::onApplyFilters)
            }
    }

    /**
     * Maps the flag onto three toolbar states. True shows the filters, false keeps the filter
     * control but hides its indicator, and null, either from no model or from the flag itself,
     * hides filters entirely.
     */
    private fun onFiltersIndicatorStateUpdate(uiModel: AttendeesUIModel.FiltersStateUpdate?) {
        val areFiltersDisplayed = uiModel?.hasActiveFilters
        val mainToolbar =
            activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar)
        when (areFiltersDisplayed) {
            true -> mainToolbar.showFilters()
            false -> mainToolbar.hideFiltersIndicator()
            null -> mainToolbar.hideFilters()
        }
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before any lazy view model
     * can be created.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        val itemId = args.sessionId.takeIf { it != -1 }
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(args.componentId)
            .withItemId(itemId?.toString())
            .build()
        screenOnTimeTimer?.start(this)
        Analytics.logAppScreenDisplayed(viewTag, args.componentId, itemId?.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_attendees, container, false)

    /**
     * The order matters. The loading handler touches attendeesViewModel and so registers its
     * observers first. setupViews and setupPaginate need the inflated view, and loadAttendees runs
     * last so that the handlers already observe its network state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        args.title?.let { setToolbarTitle(it) }
        loadingScreenHandler = NetworkCallUIHandler(
            this, FragmentUiHandler(this), attendeesViewModel.networkLiveData
        )
        setSearchListener()
        setupViews()
        setupPaginate()
        loadAttendees()
        // These bare reads only force the lazy initialisers so that the filter and connectivity
        // observers get registered.
        filterViewModel
        mainViewModel
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the toolbar back button each time the fragment resumes, because the toolbar
        // belongs to the activity.
        setupBackButtonIfNecessary()
        // The listener is only attached while the fragment is resumed, and onPause detaches it.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
        attendeesViewModel.onResume()
    }

    override fun onPause() {
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        super.onPause()
    }

    /**
     * The adapter survives view recreation because of the null check. The cached list is
     * resubmitted so a recreated RecyclerView shows the existing items at once. Swipe-to-refresh
     * and a tap on the empty placeholder both go through loadFragmentData.
     */
    private fun setupViews() {
        // Recycler View
        if (attendeesRecyclerAdapter == null) {
            attendeesRecyclerAdapter =
                AttendeesRecyclerAdapter(onAttendeeClickListener)
        }
        attendeesViewModel.attendees.value?.let { submitAttendees(it) }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view)
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                recyclerView.context,
                R.drawable.item_space_divider_1dp
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = attendeesRecyclerAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.attendees_swipe_container)
            .setOnRefreshListener { loadFragmentData() }
        requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_attendees_container)
            .setOnClickListener { loadFragmentData() }
        val mainToolbar = activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
        // The toolbar filter button only notifies the view model. The popup opens later through
        // the showFilterPopupState observer.
        mainToolbar?.setOnFilterClickListener {
            attendeesViewModel.onFilterClicked()
        }
    }

    private fun setupPaginate() {
        // Unbinds any earlier Paginate instance before binding a new one to the current view's
        // RecyclerView, so a recreated view does not leave the old binding in place.
        paginate?.unbind()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view)
        paginate =
                // Pass a RecyclerView or a ViewGroup instance and the Callbacks object
            Paginate.with(recyclerView, this)
                .setLoadingListItemCreator(PaginationConfig())
                .addLoadingListItem(true)
                .build()

        paginationIndicatorHandler = NetworkCallUIHandler(
            this,
            LoadingPaginationIndicator(paginate!!),
            attendeesViewModel.paginationNetworkLiveData
        )
    }

    /**
     * Skips fetching when a page is already marked as loading and a cursor exists, for example
     * after the view is recreated with isLoading true and lastAttendeeId set. On a first start the
     * cursor is null, so it fetches the first page with the refresh flag false.
     */
    private fun loadAttendees() {
        if (isLoading && lastAttendeeId != null) {
            return
        }
        attendeesViewModel.setSource(attendeesSource)
        when (attendeesSource) {
            is AttendeesSource.Event ->
                attendeesViewModel.fetchEventAttendees(args.eventId, lastAttendeeId, false)
            is AttendeesSource.Session ->
                attendeesViewModel.fetchSessionAttendees(
                    args.eventId,
                    args.sessionId,
                    lastAttendeeId,
                    false
                )
        }
    }

    /**
     * Once any page has been processed, or the guard is already set, a swipe runs a refresh.
     * Otherwise it fetches with a null cursor and the refresh flag true. Both branches set
     * hasLoadedAllItems so that Paginate does not fire onLoadMore while the reload is running.
     */
    private fun loadFragmentData(): Unit = when {
        lastAttendeeId != null || hasLoadedAllItems -> {
            when (attendeesSource) {
                is AttendeesSource.Event ->
                    attendeesViewModel.refreshEventAttendees(args.eventId)
                is AttendeesSource.Session ->
                    attendeesViewModel.refreshSessionAttendees(args.eventId, args.sessionId)
            }
            hasLoadedAllItems = true
        }
        else -> {
            when (attendeesSource) {
                is AttendeesSource.Event ->
                    attendeesViewModel.fetchEventAttendees(args.eventId, lastAttendeeId, true)
                is AttendeesSource.Session ->
                    attendeesViewModel.fetchSessionAttendees(
                        args.eventId,
                        args.sessionId,
                        lastAttendeeId,
                        true
                    )
            }
            hasLoadedAllItems = true
        }
    }

    private fun submitAttendees(attendees: List<PersonListItem>?) {
        // The new list size is compared with the adapter count read before submitList. For
        // example, 20 items against 20 shown with isLoading false triggers another page request.
        if (attendees?.size == attendeesRecyclerAdapter?.itemCount &&
            !isLoading
        ) {
            onLoadMore()
        }
        attendeesRecyclerAdapter?.submitList(attendees)
        if (attendees.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_attendees_container).show()
            requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view).hide()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_attendees_container).hide()
            requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view).show()
        }
        // Replays first-page metadata that was deferred while the adapter was empty.
        unprocessedMetaInfo?.let { handleMoreAttendeesLoaded(it) }
    }

    /**
     * Dispatches each UI model variant. A null model is ignored.
     */
    private fun updateAttendeesFragmentState(uiModel: AttendeesUIModel?) {
        when (uiModel) {
            is AttendeesUIModel.MoreAttendeesLoaded -> handleMoreAttendeesLoaded(uiModel)
            is AttendeesUIModel.ResetPagination -> resetPagination()
            is AttendeesUIModel.RefreshListSuccess -> onRefreshListSuccess(uiModel.moreAttendeesLoaded)
            is AttendeesUIModel.RefreshListError -> handleRefreshError()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (it) {
                dismissPermanentOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    private fun setupBackButtonIfNecessary() {
        val isFromSession = attendeesSource is AttendeesSource.Session
        // An event source with an item id counts like a session source for showing the back
        // button.
        val isFromNonDefaultTab =
            attendeesSource is AttendeesSource.Event && (attendeesSource as AttendeesSource.Event).itemId != null
        if (isFromSession || isFromNonDefaultTab) {
            val mainToolbar =
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            mainToolbar?.showBackButton()
        }
    }

    /**
     * Re-enables onLoadMore by clearing both flags, and tells Paginate there is no more data to
     * load.
     */
    private fun resetPagination() {
        hasLoadedAllItems = false
        isLoading = false
        paginate?.setHasMoreDataToLoad(false)
    }

    /**
     * Processes the refreshed page's metadata first, then stops the swipe spinner and shows a
     * green success snackbar.
     */
    private fun onRefreshListSuccess(uiModel: AttendeesUIModel.MoreAttendeesLoaded) {
        handleMoreAttendeesLoaded(uiModel)
        val swipeContainer =
            requireView().findViewById<SwipeRefreshLayout>(R.id.attendees_swipe_container)
        swipeContainer.isRefreshing = false
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    /**
     * Stops the swipe spinner and resets the paging flags, so pagination is not left blocked after
     * a failed refresh.
     */
    private fun handleRefreshError() {
        val swipeContainer =
            requireView().findViewById<SwipeRefreshLayout>(R.id.attendees_swipe_container)
        swipeContainer.isRefreshing = false
        resetPagination()
    }

    private fun showAttendeeProfile(attendeeId: String) {
        val directions = AppNavDirections.toUserProfileFragment(attendeeId)
        navigate(directions)
    }

    /**
     * Forwards the applied filters to the view model. A null value is ignored.
     */
    private fun onApplyFilters(appliedFilters: List<FilterItem>?) {
        appliedFilters?.let { attendeesViewModel.applyFilters(it) }
    }

    private fun showFilterPopup(uiModel: AttendeesUIModel.ShowFilterPopup?) {
        uiModel?.let {
            // Passes the filter items, the event colours from the shared main view model, the
            // component id, and the session id as a string, or null when the session id is -1.
            val directions = AppNavDirections.toFilterEventFragment(
                uiModel.filterItems.toTypedArray(),
                mainViewModel.getEventColors(),
                args.componentId,
                args.sessionId.takeIf { it != -1 }?.toString()
            )
            navigate(directions)
        }
    }

    private fun handleMoreAttendeesLoaded(uiModel: AttendeesUIModel.MoreAttendeesLoaded) {
        // The first page info is kept until its items have reached the adapter
        if (lastAttendeeId == null) {
            if (attendeesRecyclerAdapter?.itemCount == 0) {
                if (unprocessedMetaInfo == null) {
                    unprocessedMetaInfo = uiModel
                    return
                }
            }
        }
        unprocessedMetaInfo = null
        isLoading = uiModel.isLoading
        lastAttendeeId = uiModel.lastAttendeeId
        hasLoadedAllItems = false

        val emptyStatePlaceholder =
            requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_attendees_container)
        // With a cursor present, the placeholder turns into a filter message without the
        // tap-to-reload prompt.
        if (uiModel.lastAttendeeId != null) {
            emptyStatePlaceholder.hideTapToReload()
            emptyStatePlaceholder.setText(getString(R.string.filter_placeholder_text))
        }

        // The placeholder stays visible only when the model reports loading, the adapter is empty
        // and filters are active. In every other case it is hidden.
        if (isLoading &&
            attendeesRecyclerAdapter?.itemCount == 0 &&
            attendeesViewModel.filtersIndicatorState.value?.hasActiveFilters == true
        ) {
            emptyStatePlaceholder.show()
        } else {
            emptyStatePlaceholder.hide()
        }
    }

    // Paginate callbacks
    override fun onLoadMore() {
        // Only one page request is made until page metadata clears the guard. It uses the current
        // cursor and the refresh flag false.
        if (!hasLoadedAllItems) {
            hasLoadedAllItems = true
            when (attendeesSource) {
                is AttendeesSource.Event ->
                    attendeesViewModel.fetchEventAttendees(args.eventId, lastAttendeeId, false)
                is AttendeesSource.Session ->
                    attendeesViewModel.fetchSessionAttendees(
                        args.eventId,
                        args.sessionId,
                        lastAttendeeId,
                        false
                    )
            }
        }
    }

    /**
     * Paginate reads this to decide whether it may call onLoadMore.
     */
    override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems

    override fun isLoading(): Boolean = isLoading

    /**
     * Search is scoped to the same event or session source as the list.
     */
    override fun getSearchConfig(): SearchConfig = SearchConfig.AttendeesSearchConfig(attendeesSource)

    override fun setSearchListener(): Unit = setupSearchListener(searchConfig)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the result for request code 438. The "SEARCH_RESULT_FRIEND" extra is cast to
        // IPerson, and its uuid opens that profile.
        if (requestCode == 438 &&
            resultCode == Activity.RESULT_OK) {
            val person =
                data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson
            navigate(AppNavDirections.toUserProfileFragment(person.uuid))
        }
    }

    /**
     * Used by onAttach for the screen timer and analytics, so it depends only on the arguments and
     * not on the view.
     */
    private val viewTag: ViewTag get() = when (attendeesSource) {
        is AttendeesSource.Event -> ViewTag.EventAttendeesViewTag
        is AttendeesSource.Session -> ViewTag.AgendaSessionAttendeesViewTag
    }
}
