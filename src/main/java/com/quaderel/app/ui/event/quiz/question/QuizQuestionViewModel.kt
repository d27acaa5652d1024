/*
 * Drives one quiz's question screen. loadQuestion observes the quiz and shows the question at the
 * stored position, while move and the answer methods change that position and the responses kept
 * per question id. submitQuiz sends every stored response once all questions are answered.
 * Questions go out through submittedQuestion and one-off outcomes through quizQuestionState.
 * setParameters must run before loadQuestion, since the quiz id it stores selects what is
 * observed; every subscription sits in one CompositeDisposable cleared in onCleared.
 */
package com.quaderel.app.ui.event.quiz.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.domain.quiz.factories.DeleteLocalQuizUseCase
import com.quaderel.domain.quiz.factories.QuizHistory
import com.quaderel.domain.quiz.factories.QuizModeUseCase
import com.quaderel.domain.quiz.factories.QuizProgress
import com.quaderel.domain.quiz.model.DeleteLocalQuizParams
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.quiz.model.SubmitQuizParams
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Takes the user through one quiz's questions, keeping their responses until the quiz is sent.
 * Moving on needs the shown question answered; a quiz removed from storage ends the screen.
 */
class QuizQuestionViewModel(
    private val _quizModeUseCase: QuizModeUseCase,
    private val _quizHistory: QuizHistory,
    private val _submitQuizUseCase: QuizProgress,
    private val _deleteLocalQuizUseCase: DeleteLocalQuizUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private var _quizDisposable: Disposable? = null

    private var _componentUuid = ""
    private var _componentId = 0
    private var _quizId = 0

    private var _questions: List<QuizQuestionDomainModel> = emptyList()
    private var _index = 0
    /**
     * Responses are kept per question id and outlive question reloads, so answers survive a quiz
     * update.
     */
    private val _responses = mutableMapOf<Int, MutableList<QuizResponseDomainModel>>()

    val quizQuestionState: LiveData<QuizQuestionUIModel> = SingleLiveEvent<QuizQuestionUIModel>()
    val submittedQuestion: LiveData<QuizQuestionUIModel.QuestionLoaded> = MutableLiveData()
    val networkState = NetworkLiveData()
    val networkUIState: LiveData<NetworkUIModel> = NetworkLiveData()

    fun setParameters(componentUuid: String, componentId: Int, itemId: Int, quizId: Int) {
        _componentUuid = componentUuid
        _componentId = componentId
        // A quizId of 0 means none was given. For example, setParameters(u, 5, 12, 0) makes the
        // view model observe quiz 12.
        _quizId = if (quizId != 0) quizId else itemId
    }

    /** Observes the quiz; each change shows the question the user is on. */
    fun loadQuestion() {
        // CompositeDisposable.remove also disposes the old observation, so a reload never leaves
        // two running.
        _quizDisposable?.let { _compositeDisposable.remove(it) }
        _quizDisposable = _quizModeUseCase.execute(_quizId).subscribe({ quiz ->
            _questions = quiz.questions.sortedBy { it.order }
            // The index is clamped: a user on the fifth question of a quiz that shrinks to three
            // questions is shown the third. An empty quiz or a failed observation is treated as a
            // removed quiz.
            if (_questions.isEmpty()) onQuizDeleted() else showQuestion(_index.coerceIn(0, _questions.size - 1))
        }, { onQuizDeleted() }).also { _compositeDisposable.add(it) }
    }

    fun onPusherQuestionUpdate(itemId: Int) {
        if (itemId == _quizId) loadQuestion()
    }

    fun move(direction: QuizMoveDirection) {
        if (_questions.isEmpty()) return
        when (direction) {
            // There is no move before the first question or past the last one; only NEXT requires
            // the shown question to be answered.
            QuizMoveDirection.PREVIOUS -> if (_index > 0) showQuestion(_index - 1)
            QuizMoveDirection.NEXT -> when {
                _index >= _questions.size - 1 -> Unit
                !isAnswered(_questions[_index]) -> post(QuizQuestionUIModel.UnansweredQuestion)
                else -> showQuestion(_index + 1)
            }
        }
    }

    /** A picked answer of a one-answer question replaces the earlier pick. */
    fun onAnswerChecked(response: QuizResponseDomainModel, isChecked: Boolean) {
        val question = _questions.getOrNull(_index) ?: return
        val responses = _responses.getOrPut(question.id) { mutableListOf() }
        // Dropping any earlier entry for this answer first keeps a re-check from duplicating it
        // and makes an uncheck remove it. For example, radio picks 3 then 7 leave [7]; checkbox
        // picks 3 and 7 leave both, and unchecking 3 leaves [7].
        responses.removeAll { it.answerId == response.answerId }
        if (isChecked) {
            if (question.mode == QuizQuestionModeDomainModel.RADIO) responses.clear()
            responses.add(response)
        }
    }

    /** A written answer counts while it isn't blank. */
    fun observeAnswerTextChanges(textChanges: Observable<QuizResponseDomainModel>) {
        // The question is captured now, so later text is stored under it even after the user moves
        // on; the subscription lasts until onCleared.
        val question = _questions.getOrNull(_index) ?: return
        _compositeDisposable.add(textChanges.subscribe { response ->
            val responses = _responses.getOrPut(question.id) { mutableListOf() }
            responses.removeAll { it.answerId == response.answerId }
            if (!response.text.isNullOrBlank()) responses.add(response)
        })
    }

    fun submitQuiz() {
        // For example, with questions 2 and 4 unanswered, question 2 is shown, UnansweredQuestion
        // is posted and nothing is sent. Otherwise every stored response is sent, flattened in
        // question order.
        val unanswered = _questions.indexOfFirst { !isAnswered(it) }
        if (unanswered != -1) {
            showQuestion(unanswered)
            post(QuizQuestionUIModel.UnansweredQuestion)
            return
        }
        // The event is not known here; the quiz is sent by its id.
        val params = SubmitQuizParams(0, _componentId, _quizId, true, _questions.flatMap { _responses[it.id].orEmpty() })
        _compositeDisposable.add(
            _submitQuizUseCase.execute(params).subscribeWith(object : NetworkSingleObserver<QuizResultDomainModel>(
                networkUIState as NetworkLiveData, networkState, NetworkObserverMode.ONLY_LOADING
            ) {
                override fun doExtraOnSuccess(response: QuizResultDomainModel) {
                    post(QuizQuestionUIModel.QuizSubmitted(response))
                }

                override fun doExtraOnError(error: Throwable) {
                    post(QuizQuestionUIModel.Error(error.message ?: error.toString()))
                }
            })
        )
    }

    private fun isAnswered(question: QuizQuestionDomainModel) = !_responses[question.id].isNullOrEmpty()

    private fun showQuestion(index: Int) {
        _index = index
        // toList copies the stored responses, so later edits to the mutable list don't change the
        // posted question. The posted index is 1-based: index 0 of 5 questions posts 1 of 5.
        val question = _questions[index].copy(responses = _responses[_questions[index].id].orEmpty().toList())
        (submittedQuestion as MutableLiveData).value = QuizQuestionUIModel.QuestionLoaded(question, index + 1, _questions.size)
    }

    private fun onQuizDeleted() {
        // Disposing stops further updates to the removed quiz; the result and any error of the
        // local deletion are both ignored.
        _quizDisposable?.dispose()
        _compositeDisposable.add(_deleteLocalQuizUseCase.execute(DeleteLocalQuizParams(_quizId)).subscribe({}, {}))
        post(QuizQuestionUIModel.QuizDeleted)
    }

    private fun post(state: QuizQuestionUIModel) {
        (quizQuestionState as MutableLiveData).value = state
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
