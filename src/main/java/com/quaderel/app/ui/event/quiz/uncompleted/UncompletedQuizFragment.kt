/*
 * Shows the quizzes and surveys of one event component that are still uncompleted, and lets the
 * user open, submit or swipe-reset them. onActivityCreated builds the network handler, the colors
 * and the RecyclerView, then asks QuizViewModel to load. From then on, states from stateLiveData
 * drive the screen through handleQuizEvent, and the list itself is only observed once an
 * Initialized or Idle state arrives. Filter observation follows page visibility: onVisible
 * subscribes to the activity-scoped FilterViewModel and onInVisible unsubscribes. Push messages
 * from PusherViewModel reload or delete quizzes, but only for this fragment's component.
 */
package com.quaderel.app.ui.event.quiz.uncompleted

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.showToolbarElevation
import com.quaderel.app.extension.showView
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.quiz.QuizFragmentArgs
import com.quaderel.app.ui.event.quiz.QuizNavigation
import com.quaderel.app.ui.event.quiz.QuizUIModel
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizRecyclerAdapter
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizViewHolder
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.SwipeToDeleteHandler
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.quiz.QuizListItem
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R
import javax.inject.Inject

/**
 * Acts as the adapter's Callbacks, so item clicks and submit buttons in the list come back to
 * onQuizClick and onQuizSubmitButtonClick.
 */
