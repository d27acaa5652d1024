/*
 * Shows one inbox conversation: a paged message list with a compose bar, which can either open an
 * existing thread or start a new one with a single user. The thread id is -1 until a thread
 * exists. In that case the first send creates the thread, and onThreadCreated then switches the
 * fragment to the loaded-thread path. InboxThreadViewModel pushes UI models that
 * updateFragmentState dispatches. Paginate drives older-page loads through onLoadMore, using the
 * loading, allItemsLoaded and lastMessageTimestamp fields as shared paging state. The message
 * adapter is built only once the current user arrives, and setting initialized marks that point.
 */
package com.quaderel.app.ui.global.inbox.thread

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.invisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setToolbarPersonAvatar
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showToast
import com.quaderel.app.firebase.PushNotificationHelper
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.inbox.thread.messagestate.InboxMessagesRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.paginate.Paginate
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the paging callback for the message list and as the adapter's callback for resend and
 * user taps.
 */
class InboxThreadFragment : Fragment(),
        Paginate.Callbacks,
        InboxMessagesRecyclerAdapter.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var pushNotificationHelper: PushNotificationHelper

    private val args: InboxThreadFragmentArgs by navArgs()

    /**
     * Observers are registered when this lazy value is first read, which happens in
     * onActivityCreated when the network handler is built. No ViewModel emission reaches the
     * fragment before that point.
     */
    private val inboxThreadViewModel: InboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(InboxThreadViewModel::class.java)
                .also {
                    observe(it.stateLiveData, this::updateFragmentState)
                    observe(it.messageValidationLiveData, this::onMessageValidationUpdate)
                    observe(it.messageStateLiveData, this::updateFragmentState)
                    observe(it.networkUIModelLiveData, this::updateNetworkState)
                    // The adapter needs the current user's id, so each arrival of the current user
                    // rebuilds it.
                    observe(it.currentUserLiveData, this::setupInboxMessagesAdapter)
                    observe(it.toUserLiveData, this::onThreadUserUpdate)
                }
    }

    /**
     * The activity-scoped ViewModel is shared with the host screen. Reading it the first time also
     * subscribes to push notifications.
     */
    private val mainViewModel: MainViewModel by lazy {
        activity!!.run {
            ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        }.also {
            observe(it.pushNotificationLiveData, this::onNewInboxThreadMessage)
        }
    }

    /**
     * Set once the adapter exists. Until then, reconnecting does not trigger a message reload.
     */
    private var initialized = false
    /**
     * True while a page request is in flight. Cleared when MoreMessagesLoaded arrives.
     */
    private var loading = false
    private var allItemsLoaded = false
    /**
     * Cursor for the next older page. Null means start from the newest messages.
     */
    private var lastMessageTimestamp: Long? = null

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    /**
     * -1 means no thread exists yet. isThreadCreated tests this, and the send button uses it to
     * pick between creating a thread and posting to one.
     */
    private var threadId: Int = -1

    private lateinit var inboxMessagesRecyclerAdapter: InboxMessagesRecyclerAdapter

    /**
     * Kept in a field so onPause can remove the same observer instance that onResume added.
     */
    private val connectionStatusObserver = Observer<Boolean?> { onConnectionStatusChange(it) }

    /**
     * Injection must run before super.onAttach so the injected fields are ready for the later
     * lifecycle steps. The screen timer and analytics receive a null item id when there is no
     * thread yet.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ScreenOnTimeTimer.Builder(viewTag)
                .withItemId(args.threadId.takeIf { it != -1 }?.toString())
                .build()
                .also {
                    screenOnTimeTimer = it
                    it.start(this)
                }
        Analytics.logAppScreenDisplayed(viewTag, itemId = args.threadId.takeIf { it != -1 }?.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_inbox_thread, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the navigation argument into a mutable field, because onThreadCreated replaces it
        // once a new thread exists.
        threadId = args.threadId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        overrideInsetsWhenAdjustResized(
            requireView().findViewById<CoordinatorLayout>(R.id.inbox_thread_root_coordinator_layout)
        )
        setToolbarTitle(args.title)
        // This is the first read of inboxThreadViewModel, so all of its LiveData observers are
        // attached here.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), inboxThreadViewModel.networkCallLiveData)
        setupLayout()
        inboxThreadViewModel.initialize()

        // Always requested with the argument id, so a fragment opened without a thread (-1) still
        // asks the ViewModel for a thread.
        inboxThreadViewModel.loadThread(args.threadId)

        // A ViewModel retained across recreation may already hold the recipient. If so, the
        // toolbar is filled from that value instead of loading again by args.userId.
        val userState = inboxThreadViewModel.toUserLiveData.value
        if (userState != null) {
            onThreadUserUpdate(userState)
        } else {
            inboxThreadViewModel.loadUser(args.userId)
        }
    }

    override fun onPause() {
        // Closes the soft keyboard so it does not stay open over the next screen.
        hideKeyboard()
        // Connection changes are only handled while resumed, so an offline snackbar is never shown
        // for a paused screen.
        mainViewModel.connectionStatusLiveData.removeObserver(connectionStatusObserver)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        mainViewModel.connectionStatusLiveData.observe(this, connectionStatusObserver)
    }

    private fun setupLayout() {
        setupRecyclerView()

        setupEventColors()

        // Emits the field's text 300 ms after the user stops typing. The ViewModel validates it
        // and reports the result on messageValidationLiveData.
        val messageLengthVerifier =
            RxTextView.afterTextChangeEvents(requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text))
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { it.view().text.toString() }
        inboxThreadViewModel.setMessageObservable(messageLengthVerifier)
        requireView().findViewById<MaterialButton>(R.id.inbox_message_send_button).setOnClickListener {
            val messageText =
                requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text).text.toString()
            // Empty text is ignored. The field is cleared before the request so the message cannot
            // be sent twice by a second tap.
            if (messageText.isNotEmpty()) {
                requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text).setText("")
                if (!isThreadCreated()) {
                    // A new thread is created with the navigation argument's user as its only
                    // recipient.
                    val userId = args.userId!!
                    inboxThreadViewModel.sendMessageToNewThread(messageText, listOf(userId))
                } else {
                    inboxThreadViewModel.sendMessage(messageText, threadId)
                }
            }
        }

        // The video-call button belongs to the activity's toolbar, so it is looked up on the
        // activity and is skipped when the toolbar is absent.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnVideoCallListener {
            inboxThreadViewModel.startVideoCall()
        }
    }

    private fun setupEventColors() {
        // Only runs when the event defines colors. Otherwise the send icon and the edit field keep
        // their layout defaults.
        mainViewModel.eventColors?.let { eventColorsDomainModel ->
            val eventColor = Color.parseColor(eventColorsDomainModel.mainColor)
            requireView().findViewById<ImageView>(R.id.inbox_message_send_image_view).setColorFilter(eventColor)
            requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text).setPrimaryColor(eventColor)
        }
    }

    private fun onConnectionStatusChange(
            isOnline: Boolean?
    ) {
        // Reloads from the stored cursor after reconnecting, but only once a thread exists and the
        // adapter has been set up.
        if (isOnline!! && isThreadCreated() && initialized) inboxThreadViewModel.loadMessages(
                threadId, lastMessageTimestamp
        )
        if (isOnline) dismissPermanentOfflineSnackbar() else showPermanentOfflineSnackbar()
    }

    /**
     * Records the end of a page load: it releases the loading guard, saves whether the last page
     * was reached, and stores the next cursor.
     */
    private fun updateLoadMoreInfo(uiModel: InboxThreadUIModel.MoreMessagesLoaded) {
        loading = false
        allItemsLoaded = uiModel.hasLoadedAllItems
        lastMessageTimestamp = uiModel.lastMessageTimestamp
    }

    /**
     * Fed by both stateLiveData and messageStateLiveData. Any model type not listed here is
     * ignored.
     */
    private fun updateFragmentState(uiModel: InboxThreadUIModel?) {
        when (uiModel) {
            is InboxThreadUIModel.MoreMessagesLoaded -> updateLoadMoreInfo(uiModel)
            is InboxThreadUIModel.PagedListReady -> onPagedListReady()
            is InboxThreadUIModel.SendMessageSuccess -> onSendMessageSuccess()
            is InboxThreadUIModel.SendMessageError -> onSendMessageError()
            is InboxThreadUIModel.ResendMessageSuccess -> onResendMessageSuccess()
            is InboxThreadUIModel.ResendMessageError -> onResendMessageError()
            is InboxThreadUIModel.ThreadCreated -> onThreadCreated(uiModel.threadId)
            is InboxThreadUIModel.ThreadLoaded -> onThreadLoaded(uiModel.thread)
            is InboxThreadUIModel.ShowToast -> context?.run {
                showToast(uiModel.message, uiModel.duration)
            }
            else -> Unit
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    private fun onMessageValidationUpdate(isValid: Boolean?) {
        // Enables the send button and tints its icon. Valid input uses the event's main color when
        // one exists, or APP_MAIN_COLOR if not. Invalid input uses the disabled color.
        val isEnabled = isValid!!
        val sendButton = requireView().findViewById<MaterialButton>(R.id.inbox_message_send_button)
        sendButton.isEnabled = isEnabled
        val sendImageView = requireView().findViewById<ImageView>(R.id.inbox_message_send_image_view)
        if (isEnabled) {
            mainViewModel.eventColors?.let { eventColorsDomainModel ->
                sendImageView.setColorFilter(Color.parseColor(eventColorsDomainModel.mainColor), PorterDuff.Mode.SRC_IN)
            } ?: run {
                val eventColor = ContextCompat.getColor(context!!, R.color.APP_MAIN_COLOR)
                sendImageView.setColorFilter(eventColor, PorterDuff.Mode.SRC_IN)
            }
        } else {
            val buttonOffColor = ContextCompat.getColor(context!!, R.color.disabled_button_color)
            sendImageView.setColorFilter(buttonOffColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * A null wrapper does nothing, while an empty Optional shows the offline snackbar. A present
     * user fills the toolbar avatar, and tapping it opens that user's profile.
     */
    private fun onThreadUserUpdate(toUser: Optional<UserDomainModel>?) {
        if (toUser != null) {
            if (toUser.value != null) {
                setToolbarPersonAvatar(toUser.value!!) {
                    val directions = AppNavDirections
                            .actionUserProfile(toUser.value!!.id)
                    navigate(directions)
                }
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Subscribes to the paged messages only after the ViewModel reports that the list exists.
     */
    private fun onPagedListReady() {
        observe(inboxThreadViewModel.messagesLiveData) { pagedMessages ->
            submitMessages(pagedMessages)
        }
    }

    private fun onSendMessageSuccess() {
        // Jumps to the last position so the message just sent is visible.
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
            .scrollToPosition(inboxMessagesRecyclerAdapter.itemCount - 1)
        // The thread is marked read after the user's own message, so it does not come back as
        // unread.
        inboxThreadViewModel.markThreadAsRead(threadId)
    }

    private fun onSendMessageError() {
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
            .scrollToPosition(inboxMessagesRecyclerAdapter.itemCount - 1)
    }

    private fun onResendMessageSuccess() {}

    private fun onResendMessageError() {
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
            .scrollToPosition(inboxMessagesRecyclerAdapter.itemCount - 1)
    }

    /**
     * Switches from new-thread mode to the normal path. It stores the id, resets paging to the
     * newest page with a null cursor, starts observing, loads and marks the thread read.
     */
    private fun onThreadCreated(threadId: Int) {
        this.threadId = threadId
        loading = false
        allItemsLoaded = false
        lastMessageTimestamp = null
        inboxThreadViewModel.observeMessages(threadId)
        inboxThreadViewModel.loadMessages(threadId, lastMessageTimestamp)
        inboxThreadViewModel.markThreadAsRead(this.threadId)
    }

    private fun onThreadLoaded(inboxThreadDomainModel: InboxThreadDomainModel) {
        // COMPOSE BAR
        val containerParams = requireView().findViewById<ConstraintLayout>(R.id.inbox_message_main_container).run {
            layoutParams as CoordinatorLayout.LayoutParams
        }
        // A thread without a recipient gets no compose bar, and its bottom margin is dropped so
        // the list fills that space.
        if (inboxThreadDomainModel.toUser == null) {
            containerParams.bottomMargin = 0
            requireView().findViewById<Group>(R.id.inbox_message_compose_bar_group).hide()
        } else {
            containerParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.compose_bar_height)
            requireView().findViewById<Group>(R.id.inbox_message_compose_bar_group).show()

            // Loads the recipient only if no user is held yet. This covers threads opened without
            // a userId argument.
            if (inboxThreadViewModel.toUserLiveData.value?.value == null) {
                inboxThreadViewModel.loadUser(inboxThreadDomainModel.toUser!!.id)
            }
        }
        // Assigning the params back makes the container lay itself out again with the new bottom
        // margin.
        requireView().findViewById<ConstraintLayout>(R.id.inbox_message_main_container).also {
            it.layoutParams = containerParams
        }
    }

    private fun submitMessages(items: PagedList<InboxMessageListItem>?) {
        // A null or empty page shows the placeholder. The list is made invisible rather than
        // hidden, and the adapter keeps its previous contents.
        if (items.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.inbox_empty_messages_container).show()
            requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).invisible()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.inbox_empty_messages_container).hide()
            requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).show()
            inboxMessagesRecyclerAdapter.submitList(items)
        }
    }

    private fun setupRecyclerView() {
        val fragmentContext = context
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).run {
            // Plain top-to-bottom order, so the newest message ends up at the last adapter
            // position.
            layoutManager = LinearLayoutManager(fragmentContext, RecyclerView.VERTICAL, false)
            val itemDecoration = DividerItemDecoration(fragmentContext, DividerItemDecoration.VERTICAL)
                    .apply {
                        // Both the context and the divider drawable are asserted non-null.
                        setDrawable(ContextCompat.getDrawable(fragmentContext!!, R.drawable.item_space_divider_1dp)!!)
                    }
            addItemDecoration(itemDecoration)
        }
    }

    private fun setupInboxMessagesAdapter(userDomainModel: UserDomainModel?) {
        inboxMessagesRecyclerAdapter =
                InboxMessagesRecyclerAdapter(
                        this,
                        userDomainModel!!.id,
                        mainViewModel.eventColors
                ).apply {
            // Any insertion, such as a new page or a new message, scrolls to the last item.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
                        .scrollToPosition(inboxMessagesRecyclerAdapter.itemCount - 1)
                }
            })
        }

        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).run {
            adapter = inboxMessagesRecyclerAdapter
        }

        // Paginate calls onLoadMore, isLoading and hasLoadedAllItems to decide when to fetch older
        // messages. No loading row is added to the list.
        Paginate.with(requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view), this@InboxThreadFragment)
                .setLoadingListItemCreator(null)
                .addLoadingListItem(false)
                .build()

        // For an existing thread, message observation starts only now, because rows need the
        // adapter. A new thread starts it in onThreadCreated instead.
        if (isThreadCreated()) {
            inboxThreadViewModel.observeMessages(threadId)
            inboxThreadViewModel.markThreadAsRead(threadId)
        }

        initialized = true
    }

    private fun onNewInboxThreadMessage(pushNotification: PushNotificationUIModel?) {
        pushNotification?.run {
            val notificationThreadId = DeepLinkHelper.Global.getInboxThreadId(payload)
            // Suppresses the system notification only for this open thread. For example, with
            // threadId 42, a push for thread 42 is dropped, while a push for thread 7 or one
            // without a thread id is shown.
            if (notificationThreadId == null || notificationThreadId != threadId) {
                pushNotificationHelper.showNotification(context!!, pushNotification)
            }
        }
    }

    override fun onLoadMore() {
        // Blocks overlapping requests and skips loading while no thread exists. For example, two
        // scroll triggers in a row send only one request until MoreMessagesLoaded clears the flag.
        if (!isLoading() && isThreadCreated()) {
            loading = true
            inboxThreadViewModel.loadMessages(threadId, lastMessageTimestamp)
        }
    }

    override fun isLoading() = loading

    override fun hasLoadedAllItems() = allItemsLoaded

    override fun onResendClick(inboxMessageDomainModel: InboxMessageDomainModel) {
        // Retries a message in the current thread, and the outcome comes back as
        // ResendMessageSuccess or ResendMessageError.
        inboxThreadViewModel.resendMessage(inboxMessageDomainModel, threadId)
    }

    override fun onUserClick(user: IPerson) {
        navigate(AppNavDirections.actionUserProfile(user.id))
    }

    private fun isThreadCreated() = threadId != -1

    /**
     * Used as the tag for both the screen timer and the displayed-screen analytics event.
     */
    private val viewTag: ViewTag.InboxThreadViewTag
        get() = ViewTag.InboxThreadViewTag

}
