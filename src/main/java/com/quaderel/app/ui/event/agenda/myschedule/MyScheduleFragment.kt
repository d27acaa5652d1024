/*
 * Shows the user's own schedule for one event: a row of days above a list of items, with a
 * placeholder when there is nothing to show. User actions go to MyScheduleViewModel: day taps,
 * filter clicks and the adapter callbacks. The fragment then draws whatever that view model
 * publishes through its LiveData streams, and some of those values are one-off navigation
 * requests. Filter choices come back through an activity-scoped FilterViewModel, which is observed
 * only while this page is visible in its pager. The toolbar belongs to the activity, so every
 * visible page has to rebind its filter and search handlers.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.extension.startJitsiCall
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.agenda.AgendaFragmentArgs
import com.quaderel.app.ui.event.agenda.AgendaNavDirections
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.app.ui.event.agenda.myschedule.adapter.MyScheduleRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.app.ui.widget.meetingappbar.AppBarElevationOffsetListener
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_schedule.*
import pl.letsmanageit.events.R

/**
 * One page of a view pager that also receives the list adapter's item actions. Each action is
 * forwarded to the view model or turned into a navigation.
 */
class MyScheduleFragment : ViewPagerFragment(), MyScheduleRecyclerAdapter.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read from the fragment's arguments bundle. Its eventId is passed to the view model's init,
     * to the delete and remove calls, and to the session navigation.
     */
    private val args: AgendaFragmentArgs by navArgs()

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    /**
     * Makes sure the screen-displayed analytics event is logged once per fragment instance,
     * however many times onVisible runs. getAndSet returns false only on its first call.
     */
    private var isScreenDisplayedLogged: AtomicBoolean = AtomicBoolean(false)

    private lateinit var eventColors: EventColorsDomainModel

    private lateinit var myScheduleAdapter: MyScheduleRecyclerAdapter

    /**
     * The first read creates the fragment-scoped view model and registers all six observers, and
     * the lazy block makes sure this happens only once. Those observers use myScheduleAdapter and
     * eventColors, so the first read must come after setupLayouts. Otherwise an emitted value
     * could reach an uninitialised lateinit and throw.
     */
    private val myScheduleViewModel: MyScheduleViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyScheduleViewModel::class.java)
            .also {
                observe(it.stateLiveData) {
                    onFragmentStatusChanged(it)
                }
                observe(it.showFiltersLiveData) {
                    navigateToFilterDialogFragment(it)
                }
                observe(it.filterIndicatorStateLiveData) {
                    onFiltersIndicatorStateUpdate(it)
                }
                observe(it.loadingScreenLiveData) {
                    it?.let { handleNetworkUIModel(it) }
                }
                observe(it.daysLiveData) {
                    updateDaysState(it)
                }
                observe(it.myScheduleItemsLiveData) {
                    onMyScheduleItemsUpdate(it)
                }
            }
    }

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. activity!!
     * throws if this is read while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    /**
     * Activity-scoped, so the filter dialog can publish its selection back to whichever page is
     * observing it.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(FilterViewModel::class.java)
    }

    private lateinit var appBarElevationOffsetListener: AppBarElevationOffsetListener

    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    private val viewTag: ViewTag.AgendaMyScheduleViewTag
        get() = ViewTag.AgendaMyScheduleViewTag

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before anything reads the
     * view models. The timer is built here so it exists before the first onVisible.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag).build()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_schedule, container, false)
    }

    /**
     * The toolbar lives in the activity's layout, so it is looked up only once the activity has
     * been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarElevationOffsetListener = AppBarElevationOffsetListener(
            activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar)
        )
        setupLayouts()
        // This handler is constructed with the view model's networkLiveData. Reading that is the
        // first access to myScheduleViewModel, which is why it comes after setupLayouts.
        networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            myScheduleViewModel.networkLiveData
        )
        // Starts loading for this event. Its results arrive through the observers registered in
        // the lazy block.
        myScheduleViewModel.init(args.eventId)
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so resuming again never registers the same listener
        // twice.
        my_schedule_app_bar_layout.addOnOffsetChangedListener(appBarElevationOffsetListener)

        // Only the page the user can actually see updates the shared toolbar's filter indicator.
        if (userVisibleHint) {
            myScheduleViewModel.updateFiltersIndicatorState()
        }
    }

    /**
     * Called when this page becomes the visible pager page. It starts timing and rebinds the
     * shared toolbar to this page.
     */
    override fun onVisible() {
        screenOnTimeTimer.start()
        if (!isScreenDisplayedLogged.getAndSet(true)) {
            Analytics.logAppScreenDisplayed(viewTag)
        }

        setSearchListener()

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnFilterClickListener {
                // This does not open the dialog directly. The view model answers through
                // showFiltersLiveData, which calls navigateToFilterDialogFragment.
                myScheduleViewModel.getCurrentFilters()
            }

        myScheduleViewModel.updateFiltersIndicatorState()

        // Observed only while the page is visible and removed in onInVisible, so filters chosen
        // while another page is showing are not applied here. A new LiveData observer receives the
        // current value. When the page becomes visible again, the latest filter list is therefore
        // applied once more.
        observe(filterViewModel.filtersLiveData) {
            onFiltersApplied(it)
        }
    }

    override fun onPause() {
        my_schedule_app_bar_layout.removeOnOffsetChangedListener(appBarElevationOffsetListener)
        super.onPause()
    }

    override fun onInVisible() {
        screenOnTimeTimer.stop()
        filterViewModel.filtersLiveData.removeObservers(this)
    }

    fun setSearchListener() {
        setupSearchListener(searchConfig)
    }

    val searchConfig: SearchConfig.MyScheduleSearchConfig
        get() = SearchConfig.MyScheduleSearchConfig

    private fun setupLayouts() {
        // Throws if the main view model has no event colours yet. The days layout, the adapter and
        // the filter dialog all depend on them.
        eventColors = mainViewModel.getEventColors()!!
        my_days_layout.setup(eventColors) { onDaySelected(it) }

        myScheduleAdapter = MyScheduleRecyclerAdapter(
            eventColors,
            this
        )

        my_sessions_recycler_view.run {
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable =
                ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)!!
            itemDecoration.setDrawable(dividerDrawable)
            addItemDecoration(itemDecoration)
            adapter = myScheduleAdapter
        }
    }

    /**
     * An empty or null day list hides the days row and the list together and shows the
     * placeholder. A non-empty list shows only the days row and leaves the list's visibility to
     * onMyScheduleItemsUpdate.
     */
    private fun updateDaysState(days: List<DayListItem>?) {
        if (!days.isNullOrEmpty()) {
            my_days_layout.show()
            my_days_layout.setDays(days)
        } else {
            my_days_layout.hide()
            my_sessions_recycler_view.hide()
            empty_schedule_placeholder.show()
        }
    }

    private fun onDaySelected(day: EventDayDomainModel) {
        myScheduleViewModel.changeDay(day)
    }

    /**
     * Null and empty are treated the same. The adapter keeps its previous items in that case; only
     * the views are swapped.
     */
    private fun onMyScheduleItemsUpdate(myScheduleItems: List<MyScheduleListItem>?) {
        if (myScheduleItems.isNullOrEmpty()) {
            my_sessions_recycler_view.hide()
            empty_schedule_placeholder.show()
        } else {
            empty_schedule_placeholder.hide()
            my_sessions_recycler_view.show()
            myScheduleAdapter.setItems(myScheduleItems)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 429 and RESULT_OK is handled. Both ids must be present:
        // the getIntExtra default of -1 marks a missing extra. For example, component 7 with no
        // session extra gives sessionId -1, so no navigation happens.
        if (requestCode == 429) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val componentId = data.getIntExtra("SEARCH_RESULT_COMPONENT", -1)
                    val sessionId = data.getIntExtra("SEARCH_RESULT_SESSION", -1)

                    if (componentId != -1 && sessionId != -1) {
                        navigateToSessionFragment(componentId, sessionId)
                    }
                }
            }
        }
    }

    /**
     * A null emission is ignored and the current filters stay in place.
     */
    private fun onFiltersApplied(filterList: List<FilterItem>?) {
        if (filterList != null) {
            myScheduleViewModel.applyFilters(filterList)
        }
    }

    private fun onFiltersIndicatorStateUpdate(state: MyScheduleUIModel.FiltersStateUpdate?) {
        // Ignored on a hidden page, so a background page cannot change the indicator the visible
        // page shows.
        if (userVisibleHint && state != null) {
            if (state.isFiltersIndicatorVisible) {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilters()
            } else {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.hideFiltersIndicator()
            }
        }
    }

    private fun navigateToSessionFragment(agendaComponentId: Int, sessionId: Int) {
        val directions =
            AgendaNavDirections.sessionFragment(args.eventId, agendaComponentId, sessionId)
        navigate(directions)
    }

    private fun navigateToFilterDialogFragment(filters: MyScheduleUIModel.ShowFilterPopup?) {
        if (filters != null) {
            // The "my_schedule" source tag goes to the filter dialog along with the current items
            // and colours.
            val directions = AppNavDirections.filters(
                filters.filterItems.toTypedArray(), eventColors, source = "my_schedule"
            )

            navigate(directions)
        }
    }

    /**
     * With an existing thread, the title is chosen in this order: the thread title, then the
     * thread user's full name, then the deleted-user string. For example, a thread with no title
     * whose user is Ann Lee opens as "Ann Lee". With no thread, id -1 and the target user's id are
     * passed instead of a thread id.
     */
    private fun navigateToInbox(threadItem: InboxThreadDomainModel?, user: UserDomainModel) {
        val directions = if (threadItem != null) {
            val nameInbox = threadItem.title
                ?: threadItem.user?.run { "$firstName $lastName" }
                ?: getString(R.string.inbox_deleted_user)
            AppNavDirections.inboxThread(
                threadItem.id,
                nameInbox,
                null
            )
        } else {
            val nameInbox = "${user.firstName} ${user.lastName}"
            AppNavDirections.inboxThread(
                -1,
                nameInbox,
                user.id
            )
        }
        navigate(directions)
    }

    private fun navigateToRescheduleBusinessMatchingMeeting(
        component: ComponentDomainModel,
        meeting: BusinessMatchingMeetingDomainModel,
        user: UserDomainModel
    ) {
        val reschedule =
            BusinessMatchingMeetingFragmentType.Reschedule(meeting)
        val navigationOrigin =
            BusinessMatchingMeetingNavigationOrigin.MySchedule
        val directions = AppNavDirections.rescheduleBusinessMatchingMeeting(
            component,
            user,
            reschedule,
            navigationOrigin
        )
        navigate(directions)
    }

    private fun onFragmentStatusChanged(state: MyScheduleUIModel?) {
        // Maps one-off states from stateLiveData to navigation or a call. Any other state, and
        // null, does nothing.
        when (state) {
            is MyScheduleUIModel.OpenNewInboxThread -> navigateToInbox(
                null,
                state.user
            )
            is MyScheduleUIModel.OpenExistingInboxThread -> navigateToInbox(
                state.thread,
                state.user
            )
            is MyScheduleUIModel.RescheduleMeeting -> navigateToRescheduleBusinessMatchingMeeting(
                state.component,
                state.meeting,
                state.user
            )
            is MyScheduleUIModel.ShowJitsiCall -> context?.startJitsiCall(
                state.roomName,
                state.userName
            )
            else -> Unit
        }
    }

    private fun handleNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    /**
     * This and the following overrides are adapter callbacks. Most only delegate, and their
     * results come back through the view model's LiveData.
     */
    override fun rescheduleMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        myScheduleViewModel.rescheduleBusinessMatchingMeeting(meeting)
    }

    override fun deleteMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        myScheduleViewModel.deleteBusinessMatchingMeeting(args.eventId, meeting)
    }

    /**
     * The view model looks up the thread. Its answer arrives as OpenNewInboxThread or
     * OpenExistingInboxThread in onFragmentStatusChanged.
     */
    override fun launchInbox(user: UserDomainModel) {
        myScheduleViewModel.checkIfInboxThreadExists(user)
    }

    override fun launchUserProfile(userId: String) {
        navigate(AppNavDirections.userProfile(userId))
    }

    override fun removeFromMySchedule(agendaSession: AgendaSessionDomainModel) {
        myScheduleViewModel.removeAgendaSessionFromMySchedule(
            args.eventId,
            agendaSession
        )
    }

    /**
     * Opens the session using the event from this fragment's args and the ids carried by the
     * session.
     */
    override fun launchAgendaSession(agendaSession: AgendaSessionDomainModel) {
        navigateToSessionFragment(agendaSession.componentId, agendaSession.id)
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, and args is parsed from it. It must
         * therefore hold the AgendaFragmentArgs keys; with a null bundle, reading args throws.
         */
        fun newInstance(bundle: Bundle?): MyScheduleFragment {
            return MyScheduleFragment().apply {
                arguments = bundle
            }
        }
    }
}
