/*
 * Shows one agenda session's discussion posts as a paged list inside a view pager tab, and lets
 * the user like, delete or open options on a post, change the sort order and post a new question.
 * Three activity-scoped view models (main, push and sort) and one fragment-scoped discussion view
 * model are created lazily, and the first access to each one registers its LiveData observers. For
 * that reason onActivityCreated touches every lazy property. Data is loaded each time the tab
 * becomes visible: cached LiveData values are replayed, and anything missing is requested with the
 * event, component and session ids from the navigation args. State events from the discussion view
 * model drive snackbars, popups and navigation, while matching push messages and a regained
 * connection trigger refreshes; onVisible and onInVisible are paired, so the timer and connection
 * observer started on show are stopped on hide.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.UserProfileDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.logging.SortViewModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setElevation
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.event.agenda.session.SessionFragmentArgs
import com.quaderel.app.ui.event.agenda.session.SessionFragmentDirections
import com.quaderel.app.ui.event.agenda.session.discussion.popup.SessionDiscussionOptionPopup
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_session_discussion.*
import pl.letsmanageit.events.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Acts as the adapter's callback and the option popup's listener, so every post interaction comes
 * back here and goes to the discussion view model together with the session's ids.
 */
class SessionDiscussionFragment : ViewPagerFragment(),
    SessionDiscussionAdapter.Callbacks,
    SessionDiscussionOptionPopup.OptionSelectedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _args: SessionFragmentArgs by navArgs()

    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer
    /**
     * Makes sure the screen-displayed analytics event is logged once per fragment instance, even
     * though onVisible runs each time the tab is shown.
     */
    private var _isScreenDisplayedLogged: AtomicBoolean = AtomicBoolean(false)

    /**
     * Scoped to the activity, so event colors, login state and connectivity are shared with other
     * screens. The activity!! lookup means it must be first touched while the fragment is
     * attached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * The observer is added inside lazy, so it is registered a single time however often the
     * property is read, and it is tied to this fragment's lifecycle.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(
            PusherViewModel::class.java
        ).apply {
            observe(this@SessionDiscussionFragment, messageLiveData, ::updateComponent)
        }
    }

    /**
     * Sort choices made on the separate sort screen come back through this activity-scoped model
     * and reach onSortChanged.
     */
    private val _sortViewModel: SortViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(SortViewModel::class.java)
            .apply {
                observe(this@SessionDiscussionFragment, sortItemsLiveData, ::onSortChanged)
            }
    }

    /**
     * Unlike the other three, this model is scoped to the fragment, so its cached posts and
     * session belong to this tab alone. The first access registers its four observers.
     */
    private val _sessionDiscussionViewModel: SessionDiscussionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SessionDiscussionViewModel::class.java)
            .apply {
                observe(this@SessionDiscussionFragment, stateLiveData, ::updateFragmentState)
                observe(this@SessionDiscussionFragment, networkUIModelLiveData, ::updateNetworkState)
                observe(this@SessionDiscussionFragment, postsLiveData, ::onPostsUpdate)
                observe(this@SessionDiscussionFragment, sessionLiveData, ::onSessionUpdate)
            }
    }

    private lateinit var _networkCallUiHandler: NetworkCallUIHandler

    private lateinit var _eventColors: EventColorsDomainModel

    private lateinit var _recyclerAdapter: SessionDiscussionAdapter

    /**
     * Injection has to run before anything reads viewModelFactory. The timer is built from the
     * navigation args, which newInstance supplied as arguments.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(_args.componentId)
            .withItemId(_args.sessionId.toString())
            .build()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_session_discussion, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading the discussion view model here is its first access, which also registers its
        // state, network, posts and session observers.
        _networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            _sessionDiscussionViewModel.networkLiveData
        )
        setupViews()
        // These bare references only force lazy initialization so that the push and sort observers
        // exist before any message arrives.
        _pusherViewModel
        _sortViewModel
    }

    override fun onVisible() {
        // getAndSet returns the previous value: false on the first show, so the event is logged,
        // and true on every later show.
        if (!_isScreenDisplayedLogged.getAndSet(true)) {
            Analytics.logAppScreenDisplayed(
                getViewTag(),
                _args.componentId,
                _args.sessionId.toString()
            )
        }
        _screenOnTimeTimer.start()

        loadFragmentData()

        // The observer is added on each show and removed in onInVisible, so repeated show/hide
        // cycles don't stack observers.
        observe(this, _mainViewModel.connectionStatusLiveData, ::onConnectionStatusChanged)

        activity?.main_toolbar?.let { toolbar ->
            setElevation(toolbar.tabLayout)
            toolbar.showSortButton()
            toolbar.setOnSortClickListener {
                _sessionDiscussionViewModel.onSortClick()
            }
        }
    }

    override fun onInVisible() {
        _screenOnTimeTimer.stop()
        _mainViewModel.connectionStatusLiveData.removeObservers(this)
        // clear disposes pending subscriptions but leaves the container usable, so the next
        // onVisible can add new work.
        _sessionDiscussionViewModel.compositeDisposable.clear()
    }

    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        if (isConnected!! && _mainViewModel.isUserLoggedIn()) {
            // Passes false here, while the swipe listener passes true, to tell an automatic
            // refresh apart from one the user started.
            _sessionDiscussionViewModel.refresh(false)
        }
    }

    /**
     * Event colors are set first because _eventColors must be initialized before showSortPopup
     * reads it.
     */
    private fun setupViews() {
        setupEventColors()

        _recyclerAdapter = SessionDiscussionAdapter(this)

        val recyclerView = session_discussion_recycler_view
        val dividerItemDecoration = DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        // A spacing drawable is used as the divider, so the gap between posts is 8dp rather than a
        // visible line.
        val drawable = ContextCompat.getDrawable(
            recyclerView.context,
            R.drawable.item_space_divider_8dp
        )!!
        dividerItemDecoration.setDrawable(drawable)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = _recyclerAdapter

        session_discussion_swipe_container.setOnRefreshListener {
            _sessionDiscussionViewModel.refresh(true)
        }
        session_discussion_post_question_fab.setOnClickListener {
            onPostQuestionButtonClick()
        }
    }

    private fun setupEventColors() {
        // The main view model must already hold event colors. Both color strings must be in a
        // format that Color.parseColor accepts, such as #RRGGBB, or it throws.
        _eventColors = _mainViewModel.eventColors!!

        val colorBackground = Color.parseColor(_eventColors.mainColor)
        val colorPrimary = Color.parseColor(_eventColors.mainTextColor)
        session_discussion_post_question_fab.backgroundTintList =
            ColorStateList.valueOf(colorBackground)
        session_discussion_post_question_fab.supportImageTintList =
            ColorStateList.valueOf(colorPrimary)
    }

    /**
     * If posts are already cached (for example when returning to this tab), they are resubmitted
     * instead of fetched again. onPostsUpdate returns Unit, which is non-null, so the run branch
     * executes only when the cached value is null.
     */
    private fun loadFragmentData() {
        _sessionDiscussionViewModel.postsLiveData.value?.let {
            onPostsUpdate(it)
        } ?: run {
            _sessionDiscussionViewModel.loadPosts(_args.eventId, _args.componentId, _args.sessionId)
        }

        _sessionDiscussionViewModel.sessionLiveData.value?.let {
            onSessionUpdate(it)
        } ?: run {
            _sessionDiscussionViewModel.loadSession(_args.eventId, _args.componentId, _args.sessionId)
        }
    }

    /**
     * A null state matches no branch and is ignored.
     */
    private fun updateFragmentState(state: SessionDiscussionUIModel?) {
        when (state) {
            is SessionDiscussionUIModel.RefreshSuccess -> onRefreshListSuccess()
            is SessionDiscussionUIModel.HideRefreshing -> onRefreshError()
            is SessionDiscussionUIModel.ShowCommentOptions -> showCommentOptionsPopup(
                state.postId,
                state.user,
                state.isPostOwner
            )
            is SessionDiscussionUIModel.ShowDeleteSuccess -> onDeletePostSuccess()
            is SessionDiscussionUIModel.ShowDeleteError -> onDeletePostError()
            is SessionDiscussionUIModel.ShowSortPopup -> showSortPopup(state.sortItems)
        }
    }

    /**
     * Push messages for other components or sessions are ignored. Both an update and a deletion of
     * this session cause a refresh without the swipe indicator.
     */
    private fun updateComponent(message: PusherMessageModel?) {
        when (message) {
            is PusherMessageModel.ComponentUpdated -> {
                if (message.componentId == _args.componentId &&
                    message.itemId == _args.sessionId
                ) {
                    _sessionDiscussionViewModel.refresh(false)
                }
            }
            is PusherMessageModel.ComponentDeleted -> {
                if (message.componentId == _args.componentId &&
                    message.itemId == _args.sessionId
                ) {
                    _sessionDiscussionViewModel.refresh(false)
                }
            }
        }
    }

    /**
     * A null session is ignored, and a null name becomes an empty title. Tab elevation is applied
     * again once the session arrives.
     */
    private fun onSessionUpdate(session: AgendaSessionDomainModel?) {
        session?.let {
            setToolbarTitle(it.name.orEmpty())
            activity?.main_toolbar?.tabLayout?.let { tabLayout ->
                setElevation(tabLayout)
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    /**
     * Stops the swipe spinner and confirms with a green snackbar, whereas HideRefreshing only
     * stops the spinner.
     */
    private fun onRefreshListSuccess() {
        val swipeContainer = session_discussion_swipe_container
        swipeContainer.isRefreshing = false

        showSnackbar(
            resources.getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color
        )
    }

    private fun onRefreshError() {
        val swipeContainer = session_discussion_swipe_container
        swipeContainer.isRefreshing = false
    }

    private fun onDeletePostError() {
        showSnackbar(
            resources.getString(R.string.session_question_delete_error),
            R.color.snackbar_red_background_color
        )
    }

    private fun onDeletePostSuccess() {
        showSnackbar(
            resources.getString(R.string.session_question_delete_success),
            R.color.snackbar_green_background_color
        )
    }

    /**
     * Every new paged list from the view model, or one replayed from cache, is handed to the
     * adapter unchanged.
     */
    private fun onPostsUpdate(postPagedList: PagedList<SessionDiscussionPostDomainModel>?) {
        _recyclerAdapter.submitList(postPagedList)
    }

    /**
     * Profile navigation is offered only to logged-in users. For anyone else the click does
     * nothing.
     */
    override fun onUserClick(userId: String) {
        if (_mainViewModel.isUserLoggedIn()) {
            val action = UserProfileDirections.actionUserProfile(userId)
            navigate(action)
        }
    }

    override fun onPostDelete(questionId: Int) {
        _sessionDiscussionViewModel.deletePost(_args.eventId, _args.componentId, _args.sessionId, questionId)
    }

    override fun onOptionsClick(postId: Int, user: UserDomainModel) {
        _sessionDiscussionViewModel.showOptions(postId, user)
    }

    override fun onLikeClick(postId: Int, isLiked: Boolean) {
        _sessionDiscussionViewModel.like(_args.eventId, _args.componentId, _args.sessionId, postId, isLiked)
    }

    /**
     * authorize reports through its callback, and navigation to the question form happens only
     * when the callback receives true.
     */
    private fun onPostQuestionButtonClick() {
        (activity as MainActivity).authorize(ViewTag.AgendaSessionDiscussionView) {
            if (it) {
                val action = SessionFragmentDirections.actionPostQuestion(
                    _args.eventId, _args.componentId, _args.sessionId
                )
                navigate(action)
            }
        }
    }

    private fun showCommentOptionsPopup(
        postId: Int,
        user: UserDomainModel,
        isPostOwner: Boolean
    ) {
        val popupView = layoutInflater.inflate(
            R.layout.popup_session_discussion_options,
            main_root_view
        )

        val popup = SessionDiscussionOptionPopup.newInstance(activity!!, postId, user,
            isPostOwner, popupView)
        // The popup acts as its own touch interceptor, and the empty ColorDrawable gives it a
        // transparent background. Setting this fragment as listener routes the chosen option back
        // here.
        popup.apply {
            isTouchable = true
            setBackgroundDrawable(ColorDrawable())
            setTouchInterceptor(popup)
            setListener(this@SessionDiscussionFragment)
        }

        // The popup is centered over the fragment's root view with no offset.
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Null emissions from the sort model are ignored.
     */
    private fun onSortChanged(sortItems: List<SortItem>?) {
        if (sortItems != null) {
            _sessionDiscussionViewModel.updateSort(sortItems)
        }
    }

    /**
     * The sort items are turned into an array for the navigation args. The colors and ids are
     * passed along so the sort screen can style itself and identify this session's list.
     */
    private fun showSortPopup(sortItems: List<SortItem>) {
        val action = UserProfileDirections.actionSort(
            sortItems.toTypedArray(),
            _eventColors,
            _args.componentId,
            _args.sessionId.toString()
        )
        navigate(action)
    }

    /**
     * Single source of the view tag that the timer and the screen-displayed log both use.
     */
    private fun getViewTag(): ViewTag.AgendaSessionDiscussionView =
        ViewTag.AgendaSessionDiscussionView

    /*
        MARK: Factory Methods
     */
    companion object {
        /**
         * The bundle becomes the fragment's arguments, which navArgs reads. Passing null leaves
         * the fragment with no args, and reading _args would then fail.
         */
        fun newInstance(bundle: Bundle?): SessionDiscussionFragment {
            val fragment =
                SessionDiscussionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
