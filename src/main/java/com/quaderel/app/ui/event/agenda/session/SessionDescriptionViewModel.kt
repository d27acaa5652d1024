/*
 * Feeds a session's description tab through LiveData, filled by RxJava subscriptions that all go
 * into one CompositeDisposable cleared in onCleared. loadSessionInfo has to succeed first.
 * loadRating and updateSessionReminder read sessionInfo.value and do nothing while it is null.
 * scheduleStatus only starts emitting once that load has set the session id. The "load" use cases
 * start fetches whose results are ignored, while separate "observe" use cases push stored data
 * into attendees and rating. Failures go to networkState, become one-off UI models in
 * fragmentState, or are dropped.
 */
package com.quaderel.app.ui.event.agenda.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingUIModel
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider
import com.quaderel.domain.agenda.AgendaItemUseCase
import com.quaderel.domain.agenda.AgendaScheduleUseCase
import com.quaderel.domain.agenda.AgendaService
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.AgendaSessionIdDomainBody
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.agenda.factory.session.SetReminderForAgendaSessionUseCase
import com.quaderel.domain.agenda.factory.speaker.LoadAgendaSessionRatingUseCase
import com.quaderel.domain.agenda.myschedule.body.SetReminderForAgendaSessionDomainBody
import com.quaderel.domain.agenda.rating.body.LoadAgendaSessionRatingDomainBody
import com.quaderel.domain.agenda.rating.usecase.RatingUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase
import com.quaderel.domain.attendees.usecase.ObserveAttendeesFromAgendaSessionUseCase
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.user.PersonListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime

/**
 * A session's description tab: the session, its speakers, attendees, attachments and rating,
 * whether it is in the user's schedule, attending it and its reminder.
 */
