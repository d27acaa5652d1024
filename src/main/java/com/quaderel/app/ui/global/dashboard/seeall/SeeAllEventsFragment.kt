/*
 * Shows a vertical list of events in one of three modes, chosen by the navigation argument's
 * config type: the user's own events grouped into ongoing, upcoming and past sections, a paged
 * list tied to an event id, or events near given coordinates. Each view model is created lazily
 * and subscribes its observers the first time it is touched, so touching them is what wires the
 * LiveData callbacks to the handlers. Paged and nearby lists load the first time the connection
 * LiveData reports a value, and isDataInitialized stops later reloads. A clicked event goes to the
 * shared main view model; when that model reports the event prepared, the fragment observes the
 * event and passes the loaded result to MainActivity.start.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.event.PaginatedEventList
import com.quaderel.app.ui.global.dashboard.DashboardUIModel
import com.quaderel.app.ui.global.dashboard.DashboardViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.app.ui.widget.eventlist.EventVerticalListAdapter
import com.quaderel.app.ui.widget.eventlist.EventVerticalListItem
import com.quaderel.app.ui.widget.eventlist.EventVerticalPaginatedListAdapter
import com.quaderel.app.ui.widget.loadingindicator.LoadingIndicator
import com.quaderel.app.ui.widget.loadingindicator.LoadingShimmer
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_see_all_events.*
import pl.letsmanageit.events.R

/**
 * Implements Searchable so the search setup can ask which search config matches the current list
 * mode.
 */
class SeeAllEventsFragment : Fragment(), Searchable {

    private val args: SeeAllEventsFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lazy block runs once, so the three observers are registered exactly once, on first
     * access in onActivityCreated.
     */
    private val seeAllEventsViewModel: SeeAllEventsViewModel by lazy {
        val viewModel = ViewModelProviders.of(this, viewModelFactory)[SeeAllEventsViewModel::class.java]
        observe(viewModel.getSeeAllEventsLiveData(), ::onSeeAllEventsFragmentStatusChanged)
        observe(viewModel.getConnectionLiveData(), ::onConnectionStatusChange)
        observe(viewModel.getEventLiveData(), ::onEventUpdate)
        viewModel
    }

    /**
     * Scoped to this fragment and touched only in my-events mode, so its observer exists only in
     * that mode.
     */
    private val dashboardViewModel: DashboardViewModel by lazy {
        val viewModel = ViewModelProviders.of(this, viewModelFactory)[DashboardViewModel::class.java]
        observe(viewModel.getDashboardUIModelLiveData(), ::updateMyEvents)
        viewModel
    }

