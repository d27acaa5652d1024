/*
 * Runs a change-password form whose three fields are validated through the view model only after
 * the user first presses the button or the keyboard Done action. The first press turns on
 * debounced text streams for the old, new and repeated passwords. Validation results come back
 * through LiveData and set field errors and the button's enabled state. The first combined result
 * that is valid submits once on its own. Later presses submit the current field text, and the view
 * model's state and network LiveData then show the success or error snackbars.
 */
package com.quaderel.app.ui.global.settings.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_password.*
import pl.letsmanageit.events.R
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangePasswordFragment : Fragment() {

    companion object {
        /**
         * Milliseconds a field must stay unchanged before its text is emitted, so validation runs
         * about 300 ms after typing stops rather than on every keystroke.
         */
        private const val TYPING_DELAY = 300L
    }

    //region Dependencies & Variables
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private val loadingScreen: LoadingScreen by lazy {
        LoadingScreen(this)
    }

    /**
     * The observers are registered once, on first access, which happens in onActivityCreated when
     * the NetworkCallUIHandler is built. Later accesses return the same instance without
     * registering again.
     */
    private val changePasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ChangePasswordViewModel::class.java].apply {
            observe(stateLiveData, ::updateChangePasswordFragmentState)
            observe(loadingScreenLiveData, ::updateNetworkState)
            observe(credentialsValidationLiveData, ::onFieldsValidatedUpdate)
            observe(oldPasswordValidationLiveData, ::onOldPasswordValidationUpdate)
            observe(newPasswordValidationLiveData, ::onNewPasswordValidationUpdate)
            observe(repeatedPasswordValidationLiveData, ::onRepeatedPasswordValidationUpdate)
        }
    }

    private val mainViewModel by lazy {
        // Scoped to the host activity, so the event colors come from state shared with the
        // activity. The !! throws if this is read while the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private val viewTag
        get() = ViewTag.ChangePasswordViewTag

    /**
     * Makes sure the first combined validation result can trigger at most one automatic
     * submission. It is cleared by that first result, whether it is valid or not.
     */
    private var invokeActionOnFirstValidation = true

    /**
     * Decides whether changePassword submits the form or only starts watching the fields. It stays
     * false until the first press.
     */
    private var verifiersStarted = false
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        // Injection runs before anything reads viewModelFactory, and both lazy view models depend
        // on it.
        AndroidSupportInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag).build()
            .apply { start(this@ChangePasswordFragment) }
        Analytics.logAppScreenDisplayed(viewTag)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        overrideInsetsWhenAdjustResized(change_password_root_coordinator_layout)

        // Reading changePasswordViewModel here triggers its lazy setup, so all LiveData observers
        // are attached before the user can interact with the form.
        networkCallUiHandler =
            NetworkCallUIHandler(this, loadingScreen, changePasswordViewModel.networkLiveData)

        setupEventColors()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    //region Setup
    private fun setupEventColors() {
        // With no event colors, the layout's default colors stay. Color.parseColor throws on a
        // string it cannot parse.
        mainViewModel.getEventColors()?.let {
            val primaryColor = Color.parseColor(it.primaryColor)
            val textColor = Color.parseColor(it.textColor)

            change_password_old_password_edit_text.setPrimaryColor(primaryColor)
            change_password_new_password_edit_text.setPrimaryColor(primaryColor)
            change_password_new_password_confirmation_edit_text.setPrimaryColor(primaryColor)

            change_password_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
            change_password_button.setTextColor(textColor)
        }
    }

    private fun setupListeners() {
        change_password_button.setOnClickListener { changePassword() }
        // Done on the last field behaves like the button. Returning true consumes the action, and
        // false leaves other IME actions to default handling.
        change_password_new_password_confirmation_edit_text.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    changePassword()
                    true
                }
                else -> false
            }
        }
    }
    //endregion

    //region Rx
    @SuppressLint("CheckResult")
    private fun observeTextFields() {
        // debounce emits on a background scheduler by default, so observeOn moves back to the main
        // thread before the view's text is read in map.
        val oldPasswordVerifier =
            change_password_old_password_edit_text
                .afterTextChangeEvents()
                .debounce(TYPING_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.view().text.toString() }

        val passwordVerifier =
            change_password_new_password_edit_text
                .afterTextChangeEvents()
                .debounce(TYPING_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.view().text.toString() }

        val repeatedPasswordVerifier =
            change_password_new_password_confirmation_edit_text
                .afterTextChangeEvents()
                .debounce(TYPING_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.view().text.toString() }

        // The view model combines these streams and reports results through the validation
        // LiveData observed in the lazy block.
        changePasswordViewModel.observeCredentials(
            oldPasswordVerifier, passwordVerifier, repeatedPasswordVerifier
        )
    }
    //endregion

    //region Business logic
    private fun onChangePasswordSuccess() {
        showSnackbar(
            resources.getString(R.string.change_password_success_message),
            R.color.snackbar_green_background_color
        )
    }
    //endregion

    //region View
    private fun updateChangePasswordFragmentState(changePasswordUIModel: ChangePasswordUIModel?) {
        // Only the success state has a reaction here; every other state, and null, is ignored.
        when (changePasswordUIModel) {
            is ChangePasswordUIModel.ChangePasswordSuccess -> onChangePasswordSuccess()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // Offline is reported as an authentication error, which disables the button until the
        // old password is valid again.
        when (networkUIModel) {
            is NetworkUIModel.NetworkUIModelOffline -> onNotAuthenticatedError()
            else -> handleNetworkUIModel(networkUIModel)
        }
    }
    //endregion

    //region Credentials
    private fun onNewPasswordValidationUpdate(isValid: Boolean?) {
        // A null value leaves the field's current error unchanged.
        isValid?.let {
            if (it) {
                change_password_new_password_edit_text.error = null
            } else {
                change_password_new_password_edit_text.error =
                    getString(R.string.invalid_password)
            }
        }
    }

    private fun onOldPasswordValidationUpdate(isValid: Boolean?) {
        isValid?.let {
            if (it) {
                change_password_old_password_edit_text.error = null
                // This is the only place the button is enabled again after onNotAuthenticatedError
                // disabled it.
                change_password_button.isEnabled = true
            } else {
                change_password_old_password_edit_text.error =
                    getString(R.string.invalid_password)
            }
        }
    }

    private fun onRepeatedPasswordValidationUpdate(isValid: Boolean?) {
        isValid?.let {
            if (it) {
                change_password_new_password_confirmation_edit_text.error = null
            } else {
                change_password_new_password_confirmation_edit_text.error =
                    getString(R.string.password_doesnt_match)
            }
        }
    }

    /**
     * Example: the user taps once with all fields filled in, the verifiers start, and the first
     * valid result submits at once. If that first result is invalid, the flag is still cleared, so
     * later valid results never submit on their own and another press is needed.
     */
    private fun onFieldsValidatedUpdate(isValid: Boolean?) {
        isValid?.let {
            if (it && invokeActionOnFirstValidation) changePassword()
            invokeActionOnFirstValidation = false
        }
    }

    /**
     * Two-phase action. The first call only starts validation and sends nothing. Every later call
     * submits.
     */
    private fun changePassword() {
        if (verifiersStarted) {
            hideKeyboard()
            // Sends the fields' current text directly, not the debounced values, so edits made
            // within the last 300 ms are included.
            changePasswordViewModel.changePassword(
                change_password_old_password_edit_text.text.toString(),
                change_password_new_password_edit_text.text.toString(),
                change_password_new_password_confirmation_edit_text.text.toString()
            )
        } else {
            verifiersStarted = true
            observeTextFields()
        }
    }

    private fun onNotAuthenticatedError() {
        // The old-password error stays and the button stays disabled until the old-password
        // validation next reports valid.
        change_password_old_password_edit_text.error = getString(R.string.error_password)
        change_password_button.isEnabled = false
        showSnackbar(
            resources.getString(R.string.error_not_authenticated),
            R.color.snackbar_red_background_color
        )
    }
    //endregion
}
