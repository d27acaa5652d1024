/*
 * Shows the user's inbox threads as a paged list, loads further pages as the user scrolls,
 * refreshes on swipe, and opens a thread when tapped or named by a deep link. onActivityCreated
 * sets up the views, then asks InboxViewModel to build its paged LiveData and load the first page.
 * The view model reports back through InboxUIModel events: PagedListReady starts observing the
 * paged list, and ThreadsLoaded updates isDataLoading, hasLoadedAllItems and lastThreadId.
 * Paginate polls these three fields through the Callbacks methods to decide when onLoadMore asks
 * for the next page.
 */
package com.quaderel.app.ui.global.inbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.invisible
import com.quaderel.app.extension.show
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.inbox.threads_recycler.InboxThreadsRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_inbox.*
import pl.letsmanageit.events.R

/**
 * Acts as its own Paginate.Callbacks, so the pagination fields below are shared between the view
 * model events and the scroll listener built in setupRecyclerView.
 */
class InboxFragment : Fragment(), Paginate.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built and started in onAttach to time how long this screen is displayed.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    /**
     * Read from the navigation arguments in onCreate and cleared once handled, so the thread opens
     * at most once per fragment instance.
     */
    private var deepLink: String? = null
    /**
     * Set from each ThreadsLoaded event; once true, Paginate stops calling onLoadMore.
     */
    private var hasLoadedAllItems: Boolean = false
    private var isDataLoading: Boolean = false
    /**
     * Cursor for the next page: null asks for the first page, and each ThreadsLoaded replaces it
     * with the id of the last thread received.
     */
    private var lastThreadId: Int? = null

    private lateinit var inboxThreadsRecyclerAdapter: InboxThreadsRecyclerAdapter

    /**
     * Observers are registered inside the lazy block, so they are attached exactly once, on first
     * access, which happens in onActivityCreated.
     */
    private val inboxViewModelDelegate: Lazy<InboxViewModel> = lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(InboxViewModel::class.java)
            .apply {
                observe(pagedListStatusLiveData) { updateFragmentState(it) }
                observe(stateLiveData) { updateFragmentState(it) }
                observe(networkLiveData) { updateNetworkState(it) }
            }
    }

    private val _inboxViewModel: InboxViewModel by inboxViewModelDelegate

    /**
     * Scoped to the host activity, so it is shared with other screens; activity!! throws if the
     * fragment is not attached when first accessed.
     */
    private val mainViewModelDelegate: Lazy<MainViewModel> = lazy {
        ViewModelProviders
            .of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    private val _mainViewModel: MainViewModel by mainViewModelDelegate

    /**
     * A row tap opens the same thread screen as a ThreadSelected event.
     */
    private val onThreadClickListener: (InboxThreadDomainModel) -> Unit = {
        showInboxThreadFragment(it)
    }

    private fun getViewTag(): ViewTag.InboxViewTag = ViewTag.InboxViewTag

    override fun onAttach(context: Context) {
        // Injection must run before anything reads viewModelFactory, and before super.onAttach.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build()
        screenOnTimeTimer?.start(this)
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deepLink = InboxFragmentArgs
                .fromBundle(it)
                .deepLink
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    /**
     * The recycler view and listeners must exist before the view model emits, and
     * setupInboxThreadsLiveData must come before the first load so that PagedListReady has a list
     * to observe.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupEventColors()
        setupRecyclerView()
        inbox_add_thread_button.setOnClickListener { showNewMessageFragment() }
        inbox_swipe_container.setOnRefreshListener {
            _inboxViewModel.refreshInboxThreads()
        }
        _inboxViewModel.setupInboxThreadsLiveData()
        _inboxViewModel.loadInboxThreads(null)
        handleDeepLinkIfExists()
    }

    override fun onResume() {
        super.onResume()
        // Removing earlier observers first keeps repeated resumes from stacking duplicate
        // observers on the same LiveData.
        _mainViewModel.connectionStatusLiveData.removeObservers(this)
        _mainViewModel.connectionStatusLiveData.observe(this, Observer { onConnectionStatusChange(it) })
    }

    private fun setupEventColors() {
        // Without event colors the button keeps its layout colors; Color.parseColor throws
        // IllegalArgumentException on an unparseable color string.
        _mainViewModel.eventColors?.let { eventColors ->
            val backgroundColor = Color.parseColor(eventColors.mainColor)
            val backgroundSelectedColor = Color.parseColor(eventColors.mainTextColor)
            inbox_add_thread_button.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            inbox_add_thread_button.supportImageTintList = ColorStateList.valueOf(backgroundSelectedColor)
        }
    }

    override fun onLoadMore() {
        // This blocks a second request while one is in flight. isDataLoading is cleared only when
        // a page or a load error arrives.
        if (!isLoading()) {
            isDataLoading = true
            // Passes the cursor from the last page, for example 57 after a page ending with thread
            // 57.
            _inboxViewModel.loadInboxThreads(lastThreadId)
        }
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    override fun isLoading(): Boolean {
        return isDataLoading
    }

    /**
     * Routes every InboxUIModel from both status LiveData streams; a load error only clears
     * isDataLoading, so scrolling can retry the same cursor.
     */
    private fun updateFragmentState(uiModel: InboxUIModel) {
        when (uiModel) {
            is InboxUIModel.PagedListReady -> onPagedListReady()
            is InboxUIModel.ThreadsLoaded -> updateLoadMoreInfo(uiModel)
            is InboxUIModel.ThreadsLoadError -> isDataLoading = false
            is InboxUIModel.RefreshThreads -> onThreadsRefreshSuccess()
            is InboxUIModel.RefreshThreadsError -> onThreadsRefreshError()
            is InboxUIModel.ThreadSelected -> showInboxThreadFragment(uiModel.thread)
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * A null status is ignored and leaves the offline snackbar as it is.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (it) dismissPermanentOfflineSnackbar()
            else showPermanentOfflineSnackbar()
        }
    }

    private fun handleDeepLinkIfExists() {
        deepLink?.let {
            // Only deep links that carry a thread id trigger a fetch; any other deep link is
            // cleared without effect.
            if (DeepLinkHelper.Global.hasInboxThreadId(it)) {
                _inboxViewModel.getInboxThread(DeepLinkHelper.Global.getInboxThreadId(it)!!)
            }
            // The deep link is handled only once
            deepLink = null
        }
    }

    /**
     * Both refresh outcomes stop the swipe spinner before showing a snackbar.
     */
    private fun onThreadsRefreshSuccess() {
        inbox_swipe_container.isRefreshing = false
        val message = resources.getString(R.string.inbox_threads_refreshed)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun onThreadsRefreshError() {
        inbox_swipe_container.isRefreshing = false
        // The error snackbar is shown on the activity and is skipped if the fragment is detached.
        activity?.let {
            val message = resources.getString(R.string.inbox_threads_refreshed_error)
            it.showSnackbar(message, R.color.snackbar_red_background_color)
        }
    }

    private fun onPagedListReady() {
        // Tied to the view lifecycle, so observation ends when the view is destroyed.
        _inboxViewModel.inboxThreadsLiveData.observe(viewLifecycleOwner, Observer {
            submitThreads(it)
        })
    }

    // A page has arrived, so further pages may be requested again
    private fun updateLoadMoreInfo(moreThreadsLoaded: InboxUIModel.ThreadsLoaded) {
        isDataLoading = false
        // Replaces both values on every page, so a refreshed last page can also set
        // hasLoadedAllItems back to false.
        hasLoadedAllItems = moreThreadsLoaded.hasLoadedAllItems
        lastThreadId = moreThreadsLoaded.lastThreadId
    }

    private fun submitThreads(threads: PagedList<InboxThreadDomainModel>?) {
        // A null or empty list shows the placeholder and leaves the adapter holding whatever list
        // it last received.
        if (threads.isNullOrEmpty()) {
            inbox_empty_threads_container.show()
            inbox_threads_recycler_view.hide()
        } else {
            inbox_empty_threads_container.invisible()
            inbox_threads_recycler_view.show()
            inboxThreadsRecyclerAdapter.submitList(threads)
        }
    }

    private fun setupRecyclerView() {
        inbox_threads_recycler_view.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)!!)
            }
            addItemDecoration(dividerItemDecoration)

            // The adapter is created here and used only after this point, since the lateinit field
            // is read by submitThreads.
            inboxThreadsRecyclerAdapter = InboxThreadsRecyclerAdapter(onThreadClickListener)
            adapter = inboxThreadsRecyclerAdapter

            // Requests further pages through the Paginate callbacks of this fragment
            Paginate.with(this, this@InboxFragment)
                .setLoadingListItemCreator(null)
                .addLoadingListItem(false)
                .build()
        }
    }

    private fun showInboxThreadFragment(thread: InboxThreadDomainModel) {
        // Topic falls back from title to the user's full name, then to the deleted-user text:
        // title null with user Ann Lee gives "Ann Lee", and title and user both null give the
        // inbox_deleted_user string.
        val threadTopic = thread.title ?: thread.userDomainModel?.let { "${it.firstName} ${it.lastName}" } ?: getString(R.string.inbox_deleted_user)
        navigate(InboxFragmentDirections.showInboxThread(thread.id, threadTopic, null))
    }

    private fun showNewMessageFragment() {
        navigate(InboxFragmentDirections.showNewMessage())
    }

    /**
     * Only calls super; no view state is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
