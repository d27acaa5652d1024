/*
 * Shows a paged list of social-media posts for the component given in the navigation arguments.
 * The view models are created lazily, and their streams are observed on first access. Paged lists
 * go to submitNews, and status models go to updateFragmentState. Those handlers set the
 * loadingMore, lastNewsTimestamp and hasLoadedAllItems fields, which the Paginate callbacks read
 * to decide when onLoadMore asks for the next page, using lastNewsTimestamp as the cursor.
 * Swipe-to-refresh, tapping the empty container and the toolbar filter button all call back into
 * the view model, and applied filters arrive through an activity-scoped FilterViewModel.
 */
package com.quaderel.app.ui.event.socialmedia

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.common.pagination.PaginationLoadingItemCreator
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.showView
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.loadingindicator.LoadingPaginationIndicator
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_social_media.*
import pl.letsmanageit.events.R
import javax.inject.Inject

/**
 * Paginate, built in bindPaginate, calls isLoading and hasLoadedAllItems on this fragment while
 * the list scrolls, and calls onLoadMore when it wants another page.
 */
class SocialMediaFragment : Fragment(), Paginate.Callbacks {

    /**
     * Set in onAttach before any lazy view model is read, because each lazy block passes it to
     * ViewModelProviders.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    private var loadingScreenHandler: NetworkCallUIHandler? = null
    private var paginationIndicatorHandler: NetworkCallUIHandler? = null
    private var paginate: Paginate? = null
    /**
     * True from onLoadMore until handleMoreNewsLoaded or onPageLoadError clears it. isLoading
     * reports it, so Paginate does not start a second request while one is in flight.
     */
    private var loadingMore = false
    /**
     * Paging cursor passed to loadNews. It stays null until the first MoreNewsLoaded is handled,
     * and null means nothing has been loaded yet.
     */
    private var lastNewsTimestamp: Long? = null
    private var newsRecyclerAdapter: SocialMediaNewsRecyclerAdapter? = null
    /**
     * Holds a MoreNewsLoaded that arrived before the first page reached the adapter. submitNews
     * replays it after submitting the list.
     */
    private var unprocessedMetaInfo: SocialMediaUIModel.MoreNewsLoaded? = null
    private val args: SocialMediaFragmentArgs by navArgs()
    /**
     * Starts true so that Paginate asks for nothing before the first MoreNewsLoaded.
     * loadFragmentData still loads the first page, because lastNewsTimestamp is null.
     */
    private var hasLoadedAllItems = true

