/*
 * Lists the completed quizzes of one component and routes taps to a result or survey screen, with
 * filtering driven from the shared toolbar. onActivityCreated builds the list, reads the event
 * colours and asks QuizViewModel to load the quizzes. The first use of the lazy QuizViewModel
 * registers its observers, and its Init or ObserveQuizList state starts observing the quiz list
 * that fills the adapter. While the page is visible, the toolbar filter button and the
 * activity-wide FilterViewModel are bound to this page. Filters chosen there are sent back through
 * filterQuizzes.
 */
package com.quaderel.app.ui.event.quiz.completed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.quiz.QuizFragmentArgs
import com.quaderel.app.ui.event.quiz.QuizNavigator
import com.quaderel.app.ui.event.quiz.QuizUIModel
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizListItem
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class CompletedQuizFragment :
    ViewPagerFragment(),
    QuizRecyclerAdapter.Callbacks {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it must not be read before attachment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onActivityCreated and passed to every navigation target, so a navigation call before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var eventColors: EventColorsDomainModel

    private lateinit var quizAdapter: QuizRecyclerAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready for any later lazy
        // view-model lookup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Scoped to the host activity, so every fragment of that activity asking this provider gets
     * the same instance.
     */
    private val mainViewModelLazy by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val filterViewModelLazy by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
    }

    /**
     * The lazy initializer runs only once, so these three observers are registered a single time,
     * on whichever access comes first.
     */
    private val quizViewModelLazy by lazy {
        val quizViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java)

        observe(
            quizViewModel.stateLiveData,
            this::handleUIModel
        )

        observe(
            quizViewModel.filtersStateLiveData,
            this::updateFiltersIndicator
        )

        observe(
            quizViewModel.loadingScreenLiveData,
            this::updateNetworkState
        )

        quizViewModel
    }

    private val quizFragmentArgs: QuizFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_completed, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
        // The !! throws if the main view model has no colours at this point.
        this.eventColors = mainViewModelLazy.getEventColors()!!
        // This first access to quizViewModelLazy also wires its observers before the load request
        // is made.
        quizViewModelLazy.loadQuizzes(quizFragmentArgs.component.id, true)
    }

    override fun onVisible() {
        // The toolbar belongs to the activity, so each page that becomes visible rebinds the
        // filter click to its own view model.
        this.activity?.findViewById<MeetingAppBar>(ViewIds.main_toolbar)?.let { mainToolbar ->
            mainToolbar.setOnFilterClickListener {
                quizViewModelLazy.showFilterPopup()
            }
        }

        quizViewModelLazy.updateFilterIndicatorState()

        // Registered on every call to onVisible and dropped again in onInVisible, so only the
        // visible page reacts to filter changes.
        observe(
            filterViewModelLazy.filterListLiveData,
            this::applyFilters
        )
    }

    override fun onInVisible() {
        // Removes every observer this fragment holds on the filter list, not only the one added in
        // onVisible.
        filterViewModelLazy.filterListLiveData.removeObservers(this)
    }

    private fun setupRecyclerView() {
        val context = requireContext()

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            val drawable =
                ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)
            setDrawable(drawable!!)
        }

        // getIsAuthorized is read once here, so the adapter keeps the value it had when the list
        // was set up.
        quizAdapter = QuizRecyclerAdapter(QuizAdapterMode.COMPLETED, null, this, mainViewModelLazy.getIsAuthorized())

        requireView().findViewById<RecyclerView>(ViewIds.quiz_completed_recycler_view)
            .apply {
                addItemDecoration(decoration)
                adapter = quizAdapter
            }
    }

    private fun handleUIModel(uiModel: QuizUIModel?) {
        // A null model or any other subtype falls through and does nothing; Init and
        // ObserveQuizList both lead to the same observation.
        when (uiModel) {
            is QuizUIModel.FilterPopup ->
                showFilterPopup(uiModel.filters)
            is QuizUIModel.QuizResultLoaded ->
                onQuizResultLoaded(uiModel.quizResult)
            is QuizUIModel.ObserveQuizList,
            QuizUIModel.Init ->
                observeQuizList()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel!!)
    }

    override fun onQuizClick(quiz: QuizDomainModel) {
        // A completed quiz first fetches its result, and the QuizResultLoaded state then opens the
        // result screen. Any other quiz goes straight to the survey screen, keyed by the quiz id.
        if (quiz.isCompleted) {
            quizViewModelLazy.getQuizResult(
                eventId = quizFragmentArgs.component.eventId,
                quizId = quizFragmentArgs.component.id,
                surveyId = quiz.id,
                isCompleted = quiz.isCompleted
            )
        } else {
            showSurveyCompletionPopup(quiz.id)
        }
    }

    /**
     * In COMPLETED mode the submit button has no effect.
     */
    override fun onQuizSubmitButtonClick(quiz: QuizDomainModel) {
    }

    private fun showQuizList(quizListItems: List<QuizListItem>?) {
        // Both null and an empty list show the placeholder, and the adapter still receives the
        // list in either case.
        if (quizListItems.isNullOrEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.quiz_completed_placeholder_container).show()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.quiz_completed_placeholder_container).hide()
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.quiz_completed_placeholder_container).setText(getString(R.string.filter_placeholder_text))
        }
        quizAdapter.setQuizzes(quizListItems)
    }

    private fun onQuizResultLoaded(quizResult: QuizResultDomainModel) {
        showQuizCompletionPopup(quizResult)
    }

    private fun showQuizCompletionPopup(quizResultDomainModel: QuizResultDomainModel) {
        navigate(QuizNavigator.quizResult(
            quizResultDomainModel.quizId, quizResultDomainModel, eventColors))
    }

    private fun showSurveyCompletionPopup(surveyId: Int) {
        navigate(QuizNavigator.survey(surveyId, eventColors))
    }

    private fun showFilterPopup(filters: List<FilterItem>) {
        // The filter list is converted to an array for the navigation arguments.
        val filterArray = filters.toTypedArray()
        navigate(AppNavDirections.filterDirections(
            filterArray, eventColors, quizFragmentArgs.component.id))
    }

    private fun applyFilters(filters: List<FilterItem>?) {
        // A null filter list is ignored, so the current quiz list stays as it is.
        filters?.let {
            quizViewModelLazy.filterQuizzes(quizFragmentArgs.component.id, true, it)
        }
    }

    private fun observeQuizList() {
        // This runs each time the view model emits Init or ObserveQuizList.
        observe(
            quizViewModelLazy.quizzesLiveData,
            this::showQuizList
        )
    }

    private fun updateFiltersIndicator(uiModel: QuizUIModel.FiltersStateUpdate?) {
        // The toolbar indicator is only touched while this page is the visible one
        if (isFragmentVisible()) {
            // The !! throws if the view model posts a null update while this page is visible.
            if (uiModel!!.isApplied) {
                activity!!.findViewById<MeetingAppBar>(ViewIds.main_toolbar).showFilters()
            } else {
                activity!!.findViewById<MeetingAppBar>(ViewIds.main_toolbar).hideFiltersIndicator()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The bundle should hold the QuizFragmentArgs fields, because navArgs reads them from
         * arguments and throws when arguments are null.
         */
        fun newInstance(bundle: Bundle?): CompletedQuizFragment {
            val instance = CompletedQuizFragment()
            instance.arguments = bundle
            return instance
        }
    }
}