    private val mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so its state is shared with MainActivity. Both its UI-model and
        // event LiveData feed the same handler, and activity!! throws if it is first touched while
        // detached.
        val viewModel = ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
        observe(viewModel.getMainUIModelLiveData(), ::onMainActivityStatusChanged)
        observe(viewModel.getMainUIModelEventLiveData(), ::onMainActivityStatusChanged)
        viewModel
    }

    /**
     * Set once data loading has been started or the my-events path has run, so that later
     * connection reports do not fetch the list again.
     */
    private var isDataInitialized = false
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var loadingIndicator: LoadingIndicator
    /**
     * Held so the paged LiveData stays referenced after setupEvents returns.
     */
    private lateinit var paginatedEventList: PaginatedEventList

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainViewModel // creates the view model and registers its observers
        seeAllEventsViewModel // creates the view model and registers its observers
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.onResume()
    }

    /**
     * Only EventPrepared is acted on; every other state, and null, is ignored.
     */
    private fun onMainActivityStatusChanged(mainUIModel: MainUIModel?) {
        if (mainUIModel is MainUIModel.EventPrepared) {
            onEventPrepared(mainUIModel.eventId)
        }
    }

    private fun onEventPrepared(eventId: Int) {
        seeAllEventsViewModel.observeEvent(eventId)
    }

    /**
     * Null means no event is loaded yet. The cast assumes the host activity is MainActivity and
     * throws ClassCastException otherwise.
     */
    private fun onEventUpdate(eventWithComponents: EventWithComponentsDomainModel?) {
        if (eventWithComponents != null) {
            (activity as MainActivity).start(eventWithComponents)
        }
    }

    /**
     * Both result types carry a PaginatedEventList and share one setup path. Null falls through
     * the when with no action.
     */
    private fun onSeeAllEventsFragmentStatusChanged(seeAllEventsUIModel: SeeAllEventsUIModel?) {
        when (seeAllEventsUIModel) {
            is SeeAllEventsUIModel.PaginatedEventListLoaded -> setupEvents(seeAllEventsUIModel.paginatedEventList)
            is SeeAllEventsUIModel.EventsNearYouLoaded -> setupEvents(seeAllEventsUIModel.eventsNearYou)
        }
    }

    /**
     * Hiding the indicator relies on loadingIndicator being assigned in onViewCreated before
     * loadMyEvents is called.
     */
    private fun updateMyEvents(dashboardUIModel: DashboardUIModel?) {
        if (dashboardUIModel is DashboardUIModel.MyEventsLoaded) {
            setupMyEventsLayout(prepareMyEventsItemList(dashboardUIModel.myEvents))
            loadingIndicator.hideLoading()
        }
    }

    /**
     * Any non-null report, true or false, starts the single load. The !! operators throw if the
     * config lacks the id or coordinates for its type. My-events mode has no branch, because its
     * flag is already set in onViewCreated.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        if (isConnected != null && !isDataInitialized) {
            when (args.config.type) {
                EventListType.PAGINATED_EVENTS -> seeAllEventsViewModel.getPaginatedEventList(args.config.eventId!!, args.config.title)
                EventListType.EVENTS_NEAR_YOU -> seeAllEventsViewModel.getEventsNearYou(args.config.coordinates!!, args.config.title)
            }
        }
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before any lazy view model
     * can be touched.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        val eventId = args.config.eventId
        // The item id is the event id as a string, or null in modes that carry no event id.
        screenOnTimeTimer = ScreenOnTimeTimer
                .Builder(getViewTag())
                .withItemId(eventId?.toString())
                .build()
                .also { it.start(this) }

        Analytics.logAppScreenDisplayed(viewTag = getViewTag(), itemId = eventId?.toString())

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_see_all_events, container, false)
    }

    /**
     * The layout manager is set before any adapter is attached, and loadingIndicator is created
     * before loadMyEvents so that updateMyEvents can hide it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setSearchListener()

        val shimmerRecyclerView: ShimmerRecyclerView = shimmer_recycler_view
        loadingIndicator = LoadingShimmer(shimmerRecyclerView)

        if (args.config.type == EventListType.MY_EVENTS) {
            isDataInitialized = true
            dashboardViewModel.loadMyEvents()
        }
    }

    /**
     * Builds one flat list in which each non-empty group is headed by its section title. For
     * example, 2 ongoing, 0 upcoming and 1 past event give title, 2 events, title, 1 event: five
     * items. An empty group adds no title, so empty input yields an empty list.
     */
    private fun prepareMyEventsItemList(myEvents: List<EventDomainModel>): List<EventVerticalListItem> {
        val myEventsItemList = mutableListOf<EventVerticalListItem>()

        val ongoingEvents = seeAllEventsViewModel.getSortedOngoingEvents(myEvents)
        if (ongoingEvents.isNotEmpty()) {
            val ongoingEventsSectionTitle = resources.getString(R.string.dashboard_ongoing_events)
            myEventsItemList.add(EventVerticalListItem.SectionTitleItem(ongoingEventsSectionTitle))
            myEventsItemList.addAll(ongoingEvents)
        }

        val upcomingEvents = seeAllEventsViewModel.getSortedUpcomingEvents(myEvents)
        if (upcomingEvents.isNotEmpty()) {
            val upcomingEventsSectionTitle = resources.getString(R.string.dashboard_upcoming_events)
            myEventsItemList.add(EventVerticalListItem.SectionTitleItem(upcomingEventsSectionTitle))
            myEventsItemList.addAll(upcomingEvents)
        }

        val pastEvents = seeAllEventsViewModel.getSortedPastEvents(myEvents)
        if (pastEvents.isNotEmpty()) {
            val pastEventsSectionTitle = resources.getString(R.string.dashboard_past_events)
            myEventsItemList.add(EventVerticalListItem.SectionTitleItem(pastEventsSectionTitle))
            myEventsItemList.addAll(pastEvents)
        }

        return myEventsItemList
    }

    /**
     * The toolbar title is set in every case, but when the list is empty no adapter is attached
     * and the empty placeholder is left as it is.
     */
    private fun setupMyEventsLayout(myEventsItemList: List<EventVerticalListItem>) {
        setToolbarTitle(args.config.title)

        if (myEventsItemList.isNotEmpty()) {
            val emptyContainer: EmptyStatePlaceholder = see_all_events_empty_container
            emptyContainer.hide()

            val adapter = EventVerticalListAdapter(myEventsItemList, { event, view, transitionName ->
                onEventClick(event, view, transitionName)
            })

            val recyclerView: RecyclerView = see_all_events_recycler_view
            recyclerView.adapter = adapter
        }
    }

    /**
     * Sets the flag first so that later connection changes cannot request the list again. Each
     * call builds a new adapter and adds a new observer to pagedListLiveData.
     */
    private fun setupEvents(paginatedEventList: PaginatedEventList) {
        isDataInitialized = true
        loadingIndicator.hideLoading()
        this.paginatedEventList = paginatedEventList

        setToolbarTitle(paginatedEventList.title)

        val emptyContainer: EmptyStatePlaceholder = see_all_events_empty_container
        emptyContainer.hide()

        val adapter = EventVerticalPaginatedListAdapter(
                onClickListener = { event, view, transitionName ->
                    onEventClick(event, view, transitionName)
                })

        val recyclerView: RecyclerView = see_all_events_recycler_view
        recyclerView.adapter = adapter

        // Each PagedList that is emitted reaches the adapter through submitList, which diffs it
        // against the current list.
        this.paginatedEventList.pagedListLiveData.observe(this, PagedListObserver(adapter))
    }

    /**
     * The transition extras are built from the clicked view, so the element named transitionName
     * can animate into the next screen.
     */
    private fun onEventClick(event: EventDomainModel, view: View, transitionName: String) {
        mainViewModel.onEventClick(event, getEventSharedTransitionExtras(view, transitionName), transitionName)
    }

    private fun setupRecyclerView() {
        val recyclerView = see_all_events_recycler_view
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
    }

    /**
     * The when covers all three list types. The !! operators throw if the config omits the id or
     * coordinates its type needs.
     */
    override fun getSearchConfig(): SearchConfig {
        return when (args.config.type) {
            EventListType.PAGINATED_EVENTS -> SearchConfig.SeeAllEventsSearchConfig(args.config.eventId!!)
            EventListType.MY_EVENTS -> SearchConfig.MyEventsSearchConfig
            EventListType.EVENTS_NEAR_YOU -> SearchConfig.EventsNearYouSearchConfig(args.config.coordinates!!)
        }
    }

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    private fun getEventSharedTransitionExtras(view: View, transitionName: String): ActivityNavigator.Extras {
        // Requires an attached activity, because activity!! throws otherwise.
        return ActivityNavigatorExtras(ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, view, transitionName))
    }

    private fun getViewTag(): ViewTag.DashboardSeeAllEventsViewTag = ViewTag.DashboardSeeAllEventsViewTag

    /**
     * An inner class, so it can be handed to observe while keeping the adapter it feeds.
     */
    private inner class PagedListObserver(private val adapter: EventVerticalPaginatedListAdapter) : Observer<PagedList<EventDomainModel>> {
        override fun onChanged(pagedList: PagedList<EventDomainModel>?) {
            adapter.submitList(pagedList)
        }
    }

}
