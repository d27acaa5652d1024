/*
 * Keeps the exhibitor list of one component in exhibitors. loadExhibitors subscribes to the
 * stored-data stream, and UIMapper turns each result into list rows. fetchExhibitors is separate:
 * it asks whether the component's data is loaded and starts the server load only on false. The
 * load's progress and outcome go to networkState and networkCall through NetworkSingleObserver.
 * All subscriptions live in one CompositeDisposable, which is cleared together with the ViewModel.
 */
package com.quaderel.app.ui.event.exhibitors

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exhibitors.body.LoadExhibitorsDomainBody
import com.quaderel.domain.exhibitors.factories.ExhibitorRepository
import com.quaderel.domain.exhibitors.factories.GetExhibitorsUseCase
import com.quaderel.domain.exhibitors.model.ExhibitorListItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The exhibitors of an exhibitors component, from storage, as list rows (VIP and all sections);
 * fetched from the server when the component has no stored data yet.
 */
class ExhibitorsViewModel(
    private val _context: Context,
    private val _observeExhibitorsUseCase: ExhibitorRepository,
    private val _getExhibitorsUseCase: GetExhibitorsUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    /**
     * The current stored-data subscription is kept apart so that a new loadExhibitors call can
     * stop the previous one.
     */
    private var _exhibitorsDisposable: Disposable? = null

    val exhibitors = MutableLiveData<List<ExhibitorListItem>>()
    val networkState = NetworkLiveData()
    val networkCall = NetworkLiveData()

    fun loadExhibitors(component: ComponentDomainModel) {
        // Disposing first means that a second call, for example for another component, leaves only
        // one stream writing exhibitors.
        _exhibitorsDisposable?.dispose()
        _exhibitorsDisposable = _observeExhibitorsUseCase.execute(component.id)
            .subscribe({ exhibitors.postValue(UIMapper.toExhibitorListItems(it, _context)) }, {})
        // Adding the subscription here lets onCleared dispose it as well.
        _compositeDisposable.add(_exhibitorsDisposable!!)
    }

    fun fetchExhibitors(component: ComponentDomainModel) {
        // A true answer and an error both do nothing. Only false starts the server load.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded -> if (!isLoaded) loadFromServer(component) }, {})
        )
    }

    private fun loadFromServer(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _getExhibitorsUseCase.execute(LoadExhibitorsDomainBody(component.eventId, component.id))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkState, networkCall) {})
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription added above, including the stored-data one.
        _compositeDisposable.clear()
    }
}
