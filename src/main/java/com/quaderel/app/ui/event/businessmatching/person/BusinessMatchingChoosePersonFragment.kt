/*
 * Shows a paged, filterable list of event attendees from which the user picks a person to start
 * creating a business-matching meeting. Three view models feed it: the screen's own view model
 * supplies pages, load results, network state and filter state, while activity-scoped ones supply
 * connection status and the filters chosen on the filter screen. Paging is driven by the Paginate
 * library, which asks for the next page only while isLoading is false and hasLoadedAllItems is
 * false; each MorePersonsLoaded result then moves the cursor forward. Tapping a row or returning
 * from search opens the meeting screen for that person.
 */
package com.quaderel.app.ui.event.businessmatching.person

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.AppNavDirections
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.common.pagination.PaginationLoadingItemCreator
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.showView
import com.quaderel.app.extension.navigate
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.attendees.AttendeesRecyclerAdapter
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonUIModel.FiltersStateUpdate
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonUIModel.MorePersonsLoaded
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonUIModel.RefreshSuccess
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonUIModel.ShowFilterPopup
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.loadingindicator.LoadingPaginationIndicator
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.businessmatching.model.BusinessMatchingPersonSourceDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_business_matching_choose_person.*
import pl.letsmanageit.events.R

/**
 * Serves as the Paginate callback target, so isLoading and hasLoadedAllItems are what the library
 * polls before calling onLoadMore.
 */
class BusinessMatchingChoosePersonFragment : Fragment(), Searchable, Paginate.Callbacks {

    /**
     * Set by AndroidSupportInjection in onAttach, so it must not be read earlier; the lazy view
     * models below depend on it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    private var loadingScreenHandler: NetworkCallUIHandler? = null
    private var paginationIndicatorHandler: NetworkCallUIHandler? = null
    private var paginate: Paginate? = null
    /**
     * A page result held back because it arrived while the list was still empty; submitPersons
     * replays it once the list has been submitted.
     */
    private var unprocessedMetaInfo: MorePersonsLoaded? = null
    private var isLoading = false
    /**
     * Starts true so Paginate does not request pages by itself; the first request comes from
     * loadFragmentData, and the first result sets the real value.
     */
    private var hasLoadedAllItems = true
    /**
     * Cursor for the next page: the id passed as itemId to loadPersons, taken from the latest
     * MorePersonsLoaded.
     */
    private var lastPersonId: String? = null
    private var personsRecyclerAdapter: AttendeesRecyclerAdapter? = null
    private val args: BusinessMatchingChoosePersonFragmentArgs by navArgs()