class SessionDescriptionViewModel(
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    private val _observeAttachmentsUseCase: AgendaService,
    private val _loadAgendaSessionRatingUseCase: LoadAgendaSessionRatingUseCase,
    private val _observeSpeakersUseCase: AgendaScheduleUseCase,
    private val _observeRatingUseCase: RatingUseCase,
    private val _loadAttendeesFromAgendaSessionUseCase: LoadAttendeesFromAgendaSessionUseCase,
    private val _observeAttendeesUseCase: ObserveAttendeesFromAgendaSessionUseCase,
    private val _setReminderForAgendaSessionUseCase: SetReminderForAgendaSessionUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _agendaItemUseCase: AgendaItemUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
    private val _agendaLiveDataProvider: AgendaLiveDataProvider
) : ViewModel() {

    /**
     * Each subscription below is added here, so clearing it in onCleared stops all of them at
     * once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Set only by loadSessionInfo. loadRating and updateSessionReminder require it to be non-null.
     */
    val sessionInfo = MutableLiveData<AgendaSessionDomainModel>()
    /**
     * Replaced on every emission of the speakers stream.
     */
    val speakers = MutableLiveData<List<SpeakerDomainModel>>()
    /**
     * Holds only PersonListItem.Person entries, unwrapped to their users.
     */
    val attendees = MutableLiveData<List<IPerson>>()
    val attachments = MutableLiveData<List<AgendaSessionAttachmentDomainModel>>()
    /**
     * Holds either RatingNotAvailableYet or RatingLoaded.
     */
    val rating = MutableLiveData<SessionRatingUIModel>()
    /**
     * Carries the attendee count, TicketLimitExceeded and Unauthorized.
     */
    val fragmentState = SingleLiveEvent<SessionDescriptionUIModel>()
    /**
     * Gets ScheduleSuccess or DeleteSuccess, only after a reminder change succeeds.
     */
    val reminderEvent = SingleLiveEvent<SessionDescriptionUIModel>()
    val networkState = NetworkLiveData()
    /**
     * The source that scheduleStatus switches on.
     */
    private val _sessionIdLiveData = MutableLiveData<Int>()

    /** Whether the session is in the user's schedule. */
    val scheduleStatus: LiveData<Boolean> = Transformations.switchMap(_sessionIdLiveData) {
        // Each new id swaps in the provider's LiveData for that id; the previous id's source stops
        // feeding scheduleStatus.
        _agendaLiveDataProvider.isSessionInMySchedule(it)
    }

    /** The reminder chosen on this screen, as millis before the start; null: no reminder. */
    private var _reminderMillis: Long? = null

    /**
     * Both subscriptions run side by side; the attachments stream does not wait for the session.
     */
    fun loadSessionInfo(eventId: Int, sessionId: Int) {
        _compositeDisposable.add(
            _agendaItemUseCase.execute(AgendaSessionIdDomainBody(eventId, NO_COMPONENT_ID, sessionId))
                .observeOn(AndroidSchedulers.mainThread())
                // The schedule status follows the session: the screen reads the session to show it.
                .subscribe({
                    sessionInfo.value = it
                    // The guard stops repeated emissions of the same session from re-setting the
                    // id. Re-setting it would re-run the switchMap and fetch the schedule LiveData
                    // again.
                    if (_sessionIdLiveData.value != sessionId) _sessionIdLiveData.value = sessionId
                }, { networkState.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
        // Errors here are ignored and the previous attachments stay on screen.
        _compositeDisposable.add(
            _observeAttachmentsUseCase.execute(sessionId)
                .subscribe({ attachments.value = it }, {})
        )
    }

    fun loadSpeakers(sessionId: Int) {
        // Errors are ignored and the last speaker list remains.
        _compositeDisposable.add(
            _observeSpeakersUseCase.execute(sessionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ speakers.value = it }, {})
        )
    }

    /**
     * The first page of attendees is fetched; the list and its count follow storage.
     */
    fun loadAttendees(componentId: Int, sessionId: Int) {
        // With no current event id nothing is fetched and nothing is observed.
        val eventId = _storageRepository.getCurrentEventId() ?: return
        // Success is ignored here; whatever this fetch stores reaches the screen through the
        // observation below.
        _compositeDisposable.add(
            _loadAttendeesFromAgendaSessionUseCase
                .execute(LoadAttendeesFromAgendaSessionDomainBody(eventId, componentId, sessionId, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { networkState.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
        _compositeDisposable.add(
            _observeAttendeesUseCase.execute(ObserveAttendeesFromAgendaSessionDomainBody(sessionId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    val people = items.filterIsInstance<PersonListItem.Person>().map { it.user }
                    attendees.value = people
                    fragmentState.value = SessionDescriptionUIModel.AttendeesCount(people.size)
                }, {})
        )
    }

    /**
     * Ratings open when the session starts; before that the screen tells when.
     */
    fun loadRating(sessionId: Int) {
        // Does nothing until loadSessionInfo has produced a session.
        val session = sessionInfo.value ?: return
        // Compares the start time with now in epoch millis. With start 3_600_000 and now 1_800_000
        // the screen gets RatingNotAvailableYet(3_600_000), and no fetch or observation is
        // started.
        if (session.startTimestamp > DateTime.now().millis) {
            rating.value = SessionRatingUIModel.RatingNotAvailableYet(session.startTimestamp)
            return
        }
        // Uses the loaded session's own eventId and componentId. The fetch's result and errors are
        // both ignored.
        _compositeDisposable.add(
            _loadAgendaSessionRatingUseCase
                .execute(LoadAgendaSessionRatingDomainBody(session.eventId, session.componentId, sessionId))
                .subscribe({}, {})
        )
        // Each rating the stream emits replaces the shown one.
        _compositeDisposable.add(
            _observeRatingUseCase.execute(sessionId)
                .subscribe({ rating.value = SessionRatingUIModel.RatingLoaded(it) }, {})
        )
    }

    /**
     * attend is true to attend the session and false to stop attending.
     */
    fun attendSession(eventId: Int, session: AgendaSessionDomainModel, attend: Boolean) {
        _compositeDisposable.add(
            _handleAgendaSessionSelectionUseCase
                .execute(HandleAgendaSessionSelectionDomainBody(eventId, session.id, session, attend))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error ->
                    when {
                        // The order of checks matters. A request error carrying this code becomes
                        // TicketLimitExceeded, while any other RestApiException falls through to
                        // networkState.
                        error is RestApiException.RequestException &&
                            error.errors.any { it.code == "buy_ticket.session_limit_places_exceeded" } ->
                            fragmentState.value = SessionDescriptionUIModel.TicketLimitExceeded
                        // An IllegalStateException from the selection maps to Unauthorized.
                        error is IllegalStateException ->
                            fragmentState.value = SessionDescriptionUIModel.Unauthorized
                        else -> networkState.onError(error)
                    }
                })
        )
    }

    /**
     * Set only by a successful updateSessionReminder, so it is null on every new view model.
     */
    fun getReminderMillis(): Long? = _reminderMillis

    /**
     * delayFromStartMillis before the start; null removes the reminder.
     */
    fun updateSessionReminder(delayFromStartMillis: Long?) {
        val session = sessionInfo.value ?: return
        // Turns the delay into an absolute time as start minus delay. Start 3_600_000 with a delay
        // of 900_000 gives 2_700_000, and a null delay is passed on as null.
        _compositeDisposable.add(
            _setReminderForAgendaSessionUseCase.execute(
                SetReminderForAgendaSessionDomainBody(
                    session.id,
                    session,
                    delayFromStartMillis?.let { session.startTimestamp - it }
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored only on success, so a failed change keeps the previous value.
                    _reminderMillis = delayFromStartMillis
                    reminderEvent.value = if (delayFromStartMillis != null) SessionDescriptionUIModel.ScheduleSuccess
                    else SessionDescriptionUIModel.DeleteSuccess
                }, { networkState.onError(it) })
        )
    }

    /**
     * Joins the formatted start and end with " - ", each in the event's timezone.
     */
    fun formatTime(startTimestamp: Long, endTimestamp: Long, is24HourFormat: Boolean): String =
        "${formatTime(startTimestamp, is24HourFormat)} - ${formatTime(endTimestamp, is24HourFormat)}"

    /**
     * A time of day in the event's timezone.
     */
    fun formatTime(timestamp: Long, is24HourFormat: Boolean): String =
        DateUtils.formatTime(timestamp, is24HourFormat, _storageRepository.getCurrentEventTimezone() ?: DEFAULT_TIMEZONE)

    override fun onCleared() {
        // Disposes every running subscription so none writes to LiveData after the view model is
        // gone.
        _compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        /** The session is found by its own id; its agenda is not needed. */
        private const val NO_COMPONENT_ID = -1
        /**
         * Used when storage has no timezone for the current event, so times then show in UTC.
         */
        private const val DEFAULT_TIMEZONE = "UTC"
    }
}
