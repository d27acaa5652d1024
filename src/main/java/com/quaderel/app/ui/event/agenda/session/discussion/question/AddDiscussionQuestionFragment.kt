/*
 * Shows a form where the user writes a question for a session discussion and posts it, with an
 * option to post anonymously. onAttach injects dependencies, starts a screen-time timer and logs
 * the screen view. onActivityCreated builds the network handler and wires the views. The question
 * text is debounced and passed to the fragment-scoped discussion view model. Its validation stream
 * enables or disables the send button, and a Close model leaves the screen. Event colors come from
 * the activity-scoped main view model and are stored before the validation handler reads them.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.showKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionUIModel
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_discussion_question.*
import pl.letsmanageit.events.R

class AddDiscussionQuestionFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: AddDiscussionQuestionFragmentArgs by navArgs()

    /**
     * First access, in onActivityCreated, creates the view model and registers its three
     * observers. Because it is lazy, they are registered only once per fragment instance.
     */
    private val sessionDiscussionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SessionDiscussionViewModel::class.java].also { viewModel ->
            observe(viewModel.uiModel, ::updateFragmentState)
            observe(viewModel.validation, ::onEditTextValidationUpdate)
            observe(viewModel.errorMessage, ::updateNetworkState)
        }
    }

    private val mainViewModel by lazy {
        // Scoped to the activity, so this instance is shared with the activity. activity!! throws
        // if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    private fun getViewTag() = ViewTag.AgendaSessionDiscussionNewQuestionView

    override fun onAttach(context: Context) {
        // viewModelFactory must be injected before either lazy view model is first read.
        AndroidSupportInjection.inject(this)
        // The timer is keyed by componentId and by itemId converted to a string, the same values
        // passed to the screen-displayed log below.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.componentId)
            .withItemId(args.itemId.toString())
            .build()
            .also { it.start(this) }
        Analytics.logAppScreenDisplayed(getViewTag(), args.componentId, args.itemId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_add_discussion_question, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            sessionDiscussionViewModel.networkLiveData
        )
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Only Close has an effect; every other model, including null, is ignored.
     */
    private fun updateFragmentState(model: SessionDiscussionUIModel?) {
        when (model) {
            SessionDiscussionUIModel.Close -> closeScreen()
            else -> Unit
        }
    }

    /**
     * The three error cases open a modal dialog. Any other value, including null, goes to
     * handleNetworkUIModel.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        when (networkUIModel) {
            is NetworkUIModel.NoInternet ->
                showInvasiveError(resources.getString(R.string.connection_offline_text))
            is NetworkUIModel.ServerUnavailable ->
                showInvasiveError(resources.getString(R.string.error_server_unavailable))
            is NetworkUIModel.Error ->
                showInvasiveError(networkUIModel.message)
            else -> handleNetworkUIModel(networkUIModel)
        }
    }

    private fun onEditTextValidationUpdate(isValid: Boolean?) {
        add_question_button.apply {
            // A null validation value throws here.
            if (isValid!!) {
                isEnabled = true
                // Color.parseColor throws IllegalArgumentException if the stored color string is
                // not in a format it accepts.
                backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
                setTextColor(Color.parseColor(eventColors.mainTextColor))
            } else {
                isEnabled = false
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.disabled_button_color)
                )
                setTextColor(
                    ContextCompat.getColor(context, R.color.white_100)
                )
            }
        }
    }

    private fun showInvasiveError(message: String) {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ -> }
            .show()
    }

    private fun closeScreen() {
        hideKeyboard()
        // Hiding the keyboard first keeps it from staying open over the previous destination.
        findNavController().navigateUp()
    }

    private fun setupViews() {
        setupEventColors()
        add_question_button.setOnClickListener {
            // The text is sent exactly as typed; length checks happen only in the view model
            // through the verifier registered below.
            sessionDiscussionViewModel.postQuestion(
                eventId = args.eventId,
                agendaId = args.componentId,
                sessionId = args.itemId,
                message = add_question_edit_text.text.toString(),
                isSendAnonymouslyChecked = add_question_send_anonymously_switch.isChecked
            )
        }

        // Text changes of the question, delayed by 300 ms, used by the view model to validate the length
        val postLengthVerifier =
            add_question_edit_text.textChanges()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map { it.toString() }
        // With the debounce, typing "abc" quickly emits a single "abc" 300 ms after the last
        // keystroke, not one value per key.
        sessionDiscussionViewModel.registerPostLengthVerifier(postLengthVerifier)

        add_question_edit_text.run {
            // Focus is requested first so the keyboard opens on this field. onPause hides it
            // again.
            requestFocus()
            showKeyboard()
        }
    }

    private fun setupEventColors() {
        // Throws if the main view model has no event colors yet. The value is stored because
        // onEditTextValidationUpdate parses it again.
        eventColors = mainViewModel.getEventColors()!!
        val primaryColor = Color.parseColor(eventColors.mainColor)

        val textColor = Color.parseColor(eventColors.mainTextColor)
        // Until the first validation value arrives, the button is tinted in the enabled colors,
        // though its enabled state is left untouched here.
        add_question_edit_text.setPrimaryColor(primaryColor)
        add_question_button.setTextColor(textColor)
        add_question_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
    }
}
