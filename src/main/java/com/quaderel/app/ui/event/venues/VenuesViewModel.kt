/*
 * loadVenueCategories shows the stored categories at once and, in parallel, checks whether the
 * component's data has been loaded. If it has not, it runs the network load, and once that
 * succeeds it subscribes to the stored categories again. Only one categories subscription is kept,
 * because each new one disposes the previous one. Errors from the check and from the stored stream
 * are ignored, while load errors go through the NetworkLiveData pair.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import com.quaderel.domain.venues.body.ObserveVenuesCategoriesDomainBody
import com.quaderel.domain.venues.factory.Venue
import com.quaderel.domain.venues.factory.VenueDetails
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The venue categories of a venues component: shown from storage, fetched from the server when
 * the component has no stored data yet or on a retry.
 */
class VenuesViewModel(
    context: Context,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _loadVenuesUseCase: VenueDetails,
    private val _observeVenuesCategoriesUseCase: Venue
) : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    private var _categoriesDisposable: Disposable? = null

    val venueCategoriesLiveData = MutableLiveData<List<VenuesCategoryWithCountDomainModel>>()
    val networkLiveData = NetworkLiveData()
    val loadingLiveData = NetworkLiveData()

    fun loadVenueCategories(component: ComponentDomainModel) {
        observeVenueCategories(component)
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded -> if (!isLoaded) reloadVenueCategories(component) }, {})
        )
    }

    /**
     * Can also be called directly for a retry, and each call adds another network load.
     */
    fun reloadVenueCategories(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _loadVenuesUseCase.execute(GetVenuesDomainBody(component.eventId, component.id))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkLiveData, loadingLiveData) {
                    // Re-subscribing replaces the categories stream, so the list is read again
                    // after the load.
                    override fun doExtraOnSuccess(response: Boolean) = observeVenueCategories(component)
                })
        )
    }

    private fun observeVenueCategories(component: ComponentDomainModel) {
        // Disposing the old stream first stops two subscriptions from posting to the same
        // LiveData.
        _categoriesDisposable?.dispose()
        _categoriesDisposable = _observeVenuesCategoriesUseCase.execute(ObserveVenuesCategoriesDomainBody(component.id))
            .subscribe({ venueCategoriesLiveData.postValue(it) }, {})
        // Also added to the composite so that onCleared disposes whichever stream is current.
        _compositeDisposable.add(_categoriesDisposable!!)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
