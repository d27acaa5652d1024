/*
 * Shows a component's feed wall. The fragment hands its navigation arguments to FeedWallViewModel,
 * observes its UI events, network state and paged thread list, and drives a Paginate helper for
 * endless scrolling. Paging state lives here in isLoading, hasLoadedAllItems and lastThreadId, is
 * updated from FeedWallUIModel events, and is read back by Paginate, which asks for the next page
 * through onLoadMore. Row taps, likes and option menus arrive through the adapter and popup
 * callbacks and are routed to the view model or to navigation. setComponent must reach the view
 * model before any load, so onActivityCreated calls it before loadChannels.
 */
package com.quaderel.app.ui.event.feedwall

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.paginate.Paginate
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.shareText
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.feedwall.popup.FeedWallThreadOptionPopup
import com.quaderel.app.ui.event.feedwall.recycler.FeedWallThreadsRecyclerAdapter
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * The feed wall of a component: the threads of its default channel, newest first and paged, with
 * likes, options and a button to post.
 */
class FeedWallFragment : Fragment(),
    FeedWallThreadsRecyclerAdapter.Callbacks,
    FeedWallThreadOptionPopup.OptionSelectedListener,
    Paginate.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: FeedWallFragmentArgs by navArgs()
    private var recyclerAdapter: FeedWallThreadsRecyclerAdapter? = null
    private var paginate: Paginate? = null
    private var networkCallUiHandler: NetworkCallUIHandler? = null
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    private var isLoading = false
    /**
     * Starts true so Paginate asks for nothing until a loaded page reports that more threads
     * exist.
     */
    private var hasLoadedAllItems = true
    /**
     * Cursor for the next page: the last thread id of the previously loaded page, null before any
     * page.
     */
    private var lastThreadId: Int? = null
    /**
     * Kept on the fragment instance, so a recreated view does not open the linked thread a second
     * time.
     */
    private var isDeepLinkHandled = false

    /**
     * Created on first access, which happens in onActivityCreated; the three observers are
     * therefore registered once per fragment instance, not on each view recreation.
     */
    private val viewModel: FeedWallViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[FeedWallViewModel::class.java].apply {
            observe(this@FeedWallFragment, uiModelLiveData) { updateState(it) }
            observe(this@FeedWallFragment, networkLiveData) { handleNetworkUIModel(it) }
            observe(this@FeedWallFragment, threadsLiveData) { recyclerAdapter?.submitList(it) }
        }
    }

    override fun onAttach(context: Context) {
        // viewModelFactory is filled here, before the lazy viewModel is first read in
        // onActivityCreated.
        AndroidSupportInjection.inject(this)
        // The timer is tagged with the component id and started at attach, alongside the
        // screen-displayed analytics event.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(ViewTag.FeedWallViewTag)
            .withComponentId(args.component.id)
            .build().also { it.start(this) }
        Analytics.logAppScreenDisplayed(ViewTag.FeedWallViewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feedwall, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.component.label)
        // Reading viewModel.loadingStateLiveData is the first access of the lazy viewModel, which
        // also registers its observers.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), viewModel.loadingStateLiveData)
        // Must come before loadChannels; the view model ignores any later setComponent call.
        viewModel.setComponent(args.component)
        val view = requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.feedwall_recycler_view)
        // The same adapter instance is reattached to each new RecyclerView while the fragment
        // lives.
        if (recyclerAdapter == null) {
            recyclerAdapter = FeedWallThreadsRecyclerAdapter(this, resources.displayMetrics.widthPixels)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recyclerAdapter
        // Drops the helper bound to the previous view before a new one is bound to this
        // RecyclerView.
        paginate?.unbind()
        // No extra loading row is added to the list.
        paginate = Paginate.with(recyclerView, this).addLoadingListItem(false).build()
        view.findViewById<SwipeRefreshLayout>(R.id.feedwall_swipe_container).setOnRefreshListener {
            // A pull fetches the feed wall again even when data is stored; the spinner is stopped
            // by RefreshSuccess or RefreshError in updateState.
            viewModel.loadChannels(isRefresh = true)
        }
        view.findViewById<View>(R.id.feedwall_add_post_fab).setOnClickListener {
            // Does nothing until a channel is selected; the channel id goes where the post screen
            // expects its entry id.
            viewModel.channel?.let {
                navigate(FeedWallFragmentDirections.actionToPostThread(args.component, args.component.eventId, it.id))
            }
        }
        // Only a deep link that names a feed wall channel is used; any other link counts as
        // absent.
        val deepLink = args.deepLink?.takeIf { DeepLinkHelper.Event.hasFeedWallChannel(it) }
        // Channels load only once per view model, so a recreated view keeps the shown channel; a
        // deep link's channel is preferred when present.
        if (viewModel.channel == null) {
            viewModel.loadChannels(preferredChannelId = deepLink?.let { DeepLinkHelper.Event.getFeedWallChannelId(it) })
        }
        // A link to a thread opens it once, over the feed wall.
        if (!isDeepLinkHandled && deepLink != null && DeepLinkHelper.Event.hasFeedWallThread(deepLink)) {
            isDeepLinkHandled = true
            navigate(
                FeedWallFragmentDirections.actionToThread(
                    args.component, args.component.eventId, DeepLinkHelper.Event.getFeedWallThreadId(deepLink)!!, null
                )
            )
        }
    }

    /**
     * Keeps the paging fields in step with the view model. ThreadsInitialized resets the cursor
     * and blocks paging. MoreThreadsLoaded advances it: lastThreadId 42 with isMore true lets
     * Paginate call onLoadMore, which asks for the threads after 42.
     */
    private fun updateState(model: FeedWallUIModel) {
        when (model) {
            is FeedWallUIModel.ThreadsInitialized -> {
                lastThreadId = null
                hasLoadedAllItems = true
            }
            is FeedWallUIModel.MoreThreadsLoaded -> {
                lastThreadId = model.lastThreadId
                hasLoadedAllItems = !model.isMore
                isLoading = false
            }
            is FeedWallUIModel.RefreshSuccess, is FeedWallUIModel.RefreshError -> {
                // A failed page load also arrives as RefreshError, so isLoading is cleared here
                // too, or paging would stall.
                isLoading = false
                requireView().findViewById<SwipeRefreshLayout>(R.id.feedwall_swipe_container).isRefreshing = false
            }
            is FeedWallUIModel.ShowThreadOptions -> showThreadOptions(model.threadId, model.user, model.isPostOwner)
            is FeedWallUIModel.ThreadDeleted ->
                showSnackbar(getString(R.string.feedwall_delete_post_success), R.color.snackbar_green_background_color)
            is FeedWallUIModel.ShareThread ->
                context?.shareText(viewModel.getThreadLink(args.component.eventId, model.thread.id))
            else -> Unit
        }
    }

    private fun showThreadOptions(threadId: Int, user: UserDomainModel, isPostOwner: Boolean) {
        // Inflated without a parent because the popup window hosts it, not the fragment's view.
        val popupView = layoutInflater.inflate(R.layout.popup_feedwall_thread_options, null)
        FeedWallThreadOptionPopup.newInstance(requireActivity(), threadId, user, isPostOwner, popupView).apply {
            isTouchable = true
            // ColorDrawable with no color gives the popup a transparent background.
            setBackgroundDrawable(ColorDrawable())
            // The popup instance is its own touch interceptor.
            setTouchInterceptor(this)
            setListener(this@FeedWallFragment)
            // Centered over the fragment's root view.
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The shared element extras and key are passed on so the thread screen receives the transition
     * the row started.
     */
    override fun onThreadClick(threadId: Int, sharedTransitionElements: FragmentNavigator.Extras?, sharedTransitionKey: String?) {
        navigate(
            FeedWallFragmentDirections.actionToThread(args.component, args.component.eventId, threadId, sharedTransitionKey),
            sharedTransitionElements
        )
    }

    override fun onLikeClick(threadId: Int, isLiked: Boolean) = viewModel.likeThread(threadId, isLiked)

    override fun onUserClick(userId: String) = navigate(AppNavDirections.forUserProfileFragment(userId))

    /**
     * The view model decides whether the current user owns the thread and answers with
     * ShowThreadOptions.
     */
    override fun onThreadOptionsClick(threadId: Int, user: UserDomainModel) = viewModel.requestThreadOptions(threadId, user)

    /**
     * Called by the adapter; does nothing when the fragment has no view.
     */
    override fun changePlaceholderVisibility(isVisible: Boolean) {
        view?.findViewById<View>(R.id.feedwall_empty_text_view)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onEditThreadClick(threadId: Int) {
        navigate(FeedWallFragmentDirections.actionToEditThread(args.component, args.component.eventId, threadId))
    }

    override fun onDeleteThreadClick(threadId: Int) = viewModel.deleteThread(threadId)

    override fun onShareThreadClick(threadId: Int) = viewModel.shareThread(threadId)

    override fun onCopyLinkOfThreadClick(threadId: Int) {
        // Null when the fragment has no activity, in which case the link is not copied.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("", viewModel.getThreadLink(args.component.eventId, threadId)))
        showSnackbar(getString(R.string.feedwall_copy_link_success), R.color.snackbar_green_background_color)
    }

    /**
     * Paginate may call this many times while scrolling; the guard sends at most one page request
     * until MoreThreadsLoaded or RefreshError clears isLoading.
     */
    override fun onLoadMore() {
        if (!isLoading) {
            isLoading = true
            viewModel.loadThreads(lastThreadId)
        }
    }

    override fun isLoading(): Boolean = isLoading

    override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems
}
