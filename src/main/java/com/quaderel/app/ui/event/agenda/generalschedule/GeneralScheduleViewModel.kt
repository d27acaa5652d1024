/*
 * Drives an event's schedule screen as a chain of LiveData: an event id leads to the observed
 * agenda components, the selected component to its days with sessions and its banners, and the
 * selected day to the day strip and the hour-sectioned session list. Nothing flows until setup is
 * called and the derived LiveData are observed. The day and session mappings read
 * daysWithSessionsLiveData.value directly, so they rely on the selected day being posted again
 * after every days emission. Filters are rebuilt from the shown day's sessions into filterItems.
 * Session attendance, filter saving and component loading run as Rx subscriptions kept in one
 * CompositeDisposable until onCleared.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper.toFilterItem
import com.quaderel.app.ui.UIMapper.toDomainFilterItems
import com.quaderel.app.ui.UIMapper.toSessionsItemListWithHourSections
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleUIModel.ChangeAgenda
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleUIModel.FiltersStateUpdate
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleUIModel.SessionLimitPlacesExceeded
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleUIModel.SessionSelectionNotAllowed
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleUIModel.ShowFilterPopup
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.agenda.generalschedule.body.GetAgendaComponentsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.GetDaysWithAgendaSessionsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaComponentUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionDomainBody
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.banner.body.ObserveBannersFromComponentDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.model.banner.BannerPlacement
import com.quaderel.domain.banner.usecase.ObserveBannersFromComponentUseCase
import com.quaderel.domain.common.Filterable
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime

/**
 * Takes its repositories and use cases through the constructor and exposes its LiveData through
 * getters for the screen to observe.
 */