    /**
     * The first read creates the fragment-scoped view model and subscribes every stream at once.
     * Both news streams feed updateFragmentState.
     */
    private val socialMediaViewModelLazy: Lazy<SocialMediaViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SocialMediaViewModel::class.java).also {
            observe(it.observeNewsList(), ::updateFragmentState)
            observe(it.observeNewsListWithMetaInfo(), ::updateFragmentState)
            observe(it.observeNetworkState(), ::updateNetworkState)
            observe(it.observeShowFilterPopup(), ::showFilterPopup)
            observe(it.observeFiltersIndicatorState(), ::onFiltersIndicatorStateUpdate)
            observe(it.observeSocialMediaPosts(), ::submitNews)
        }
    }

    /**
     * Scoped to the activity, so the first read must happen while the fragment is attached.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Scoped to the activity so that a selection applied on the filter screen reaches this
     * fragment. Its observer exists only after the first read, which onActivityCreated forces.
     */
    private val filterViewModelLazy: Lazy<FilterViewModel> = lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java).also {
            observe(it.observerOnFilterApplied(), ::onApplyFilters)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Starts the screen-time timer, tagged with this component, as soon as the fragment
        // attaches.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(args.msg.componentId)
            .build().also { it.start(this) }
        Analytics.logAppScreenDisplayed(viewTag, args.msg.componentId)
        // Passes the navigation message to the view model before any loading starts.
        _socialMediaViewModel.syncIds(args.msg)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_social_media, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleNetworkUIModel(args.msg.msgCallback)
        // Binds the view model's loading-screen state to a full-fragment loading UI.
        loadingScreenHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), _socialMediaViewModel.observeLoadingScreenState())
        setupRecyclerView()
        setupListeners()
        bindPaginate()
        loadFragmentData()
        // Accessing the view model starts observing applied filters
        _filterViewModel
    }

    override fun onResume() {
        super.onResume()
        _socialMediaViewModel.fetchAndUpdateFiltersIndicatorState()
    }

    private fun setupRecyclerView() {
        if (newsRecyclerAdapter == null) {
            newsRecyclerAdapter = SocialMediaNewsRecyclerAdapter(::showPostInExternalApp, _mainViewModel.userToken)
        }
        _socialMediaViewModel.observeSocialMediaPosts().value?.let { submitNews(it) }
        social_media_recycler_view.apply {
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_8dp)!!)
            })
            adapter = newsRecyclerAdapter
        }
    }

    private fun bindPaginate() {
        // Unbinds any Paginate left on a previous view before binding one to the new RecyclerView.
        paginate?.unbind()
        paginate = Paginate
            .with(social_media_recycler_view, this)
            .setLoadingListItemCreator(PaginationLoadingItemCreator())
            .addLoadingListItem(true)
            .build()
        // Drives the loading row in the list from the view model's pagination state.
        paginationIndicatorHandler = NetworkCallUIHandler(
            this,
            LoadingPaginationIndicator(paginate!!),
            _socialMediaViewModel.observePaginationScreenState()
        )
    }

    private fun setupListeners() {
        social_media_swipe_container.setOnRefreshListener {
            refreshData()
        }
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            _socialMediaViewModel.fetchFilters()
        }
        social_media_empty_container.setOnClickListener {
            refreshData()
        }
    }

    private fun loadFragmentData() {
        // Equivalent to "not everything loaded, or nothing loaded yet". On a recreated view with
        // hasLoadedAllItems true and a timestamp set, nothing is requested, and the posts come
        // only from the resubmission in setupRecyclerView.
        if (!hasLoadedAllItems || hasLoadedAllItems && lastNewsTimestamp == null)
            _socialMediaViewModel.loadNews(lastNewsTimestamp)
    }

    private fun refreshData() {
        // A full refresh runs when a page exists or one is loading. Otherwise the first page is
        // requested again with a null cursor, and the spinner is stopped here because no
        // RefreshSuccess will follow.
        if (lastNewsTimestamp != null || loadingMore)
            _socialMediaViewModel.refresh()
        else {
            _socialMediaViewModel.loadNews(lastNewsTimestamp)
            social_media_swipe_container.isRefreshing = false
        }
    }

    private fun submitNews(news: PagedList<SocialMediaNewsDomainModel>?) {
        // True when the new list has as many items as the adapter already shows, for example 20
        // and 20. It is also true when both sides are null. In that case, if more items remain,
        // another page is requested right away.
        val isLastScreenItem = news?.size == newsRecyclerAdapter?.itemCount
        if (isLastScreenItem && !hasLoadedAllItems) {
            onLoadMore()
        }
        newsRecyclerAdapter?.submitList(news)
        // A null or empty list swaps the list for the empty container.
        if (news.isNullOrEmpty()) {
            social_media_empty_container.showView()
            social_media_recycler_view.hideView()
        } else {
            social_media_empty_container.hideView()
            social_media_recycler_view.showView()
        }
        unprocessedMetaInfo?.let { handleMoreNewsLoaded(it) }
    }

    private fun handleMoreNewsLoaded(moreNewsLoaded: SocialMediaUIModel.MoreNewsLoaded) {
        // Before the first page reaches the adapter, keep the info until submitNews runs
        if (lastNewsTimestamp == null && newsRecyclerAdapter != null && newsRecyclerAdapter?.itemCount == 0 && unprocessedMetaInfo == null) {
            unprocessedMetaInfo = moreNewsLoaded
            return
        }
        unprocessedMetaInfo = null
        hasLoadedAllItems = moreNewsLoaded.hasLoadedAllItems
        lastNewsTimestamp = moreNewsLoaded.lastNewsTimestamp
        loadingMore = false
        // Once a page has loaded, the empty container shows the filter placeholder instead of
        // tap-to-reload.
        if (moreNewsLoaded.lastNewsTimestamp != null) {
            social_media_empty_container.apply {
                hideTapToReload()
                setText(getString(R.string.filter_placeholder_text))
            }
        }
        // The empty container shows only when no more pages remain and the adapter holds nothing.
        if (hasLoadedAllItems && newsRecyclerAdapter != null && newsRecyclerAdapter?.itemCount == 0) {
            social_media_empty_container.showView()
        } else {
            social_media_empty_container.hideView()
        }
    }

    /**
     * Setting hasLoadedAllItems to false lets loadFragmentData and submitNews try again later.
     * Paginate is told there is no more data to load for now.
     */
    private fun onPageLoadError() {
        loadingMore = false
        hasLoadedAllItems = false
        paginate?.setHasMoreDataToLoad(false)
    }

    /**
     * A successful refresh carries the same paging info as a normal page, so it goes through
     * handleMoreNewsLoaded.
     */
    private fun onRefreshListSuccess(refreshSuccess: SocialMediaUIModel.RefreshSuccess) {
        social_media_swipe_container.isRefreshing = false
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
        handleMoreNewsLoaded(refreshSuccess.moreNewsLoaded)
    }

    private fun onRefreshListError() {
        social_media_swipe_container.isRefreshing = false
        onPageLoadError()
    }

    /**
     * A null value from the filter stream is ignored.
     */
    private fun onApplyFilters(filters: List<FilterItem>?) {
        filters ?: return
        _socialMediaViewModel.selectFilters(filters)
    }

    private fun onFiltersIndicatorStateUpdate(filtersUiModel: SocialMediaUIModel.FiltersStateUpdate?) {
        if (filtersUiModel!!.showHighlighted) {
            // The toolbar belongs to the activity, and if it is not found, the indicator update is
            // skipped.
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFiltersIndicator()
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.hideFiltersIndicator()
        }
    }

    private fun showFilterPopup(uiModel: SocialMediaUIModel.ShowFilterPopup?) {
        uiModel ?: return
        // Passes the filter list, event name and component id as navigation arguments to the
        // filter screen.
        val action = AppNavDirections.actionSocialMediaFragmentToFilterFragment(
            filters = uiModel.filterList.toTypedArray(),
            eventName = _mainViewModel.eventName,
            eventId = args.msg.componentId
        )
        navigate(action)
    }

    private fun showPostInExternalApp(socialMediaPost: SocialMediaNewsDomainModel) {
        Analytics.logShowExternalSocialMediaPost(args.msg.componentId, socialMediaPost.id)
        // A post without a web link is only logged and opens nothing.
        socialMediaPost.web?.let {
            context?.openWebsite(it)
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun updateFragmentState(newsUIModel: SocialMediaUIModel?) {
        // A null model, or any subclass not listed here, changes nothing.
        when (newsUIModel) {
            is SocialMediaUIModel.PageLoadError -> onPageLoadError()
            is SocialMediaUIModel.MoreNewsLoaded -> handleMoreNewsLoaded(newsUIModel)
            is SocialMediaUIModel.RefreshSuccess -> onRefreshListSuccess(newsUIModel)
            is SocialMediaUIModel.RefreshListError -> onRefreshListError()
        }
    }

    override fun onLoadMore() {
        // Only one page request runs at a time, and loadingMore is set before the call so that
        // repeated scroll callbacks stay blocked.
        if (!isLoading()) {
            loadingMore = true
            _socialMediaViewModel.loadNews(lastNewsTimestamp)
        }
    }

    override fun isLoading(): Boolean {
        return loadingMore
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    private val viewTag: ViewTag.SocialMediaViewTag
        get() = ViewTag.SocialMediaViewTag

    /**
     * Reading this property creates the view model and subscribes its observers the first time it
     * is read.
     */
    private val _socialMediaViewModel: SocialMediaViewModel
        get() = socialMediaViewModelLazy.value

    private val _mainViewModel: MainViewModel
        get() = mainViewModelLazy.value

    private val _filterViewModel: FilterViewModel
        get() = filterViewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
