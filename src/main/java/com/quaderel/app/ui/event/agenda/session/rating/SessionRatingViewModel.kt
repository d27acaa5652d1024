/*
 * Loads a session's rating questions and sends the user's answers, exposing the results to the UI
 * through LiveData. getRatingQuestions reads the stored agenda component, parses its rating
 * questions and hands them to the rating use case; the resulting list fills ratingLiveData.
 * storeRatingResponses merges answers into that list, so it has an effect only after questions
 * have loaded. sendFeedback posts the responses and reports the outcome in ratingResultLiveData.
 * Every subscription goes into one CompositeDisposable, which is cleared with the ViewModel.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.agenda.rating.params.AgendaSessionRatingParams
import com.quaderel.domain.agenda.rating.params.SendAgendaSessionRatingParams
import com.quaderel.domain.agenda.factory.speaker.GetAgendaSessionRatingUseCase
import com.quaderel.domain.agenda.rating.usecase.SendAgendaSessionRatingUseCase
import com.quaderel.domain.component.info.ComponentInfoParser
import com.quaderel.domain.component.params.LocalComponentParams
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase
import io.reactivex.disposables.CompositeDisposable

class SessionRatingViewModel(
    private val _sendAgendaSessionRatingUseCase: SendAgendaSessionRatingUseCase,
    private val _getLocalComponentUseCase: GetLocalComponentUseCase,
    private val _getAgendaSessionRatingUseCase: GetAgendaSessionRatingUseCase
) : ViewModel() {

    /**
     * Holds every subscription this ViewModel starts, so onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shared by both requests, so a load and a send in flight report into the same loading and
     * network state.
     */
    val loadingScreenLiveData: NetworkLiveData = NetworkLiveData()
    val networkLiveData: NetworkLiveData = NetworkLiveData()
    /**
     * Nullable one-shot event whose current value storeRatingResponses reads back, so the list
     * also holds the answers given so far.
     */
    val ratingLiveData = SingleLiveEvent<List<AgendaSessionRatingDomainModel>?>()
    val ratingResultLiveData = SingleLiveEvent<Boolean?>()

    fun getRatingQuestions(componentId: Int, agendaSessionId: Int) {
        // If the stored component has no value, it.value!! throws inside flatMap, and RxJava
        // routes that error to the observer instead of the caller.
        compositeDisposable.add(
            _getLocalComponentUseCase
                .execute(LocalComponentParams(componentId))
                .flatMap {
                    // Rating questions are taken from the locally stored agenda component
                    _getAgendaSessionRatingUseCase.execute(
                        AgendaSessionRatingParams(
                            agendaSessionId = agendaSessionId,
                            sessions = ComponentInfoParser.parseAgendaComponentInfo(it.value!!).ratingQuestions
                        )
                    )
                }
                .subscribeWith(object : NetworkSingleObserver<List<AgendaSessionRatingDomainModel>>(loadingScreenLiveData, networkLiveData) {
                    // Loading and network state go to the two LiveData passed to the observer.
                    override fun doExtraOnSuccess(value: List<AgendaSessionRatingDomainModel>) {
                        ratingLiveData.value = value
                    }
                })
        )
    }

    fun storeRatingResponses(responses: List<AgendaSessionRatingResponseDomainModel>) {
        // Each question keeps its position and takes the first response with a matching id, or
        // stays unchanged. For example, questions 1 and 2 with responses for ids 2 and 3 give
        // question 1 untouched, question 2 with its response, and response 3 dropped. If no
        // questions have loaded, the value stays null.
        ratingLiveData.value = ratingLiveData.value?.map { rating ->
            responses
                .firstOrNull { response -> rating.id == response.id }
                ?.let { response ->
                    rating.copy(
                        response = response
                    )
                } ?: rating
        }
    }

    /**
     * Sends the responses passed in, not the list merged by storeRatingResponses, and passes the
     * use case's boolean on unchanged.
     */
    fun sendFeedback(
        eventId: Int,
        agendaComponentId: Int,
        sessionId: Int,
        responses: List<AgendaSessionRatingResponseDomainModel>
    ) {
        compositeDisposable.add(
            _sendAgendaSessionRatingUseCase
                .execute(
                    SendAgendaSessionRatingParams(
                        eventId = eventId,
                        agendaComponentId = agendaComponentId,
                        agendaSessionId = sessionId,
                        responses = responses
                    )
                )
                .subscribeWith(object : NetworkSingleObserver<Boolean>(loadingScreenLiveData, networkLiveData) {
                    override fun doExtraOnSuccess(value: Boolean) {
                        ratingResultLiveData.value = value
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes of the current subscriptions and leaves the container usable.
        compositeDisposable.clear()
    }
}