class GeneralScheduleViewModel(
    private val _storageRepository: StorageRepository,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _loadAgendaComponentUseCase: LoadAgendaComponentUseCase,
    private val _observeAgendaSessionsUseCase: ObserveAgendaSessionsUseCase,
    private val _observeAgendaComponentsUseCase: ObserveAgendaComponentsUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _saveAgendaFiltersUseCase: SaveAgendaFiltersUseCase,
    private val _observeBannersFromComponentUseCase: ObserveBannersFromComponentUseCase,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository
) : ViewModel() {

    /**
     * Holds the subscriptions from handleSessionSelection, filterSessions and loadAgendaComponent,
     * so that onCleared can release them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Carries the ChangeAgenda, SessionLimitPlacesExceeded and SessionSelectionNotAllowed states
     * to the screen.
     */
    private val stateLiveData = SingleLiveEvent<GeneralScheduleUIModel>()
    /**
     * Errors from fetching a component's data go to loadingScreenLiveData, while session selection
     * errors go to networkLiveData.
     */
    private val loadingScreenLiveData = NetworkLiveData()
    private val networkLiveData = NetworkLiveData()
    private val filtersLiveData = MutableLiveData<ShowFilterPopup>()
    private val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()

    /**
     * Stays empty until the first session list is built, then is replaced each time
     * sessionsLiveData recomputes; an item with isSelected true lets its sessions be shown.
     */
    private var filterItems = emptyList<FilterItem>()

    private val eventIdLiveData = MutableLiveData<Int>()

    private val agendaComponentsLiveData: LiveData<List<ComponentDomainModel>>

    private val currentlySelectedComponentLiveData = MutableLiveData<ComponentDomainModel>()

    private val daysWithSessionsLiveData: LiveData<List<DayWithAgendaSessionsDomainModel>>

    /**
     * The Optional is empty when the selected component has no day with sessions, which lets a
     * null day be told apart from a value not yet set.
     */
    private val currentlySelectedDayLiveData = MutableLiveData<Optional<EventDayDomainModel>>()

    private val daysLiveData: LiveData<List<DayListItem>>

    private val sessionsLiveData: LiveData<List<SessionsListItem>>

    private val bannersLiveData: LiveData<List<BannerDomainModel>>

    private val topBannerLiveData: LiveData<Optional<BannerDomainModel>>

    private val bottomBannerLiveData: LiveData<Optional<BannerDomainModel>>

    fun getStateLiveData(): SingleLiveEvent<GeneralScheduleUIModel> = stateLiveData

    fun getNetworkLiveData(): NetworkLiveData = networkLiveData

    fun getLoadingScreenLiveData(): NetworkLiveData = loadingScreenLiveData

    fun getFiltersStateLiveData(): MutableLiveData<FiltersStateUpdate> = filtersStateLiveData

    fun getFiltersLiveData(): MutableLiveData<ShowFilterPopup> = filtersLiveData

    fun getAgendaComponentsLiveData(): LiveData<List<ComponentDomainModel>> = agendaComponentsLiveData

    fun getCurrentlySelectedComponentLiveData(): MutableLiveData<ComponentDomainModel> = currentlySelectedComponentLiveData

    fun getDaysWithSessionsLiveData(): LiveData<List<DayWithAgendaSessionsDomainModel>> = daysWithSessionsLiveData

    fun get_currentlySelectedDayLiveData(): MutableLiveData<Optional<EventDayDomainModel>> = currentlySelectedDayLiveData

    fun getDaysLiveData(): LiveData<List<DayListItem>> = daysLiveData

    fun getSessionsLiveData(): LiveData<List<SessionsListItem>> = sessionsLiveData

    fun getTopBannerLiveData(): LiveData<Optional<BannerDomainModel>> = topBannerLiveData

    fun getBottomBannerLiveData(): LiveData<Optional<BannerDomainModel>> = bottomBannerLiveData

    init {
        // Each new event id replaces the component stream. A component is picked only while none
        // is selected, so later emissions never override the user's choice.
        agendaComponentsLiveData = Transformations.switchMap(eventIdLiveData) { eventId ->
            _observeAgendaComponentsUseCase.execute(GetAgendaComponentsDomainBody(eventId))
                .distinctUntilChanged()
                .doOnNext { components ->
                    if (currentlySelectedComponentLiveData.value == null &&
                        components.isNotEmpty()
                    ) {
                        // Prefers the component flagged isDefault and falls back to the last one:
                        // for [A, B(default), C] this gives B, and for [A, C] with no default it
                        // gives C.
                        val firstSelectedComponent = components.find { it.isDefault }
                        val componentToLoad = firstSelectedComponent
                            ?: components.last()

                        currentlySelectedComponentLiveData.postValue(componentToLoad)
                        loadAgendaComponent(componentToLoad)
                    }
                }
                .toLiveData(BackpressureStrategy.LATEST)
        }

        // Each component change replaces the days subscription, and every emission decides which
        // day to show.
        daysWithSessionsLiveData = Transformations.switchMap(currentlySelectedComponentLiveData) { component ->
            // After the days are posted, so the day mappings below read this emission, not the previous one.
            _observeAgendaSessionsUseCase.execute(GetDaysWithAgendaSessionsDomainBody(component.eventId, component.id))
                .doAfterNext { daysWithSessions ->
                    val daysToShow = daysWithSessions
                        .filter { it.sessions.isNotEmpty() }
                        .map { it.day }

                    // Unwraps the Optional held by the LiveData, giving null when no day is
                    // selected or the holder is empty.
                    val currentDaySelected = currentlySelectedDayLiveData.value?.value

                    val shouldSetupDay = daysToShow.firstOrNull { day ->
                        currentDaySelected?.id == day.id
                    }

                    // If the shown days are [D1, D2] and D3 was selected, the closest day in the
                    // event timezone is picked; if D2 was selected, the third branch keeps it.
                    if (shouldSetupDay == null && daysToShow.isNotEmpty()) {
                        // The !! makes this branch throw when the storage repository returns no
                        // timezone.
                        val timezone = _storageRepository.getCurrentEventTimezone()!!
                        currentlySelectedDayLiveData.postValue(
                            Optional(DateUtils.findClosestDay(daysToShow, timezone, true))
                        )
                    } else if (daysToShow.isEmpty()) {
                        currentlySelectedDayLiveData.postValue(Optional(null))
                    } else {
                        // Posting the same Optional still notifies the map transformations, so the
                        // strip and session list are rebuilt from the new days.
                        currentlySelectedDayLiveData.postValue(currentlySelectedDayLiveData.value)
                    }
                }
                .toLiveData(BackpressureStrategy.LATEST)
        }

        // Builds the strip from days that have sessions, sorted by date. For D2 and D1 with D2
        // selected, the result is [NotSelected(D1), Selected(D2)]; it is empty before any days
        // arrive.
        daysLiveData = Transformations.map(currentlySelectedDayLiveData) { day ->
            daysWithSessionsLiveData.value?.let {
                it
                    .filter { it.sessions.isNotEmpty() }
                    .map { it.day }
                    .sortedBy { it.date }
                    .map { day2 ->
                        if (day.value != null && day2.id == day.value?.id) DayListItem.Selected(day2)
                        else DayListItem.NotSelected(day2)
                    }
            } ?: emptyList()
        }

        // Finds the selected day's sessions and rebuilds the filters from them, then keeps only
        // the sessions whose filter is selected. It yields an empty list when no day matches.
        sessionsLiveData = Transformations.map(currentlySelectedDayLiveData) { day ->
            daysWithSessionsLiveData.value?.let { daysWithSessions ->
                daysWithSessions.find { it.day.id == day.value?.id }
                    ?.sessions
                    ?.let { sessions ->
                        updateSessionFilters(sessions)
                        // updateSessionFilters runs first because isNotFilteredOut reads the
                        // filterItems it has just rebuilt.
                        toSessionsItemListWithHourSections(sessions
                            .filter { isNotFilteredOut(it) })
                    }
            } ?: emptyList()
        }

        // Each component change replaces the banner subscription; distinctUntilChanged skips
        // repeated identical lists.
        bannersLiveData = Transformations.switchMap(currentlySelectedComponentLiveData) { component ->
            _observeBannersFromComponentUseCase.execute(ObserveBannersFromComponentDomainBody(component.id))
                .distinctUntilChanged()
                .toLiveData(BackpressureStrategy.LATEST)
        }

        // a random banner of the given placement, if there is any
        topBannerLiveData = Transformations.map(bannersLiveData) { banners ->
            Optional(
                banners
                    .filter { it.placement.equals(BannerPlacement.TOP.name, ignoreCase = true) }
                    .takeIf { it.isNotEmpty() }
                    ?.random()
            )
        }

        // Matches the BOTTOM placement without regard to case, and otherwise works like the top
        // banner.
        bottomBannerLiveData = Transformations.map(bannersLiveData) { banners ->
            Optional(
                banners
                    .filter { it.placement.equals(BannerPlacement.BOTTOM.name, ignoreCase = true) }
                    .takeIf { it.isNotEmpty() }
                    ?.random()
            )
        }
    }

    /**
     * Does nothing before the components are known, or when the chosen position holds the
     * component already selected.
     */
    fun changeAgenda(position: Int) {
        agendaComponentsLiveData.value?.let { components ->
            if (components.isNotEmpty() &&
                currentlySelectedComponentLiveData.value?.id != components[position].id
            ) {
                // ChangeAgenda is posted before the component switches, and the component's data
                // is then loaded if it is not stored yet.
                components[position].let {
                    stateLiveData.postValue(ChangeAgenda)

                    currentlySelectedComponentLiveData.postValue(it)
                    loadAgendaComponent(it)
                }
            }
        }
    }

    fun changeDay(day: EventDayDomainModel) {
        // Setting the day directly lets the day and session mappings redraw from the current
        // sessions, without subscribing to the sessions and banners of the component again.
        currentlySelectedDayLiveData.value = Optional(day)
    }

    /**
     * Looks the id up in the current component list, so it returns null when that list is missing
     * or no longer holds the selected component.
     */
    fun getCurrentlySelectedComponent(): ComponentDomainModel? {
        val componentId = getCurrentlySelectedComponentId()

        if (componentId != null) {
            return agendaComponentsLiveData.value?.find { it.id == componentId }
        } else {
            return null
        }
    }

    fun getCurrentlySelectedComponentId(): Int? = currentlySelectedComponentLiveData.value?.id

    /**
     * Returns the index of the component with this id, or null when there is no list yet or the id
     * is not in it.
     */
    fun getAgendaPosition(componentId: Int): Int? {
        agendaComponentsLiveData.value?.forEachIndexed { index, component ->
            if (component.id == componentId) {
                return index
            }
        }
        return null
    }

    /**
     * Skips header items and returns the index of the first session that starts after now: for
     * [Header, past Session, Header, future Session] it returns 3, and 0 when none is upcoming.
     */
    fun findClosestSessionPosition(sessionListItems: List<SessionsListItem>): Int {
        val now = DateTime().millis

        sessionListItems.forEachIndexed { index, sessionItem ->
            if (sessionItem is SessionsListItem.Session) {
                if (sessionItem.session.startDate > now) {
                    return index
                }
            }
        }

        return 0
    }

    /**
     * An empty filter list counts as not applied, because any returns false on it.
     */
    private fun areFiltersApplied(): Boolean {
        return filterItems.any { !it.isSelected }
    }

    /**
     * Does nothing without a selected component; on success it logs an attend or leave analytics
     * event matching isSelected.
     */
    fun handleSessionSelection(
        session: AgendaSessionDomainModel,
        isSelected: Boolean
    ) {
        val currentlySelectedComponent = getCurrentlySelectedComponent()

        if (currentlySelectedComponent != null) {
            compositeDisposable.add(
                _handleAgendaSessionSelectionUseCase.execute(
                    HandleAgendaSessionSelectionDomainBody(
                        currentlySelectedComponent.eventId,
                        session.id,
                        session,
                        isSelected
                    )
                ).subscribe(
                    {
                        if (isSelected) {
                            Analytics.logAttendAgendaSession(session.componentId, session.id)
                        } else {
                            Analytics.logLeaveAgendaSession(session.componentId, session.id)
                        }
                    },
                    { throwable ->
                        when (throwable) {
                            is RestApiException.RequestException -> {
                                // Each error code is handled on its own, so a response holding
                                // several unknown codes reports the error once per code.
                                throwable.errors.forEach { error ->
                                    when (error.code) {
                                        "buy_ticket.you_have_ticket_for_this_session" -> Unit
                                        "buy_ticket.session_limit_places_exceeded" ->
                                            stateLiveData.postValue(SessionLimitPlacesExceeded)
                                        else -> networkLiveData.onError(throwable)
                                    }
                                }
                            }
                            is IllegalStateException -> stateLiveData.postValue(SessionSelectionNotAllowed)
                            else -> networkLiveData.onError(throwable)
                        }
                    }
                )
            )
        }
    }

    /**
     * Posts whether any filter is deselected, for the screen's filter indicator.
     */
    fun updateFiltersIndicatorState() {
        filtersStateLiveData.postValue(FiltersStateUpdate(isFilterApplied = areFiltersApplied()))
    }

    /**
     * Saving runs in the background and its result is ignored, while the new selection takes
     * effect at once.
     */
    fun filterSessions(filters: List<FilterItem>) {
        // save filters
        compositeDisposable.add(
            _saveAgendaFiltersUseCase.execute(toDomainFilterItems(filters)).subscribe()
        )

        // Setting the day to its own value reruns the day and session mappings. The sessions
        // mapping rebuilds filterItems with isSelected read from the agenda preferences, so what
        // is shown depends on those preferences.
        this.filterItems = filters
        // filter
        currentlySelectedDayLiveData.value = currentlySelectedDayLiveData.value

        filtersStateLiveData.postValue(FiltersStateUpdate(isFilterApplied = areFiltersApplied()))
    }

    fun refreshCurrentAgendaComponent() {
        currentlySelectedComponentLiveData.value?.let {
            loadAgendaComponent(it)
        }
    }

    /**
     * Shows the popup only after some session list has filled filterItems.
     */
    fun getSessionsFilters() {
        if (filterItems.isNotEmpty()) {
            filtersLiveData.postValue(ShowFilterPopup(filterItems))
        }
    }

    /**
     * postValue sets the id on the main thread later, so the component stream starts after this
     * call returns.
     */
    fun setup(eventId: Int) {
        eventIdLiveData.postValue(eventId)
    }

    /**
     * Fetches the component only when the check reports its data as not loaded yet; the fetched
     * data reaches the screen through the observed streams.
     */
    fun loadAgendaComponent(component: ComponentDomainModel) {
        compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe(
                    { isDataLoaded ->
                        if (!isDataLoaded) {
                            // A fetch error goes to loadingScreenLiveData, while an error from the
                            // check itself is only printed.
                            compositeDisposable.add(
                                _loadAgendaComponentUseCase.execute(LoadAgendaComponentDomainBody(component))
                                    .subscribe({ }, { loadingScreenLiveData.onError(it) })
                            )
                        }
                    },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * Makes one filter per distinct id, sorted by name, and takes each item's selection from the
     * agenda preferences.
     */
    private fun updateSessionFilters(sessions: List<AgendaSessionDomainModel>) {
        filterItems = sessions
            .map { toFilterItem(it) }
            .distinctBy { it.id }
            .sortedBy { it.name }
            .onEach { it.isSelected = _agendaSharedPreferencesRepository.isFilterSelected(it.id.toInt()) }
    }

    /**
     * A session whose filterId has no matching item is hidden, because a missing item gives false.
     */
    private fun isNotFilteredOut(filterable: Filterable): Boolean {
        return filterItems
            .find { it.id == filterable.filterId }
            ?.isSelected
            ?: false
    }

    /**
     * Disposes the pending subscriptions so that no callback posts to LiveData after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        compositeDisposable.clear()

        super.onCleared()
    }
}
