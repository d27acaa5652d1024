/*
 * Holds the state of a business-matching meeting form, where the user picks a day, a time slot and
 * a place, and sends the result as a new, accepted or rescheduled meeting. loadSemiRideSuggestions
 * runs three requests in a chain and posts the resulting days-with-slots list into
 * daysWithTimeslotsLiveData. daysLiveData maps that list to the day strip and picks a first day,
 * and currentlySelectedDayLiveData in turn drives the two time-slot lists. The select methods
 * change the selection and then re-emit the LiveData sources so that the Selected and NotSelected
 * markers are rebuilt. setup must run before loading or submitting, because _component is
 * lateinit.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotItem
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingQuery
import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingRepository
import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingSessionsDomainBody
import com.quaderel.domain.businessmatching.body.BusinessMatchingSuggestionsRepository
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel
import com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.usecase.CreateBusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.usecase.GetBusinessMatchingSemiRideMeetingSuggestionsUseCase
import com.quaderel.domain.businessmatching.usecase.LoadBusinessMatchingMeetingSessionsUseCase
import com.quaderel.domain.businessmatching.usecase.RescheduleBusinessMatchingMeetingUseCase
import com.quaderel.domain.component.info.ComponentInfo
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The use cases arrive through the constructor, and every request started here goes into
 * compositeDisposable so that onCleared can cancel it.
 */
