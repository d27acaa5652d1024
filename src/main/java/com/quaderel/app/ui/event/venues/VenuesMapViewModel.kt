/*
 * Holds the map's venues, its category filters and the user's last known location as shared state.
 * loadVenues starts a network load of a component's venues and reports on it through the two
 * NetworkLiveData. loadVenueFilters subscribes to the stored venues and rebuilds one filter per
 * category on each change. Every state change goes through publish, which posts the venues of the
 * selected categories with their distances, and whether any filter is off.
 */
package com.quaderel.app.ui.event.venues

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.data.storage.StorageManager
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import com.quaderel.domain.venues.body.GetVenuesFromComponentFromDBDomainBody
import com.quaderel.domain.venues.factory.VenueDetails
import com.quaderel.domain.venues.factory.VenueSummary
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The venues of a venues component on the map, filtered by category (one filter a category,
 * at first only the category the screen was opened with, or all of them for -1), with their
 * distance from the user's last known location.
 */
class VenuesMapViewModel(
    private val _storageManager: StorageManager,
    private val _observeVenuesUseCase: VenueSummary,
    private val _loadVenuesUseCase: VenueDetails
) : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    private var _allVenues: List<VenueDomainModel> = emptyList()
    private var _filters: List<FilterItem> = emptyList()
    private var _location: Location? = null

    val venues = MutableLiveData<List<VenueDomainModel>>()
    val filtersIndicator = MutableLiveData<VenuesUIModel.FiltersStateUpdate>()
    val filterPopup = SingleLiveEvent<VenuesUIModel.ShowFilterPopup>()
    val networkLiveData = NetworkLiveData()
    val loadingLiveData = NetworkLiveData()

    fun loadVenues(componentId: Int) {
        _compositeDisposable.add(
            _loadVenuesUseCase.execute(GetVenuesDomainBody(_storageManager.getCurrentEventId() ?: 0, componentId))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkLiveData, loadingLiveData) {})
        )
    }

    fun loadVenueFilters(componentId: Int, categoryId: Int) {
        _compositeDisposable.add(
            _observeVenuesUseCase.execute(GetVenuesFromComponentFromDBDomainBody(componentId))
                .subscribe({ onVenues(it, categoryId) }, {})
        )
    }

    private fun onVenues(venues: List<VenueDomainModel>, categoryId: Int) {
        val color = _storageManager.getCurrentEventColors()?.primaryColor ?: "#000000"
        // The filters are keyed by id so that each category keeps the user's choice across updates
        // of the stored venues.
        val previous = _filters.associateBy { it.id }
        _allVenues = venues
        _filters = venues.distinctBy { it.categoryId }.map {
            val id = it.categoryId.toString()
            // A category seen for the first time is selected when the screen was opened with -1 or
            // with that category's id. For example, with categoryId 5, categories 3 and 5 arrive
            // and only 5 is selected.
            FilterItem(id, it.categoryName, color, previous[id]?.isSelected ?: (categoryId == -1 || it.categoryId == categoryId))
        }
        publish()
    }

    fun onFilterClicked() {
        // Each filter is copied, so the popup gets objects separate from the ones held here. Its
        // result comes back through applyFilters.
        filterPopup.postValue(VenuesUIModel.ShowFilterPopup(_filters.map { it.copy() }))
    }

    fun applyFilters(filters: List<FilterItem>) {
        _filters = filters
        publish()
    }

    @SuppressLint("MissingPermission")
    fun loadCurrentLocation(activity: Activity) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The newest last known fix among the enabled providers is used. If no provider has a fix,
        // the location is null and distances are not set.
        _location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        publish()
    }

    private fun publish() {
        val selected = _filters.filter { it.isSelected }.map { it.id }.toSet()
        val location = _location
        // The distance is written onto the venue objects themselves, in metres divided by 1000, so
        // 2500 m gives 2.5. Without a location, any earlier value is left in place.
        venues.postValue(_allVenues.filter { it.categoryId.toString() in selected }.onEach { venue ->
            if (location != null) {
                val result = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, venue.latitude, venue.longitude, result)
                venue.distanceInKilometers = result[0] / 1000.0
            }
        })
        filtersIndicator.postValue(VenuesUIModel.FiltersStateUpdate(_filters.any { !it.isSelected }))
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