    /**
     * First access creates the view model and registers all five observers, so the observers exist
     * only after something touches this property.
     */
    private val choosePersonViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[BusinessMatchingChoosePersonViewModel::class.java].apply {
            observe(pagedPersons, ::submitPersons)
            observe(uiModel, ::updateFragmentState)
            observe(networkUIModel, ::updateNetworkState)
            observe(filterPopup, ::showFilterPopup)
            observe(filtersState, ::onFiltersIndicatorStateUpdate)
        }
    }

    /**
     * Scoped to the activity, so connection status is shared with other screens hosted there.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )[MainViewModel::class.java].apply {
            observe(connectionStatus, ::onConnectionStatusChange)
        }
    }

    /**
     * Activity-scoped so that filters applied on the filter screen reach this fragment through the
     * filters LiveData.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )[FilterViewModel::class.java].apply {
            observe(filters, ::onApplyFilters)
        }
    }

    private val onPersonClickListener = { attendee: IPerson -> onPersonClick(attendee) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is ready before any lazy
        // view model is touched; the screen timer starts and the screen-displayed event is logged
        // on every attach.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.info.componentId)
            .build()
            .also { screenOnTimeTimer -> screenOnTimeTimer.start(this) }
        Analytics.logAppScreenDisplayed(getViewTag(), args.info.componentId)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_business_matching_choose_person,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading choosePersonViewModel here is the first access, so its observers are registered
        // before any data is requested.
        loadingScreenHandler = NetworkCallUIHandler(
            this@BusinessMatchingChoosePersonFragment,
            FragmentUiHandler(this),
            choosePersonViewModel.networkLiveData
        )
        setSearchListener()
        // The adapter has to exist before loadFragmentData can trigger submitPersons, which writes
        // into it.
        setupViews()
        loadFragmentData()
        bindPaginate()
        // These bare reads exist only to force lazy creation, which registers the filter and
        // connection observers.
        filterViewModel
        mainViewModel
    }

    private fun setupViews() {
        setupListeners()
        setupRecyclerView()
    }

    private fun setupListeners() {
        bm_attendees_swipe_container.setOnRefreshListener { refreshData() }

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnFilterClickListener { choosePersonViewModel.onFilterClicked() }

        bm_attendees_empty_placeholder.setOnClickListener { refreshData() }
    }

    private fun setupRecyclerView() {
        personsRecyclerAdapter = AttendeesRecyclerAdapter(onPersonClickListener)
        // When the view is rebuilt, the view model still holds the earlier pages, so they are
        // resubmitted at once instead of being loaded again.
        choosePersonViewModel.pagedPersons.value?.let { personsRecyclerAdapter?.submitList(it) }
        bm_attendees_recycler_view.run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
                }
            )
            adapter = personsRecyclerAdapter
        }
    }

    private fun bindPaginate() {
        // Unbinds any earlier Paginate instance first, so a rebuilt view does not end up with two
        // instances scrolling the same list.
        paginate?.unbind()

        paginate = Paginate.with(
            bm_attendees_recycler_view,
            this@BusinessMatchingChoosePersonFragment
        )
            .setLoadingListItemCreator(PaginationLoadingItemCreator())
            .addLoadingListItem(true)
            .build()
            .also {
                // Wraps Paginate's loading row so that paginationNetworkLiveData can show or hide
                // it the way the full-screen handler does for the first load.
                LoadingPaginationIndicator(it).apply {
                    paginationIndicatorHandler = NetworkCallUIHandler(
                        this@BusinessMatchingChoosePersonFragment,
                        this,
                        choosePersonViewModel.paginationNetworkLiveData
                    )
                }
            }
    }

    override fun onResume() {
        super.onResume()
        choosePersonViewModel.onResume()
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null status is ignored; only true or false toggles the permanent offline snackbar.
        isConnected?.run { if (this) dismissPermanentOfflineSnackbar() else showPermanentOfflineSnackbar() }
    }

    private fun updateFragmentState(uiModel: BusinessMatchingChoosePersonUIModel?) {
        when (uiModel) {
            is MorePersonsLoaded -> updateLoadMoreInfo(uiModel)
            is BusinessMatchingChoosePersonUIModel.PageLoadError -> onPageLoadError()
            is RefreshSuccess -> onRefreshSuccess(uiModel)
            is BusinessMatchingChoosePersonUIModel.RefreshError -> onRefreshError()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun submitPersons(pagedPersons: List<PersonListItem>?) {
        // Compares the new list with what the adapter shows now. If both have 20 items and more
        // remain, nothing new is visible, so the next page is requested; onLoadMore does nothing
        // while a load is already running.
        if (pagedPersons?.size == personsRecyclerAdapter?.itemCount && !hasLoadedAllItems) {
            onLoadMore()
        }

        personsRecyclerAdapter?.submitList(pagedPersons)

        if (pagedPersons.isNullOrEmpty()) {
            bm_attendees_empty_placeholder.showView()
            bm_attendees_recycler_view.hideView()
        } else {
            bm_attendees_empty_placeholder.hideView()
            bm_attendees_recycler_view.showView()
        }

        // Replays a deferred page result now that the list is in the adapter; because
        // unprocessedMetaInfo is non-null, updateLoadMoreInfo processes it this time.
        unprocessedMetaInfo?.let { updateLoadMoreInfo(it) }
    }

    private fun updateLoadMoreInfo(morePersons: MorePersonsLoaded) {
        // Defers a result that has no cursor while the adapter is empty and nothing is pending
        // yet, because the matching list may not have been submitted. A second such result is not
        // deferred, since unprocessedMetaInfo is then set.
        if (morePersons.lastPersonId == null &&
            personsRecyclerAdapter?.itemCount != null &&
            personsRecyclerAdapter?.itemCount == 0 &&
            unprocessedMetaInfo == null
        ) {
            unprocessedMetaInfo = morePersons
            return
        }

        unprocessedMetaInfo = null
        isLoading = false
        hasLoadedAllItems = morePersons.hasLoadedAllItems
        lastPersonId = morePersons.lastPersonId

        // Once a cursor exists, the empty state means the filters matched nothing, so the
        // placeholder shows the filter text without tap-to-reload.
        if (morePersons.lastPersonId != null) {
            bm_attendees_empty_placeholder.hideTapToReload()
            bm_attendees_empty_placeholder.setText(
                getString(
                    R.string.filter_placeholder_text
                )
            )
        }

        // The placeholder is shown only when no more pages remain and the adapter holds no rows;
        // with 0 rows and more pages left, it stays hidden while loading continues.
        if (hasLoadedAllItems && personsRecyclerAdapter?.itemCount == 0) {
            bm_attendees_empty_placeholder.showView()
        } else {
            bm_attendees_empty_placeholder.hideView()
        }
    }

    private fun onPageLoadError() {
        // Clears the loading flag and marks data as remaining, so a later scroll or refresh can
        // request the page again.
        isLoading = false
        hasLoadedAllItems = false
        paginate?.setHasMoreDataToLoad(hasLoadedAllItems)
    }

    private fun loadFragmentData() {
        // Runs only when the view model holds no list yet. On first creation it starts loading
        // attendees for args.source and asks for the first page; a rebuilt view keeps its list and
        // skips this.
        if (choosePersonViewModel.pagedPersons.value == null) {
            choosePersonViewModel.loadAttendees(args.source as BusinessMatchingPersonSourceDomainModel.Attendees)
            onLoadMore()
        }
    }

    private fun refreshData() {
        when {
            // Once a page has loaded or a load is running, a full refresh for the event and
            // component is used. Otherwise nothing has loaded, so the first page is requested
            // again with cache override, using the still-null cursor.
            lastPersonId != null || isLoading -> if (args.source is BusinessMatchingPersonSourceDomainModel.Attendees) choosePersonViewModel.refresh(
                args.info.eventId,
                args.info.componentId
            )
            args.source is BusinessMatchingPersonSourceDomainModel.Attendees -> choosePersonViewModel.loadPersons(
                args.info.eventId,
                args.info.componentId,
                itemId = lastPersonId,
                shouldOverrideCache = true
            )
        }
    }

    private fun onRefreshSuccess(refreshSuccess: RefreshSuccess) {
        bm_attendees_swipe_container.isRefreshing = false
        // Refreshed rows go through submitPersons, so the empty-state and paging checks apply to
        // them too.
        submitPersons(refreshSuccess.persons)
        showSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
    }

    private fun onRefreshError() {
        bm_attendees_swipe_container.isRefreshing = false
        // A failed refresh also resets paging state, so Paginate can retry.
        onPageLoadError()
    }

    private fun onPersonClick(person: IPerson) {
        // Always opens the meeting screen in Create mode, marked as reached from this person
        // chooser.
        navigate(
            AppNavDirections.businessMatchingMeeting(
                args.info,
                person,
                BusinessMatchingMeetingFragmentType.Create,
                BusinessMatchingMeetingNavigationOrigin.BusinessMatchingChoosePerson
            )
        )
    }

    private fun onFiltersIndicatorStateUpdate(uiModel: FiltersStateUpdate?) {
        // Three states: true shows the filters, false hides only the indicator, and a null flag or
        // a null model hides the filters altogether.
        when {
            uiModel?.enabled == true -> activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilters()
            uiModel?.enabled == false -> activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).hideFiltersIndicator()
            uiModel?.enabled == null -> activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).hideFilters()
        }
    }

    private fun onApplyFilters(filterList: List<FilterItem>?) {
        // A null list emitted by the shared filter view model is ignored.
        filterList?.let { choosePersonViewModel.applyFilters(it) }
    }

    private fun showFilterPopup(uiModel: ShowFilterPopup?) {
        uiModel?.run {
            // Passes the current filters, the user profile from the main view model and the
            // component id to the attendees filter screen, whose result comes back through
            // filterViewModel.
            navigate(
                AppNavDirections.attendeesFilter(
                    filters.toTypedArray(),
                    mainViewModel.userProfile,
                    args.info.componentId,
                    null
                )
            )
        }
    }

    override fun onLoadMore() {
        // The isLoading guard keeps overlapping calls from Paginate, submitPersons and
        // loadFragmentData from requesting the same page twice; the flag is cleared only by a page
        // result or an error.
        if (!isLoading) {
            isLoading = true
            when {
                // Only an Attendees source starts a load. For any other source, isLoading stays
                // true and no request is made.
                args.source is BusinessMatchingPersonSourceDomainModel.Attendees -> choosePersonViewModel.loadPersons(
                    args.info.eventId,
                    args.info.componentId,
                    itemId = lastPersonId,
                    shouldOverrideCache = false
                )
            }
        }
    }

    override fun isLoading(): Boolean = isLoading
    override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems

    override fun getSearchConfig(): SearchConfig {
        return SearchConfig.ComponentAttendeesSearchConfig(
            args.info.eventId,
            args.info.componentId
        )
    }

    override fun setSearchListener() {
        // Search is limited to the attendees of this event component.
        setupSearchListener(getSearchConfig())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 443 with RESULT_OK; the person returned by search follows
        // the same path as tapping a row.
        if (requestCode == 443 && resultCode == Activity.RESULT_OK) {
            onPersonClick(data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson)
        }
    }

    private fun getViewTag(): ViewTag.BusinessMatchingChoosePersonViewTag = ViewTag.BusinessMatchingChoosePersonViewTag
}
