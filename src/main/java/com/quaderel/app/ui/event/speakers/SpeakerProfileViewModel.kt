/*
 * Drives the speaker profile screen once setArguments has parsed the navigation bundle. args is
 * lateinit, so calling any other method first throws. loadSpeaker subscribes to the stored speaker
 * and starts a server refresh. loadSessions reads the speaker's sessions. selectSession adds or
 * removes a session from the schedule and then reads the sessions again. Results are set with
 * postValue, so they may be delivered from any thread. Errors go to networkState, and one-off
 * states go to uiState.
 */
package com.quaderel.app.ui.event.speakers

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionDomainBody
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.usecase.GetSpeakerProfileUseCase
import com.quaderel.domain.speakers.usecase.GetSpeakerUseCase
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase
import com.quaderel.domain.speakers.usecase.body.LoadSpeakerDomainBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * One speaker's profile: the stored speaker (refreshed from the server) and the sessions the
 * speaker takes part in, which the user can add to or remove from the personal schedule.
 */
class SpeakerProfileViewModel(
    private val getSpeakerProfileUseCase: GetSpeakerProfileUseCase,
    private val getSpeakerUseCase: GetSpeakerUseCase,
    private val loadSpeakerUseCase: LoadSpeakerUseCase,
    private val handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so a repeated loadSpeaker drops only the earlier speaker
     * stream.
     */
    private var speakerDisposable: Disposable? = null
    private lateinit var args: SpeakerProfileFragmentArgs

    val speaker = MutableLiveData<SpeakerDomainModel>()
    val sessions = MutableLiveData<List<AgendaSessionDomainModel>>()
    val networkState = NetworkLiveData()
    val uiState = SingleLiveEvent<SpeakersUIModel>()

    fun setArguments(arguments: Bundle) {
        args = SpeakerProfileFragmentArgs.fromBundle(arguments)
    }

    /** Observes the stored speaker and fetches it again from the server. */
    fun loadSpeaker() {
        speakerDisposable?.dispose()
        // Each emission of the stored speaker replaces the value of speaker.
        speakerDisposable = getSpeakerUseCase.execute(args.speakerId)
            .subscribe({ speaker.postValue(it) }, { networkState.onError(it) })
        compositeDisposable.add(speakerDisposable!!)
        // The refresh's success value is discarded; only its error is reported.
        compositeDisposable.add(
            loadSpeakerUseCase.execute(LoadSpeakerDomainBody(args.speakerId))
                .subscribe({ }, { networkState.onError(it) })
        )
    }

    fun loadSessions() {
        // The use case takes the speaker id as text, for example 42 as "42". Each call adds a new
        // subscription, so repeated calls can leave several reads running.
        compositeDisposable.add(
            getSpeakerProfileUseCase.execute(args.speakerId.toString())
                .subscribe({ sessions.postValue(it) }, { networkState.onError(it) })
        )
    }

    /**
     * A session taken or left is logged and the sessions are read again; a full session or a
     * signed-out user is reported through [uiState].
     */
    fun selectSession(session: AgendaSessionDomainModel, isSelected: Boolean) {
        // The body carries the event id from args, the session id and the session itself. On
        // failure, each request error code is handled in turn. Already holding a ticket is
        // ignored. A full session posts TicketLimitExceededError. Any other code reports the whole
        // exception, so several such codes report it more than once. An IllegalStateException
        // posts StartAuthorizeActivity.
        compositeDisposable.add(
            handleAgendaSessionSelectionUseCase.execute(
                HandleAgendaSessionSelectionDomainBody(args.eventId, session.id, session, isSelected)
            ).subscribe({
                // Logging happens only after the change has succeeded.
                if (isSelected) {
                    Analytics.logAttendAgendaSession(session.componentId, session.id)
                } else {
                    Analytics.logLeaveAgendaSession(session.componentId, session.id)
                }
                // Reads the sessions again so the list shows the saved state.
                loadSessions()
            }, { throwable ->
                when (throwable) {
                    is RestApiException.RequestException -> throwable.errors.forEach { error ->
                        when (error.code) {
                            "buy_ticket.you_have_ticket_for_this_session" -> Unit
                            "buy_ticket.session_limit_places_exceeded" ->
                                uiState.postValue(SpeakersUIModel.TicketLimitExceededError)
                            else -> networkState.onError(throwable)
                        }
                    }
                    is IllegalStateException -> uiState.postValue(SpeakersUIModel.StartAuthorizeActivity)
                    else -> networkState.onError(throwable)
                }
                // The switch shows the tapped state; reading the sessions again puts it back.
                loadSessions()
            })
        )
    }

    override fun onCleared() {
        // clear disposes every held subscription, the speaker stream included.
        compositeDisposable.clear()
        super.onCleared()
    }
}
