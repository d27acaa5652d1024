/*
 * Backs a quiz list screen for an event component. It loads, observes, filters, submits, resets
 * and deletes quizzes through injected use cases and turns their outcomes into UI states. Every Rx
 * subscription goes into one CompositeDisposable, which onCleared clears. Outcomes reach the
 * screen through stateLiveData, filtersStateLiveData for the filter indicator, and the two
 * NetworkLiveData instances that the network observers and doOnError feed. The quiz list itself is
 * a LiveData rebuilt from the observe use case on each observeQuizzes or filterQuizzes call, using
 * the quiz modes currently selected in the filter list.
 */
package com.quaderel.app.ui.event.quiz

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.quiz.QuizListItem
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.domain.quiz.factories.DeleteLocalQuizUseCase
import com.quaderel.domain.quiz.factories.DeleteQuizzesFromComponentUseCase
import com.quaderel.domain.quiz.factories.GetQuizResultUseCase
import com.quaderel.domain.quiz.factories.LoadQuizzesUseCase
import com.quaderel.domain.quiz.factories.ObserveQuizzesUseCase
import com.quaderel.domain.quiz.usecase.ResetQuizProgressUseCase
import com.quaderel.domain.quiz.usecase.SubmitQuizUseCase
import com.quaderel.domain.quiz.model.DeleteLocalQuizParams
import com.quaderel.domain.quiz.model.DeleteQuizzesFromComponentParams
import com.quaderel.domain.quiz.model.QuizListParams
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.quiz.model.QuizResultParams
import com.quaderel.domain.quiz.model.ResetQuizParams
import com.quaderel.domain.quiz.model.SubmitQuizParams
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The context is used only to build the initial filter list and is not kept as a field.
 */
