/*
 * Lets the user submit a new email address together with their password, with submission gated on
 * field validation. The button or the keyboard's done action on the email field calls changeEmail.
 * The first such call only starts feeding debounced text from both fields into
 * ChangeEmailViewModel. Its validation LiveData then sets the field errors and, on the first valid
 * result, triggers the real submission. Network state and success feedback come from that view
 * model, and colors come from the activity-scoped MainViewModel. Injection in onAttach must happen
 * before either lazy view model is read.
 */
package com.quaderel.app.ui.global.settings.email

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import pl.letsmanageit.events.R.id as ViewIds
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
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import io.reactivex.functions.Function
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangeEmailFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var networkCallUIHandler: NetworkCallUIHandler

    /**
     * False until the first changeEmail call, and never reset afterwards; once true, every later
     * call sends the request instead of starting validation.
     */
    private var invokeActionOnFirstValidation = false

    private val loadingScreen by lazy { LoadingScreen(this) }

    /**
     * Starts true so the first non-null credentials result may submit.
     */
    private var fieldsValidated = true

    /**
     * The observers are attached inside also, so they are registered the first time this property
     * is read, which is in onActivityCreated when the network handler is built.
     */
    private val changeEmailViewModel: ChangeEmailViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[ChangeEmailViewModel::class.java].also {
            observe(it.changeEmailLiveData, this::updateChangeEmailFragmentState)
            observe(it.loadingScreenLiveData, this::updateNetworkState)
            observe(it.emailValidationLiveData, this::onEmailValidationUpdate)
            observe(it.passwordValidationLiveData, this::onPasswordValidationUpdate)
            observe(it.credentialsValidationLiveData, this::onFieldsValidatedUpdate)
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance;
     * activity!! throws if this is read while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Must come first: both lazy view models need viewModelFactory, and reading it before
        // injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // The timer and the screen log both use the tag from getViewTag.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .build().apply { start(this@ChangeEmailFragment) }

        Analytics.logAppScreenDisplayed(getViewTag())

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_email, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val changeEmailCoordinatorLayout =
            requireView().findViewById<CoordinatorLayout>(ViewIds.change_email_root_coordinator_layout)

        overrideInsetsWhenAdjustResized(changeEmailCoordinatorLayout)

        // Reading changeEmailViewModel here is what registers all of its LiveData observers.
        networkCallUIHandler = NetworkCallUIHandler(
            this,
            loadingScreen,
            changeEmailViewModel.networkLiveData
        )

        // Both look up views with requireView, so they can only run once the layout is inflated.
        setupEventColors()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun setupEventColors() {
        // With no event colors, the layout's own colors stay. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        mainViewModel.getEventColors()?.let { eventColorsDomainModel ->
            val primaryMainColor = Color.parseColor(eventColorsDomainModel.primaryColor)
            val textColor = Color.parseColor(eventColorsDomainModel.textColor)

            requireView().findViewById<MaterialEditText>(ViewIds.change_email_password_edit_text)
                .setPrimaryColor(primaryMainColor)
            requireView().findViewById<MaterialEditText>(ViewIds.change_email_email_edit_text)
                .setPrimaryColor(primaryMainColor)

            requireView().findViewById<MaterialButton>(ViewIds.change_email_button)
                .backgroundTintList = ColorStateList.valueOf(primaryMainColor)
            requireView().findViewById<MaterialButton>(ViewIds.change_email_button)
                .setTextColor(textColor)
        }
    }

    private fun setupListeners() {

        requireView().findViewById<MaterialButton>(ViewIds.change_email_button).setOnClickListener {
            changeEmail()
        }
        requireView().findViewById<MaterialEditText>(ViewIds.change_email_email_edit_text)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changeEmail()
                    true
                } else {
                    false
                }
            }
    }

    private fun observeTextFields() {

        val passwordObservable =
            RxTextView.afterTextChangeEvents(
                requireView().findViewById(ViewIds.change_email_password_edit_text)
            )
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(PasswordTextExtractor)

        val emailObservable =
            RxTextView.afterTextChangeEvents(
                requireView().findViewById(ViewIds.change_email_email_edit_text)
            )
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(EmailTextExtractor)

        // From here the view model owns validation and reports back through the LiveData observed
        // above.
        changeEmailViewModel.observeCredentials(passwordObservable, emailObservable)

    }

    private fun onNotAuthenticated() {
        // Marks the credentials invalid, puts an error on the password field and shows a red
        // snackbar.
        changeEmailViewModel.setCredentialsInvalid()
        requireView().findViewById<MaterialEditText>(ViewIds.change_email_password_edit_text)
            .error = getString(R.string.error_password)
        val notAuthenticatedString = resources.getString(R.string.error_not_authenticated)
        showSnackbar(notAuthenticatedString, R.color.snackbar_red_background_color)
    }

    private fun updateChangeEmailFragmentState(changePasswordUIModel: ChangeEmailUIModel?) {
        // Only the success model gives feedback here; null and every other state are ignored.
        if (changePasswordUIModel is ChangeEmailUIModel.ChangeEmailSuccess) {
            val resetPasswordString = resources.getString(R.string.change_email_success_message)
            showSnackbar(resetPasswordString, R.color.snackbar_green_background_color)
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // The offline model goes to onNotAuthenticated instead of the shared handler; every other
        // model, including null, goes to handleNetworkUIModel.
        if (networkUIModel is NetworkUIModel.NetworkUIModelOffline) {
            onNotAuthenticated()
        } else {
            handleNetworkUIModel(networkUIModel)
        }
    }

    private fun onEmailValidationUpdate(isEmailValid: Boolean?) {
        // Null leaves the error untouched; true clears it and false shows the email error.
        isEmailValid?.let {
            return@let if (it) {
                requireView().findViewById<MaterialEditText>(ViewIds.change_email_email_edit_text).error = null
            } else {
                requireView().findViewById<MaterialEditText>(ViewIds.change_email_email_edit_text).error = getString(R.string.error_email)
            }
        }
    }

    private fun onPasswordValidationUpdate(isEmailValid: Boolean?) {
        // Same pattern as the email field, applied to the password field with its own message.
        isEmailValid?.let {
            return@let if (it) {
                requireView().findViewById<MaterialEditText>(ViewIds.change_email_password_edit_text).error = null
            } else {
                requireView().findViewById<MaterialEditText>(ViewIds.change_email_password_edit_text).error = getString(R.string.invalid_password)
            }
        }
    }

    // Only the first validation result may trigger the change automatically.
    private fun onFieldsValidatedUpdate(credentialsValidationState: Boolean?) {
        credentialsValidationState?.let {
            if (it && fieldsValidated) {
                // invokeActionOnFirstValidation is already true by now, so this call submits
                // rather than starting observation again.
                changeEmail()
            }
            // Cleared after any non-null result, valid or not. If the first result is invalid,
            // later valid results never submit on their own, and the user has to press the button
            // again.
            fieldsValidated = false
        }
    }

    /**
     * Both extractors return the current text of the event's view; the observeOn before the map
     * keeps that read on the main thread.
     */
    internal object EmailTextExtractor : Function<TextViewAfterTextChangeEvent, String> {
        override fun apply(textViewAfterTextChangeEvent: TextViewAfterTextChangeEvent): String {
            return textViewAfterTextChangeEvent.view().text.toString()
        }
    }

    internal object PasswordTextExtractor : Function<TextViewAfterTextChangeEvent, String> {
        override fun apply(textViewAfterTextChangeEvent: TextViewAfterTextChangeEvent): String {
            return textViewAfterTextChangeEvent.view().text.toString()
        }
    }

    // The first call only starts validating the fields; later calls submit the change.
    private fun changeEmail() {
        if (invokeActionOnFirstValidation) {
            hideKeyboard()
            // Sends both fields' text as it is now, not the last debounced values.
            changeEmailViewModel.changeEmail(
                requireView().findViewById<MaterialEditText>(ViewIds.change_email_email_edit_text).text.toString(),
                requireView().findViewById<MaterialEditText>(ViewIds.change_email_password_edit_text).text.toString()
            )
        } else {
            // Because the flag is set before observing and never reset, observeTextFields
            // subscribes only once, so the text streams are never duplicated.
            invokeActionOnFirstValidation = true
            observeTextFields()
        }
    }

    /**
     * The same tag identifies this screen to both the on-screen timer and the analytics log.
     */
    private fun getViewTag() = ViewTag.ChangeEmailViewTag
}
