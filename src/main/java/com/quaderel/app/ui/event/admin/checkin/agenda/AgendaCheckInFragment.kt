/*
 * Hosts an admin check-in screen where an agenda, a day and a session are picked before opening
 * the user check-in flow. onAttach injects dependencies, starts the screen timer and logs the
 * screen. onActivityCreated then wires search and the network handler, tints views with the
 * activity's event colors and builds the adapters, and only after that loads or replays view-model
 * data. LiveData callbacks fill the spinner, day strip and session list, while spinner, day and
 * session events go back to AgendaCheckInViewModel. A session tap or a returned search result
 * navigates with an AgendaSession source built from the selected component.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.agenda.AgendaSpinnerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class AgendaCheckInFragment : Fragment(), Searchable {

    //region dependencies

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    //endregion

    //region properties

    private val _args by navArgs<AgendaCheckInFragmentArgs>()
    /**
     * The first access creates the view model and registers every observer against the fragment.
     * Because of lazy, they are registered once per fragment instance, and the first access is the
     * networkLiveData read in onActivityCreated.
     */
    private val _viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AgendaCheckInViewModel::class.java].apply {
            observe(this@AgendaCheckInFragment, networkLiveData, ::updateNetworkState)
            observe(this@AgendaCheckInFragment, agendaComponentsLiveData, ::onAgendaComponentsUpdate)
            observe(this@AgendaCheckInFragment, selectedComponentLiveData, ::onSelectedComponentUpdate)
            observe(this@AgendaCheckInFragment, daysLiveData, ::onDaysUpdate)
            observe(this@AgendaCheckInFragment, sessionsLiveData, ::onSessionsUpdate)
            observe(this@AgendaCheckInFragment, isDataLoading) {}
        }
    }
    /**
     * Scoped to the host activity, so event colors are shared with it; activity!! throws if the
     * fragment is not attached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }
    private lateinit var _networkCallUiHandler: NetworkCallUIHandler
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _spinnerAdapter: AgendaSpinnerAdapter
    private lateinit var _sessionsAdapter: SessionsRecyclerAdapter

    /**
     * The search config is fixed, so setSearchListener always installs the general schedule
     * search.
     */
    override fun getSearchConfig(): SearchConfig = SearchConfig.GeneralScheduleSearchConfig

    private fun getViewTag(): ViewTag.AgendaCheckInViewTag = ViewTag.AgendaCheckInViewTag

    //endregion

    //region lifecycle

    override fun onAttach(context: Context) {
        // Injection has to come first, because viewModelFactory is lateinit and is read by both
        // lazy view models.
        AndroidSupportInjection.inject(this)
        // The timer and the analytics event are both keyed by the component id from the navigation
        // arguments.
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(_args.component.id)
            .build()
            .apply { start(this@AgendaCheckInFragment) }
        Analytics.logAppScreenDisplayed(getViewTag(), componentId = _args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_agenda_check_in, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSearchListener()
        _networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(
                this
            ),
            _viewModel.networkLiveData
        )
        setupViews()
        setupFragmentData()
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    /**
     * A null component list means nothing has been loaded yet, so a load is started from the
     * navigation argument. Otherwise the view model already holds data from an earlier view, and
     * each current value is pushed by hand into the newly built views.
     */
    private fun setupFragmentData() {
        _viewModel.run {
            if (agendaComponentsLiveData.value == null) {
                loadAgendaComponents(_args.component)
            } else {
                onAgendaComponentsUpdate(agendaComponentsLiveData.value)
                onSelectedComponentUpdate(selectedComponentLiveData.value)
                onDaysUpdate(daysLiveData.value)
                onSessionsUpdate(sessionsLiveData.value)
            }
        }
    }

    private fun setupViews() {
        // The !! throws if MainViewModel has no event colors yet. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        _eventColors = _mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.mainColor)
        val secondaryColor = Color.parseColor(_eventColors.mainTextColor)

        with(requireView()) {

            findViewById<CollapsingToolbarLayout>(ViewIds.agenda_check_in_collapsing_toolbar_layout)
                .setContentScrimColor(primaryColor)

            findViewById<ConstraintLayout>(ViewIds.agenda_check_in_spinner_container)
                .setBackgroundColor(primaryColor)

            findViewById<ImageView>(ViewIds.agenda_check_in_dropdown_arrow)
                .setColorFilter(secondaryColor)

            findViewById<TextView>(ViewIds.agenda_check_in_choose_agenda_text_view)
                .setTextColor(secondaryColor)

            findViewById<DaysLayout>(ViewIds.agenda_check_in_days_layout).run {
                setup(_eventColors, ::onDayClick)
            }

            findViewById<RecyclerView>(ViewIds.agenda_check_in_recycler_view).run {
                // Each session row gets a divider from item_space_divider_1dp; both !! throw if
                // the context or drawable is missing.
                addItemDecoration(DividerItemDecoration(this@AgendaCheckInFragment.context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(this@AgendaCheckInFragment.context!!, R.drawable.item_space_divider_1dp)!!)
                })

                // The adapters are created here, which is why setupViews must run before
                // setupFragmentData and before any sessions or components callback.
                _sessionsAdapter = SessionsRecyclerAdapter(_eventColors, ::onSessionClick, false, null)
                adapter = _sessionsAdapter
            }

            _spinnerAdapter = AgendaSpinnerAdapter(requireContext(), _eventColors)
            findViewById<Spinner>(ViewIds.agenda_check_in_spinner).apply {
                adapter = _spinnerAdapter
            }
        }
    }

    /**
     * There are three cases. A null or empty list shows the placeholder. One agenda hides the
     * spinner container, since there is nothing to choose. Two or more fill the spinner with
     * labels in list order, so a spinner position equals the list index passed to selectAgenda;
     * for example, picking the third label sends 2.
     */
    private fun onAgendaComponentsUpdate(agendas: List<ComponentDomainModel>?) {
        if (agendas.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.agenda_check_in_placeholder).show()
        } else if (agendas.size == 1) {

            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.agenda_check_in_placeholder).run {
                hide()
            }
            requireView().findViewById<ConstraintLayout>(ViewIds.agenda_check_in_spinner_container).run {
                hide()
            }
        } else {
            // Clearing first keeps repeated updates from adding the labels twice.
            _spinnerAdapter.clear()
            _spinnerAdapter.addAll(agendas.map { it.label })
            // The selection listener is attached in a posted runnable, so it is set after the
            // current pass that fills the adapter rather than at once.
            requireView().findViewById<Spinner>(ViewIds.agenda_check_in_spinner).post {
                requireView().findViewById<Spinner>(ViewIds.agenda_check_in_spinner).run {
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            onAgendaChanged(position)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
            }
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.agenda_check_in_placeholder).run {
                hide()
            }
            requireView().findViewById<ConstraintLayout>(ViewIds.agenda_check_in_spinner_container).run {
                show()
            }
        }
    }

    /**
     * Null is ignored, and the days layout is only made visible once a list arrives.
     */
    private fun onDaysUpdate(days: List<DayListItem>?) {
        days?.let {
            requireView().findViewById<DaysLayout>(ViewIds.agenda_check_in_days_layout).run {
                setDays(it)
                show()
            }
        }
    }

    /**
     * Null leaves the current session rows unchanged.
     */
    private fun onSessionsUpdate(sessions: List<SessionsListItem>?) {
        sessions?.let {
            _sessionsAdapter.setItems(it)
        }
    }

    private fun onAgendaChanged(spinnerPosition: Int) {
        _viewModel.selectAgenda(spinnerPosition)
    }

    /**
     * The spinner row is found by label, so the spinner follows a selection made in the view
     * model. Passing false turns off the selection animation.
     */
    private fun onSelectedComponentUpdate(component: ComponentDomainModel?) {
        component?.let {

            setToolbarTitle(it.label)
            val pos = _spinnerAdapter.getPosition(it.label)
            requireView().findViewById<Spinner>(ViewIds.agenda_check_in_spinner).run {
                setSelection(pos, false)
            }
        }
    }

    /**
     * The day tap is passed on unchanged; the view model decides which sessions follow.
     */
    private fun onDayClick(day: EventDayDomainModel) {
        _viewModel.onDayClick(day)
    }

    /**
     * Nothing happens unless the view model has a selected component. The source carries that
     * component's type and id plus the tapped session id.
     */
    private fun onSessionClick(session: AgendaSessionDomainModel) {
        _viewModel.selectedComponent?.let { component ->
            navigate(
                AgendaCheckInDirections.actionToCheckInUser(
                    CheckInUserSourceDomainModel.AgendaSession(component.componentType, component.id, session.id)
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result with request code 427 is handled. data!! throws if no
            // intent came back, and a missing SEARCH_RESULT_SESSION extra yields session id 0.
            requestCode == 427 && resultCode == Activity.RESULT_OK -> {
                val sessionId = data!!.getIntExtra("SEARCH_RESULT_SESSION", 0)
                _viewModel.selectedComponent?.let { component ->
                    navigate(
                        AgendaCheckInDirections.actionToCheckInUser(
                            CheckInUserSourceDomainModel.AgendaSession(component.componentType, component.id, sessionId)
                        )
                    )
                }
            }
        }
    }

    /**
     * Called from onActivityCreated before the views are set up.
     */
    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    //endregion
}