class QuizViewModel(
    context: Context,
    private val _loadQuizzesUseCase: LoadQuizzesUseCase,
    private val _observeQuizzesUseCase: ObserveQuizzesUseCase,
    private val _submitQuizUseCase: SubmitQuizUseCase,
    private val _getQuizResultUseCase: GetQuizResultUseCase,
    private val _resetQuizProgressUseCase: ResetQuizProgressUseCase,
    private val _deleteLocalQuizUseCase: DeleteLocalQuizUseCase,
    private val _deleteQuizzesFromComponentUseCase: DeleteQuizzesFromComponentUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Unset until observeQuizzes or filterQuizzes runs, so reading it earlier throws
     * UninitializedPropertyAccessException. Each of those calls replaces it with a new LiveData
     * instance, so the screen must observe the new instance after every call or it keeps watching
     * the old query.
     */
    lateinit var quizzesLiveData: LiveData<List<QuizListItem>>

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = SingleLiveEvent<QuizUIModel>()
    val filtersStateLiveData = MutableLiveData<QuizUIModel.FiltersStateUpdate>()
    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()

    /**
     * Keeps a second submission from starting while one is running. Both submit callbacks set it
     * back to false.
     */
    private val _submitQuizInProgress = AtomicBoolean(false)
    /**
     * Starts with one filter item per QuizModeDomainModel value. filterQuizzes replaces it with
     * the list the popup returns, and observeQuizzes, showFilterPopup and areFiltersApplied all
     * read the current list.
     */
    private var _quizFilterList: List<FilterItem> = UIMapper.toQuizFilterItems(
        context,
        enumValues<QuizModeDomainModel>().toList()
    )

    /**
     * First asks whether the component's data is already stored. It then hands this view model,
     * the component and the refresh flag to LoadComponentQuizzesSuccessConsumer, and errors go to
     * LoadComponentQuizzesErrorConsumer.
     */
    fun loadQuizzes(component: ComponentDomainModel, isRefreshAction: Boolean = false) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(
                CheckIfComponentDataIsLoadedDomainBody(
                    component = component
                )
            )
                .subscribe(
                    LoadComponentQuizzesSuccessConsumer(
                        this, component, isRefreshAction
                    ),
                    LoadComponentQuizzesErrorConsumer
                )
        )
    }

    fun deleteQuiz(quizId: Int) {
        _compositeDisposable.add(
            _deleteLocalQuizUseCase.execute(DeleteLocalQuizParams(quizId))
                .subscribe(DeleteQuizSuccessConsumer, DeleteQuizErrorConsumer)
        )
    }

    /**
     * After the component's quizzes are deleted, this reloads them through loadQuizzes with the
     * refresh flag left at false, so no RefreshSuccess or RefreshError state follows.
     */
    fun deleteQuizzesFromComponent(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _deleteQuizzesFromComponentUseCase.execute(
                DeleteQuizzesFromComponentParams(component.id)
            )
                .subscribe(
                    { loadQuizzes(component) },
                    DeleteQuizzesFromComponentErrorConsumer
                )
        )
    }

    fun submitQuiz(eventId: Int, componentId: Int, quizId: Int, visibleResults: Boolean) {
        // getAndSet returns the previous value, so only the call that flips false to true
        // subscribes. A call made while a submit is pending is dropped and posts no state. The
        // observer runs in ONLY_LOADING mode.
        if (!_submitQuizInProgress.getAndSet(true)) _compositeDisposable.add(
            _submitQuizUseCase.execute(
                SubmitQuizParams(
                    eventId,
                    componentId,
                    quizId,
                    visibleResults
                )
            )
                .subscribeWith(object : NetworkSingleObserver<QuizResultDomainModel>(
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING
                ) {

                    // Both outcomes post a state and release the guard so the next submitQuiz call
                    // can run. On success that state is QuizResult, and on error it is Error.
                    override fun doExtraOnSuccess(response: QuizResultDomainModel) {
                        stateLiveData.value = QuizUIModel.QuizResult(response)
                        _submitQuizInProgress.set(false)
                    }

                    override fun doExtraOnError(error: Throwable) {
                        stateLiveData.value = QuizUIModel.Error(error)
                        _submitQuizInProgress.set(false)
                    }

                })
        )
    }

    /**
     * Unlike submitQuiz, this call has no in-progress guard and no network observer. Its errors
     * pass through doOnError instead.
     */
    fun getQuizResult(eventId: Int, componentId: Int, quizId: Int, visibleResults: Boolean) {
        _compositeDisposable.add(
            _getQuizResultUseCase.execute(
                QuizResultParams(
                    eventId,
                    componentId,
                    quizId,
                    visibleResults
                )
            )
                .subscribe(
                    { stateLiveData.value = QuizUIModel.QuizResult(it) },
                    ::doOnError
                )
        )
    }

    fun showFilterPopup() {
        stateLiveData.value = QuizUIModel.ShowFilterPopup(_quizFilterList)
    }

    fun filterQuizzes(componentId: Int, areCompleted: Boolean, filters: List<FilterItem>) {
        _quizFilterList = filters
        // Collects the ids of the selected modes. For example, items 1, 2 and 3 with only 1 and 3
        // selected give [1, 3].
        val mode = _quizFilterList
            .filter { it.isSelected }
            .map { it.id }

        // Same query as observeQuizzes but built from the filters just passed in. Afterwards it
        // posts FiltersSubmitted instead of Loading and recomputes the indicator.
        quizzesLiveData = _observeQuizzesUseCase.execute(
            QuizListParams(
                componentId,
                areCompleted,
                mode
            )
        ).toLiveData(BackpressureStrategy.BUFFER)
        stateLiveData.value = QuizUIModel.FiltersSubmitted
        filtersStateLiveData.value = QuizUIModel.FiltersStateUpdate(areFiltersApplied())
    }

    fun updateFilterIndicatorState() {
        filtersStateLiveData.value = QuizUIModel.FiltersStateUpdate(areFiltersApplied())
    }

    // Filters count as applied as soon as any quiz mode is deselected
    private fun areFiltersApplied(): Boolean {
        // With every mode selected this is false, and an empty list also gives false. If one of
        // three modes is deselected, it gives true.
        return _quizFilterList.any { !it.isSelected }
    }

    fun resetQuiz(quizId: Int) {
        _compositeDisposable.add(
            _resetQuizProgressUseCase.execute(ResetQuizParams(quizId))
                .subscribe(
                    { stateLiveData.value = QuizUIModel.QuizReset },
                    ::doOnError
                )
        )
    }

    /**
     * RequestException errors are not forwarded to networkLiveData, so they produce no network
     * state. Every other error is forwarded.
     */
    private fun doOnError(error: Throwable) {
        if (error !is RestApiException.RequestException) networkLiveData.onError(error)
    }

    /**
     * Reads the current filter selection, so filters chosen earlier through filterQuizzes still
     * apply when the list is observed again.
     */
    fun observeQuizzes(componentId: Int, areCompleted: Boolean) {
        val mode = _quizFilterList
            .filter { it.isSelected }
            .map { it.id }

        quizzesLiveData = _observeQuizzesUseCase.execute(
            QuizListParams(
                componentId,
                areCompleted,
                mode
            )
        ).toLiveData(BackpressureStrategy.BUFFER)

        stateLiveData.value = QuizUIModel.Loading
    }

    /**
     * Loads the component's quizzes from the server into storage, which the observed list then
     * shows; a refresh reports how it went. Runs on the main thread.
     */
    internal fun loadRemoteQuizzes(component: ComponentDomainModel, isRefreshAction: Boolean, isDataLoaded: Boolean) {
        // observeOn moves the callbacks to the Android main thread, where LiveData.value may be
        // set.
        _compositeDisposable.add(
            _loadQuizzesUseCase.execute(component)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkSingleObserver<Boolean>(
                    networkLiveData,
                    loadingScreenLiveData,
                    if (isDataLoaded) NetworkObserverMode.WITHOUT_OFFLINE else NetworkObserverMode.ALL
                ) {
                    // A non-refresh load posts nothing to stateLiveData. The screen then learns
                    // the outcome only through the LiveData instances given to the observer.
                    override fun doExtraOnSuccess(response: Boolean) {
                        if (isRefreshAction) stateLiveData.value = QuizUIModel.RefreshSuccess
                    }

                    override fun doExtraOnError(error: Throwable) {
                        if (isRefreshAction) stateLiveData.value = QuizUIModel.RefreshError
                    }
                })
        )
    }

    override fun onCleared() {
        // clear disposes every pending subscription but leaves the container usable. After this,
        // no callback writes to the LiveData fields.
        _compositeDisposable.clear()
        super.onCleared()
    }
}
