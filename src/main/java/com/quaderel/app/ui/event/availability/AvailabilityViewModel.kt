/*
 * Holds the current event's per-day unavailability and shows it on screen as editable
 * availability. observeAvailability fills daysWithUnavailabilityLiveData once. That list drives
 * availabilityLiveData, which picks an initial day and converts that day's unavailability into
 * availability, and daysLiveData, which marks the selected day. Changing day or sending converts
 * the edited availability back into unavailability and writes it into the in-memory list; sending
 * then submits every day together. Days must arrive before selectDay or sending run, because both
 * read the list or the selected day with non-null assertions.
 */
package com.quaderel.app.ui.event.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.unavailability.params.TransformAvailabilityToUnavailabilityParams
import com.quaderel.domain.unavailability.params.TransformUnavailabilityToAvailabilityParams
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel
import com.quaderel.domain.unavailability.model.DayWithUnavailabilityDomainModel
import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.ObserveDaysWithUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.RoomRepository
import com.quaderel.domain.unavailability.body.SendUnavailabilityDomainBody
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class AvailabilityViewModel(
    private val loadUnavailabilityUseCase: LoadUnavailabilityUseCase,
    private val observeDaysWithUnavailabilityUseCase: ObserveDaysWithUnavailabilityUseCase,
    private val sendUnavailabilityUseCase: RoomRepository,
    private val transformAvailabilityToUnavailabilityUseCase: TransformAvailabilityToUnavailabilityUseCase,
    private val transformUnavailabilityToAvailabilityUseCase: TransformUnavailabilityToAvailabilityUseCase,
    private val storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Collects every subscription made here so that onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Receives SendSuccess only after the server call in sendAvailability succeeds.
     */
    val stateLiveData = SingleLiveEvent<AvailabilityUIModel>()
    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()

    /**
     * Returns null until availabilityLiveData has picked an initial day.
     */
    fun getCurrentDay() = currentlySelectedDayLiveData.value

    fun getEventTimeZone() = storageRepository.getCurrentEventTimezone()

    /**
     * Set to the availability that was just sent, and reset to null when selectDay has written the
     * previous day back.
     */
    var savedCurrentAvailability: List<AvailabilityDomainModel>? = null

    private var daysWithUnavailabilityLiveData =
        MutableLiveData<List<DayWithUnavailabilityDomainModel>>()

    /**
     * The lambda runs each time a new days list is set, which happens only after construction, so
     * it can use currentlySelectedDayLiveData even though that property is declared further down.
     */
    val availabilityLiveData: LiveData<List<AvailabilityDomainModel>> =
        Transformations.switchMap(daysWithUnavailabilityLiveData) { daysWithUnavailability ->
            Single.create<DayWithUnavailabilityDomainModel> { emitter ->
                // Pick an initial day when none has been selected yet
                if (currentlySelectedDayLiveData.value == null && daysWithUnavailability.isNotEmpty()) {
                    // Keeps an existing selection, so later list updates re-emit availability for
                    // the same day.
                    currentlySelectedDayLiveData.value =
                        DateUtils.findClosestDay(
                            daysWithUnavailability.map { it.day },
                            storageRepository.getCurrentEventTimezone()!!,
                            false
                        )
                }
                // The selected day's id must appear in the list, or the assertion fails and the
                // Single errors.
                emitter.onSuccess(daysWithUnavailability.find { it.day.id == currentlySelectedDayLiveData.value!!.id }!!)
            }
                .flatMap {
                    // The conversion uses the event's time zone, so a stored time zone is required
                    // here.
                    transformUnavailabilityToAvailabilityUseCase.execute(
                        TransformUnavailabilityToAvailabilityParams(
                            it.unavailabilities,
                            it.day,
                            storageRepository.getCurrentEventTimezone()!!
                        )
                    )
                }.toLiveData()
        }

    private var currentlySelectedDayLiveData = MutableLiveData<EventDayDomainModel>()

    var daysLiveData: LiveData<List<DayListItem>> =
        Transformations.map(currentlySelectedDayLiveData) {
            // The selected day is matched by date rather than id. For example, days dated 3rd, 1st
            // and 2nd with the 2nd selected become NotSelected(1st), Selected(2nd),
            // NotSelected(3rd).
            daysWithUnavailabilityLiveData.value!!.sortedBy { dayWithUns -> dayWithUns.day.date }.map { dayWithUns ->
                when (dayWithUns.day.date) {
                    it?.date -> {
                        DayListItem.Selected(dayWithUns.day)
                    }
                    else -> {
                        DayListItem.NotSelected(dayWithUns.day)
                    }
                }
            }
        }

    fun selectDay(newDay: EventDayDomainModel, availabilityFromPreviousDay: List<AvailabilityDomainModel>) {
        // A day must already be selected; the new day is set at once so the screen switches before
        // the old day's edits are converted.
        val oldDay = currentlySelectedDayLiveData.value!!
        currentlySelectedDayLiveData.value = newDay
        compositeDisposable.add(
            transformAvailabilityToUnavailabilityUseCase
                .execute(
                    TransformAvailabilityToUnavailabilityParams(
                        availabilityFromPreviousDay,
                        oldDay,
                        storageRepository.getCurrentEventTimezone()!!
                    )
                )
                .subscribe(
                    {
                        savedCurrentAvailability = null
                        // Writing the converted entries back under oldDay updates the list, which
                        // makes availabilityLiveData emit again for the newly selected day.
                        replaceDayUnavailability(oldDay, it) },
                    { it.printStackTrace() }
                )
        )
    }

    fun loadAvailability() {
        // Does nothing if no event id is stored. On success nothing happens here; only errors are
        // reported, through networkLiveData.
        storageRepository.getCurrentEventId()?.let { eventId ->
            compositeDisposable.add(
                loadUnavailabilityUseCase
                    .execute(EventIdDomainBody(eventId))
                    .subscribe(
                        { },
                        { networkLiveData.onError(it) }
                    )
            )
        }
    }

    fun observeAvailability() {
        // Takes only the first non-empty emission, so later changes to the stored days are not
        // picked up.
        storageRepository.getCurrentEventId()?.let {
            compositeDisposable.add(
                observeDaysWithUnavailabilityUseCase
                    .execute(EventIdDomainBody(it))
                    .filter { days -> days.isNotEmpty() }
                    .firstOrError()
                    .subscribe(
                        { daysWithUnavailability ->
                            if (daysWithUnavailability.isNotEmpty()) {
                                // postValue is used because the callback may run off the main
                                // thread.
                                daysWithUnavailabilityLiveData.postValue(daysWithUnavailability)
                            }
                        },
                        { it.printStackTrace() }
                    )
            )
        }
    }

    fun sendAvailability(currentDayAvailability: List<AvailabilityDomainModel>) {
        // Does nothing until a day has been selected.
        currentlySelectedDayLiveData.value?.let { currentDay ->
            compositeDisposable.add(
                transformAvailabilityToUnavailabilityUseCase
                    .execute(
                        TransformAvailabilityToUnavailabilityParams(
                            currentDayAvailability,
                            currentDay,
                            storageRepository.getCurrentEventTimezone()!!
                        )
                    )
                    .flatMap { unavailability ->
                        savedCurrentAvailability = currentDayAvailability
                        // The local list is updated before sending, so the payload includes the
                        // current day's edits.
                        replaceDayUnavailability(currentDay, unavailability)
                        // The payload holds the unavailability of all days, not only the current
                        // day.
                        sendUnavailabilityUseCase.execute(SendUnavailabilityDomainBody(storageRepository.getCurrentEventId()!!, getUnavailabilityFromAllDays()))
                    }
                    .subscribe(
                        {
                            stateLiveData.postValue(AvailabilityUIModel.SendSuccess)
                        },
                        { networkLiveData.onError(it) }
                    )
            )
        }
    }

    /**
     * Flattens the days in list order; for example, two days with 2 and 3 entries give 5 entries.
     */
    private fun getUnavailabilityFromAllDays() = daysWithUnavailabilityLiveData.value!!.flatMap {
        it.unavailabilities
    }

    private fun replaceDayUnavailability(
        day: EventDayDomainModel,
        unavailability: List<UnavailabilityDomainModel>
    ) {
        // Replaces the matching day's entry in a copy and then sets that copy as the new value. If
        // no list is held, the also block still runs and assigns null.
        daysWithUnavailabilityLiveData.value?.let {
            val index = it.indexOfFirst { day.id == it.day.id }
            it.toMutableList().also { days ->
                days[index] = days[index].copy(unavailabilities = unavailability)
            }
        }.also { daysWithUnavailabilityLiveData.value = it }
    }

    override fun onCleared() {
        // Disposes pending subscriptions so their callbacks no longer update this ViewModel once
        // it is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
