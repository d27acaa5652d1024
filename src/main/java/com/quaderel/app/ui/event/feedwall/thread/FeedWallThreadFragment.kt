/*
 * Shows one feed-wall post with its paged comments, and lets the user like, comment, reply, edit,
 * delete, copy and share. On attach it injects dependencies and starts analytics timing. On create
 * it initializes the thread view model from the navigation arguments. Once the activity exists it
 * wires the views, loads the thread, and loads comments either at once or when the shared-element
 * enter transition ends. Results come back through LiveData observers: thread data fills the
 * header, UI model events from both view models drive snackbars, popups and edit mode, and
 * Paginate callbacks pull further comment pages using the last reported timestamp as the cursor.
 */
package com.quaderel.app.ui.event.feedwall.thread

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.quaderel.app.AppNavDirections
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.afterMeasured
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.doOnEnd
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openKeyboard
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.shareText
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showKeyboard
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.feedwall.FeedWallUIModel
import com.quaderel.app.ui.event.feedwall.FeedWallViewModel
import com.quaderel.app.ui.event.feedwall.popup.FeedWallCommentOptionPopup
import com.quaderel.app.ui.event.feedwall.popup.FeedWallThreadOptionPopup
import com.quaderel.app.ui.event.feedwall.thread.recycler.FeedWallCommentViewHolder
import com.quaderel.app.ui.event.feedwall.thread.recycler.FeedWallCommentsRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.CircleTransform
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.token.DateTimeDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.user.UserDomainModel
import com.paginate.Paginate
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * The fragment displays full information about a given post and comments.
 *
 * The comments are loaded with pagination, which starts once the thread data has been received.
 */
