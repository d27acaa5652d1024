/*
 * The ViewModel behind an event component's social media news feed. After `initialize`, it
 * subscribes to the channel stream and turns each emission into filter items in
 * `filterListLiveData`. `pagedPostsLiveData` re-queries paged posts for the selected channel ids
 * whenever that list changes. `loadNews` and `refreshNews` start network loads and post their
 * outcome to `stateLiveData`, while the filter methods drive the popup and the applied-filter
 * indicator. `initialize` must run before the other methods, and every Rx subscription is
 * collected in `compositeDisposable`, which is disposed in `onCleared`.
 */
package com.quaderel.app.ui.event.socialmedia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.data.storage.StorageManager
import com.quaderel.data.storage.socialmedia.SocialMediaLiveDataProvider
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.socialmedia.GetSocialMediaNewsDomainBody
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsDomainBody
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase
import com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase
import com.quaderel.domain.socialmedia.ObserveSocialMediaChannelsUseCase
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsMetaDomainModel
import io.reactivex.disposables.CompositeDisposable

class SocialMediaViewModel(
    private val _context: Context,
    private val _storageManager: StorageManager,
    private val _loadSocialMediaNewsUseCase: LoadSocialMediaNewsUseCase,
    private val _loadSocialMediaChannelsUseCase: LoadSocialMediaChannelsUseCase,
    private val _observeSocialMediaChannelsUseCase: ObserveSocialMediaChannelsUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _socialMediaLiveDataProvider: SocialMediaLiveDataProvider
) : ViewModel() {

    /**
     * Set only by `initialize`; any method that reads it earlier throws because it is `lateinit`.
     */
    private lateinit var _component: ComponentDomainModel
    private val compositeDisposable = CompositeDisposable()

    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    val paginationIndicatorLiveData = NetworkLiveData()

    val loadingStateLiveData = SingleLiveEvent<SocialMediaUIModel>()
    val stateLiveData = SingleLiveEvent<SocialMediaUIModel>()
    val filterLiveData = SingleLiveEvent<SocialMediaUIModel.ShowFilterPopup>()
    val filtersStateLiveData = MutableLiveData<SocialMediaUIModel.FiltersStateUpdate>()
    private val filterListLiveData = MutableLiveData<List<FilterItem>>()

    /**
     * `switchMap` drops the previous paged source and builds a new one each time the filter list
     * is replaced.
     */
    val pagedPostsLiveData: LiveData<PagedList<SocialMediaNewsDomainModel>> =
        Transformations.switchMap(filterListLiveData) { filters ->
            val selectedChannels = filters.filter { it.isSelected }.map { it.id.toInt() }
            // Only selected items contribute ids, converted with `toInt`; for example A(id 3,
            // selected) and B(id 5, not selected) pass [3], and with nothing selected an empty
            // list is passed.
            _socialMediaLiveDataProvider.getPagedPosts(_component.id, selectedChannels)
        }

    fun initialize(component: ComponentDomainModel) {
        _component = component
        observeFilters()
    }

    /**
     * Keeps the filter list in step with the observed channels for as long as the subscription
     * lives.
     */
    private fun observeFilters() {
        compositeDisposable.add(
            _observeSocialMediaChannelsUseCase.execute(
                LoadSocialMediaChannelsDomainBody(_component.eventId, _component.id)
            ).subscribe({ channels ->
                    val filtersList = filterListLiveData.value

                    // On the first emission there is no previous list, so the mapped items are
                    // posted as they come; later emissions carry over the earlier selections.
                    filtersList?.let {
                        val information = UIMapper.toChannelFilterItems(_context, channels)
                        filterListLiveData.postValue(getUpdatedFilterList(it, information))

                    } ?: run {
                        filterListLiveData.postValue(UIMapper.toChannelFilterItems(_context, channels))
                    }
                }, { })
        )
    }

    private fun getUpdatedFilterList(
        oldFilterList: List<FilterItem>, newFilterList: List<FilterItem>
    ): List<FilterItem> {
        return newFilterList.map {
            // Mutates the new items in place; a channel missing from the old list defaults to
            // selected, so old [1 off] with new [1, 2] gives 1 off and 2 on, and the result is
            // sorted by name.
            it.isSelected = oldFilterList.find { oldItem -> oldItem.id == it.id }?.isSelected ?: true
            it
        }.sortedBy { it.name }
    }

    // region News
    fun loadNews(lastNewsTimestamp: Long?, isRefreshAction: Boolean = false) {
        // Checks first whether the component's data is already stored, because that decides
        // whether channels are fetched again.
        compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(
                CheckIfComponentDataIsLoadedDomainBody(_component)
            ).subscribe(
                { isLoaded ->
                    // channels are fetched again when the component has no data yet or on refresh
                    if (!isLoaded || isRefreshAction) {
                        compositeDisposable.add(
                            _loadSocialMediaChannelsUseCase.execute(
                                LoadSocialMediaChannelsDomainBody(_component.eventId, _component.id)
                            ).subscribe({ }, { })
                        )
                    }
                    // The news load runs in every case and does not wait for the channel load
                    // started above.
                    compositeDisposable.add(
                        _loadSocialMediaNewsUseCase.execute(
                            GetSocialMediaNewsDomainBody(
                                eventId = _component.eventId,
                                moduleId = _component.id,
                                timestamp = lastNewsTimestamp
                            )
                        ).subscribe(
                            { onPageLoadSuccess(it) }, {
                                onPageLoadError()
                                // Load errors go to the pagination indicator, unlike
                                // `refreshNews`, which reports to the loading screen.
                                paginationIndicatorLiveData.onError(it, NetworkObserverMode.ALL)
                            })
                    )
                },
                { }
            )
        )
    }

    fun refreshNews() {
        // Uses the event id from storage rather than `_component.eventId`; `!!` throws if storage
        // returns null.
        val eventId = _storageManager.getEventId()!!
        compositeDisposable.add(
            _loadSocialMediaNewsUseCase.execute(
                GetSocialMediaNewsDomainBody(
                    eventId = eventId, moduleId = _component.id, timestamp = null
                )
            ).subscribe(
                { onRefreshSuccess(it) }, {
                    onRefreshError()
                    loadingScreenLiveData.onError(it, NetworkObserverMode.ALL)
                })
        )
    }

    private fun onRefreshSuccess(metaModel: SocialMediaNewsMetaDomainModel) {
        // The first argument is the negation of `isLastPage`, so a meta model with `isLastPage`
        // false produces `NewsLoaded(true, lastTimestamp)`.
        stateLiveData.postValue(
            SocialMediaUIModel.RefreshSuccess(
                SocialMediaUIModel.NewsLoaded(!metaModel.isLastPage, metaModel.lastTimestamp)
            )
        )
    }

    private fun onRefreshError() {
        stateLiveData.postValue(SocialMediaUIModel.RefreshError)
    }

    private fun onPageLoadSuccess(metaModel: SocialMediaNewsMetaDomainModel) {
        stateLiveData.postValue(
            SocialMediaUIModel.NewsLoaded(!metaModel.isLastPage, metaModel.lastTimestamp)
        )
    }

    private fun onPageLoadError() {
        stateLiveData.postValue(SocialMediaUIModel.PageLoadError)
    }

    // endregion

    // region Filters
    fun getFilters() {
        val list = filterListLiveData.value
        // Nothing is posted while no channels have arrived or the list is empty, so the popup
        // never opens with no options.
        list?.let {
            if (it.isNotEmpty()) {
                filterLiveData.postValue(SocialMediaUIModel.ShowFilterPopup(filters = it))
            }
        }
    }

    fun filterNews(filters: List<FilterItem>) {
        // Uses `setValue`, which must be called on the main thread; the assignment also triggers
        // the `switchMap` reload of posts.
        filterListLiveData.value = filters
        // Computed after the assignment so it reflects the new list.
        filtersStateLiveData.value =
            SocialMediaUIModel.FiltersStateUpdate(isApplied = areFiltersApplied())
    }

    fun updateFilterIndicatorState() {
        filtersStateLiveData.value = SocialMediaUIModel.FiltersStateUpdate(areFiltersApplied())
    }

    // filters count as applied when at least one channel is deselected
    private fun areFiltersApplied(): Boolean {
        // A null list means no channels have arrived yet, which counts as not applied; with every
        // item selected the result is also false.
        val filters = filterListLiveData.value ?: return false
        return filters.any { !it.isSelected }
    }
    // endregion

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription, including the nested ones `loadNews` adds from inside its
        // callback.
        compositeDisposable.dispose()
    }
}
