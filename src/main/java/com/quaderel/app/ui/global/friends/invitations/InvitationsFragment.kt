/*
 * Shows invitations in a swipe-to-refresh list on a view pager page, and passes accept, remove and
 * profile taps on to view models. The invitations view model is created lazily, and its first
 * access registers observers for the list, UI state, network and connection streams. Each emission
 * then goes to the adapter, a snackbar or the refresh indicator. An activity-scoped pusher view
 * model reloads the list when an invitations-updated message arrives. Two flags decide whether a
 * connection change may start a reload.
 */
package com.quaderel.app.ui.global.friends.invitations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.userlist.invitations.InvitationsRecyclerAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_invitations.*
import pl.letsmanageit.events.R

class InvitationsFragment : ViewPagerFragment(),
    OnInvitationClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _invitationsRecyclerAdapter: InvitationsRecyclerAdapter

    private lateinit var _networkCallUiHandler: NetworkCallUIHandler

    /**
     * Set to true when a list is delivered and never set back to false in this class, so once any
     * list has arrived, connection changes no longer start reloads.
     */
    private var _isDataLoading: Boolean = false

    /**
     * Set when a connection-triggered reload starts. Cleared when a list arrives or a refresh
     * fails, which lets a later connection change reload again.
     */
    private var _isDataRefreshed: Boolean = false

    companion object {
        fun newInstance() = InvitationsFragment()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any lazy view
        // model is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_invitations,
            container,
            false
        )
    }

    override fun onVisible() {
        // Runs each time the page becomes visible and does a plain load, so no success snackbar is
        // shown.
        _invitationsViewModel.loadInvitations(isRefreshAction = false)
    }

    override fun onInVisible() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading loadingScreenLiveData forces the lazy invitations view model to be created here,
        // which also attaches its four observers if that has not happened yet.
        _networkCallUiHandler =
            NetworkCallUIHandler(
                this,
                FragmentUiHandler(this),
                _invitationsViewModel.loadingScreenLiveData
            )
        setupViews()
        // The pusher view model is not read anywhere else, so without this access its observer
        // would never be registered and socket messages would be ignored.
        _pusherViewModel // initialize view model
    }

    private fun setupViews(){
        // The event colors come from the activity-scoped MainViewModel and may be null; they are
        // passed to the adapter unchanged.
        setupInvitationsRecyclerView(_mainViewModel.getEventColors())

        // A pull uses isRefreshAction = true so the view model can answer with RefreshSuccess or
        // RefreshError, the only states that stop the spinner.
        invitations_swipe_container.setOnRefreshListener {
            _invitationsViewModel.loadInvitations(isRefreshAction = true)
        }
    }

    private fun setupInvitationsRecyclerView(eventColors: EventColorsDomainModel?) {
        invitations_recycler_view.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        invitations_recycler_view.isNestedScrollingEnabled = false

        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // Both non-null assertions throw if the fragment is detached or the drawable cannot be
        // loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.item_space_divider_1dp
            )!!
        )
        invitations_recycler_view.addItemDecoration(dividerItemDecoration)

        _invitationsRecyclerAdapter = InvitationsRecyclerAdapter(
            context!!,
            this,
            eventColors
        )
        invitations_recycler_view.adapter = _invitationsRecyclerAdapter
    }

    private fun submitInvitations(invitationsListItems: List<InvitationsListItem>?) {
        _isDataLoading = true
        _isDataRefreshed = false
        // A null emission throws here. An empty list shows the placeholder and hides the list; a
        // list with one item does the reverse.
        _invitationsRecyclerAdapter.submitList(invitationsListItems!!)

        if (invitationsListItems.isEmpty()) {
            invitations_placeholder_container.show()
            invitations_recycler_view.hide()
        } else {
            invitations_placeholder_container.hide()
            invitations_recycler_view.show()
        }
    }

    override fun onAcceptClick(user: UserDomainModel) {
        _invitationsViewModel.acceptInvitationFromUser(user)
    }

    override fun onRemoveClick(user: UserDomainModel) {
        _invitationsViewModel.cancelInvitationFromUser(user)
    }

    override fun onUserClick(user: UserDomainModel) {
        navigate(
            AppNavDirections.actionToUserProfile(
                userId = user.id
            )
        )
    }

    private fun onRefreshSuccess() {
        val refreshedSuccessfullyText =
            resources.getString(R.string.connection_refreshed_successfully)
        // The spinner is stopped before the green confirmation snackbar is shown.
        invitations_swipe_container.isRefreshing = false
        showSnackbar(
            refreshedSuccessfullyText,
            R.color.snackbar_green_background_color
        )
    }

    private fun onRefreshError() {
        // Clearing the flag lets the next connected emission try the load again.
        _isDataRefreshed = false
        invitations_swipe_container.isRefreshing = false
    }

    private fun updateInvitationsFragmentState(invitationsUIModel: InvitationsUIModel?) {
        // Null and any other state fall into the else branch and do nothing.
        when (invitationsUIModel) {
            is InvitationsUIModel.InvitationAccepted -> showSnackbar(
                getString(R.string.invitation_accepted),
                R.color.snackbar_green_background_color
            )
            is InvitationsUIModel.InvitationCancelled -> showSnackbar(
                getString(R.string.invitation_cancelled),
                R.color.snackbar_green_background_color
            )
            is InvitationsUIModel.RefreshSuccess -> onRefreshSuccess()
            is InvitationsUIModel.RefreshError -> onRefreshError()
            else -> Unit
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // Null network models are skipped; all others go to the shared network handling extension.
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        // For example, a connected emission with both flags false sets _isDataRefreshed and loads
        // once. A second connected emission before the list arrives is skipped. A null emission
        // throws.
        if (isConnected!! && !_isDataLoading && !_isDataRefreshed) {
            _isDataRefreshed = true
            _invitationsViewModel.loadInvitations(false)
        }
    }

    /**
     * Scoped to this fragment, with the fragment as lifecycle owner, so the observers are
     * registered only once, on first access.
     */
    private val _invitationsViewModel: InvitationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[InvitationsViewModel::class.java].apply {
            observe(
                this@InvitationsFragment,
                invitationsLiveData,
                ::submitInvitations
            )

            observe(
                this@InvitationsFragment,
                stateLiveData,
                ::updateInvitationsFragmentState
            )

            observe(
                this@InvitationsFragment,
                networkLiveData,
                ::updateNetworkState
            )

            observe(
                this@InvitationsFragment,
                connectionLiveData,
                ::onConnectionStatusChanged
            )
        }
    }

    private fun updateInvitationsOnSocketMessage(pusherMessage: PusherMessageModel?) {
        // Only InvitationsUpdated starts a plain reload; null and every other message are ignored.
        when (pusherMessage) {
            is PusherMessageModel.InvitationsUpdated -> {
                _invitationsViewModel.loadInvitations(isRefreshAction = false)
            }
            else -> return
        }
    }

    private val _pusherViewModel: PusherViewModel by lazy {
        // Scoped to the activity, so the message stream is shared with other screens of that
        // activity. It throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            observe(
                this@InvitationsFragment,
                pusherMessageLiveData,
                ::updateInvitationsOnSocketMessage
            )
        }
    }

    private val _mainViewModel: MainViewModel by lazy {
        // Activity-scoped and read only for event colors; no observers are attached to it.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

}
