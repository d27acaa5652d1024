/*
 * Shows an admin screen with two buttons, one leading to event check-in and one to agenda
 * check-in, both built from the component passed in the navigation arguments. onAttach runs
 * injection and starts screen-time tracking and a screen-displayed log, all tagged with the
 * component id. onActivityCreated then reads the lazy view model for the first time, which needs
 * the factory injected earlier. UI-model emissions are received but change nothing, while network
 * state goes both to handleNetworkUIModel and to a NetworkCallUIHandler.
 */
package com.quaderel.app.ui.event.admin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_admin_panel.*
import pl.letsmanageit.events.R

class AdminPanelFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var networkCallUIHandler: NetworkCallUIHandler

    private val args: AdminPanelFragmentArgs by navArgs()

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private val viewTag: ViewTag.AdminViewTag
        get() = ViewTag.AdminViewTag

    /**
     * Built on first read, which also registers the two observers, so they are attached once per
     * fragment instance rather than once per view.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AdminPanelViewModel::class.java).apply {
            observe(uiModel, ::updateFragmentState)
            observe(networkState, ::updateNetworkState)
        }
    }

    /**
     * Injection must come before anything reads viewModel, because viewModelFactory is lateinit
     * and would throw if still unset; args is read here too, so a missing component argument fails
     * at attach time.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(args.component.id)
            .build().apply {
                start(this@AdminPanelFragment)
            }
        Analytics.logAppScreenDisplayed(viewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_admin_panel, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing viewModel.networkState here is the first read of viewModel, so the view model
        // and its observers are created at this point.
        networkCallUIHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            viewModel.networkState
        )
        setupViews()
    }

    private fun setupViews() {
        admin_panel_event_check_in_button.setOnClickListener {
            launchCheckInFragment()
        }

        admin_panel_agenda_check_in_button.setOnClickListener {
            launchAgendaCheckInFragment()
        }
    }

    private fun launchCheckInFragment() {
        // Event check-in receives only the component's eventId wrapped as an Event source, whereas
        // agenda check-in below receives the whole component.
        navigate(AdminPanelDirections.Directions.toCheckIn(
            CheckInUserSourceDomainModel.Event(args.component.eventId)
        ))
    }

    private fun launchAgendaCheckInFragment() {
        navigate(AdminPanelDirections.Directions.toAgendaCheckIn(args.component))
    }

    /**
     * Emissions reach this method but leave the screen unchanged.
     */
    private fun updateFragmentState(uiModel: AdminPanelUIModel?) {
    }

    /**
     * Null emissions are skipped; only non-null models reach handleNetworkUIModel.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
