/*
 * Shows the rating questions for one agenda session, builds one input view per configured
 * question, and sends the collected answers. onAttach starts screen-time tracking and logs the
 * screen. onActivityCreated wires the network handler and calls setupViews, which either reuses
 * the question list already held by the view model or requests it. View model LiveData then drives
 * three things: building the views, showing a thank-you and leaving after a successful send, and
 * showing error dialogs. The view model also holds answers across pauses, and eventColors must be
 * set before any Closed or Open view is built.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.rating.closed.ClosedQuestionRatingView
import com.quaderel.app.ui.widget.rating.open.OpenQuestionRatingView
import com.quaderel.app.ui.widget.rating.scale.OpenRatingView
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.agenda.rating.RatingType
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R

class SessionRatingFragment : Fragment() {

    /**
     * Must be assigned before either lazy view model below is first read, otherwise the lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The three observers are registered only once, on the first read of this property, which
     * happens in onActivityCreated when networkLiveData is passed to the handler.
     */
    private val ratingViewModel: SessionRatingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SessionRatingViewModel::class.java).apply {
            this@SessionRatingFragment.observe(ratingLiveData) { onRatingConfigurationUpdate(it) }
            this@SessionRatingFragment.observe(ratingResultLiveData) { onSendFeedbackSuccess(it) }
            this@SessionRatingFragment.observe(loadingScreenLiveData) { updateNetworkState(it) }
        }
    }
    /**
     * Scoped to the activity, so it returns the activity's own instance; activity!! throws if the
     * fragment is not attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(activity!!, viewModelFactory)[MainViewModel::class.java]
    }
    private val args: SessionRatingFragmentArgs by navArgs()
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var networkCallUIHandler: NetworkCallUIHandler

    private lateinit var eventColors: EventColorsDomainModel

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        // Runs before super.onAttach, and both the timer and the analytics call receive itemId as
        // a string.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.componentId)
            .withItemId(args.itemId.toString())
            .build()
            .apply {
                start(this@SessionRatingFragment)
            }
        Analytics.logAppScreenDisplayed(
            viewTag = getViewTag(),
            componentId = args.componentId,
            itemId = args.itemId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_session_rating, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading ratingViewModel here is what first creates it and registers its observers,
        // before setupViews runs.
        networkCallUIHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            ratingViewModel.networkLiveData,
        )
        val rootCoordinatorLayout =
            requireView().findViewById<CoordinatorLayout>(R.id.agenda_rating_root_coordinator_layout)
        overrideInsetsWhenAdjustResized(rootCoordinatorLayout)
        setupViews()
    }

    /**
     * The view model outlives the view, so the current answers are kept in it before the view may
     * be destroyed.
     */
    override fun onPause() {
        hideKeyboard()
        ratingViewModel.storeRatingResponses(getResponsesFromViews())
        super.onPause()
    }

    private fun setupViews() {
        // Runs first because the Closed and Open views read eventColors, which is lateinit.
        setupEventColors()
        val ratingLiveData = ratingViewModel.ratingLiveData.value
        // When a list is already cached, views are built directly instead of fetched again. The
        // observer registered earlier also receives that latest value once started, which is why
        // onRatingConfigurationUpdate guards against building twice.
        if (ratingLiveData != null) {
            onRatingConfigurationUpdate(ratingLiveData)
        } else {
            ratingViewModel.getRatingQuestions(args.componentId, args.itemId)
        }
        val sendFeedbackButton =
            requireView().findViewById<MaterialButton>(R.id.agenda_rating_send_feedback_button)

        // Answers are read from the views at click time, not when the views are built.
        sendFeedbackButton.setOnClickListener {
            ratingViewModel.sendFeedback(
                eventId = args.eventId,
                agendaComponentId = args.componentId,
                sessionId = args.itemId,
                responses = getResponsesFromViews()
            )
        }
    }

    private fun setupEventColors() {
        // The !! throws if no colors are available, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        eventColors = mainViewModel.getEventColors()!!

        val primaryColor = Color.parseColor(eventColors.mainColor)
        val secondaryColor = Color.parseColor(eventColors.mainTextColor)

        val sendFeedbackButton =
            requireView().findViewById<MaterialButton>(R.id.agenda_rating_send_feedback_button)
        sendFeedbackButton.setTextColor(secondaryColor)
        sendFeedbackButton.backgroundTintList = ColorStateList.valueOf(primaryColor)
    }

    private fun onRatingConfigurationUpdate(
        ratingConfiguration: List<AgendaSessionRatingDomainModel>?,
    ) {
        val linearLayout =
            requireView().findViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout)
        // Treats more than one child as views already generated, so generation happens only when
        // the container holds at most one child. With a single layout child the count is 1 and
        // views are built; after three questions are added the count is 4 and later calls return.
        if (linearLayout.childCount > 1) {
            return //Already generated views when we returned
        }
        // A null list adds nothing. Each item appends one view in list order, and only Scale views
        // are set up without eventColors.
        ratingConfiguration?.forEach { ratingDomainModel ->
            when (ratingDomainModel.type) {
                RatingType.Scale -> {
                    requireView().findViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout)
                        .addView(
                            OpenRatingView(context!!)
                                .apply {
                                    setup(ratingDomainModel, args.itemId)
                                }
                        )
                }
                RatingType.Closed -> {
                    requireView().findViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout)
                        .addView(
                            ClosedQuestionRatingView(context!!)
                                .apply {
                                    setup(ratingDomainModel, args.itemId, eventColors)
                                }
                        )
                }
                RatingType.Open -> {
                    requireView().findViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout)
                        .addView(
                            OpenQuestionRatingView(context!!)
                                .apply {
                                    setup(ratingDomainModel, args.itemId, eventColors)
                                }
                        )
                }
            }
        }
    }

    private fun getResponsesFromViews(): List<AgendaSessionRatingResponseDomainModel> {
        val linearLayout =
            requireView().findViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout)
        // Only the three rating view types are kept, so any other child is skipped. The else
        // branch below cannot be reached after this filter.
        return linearLayout.children.filter {
            it is OpenQuestionRatingView || it is ClosedQuestionRatingView || it is OpenRatingView
        }.mapNotNull {
            when (it) {
                is OpenQuestionRatingView -> it.getRating()
                is ClosedQuestionRatingView -> it.getRating()
                is OpenRatingView -> it.getRating()
                else -> throw IllegalStateException("View type not contemplated in when statement")
            }
        }.toList()
    }

    private fun showInvasiveError(message: String) {
        // The single button has an empty listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ ->
            }
            .show()
    }

    /**
     * The Boolean value is ignored: any emission shows the thank-you snackbar and pops back one
     * destination.
     */
    private fun onSendFeedbackSuccess(result: Boolean?) {
        val snackBarMessage = resources.getString(R.string.feedback_thank_you)
        showSnackbar(
            snackBarMessage,
            R.color.snackbar_green_background_color
        )
        findNavController().navigateUp()
    }

    private fun getViewTag(): ViewTag.AgendaSessionRating = ViewTag.AgendaSessionRating

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        // Offline, server-unavailable and error states show a blocking dialog; every other state
        // is passed to handleNetworkUIModel.
        when (networkUIModel) {
            is NetworkUIModel.NoInternet -> {
                showInvasiveError(resources.getString(R.string.connection_offline_text))
            }
            is NetworkUIModel.ServerUnavailable -> {
                showInvasiveError(resources.getString(R.string.error_server_unavailable))
            }
            is NetworkUIModel.Error -> {
                showInvasiveError(networkUIModel.message)
            }
            else -> {
                handleNetworkUIModel(networkUIModel)
            }
        }
    }
}
