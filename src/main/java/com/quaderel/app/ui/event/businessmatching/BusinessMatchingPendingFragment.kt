/*
 * Shows the pending meeting requests of one business matching component as a page of the business
 * matching pager. It initialises a BusinessMatchingViewModel in pending mode with the component
 * from its arguments, then feeds the view model's meeting list into the adapter and switches
 * between the list and an empty placeholder. Adapter callbacks either navigate, as accept and
 * profile do, or delegate to the view model, as decline, withdraw and inbox do; the view model's
 * one-off results come back through fragmentState. Activity-scoped view models supply the event
 * colours and pusher updates, and a pusher update for this component makes the view model reload
 * it.
 */
package com.quaderel.app.ui.event.businessmatching

import android.content.Context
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
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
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
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingListItem
import com.quaderel.domain.component.info.ComponentInfoProvider
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R

/**
 * The meeting requests of a business matching component: incoming ones are accepted (in the
 * meeting form) or declined, outgoing ones can be withdrawn.
 */
class BusinessMatchingPendingFragment : ViewPagerFragment(), BusinessMatchingMeetingsRecyclerAdapter.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * These are the arguments the parent BusinessMatchingFragment passes in through newInstance.
     */
    private val args: BusinessMatchingFragmentArgs by navArgs()
    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    private lateinit var meetingsRecyclerAdapter: BusinessMatchingMeetingsRecyclerAdapter

    /**
     * The view model is scoped to this fragment and created on first access in onActivityCreated.
     * The also block runs only once, so the three observers are registered a single time.
     */
    private val viewModel: BusinessMatchingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BusinessMatchingViewModel::class.java].also {
            observe(it.fragmentState, ::updateFragmentState)
            observe(it.meetings, ::onMeetingsUpdate)
            observe(it.networkState, ::updateNetworkState)
        }
    }

    /**
     * The view model is scoped to the activity, so this page shares it with the host screen. The
     * !! requires the fragment to be attached when this property is first read.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * The activity-scoped pusher view model is created and its component observer registered only
     * when this property is first read, at the end of onActivityCreated.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].also {
            observe(it.component, ::updateComponent)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory exists before any lazy view
        // model is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_business_matching_pending, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing false selects the stream of pending requests. The view model ignores later init
        // calls, so a rebuilt view keeps the original subscription.
        viewModel.init(args.component, false)
        // Links networkLiveData, the view model's full-screen loading state, to a
        // FragmentUiHandler for this fragment.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), viewModel.networkLiveData)
        // The !! requires the activity's MainViewModel to have event colours set before this
        // page's view is created. Otherwise the page throws NullPointerException here.
        meetingsRecyclerAdapter = BusinessMatchingMeetingsRecyclerAdapter(
            ComponentInfoProvider.getBusinessMatchingInfo(args.component), false, mainViewModel.eventColors!!, this
        )
        // Seeds the new adapter with any list the view model already holds, for example when the
        // view is rebuilt while the view model survives.
        viewModel.meetings.value?.let { meetingsRecyclerAdapter.setMeetings(it) }
        recyclerView().apply {
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                // Both !! expect an attached context and an existing drawable; a missing one
                // throws NullPointerException.
                setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            })
            adapter = meetingsRecyclerAdapter
        }
        // A tap on the empty placeholder forces a reload, even when stored data exists.
        placeholder().setOnClickListener { viewModel.setDataLoading(true) }
        // Passing false loads only when the component has no stored data yet.
        viewModel.setDataLoading(false)
        // This line only reads the lazy property, which creates the view model and starts
        // observing pusher updates.
        pusherViewModel
    }

    override fun onVisible() {
        // Each time the page becomes visible in the pager, the view model reloads, provided init
        // has already run.
        viewModel.onVisible()
    }

    override fun onInVisible() {
        //Nothing to do here
    }

    /**
     * The view is looked up on each call; requireView throws if there is no view.
     */
    private fun recyclerView() = requireView().findViewById<RecyclerView>(R.id.bm_pending_recycler_view)

    private fun placeholder() = requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_pending_empty_placeholder)

    /**
     * The adapter receives the list as is, including null. A null or empty list shows the
     * placeholder and hides the list, and any items reverse that.
     */
    private fun onMeetingsUpdate(meetings: List<BusinessMatchingMeetingListItem>?) {
        meetingsRecyclerAdapter.setMeetings(meetings)
        if (meetings.isNullOrEmpty()) {
            recyclerView().hide()
            placeholder().show()
        } else {
            placeholder().hide()
            recyclerView().show()
        }
    }

    /**
     * The partner is the other participant. If the logged-in user sent the invite, the partner is
     * the invitee; otherwise it is the inviter. For example, with userId "a" and inviter "a", the
     * invitee is returned.
     */
    private fun partnerOf(meeting: BusinessMatchingMeetingDomainModel) =
        if (meeting.inviter.id == viewModel.userId) meeting.invitee else meeting.inviter

    /**
     * Accepting opens the meeting form in Accept mode for the partner, instead of calling the view
     * model directly.
     */
    override fun acceptMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        navigate(
            AppNavDirections.actionToBusinessMatchingMeeting(
                args.component,
                partnerOf(meeting),
                BusinessMatchingMeetingFragmentType.Accept(meeting),
                BusinessMatchingMeetingNavigationOrigin.BusinessMatching
            )
        )
    }

    /**
     * Declining an incoming request uses the same delete call as withdrawing. Success arrives as
     * MeetingDeleted in fragmentState.
     */
    override fun declineMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        viewModel.deleteMeeting(meeting)
    }

    /**
     * Withdrawing an outgoing request deletes the meeting through the view model.
     */
    override fun deleteMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        viewModel.deleteMeeting(meeting)
    }

    override fun startVideoCall(meeting: BusinessMatchingMeetingDomainModel) {
        //Nothing to do here
    }

    override fun rescheduleMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        //Nothing to do here
    }

    /**
     * The view model looks up an existing thread with the user and answers with an Inbox or
     * InboxUser state.
     */
    override fun launchInbox(user: UserDomainModel) {
        viewModel.openInbox(user)
    }

    override fun launchUserProfile(userId: String) {
        navigate(AppNavDirections.actionToUserProfile(userId))
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        viewModel.updateComponent(pusherMessageModel)
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun updateFragmentState(uiModel: BusinessMatchingUIModel?) {
        // The when statement has no else branch, so VideoCall and null states are ignored on this
        // page.
        when (uiModel) {
            is BusinessMatchingUIModel.Inbox -> navigate(
                AppNavDirections.actionToInboxThread(uiModel.thread.id, uiModel.thread.name ?: "${uiModel.user.firstName} ${uiModel.user.lastName}", null)
            )
            is BusinessMatchingUIModel.InboxUser -> navigate(
                AppNavDirections.actionToInboxThread(-1, "${uiModel.user.firstName} ${uiModel.user.lastName}", uiModel.user.id)
            )
            is BusinessMatchingUIModel.MeetingDeleted ->
                showSnackbar(getString(R.string.business_matching_delete_meeting_sucess), R.color.snackbar_green_background_color)
        }
    }

    companion object {
        /**
         * The bundle comes from the parent pager fragment, and navArgs later reads
         * BusinessMatchingFragmentArgs from it.
         */
        fun newInstance(bundle: Bundle?) = BusinessMatchingPendingFragment().apply { arguments = bundle }
    }
}