class UncompletedQuizFragment : ViewPagerFragment(), QuizRecyclerAdapter.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    companion object {
        /**
         * The bundle becomes the fragment arguments, which is where the navArgs delegate below
         * reads QuizFragmentArgs from.
         */
        fun newInstance(bundle: Bundle?): UncompletedQuizFragment {
            return UncompletedQuizFragment().apply { arguments = bundle }
        }
    }

    /**
     * Supplies the component and optional deep link used by every load, filter, push and
     * navigation call in this fragment.
     */
    private val args by navArgs<QuizFragmentArgs>()

    /**
     * Fragment-scoped; its three observers are registered on first access, which happens in
     * onActivityCreated when the network handler is built.
     */
    private val quizViewModel: QuizViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java).apply {
            this@UncompletedQuizFragment.observe(this.stateLiveData, ::handleQuizEvent)
            this@UncompletedQuizFragment.observe(this.filtersStateLiveData, ::onFiltersIndicatorStateUpdate)
            this@UncompletedQuizFragment.observe(this.loadingScreenLiveData, ::handleNetworkEvent)
        }
    }

    /**
     * Activity-scoped and shared with other screens; activity!! throws if the fragment is not
     * attached when first accessed.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Its message observer is registered only when this property is first read, which
     * initializeViewModels forces.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            this@UncompletedQuizFragment.observe(this.messageLiveData, ::updateComponent)
        }
    }

    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
    }

    private lateinit var quizAdapter: QuizRecyclerAdapter
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    /**
     * Keeps the deep link from being handled more than once per fragment instance, even though the
     * list is submitted again on every update.
     */
    private var isDeepLinkHandled = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_quiz_uncompleted, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading quizViewModel here triggers its lazy initializer, so its state observers exist
        // before any load is requested below.
        networkCallUiHandler = NetworkCallUIHandler(this,
                FragmentUiHandler(this), this.quizViewModel.networkLiveData)
        // Must precede setupViews, because the adapter constructor reads the lateinit eventColors
        // and would throw if it were unset.
        setupEventColors()
        setupViews()
        quizViewModel.loadComponentQuizzes(args.component)
        quizViewModel.loadQuizzes(args.component.id, false)
        // Runs after the load requests, so push messages are observed only from this point on.
        initializeViewModels()
    }

    private fun initializeViewModels() {
        // Reading the property is enough: it runs the lazy block that subscribes updateComponent.
        this.pusherViewModel
    }

    private fun setupEventColors() {
        // The !! throws if MainViewModel has no event colors at this point.
        eventColors = this.mainViewModel.eventColors!!
    }

    /**
     * The toolbar belongs to the activity and is shared between pages, so each page rebinds its
     * filter button and indicator when it becomes visible.
     */
    override fun onVisible() {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnFilterClickListener { quizViewModel.showFilterPopup() }
        quizViewModel.updateFilterIndicatorState()
        observe(filterViewModel.filterItemsLiveData, ::onApplyFilters)
    }

    override fun onInVisible() {
        // Without this, a hidden page would keep re-filtering its own list whenever filters chosen
        // on another page change.
        filterViewModel.filterItemsLiveData.removeObservers(this)
    }

    override fun onPause() {
        showToolbarElevation()
        super.onPause()
    }

    private fun onApplyFilters(filterItems: List<FilterItem>?) {
        // A null filter list is ignored; otherwise the list is filtered with the same component id
        // and false flag as the initial loadQuizzes call.
        filterItems?.let { items ->
            quizViewModel.filterQuizzes(args.component.id, false, items)
        }
    }

    private fun setupViews() {
        val context = requireContext()
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context,
                    R.drawable.item_space_divider_1dp)!!)
        }
        quizAdapter = QuizRecyclerAdapter(QuizAdapterMode.UNCOMPLETED, eventColors, this,
                mainViewModel.isAuthorized)
        // A swipe is routed to onQuizItemSwiped, which resets the quiz rather than removing it
        // here.
        val swipeHandler = SwipeToDeleteHandler(context, ::onQuizItemSwiped, R.drawable.icon_close,
                R.color.quiz_swipe_background_color, R.color.white_100)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        requireView().findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view).apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(itemDecoration)
            adapter = quizAdapter
            itemTouchHelper.attachToRecyclerView(this)
        }
        // Pull-to-refresh passes true; the spinner is stopped later by onRefreshSuccess or
        // onRefreshError.
        requireView().findViewById<SwipeRefreshLayout>(R.id.quiz_uncompleted_swipe_container)
            .setOnRefreshListener { quizViewModel.loadComponentQuizzes(args.component, true) }
    }

    private fun showFilterPopup(filterItems: List<FilterItem>) {
        navigate(AppNavDirections.filters(filterItems.toTypedArray(), eventColors, args.component.id))
    }

    private fun onQuizSubmitSuccess(quizResult: QuizResultDomainModel) {
        // A quiz result goes to the completion screen along with its full result; a survey gets
        // only its id.
        if (quizResult.isQuiz) {
            showQuizCompletionPopup(quizResult)
        } else {
            showSurveyCompletionPopup(quizResult.quizId)
        }
    }

    private fun showQuizCompletionPopup(quizResult: QuizResultDomainModel) {
        navigate(QuizNavigation.quizCompletion(quizResult.quizId, quizResult, eventColors))
    }

    private fun showSurveyCompletionPopup(quizResultId: Int) {
        navigate(QuizNavigation.surveyCompletion(quizResultId, eventColors))
    }

    private fun onFiltersIndicatorStateUpdate(filtersUIModel: QuizUIModel.FiltersStateUpdate?) {
        // Only the visible page changes the shared toolbar indicator; the !! throws if a null
        // state is emitted while visible.
        if (isPageVisible) {
            if (filtersUIModel!!.isApplied) {
                activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilters()
            } else {
                activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).hideFiltersIndicator()
            }
        }
    }

    private fun updateComponent(model: PusherMessageModel?) {
        // QuizUpdated for this component triggers a reload; QuizDeleted for this component removes
        // that quiz by id; messages for other components and other types are ignored.
        if (model is PusherMessageModel.QuizUpdated && model.componentId == args.component.id) {
            quizViewModel.loadComponentQuizzes(args.component, false)
        } else if (model is PusherMessageModel.QuizDeleted) {
            if (model.componentId == args.component.id) {
                quizViewModel.deleteQuiz(model.quizId)
            }
        }
    }

    /**
     * The flag is set before the link is checked, so a link without a quiz, or with an unknown
     * quiz, is also consumed. Example: a link to quiz 7 whose list contains 7 opens it through
     * onQuizClick; if 7 is missing, its result is requested instead.
     */
    private fun handleDeepLinkIfExists(quizzes: List<QuizDomainModel>) {
        if (!isDeepLinkHandled) {
            isDeepLinkHandled = true
            args.deepLink?.takeIf { DeepLinkHelper.Event.hasQuiz(it) }?.let { deepLink ->
                val quizId = DeepLinkHelper.Event.getQuizId(deepLink)
                // Open the quiz if it is in the list, otherwise request its result
                quizzes.firstOrNull { it.id == quizId }?.let {
                    onQuizClick(it)
                    // Returns from handleDeepLinkIfExists itself, since let is inline, so the
                    // result request below is skipped.
                    return
                }
                // The !! throws if the helper returned no id for a link that hasQuiz accepted.
                quizViewModel.getQuizResult(args.component.eventId, args.component.id, quizId!!, false)
            }
        }
    }

    private fun onQuizItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        // Assumes every swiped holder in this list is a QuizViewHolder; the cast throws otherwise.
        val quizPosition = (viewHolder as QuizViewHolder).quizPosition
        quizViewModel.resetQuiz(quizPosition)
    }

    private fun onQuizListSubmit(quizzes: List<QuizListItem>?) {
        // Null and empty are treated alike. With filters applied, the filter message is shown
        // without tap-to-reload; otherwise tapping the placeholder forces a reload.
        if (quizzes.isNullOrEmpty()) {
            if (quizViewModel.filtersStateLiveData.value != null
                    && quizViewModel.filtersStateLiveData.value!!.isApplied) {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container).apply {
                    this.setText(getString(R.string.filter_placeholder_text))
                    this.hideTapToReload()
                }
            } else {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container).apply {
                    this.setText(getString(R.string.quiz_uncompleted_placeholder_text))
                    this.showTapToReload()
                    this.setOnClickListener { quizViewModel.loadComponentQuizzes(args.component, true) }
                }
            }
            requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container)
                .showView()
            requireView().findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view)
                .hideView()
        } else {
            requireView().findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view)
                .showView()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container)
                .hideView()
            // The deep link is only checked against a non-empty list, so an empty first result
            // leaves it pending for a later submission.
            handleDeepLinkIfExists(quizzes.map { it.quiz })
        }
        // Runs in both branches, so an empty result also clears the rows in the adapter.
        quizAdapter.submitList(quizzes)
    }

    private fun onQuizSubmitError(throwable: Throwable) {
        // Offline, server and request errors open a dialog; authentication, authorization and
        // not-found errors go to the shared network handling. Any other throwable is ignored.
        when (throwable) {
            is RestApiException.NoInternetException -> showInvasiveError(resources.getString(R.string.connection_offline_text))
            is RestApiException.ServerUnavailableException -> showInvasiveError(resources.getString(R.string.error_server_unavailable))
            is RestApiException.RequestException -> showInvasiveError(throwable.errors.first().message)
            is RestApiException.NotAuthenticatedException -> handleNetworkUIModel(NetworkUIModel.NetworkUIModelOffline(throwable.message))
            is RestApiException.NotAuthorizedException -> handleNetworkUIModel(NetworkUIModel.NetworkUIModelOffline(throwable.errors.first().message))
            is RestApiException.NotFoundException -> handleNetworkUIModel(NetworkUIModel.NotFound(throwable.errors.first().message))
        }
    }

    private fun showInvasiveError(message: String) {
        MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun onRefreshError() {
        // Only stops the pull-to-refresh spinner; the list and placeholder are left as they were.
        requireView().findViewById<SwipeRefreshLayout>(R.id.quiz_uncompleted_swipe_container).isRefreshing = false
    }

    private fun onRefreshSuccess() {
        // Also hides the placeholder's tap-to-reload before confirming the refresh with a green
        // snackbar.
        requireView().findViewById<SwipeRefreshLayout>(R.id.quiz_uncompleted_swipe_container).isRefreshing = false
        requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container).hideTapToReload()
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    override fun onQuizClick(quiz: QuizDomainModel) {
        // An unauthorized user opening a quiz that needs authorization is sent to
        // AuthorizeActivity, and the result comes back through onActivityResult; everyone else
        // navigates straight to the quiz.
        if (quiz.requiresAuthorization && !this.mainViewModel.isAuthorized) {
            val intent = Intent(requireContext(), AuthorizeActivity::class.java)
            intent.putExtra("source_view_tag", ViewTag.SurveyQuizzesViewTag as Parcelable)
            // 99: request code of the authorization flow, checked in onActivityResult
            this.startActivityForResult(intent, 99)
        } else {
            navigateToQuizFragment(quiz)
        }
    }

    private fun navigateToQuizFragment(quiz: QuizDomainModel) {
        // The quiz screen gets the whole component plus the quiz id, title and survey flag.
        val direction = QuizNavigation.toQuiz(args.component, quiz.id, quiz.title, quiz.isSurvey)
        navigate(direction)
    }

    override fun onQuizSubmitButtonClick(quiz: QuizDomainModel) {
        // The outcome comes back as QuizSubmitSuccess or QuizSubmitError through handleQuizEvent.
        quizViewModel.submitQuiz(args.component.eventId, args.component.id, quiz.id, quiz.isSurvey)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful return from the authorization flow started in onQuizClick;
        // cancelled or other results are ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            quizViewModel.deleteQuizzesFromComponent(args.component)
        }
    }

    private fun onQuizLiveDataInitialized() {
        // List rendering waits for this call, so nothing is submitted to the adapter before the
        // view model reports Initialized or Idle.
        observe(quizViewModel.quizzesLiveData, ::onQuizListSubmit)
    }

    private fun handleQuizEvent(uiModel: QuizUIModel?) {
        // Idle is matched by equality rather than by type; null and unlisted states fall through
        // without effect.
        when (uiModel) {
            is QuizUIModel.Initialized, QuizUIModel.Idle -> onQuizLiveDataInitialized()
            is QuizUIModel.ShowFilterPopup -> showFilterPopup(uiModel.filters)
            is QuizUIModel.QuizSubmitSuccess -> onQuizSubmitSuccess(uiModel.quizResult)
            is QuizUIModel.QuizSubmitError -> onQuizSubmitError(uiModel.throwable)
            is QuizUIModel.ClearAdapter -> quizAdapter.clear()
            is QuizUIModel.RefreshSuccess -> onRefreshSuccess()
            is QuizUIModel.RefreshError -> onRefreshError()
        }
    }

    private fun handleNetworkEvent(uiModel: NetworkUIModel?) {
        // Passes loading and error states to the shared handleNetworkUIModel extension unchanged.
        handleNetworkUIModel(uiModel)
    }
}
