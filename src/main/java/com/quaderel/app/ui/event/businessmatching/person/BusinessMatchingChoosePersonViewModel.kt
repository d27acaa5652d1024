/*
 * loadAttendees must come first: it starts observing the stored people and tags, and it gives
 * refreshTags its event id. loadPersons and refresh fetch pages into storage and report the next
 * cursor and the end flag through uiModel. pagedPersons recomputes the shown list whenever the
 * stored list or the filters change. The tag filters are kept in filters, which the popup edits
 * and applyFilters replaces.
 */
package com.quaderel.app.ui.event.businessmatching.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.attendees.body.LoadAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromComponentUseCase
import com.quaderel.domain.attendees.usecase.PersonUseCase
import com.quaderel.domain.businessmatching.model.BusinessMatchingPersonSourceDomainModel
import com.quaderel.domain.tag.body.LoadEventUserTagsDomainBody
import com.quaderel.domain.tag.body.ObserveUserTagsDomainBody
import com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase
import com.quaderel.domain.tag.usecase.TagUseCase
import com.quaderel.domain.user.PersonListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The people of a business matching component to ask for a meeting: pages are loaded into storage
 * and the stored list is observed back, narrowed to the people holding one of the selected tags.
 */
class BusinessMatchingChoosePersonViewModel(
    private val _loadAttendeesFromComponentUseCase: LoadAttendeesFromComponentUseCase,
    private val _observeAttendeesUseCase: PersonUseCase,
    private val _observeTagsUseCase: TagUseCase,
    private val _loadEventUserTagsUseCase: LoadEventUserTagsUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until loadAttendees runs; refreshTags does nothing while it is null.
     */
    private var source: BusinessMatchingPersonSourceDomainModel.Attendees? = null

    /** Errors of the calls. */
    val networkUIModel = NetworkLiveData()
    /** The full-screen loading state. */
    val networkLiveData = NetworkLiveData()
    /** The loading row of the next page. */
    val paginationNetworkLiveData = NetworkLiveData()

    val uiModel = SingleLiveEvent<BusinessMatchingChoosePersonUIModel>()
    val filterPopup = SingleLiveEvent<BusinessMatchingChoosePersonUIModel.ShowFilterPopup>()
    val filtersState = MutableLiveData<BusinessMatchingChoosePersonUIModel.FiltersStateUpdate>()

    private val storedPersons = MutableLiveData<List<PersonListItem>>()
    private val filters = MutableLiveData<List<FilterItem>>()

    /**
     * Either source alone triggers the update, so applying filters narrows the list without a
     * reload.
     */
    val pagedPersons: LiveData<List<PersonListItem>> = MediatorLiveData<List<PersonListItem>>().apply {
        val update = { value = filterPersons(storedPersons.value, filters.value) }
        addSource(storedPersons) { update() }
        addSource(filters) { update() }
    }

    /** Observes the stored people and tags of the source; a repeated source changes nothing. */
    fun loadAttendees(attendees: BusinessMatchingPersonSourceDomainModel.Attendees) {
        // A source equal to the current one by == starts no second pair of observers.
        if (source == attendees) return
        source = attendees
        compositeDisposable.add(
            _observeAttendeesUseCase.execute(ObserveAttendeesFromComponentDomainBody(attendees.componentId))
                .subscribe({ storedPersons.postValue(it) }, { networkUIModel.onError(it) })
        )
        compositeDisposable.add(
            _observeTagsUseCase.execute(ObserveUserTagsDomainBody(attendees.eventId)).subscribe({ tags ->
                val old = filters.value.orEmpty()
                // Tags that were already selected stay selected by id, and new tags start
                // unselected. For example, if tag 5 was selected and the tags 5 and 7 arrive, only
                // 5 is selected.
                val items = ProfileTagFilterMapper.apply(tags).map { item ->
                    item.copy(isSelected = old.find { it.id == item.id }?.isSelected ?: false)
                }
                filters.postValue(items)
                // null when the event has no tags, otherwise whether any tag is selected.
                filtersState.postValue(
                    BusinessMatchingChoosePersonUIModel.FiltersStateUpdate(if (items.isEmpty()) null else items.any { it.isSelected })
                )
            }, IgnoreErrorConsumer)
        )
        // Runs after source is set, so refreshTags has an event id.
        refreshTags()
    }

    fun onResume() {
        refreshTags()
    }

    /** Loads the page after itemId (the first page for null) into storage. */
    fun loadPersons(eventId: Int, componentId: Int, itemId: String?, shouldOverrideCache: Boolean) {
        // The first page, or a forced reload, uses the full-screen loading; a later page uses the
        // row. For example, itemId "abc" without override shows the row.
        val loading = if (itemId == null || shouldOverrideCache) networkLiveData else paginationNetworkLiveData
        compositeDisposable.add(
            _loadAttendeesFromComponentUseCase.execute(LoadAttendeesFromComponentDomainBody(eventId, componentId, itemId))
                .subscribeWith(object : NetworkSingleObserver<PagedUsersDomainModel>(networkUIModel, loading) {
                    override fun doExtraOnSuccess(response: PagedUsersDomainModel) {
                        uiModel.postValue(moreLoaded(response, itemId))
                    }

                    override fun doExtraOnError(error: Throwable) {
                        // Posted in addition to the error the observer reports to networkUIModel.
                        uiModel.postValue(BusinessMatchingChoosePersonUIModel.PageLoadError)
                    }
                })
        )
    }

    /** Loads the first page again. */
    fun refresh(eventId: Int, componentId: Int) {
        // The loading shows on the row rather than full screen.
        compositeDisposable.add(
            _loadAttendeesFromComponentUseCase.execute(LoadAttendeesFromComponentDomainBody(eventId, componentId, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkSingleObserver<PagedUsersDomainModel>(networkUIModel, paginationNetworkLiveData) {
                    override fun doExtraOnSuccess(response: PagedUsersDomainModel) {
                        // The refreshed list is built from this response, filtered by the current
                        // tags, not from storage. The cursor event is set right after it.
                        uiModel.value = BusinessMatchingChoosePersonUIModel.RefreshSuccess(filterPersons(response.users.map { PersonListItem.Person(it) }, filters.value).orEmpty())
                        uiModel.value = moreLoaded(response, null)
                    }

                    override fun doExtraOnError(error: Throwable) {
                        uiModel.postValue(BusinessMatchingChoosePersonUIModel.RefreshError)
                    }
                })
        )
    }

    fun onFilterClicked() {
        // Copies let the popup change selections without touching these items until applyFilters.
        filterPopup.value = BusinessMatchingChoosePersonUIModel.ShowFilterPopup(filters.value.orEmpty().map { it.copy() })
    }

    fun applyFilters(appliedFilters: List<FilterItem>) {
        filters.value = appliedFilters
        // Unlike the tag observer, this never sets null, even for an empty list.
        filtersState.value = BusinessMatchingChoosePersonUIModel.FiltersStateUpdate(appliedFilters.any { it.isSelected })
    }

    private fun moreLoaded(response: PagedUsersDomainModel, lastPersonId: String?) =
        BusinessMatchingChoosePersonUIModel.MorePersonsLoaded(response.isLastPage, response.users.lastOrNull()?.id ?: lastPersonId)

    private fun refreshTags() {
        // Does nothing before loadAttendees. The result of the load is not read here.
        val eventId = source?.eventId ?: return
        compositeDisposable.add(
            _loadEventUserTagsUseCase.execute(LoadEventUserTagsDomainBody(eventId)).subscribe({}, IgnoreErrorConsumer)
        )
    }

    private fun filterPersons(persons: List<PersonListItem>?, filterItems: List<FilterItem>?): List<PersonListItem>? {
        // Filter ids are compared as strings with each tag id's toString. For example, a selected
        // "3" keeps a person holding tags 3 and 8.
        val selected = filterItems.orEmpty().filter { it.isSelected }.map { it.id }
        // With no data or no selected tag the list is returned unchanged.
        if (persons == null || selected.isEmpty()) return persons
        // Rows whose person is null have no tags, so they drop out while a filter is active.
        return persons.filter { item -> item.person?.tags.orEmpty().any { it.id.toString() in selected } }
    }

    override fun onCleared() {
        // Disposes every subscription, the storage observers included.
        compositeDisposable.clear()
        super.onCleared()
    }
}
