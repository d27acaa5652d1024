/*
 * Shows one event component's accepted business-matching meetings as a day-filtered list on a view
 * pager page. LiveData from BusinessMatchingViewModel (fragment state, days, meetings, network
 * state) drives the day strip, the recycler adapter and the empty placeholder. Adapter callbacks
 * and button taps go back to that view model or become navigation actions. onActivityCreated sets
 * things up in a fixed order: component info and view model init first, then the network handler,
 * then the views. Colours must be read before the adapter is built, because the adapter takes
 * them. The view models are lazy, so their observers are registered when each is first touched,
 * and a deep-linked video room opens at most once.
 */
package com.quaderel.app.ui.event.businessmatching

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.launchJitsiCall
import com.quaderel.app.extension.launchJitsiRoom
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.app.ui.event.businessmatching.recycler.BusinessMatchingMeetingsRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingListItem
import com.quaderel.domain.businessmatching.model.BusinessMatchingPersonSourceDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoProvider
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_business_matching_accepted.*
import pl.letsmanageit.events.R

class BusinessMatchingAcceptedFragment : ViewPagerFragment(), BusinessMatchingMeetingsRecyclerAdapter.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Filled by setupEventColors from MainViewModel; setupRecyclerView reads it, so colours must
     * be set up first.
     */
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    private lateinit var meetingsRecyclerAdapter: BusinessMatchingMeetingsRecyclerAdapter

    /**
     * Carries the component being shown and an optional deep link URL.
     */
    private val args: BusinessMatchingFragmentArgs by navArgs()

    /**
     * The first access, in onActivityCreated, creates the view model and registers its four
     * observers in the also block; later accesses reuse that instance.
     */
    private val businessMatchingViewModel: BusinessMatchingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BusinessMatchingViewModel::class.java].also {
            observe(it.fragmentState, ::updateFragmentState)
            observe(it.days, ::onDaysUpdate)
            observe(it.meetings, ::onMeetingsUpdate)
            observe(it.networkState, ::updateNetworkState)
        }
    }
    private lateinit var businessMatchingComponentInfo: ComponentInfoDomainModel.BusinessMatching

    /**
     * Meeting updates can arrive many times, so this flag keeps the deep-linked room from being
     * launched again by the same fragment instance.
     */
    private var isDeepLinkHandled = false

    /**
     * Scoped to the activity, so it is shared with other fragments there; activity!! throws if
     * this is first touched while detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Activity-scoped; its component messages are forwarded to the business matching view model
     * through updateComponent.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].also {
            observe(it.component, ::updateComponent)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_business_matching_accepted,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Component info is resolved first because setupViews and the adapter both read it.
        businessMatchingComponentInfo = ComponentInfoProvider.getBusinessMatchingInfo(args.component)
        businessMatchingViewModel.init(args.component, true)
        // Reads networkLiveData from a view model that init has already configured.
        networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            businessMatchingViewModel.networkLiveData
        )
        setupViews()

        businessMatchingViewModel.setDataLoading(false)

        // Creates the lazy view model so it starts observing pusher messages
        pusherViewModel
    }

    override fun onVisible() {
        businessMatchingViewModel.onVisible()
    }

    override fun onInVisible() {
        //Nothing to do here
    }

    private fun setupViews() {
        setupEventColors()
        setupListeners()
        setupRecyclerView()
        // For the Strict matching type the add button is removed and the empty placeholder gets
        // the strict wording instead.
        if (businessMatchingComponentInfo.type == BusinessMatchingTypeDomainModel.Strict) {
            bm_accepted_add_meeting_button.hide()
            bm_accepted_empty_placeholder.setText(getString(R.string.business_matching_strict_no_meetings_yet))
        }
    }

    private fun setupEventColors() {
        // The !! throws if MainViewModel has no colours yet, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val eventColors = mainViewModel.eventColors!!
        this.eventColors = eventColors

        val primaryEventColor = Color.parseColor(eventColors.primaryColor)
        val accentEventColor = Color.parseColor(eventColors.accentColor)

        // Day selections made in the strip come back through onDayChanged to the view model's
        // selectDay.
        bm_accepted_days_layout.setup(eventColors, ::onDayChanged)

        bm_accepted_add_meeting_button.apply {
            supportBackgroundTintList = ColorStateList.valueOf(primaryEventColor)
            supportImageTintList = ColorStateList.valueOf(accentEventColor)
        }
        bm_accepted_determine_availability_button.setTextColor(ColorStateList.valueOf(primaryEventColor))
    }

    private fun setupListeners() {
        bm_accepted_determine_availability_button.setOnClickListener { navigateToAvailabilityFragment() }
        bm_accepted_add_meeting_button.setOnClickListener { navigateToMeetingFragment() }
        // Tapping the empty placeholder calls setDataLoading(true), while onActivityCreated passes
        // false.
        bm_accepted_empty_placeholder.setOnClickListener { businessMatchingViewModel.setDataLoading(true) }
    }

    private fun setupRecyclerView() {
        // The fragment itself is passed as the adapter's Callbacks, so the overrides below receive
        // the row actions.
        meetingsRecyclerAdapter = BusinessMatchingMeetingsRecyclerAdapter(businessMatchingComponentInfo, true, eventColors, this)

        // Seeds the adapter with any list the view model already holds; later lists arrive through
        // onMeetingsUpdate.
        businessMatchingViewModel.meetings.value?.let {
            meetingsRecyclerAdapter.setMeetings(it)
        }

        bm_accepted_recycler_view.apply {
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                // Both !! throw if the context or the divider drawable is missing.
                setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            })

            adapter = meetingsRecyclerAdapter
        }
    }

    private fun onDaysUpdate(days: List<DayListItem>?) {
        bm_accepted_days_layout.setDays(days)

        // A null or empty day list hides the strip entirely.
        if (days.isNullOrEmpty()) {
            bm_accepted_days_layout.hide()
        } else {
            bm_accepted_days_layout.show()
        }
    }

    private fun onDayChanged(day: EventDayDomainModel) {
        businessMatchingViewModel.selectDay(day)
    }

    private fun onMeetingsUpdate(meetings: List<BusinessMatchingMeetingListItem>?) {
        meetingsRecyclerAdapter.setMeetings(meetings)

        // Null or empty shows the placeholder. The deep link is only checked once at least one
        // meeting is listed.
        if (meetings.isNullOrEmpty()) {
            bm_accepted_recycler_view.hide()
            bm_accepted_empty_placeholder.show()
        } else {
            bm_accepted_empty_placeholder.hide()
            bm_accepted_recycler_view.show()

            handleDeepLinkIfExists()
        }
    }

    override fun startVideoCall(meeting: BusinessMatchingMeetingDomainModel) {
        businessMatchingViewModel.startOrJoinVideoCall(meeting)
    }

    /**
     * Accepted meetings offer no decline here, so the callback has no effect.
     */
    override fun declineMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        //Nothing to do here
    }

    override fun acceptMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        //Nothing to do here
    }

    override fun rescheduleMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        // The partner is the other participant. If the current user (id 7) invited id 9, the
        // invitee 9 is chosen; if 9 invited 7, the inviter 9 is chosen.
        val partner = if (meeting.inviter.id == businessMatchingViewModel.userId) {
            meeting.invitee
        } else {
            meeting.inviter
        }

        navigate(
            AppNavDirections.actionToBusinessMatchingMeeting(
                args.component,
                partner,
                BusinessMatchingMeetingFragmentType.Reschedule(meeting),
                BusinessMatchingMeetingNavigationOrigin.BusinessMatching
            )
        )
    }

    private fun handleDeepLinkIfExists() {
        // The flag is set only when the URL names a room, and before the context check. A null
        // context therefore drops the launch for good, while a link with no room is re-checked on
        // every update.
        if (!isDeepLinkHandled) {
            args.deepLink?.let { url ->
                if (DeepLinkHelper.Event.hasBusinessMatchingMeetingVideoCallRoom(url)) {
                    isDeepLinkHandled = true
                    context?.let {
                        launchJitsiRoom(it, DeepLinkHelper.Event.getBusinessMatchingMeetingVideoCallRoom(url)!!)
                    }
                }
            }
        }
    }

    override fun deleteMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        businessMatchingViewModel.deleteMeeting(meeting)
    }

    override fun launchInbox(user: UserDomainModel) {
        businessMatchingViewModel.openInbox(user)
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        businessMatchingViewModel.updateComponent(pusherMessageModel)
    }

    private fun updateFragmentState(uiModel: BusinessMatchingUIModel?) {
        // The when has no else, so a null model or any other subclass does nothing.
        when (uiModel) {
            is BusinessMatchingUIModel.Inbox -> navigateToInbox(uiModel.thread, uiModel.user)
            is BusinessMatchingUIModel.InboxUser -> navigateToInbox(null, uiModel.user)
            is BusinessMatchingUIModel.MeetingDeleted -> onMeetingDeleteSuccess()
            is BusinessMatchingUIModel.VideoCall -> context?.let { launchJitsiCall(it, uiModel.roomName, uiModel.password) }
        }
    }

    private fun navigateToInbox(thread: InboxThreadDomainModel?, user: UserDomainModel) {
        val action = if (thread != null) {
            // The title comes from the thread name, then the thread user's "first last", and
            // finally the deleted-user string when the thread has no user.
            val name = thread.name ?: if (thread.user != null) "${thread.user!!.firstName} ${thread.user!!.lastName}" else getString(R.string.inbox_deleted_user)
            AppNavDirections.actionToInboxThread(thread.id, name, null)
        } else {
            val name = "${user.firstName} ${user.lastName}"
            // With no existing thread, -1 is passed as the thread id together with the user's id.
            AppNavDirections.actionToInboxThread(-1, name, user.id)
        }

        navigate(action)
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    override fun launchUserProfile(userId: String) {
        navigate(AppNavDirections.actionToUserProfile(userId))
    }

    private fun navigateToAvailabilityFragment() {
        navigate(AppNavDirections.actionToBusinessMatchingAvailability())
    }

    private fun navigateToMeetingFragment() {
        // Adding a meeting starts by picking a person from the attendees of this component's
        // event.
        navigate(
            BusinessMatchingPersonDirections.actionToPersonList(
                args.component,
                BusinessMatchingPersonSourceDomainModel.Attendees(args.component.eventId, args.component.id)
            )
        )
    }

    private fun onMeetingDeleteSuccess() {
        showSnackbar(getString(R.string.business_matching_delete_meeting_sucess), R.color.snackbar_green_background_color)
    }

    companion object {

        /**
         * navArgs reads the fields of BusinessMatchingFragmentArgs from arguments, so the bundle
         * must hold them; a null bundle makes the first args access throw.
         */
        fun newInstance(bundle: Bundle?) =
            BusinessMatchingAcceptedFragment().apply {
                arguments = bundle
            }
    }
}
