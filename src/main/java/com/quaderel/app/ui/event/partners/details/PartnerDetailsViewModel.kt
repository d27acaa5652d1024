/*
 * Loads one partner and its contact persons for the details screen and publishes them through
 * LiveData, while failures of either load go to networkState. The two loads don't depend on each
 * other and can be called in any order. Every subscription is kept in one CompositeDisposable,
 * which is cleared when the view model is cleared so that no result is handled after that.
 */
package com.quaderel.app.ui.event.partners.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.domain.partners.factories.PartnerBooking
import com.quaderel.domain.partners.factories.PartnerSettings
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.user.PersonListItem
import io.reactivex.disposables.CompositeDisposable

/**
 * One stored partner and its contact persons.
 */
class PartnerDetailsViewModel(
    private val partnerBooking: PartnerBooking,
    private val partnerSettings: PartnerSettings
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val networkState = NetworkLiveData()
    val partner = MutableLiveData<PartnerDomainModel>()
    val contactPersons = MutableLiveData<List<PersonListItem>>()

    fun loadPartner(partnerId: Int) {
        // postValue lets the result arrive on any thread; an error goes to networkState instead of
        // partner.
        compositeDisposable.add(
            partnerBooking.execute(partnerId).subscribe({ partner.postValue(it) }, { networkState.onError(it) })
        )
    }

    fun loadContactPersons(partnerId: Int) {
        compositeDisposable.add(
            partnerSettings.execute(partnerId)
                .map { persons -> persons.map { PersonListItem.Person(it) } }
                .subscribe({ contactPersons.postValue(it) }, { networkState.onError(it) })
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
