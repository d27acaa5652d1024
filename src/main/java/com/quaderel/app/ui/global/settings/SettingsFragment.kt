/*
 * Builds the settings screen. onCreateView inflates the layout and wires each button to
 * navigation, logout, a do-not-disturb switch or a confirm-then-delete dialog. Two view models
 * back it: a SettingsViewModel scoped to this fragment, whose live data is observed from its first
 * lazy access, and a MainViewModel shared with the hosting activity, which supplies event colors
 * and logout. Injection happens in onAttach and colors are read in onCreate. Once the view exists,
 * onActivityCreated sets up the network handler, picks the authorized or unauthorized layout and
 * tints the buttons.
 */
package com.quaderel.app.ui.global.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showToast
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class SettingsFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach. Both lazy view models read it, so neither may
     * be touched before onAttach runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private fun getViewTag(): ViewTag.SettingsViewTag = ViewTag.SettingsViewTag

    /**
     * Lazy so the factory is injected before creation. The two observers are attached inside the
     * lazy block, so they are registered once per fragment instance. The first access is in
     * onActivityCreated.
     */
    private val _settingsViewModel: SettingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SettingsViewModel::class.java].apply {
            observe(settingsLiveData, ::updateSettingsFragmentState)
            observe(networkStateLiveData, ::updateNetworkState)
        }
    }
    /**
     * Scoped to the activity, so fragments of the same activity get one shared instance.
     * activity!! requires the fragment to be attached, which holds from onCreate onward.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Read once in onCreate. If the main view model has no colors it stays null, and
     * setupEventColors then leaves every button untouched.
     */
    private var _eventColors: EventColorsDomainModel? = null
    private lateinit var _networkCallUiHandler: NetworkCallUIHandler
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so viewModelFactory is set before any later lifecycle
        // callback can reach a view model.
        AndroidSupportInjection.inject(this)
        // On each attach, the screen-on timer is started against this fragment and a screen
        // display is logged under the same settings tag.
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build().apply {
            start(this@SettingsFragment)
        }
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _eventColors = _mainViewModel.eventColors
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater
        .inflate(R.layout.fragment_settings, container, false)
        .apply {
            with(findViewById<TextButton>(ViewIds.id.change_password_button)) {
                setOnClickListener {
                    navigate(SettingsFragmentDirections.changePassword())
                }
            }
            with(findViewById<TextButton>(ViewIds.id.change_email_button)) {
                setOnClickListener {
                    navigate(SettingsFragmentDirections.changeEmail())
                }
            }
            with(findViewById<TextButton>(ViewIds.id.log_out_button)) {
                setOnClickListener {
                    _mainViewModel.logout()
                }
            }
            with(findViewById<TextButton>(ViewIds.id.disturb_button_switch)) {
                setOnSwitchChangedListener { onDisturbModeChange(it) }
            }
            with(findViewById<TextButton>(ViewIds.id.edit_profile_button)) {
                setOnClickListener {
                    navigate(SettingsFragmentDirections.editProfile())
                }
            }
            with(findViewById<TextButton>(ViewIds.id.settings_about_application_button)) {
                setOnClickListener {
                    navigate(SettingsFragmentDirections.aboutApplication())
                }
            }

            // Deletion runs only after the user accepts the confirmation dialog. The outcome comes
            // back through settingsLiveData as AccountDeleted.
            with(findViewById<TextButton>(ViewIds.id.settings_delete_account_button)) {
                setOnClickListener {
                    showInvasiveErrorWithAction(getString(R.string.are_you_sure)) {
                        _settingsViewModel.deleteUserAccount()
                    }
                }
            }
        }

    /**
     * Runs after onCreateView, so the requireView lookups in the helpers called below find the
     * inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing networkLiveData is the first access to _settingsViewModel, which creates it and
        // registers its observers.
        _networkCallUiHandler = NetworkCallUIHandler(
            this@SettingsFragment,
            FragmentUiHandler(this@SettingsFragment),
            _settingsViewModel.networkLiveData
        )
        // Reads the authorization state once here. Nothing in this fragment observes later changes
        // to it.
        onAuthorizationStatusChanged(_settingsViewModel.userAuthorizationLiveData.isAuthorized())
        setupEventColors()
    }

    /**
     * Only AccountDeleted is acted on. Any other state, and null, is ignored.
     */
    private fun updateSettingsFragmentState(settingsUIModel: SettingsUIModel?) {
        if (settingsUIModel is SettingsUIModel.AccountDeleted) {
            onUserAccountDeleted()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * Tints five of the buttons with the cached colors, passing false for the second argument to
     * each. The log out and delete account buttons are left as inflated.
     */
    private fun setupEventColors() {
        _eventColors?.let { eventColors ->
            requireView().findViewById<TextButton>(ViewIds.id.change_password_button).applyEventColors(eventColors, false)
            requireView().findViewById<TextButton>(ViewIds.id.change_email_button).applyEventColors(eventColors, false)
            requireView().findViewById<TextButton>(ViewIds.id.edit_profile_button).applyEventColors(eventColors, false)
            requireView().findViewById<TextButton>(ViewIds.id.disturb_button_switch).applyEventColors(eventColors, false)
            requireView().findViewById<TextButton>(ViewIds.id.settings_about_application_button).applyEventColors(eventColors, false)
        }
    }

    /**
     * isAuthorized must be non-null by this point, since !! throws otherwise. True shows the user
     * settings card and the logout and delete buttons; false hides them.
     */
    private fun onAuthorizationStatusChanged(isAuthorized: Boolean?) {
        if (isAuthorized!!) setupUserAuthorizedLayout()
        else setupUserUnauthorizedLayout()
    }

    private fun setupUserUnauthorizedLayout() {
        requireView().findViewById<CardView>(ViewIds.id.user_settings_card_view).hide()
        requireView().findViewById<TextButton>(ViewIds.id.log_out_button).hide()
        requireView().findViewById<TextButton>(ViewIds.id.settings_delete_account_button).hide()
    }

    private fun setupUserAuthorizedLayout() {
        requireView().findViewById<CardView>(ViewIds.id.user_settings_card_view).show()
        requireView().findViewById<TextButton>(ViewIds.id.log_out_button).show()
        requireView().findViewById<TextButton>(ViewIds.id.settings_delete_account_button).show()
    }

    /**
     * Receives the switch state from disturb_button_switch and only shows it in a toast.
     */
    private fun onDisturbModeChange(notDisturb: Boolean) {
        showToast(context!!, "onDisturbModeChange: $notDisturb")
    }

    /**
     * Cancel only dismisses the dialog. The positive button runs onSuccessAction, so the action
     * fires only on accept.
     */
    private fun showInvasiveErrorWithAction(message: String, onSuccessAction: () -> Unit) {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setNegativeButton(R.string.cancel_capital_letters) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.accept_capital_letters) { _, _ -> onSuccessAction() }
            .show()
    }

    /**
     * Casts the activity to MainActivity, so this fragment must be hosted by MainActivity or a
     * ClassCastException is thrown.
     */
    private fun onUserAccountDeleted() {
        (activity as MainActivity).getSessionHandler()
            .onAccountDeleted()
    }
}
