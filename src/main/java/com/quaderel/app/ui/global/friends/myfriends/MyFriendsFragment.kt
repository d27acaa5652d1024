/*
 * Shows a paged list of the user's friends, plus a "people you may know" strip, with
 * swipe-to-refresh and endless scrolling driven by Paginate. The view model's LiveData streams are
 * subscribed once, the first time the lazy view model is read, and every state change is routed
 * back into a few handlers. Paging is keyed by lastFriendId: onLoadMore asks the view model for
 * the page after that id. handlePageLoaded then stores the new cursor and hasMore flag and clears
 * the loading flag, which lets Paginate ask again. onActivityCreated must build the loading
 * handler, set up views, trigger the first load and bind Paginate, in that order.
 */
package com.quaderel.app.ui.global.friends.myfriends

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import com.paginate.Paginate
import com.quaderel.app.AppNavDirections
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.adapters.person.PersonPagedRecyclerAdapter
import com.quaderel.app.common.pagination.PaginationConfig
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as FragmentLoadingIndicator
import com.quaderel.app.ui.widget.loadingindicator.LoadingPaginationIndicator
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_friends.*
import pl.letsmanageit.events.R

/**
 * Acts as its own Paginate callback and as a Searchable page inside a view pager.
 */
class MyFriendsFragment : ViewPagerFragment(), Paginate.Callbacks,
    Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * isLoadingState, hasMoreItems and lastFriendId together decide whether Paginate may request
     * another page; lastFriendId stays null until the first page arrives.
     */
    private var paginate: Paginate? = null
    private var isLoadingState = false
    private var hasMoreItems = true
    private var lastFriendId: String? = null

    private lateinit var loadingScreenHandler: NetworkCallUIHandler
    private lateinit var paginationLoadingHandler: NetworkCallUIHandler

    private lateinit var friendsRecyclerAdapter: PersonPagedRecyclerAdapter


    private val onUserClickListener = { user: IPerson ->
        showUserProfileDialog(user.id)
    }

    /**
     * Observers are attached only once, inside this initializer, so the first read (the loading
     * handler in onActivityCreated) is what wires the fragment to the view model.
     */
    private val myFriendsViewModel by lazy {
        val viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(MyFriendsViewModel::class.java)
        observe(this, viewModel.peopleYouMayKnowLiveData, ::setupPeopleYouMayKnow)
        // Normal loads and refreshes both report through the same state handler, which tells them
        // apart by the model subtype.
        observe(this, viewModel.stateLiveData, ::updateMyFriendsFragmentState)
        observe(this, viewModel.refreshStateLiveData, ::updateMyFriendsFragmentState)
        observe(this, viewModel.networkLiveData, ::updateNetworkState)
        // Friends lists can also arrive wrapped in a FriendsSubmitted state; both paths end in
        // submitMyFriends.
        observe(this, viewModel.myFriendsLiveData, ::submitMyFriends)
        viewModel
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is set before any code can read the lazy
        // view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_friends, container, false)
    }

    override fun getSearchConfig(): SearchConfig.FriendsSearchConfig = SearchConfig.FriendsSearchConfig

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingScreenHandler = NetworkCallUIHandler(
            this,
            FragmentLoadingIndicator(this),
            myFriendsViewModel.loadingScreenLiveData
        )

        setupViews()
        loadFragmentData()
        bindPaginate()
    }

    /**
     * Cached suggestions are reused if already loaded; otherwise the view model is asked to create
     * them. Friends are then requested from the current cursor.
     */
    override fun onVisible() {
        myFriendsViewModel.peopleYouMayKnowLiveData.value?.let {
            setupPeopleYouMayKnow(it)
        } ?: myFriendsViewModel.setupPeopleYouMayKnowLiveData()
        myFriendsViewModel.loadFriends(lastFriendId)
    }

    override fun onInVisible() {}

    private fun setupViews() {
        people_you_may_know_layout.run {
            setup(getString(R.string.friends_people_you_may_know), onUserClickListener)
        }
        setupFriendsRecyclerView()
        setSearchListener()
        friends_swipe_container.setOnRefreshListener {
            // Nothing loaded yet: request the first page, otherwise reload the whole list
            if ((lastFriendId == null && !isLoading()))
                myFriendsViewModel.loadFriends(lastFriendId)
            else
                myFriendsViewModel.refreshFriends()
            // Marking the fragment as loading keeps Paginate from firing onLoadMore while the
            // refresh is in flight.
            isLoadingState = true
        }
    }

    private fun setupFriendsRecyclerView() {
        friends_recycler_view.run {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // A 1dp spacer drawable replaces the default divider between rows.
                setDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.item_space_divider_1dp
                    )!!
                )
            })
            friendsRecyclerAdapter = PersonPagedRecyclerAdapter(onUserClickListener)
            adapter = friendsRecyclerAdapter
        }
    }


    private fun bindPaginate() {
        // Any earlier binding is released so the recycler view is not driven by two Paginate
        // instances.
        paginate?.unbind()
        paginate = Paginate.with(friends_recycler_view, this)
            .setLoadingListItemCreator(PaginationConfig())
            .addLoadingListItem(true)
            .build()
        // Links the pagination indicator row to the view model's pagination LiveData, so it shows
        // while a page request is pending.
        paginationLoadingHandler = NetworkCallUIHandler(
            this,
            LoadingPaginationIndicator(paginate!!),
            myFriendsViewModel.paginationIndicatorLiveData
        )
    }

    private fun loadFragmentData() {
        // Only loads when no page is held yet; a fragment instance that already has a cursor keeps
        // its list instead of starting over.
        if (lastFriendId == null)
            onLoadMore()
    }

    private fun updateMyFriendsFragmentState(myFriendsUIModel: MyFriendsUIModel?) {
        // Page errors hide the suggestions strip, while refresh and load errors only reset the
        // loading flags; unknown states are ignored.
        when (myFriendsUIModel) {
            is MyFriendsUIModel.FriendsSubmitted -> submitMyFriends(myFriendsUIModel.friends)
            is MyFriendsUIModel.Friends -> handlePageLoaded(myFriendsUIModel)
            is MyFriendsUIModel.RefreshError -> onRefreshListError()
            is MyFriendsUIModel.FriendsPageError -> people_you_may_know_layout.hide()
            is MyFriendsUIModel.RefreshedFriends -> onRefreshListSuccess(myFriendsUIModel.uiModel)
            is MyFriendsUIModel.FriendsError -> onPageLoadError()
            else -> Unit
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) =
        networkUIModel?.let { handleNetworkUIModel(it) }

    private fun submitMyFriends(myFriends: PagedList<PersonListItem>?) {
        friendsRecyclerAdapter.submitList(myFriends)
        // A null or empty list shows the placeholder in place of the recycler view; for example, a
        // first page with zero friends leaves only the placeholder visible.
        if (myFriends.isNullOrEmpty()) {
            friends_placeholder_container.show()
            friends_recycler_view.hide()
        } else {
            friends_placeholder_container.hide()
            friends_recycler_view.show()
        }
    }

    private fun setupPeopleYouMayKnow(data: LiveData<PagedList<UserDomainModel>>?) {
        people_you_may_know_layout.show()
        people_you_may_know_layout.setLivePagedUsers(this, data!!)
    }

    /**
     * Stores the cursor for the next request. If hasMore is false, hasLoadedAllItems returns true
     * and Paginate stops calling onLoadMore.
     */
    private fun handlePageLoaded(uiModel: MyFriendsUIModel.Friends) {
        hasMoreItems = uiModel.hasMore
        lastFriendId = uiModel.lastFriendId
        isLoadingState = false
        friends_swipe_container.isRefreshing = false
    }

    private fun onRefreshListError() {
        isLoadingState = false
        // Setting hasMoreItems to false after a failed refresh stops further page requests until a
        // later page or refresh sets it again.
        hasMoreItems = false
        friends_swipe_container.isRefreshing = false
    }

    /**
     * Reuses the page bookkeeping, then confirms the refresh with a green snackbar.
     */
    private fun onRefreshListSuccess(uiModel: MyFriendsUIModel.Friends) {
        handlePageLoaded(uiModel)
        friends_swipe_container.isRefreshing = false
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    /**
     * hasMoreItems is left unchanged, so scrolling to the end can request the same page again.
     */
    private fun onPageLoadError() {
        isLoadingState = false
        friends_swipe_container.isRefreshing = false
    }

    private fun showUserProfileDialog(userUUID: String) {
        val action = AppNavDirections.UserProfileDirections.actionGlobalTo(userUUID)
        navigate(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles a result with request code 423 and RESULT_OK; the chosen person is read from the
        // "SEARCH_RESULT_FRIEND" extra and their profile is opened.
        if (requestCode == 423
            && resultCode == Activity.RESULT_OK
        ) {
            val friend = data!!.getSerializableExtra("SEARCH_RESULT_FRIEND")
                    as IPerson
            showUserProfileDialog(friend.id)
        }
    }

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    override fun onLoadMore() {
        // The guard drops duplicate triggers; the flag is cleared only by handlePageLoaded or one
        // of the error handlers.
        if (!isLoading()) {
            isLoadingState = true
            myFriendsViewModel.loadFriends(lastFriendId)
        }
    }

    override fun isLoading(): Boolean {
        return isLoadingState
    }

    override fun hasLoadedAllItems(): Boolean {
        // Inverts hasMoreItems, which starts true, so Paginate keeps asking until a page reports
        // no more.
        return !hasMoreItems
    }

    companion object {
        /**
         * The bundle is attached unchanged as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle?): MyFriendsFragment {
            val myFriendsFragment = MyFriendsFragment()
            myFriendsFragment.arguments = bundle
            return myFriendsFragment
        }
    }

}