class BusinessMatchingSemiMeetingViewModel(
    private val _storageRepository: StorageRepository,
    private val _createBusinessMatchingMeetingUseCase: CreateBusinessMatchingMeetingUseCase,
    private val _rescheduleBusinessMatchingMeetingUseCase: RescheduleBusinessMatchingMeetingUseCase,
    private val _acceptBusinessMatchingMeetingUseCase: AcceptBusinessMatchingMeetingUseCase,
    private val _getBusinessMatchingSemiRideMeetingSuggestionsUseCase: GetBusinessMatchingSemiRideMeetingSuggestionsUseCase,
    private val _loadMeetingSessionsUseCase: LoadBusinessMatchingMeetingSessionsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase
) : ViewModel() {

    /**
     * Null means no slot is chosen. selectDay clears it, and the list mappings compare each slot
     * to it with equals.
     */
    var currentlySelectedTimeSlot: BusinessMatchingTimeSlotDomainModel? = null
    /**
     * Reset whenever the day or the time slot changes, so a place chosen for one slot never
     * carries over to another.
     */
    private var currentlySelectedPlace: BusinessMatchingPlaceTagDomainModel? = null
    /**
     * Supplies eventId and id to every request body. Reading it before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel

    private val compositeDisposable: CompositeDisposable =
        CompositeDisposable()

    /**
     * Both are handed to every NetworkSingleObserver here, which reports loading and network
     * status to the screen.
     */
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    /**
     * One-shot outcomes for the screen: Success after a request, or a validation error from the
     * validate methods.
     */
    val stateLiveData =
        SingleLiveEvent<BusinessMatchingMeetingUIModel>()

    /**
     * Guards loadSemiRideSuggestions so that only one suggestions chain runs at a time.
     */
    private val isFetchingSuggestions = AtomicBoolean(false)
    /**
     * The source for both time-slot lists. It is private, so it changes only through selectDay,
     * selectTimeSlot and the first emission of daysLiveData.
     */
    private val currentlySelectedDayLiveData =
        MutableLiveData<EventDayDomainModel>()
    /**
     * Raw days with their common and other slots as loaded. It is also read directly by
     * getSuggestedTimeSlots and getOtherTimeSlots.
     */
    private val daysWithTimeslotsLiveData =
        MutableLiveData<List<BusinessMatchingDayWithTimeslotsDomainModel>>()

    /**
     * Read lazily, on the first days mapping. The !! throws if storage returns no timezone at that
     * point.
     */
    private val eventTimezone by lazy { _storageRepository.getCurrentEventTimezone()!! }

    val daysLiveData: LiveData<List<DayListItem>> =
        Transformations.map(daysWithTimeslotsLiveData) { daysWithTimeslots ->
            val days = daysWithTimeslots.map { it.day }
                .filter {
                    // Keeps only the days DateUtils.isNotPast accepts in the event timezone, then
                    // sorts them by date.
                    DateUtils.isNotPast(
                        it,
                        eventTimezone,
                        true
                    )
                }
                .sortedBy { it.date }
            // Picks a starting day only while none is selected, so a later reload keeps the user's
            // choice. Setting this value inside the map also makes both time-slot lists compute.
            if (currentlySelectedDayLiveData.value == null && days.isNotEmpty()) {
                currentlySelectedDayLiveData.value =
                    DateUtils.getClosestDay(days, eventTimezone, true)
            }
            // Marks the selected day by comparing dates, not object identity.
            days.map { day ->
                if (day.date == currentlySelectedDayLiveData.value?.date) {
                    DayListItem.Selected(day)
                } else {
                    DayListItem.NotSelected(day)
                }
            }
        }

    // Falls back to the other time slots when there are no common ones for the day
    val commonTimeSlotsLiveData: LiveData<List<BusinessMatchingTimeSlotItem>> =
        Transformations.map(currentlySelectedDayLiveData) { currentDay ->
            getSuggestedTimeSlots(currentDay).ifEmpty { getOtherTimeSlots(currentDay) }
                .map {
                    // When the day has no common slots, this list shows the other slots instead,
                    // and each is marked against the current selection.
                    if (it == currentlySelectedTimeSlot)
                        BusinessMatchingTimeSlotItem.Selected(it)
                    else
                        BusinessMatchingTimeSlotItem.NotSelected(it)
                }
        }

    /**
     * Shows the other slots separately only when common slots exist. For example, 0 common and 3
     * other gives 3 slots here in the common list and an empty list below, while 2 common and 3
     * other gives 2 and 3.
     */
    val otherTimeSlotsLiveData: LiveData<List<BusinessMatchingTimeSlotItem>> =
        Transformations.map(currentlySelectedDayLiveData) { currentDay ->
            if (getSuggestedTimeSlots(currentDay).isEmpty()) {
                listOf<BusinessMatchingTimeSlotItem>()
            } else {
                getOtherTimeSlots(currentDay)
                    .map {
                        if (it == currentlySelectedTimeSlot)
                            BusinessMatchingTimeSlotItem.Selected(it)
                        else
                            BusinessMatchingTimeSlotItem.NotSelected(it)
                    }
            }
        }

    /**
     * Must be called before any load or submit.
     */
    fun setup(component: ComponentDomainModel) {
        _component = component
    }

    /**
     * If a fetch is already running, the call is dropped, including its toUserId.
     */
    fun loadSemiRideSuggestions(toUserId: String) {
        // getAndSet checks and claims the flag in one atomic step, so two quick calls cannot both
        // start a chain.
        if (!isFetchingSuggestions.getAndSet(true)) {
            // The sessions result is thrown away. It only has to succeed before the current event
            // is fetched, and that event then feeds the suggestions request.
            compositeDisposable.add(
                _loadMeetingSessionsUseCase.execute(
                    BusinessMatchingMeetingSessionsDomainBody(
                        _component.eventId,
                        _component.id
                    )
                )
                    .flatMap { _getCurrentEventUseCase.execute() }
                    .flatMap { currentEvent ->
                        _getBusinessMatchingSemiRideMeetingSuggestionsUseCase.execute(
                            BusinessMatchingSuggestionsRepository(
                                _component.eventId,
                                _component.id,
                                toUserId,
                                currentEvent.value!!
                            )
                        )
                    }
                    .subscribeWith(object :
                        NetworkSingleObserver<List<BusinessMatchingDayWithTimeslotsDomainModel>>(
                            loadingScreenLiveData,
                            networkLiveData,
                            NetworkObserverMode.ALL
                        ) {
                        // postValue hands the list to the main thread, where daysLiveData maps it.
                        override fun doExtraOnSuccess(response: List<BusinessMatchingDayWithTimeslotsDomainModel>) {
                            daysWithTimeslotsLiveData.postValue(response)
                            // The flag is cleared on success and on error alike, so a failed load
                            // can be retried.
                            isFetchingSuggestions.set(false)
                        }

                        override fun doExtraOnError(error: Throwable) {
                            isFetchingSuggestions.set(false)
                        }
                    })
            )
        }
    }

    /**
     * Clears slot and place first, so the lists for the new day start with nothing selected.
     */
    fun selectDay(day: EventDayDomainModel) {
        currentlySelectedTimeSlot = null
        currentlySelectedPlace = null
        currentlySelectedDayLiveData.value = day
        // Writing back the same list makes daysLiveData run its map again, so the Selected marker
        // moves to the new day.
        daysWithTimeslotsLiveData.value = daysWithTimeslotsLiveData.value
    }

    /**
     * Choosing a new slot clears the place.
     */
    fun selectTimeSlot(timeSlot: BusinessMatchingTimeSlotDomainModel) {
        currentlySelectedPlace = null
        currentlySelectedTimeSlot = timeSlot
        // Re-emitting the same day rebuilds both slot lists with the new Selected marker.
        currentlySelectedDayLiveData.value = currentlySelectedDayLiveData.value
    }

    /**
     * Nothing is re-emitted here, and a null argument clears the place.
     */
    fun selectPlace(selectedPlace: BusinessMatchingPlaceTagDomainModel?) {
        currentlySelectedPlace = selectedPlace
    }

    /**
     * Unlike accept and reschedule, a new invitation may be sent with no slot at all, so the slot
     * fields below are filled with null safely.
     */
    fun createInvitation(toUserId: String, message: String?) {
        // Returns false and posts NoPlaceSelected only when a slot is chosen without a place.
        if (validateCreateAndPostErrors()) {
            with(
                BusinessMatchingMeetingRepository(
                    _component.eventId,
                    _component.id,
                    toUserId,
                    currentlySelectedTimeSlot?.id,
                    currentlySelectedTimeSlot?.startTime?.let {
                        // Times are formatted only when a slot exists and are otherwise sent as
                        // null.
                        DateUtils.format(it)
                    },
                    currentlySelectedTimeSlot?.endTime?.let {
                        DateUtils.format(it)
                    },
                    message,
                    currentlySelectedPlace?.id,
                    null,
                    ComponentInfo.getInfo(_component).state
                )
            ) {
                // Inside with, this is the request body built above.
                compositeDisposable.add(
                    _createBusinessMatchingMeetingUseCase.execute(this)
                        .subscribeWith(object : NetworkSingleObserver<Boolean>(
                            loadingScreenLiveData,
                            networkLiveData
                        ) {
                            // Posts Success whatever Boolean value the request returns.
                            override fun doExtraOnSuccess(success: Boolean) {
                                stateLiveData.postValue(BusinessMatchingMeetingUIModel.Success)
                            }
                        })
                )
            }
        }
    }

    /**
     * The !! reads below rely on the validation having confirmed that both slot and place are set.
     */
    fun acceptInvitation(meeting: BusinessMatchingMeetingDomainModel) {
        // Returns false, and builds no request, unless both a slot and a place are chosen.
        if (validateRescheduleAndPostErrors()) {
            with(
                AcceptBusinessMatchingMeetingDomainBody(
                    _component.eventId,
                    _component.id,
                    currentlySelectedTimeSlot!!.id,
                    meeting.id,
                    currentlySelectedPlace!!.id,
                    DateUtils.format(currentlySelectedTimeSlot!!.startTime),
                    DateUtils.format(currentlySelectedTimeSlot!!.endTime),
                    null,
                    meeting.state
                )
            ) {
                compositeDisposable.add(
                    _acceptBusinessMatchingMeetingUseCase.execute(this)
                        .subscribeWith(object : NetworkSingleObserver<Boolean>(
                            loadingScreenLiveData,
                            networkLiveData
                        ) {
                            override fun doExtraOnSuccess(success: Boolean) {
                                stateLiveData.postValue(BusinessMatchingMeetingUIModel.Success)
                            }
                        })
                )
            }
        }
    }

    /**
     * Uses the same validation as acceptInvitation and adds an optional message. The meeting's id
     * and state go into the query.
     */
    fun rescheduleInvitation(
        meeting: BusinessMatchingMeetingDomainModel,
        message: String?
    ) {
        if (validateRescheduleAndPostErrors()) {
            with(
                BusinessMatchingMeetingQuery(
                    _component.eventId,
                    _component.id,
                    currentlySelectedTimeSlot!!.id,
                    meeting.id,
                    DateUtils.format(currentlySelectedTimeSlot!!.startTime),
                    DateUtils.format(currentlySelectedTimeSlot!!.endTime),
                    message,
                    currentlySelectedPlace!!.id,
                    null,
                    meeting.state
                )
            ) {
                compositeDisposable.add(
                    _rescheduleBusinessMatchingMeetingUseCase.execute(this)
                        .subscribeWith(object : NetworkSingleObserver<Boolean>(
                            loadingScreenLiveData,
                            networkLiveData
                        ) {
                            override fun doExtraOnSuccess(success: Boolean) {
                                stateLiveData.postValue(BusinessMatchingMeetingUIModel.Success)
                            }
                        })
                )
            }
        }
    }

    /**
     * The slot is checked before the place, so a form missing both reports NoTimeSlotSelected.
     */
    private fun validateRescheduleAndPostErrors(): Boolean {
        return when {
            currentlySelectedTimeSlot == null -> {
                stateLiveData.postValue(BusinessMatchingMeetingUIModel.NoTimeSlotSelected)
                false
            }
            currentlySelectedPlace == null -> {
                stateLiveData.postValue(BusinessMatchingMeetingUIModel.NoPlaceSelected)
                false
            }
            else -> true
        }
    }

    /**
     * Rejects only a slot that has no place. No slot, or a slot with a place, both pass.
     */
    private fun validateCreateAndPostErrors(): Boolean {
        return when {
            // For example, slot set and place null returns false, while slot null and place null
            // returns true.
            currentlySelectedTimeSlot != null && currentlySelectedPlace == null -> {
                stateLiveData.postValue(BusinessMatchingMeetingUIModel.NoPlaceSelected)
                false
            }
            else -> true
        }
    }

    /**
     * Gathers the common slots of every loaded entry whose date matches, removes duplicates, and
     * returns an empty list before any data has loaded.
     */
    private fun getSuggestedTimeSlots(currentDay: EventDayDomainModel): List<BusinessMatchingTimeSlotDomainModel> {
        return daysWithTimeslotsLiveData.value?.filter { day -> day.day.date == currentDay.date }
            ?.flatMap { day -> day.commonTimeSlots }
            ?.distinct()
            ?: listOf()
    }

    /**
     * Works like getSuggestedTimeSlots but reads otherTimeSlots, and also returns an empty list
     * when nothing has loaded.
     */
    private fun getOtherTimeSlots(currentDay: EventDayDomainModel): List<BusinessMatchingTimeSlotDomainModel> {
        return daysWithTimeslotsLiveData.value?.filter { day -> day.day.date == currentDay.date }
            ?.flatMap { day -> day.otherTimeSlots }
            ?.distinct()
            ?: listOf()
    }

    /**
     * Disposing cancels any running requests, so their callbacks do not post to the LiveData after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