class FeedWallThreadFragment : Fragment(),
    TextWatcher,
    Paginate.Callbacks,
    FeedWallCommentOptionPopup.OptionSelectedListener,
    FeedWallThreadOptionPopup.OptionSelectedListener,
    FeedWallCommentsRecyclerAdapter.Callbacks {

    /**
     * Injected in onAttach. Every lazy view model below reads it, so none of them may be touched
     * before onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Filled in setupEventColors from the activity-scoped main view model. Its primaryColor string
     * is parsed for the comment field tint and for the enabled send icon.
     */
    private lateinit var _eventColors: EventColorsDomainModel
    /**
     * Created only once because setupViews checks isInitialized, so the same adapter, with its
     * current list, is reattached whenever the view hierarchy is rebuilt.
     */
    private lateinit var _recyclerAdapter: FeedWallCommentsRecyclerAdapter
    private lateinit var _recyclerLinearManager: LinearLayoutManager
    /**
     * Bound to the comments RecyclerView with this fragment as callbacks. It calls onLoadMore only
     * while isLoading and hasLoadedAllItems both return false.
     */
    private lateinit var _paginate: Paginate
    /**
     * True from onLoadMore until MoreCommentsLoaded or RefreshError arrives. While it is true,
     * Paginate asks for no further page.
     */
    private var _isLoading: Boolean = false
    /**
     * Taken from the inverse of isMore in MoreCommentsLoaded. Once it is true, paging stops for
     * the rest of the fragment's life.
     */
    private var _hasLoadedAllItems: Boolean = false
    /**
     * Cursor for the next comment page, as reported with the last MoreCommentsLoaded event. It is
     * null before the first page and is passed unchanged to loadMoreComments.
     */
    private var _lastThreadTimestamp: Long? = null
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer
    /**
     * False after creation and after every onPause. The next thread value then runs full setup
     * (avatar and profile click), and until that happens isLoading reports true so that no page is
     * requested.
     */
    private var _hasThreadDataBeenInitiated: Boolean = false
    /**
     * Decides whether the send button updates an existing comment or posts a new one. It is set
     * only by enterEditCommentMode and cleared only by exitEditCommentMode.
     */
    private var _isInEditCommentMode = false
    /**
     * The comment under edit; its id is sent with updateComment when the user presses send in edit
     * mode.
     */
    private var _editComment: FeedWallCommentDomainModel? = null
    /**
     * Adapter position of the last long-pressed comment, recorded in onLongCommentClick before
     * options are requested. enterEditCommentMode uses it to locate the row, and
     * exitEditCommentMode asks the adapter to rebind that position.
     */
    private var _editCommentAdapterPosition: Int? = null
    /**
     * Row of the edited comment. While editing, it is tinted, made untouchable and updated live by
     * afterTextChanged. exitEditCommentMode resets it to null.
     */
    private var _editCommentViewHolder: FeedWallCommentViewHolder? = null
    private lateinit var _networkCallUiHandler: NetworkCallUIHandler

    /**
     * Holds the component, event id, thread id and an optional transitionId, which decides whether
     * the enter transition is postponed.
     */
    private val _args: FeedWallThreadFragmentArgs by navArgs()

    /**
     * Handed to NetworkCallUIHandler together with the thread view model's loading state.
     */
    private val _loadingScreen by lazy {
        LoadingScreen(this)
    }
    /**
     * Scoped to this fragment. The first access creates it and registers all five observers. Both
     * plain and edit-mode text validation feed the same handler, so the send button follows
     * whichever input mode is active.
     */
    private val _threadViewModel: FeedWallThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FeedWallThreadViewModel::class.java).also {
            observe(it.uiModelLiveData, ::updateThreadFragmentState)
            observe(it.networkLiveData, ::updateNetworkState)
            observe(it.threadLiveData, ::onThreadUpdate)
            observe(it.commentValidationLiveData, ::onCommentTextValidationUpdate)
            observe(it.editCommentValidationLiveData, ::onCommentTextValidationUpdate)
        }
    }
    /**
     * Its UI model goes to the same dispatcher as the thread view model, so thread events from
     * either model are handled in one place.
     */
    private val _feedwallViewModel: FeedWallViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FeedWallViewModel::class.java).also {
            observe(it.uiModelLiveData, ::updateThreadFragmentState)
        }
    }
    /**
     * Activity-scoped, so it is shared with other screens. Here it supplies only the event colors.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Activity-scoped, and every pusher message is forwarded to the thread view model. Because it
     * is lazy, observation begins only when onActivityCreated touches it.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java)
            .also {
                observe(it.messageLiveData, ::updateComponent)
            }
    }

    /**
     * Injection runs before super.onAttach so that viewModelFactory is set before anything can
     * request a view model. The timer and the screen-displayed event both carry the component id
     * and the thread id as a string.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(_args.component.id)
            .withItemId(_args.threadId.toString())
            .build()
            .also { it.start(this) }
        Analytics.logAppScreenDisplayed(
            getViewTag(),
            _args.component.id,
            _args.threadId.toString()
        )
        super.onAttach(context)
    }

    /**
     * This is the first access to the thread view model, so its observers are registered here. It
     * receives the component name, component id, event id and thread id before any load call is
     * made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _threadViewModel.initialize(
            _args.component.name,
            _args.component.id,
            _args.eventId,
            _args.threadId
        )
    }

    /**
     * Both shared-element transitions are 750 ms ChangeBounds animations with a decelerate factor
     * of 2. Comments load only when the enter transition finishes, and transition names are set on
     * the inflated view before it is returned so they are in place when the transition starts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val transition = androidx.transition.ChangeBounds().apply {
            setDuration(750L)
            setInterpolator(DecelerateInterpolator(2.0f))
            doOnEnd { _threadViewModel.loadComments() }
        }
        sharedElementEnterTransition = transition

        val returnTransition = androidx.transition.ChangeBounds().apply {
            setDuration(750L)
            setInterpolator(DecelerateInterpolator(2.0f))
        }
        sharedElementReturnTransition = returnTransition

        return inflater.inflate(R.layout.fragment_feedwall_thread, container, false)
            .also { v -> setAllSharedTransitionNames(v) }
    }

    /**
     * Order matters here. The network handler needs the view model's loading state, and setupViews
     * must run before loadThread, because thread results write into the views and into Paginate's
     * state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val rootView = findCachedViewById(AppR.id.thread_root_coordinator_layout) as CoordinatorLayout
        overrideInsetsWhenAdjustResized(rootView)
        _networkCallUiHandler = NetworkCallUIHandler(this, _loadingScreen, _threadViewModel.loadingStateLiveData)
        setupViews()
        _threadViewModel.loadThread()
        _feedwallViewModel.setComponent(_args.component)
        // With a transitionId, the enter transition waits until setupWithThread calls
        // startPostponedEnterTransition, and comments load from the transition's end callback.
        // Without one, comments load immediately.
        if (_args.transitionId != null) postponeEnterTransition() else _threadViewModel.loadComments()
        // Creates the pusher view model and starts observing its messages
        _pusherViewModel
    }

    /**
     * Leaving edit mode restores the edited row's color and touch handling. Resetting the flag
     * makes onResume refill the header from the latest thread value as a first-time setup.
     */
    override fun onPause() {
        if (_isInEditCommentMode) exitEditCommentMode()
        _hasThreadDataBeenInitiated = false
        hideKeyboard()
        super.onPause()
    }

    /**
     * Clearing focus keeps the keyboard closed on return. The connection observer is removed
     * before it is added again, so repeated resumes leave exactly one observer and the offline
     * snackbar reflects the current state.
     */
    override fun onResume() {
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).clearFocus()
        if (!_hasThreadDataBeenInitiated) onThreadUpdate(_threadViewModel.threadLiveData.value)
        _feedwallViewModel.connectionLiveData.removeObservers(this)
        observe(_feedwallViewModel.connectionLiveData, ::onConnectionStatusChange)
        super.onResume()
    }

    /**
     * Colors are applied first because validation callbacks read _eventColors. The list, click
     * handlers and swipe refresh are then wired, and Paginate is built last, once the adapter and
     * layout manager are attached.
     */
    private fun setupViews() {
        setupEventColors()

        // Only the text that has been stable for 300 ms reaches the view model. For example,
        // quickly typing three letters yields a single emission about 300 ms after the last key.
        // Validity then returns through commentValidationLiveData.
        val commentLengthVerifier =
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map { text -> text.toString() }
        _threadViewModel.setCommentLengthVerifier(commentLengthVerifier)

        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        }

        // Keeps the existing adapter across view recreation instead of replacing it and losing its
        // submitted list.
        if (!::_recyclerAdapter.isInitialized) {
            _recyclerAdapter = FeedWallCommentsRecyclerAdapter(this)
        }
        (findCachedViewById(AppR.id.thread_comments_recycler_view) as RecyclerView).run {
            // A new layout manager is needed each time, because the RecyclerView belongs to the
            // newly inflated hierarchy.
            _recyclerLinearManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).also {
                layoutManager = it
            }
            addItemDecoration(itemDecoration)
            adapter = _recyclerAdapter
        }
        (findCachedViewById(AppR.id.thread_send_button) as MaterialButton).setOnClickListener { onSendCommentButtonClick() }
        (findCachedViewById(AppR.id.thread_swipe_container) as SwipeRefreshLayout).setOnRefreshListener { _threadViewModel.refreshComments() }
        (findCachedViewById(AppR.id.thread_like_filled_button) as ImageView).setOnClickListener { onLikeClick(false) }
        (findCachedViewById(AppR.id.thread_like_unfilled_button) as ImageView).setOnClickListener { onLikeClick(true) }
        (findCachedViewById(AppR.id.thread_comment_button) as ImageView).setOnClickListener {
            (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).requestFocus()
            showKeyboard()
        }
        (findCachedViewById(AppR.id.thread_exit_comment_mode_button) as ImageView).setOnClickListener {
            exitEditCommentMode()
            hideKeyboard()
        }
        // Neither a custom loading row creator nor a loading list item is added, so paging shows
        // no extra row at the end of the list.
        _paginate = Paginate.with(findCachedViewById(AppR.id.thread_comments_recycler_view) as RecyclerView, this)
            .setLoadingListItemCreator(null)
            .addLoadingListItem(false)
            .build()
    }

    /**
     * The main view model must already hold event colors; a null value throws here.
     */
    private fun setupEventColors() {
        _eventColors = _mainViewModel.eventColors!!
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText)
            .setPrimaryColor(Color.parseColor(_eventColors.primaryColor))
    }

    /**
     * Called on CommentsInitialized, so the adapter receives paged lists only after the view model
     * has reported that comments exist.
     */
    private fun observeCommentsLiveData() {
        observe(_threadViewModel.commentsLiveData, ::onCommentListSubmit)
    }

    /**
     * Each new PagedList replaces the one the adapter is showing.
     */
    private fun onCommentListSubmit(commentPagedList: PagedList<FeedWallCommentDomainModel>?) {
        _recyclerAdapter.submitList(commentPagedList)
    }

    /**
     * A null value is ignored. True dismisses the permanent offline snackbar, and false shows it.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            when (it) {
                true -> dismissPermanentOfflineSnackbar()
                else -> showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Single dispatcher for both view models' UI events. A null model matches no branch and
     * nothing happens.
     */
    private fun updateThreadFragmentState(feedWallUIModel: FeedWallUIModel?) {
        when (feedWallUIModel) {
            is FeedWallUIModel.RefreshError -> onRefreshError()
            is FeedWallUIModel.CommentsInitialized -> observeCommentsLiveData()
            is FeedWallUIModel.MoreCommentsLoaded ->
                onMoreCommentsLoaded(feedWallUIModel.isMore, feedWallUIModel.lastTimestamp)
            is FeedWallUIModel.PostCommentSuccess -> onPostCommentSuccess()
            is FeedWallUIModel.CommentsRefreshed -> onCommentsRefreshed()
            is FeedWallUIModel.EditCommentSuccess -> onEditCommentSuccess()
            is FeedWallUIModel.CommentsRefreshError -> onCommentsRefresError()
            is FeedWallUIModel.ShowThreadOptions -> showThreadOptionsPopup(
                feedWallUIModel.threadId,
                feedWallUIModel.user,
                feedWallUIModel.isPostOwner
            )
            is FeedWallUIModel.ShowCommentOptions -> showCommentOptionsPopup(
                feedWallUIModel.commentId,
                feedWallUIModel.user,
                feedWallUIModel.isPostOwner
            )
            is FeedWallUIModel.ThreadDeleted -> onThreadDeleted()
            is FeedWallUIModel.CommentDeleted -> onCommentDeleted()
            is FeedWallUIModel.ShareThread -> sendShareThreadIntent(feedWallUIModel.thread)
            is FeedWallUIModel.EditComment -> enterEditCommentMode(feedWallUIModel.comment)
        }
    }

    /**
     * Delegates loading, success and error display to the shared fragment extension.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * Every pusher message, including null, goes to the thread view model, which decides whether
     * it concerns this thread.
     */
    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        _threadViewModel.handlePusherMessage(pusherMessageModel)
    }

    /**
     * Null values are ignored. The first non-null value after creation or resume runs with
     * isUpdating false and then sets the flag. Later values refresh text, counters and likes only,
     * and the flag also unblocks Paginate.
     */
    private fun onThreadUpdate(feedWallThreadDomainModel: FeedWallThreadDomainModel?) {
        if (feedWallThreadDomainModel != null) {
            setupWithThread(feedWallThreadDomainModel, _hasThreadDataBeenInitiated)
            if (!_hasThreadDataBeenInitiated) _hasThreadDataBeenInitiated = true
        }
    }

    /**
     * Jumps the list back to position 0 before confirming the post with a green snackbar.
     */
    private fun onPostCommentSuccess() {
        (findCachedViewById(AppR.id.thread_comments_recycler_view) as RecyclerView).scrollToPosition(0)
        val successMessage = resources.getString(R.string.feedwall_post_comment_success)
        showSnackbar(successMessage, R.color.snackbar_green_background_color)
    }

    /**
     * Returns the list to its first item after a pull-to-refresh completes.
     */
    private fun onCommentsRefreshed() {
        (findCachedViewById(AppR.id.thread_comments_recycler_view) as RecyclerView).scrollToPosition(0)
    }

    /**
     * Clears the input before leaving edit mode, so the edited text does not stay in the composer.
     */
    private fun onEditCommentSuccess() {
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).setText("")
        exitEditCommentMode()
        val successMessage = resources.getString(R.string.feedwall_edit_comment_success)
        showSnackbar(successMessage, R.color.snackbar_green_background_color)
    }

    /**
     * Stops the swipe spinner so the refresh gesture can be used again.
     */
    private fun onCommentsRefresError() {
        (findCachedViewById(AppR.id.thread_swipe_container) as SwipeRefreshLayout).apply {
            isRefreshing = false
        }
        val successMessage = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(successMessage, R.color.snackbar_green_background_color)
    }

    /**
     * Worked case: isMore false with a timestamp sets _hasLoadedAllItems to true, stores the
     * timestamp and clears _isLoading, so Paginate makes no further onLoadMore calls.
     */
    private fun onMoreCommentsLoaded(isMore: Boolean, lastTimestamp: Long?) {
        this._lastThreadTimestamp = lastTimestamp
        this._hasLoadedAllItems = !isMore
        this._isLoading = false
    }

    /**
     * Clearing _isLoading lets Paginate request a page again, and the swipe spinner is stopped.
     */
    private fun onRefreshError() {
        _isLoading = false
        (findCachedViewById(AppR.id.thread_swipe_container) as SwipeRefreshLayout).apply { isRefreshing = false }
    }

    /**
     * Sticky posts take their header from the thread itself, and others from the author's user.
     * Without an attachment, the postponed transition starts at once. With one, image loading
     * waits for the first global layout, so that the fragment view's measured width is known.
     */
    private fun setupWithThread(feedWallThread: FeedWallThreadDomainModel, isUpdating: Boolean) {
        when (feedWallThread.isSticky) {
            true -> setStickyPost(feedWallThread, isUpdating)
            else -> setUser(feedWallThread.user, isUpdating)
        }
        setDate(feedWallThread.createdAt)
        setMessage(feedWallThread.message)
        setIsLiked(feedWallThread.isLiked)
        setLikeCounter(feedWallThread.likesCount)
        setCommentCounter(feedWallThread.commentsCount)
        (findCachedViewById(AppR.id.thread_3_dots_button) as ImageView).setOnClickListener {
            // The listener captures this thread value and this isUpdating flag, and a later thread
            // update replaces it with a new one.
            _threadViewModel.requestThreadOptions(feedWallThread, isUpdating)
        }
        when (feedWallThread.attachment == null) {
            true -> startPostponedEnterTransition()
            else -> {
                val view = view!!
                // The listener removes itself on its first call, so each setupWithThread loads the
                // attachment at most once.
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setAttachmentImage(feedWallThread.attachment!!.url, onImageAttached = {
                            startPostponedEnterTransition()
                        })
                    }
                })
            }
        }
    }

    /**
     * Reached through the EditComment event after onLongCommentClick has recorded a position. Any
     * earlier edit is closed first. After measurement, two posts at 200 ms and then 100 ms scroll
     * the page and then tint and lock the row. Example scroll: list top 400, row bottom 900 and
     * bar top 1100 give scrollY 200, which lines the row's bottom up with the comment bar.
     */
    private fun enterEditCommentMode(comment: FeedWallCommentDomainModel) {
        if (_isInEditCommentMode) exitEditCommentMode()
        _isInEditCommentMode = true
        _editComment = comment
        // findViewHolderForAdapterPosition returns null when that position has no bound row, and
        // the cast keeps that null.
        _editCommentViewHolder =
            (findCachedViewById(AppR.id.thread_comments_recycler_view) as RecyclerView)
                .findViewHolderForAdapterPosition(_editCommentAdapterPosition!!) as FeedWallCommentViewHolder?
        // Scroll the edited comment into view above the comment bar, then highlight it
        (findCachedViewById(AppR.id.thread_swipe_container) as SwipeRefreshLayout).afterMeasured {
            if (_editCommentAdapterPosition != null) {
                Handler().postDelayed({
                    (findCachedViewById(AppR.id.thread_nested_scroll_view) as NestedScrollView).scrollY =
                        (findCachedViewById(AppR.id.thread_comments_recycler_view) as RecyclerView).top +
                                _editCommentViewHolder!!.itemView.bottom -
                                findCachedViewById(AppR.id.thread_comment_bar_view)!!.top
                    Handler().postDelayed({
                        _editCommentViewHolder
                            ?.commentItemView
                            ?.findViewById<ConstraintLayout>(R.id.comment_root_view)
                            ?.setBackgroundColor(
                                ContextCompat.getColor(context!!, R.color.feedwall_edit_comment_highlight_color)
                            )
                        _editCommentViewHolder!!.itemView.setOnTouchListener { _, _ -> true }
                        (findCachedViewById(AppR.id.thread_exit_comment_mode_button) as ImageView).show()
                    }, 100)
                }, 200)
            }
        }
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).run {
            // Clearing and then appending leaves the cursor after the existing message, ready for
            // editing.
            setText("")
            append(comment.message)
            requestFocus()
            openKeyboard()
            // This fragment is registered as the TextWatcher so typing is mirrored into the row.
            // exitEditCommentMode removes it again.
            addTextChangedListener(this@FeedWallThreadFragment)
        }
        (findCachedViewById(AppR.id.thread_nested_scroll_view) as NestedScrollView).setOnTouchListener { _, _ -> true }
    }

    /**
     * Reverses each step of enterEditCommentMode. It hides the exit button, restores scrolling and
     * row touches, paints the row white, empties the input and drops the watcher. Finally it asks
     * the adapter to rebind the recorded position. The holder captured on entry must still be
     * non-null here.
     */
    private fun exitEditCommentMode() {
        _isInEditCommentMode = false
        (findCachedViewById(AppR.id.thread_exit_comment_mode_button) as ImageView).hide()
        (findCachedViewById(AppR.id.thread_nested_scroll_view) as NestedScrollView).setOnTouchListener(null)
        _editCommentViewHolder!!.itemView.setOnTouchListener(null)
        _editCommentViewHolder!!.commentItemView!!.findViewById<ConstraintLayout>(R.id.comment_root_view)!!
            .setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_100))
        _editCommentViewHolder = null
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).setText("")
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).removeTextChangedListener(this)
        _editCommentAdapterPosition?.let {
            _recyclerAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Each name is a fixed prefix plus the transitionId. For example, transitionId 42 gives
     * "feedwall_transition_avatar_42". The shared-element framework pairs views whose names are
     * equal on both screens.
     */
    private fun setAllSharedTransitionNames(containerView: View) {
        val threadId = FeedWallThreadFragmentArgs.fromBundle(arguments!!).transitionId
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_root_coordinator_layout),
            "feedwall_transition_container_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_avatar_layout),
            "feedwall_transition_avatar_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_content_text_view),
            "feedwall_transition_content_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_like_filled_button),
            "feedwall_transition_like_filled_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_like_unfilled_button),
            "feedwall_transition_like_unfilled_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_comment_button),
            "feedwall_transition_comment_btn_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_likes_counter_text_view),
            "feedwall_transition_likes_counter_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_comments_counter_text_view),
            "feedwall_transition_comments_counter_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_horizontal_divider),
            "feedwall_transition_divider_" + threadId
        )
        ViewCompat.setTransitionName(
            containerView.findViewById(R.id.thread_attachment_image_view),
            "feedwall_transition_attachment_image_" + threadId
        )
    }

    /**
     * In edit mode, the edited comment's id and the current text go to updateComment; otherwise
     * the text is posted as a new comment. In both cases the input is emptied and the keyboard
     * hidden.
     */
    private fun onSendCommentButtonClick() {
        val commentInput = findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText
        when (_isInEditCommentMode) {
            true -> _threadViewModel.updateComment(_editComment!!.id, commentInput.text.toString())
            else -> {
                _threadViewModel.postComment(commentInput.text.toString())
                (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).setText("")
            }
        }
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).setText("")
        hideKeyboard()
    }

    /**
     * Name and details are refreshed on every call. The avatar and the profile click are set only
     * when isUpdating is false, so repeated thread updates leave them as they are.
     */
    private fun setUser(user: UserDomainModel, isUpdating: Boolean) {
        setName(user.firstName, user.lastName)
        setUserDetails(user.position, user.company)
        // A missing avatar falls back to a placeholder built from the first and last names.
        if (!isUpdating) {
            user.avatar.also {
                when (it) {
                    null -> setAvatarPlaceholder(user.firstName, user.lastName)
                    else -> setAvatarImage(it.url)
                }
            }
            setOnUserClickListener(user.id)
        }
    }

    private fun setName(firstName: String, lastName: String) {
        (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView).setName(firstName, lastName)
    }

    private fun setAvatarPlaceholder(firstName: String, lastName: String) {
        (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView).setAvatarPlaceholder(firstName, lastName)
    }

    /**
     * Exactly one of the two like buttons is visible; the filled one marks a post the user has
     * liked.
     */
    private fun setIsLiked(isLiked: Boolean) {
        when (isLiked) {
            true -> {
                (findCachedViewById(AppR.id.thread_like_unfilled_button) as ImageView).hide()
                (findCachedViewById(AppR.id.thread_like_filled_button) as ImageView).show()
            }
            false -> {
                (findCachedViewById(AppR.id.thread_like_unfilled_button) as ImageView).show()
                (findCachedViewById(AppR.id.thread_like_filled_button) as ImageView).hide()
            }
        }
    }

    /**
     * Sticky posts use the thread's own avatar and author name instead of a user. Details are
     * hidden and the view is marked sticky. The avatar is loaded only on first setup, and the name
     * is set only when authorName is non-null.
     */
    fun setStickyPost(thread: FeedWallThreadDomainModel, isUpdating: Boolean) {
        val avatarLayout = findCachedViewById(AppR.id.thread_avatar_layout) as PersonView
        if (thread.avatar != null && !isUpdating) {
            avatarLayout.setAvatarPlaceholder("", "")
            avatarLayout.setAvatar(thread.avatar!!.url)
        }
        thread.authorName?.let { avatarLayout.setName(it, "") }
        avatarLayout.hideUserDetails()
        avatarLayout.markAsSticky()
    }

    /**
     * Tries Picasso's cache only, then falls back to a normal load. resize with height 0 scales to
     * the fragment view's measured width while keeping the aspect ratio. onImageAttached runs on
     * success or on final failure, so a postponed enter transition always starts.
     */
    private fun setAttachmentImage(attachmentUrl: String, onImageAttached: () -> Unit) {
        (findCachedViewById(AppR.id.thread_attachment_image_view) as ImageView).show()

        Picasso.get()
            .load(attachmentUrl)
            .noFade()
            .resize(view!!.measuredWidth, 0)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into((findCachedViewById(AppR.id.thread_attachment_image_view) as ImageView), object : Callback {
                override fun onSuccess() {
                    onImageAttached.invoke()
                }

                override fun onError(e: Exception) {
                    //Try again online if cache failed
                    Picasso.get()
                        .load(attachmentUrl)
                        .resize(view!!.measuredWidth, 0)
                        .noFade()
                        .into((findCachedViewById(AppR.id.thread_attachment_image_view) as ImageView), object : Callback {
                            override fun onSuccess() {
                                onImageAttached.invoke()
                            }

                            override fun onError(e: Exception) {
                                // Called on failure as well, so the screen's enter transition is
                                // not left waiting.
                                onImageAttached.invoke()
                            }
                        })
                }
            })
    }

    /**
     * Same cache-then-network order as the attachment, with a circular crop. Success needs no
     * action, and the network retry has no callback.
     */
    private fun setAvatarImage(avatarUrl: String) {
        Picasso.get()
            .load(avatarUrl)
            .noFade()
            .transform(CircleTransform())
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(
                (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView)
                    .findViewById<ImageView>(AppR.id.avatar_image_view),
                object : Callback {
                    override fun onError(e: Exception) {
                        //Try again online if cache failed
                        Picasso.get()
                            .load(avatarUrl)
                            .transform(CircleTransform())
                            .into(
                                (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView)
                                    .findViewById<ImageView>(AppR.id.avatar_image_view)
                            )
                    }

                    override fun onSuccess() {}
                })
    }

    private fun setUserDetails(position: String?, company: String?) {
        (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView).setUserDetails(position, company)
    }

    /**
     * Picks text by elapsed-time bucket. Just now uses a fixed string. Minutes formats its string
     * with the minute count, for example 5 gives that template filled with 5. Hours passes the
     * count to getString. Date shows the date text as given.
     */
    fun setDate(timestamp: Long) {
        when (val date = DateUtils.calculateElapsedTime(timestamp)) {
            is DateTimeDomainModel.Just -> {
                (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView)
                    .setDate(resources.getString(R.string.time_just_now_uppercase))
            }
            is DateTimeDomainModel.Minutes -> {
                context!!.resources.getString(R.string.time_duration_minutes).also {
                    (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView)
                        .setDate(String.format(it, date.minutes))
                }
            }
            is DateTimeDomainModel.Hours -> {
                context!!.getString(R.string.time_duration_hours, date.hours).also {
                    (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView)
                        .setDate(String.format(it))
                }
            }
            is DateTimeDomainModel.Date -> {
                (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView).setDate(date.date)
            }
        }
    }

    /**
     * Expects a non-null value. Valid input enables send and tints the icon with the event's
     * primary color. Invalid input disables it and uses the disabled color, both with SRC_IN so
     * only the icon's shape is tinted.
     */
    private fun onCommentTextValidationUpdate(isValid: Boolean?) {
        when (isValid!!) {
            true -> {
                (findCachedViewById(AppR.id.thread_send_button) as MaterialButton).isEnabled = true
                (findCachedViewById(AppR.id.thread_send_image_view) as ImageView).setColorFilter(
                    Color.parseColor(_eventColors.primaryColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
            false -> {
                (findCachedViewById(AppR.id.thread_send_button) as MaterialButton).isEnabled = false
                (findCachedViewById(AppR.id.thread_send_image_view) as ImageView).setColorFilter(
                    ContextCompat.getColor(context!!, R.color.disabled_button_color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * An empty message leaves whatever text the view already shows.
     */
    private fun setMessage(message: String) {
        if (message.isNotEmpty()) {
            (findCachedViewById(AppR.id.thread_content_text_view) as TextView).text = message
        }
    }

    /**
     * Both counters show the raw integer from the thread model, with no formatting.
     */
    private fun setLikeCounter(likesCount: Int) {
        (findCachedViewById(AppR.id.thread_likes_counter_text_view) as TextView).text = likesCount.toString()
    }

    private fun setCommentCounter(commentsCount: Int) {
        (findCachedViewById(AppR.id.thread_comments_counter_text_view) as TextView).text = commentsCount.toString()
    }

    /**
     * Opens the profile of the given user through the app-wide navigation action.
     */
    override fun onUserClick(userId: String) {
        navigate(AppNavDirections.actionToUserProfile(userId))
    }

    /**
     * Asks the view model to send the given comment again.
     */
    override fun onResendClick(commentId: Int) {
        _threadViewModel.resendComment(commentId)
    }

    /**
     * Appends the author's first name followed by ": " to the existing text, so the reply prefix
     * adds to any draft rather than replacing it.
     */
    override fun onReplyClick(comment: FeedWallCommentDomainModel) {
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).append(comment.user.firstName + ": ")
        (findCachedViewById(AppR.id.thread_comment_edit_text) as MaterialEditText).requestFocus()
        showKeyboard()
    }

    /**
     * The position is stored before options are requested, because a later Edit choice reaches
     * enterEditCommentMode, which reads it.
     */
    override fun onLongCommentClick(commentId: Int, user: UserDomainModel, holder: FeedWallCommentViewHolder) {
        _editCommentAdapterPosition = holder.adapterPosition
        _threadViewModel.requestCommentOptions(commentId, user)
        hideKeyboard()
    }

    /**
     * The popup is made touchable, given a ColorDrawable background and set as its own touch
     * interceptor. This fragment receives the chosen option, and the popup opens centered over the
     * fragment's view.
     */
    private fun showThreadOptionsPopup(threadId: Int, user: UserDomainModel, isPostOwner: Boolean) {
        val popupView = layoutInflater.inflate(
            R.layout.popup_feedwall_thread_options,
            findCachedViewById(AppR.id.main_root_view) as CoordinatorLayout?
        )
        val popup = FeedWallThreadOptionPopup.create(activity!!, threadId, user, isPostOwner, popupView)
        popup.isTouchable = true
        popup.setBackgroundDrawable(ColorDrawable())
        popup.setTouchInterceptor(popup)
        popup.setOnOptionSelectedListener(this)
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Configured the same way as the thread popup, but it carries a comment id and reports through
     * the comment option callbacks.
     */
    private fun showCommentOptionsPopup(commentId: Int, user: UserDomainModel, isPostOwner: Boolean) {
        val popupView = layoutInflater.inflate(
            R.layout.popup_feedwall_comment_options,
            findCachedViewById(AppR.id.main_root_view) as CoordinatorLayout?
        )
        val popup = FeedWallCommentOptionPopup.create(activity!!, commentId, user, isPostOwner, popupView)
        popup.isTouchable = true
        popup.setBackgroundDrawable(ColorDrawable())
        popup.setTouchInterceptor(popup)
        popup.setOnOptionSelectedListener(this)
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * If there is no activity, nothing is copied, but the snackbar is still shown.
     */
    private fun copyLinkOfThreadToClipboard(threadLink: String) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("", threadLink)
        clipboard?.setPrimaryClip(clip)
        val successMessage = resources.getString(R.string.feedwall_copy_link_success)
        showSnackbar(successMessage, R.color.snackbar_green_background_color)
    }

    /**
     * Builds the link from the event id and the thread id, and hands it to the system share sheet
     * when a context exists.
     */
    private fun sendShareThreadIntent(thread: FeedWallThreadDomainModel) {
        context?.shareText(_feedwallViewModel.getThreadLink(_args.eventId, thread.id))
    }

    /**
     * The argument is the requested new state: the filled button sends false and the unfilled one
     * sends true. The returned Boolean is not used by either listener.
     */
    private fun onLikeClick(isLiked: Boolean): Boolean {
        return _threadViewModel.likeThread(isLiked)
    }

    private fun setOnUserClickListener(userId: String) {
        (findCachedViewById(AppR.id.thread_avatar_layout) as PersonView).setOnViewClickListener { onUserClick(userId) }
    }

    /**
     * Confirms the deletion, then leaves this screen, because the thread no longer exists.
     */
    private fun onThreadDeleted() {
        val successMessage = resources.getString(R.string.feedwall_delete_post_success)
        showSnackbar(successMessage, R.color.snackbar_green_background_color)
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    private fun onCommentDeleted() {
        val successMessage = resources.getString(R.string.feedwall_delete_comment_success)
        showSnackbar(successMessage, R.color.snackbar_green_background_color)
    }

    /**
     * Opens the post editor with the same component, event id and thread id this screen was given.
     */
    private fun showPostThreadFragment() {
        navigate(FeedWallThreadFragmentDirections.actionToPostThread(_args.component, _args.eventId, _args.threadId))
    }

    /**
     * The link is built from this screen's event id and the thread id the popup reports.
     */
    override fun onCopyLinkOfThreadClick(threadId: Int) {
        copyLinkOfThreadToClipboard(_feedwallViewModel.getThreadLink(_args.eventId, threadId))
    }

    /**
     * Only asks the feed-wall view model; the resulting ShareThread event then comes back through
     * updateThreadFragmentState.
     */
    override fun onShareThreadClick(threadId: Int) {
        _feedwallViewModel.shareThread(threadId)
    }

    override fun onEditThreadClick(threadId: Int) {
        showPostThreadFragment()
    }

    /**
     * The view model deletes its own current thread, so the id from the popup is not needed.
     */
    override fun onDeleteThreadClick(threadId: Int) {
        _threadViewModel.deleteThread()
    }

    /**
     * The view model answers with an EditComment event carrying the comment, which opens edit
     * mode.
     */
    override fun onEditCommentClick(commentId: Int) {
        _threadViewModel.startCommentEdit(commentId)
    }

    override fun onDeleteCommentClick(commentId: Int) {
        _threadViewModel.deleteComment(commentId)
    }

    /**
     * The loading flag is set before the request, so Paginate makes no second call until
     * MoreCommentsLoaded or RefreshError clears it.
     */
    override fun onLoadMore() {
        _isLoading = true
        _threadViewModel.loadMoreComments(_lastThreadTimestamp)
    }

    /**
     * Also reports loading until the header has been filled, so the first page waits for the
     * thread data.
     */
    override fun isLoading(): Boolean {
        return _isLoading || !_hasThreadDataBeenInitiated
    }

    /**
     * Becomes true only after the view model reports that no more comments remain.
     */
    override fun hasLoadedAllItems(): Boolean {
        return _hasLoadedAllItems
    }

    /**
     * In edit mode, the edited row's message text follows the input on every change.
     */
    override fun afterTextChanged(text: Editable?) {
        if (_isInEditCommentMode) _editCommentViewHolder?.messageTextView?.text = text
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun getViewTag(): ViewTag.FeedWallThreadViewTag {
        return ViewTag.FeedWallThreadViewTag
    }

    /**
     * Maps view ids to views found in the current view hierarchy; it is created on first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Must run whenever the view is destroyed; otherwise lookups would return views from the old
     * hierarchy.
     */
    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * Returns null while the fragment has no view. An id that is not found is stored as null and
     * searched again on the next call, because a null entry counts as a miss.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Drops the cached views together with the destroyed hierarchy, so the next onActivityCreated
     * finds the new views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearFindViewByIdCache()
    }
}
