/*
 * Drives the free meeting form. setup must run before loadMeetingSessions or any send method,
 * because they read the lateinit component and user id. Loaded data lands in plain LiveData
 * sources, and MediatorLiveData derive from them the day strip, the suggested slots, the places
 * and the allowed lengths for the selected day. The chosen start and length are plain fields
 * rather than sources, so the code re-sets the selected day to its own value to make the mediators
 * recompute. Create, accept and reschedule all validate against the selected day's sessions, then
 * post MeetingCreated on success.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotItem
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotItem
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingQuery
import com.quaderel.domain.businessmatching.body.ComponentBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingFreeRideSuggestionsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveEventDaysWithBMSessionsDomainBody
import com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingPreferencesUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingRepository
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingRoomUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithSessionsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingSessionDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.usecase.EventSettingsUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.token.Duration
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import pl.letsmanageit.events.R
import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingRepository as CreateMeetingBody

/**
 * The free meeting form: on a day with meeting sessions the user picks a suggested slot or any
 * start time and length inside a session, and one of the session's places or an own place.
 */
class BusinessMatchingMeetingViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _loadEventDaysUseCase: EventSettingsUseCase,
    private val _loadSessionsUseCase: BusinessMatchingUserUseCase,
    private val _getDaysWithSessionsUseCase: BusinessMatchingMeetingUseCase,
    private val _getSuggestionsUseCase: BusinessMatchingRoomUseCase,
    private val _createMeetingUseCase: BusinessMatchingMeetingPreferencesUseCase,
    private val _rescheduleMeetingUseCase: BusinessMatchingMeetingRepository,
    private val _acceptMeetingUseCase: AcceptBusinessMatchingMeetingUseCase
) : ViewModel() {

    /**
     * Holds every running call; it is cleared in onCleared so no callback outlives the view model.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel
    private lateinit var _userId: String

    /** Errors of the calls. */
    val networkUIModelLiveData = NetworkLiveData()
    /** The full-screen loading state. */
    val networkLiveData = NetworkLiveData()
    val uiModelLiveData = SingleLiveEvent<BusinessMatchingMeetingUIModel>()

    /**
     * Holds all loaded days, past ones included; past days are only dropped when the day strip is
     * built and when a day is chosen after loading.
     */
    private val daysWithSessions = MutableLiveData<List<BusinessMatchingDayWithSessionsDomainModel>>()
    private val suggestions = MutableLiveData<List<BusinessMatchingDayWithTimeslotsDomainModel>>()
    /**
     * Besides holding the selection, re-setting this to its own value is the trigger that
     * refreshes the mediators that read chosenStart and duration.
     */
    private val _selectedDayLiveData = MutableLiveData<EventDayDomainModel>()
    val selectedDayLiveData: LiveData<EventDayDomainModel> = _selectedDayLiveData
    /**
     * Null means the own place is chosen, the same as a place with CUSTOM_PLACE_ID.
     */
    private val selectedPlace = MutableLiveData<BusinessMatchingPlaceTagDomainModel?>()

    /** The chosen start (millis, event timezone) and length. */
    private var chosenStart: Long? = null
    /**
     * The length in millis. It stays 0 until a slot is picked or updateDuration runs, and validate
     * rejects any value of 0 or less.
     */
    private var duration: Long = 0

    /**
     * Falls back to UTC when storage holds no timezone for the current event.
     */
    private val eventTimezone: String get() = _storageRepository.getCurrentEventTimezone() ?: "UTC"

    /**
     * Builds the day strip: the days of the loaded data that are not past in the event timezone,
     * one entry per date, sorted by date, with the entry whose date equals the selected one
     * wrapped as Selected.
     */
    val daysLiveData: LiveData<List<DayListItem>> = MediatorLiveData<List<DayListItem>>().apply {
        val update = {
            value = daysWithSessions.value?.map { it.day }?.filter { DateUtils.isNotPast(it, eventTimezone, true) }
                ?.distinctBy { it.date }?.sortedBy { it.date }
                ?.map { if (it.date == _selectedDayLiveData.value?.date) DayListItem.Selected(it) else DayListItem.NotSelected(it) }
        }
        // Both sources feed the same update, so choosing a day re-marks the strip without a
        // reload.
        addSource(daysWithSessions) { update() }
        addSource(_selectedDayLiveData) { update() }
    }

    /**
     * This list is not recomputed when only chosenStart or duration changes, because neither is a
     * source; selectTimeSlot and updateUi re-set the day for that reason.
     */
    val commonTimeSlotsLiveData: LiveData<List<BusinessMatchingTimeSlotItem>> = MediatorLiveData<List<BusinessMatchingTimeSlotItem>>().apply {
        addSource(suggestions) { value = timeSlotItems() }
        addSource(_selectedDayLiveData) { value = timeSlotItems() }
    }

    val placesLiveData: LiveData<List<BusinessMatchingPlaceSlotItem>> = MediatorLiveData<List<BusinessMatchingPlaceSlotItem>>().apply {
        // The sessions' places and, last, the own place, which is chosen until another is picked.
        val update = {
            value = daysWithSessions.value?.let {
                // Places from every session of the selected day are taken, with duplicates of the
                // same id across sessions removed, and then passed through UIMapper.
                UIMapper.toBusinessMatchingPlaceSlotItems(daySessions().flatMap { it.places }.distinctBy { it.id }, _context).map {
                    val place = it.placeSlot
                    // With no place selected, the item with id -1 is the selected one. For
                    // example, after selectDay only the own place shows as Selected.
                    if (place.id == (selectedPlace.value?.id ?: CUSTOM_PLACE_ID)) BusinessMatchingPlaceSlotItem.Selected(place)
                    else BusinessMatchingPlaceSlotItem.NotSelected(place)
                }
            }
        }
        addSource(daysWithSessions) { update() }
        addSource(_selectedDayLiveData) { update() }
        addSource(selectedPlace) { update() }
    }

    /** The meeting lengths the day's sessions allow, e.g. "30 min". */
    val sessionsDurationDescriptionLiveData: LiveData<String> = MediatorLiveData<String>().apply {
        // Session lengths are in minutes and are turned into millis for DateUtils.toDuration. For
        // example, the lengths 60, 30 and 30 become 30 and 60, and each is formatted with the
        // string for the Duration kind returned.
        val update = {
            value = daySessions().map { it.timePeriod }.distinct().sorted().joinToString(", ") { minutes ->
                when (val length = DateUtils.toDuration(minutes * 60_000L)) {
                    is Duration.Minutes -> String.format(_context.getString(R.string.time_duration_minutes), length.minutes)
                    is Duration.HoursAndMinutes ->
                        String.format(_context.getString(R.string.time_duration_hours_and_minutes), length.hours, length.minutes)
                }
            }
        }
        addSource(daysWithSessions) { update() }
        addSource(_selectedDayLiveData) { update() }
    }

    /**
     * Must be called before loadMeetingSessions or any send method.
     */
    fun setup(component: ComponentDomainModel, userId: String) {
        _component = component
        _userId = userId
    }

    /** Loads the event days and meeting sessions, then the slots suggested with the other user. */
    fun loadMeetingSessions() {
        // The steps run in order, each only after the one before it succeeds; the results of the
        // first two are not used here. A failure in any of the first three ends the chain at the
        // observer. A failing suggestions call is replaced by an empty list, so the form still
        // opens, only without suggested slots.
        compositeDisposable.add(
            _loadEventDaysUseCase.execute(EventIdDomainBody(_component.eventId))
                .flatMap { _loadSessionsUseCase.execute(ComponentBody(_component.eventId, _component.id)) }
                .flatMap { _getDaysWithSessionsUseCase.execute(ObserveEventDaysWithBMSessionsDomainBody(_component.eventId, _component.id)) }
                .flatMap { days ->
                    _getSuggestionsUseCase.execute(GetBusinessMatchingFreeRideSuggestionsDomainBody(_component.eventId, _component.id, _userId))
                        .onErrorReturnItem(listOf())
                        .map { Pair(days, it) }
                }
                .subscribeWith(object : NetworkSingleObserver<Pair<List<BusinessMatchingDayWithSessionsDomainModel>, List<BusinessMatchingDayWithTimeslotsDomainModel>>>(
                    networkUIModelLiveData, networkLiveData
                ) {
                    override fun doExtraOnSuccess(response: Pair<List<BusinessMatchingDayWithSessionsDomainModel>, List<BusinessMatchingDayWithTimeslotsDomainModel>>) {
                        // The same not-past filter as the day strip, so the preselected day is one
                        // the strip can show.
                        val days = response.first.map { it.day }.filter { DateUtils.isNotPast(it, eventTimezone, true) }
                        // A day is preselected only when none is selected yet, so a reload keeps
                        // the user's choice. With no day left, nothing is selected and daySessions
                        // stays empty.
                        if (_selectedDayLiveData.value == null && days.isNotEmpty()) {
                            _selectedDayLiveData.postValue(DateUtils.getClosestDay(days, eventTimezone, true))
                        }
                        suggestions.postValue(response.second)
                        daysWithSessions.postValue(response.first)
                        // On the first load no place is chosen, so isCustomPlace is true and the
                        // own-place field is shown.
                        uiModelLiveData.postValue(BusinessMatchingMeetingUIModel.CustomPlaceVisibilityChanged(isCustomPlace()))
                    }
                })
        )
    }

    /**
     * Changing the day drops the chosen start and the place but keeps the duration. The own place
     * becomes chosen again, which is why the field is shown with a fixed true.
     */
    fun selectDay(day: EventDayDomainModel) {
        chosenStart = null
        selectedPlace.value = null
        _selectedDayLiveData.value = day
        uiModelLiveData.value = BusinessMatchingMeetingUIModel.CustomPlaceVisibilityChanged(true)
    }

    fun selectTimeSlot(timeSlot: BusinessMatchingTimeSlotDomainModel) {
        // For example, a slot ending 1,800,000 ms after its start sets a duration of 30 minutes.
        chosenStart = timeSlot.start
        duration = timeSlot.end - timeSlot.start
        // Re-setting the day recomputes the slot list, so the picked slot now matches chosenStart
        // and duration and shows as Selected.
        _selectedDayLiveData.value = _selectedDayLiveData.value
    }

    /**
     * Passing null chooses the own place again.
     */
    fun selectPlace(place: BusinessMatchingPlaceTagDomainModel?) {
        selectedPlace.value = place
        uiModelLiveData.value = BusinessMatchingMeetingUIModel.CustomPlaceVisibilityChanged(isCustomPlace())
    }

    fun updateDuration(durationInMillis: Long) {
        // The value is not checked here; validate rejects lengths of 0 or less.
        duration = durationInMillis
    }

    /** The start is the picked hour and minute on the selected day, in the event's timezone. */
    fun updateTime(hourOfDay: Int, minute: Int) {
        // Does nothing while no day is selected, leaving chosenStart as it was.
        val day = _selectedDayLiveData.value ?: return
        // LocalDate.parse reads an ISO date, so the first ten characters of the day's date must
        // hold one. The start of that day in the event timezone is set to the hour and minute;
        // seconds are zero. For example, 14 and 30 give 14:30 local time on that day.
        chosenStart = LocalDate.parse(day.date.take(10)).toDateTimeAtStartOfDay(DateTimeZone.forID(eventTimezone))
            .withHourOfDay(hourOfDay).withMinuteOfHour(minute).millis
    }

    /** Marks the suggested slot that matches the chosen time, and shows the chosen time. */
    fun updateUi() {
        // Refreshes the slot list first. The time text is posted only once a start exists.
        _selectedDayLiveData.value = _selectedDayLiveData.value
        chosenStart?.let {
            uiModelLiveData.value = BusinessMatchingMeetingUIModel.ChosenTimeChanged(
                DateUtils.formatTime(it, DateFormat.is24HourFormat(_context), eventTimezone)
            )
        }
    }

    fun createInvitation(toUserId: String, message: String?, customPlaceName: String?) {
        // validate has already posted the error when it returns null.
        val session = validate(customPlaceName) ?: return
        // Cannot throw, because validate returns a session only when chosenStart is set.
        val start = chosenStart!!
        send(
            _createMeetingUseCase.execute(
                CreateMeetingBody(
                    _component.eventId, _component.id, toUserId, session.id, DateUtils.format(start), DateUtils.format(start + duration),
                    message, placeId(), customPlaceName.takeIf { isCustomPlace() }, BusinessMatchingTypeDomainModel.Free
                )
            )
        )
    }

    /**
     * Sends the same times and place as createInvitation, plus the meeting's id and its current
     * state.
     */
    fun acceptInvitation(meeting: BusinessMatchingMeetingDomainModel, customPlaceName: String?) {
        val session = validate(customPlaceName) ?: return
        val start = chosenStart!!
        send(
            _acceptMeetingUseCase.execute(
                AcceptBusinessMatchingMeetingDomainBody(
                    _component.eventId, _component.id, session.id, meeting.id, placeId(), DateUtils.format(start),
                    DateUtils.format(start + duration), customPlaceName.takeIf { isCustomPlace() }, meeting.state
                )
            )
        )
    }

    /**
     * Like createInvitation, but for an existing meeting, whose id and state are sent along.
     */
    fun rescheduleInvitation(meeting: BusinessMatchingMeetingDomainModel, message: String?, customPlaceName: String?) {
        val session = validate(customPlaceName) ?: return
        val start = chosenStart!!
        send(
            _rescheduleMeetingUseCase.execute(
                BusinessMatchingMeetingQuery(
                    _component.eventId, _component.id, session.id, meeting.id, DateUtils.format(start), DateUtils.format(start + duration),
                    message, placeId(), customPlaceName.takeIf { isCustomPlace() }, meeting.state, BusinessMatchingTypeDomainModel.Free
                )
            )
        )
    }

    /**
     * The Boolean result is not inspected, so any success posts MeetingCreated. Errors and loading
     * go to the two network LiveData through the observer.
     */
    private fun send(request: Single<Boolean>) {
        compositeDisposable.add(
            request.subscribeWith(object : NetworkSingleObserver<Boolean>(networkUIModelLiveData, networkLiveData) {
                override fun doExtraOnSuccess(response: Boolean) {
                    uiModelLiveData.postValue(BusinessMatchingMeetingUIModel.MeetingCreated)
                }
            })
        )
    }

    /**
     * The session holding the whole chosen time, or null after posting the first error: no time
     * (or one outside every session), an own place left blank.
     */
    private fun validate(customPlaceName: String?): BusinessMatchingSessionDomainModel? {
        val start = chosenStart
        // Both ends are inclusive. For example, with a 10:00 to 11:00 session, a 10:30 start with
        // 30 minutes ends at 11:00 and is accepted, while 45 minutes is not. The first matching
        // session wins.
        val session = start?.let { daySessions().firstOrNull { s -> start >= s.startTimestamp && start + duration <= s.endTimestamp } }
        // Time problems are checked before the own place, so only one error is posted per call.
        // This method never posts PlaceValidationError or TimeSlotValidationError.
        val error = when {
            start == null || duration <= 0 || session == null -> BusinessMatchingMeetingUIModel.TimeValidationError
            isCustomPlace() && customPlaceName.isNullOrBlank() -> BusinessMatchingMeetingUIModel.CustomPlaceValidationError
            else -> null
        }
        error?.let { uiModelLiveData.value = it }
        return if (error == null) session else null
    }

    /**
     * A null place and a place with id -1 both count as the own place.
     */
    private fun isCustomPlace() = (selectedPlace.value?.id ?: CUSTOM_PLACE_ID) == CUSTOM_PLACE_ID

    /**
     * Null for the own place, so the server gets no place id and the typed name instead.
     */
    private fun placeId(): Int? = selectedPlace.value?.id?.takeIf { it != CUSTOM_PLACE_ID }

    /**
     * Empty when no day is selected or nothing has loaded yet.
     */
    private fun daySessions(): List<BusinessMatchingSessionDomainModel> =
        daysWithSessions.value?.filter { it.day.date == _selectedDayLiveData.value?.date }?.flatMap { it.sessions }.orEmpty()

    private fun timeSlotItems(): List<BusinessMatchingTimeSlotItem> =
        suggestions.value?.filter { it.day.date == _selectedDayLiveData.value?.date }?.flatMap { it.commonTimeSlots }?.distinct()
            ?.map {
                // A slot is marked only when both the start and the length match. For example, a
                // start of 10:00 set by updateTime with 30 minutes marks a 10:00 to 10:30 slot.
                if (it.start == chosenStart && it.end - it.start == duration) BusinessMatchingTimeSlotItem.Selected(it)
                else BusinessMatchingTimeSlotItem.NotSelected(it)
            }.orEmpty()

    override fun onCleared() {
        // Disposes the pending calls before the view model goes away.
        compositeDisposable.clear()
        super.onCleared()
    }

    private companion object {
        /** The id of the place the user types in (UIMapper's own place). */
        const val CUSTOM_PLACE_ID = -1
    }
}
