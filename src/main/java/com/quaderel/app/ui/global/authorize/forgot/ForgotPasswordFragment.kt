/*
 * Lets the user request a password reminder by e-mail. Typed text is debounced and handed to the
 * view model. The validation results that come back on emailValidationLiveData set the field error
 * and enable or disable the send button, and a tap sends the trimmed address. Network outcomes are
 * forwarded to the hosting AuthorizeActivity. The view model's loading stream drives a
 * NetworkCallUIHandler. Observers are attached the first time viewModel is read, which happens in
 * onActivityCreated.
 */
package com.quaderel.app.ui.global.authorize.forgot

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.widget.textChanges
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Asks for the e-mail of the account and has the server send a password reminder to it. The send
 * button is enabled while the e-mail is valid.
 */
class ForgotPasswordFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    /**
     * Lazy, so the three observers are registered exactly once, with the fragment itself as owner;
     * statusLiveData and emailValidationLiveData share one renderer because both carry
     * ForgotPasswordUIModel.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordViewModel::class.java).apply {
            observe(this@ForgotPasswordFragment, statusLiveData, ::updateFragmentState)
            observe(this@ForgotPasswordFragment, emailValidationLiveData, ::updateFragmentState)
            observe(this@ForgotPasswordFragment, networkLiveData, ::updateNetworkState)
        }
    }

    /**
     * The event's main colour string goes through Color.parseColor, for example "#1E88E5"; with no
     * event colours or no main colour, APP_MAIN_COLOR is used.
     */
    private val mainColor by lazy {
        viewModel.getEventColors()?.mainColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
    }

    override fun onAttach(context: Context) {
        // Injection before super.onAttach fills viewModelFactory before any later lifecycle code
        // can read viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_forgot_password, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the first read of viewModel, so the observers start here and the handler
        // receives the loading stream.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), viewModel.loadingScreenLiveData)
        val emailEditText = requireView().findViewById<MaterialEditText>(R.id.forgot_password_email_edit_text)
        emailEditText.setPrimaryColor(mainColor)
        sendButton().apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            // Starts disabled and only a ValidEmail result enables it; with skipInitialValue
            // below, a prefilled field stays unsendable until it is edited.
            isEnabled = false
            setOnClickListener {
                hideKeyboard()
                // Trimmed so leading or trailing spaces are not part of the address sent.
                viewModel.remindPassword(emailEditText.text.toString().trim())
            }
        }
        requireView().findViewById<ImageView>(R.id.forgot_password_back_button).setOnClickListener {
            findNavController().navigateUp()
        }
        // Validation sees the text only after typing pauses for 300 ms, so typing a, b and c
        // within 100 ms of each other sends just "abc"; skipInitialValue keeps the empty starting
        // text from being judged, so no error shows before input.
        viewModel.observeEmail(
            emailEditText.textChanges().skipInitialValue()
                .debounce(DEBOUNCE_VALUE, TimeUnit.MILLISECONDS)
                .map { it.toString() }
        )
    }

    private fun sendButton() = requireView().findViewById<MaterialButton>(R.id.forgot_password_send_button)

    private fun updateFragmentState(uiModel: ForgotPasswordUIModel?) {
        // Updates can arrive when the fragment has no view; then nothing is changed.
        val emailEditText = view?.findViewById<MaterialEditText>(R.id.forgot_password_email_edit_text) ?: return
        when (uiModel) {
            is ForgotPasswordUIModel.ValidEmail -> {
                emailEditText.error = null
                sendButton().isEnabled = true
            }
            is ForgotPasswordUIModel.InvalidEmail -> {
                emailEditText.error = getString(R.string.error_email)
                sendButton().isEnabled = false
            }
            is ForgotPasswordUIModel.EmailSent -> {
                // The field and the button are left as they are; only the message text changes.
                requireView().findViewById<TextView>(R.id.forgot_password_message_text_view).setText(R.string.forgot_password_email_sent)
            }
            null -> Unit
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // Outside AuthorizeActivity the cast gives null and the outcome is not shown.
        networkUIModel?.let { (activity as? AuthorizeActivity)?.handleNetworkUIModel(it) }
    }

    private companion object {
        /**
         * Milliseconds of typing pause before the e-mail is validated.
         */
        const val DEBOUNCE_VALUE = 300L
    }
}
