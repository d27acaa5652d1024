/*
 * Provides one component's partner categories. loadPartners sets the component, and switchMap
 * turns it into an observation of its stored categories. reload checks whether data is already
 * stored, then fetches. Errors always go to networkUIModelLiveData, while the loading state
 * reaches networkLiveData only when nothing is stored.
 */
package com.quaderel.app.ui.event.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.partners.factories.PartnerDetails
import com.quaderel.domain.partners.factories.PartnerSearch
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

/**
 * The partners of one component by category: fetched into storage and the stored categories
 * observed back.
 */
class PartnersViewModel(
    private val partnerDetails: PartnerDetails,
    private val partnerSearch: PartnerSearch,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Holds the stored-data check and each fetch, so that onCleared disposes them.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Drives partnersLiveData; reload reads the same value.
     */
    private val componentLiveData = MutableLiveData<ComponentDomainModel>()

    /** Errors of the calls. */
    val networkUIModelLiveData = NetworkLiveData()
    /** The full-screen loading state, shown only while nothing is stored yet. */
    val networkLiveData = NetworkLiveData()

    /**
     * Each new component value switches to a new stream of its categories and drops the previous
     * one. LATEST keeps only the newest list when items arrive faster than they are consumed.
     */
    val partnersLiveData: LiveData<List<PartnersCategoryDomainModel>> = Transformations.switchMap(componentLiveData) {
        partnerDetails.observeCategories(it.id)
            .toLiveData(BackpressureStrategy.LATEST)
    }

    fun loadPartners(component: ComponentDomainModel) {
        // Setting a component again, even the same one, starts a new categories stream.
        componentLiveData.value = component
    }

    /** Fetches the component's partners; the loading screen shows only if none are stored. */
    fun reload() {
        // Does nothing before loadPartners has set a component.
        val component = componentLiveData.value ?: return
        compositeDisposable.add(
            checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded ->
                    val loadingScreen = if (isLoaded) NetworkLiveData() else networkLiveData
                    val observer = object : NetworkSingleObserver<Boolean>(networkUIModelLiveData, loadingScreen) {}
                    partnerDetails.execute(component).subscribe(observer)
                    // The observer is added to the composite so that the fetch is disposed in
                    // onCleared.
                    compositeDisposable.add(observer)
                }, { networkUIModelLiveData.onError(it) })
        )
    }

    override fun onCleared() {
        // Disposes every pending check and fetch.
        compositeDisposable.clear()
        super.onCleared()
    }
}
