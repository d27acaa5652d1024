/*
 * Shows the user's friends in a paged list and lets the user pick one as the recipient of a new
 * inbox thread. Friend pages are requested from AddInboxThreadViewModel through the Paginate
 * callbacks and swipe-to-refresh, with the last friend id used as the cursor for the next page.
 * Tapping a friend asks the view model whether a thread with that person already exists. The
 * answer comes back through the same state observer, which then navigates to the existing thread
 * or to a new one. Connection status from the activity-wide MainViewModel toggles a permanent
 * offline snackbar.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.adapters.person.PersonPagedRecyclerAdapter
import com.quaderel.app.common.pagination.PaginationLoadingItemCreator
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.show
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.navigate
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.loadingindicator.LoadingPaginationIndicator
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.PersonListItem
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_inbox_thread.*
import pl.letsmanageit.events.R

class AddInboxThreadFragment : Fragment(), Paginate.Callbacks {

    /**
     * Filled by injection in onAttach, so neither lazy view model below may be touched before
     * then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var friendsRecyclerAdapter: PersonPagedRecyclerAdapter
    private lateinit var loadingScreenHandler: NetworkCallUIHandler
    private lateinit var paginationLoadingHandler: NetworkCallUIHandler
    /**
     * Nullable so that bindPaginate can unbind an earlier instance before building a new one.
     */
    private var paginate: Paginate? = null
    /**
     * Also serves as an in-flight guard: onLoadMore and the refresh listener set it to true before
     * a request, and it goes back to false only when a page or an error arrives.
     */
    private var hasLoadedAllItems = false
    /**
     * Starts as true and is then taken from each MoreFriendsLoaded state or cleared on error.
     */
    private var isLoading = true
    /**
     * Cursor for the next page; null means no page has been received yet.
     */
    private var lastFriendId: String? = null

    /**
     * Set in chooseRecipient before the existence check, and read in showNewInboxThread when the
     * answer is that no thread exists.
     */
    private lateinit var chosenRecipient: IPerson

    private val onUserClickListener: (IPerson) -> Unit = {
        chooseRecipient(it)
    }

    /**
     * All observers are registered on first access, which happens in onActivityCreated when
     * loadingScreenHandler is created, before any load is started.
     */
    private val addInboxThreadViewModel: AddInboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AddInboxThreadViewModel::class.java].apply {
            observe(this@AddInboxThreadFragment, stateLiveData,
                    ::updateAddInboxThreadFragmentState)
            observe(this@AddInboxThreadFragment, refreshStateLiveData,
                    ::updateAddInboxThreadFragmentState)
            observe(this@AddInboxThreadFragment, loadingScreenLiveData,
                    ::updateNetworkState)
            observe(this@AddInboxThreadFragment, myFriendsLiveData,
                    ::submitMyFriends)
        }
    }

    /**
     * Uses the activity scope, so it needs an attached activity; accessing it registers the
     * connection observer.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].apply {
            observe(this@AddInboxThreadFragment, connectionStatusLiveData,
                    ::onConnectionStatusChange)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the timer and the later view model lookups depend on the
        // injected factory.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build().apply {
            start(this@AddInboxThreadFragment)
        }
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_add_inbox_thread, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingScreenHandler = NetworkCallUIHandler(this,
                FragmentUiHandler(this), addInboxThreadViewModel.networkLiveData)

        // setupViews creates the adapter before any list can be submitted, and bindPaginate runs
        // before the first load so that the pagination indicator handler already exists.
        setupViews()
        bindPaginate()
        loadFragmentData()
        // Initializing the lazy view model starts observing the connection status
        mainViewModel
    }

    private fun setupViews() {
        friendsRecyclerAdapter = PersonPagedRecyclerAdapter(onUserClickListener)
        add_thread_recycler_view.apply {
            val defaultItemDivider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            defaultItemDivider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            addItemDecoration(defaultItemDivider)
            adapter = friendsRecyclerAdapter
        }

        // If no page has arrived and no request is pending, for example after a failed first load,
        // the first page is fetched as a refresh. Otherwise the whole list is refreshed.
        add_thread_swipe_container.setOnRefreshListener {
            if (lastFriendId == null && !hasLoadedAllItems) {
                addInboxThreadViewModel.loadFriends(lastFriendId, isRefreshAction = true)
            } else {
                addInboxThreadViewModel.refreshFriends()
            }
            // Blocks Paginate from loading more until the refresh result or an error resets the
            // flag.
            hasLoadedAllItems = true
        }
    }

    private fun bindPaginate() {
        paginate?.unbind()
        paginate = Paginate.with(add_thread_recycler_view, this)
                .setLoadingListItemCreator(PaginationLoadingItemCreator())
                .addLoadingListItem(true)
                .build()
        // Must follow the build above, because the indicator wraps the new paginate instance.
        paginationLoadingHandler = NetworkCallUIHandler(this,
                LoadingPaginationIndicator(paginate!!), addInboxThreadViewModel.paginationIndicatorLiveData)
    }

    /**
     * Both the normal and the refresh state streams end up here; null and unlisted states are
     * ignored.
     */
    private fun updateAddInboxThreadFragmentState(state: AddInboxThreadUIModel?) {
        when (state) {
            is AddInboxThreadUIModel.MoreFriendsLoaded -> updateLoadMoreInfo(state)
            is AddInboxThreadUIModel.ExistingThreadOpened -> showExistingInboxThread(state.thread)
            is AddInboxThreadUIModel.NewThreadOpened -> showNewInboxThread()
            is AddInboxThreadUIModel.LoadMoreError -> onPageLoadError()
            is AddInboxThreadUIModel.FriendsRefreshed -> onRefreshListSuccess(state.uiModel)
            is AddInboxThreadUIModel.Error -> onRefreshListError()
            else -> Unit
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (it) dismissPermanentOfflineSnackbar() else showPermanentOfflineSnackbar()
        }
    }

    /**
     * Skips the request when a cursor is already held, as happens when the view is recreated on a
     * fragment instance that kept its fields.
     */
    private fun loadFragmentData() {
        if (lastFriendId == null) {
            onLoadMore()
        }
    }

    /**
     * Clearing the flag lets Paginate ask for the next page. For example, a state with
     * lastFriendId "42" makes the next onLoadMore call loadFriends("42", false).
     */
    private fun updateLoadMoreInfo(state: AddInboxThreadUIModel.MoreFriendsLoaded) {
        isLoading = state.isLoading
        lastFriendId = state.lastFriendId
        hasLoadedAllItems = false
    }

    /**
     * Stops the loading row and clears both flags, so a later swipe refresh can start loading
     * again.
     */
    private fun onPageLoadError() {
        hasLoadedAllItems = false
        isLoading = false
        paginate?.setHasMoreDataToLoad(false)
    }

    /**
     * FriendsRefreshed carries a MoreFriendsLoaded model, so the cursor and flags are updated
     * exactly as for a normal page before the spinner stops.
     */
    private fun onRefreshListSuccess(state: AddInboxThreadUIModel.MoreFriendsLoaded) {
        updateLoadMoreInfo(state)
        add_thread_swipe_container.isRefreshing = false
        showSnackbar(resources.getString(R.string.connection_refreshed_successfully),
                R.color.snackbar_green_background_color)
    }

    private fun onRefreshListError() {
        onPageLoadError()
        add_thread_swipe_container.isRefreshing = false
    }

    /**
     * On first run, with no cursor and no pending request, this sets the guard and asks for the
     * first page with a null cursor; further calls are ignored until the result arrives.
     */
    override fun onLoadMore() {
        if (!hasLoadedAllItems()) {
            hasLoadedAllItems = true
            addInboxThreadViewModel.loadFriends(lastFriendId, isRefreshAction = false)
        }
    }

    override fun hasLoadedAllItems() = hasLoadedAllItems

    override fun isLoading() = isLoading

    private fun chooseRecipient(user: IPerson) {
        chosenRecipient = user
        // The answer arrives as ExistingThreadOpened or NewThreadOpened in
        // updateAddInboxThreadFragmentState.
        addInboxThreadViewModel.checkIfThreadExists(usersIds = listOf(user.id))
    }

    private fun showExistingInboxThread(thread: InboxThreadDomainModel) {
        // The thread name comes first; without one, the other user's first and last name are used,
        // and without a user, the deleted-user text is used.
        val name = thread.name
                ?: if (thread.user != null) "${thread.user!!.firstName} ${thread.user!!.lastName}" else getString(R.string.inbox_deleted_user)
        navigate(AddInboxThreadNavigation.toInboxThread(thread.id, name, null))
    }

    private fun showNewInboxThread() {
        // The recipient id is passed only for a new thread; an existing thread is opened by its id
        // with null instead.
        val name = "${chosenRecipient.firstName} ${chosenRecipient.lastName}"
        // -1 stands for a thread that does not exist yet
        navigate(AddInboxThreadNavigation.toInboxThread(-1, name, chosenRecipient.id))
    }

    private fun getViewTag(): ViewTag.InboxChooseFriendViewTag {
        return ViewTag.InboxChooseFriendViewTag
    }

    private fun submitMyFriends(myFriends: PagedList<PersonListItem>?) {
        friendsRecyclerAdapter.submitList(myFriends)
        // A null or empty list shows the empty-state container in place of the recycler.
        if (myFriends.isNullOrEmpty()) {
            add_thread_empty_container.show()
            add_thread_recycler_view.hide()
        } else {
            add_thread_empty_container.hide()
            add_thread_recycler_view.show()
        }
    }

}
