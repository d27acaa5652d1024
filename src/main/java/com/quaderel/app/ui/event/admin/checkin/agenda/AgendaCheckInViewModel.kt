/*
 * Drives the agenda check-in screen from live streams, and loadAgendaComponents must run first. It
 * follows the event's agendas and selects the first one. Each selection makes sure that agenda's
 * data is stored, then swaps in a single subscription to its days. Every emission replaces the
 * cached days, and publishDayAndSessions, which day clicks also call, settles on one day and
 * rebuilds the day row and the hour-grouped session list. Results are observed on the main thread,
 * where this cached state is updated.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.agenda.generalschedule.body.GetAgendaComponentsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.GetDaysWithAgendaSessionsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaComponentUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Agenda check-in: the event's agendas, the days of the chosen one and that day's sessions, from
 * which the admin picks the session to check attendees in to.
 */
class AgendaCheckInViewModel(
    private val _storageRepository: StorageRepository,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _loadAgendaComponentUseCase: LoadAgendaComponentUseCase,
    private val _observeAgendaSessionsUseCase: ObserveAgendaSessionsUseCase,
    private val _observeAgendaComponentsUseCase: ObserveAgendaComponentsUseCase
) : ViewModel() {

    /**
     * Holds every subscription, each sessions subscription included, so that onCleared ends them
     * all.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Holds only the current agenda's days stream. It is disposed before a new one starts, so an
     * earlier agenda's emissions cannot overwrite the newer agenda's days.
     */
    private var _sessionsDisposable: Disposable? = null

    /**
     * The current agenda's days that have sessions, sorted by date and replaced on each emission.
     */
    private var _daysWithSessions: List<DayWithAgendaSessionsDomainModel> = emptyList()
    /**
     * The chosen day. It is cleared when the agenda changes, so the new agenda starts at the
     * closest day.
     */
    private var _selectedDay: EventDayDomainModel? = null

    val networkLiveData = NetworkLiveData()
    val isDataLoading = MutableLiveData<Boolean>()
    val agendaComponentsLiveData = MutableLiveData<List<ComponentDomainModel>>()
    val selectedComponentLiveData = MutableLiveData<ComponentDomainModel>()
    val daysLiveData = MutableLiveData<List<DayListItem>>()
    /**
     * Read-only to the screen; publishDayAndSessions writes it through a cast.
     */
    val sessionsLiveData: LiveData<List<SessionsListItem>> = MutableLiveData()

    val selectedComponent: ComponentDomainModel?
        get() = selectedComponentLiveData.value

    /**
     * adminComponent is the admin panel's component: its event's agendas are listed, the first
     * one selected.
     */
    fun loadAgendaComponents(adminComponent: ComponentDomainModel) {
        _compositeDisposable.add(
            _observeAgendaComponentsUseCase.execute(GetAgendaComponentsDomainBody(adminComponent.eventId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ components ->
                    agendaComponentsLiveData.value = components
                    // Only the first non-empty emission selects an agenda. Later emissions update
                    // the list without overriding the admin's choice.
                    if (selectedComponent == null && components.isNotEmpty()) {
                        selectComponent(components.first())
                    }
                }, { networkLiveData.onError(it) })
        )
    }

    fun selectAgenda(position: Int) {
        // An out-of-range position, or no list yet, is ignored.
        val component = agendaComponentsLiveData.value?.getOrNull(position) ?: return
        // Picking the current agenda again neither reloads nor resubscribes.
        if (component.id != selectedComponent?.id) selectComponent(component)
    }

    fun onDayClick(day: EventDayDomainModel) {
        // The day stays chosen through later emissions as long as its id is still among them.
        _selectedDay = day
        publishDayAndSessions()
    }

    private fun selectComponent(component: ComponentDomainModel) {
        selectedComponentLiveData.value = component
        // Cleared before the new subscription emits, so the new agenda's first publish falls back
        // to the closest day.
        _selectedDay = null
        loadComponentData(component)
        _sessionsDisposable?.dispose()
        _sessionsDisposable = _observeAgendaSessionsUseCase
            .execute(GetDaysWithAgendaSessionsDomainBody(component.eventId, component.id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ daysWithSessions ->
                _daysWithSessions = daysWithSessions.filter { it.sessions.isNotEmpty() }.sortedBy { it.day.date }
                publishDayAndSessions()
            }, { networkLiveData.onError(it) })
        // Also added to the composite, so onCleared disposes the live subscription.
        _compositeDisposable.add(_sessionsDisposable!!)
    }

    /**
     * The component's sessions are fetched only when they are not stored yet.
     */
    private fun loadComponentData(component: ComponentDomainModel) {
        // Fetches only when the check says the data is not stored, and the result itself is
        // unused; only the loading flag and errors are published. doFinally sets the flag back to
        // false on success, on error or on disposal.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .flatMap { isLoaded ->
                    if (isLoaded) Single.just(true)
                    else _loadAgendaComponentUseCase.execute(LoadAgendaComponentDomainBody(component))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isDataLoading.postValue(true) }
                .doFinally { isDataLoading.postValue(false) }
                .subscribe({}, { networkLiveData.onError(it) })
        )
    }

    /**
     * Keeps the chosen day while the agenda still has it, otherwise picks the closest one.
     */
    private fun publishDayAndSessions() {
        val days = _daysWithSessions.map { it.day }
        val timezone = _storageRepository.getCurrentEventTimezone()
        // Prefers the day with the previous choice's id. Otherwise it takes the closest day when a
        // timezone is stored, or else the first day. With no days it gets null, which leaves both
        // lists empty.
        val day = days.firstOrNull { it.id == _selectedDay?.id }
            ?: if (days.isNotEmpty() && timezone != null) DateUtils.findClosestDay(days, timezone, true) else days.firstOrNull()
        _selectedDay = day
        // Only days with the chosen id are marked Selected; with no day, none are.
        daysLiveData.value = days.map { if (it.id == day?.id) DayListItem.Selected(it) else DayListItem.NotSelected(it) }
        val sessions = _daysWithSessions.firstOrNull { it.day.id == day?.id }?.sessions.orEmpty()
        (sessionsLiveData as MutableLiveData).value = toSessionItems(sessions, timezone)
    }

    /**
     * Sessions in time order, under a header for each starting hour.
     */
    private fun toSessionItems(sessions: List<AgendaSessionDomainModel>, timezone: String?): List<SessionsListItem> {
        val items = mutableListOf<SessionsListItem>()
        // Sorted by start, then end, then name, so sessions of the same hour sit next to each
        // other.
        sessions.sortedWith(compareBy({ it.startTimestamp }, { it.endTimestamp }, { it.name })).forEach { session ->
            val header = SessionsListItem.Header(
                DateUtils.formatTime(session.startTimestamp, true, timezone ?: "UTC").take(2) + ":00"
            )
            // A header is added only when no equal header is in the list yet. With a null timezone
            // the hour is formatted in UTC, and a formatted start of "09:30" gives the header
            // "09:00".
            if (!items.contains(header)) items.add(header)
            items.add(SessionsListItem.Session(session))
        }
        return items
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
