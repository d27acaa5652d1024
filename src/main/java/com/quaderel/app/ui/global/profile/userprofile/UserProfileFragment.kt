/*
 * Shows one person's profile, chosen by the navigation arguments: a user id, whether it is the
 * viewer's own profile, and an optional deep link. Data comes from UserProfileViewModel and is
 * drawn into PersonProfileLayout and the activity's shared MeetingAppBar. The view model is built
 * lazily, and its observers are registered once, at that first access. Each LiveData (profile,
 * tags, friend status, business-matching components, one-shot screen events, network state) feeds
 * a small observer that forwards to an update method. onActivityCreated wires the network handler
 * and click listeners, then requests data, reusing values the view model already holds. Most user
 * actions pass through MainActivity.authorize before reaching the view model.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.AppNavDirections
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.startJitsiCall
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.app.ui.widget.person.profile.ProfileListener
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Serves as the popup listener for the toolbar dots menu. It is also the listener
 * PersonProfileLayout calls back through after bind(this, ...).
 */
class UserProfileFragment : Fragment(), PopupMenu.OnMenuItemClickListener,
    ProfileListener.UserProfileListener, ProfileListener.MyProfileListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies userId, isMyProfile and deepLink; userId is the key for every load and action
     * below.
     */
    private val args: UserProfileFragmentArgs by navArgs()

    /**
     * Set once the deep link has started a video call, so later UserLoaded emissions for this
     * fragment instance do not start it again.
     */
    private var isDeepLinkHandled = false
    private var eventColors: EventColorsDomainModel? = null
    /**
     * Assigned only in updateUserState; showNewInboxThread and navigateToBusinessMatching read it,
     * so they throw if reached before a UserLoaded has arrived.
     */
    private lateinit var user: UserDomainModel
    /**
     * Built and started in onAttach with the same item id that is logged to analytics.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    /**
     * Created in onActivityCreated around the view model's networkLiveData.
     */
    private var networkCallUiHandler: NetworkCallUIHandler? = null
    /** The friend status last shown: the stored status emits again on each write, changed or not. */
    private var shownFriendStatus: Boolean? = null

    /**
     * Observers are attached inside apply, so they exist before any load is requested; the first
     * access is in onActivityCreated.
     */
    private val userProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserProfileViewModel::class.java).apply {
            observe(fragmentStates, ::fragmentStateObserver)
            observe(userStates, ::userStateObserver)
            observe(componentStates, ::componentsStateObserver)
            observe(userTagStates, ::userTagsStateObserver)
            observe(friendStatusLiveData, ::friendStatusObserver)
            observe(networkUiStates, ::networkUiStateObserver)
            observe(businessMatchingComponents, ::businessMatchingObserver)
        }
    }

    /**
     * Scoped to the activity, so its event colors are shared with the host; activity!! requires
     * the fragment to be attached at first access.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val viewTag: ViewTag.UserProfileViewTag
        get() = ViewTag.UserProfileViewTag

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before either lazy view
     * model can be touched.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withItemId(args.userId)
            .build()
            .apply {
                start(this@UserProfileFragment)
            }

        Analytics.logAppScreenDisplayed(viewTag, itemId = args.userId)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read once; the same colors are passed to every later bind of the profile layout.
        eventColors = mainViewModel.getEventColors()

        // Reading networkLiveData here is the first use of userProfileViewModel, which creates it
        // and registers all observers before setupViews and setupFragmentData run.
        networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            userProfileViewModel.networkLiveData
        )

        setupViews()
        setupFragmentData()
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the stored status on every resume, so the add button and toolbar dots match
        // it; a null status leaves both unchanged.
        userProfileViewModel.friendStatusLiveData.value?.let { updateAddToFriendsButton(it) }
    }

    private fun setupViews() {
        // After authorization, passes the current components value, possibly null, to
        // onBusinessMatchingComponentsUpdate. That method loads when the value is null or empty,
        // navigates when there is one component and shows a chooser when there are more.
        val infoButton: ImageButton = requireView().findViewById(ViewIds.id.person_profile_meeting_icon)
        infoButton.setOnClickListener {
            (activity as MainActivity).authorize(viewTag) { isAuthorized ->
                if (isAuthorized) userProfileViewModel.businessMatchingComponents
                    .value.let(::onBusinessMatchingComponentsUpdate)
            }
        }

        // If the activity has no main_toolbar, neither the video call nor the dots listener is
        // installed.
        activity?.let { activity ->
            activity.findViewById<MeetingAppBar>(ViewIds.id.main_toolbar)?.also { toolbar ->
                toolbar.setOnVideoCallListener {
                    (this@UserProfileFragment.activity as MainActivity).authorize(viewTag) { isAuthorized ->
                        if (isAuthorized) {
                            userProfileViewModel.startVideoCall()
                        }
                    }
                }
                // Shows the friend options menu anchored to the toolbar dots
                toolbar.setOnDotsClickListener { anchor: View ->
                    PopupMenu(toolbar.context, anchor).apply {
                        // Item clicks come back to onMenuItemClick through the listener set on the
                        // next line.
                        inflate(R.menu.menu_user_profile)
                        setOnMenuItemClickListener(this@UserProfileFragment)
                        show()
                    }
                }
            }
        }
    }

    private fun setupFragmentData() {
        // The own-profile and other-profile cases use different load calls with the same id.
        if (args.isMyProfile) {
            userProfileViewModel.loadMyProfile(args.userId)
        } else {
            userProfileViewModel.loadUserProfile(args.userId)
        }

        // let returns Unit when a status is held, so the elvis only loads when the value is null;
        // a view model that survived a configuration change is not asked again.
        userProfileViewModel.friendStatusLiveData.value?.let { updateAddToFriendsButton(it) }
            ?: userProfileViewModel.loadFriendStatus(args.userId)

        // Same reuse rule for components. This first load passes false, while the retry in
        // onBusinessMatchingComponentsUpdate passes true.
        userProfileViewModel.businessMatchingComponents.value?.let(::updateMeetingButton)
            ?: userProfileViewModel.loadBusinessMatchingComponents(args.userId, false)
    }

    /**
     * Only the remove-friend item is consumed; any other id returns false and is left to other
     * handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_user_from_friends -> {
                userProfileViewModel.removeFriend(args.userId)
                true
            }
            else -> false
        }
    }

    private fun userStateObserver(userProfileEvent: UserProfileUIModel?) {
        // Any variant other than UserLoaded becomes null here and is ignored by updateUserState.
        updateUserState(userProfileEvent as? UserProfileUIModel.UserLoaded)
    }

    private fun userTagsStateObserver(userTags: List<ProfileTagDomainModel>?) {
        updateUserTags(userTags)
    }

    private fun componentsStateObserver(components: List<ComponentDomainModel>?) {
        updateMeetingButton(components)
    }

    /**
     * A null status leaves both the button and the profile untouched; the profile follows only a change
     * of the status shown.
     */
    private fun friendStatusObserver(isFriend: Boolean?) {
        isFriend?.let {
            updateAddToFriendsButton(it)
            // The first non-null value only records the status. Later, false then true reloads the
            // profile; true then false, or a repeated value, only updates the button. Example:
            // emissions true, true, false, true trigger exactly one reload.
            if (shownFriendStatus != null && it != shownFriendStatus) onFriendStatusChanged(it)
            shownFriendStatus = it
        }
    }

    private fun fragmentStateObserver(userProfileEvent: UserProfileUIModel?) {
        // Null events are dropped.
        updateFragmentState(userProfileEvent ?: return)
    }

    private fun networkUiStateObserver(networkUIModel: NetworkUIModel?) {
        updateNetworkState(networkUIModel ?: return)
    }

    private fun businessMatchingObserver(components: List<ComponentDomainModel>?) {
        onBusinessMatchingComponentsUpdate(components)
    }

    private fun updateUserState(userLoaded: UserProfileUIModel.UserLoaded?) {
        userLoaded ?: return

        user = userLoaded.user

        // The video call button is only hidden here, never shown, so once hidden it stays hidden
        // for this toolbar.
        if (userLoaded.isFriend) {
            activity?.findViewById<MeetingAppBar>(ViewIds.id.main_toolbar)?.hideVideoCallButton()
        }

        // Rebinds on every UserLoaded, including the reload that follows a friend status change.
        requireView().findViewById<PersonProfileLayout>(ViewIds.id.user_profile_layout)
            .bind(this, user, eventColors, userLoaded.isFriend)

        setToolbarTitle(getString(R.string.user_profile_title))

        // Runs after every bind; the isDeepLinkHandled flag limits the call it may start to one.
        handleDeepLinkIfExists()
    }

    private fun updateUserTags(userTags: List<ProfileTagDomainModel>?) {
        // A null tag list leaves the tags already shown in place.
        userTags?.let {
            requireView().findViewById<PersonProfileLayout>(ViewIds.id.user_profile_layout)
                .setUserTags(it, ::onUserTagClick)
        }
    }

    private fun onUserTagClick(userTag: ITag) {
        (activity as MainActivity).authorize(viewTag) { isAuthorized ->
            if (isAuthorized) {
                // The tag's id is handed to the view model only after authorization succeeds.
                userProfileViewModel.selectUserTag(userTag.id)
            }
        }
    }

    private fun onFriendStatusChanged(isFriend: Boolean) {
        // Only becoming a friend reloads, so the profile can be bound again with the friend flag.
        if (isFriend) {
            userProfileViewModel.loadUserProfile(args.userId)
        }
    }

    /**
     * A friend hides the add button and shows the dots whose menu offers removal. A non-friend
     * gets the opposite, so removal is offered only to friends.
     */
    private fun updateAddToFriendsButton(isFriend: Boolean) {
        if (isFriend) {
            val addToFriendsButton =
                requireView().findViewById<LinearLayout>(ViewIds.id.person_profile_add_to_friends_button)
            hide(addToFriendsButton)
            activity?.findViewById<MeetingAppBar>(ViewIds.id.main_toolbar)?.showDots()
        } else {
            val addToFriendsButton =
                requireView().findViewById<LinearLayout>(ViewIds.id.person_profile_add_to_friends_button)
            show(addToFriendsButton)
            activity?.findViewById<MeetingAppBar>(ViewIds.id.main_toolbar)?.hideDots()
        }
    }

    private fun updateMeetingButton(components: List<ComponentDomainModel>?) {
        // Null and empty lists both hide the meeting button; any non-empty list shows it.
        if (components.isNullOrEmpty()) {
            val meetingButton =
                requireView().findViewById<LinearLayout>(ViewIds.id.person_profile_meeting_button)
            hide(meetingButton)
        } else {
            val meetingButton =
                requireView().findViewById<LinearLayout>(ViewIds.id.person_profile_meeting_button)
            show(meetingButton)
        }
    }

    private fun onBusinessMatchingComponentsUpdate(components: List<ComponentDomainModel>?) {
        // The three branches cover null, empty, one and many, so no else is needed. Example: two
        // components open the bottom sheet, while null triggers a fresh load.
        when {
            components.isNullOrEmpty() -> userProfileViewModel.loadBusinessMatchingComponents(
                args.userId,
                true
            )
            components.size == 1 -> navigateToBusinessMatching(components.first())
            components.size > 1 -> showBusinessMatchingComponentsBottomSheet(components)
        }
    }

    private fun showBusinessMatchingComponentsBottomSheet(components: List<ComponentDomainModel>) {
        // The sheet calls navigateToBusinessMatching with whichever component is picked;
        // fragmentManager!! requires the fragment to be attached.
        BusinessMatchingComponentsBottomSheetDialog(
            components,
            ::navigateToBusinessMatching
        ).show(fragmentManager!!, DIALOG_BUSINESS_MATCHING_COMPONENTS)
    }

    private fun navigateToBusinessMatching(model: ComponentDomainModel) {
        // Opens the meeting creation screen for the loaded user, so user must already be set.
        navigate(
            AppNavDirections.toBusinessMatching(
                components = model,
                selectedUser = user,
                screenType = BusinessMatchingMeetingFragmentType.Create,
                navigationOrigin = BusinessMatchingMeetingNavigationOrigin.UserProfile
            )
        )
    }

    private fun showExistingInboxThread(thread: InboxThreadDomainModel) {
        (thread.title ?: thread.user?.let {
            "${it.firstName} ${it.lastName}"
        } ?: getString(R.string.inbox_deleted_user)).also { title ->
            navigate(AppNavDirections.toInboxThread(thread.id, title, null))
        }
    }

    private fun showNewInboxThread() {
        // Uses -1 as the thread id together with the user's id as recipient, whereas an existing
        // thread passes its real id and a null recipient.
        navigate(
            AppNavDirections.toInboxThread(
                -1,
                "${user.firstName} ${user.lastName}",
                user.id
            )
        )
    }

    private fun navigateToAttendees(event: UserProfileUIModel.NavigateToAttendees) {
        navigate(
            AppNavDirections.toAttendees(
                eventId = event.eventId,
                title = getString(R.string.attendees_title),
                userId = event.userId
            )
        )
    }

    private fun showInvasiveError(message: String) {
        // A blocking dialog whose single button only dismisses it; context!! requires attachment.
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(
                R.string.accept_capital_letters,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            .show()
    }

    private fun updateFragmentState(fragmentState: UserProfileUIModel) {
        // Variants not listed here, such as UserLoaded, fall through without any action in this
        // method.
        when (fragmentState) {
            is UserProfileUIModel.RequestSent -> showFriendRequestSent()
            is UserProfileUIModel.FriendRemoved -> showSnackbar(
                getString(R.string.friends_friend_removed),
                R.color.snackbar_green_background_color
            )
            is UserProfileUIModel.ExistingInboxThread -> showExistingInboxThread(fragmentState.thread)
            is UserProfileUIModel.NewInboxThread -> showNewInboxThread()
            is UserProfileUIModel.NavigateToAttendees -> navigateToAttendees(fragmentState)
            is UserProfileUIModel.ComponentNotAvailable -> {
                showInvasiveError(getString(R.string.user_business_matching_component_not_available))
            }
            is UserProfileUIModel.BusinessMatchingComponents -> {
                // Business-matching results from a screen event take the same route as the info
                // button's click.
                onBusinessMatchingComponentsUpdate(fragmentState.components)
            }
            is UserProfileUIModel.LaunchExternal -> context?.startJitsiCall(
                fragmentState.roomName,
                fragmentState.displayName
            )
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        // Offline state is not reported on the user's own profile
        if (args.isMyProfile && networkUIModel is NetworkUIModel.NetworkUIModelOffline) return

        handleNetworkUIModel(networkUIModel)
    }

    override fun onAvatarClick(person: IPerson) {
        // Opens the generic person profile for whichever person the layout reports.
        navigate(AppNavDirections.personProfile(person))
    }

    override fun onFacebookClick(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onTwitterClick(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkedInClick(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    override fun onSendMessageClick() {
        (activity as MainActivity).authorize(viewTag) { isAuthorized ->
            if (isAuthorized) {
                // Starts or finds a thread with just this user; the result arrives as
                // ExistingInboxThread or NewInboxThread.
                userProfileViewModel.startInboxThread(listOf(args.userId))
            }
        }
    }

    override fun onBlockUser() {
        // TODO: Implement blocking user functionality
    }

    override fun onAddToFriendsClick() {
        (activity as MainActivity).authorize(viewTag) { isAuthorized ->
            if (isAuthorized) {
                // Success comes back as a RequestSent event, shown as a green snackbar.
                userProfileViewModel.sendFriendRequest(args.userId)
            }
        }
    }

    override fun onQrCodeClick(qrCode: String) {
        navigate(AppNavDirections.qrCode(qrCode))
    }

    private fun showFriendRequestSent() {
        showSnackbar(
            getString(R.string.friends_request_sent),
            R.color.snackbar_green_background_color
        )
    }

    private fun handleDeepLinkIfExists() {
        // Proceeds only when a deep link exists, has not been handled and is reported by
        // DeepLinkHelper to carry a user id. The flag is set before startVideoCall so a re-entrant
        // UserLoaded cannot start a second call.
        args.deepLink
            ?.let { if(!isDeepLinkHandled) it else null }
            ?.takeIf(DeepLinkHelper.Global.instance::hasUserId)
            ?.run {
                isDeepLinkHandled = true
                userProfileViewModel.startVideoCall()
            }
    }

    private companion object {
        /**
         * Fragment tag under which the component chooser sheet is shown.
         */
        private const val DIALOG_BUSINESS_MATCHING_COMPONENTS =
            "business_matching_components_dialog_fragment"
    }
}
