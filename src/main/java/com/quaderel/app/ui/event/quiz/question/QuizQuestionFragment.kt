/*
 * Shows one quiz or survey question at a time, draws its answers as radio, checkbox or text views,
 * and lets the user move between questions with buttons or horizontal swipes. Question data comes
 * from QuizQuestionViewModel through three LiveData streams, which are observed when the lazy view
 * model is first touched. Loaded questions rebuild the screen, state events show error dialogs or
 * result popups, and network states show dialogs. Pusher messages from the activity-scoped
 * PusherViewModel make the view model reload this question when the message matches its quiz and
 * item. In onActivityCreated, parameters must reach the view model before loadQuestion, and event
 * colors must be set before any answer view is bound.
 */
package com.quaderel.app.ui.event.quiz.question

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideToolbarElevation
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observeLiveData
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showToolbarElevation
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.common.gesture.SimpleGestureListener
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.quiz.IQuizAnswer
import com.quaderel.app.ui.widget.quiz.QuizAnswerCheckboxView
import com.quaderel.app.ui.widget.quiz.QuizAnswerRadioView
import com.quaderel.app.ui.widget.quiz.QuizAnswerEditTextView as QuizAnswerTextView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class QuizQuestionFragment : Fragment(), QuizAnswerRadioView.QuizAnswerRadioCallback,
    QuizAnswerCheckboxView.QuizAnswerCheckboxCallback {

    /**
     * Navigation arguments. quiz.componentId and itemId tag analytics and filter pusher messages,
     * and together with quiz.uuid and quizId they are handed to the view model.
     */
    private val args: QuizQuestionFragmentArgs by navArgs()

    /**
     * Started in onAttach to measure time on this screen, tagged with the quiz component and item
     * ids.
     */
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    /**
     * Set in setupEventColors and read by every answer view and result popup. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var eventColors: EventColorsDomainModel
    /**
     * Created in onCreateView and shared by the root view and the answers scroll view, so a swipe
     * is detected over either one.
     */
    private lateinit var gestureDetector: GestureDetector

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The first access fetches the fragment-scoped view model and registers its three observers
     * against this fragment's lifecycle. Because the delegate is lazy, this registration runs only
     * once per fragment instance.
     */
    private val quizQuestionViewModel: QuizQuestionViewModel by lazy {
        val vm =
            ViewModelProviders.of(this, viewModelFactory)[QuizQuestionViewModel::class.java]

        vm.apply {
            observeLiveData(this@QuizQuestionFragment, quizQuestionState, ::updateFragmentState)
            observeLiveData(this@QuizQuestionFragment, networkUIState, ::updateNetworkState)
            observeLiveData(this@QuizQuestionFragment, submittedQuestion, ::onQuizQuestionSubmit)
        }
    }

    /**
     * Scoped to the activity, so it is shared with other screens and supplies the event colors.
     * activity!! throws if the fragment is not attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Scoped to the activity. Its message observer is attached on first access, which happens at
     * the end of onActivityCreated.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            observeLiveData(
                this@QuizQuestionFragment,
                pusherMessages,
                ::updateComponent
            )
        }
    }

    private fun getViewTag(): ViewTag.QuizQuestionViewTag = ViewTag.QuizQuestionViewTag

    /**
     * Handles one-off states only. Any other state, such as QuestionLoaded, falls through the when
     * unhandled, because loaded questions arrive through submittedQuestion instead.
     */
    private fun updateFragmentState(state: QuizQuestionUIModel) {
        when (state) {
            is QuizQuestionUIModel.Error -> showInvasiveError(state.message)
            is QuizQuestionUIModel.QuizSubmitted -> onQuizSubmitSuccess(state.quizResult)
            is QuizQuestionUIModel.UnansweredQuestion -> onUnasweredQuestionError()
            is QuizQuestionUIModel.QuizDeleted -> onQuizDeleted()
        }
    }

    /**
     * Reloads only for a QuestionUpdate whose quizId and itemId match this screen. For example, a
     * message with quizId 5 and itemId 9 reloads when args.quiz.componentId is 5 and args.itemId
     * is 9. It is ignored if componentId is 6. Other message types are ignored.
     */
    private fun updateComponent(pusherMessageModel: PusherMessageModel) {
        when (pusherMessageModel) {
            is PusherMessageModel.QuestionUpdate -> {
                if (pusherMessageModel.quizId == args.quiz.componentId && pusherMessageModel.itemId == args.itemId) {
                    quizQuestionViewModel.onPusherQuestionUpdate(pusherMessageModel.itemId)
                }
            }
        }
    }

    /**
     * Offline, server-unavailable and error states show a blocking dialog with a message. Every
     * other network state goes to handleNetworkUIModel.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        when (networkUIModel) {
            is NetworkUIModel.NoInternet -> {
                val message = resources.getString(R.string.connection_offline_text)
                showInvasiveError(message)
            }
            is NetworkUIModel.ServerUnavailable -> {
                val message = resources.getString(R.string.error_server_unavailable)
                showInvasiveError(message)
            }
            is NetworkUIModel.Error -> {
                showInvasiveError(networkUIModel.message)
            }
            else -> {
                handleNetworkUIModel(
                    this,
                    networkUIModel
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as dagger.android requires. This sets
        // viewModelFactory before any lazy view model can be created.
        AndroidSupportInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer.Builder(
            getViewTag()
        ).withComponentId(args.quiz.componentId)
            .withItemId(args.itemId.toString())
        .build()
        // Starts each time the fragment attaches, and one screen-display event is logged each time
        // as well.
        screenOnTimeTimer.start(this)

        Analytics.logAppScreenDisplayed(
            getViewTag(), args.quiz.componentId, args.itemId.toString()
        )

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Swiping left moves to the next question and swiping right moves back, the same as the
        // buttons. The keyboard is hidden so a text answer's input does not stay open over the new
        // question.
        gestureDetector = GestureDetector(activity, object : SimpleGestureListener() {
            override fun onSwipeLeft() {
                quizQuestionViewModel.move(QuizMoveDirection.NEXT)
                hideKeyboard(this@QuizQuestionFragment)
            }

            override fun onSwipeRight() {
                quizQuestionViewModel.move(QuizMoveDirection.PREVIOUS)
                hideKeyboard(this@QuizQuestionFragment)
            }
        })

        val rootView =
            inflater.inflate(R.layout.fragment_quiz_question, container, false)
        // Returns whatever the detector returns, so a touch counts as handled only when the
        // detector consumes it.
        rootView.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })

        return rootView
    }

    /**
     * The order of steps matters. The network handler, parameters and layouts are set up before
     * loadQuestion asks for data, and the pusher observer is attached last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        overrideInsetsWhenAdjustResized(
            this,
            requireView().findViewById<ConstraintLayout>(
                ViewIds.quiz_question_root_constraint_layout
            )
        )

        // Binds the view model's networkState to this fragment's UI through FragmentUiHandler.
        networkCallUiHandler =
            NetworkCallUIHandler(
                this, FragmentUiHandler(this), quizQuestionViewModel.networkState
            )

        setQuizQuestionParameters()
        setupLayouts()
        // Must follow setQuizQuestionParameters, because the view model needs the quiz and item
        // ids to know what to load.
        quizQuestionViewModel.loadQuestion()
        // Touching the lazy view model starts observing pusher messages
        pusherViewModel
    }

    /**
     * The argument order must match setParameters: uuid, componentId, itemId, then quizId.
     */
    private fun setQuizQuestionParameters() {
        quizQuestionViewModel.setParameters(
            args.quiz.uuid,
            args.quiz.componentId,
            args.itemId,
            args.quizId
        )
    }

    private fun setupLayouts() {
        // Reads toolbarTitle from the same arguments bundle that args uses. arguments!! throws if
        // no bundle was passed.
        setToolbarTitle(this, QuizQuestionFragmentArgs.fromBundle(arguments!!).toolbarTitle)
        setupEventColors()

        requireView().findViewById<MaterialButton>(ViewIds.quiz_question_next_button)
            .setOnClickListener() {
                quizQuestionViewModel.move(QuizMoveDirection.NEXT)
                hideKeyboard(this@QuizQuestionFragment)
            }

        requireView().findViewById<MaterialButton>(ViewIds.quiz_question_previous_button)
            .setOnClickListener() {
                quizQuestionViewModel.move(QuizMoveDirection.PREVIOUS)
                hideKeyboard(this@QuizQuestionFragment)
            }

        requireView().findViewById<MaterialButton>(ViewIds.quiz_question_submit_button)
            .setOnClickListener() {
                quizQuestionViewModel.submitQuiz()
                hideKeyboard(this@QuizQuestionFragment)
            }

        // The scroll view takes touches for its own scrolling, so it forwards them to the same
        // detector. That way a swipe over the answers still changes the question.
        requireView().findViewById<NestedScrollView>(ViewIds.quiz_question_answers_container_nested_scroll)
            .setOnTouchListener(object: View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return gestureDetector.onTouchEvent(event)
                }
            })
    }

    private fun setupEventColors() {
        // The !! throws if MainViewModel has not loaded the event colors yet.
        eventColors = mainViewModel.eventColors!!

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". It throws
        // IllegalArgumentException on anything it cannot parse.
        val headerColor = Color.parseColor(eventColors.primaryColor)
        val headerTextColor = Color.parseColor(eventColors.primaryTextColor)

        requireView().findViewById<View>(ViewIds.quiz_question_header_background_view)
            .background = ColorDrawable(headerColor)

        requireView().findViewById<TextView>(ViewIds.quiz_question_title_text_view)
            .setTextColor(ColorStateList.valueOf(headerTextColor))
        requireView().findViewById<TextView>(ViewIds.quiz_question_indicator_text_view)
            .setTextColor(ColorStateList.valueOf(headerTextColor))

        requireView().findViewById<MaterialButton>(ViewIds.quiz_question_next_button).apply {
            backgroundTintList = ColorStateList.valueOf(headerColor)
            setTextColor(ColorStateList.valueOf(headerTextColor))
        }

        requireView().findViewById<MaterialButton>(ViewIds.quiz_question_previous_button).apply {
            backgroundTintList = ColorStateList.valueOf(headerColor)
            setTextColor(ColorStateList.valueOf(headerTextColor))
        }

        requireView().findViewById<MaterialButton>(ViewIds.quiz_question_submit_button).apply {
            backgroundTintList = ColorStateList.valueOf(headerColor)
            setTextColor(ColorStateList.valueOf(headerTextColor))
        }

        // The progress bar uses the accent color, not the header color.
        requireView().findViewById<RoundCornerProgressBar>(ViewIds.quiz_question_progress_bar)
            .setProgressColor(Color.parseColor(eventColors.accentColor))
    }

    /**
     * Rebuilds the whole screen for one question: title, counter, progress, navigation buttons and
     * answer views.
     */
    private fun setupQuizQuestion(quizQuestionUIModel: QuizQuestionUIModel.QuestionLoaded) {
        requireView().findViewById<TextView>(ViewIds.quiz_question_title_text_view).apply {
            text = quizQuestionUIModel.question.title

        }

        requireView().findViewById<TextView>(ViewIds.quiz_question_indicator_text_view).apply {
            // Index is 1-based. Index 3 of count 5 shows the quiz_question string followed by
            // "3/5".
            text = "${getString(R.string.quiz_question)} ${quizQuestionUIModel.index}/${quizQuestionUIModel.count}"
        }

        // toFloat avoids integer division, which would round down to 0. Index 3 of count 5 gives 3
        // / 5.0 * 100 = 60, and the last question gives 100.
        requireView().findViewById<RoundCornerProgressBar>(ViewIds.quiz_question_progress_bar)
            .setProgress((quizQuestionUIModel.index / quizQuestionUIModel.count.toFloat() * 100))

        // Clears the old answer views so the previous question's answers do not pile up under the
        // new ones.
        requireView().findViewById<LinearLayout>(ViewIds.quiz_question_answers_container_linear_layout)
            .removeAllViews()

        showButtons(quizQuestionUIModel.index, quizQuestionUIModel.count)
        showQuizAnswers(quizQuestionUIModel.question)
    }

    /**
     * Branches are checked in order, so a one-question quiz (index 1, count 1) shows only Submit
     * and never reaches the first-question branch. The last question shows Previous and Submit.
     * The first question shows only Next. Middle questions show Next and Previous.
     */
    private fun showButtons(quizIndex: Int, quizCount: Int) {
        when {
            quizCount == 1 -> {
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_next_button)
                    .hide()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_previous_button)
                    .hide()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_submit_button)
                    .show()
            }
            quizIndex == quizCount -> {
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_next_button)
                    .hide()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_previous_button)
                    .show()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_submit_button)
                    .show()
            }
            quizIndex == 1 -> {
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_next_button)
                    .show()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_previous_button)
                    .hide()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_submit_button)
                    .hide()
            }
            else -> {
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_next_button)
                    .show()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_previous_button)
                    .show()
                requireView().findViewById<MaterialButton>(ViewIds.quiz_question_submit_button)
                    .hide()
            }
        }
    }

    private fun showQuizAnswers(question: QuizQuestionDomainModel) {
        // Each entry of question.answers splits into an answer and its saved response. The
        // response may be null when nothing has been answered yet.
        for ((answer, response) in question.answers) {
            // A RADIO answer is drawn as a checkbox when the whole question is in CHECKBOX mode,
            // and as a radio button otherwise. Every other answer mode gets a free-text view.
            when (answer.mode) {
                QuizQuestionModeDomainModel.RADIO ->
                    if (question.mode == QuizQuestionModeDomainModel.CHECKBOX) {
                        addCheckboxAnswer(answer, response)
                    } else {
                        addRadioAnswer(answer, response)
                    }

                else -> addTextAnswer(answer, response)
            }
        }
    }

    private fun addCheckboxAnswer(
        quizAnswer: QuizAnswerDomainModel,
        quizResponse: QuizResponseDomainModel?
    ) {
        val view = QuizAnswerCheckboxView(context!!)
        // Registers this fragment, so a change to the check state is reported through
        // onAnswerCheckedChange.
        view.setOnCheckedChangeListener(this)
        view.bind(quizAnswer, quizResponse, eventColors)
        requireView().findViewById<LinearLayout>(ViewIds.quiz_question_answers_container_linear_layout)
            .addView(view)
    }

    private fun addRadioAnswer(
        quizAnswer: QuizAnswerDomainModel,
        quizResponse: QuizResponseDomainModel?
    ) {
        val view = QuizAnswerRadioView(context!!)
        // Radio views report through the same onAnswerCheckedChange callback as checkboxes.
        view.setOnCheckedChangeListener(this)
        view.bind(quizAnswer, quizResponse, eventColors)
        requireView().findViewById<LinearLayout>(ViewIds.quiz_question_answers_container_linear_layout)
            .addView(view)
    }

    private fun addTextAnswer(
        quizAnswer: QuizAnswerDomainModel,
        quizResponse: QuizResponseDomainModel?
    ) {
        val view = QuizAnswerTextView(context!!)
        view.setupQuizAnswer(quizAnswer, quizResponse, eventColors)
        // Each text view built here adds a new subscription in the view model. Rebuilding a
        // question therefore subscribes again for its new text views.
        quizQuestionViewModel.observeAnswerTextChanges(view.onAnswerTextChangeObservable)
        requireView().findViewById<LinearLayout>(ViewIds.quiz_question_answers_container_linear_layout)
            .addView(view)
    }

    /**
     * A null value from submittedQuestion is ignored and leaves the screen unchanged.
     */
    private fun onQuizQuestionSubmit(quizQuestion: QuizQuestionUIModel.QuestionLoaded?) {
        quizQuestion?.let { setupQuizQuestion(it) }
    }

    override fun onAnswerCheckedChange(answerId: Int, isChecked: Boolean) {
        // Builds a response from the answer id alone, with null as its second value, and passes
        // the new checked state along with it.
        quizQuestionViewModel.onAnswerChecked(QuizResponseDomainModel(answerId, null), isChecked)
    }

    private fun uncheckAnswers(answersToUncheck: List<QuizAnswerDomainModel>) {
        val quizAnswerView =
            requireView().findViewById<LinearLayout>(ViewIds.quiz_question_answers_container_linear_layout)
        val size = quizAnswerView.childCount

        for (k in 0 until size) {
            val uncheck = quizAnswerView.getChildAt(k) as IQuizAnswer
            answersToUncheck.firstOrNull { it.id == uncheck.quizAnswerID }?.let {
                uncheck.uncheck()
            }
        }
    }

    /**
     * isQuiz decides which popup to show. The quiz popup gets the full result, and the survey
     * popup gets only the survey id.
     */
    private fun onQuizSubmitSuccess(quizResult: QuizResultDomainModel) {
        if (quizResult.isQuiz) {
            showQuizCompletionPopup(quizResult)
        } else {
            showSurveyCompletionPopup(quizResult.surveyId)
        }
    }

    private fun onUnasweredQuestionError() {
        showInvasiveError(getString(R.string.quiz_unanswered_question_error))
    }

    /**
     * The single button only dismisses the dialog. context!! throws if the fragment is detached.
     */
    private fun showInvasiveError(message: String) {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(
                R.string.accept_capital_letters,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            .show()
    }

    private fun onQuizDeleted() {
        showInvasiveError(getString(R.string.quiz_deleted_error))
        // Leaves this screen right after asking the dialog to show.
        findNavController().navigateUp()
    }

    private fun showQuizCompletionPopup(quizResultDomainModel: QuizResultDomainModel) {
        // Passes the survey id next to the full result, along with the event colors for styling.
        navigate(
            this,
            QuizResultPopups.quizResultPopupFactory.createQuizCompletion(
                quizResultDomainModel.surveyId,
                quizResultDomainModel,
                eventColors
            )
        )
    }

    private fun showSurveyCompletionPopup(surveyId: Int) {
        navigate(
            this,
            QuizResultPopups.quizResultPopupFactory.createSurveyCompletion(surveyId, eventColors)
        )
    }

    override fun onResume() {
        // Hides the toolbar shadow while this screen is visible. onPause shows it again for the
        // screens that follow.
        hideToolbarElevation(this@QuizQuestionFragment)
        super.onResume()
    }

    override fun onPause() {
        showToolbarElevation(this@QuizQuestionFragment)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
