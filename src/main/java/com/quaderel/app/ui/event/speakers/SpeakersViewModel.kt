/*
 * Drives the speakers screen from one component. load stores it in componentLiveData, and each
 * derived stream (speakers, banners, top and bottom banner) switches to that component's stored
 * data. refresh first asks whether the component's data is already stored, then fetches the
 * speakers. Errors go to networkLiveData, and the loading state goes either to networkCallLiveData
 * or to a holder nobody observes. Every subscription is kept in compositeDisposable and cleared
 * with the view model.
 */
package com.quaderel.app.ui.event.speakers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.banner.body.ObserveBannersFromComponentDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.banner.usecase.ObserveBannerUseCase
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.model.banner.BannerPlacement
import com.quaderel.domain.speakers.SpeakerListItem
import com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase
import com.quaderel.domain.speakers.usecase.ObserveSpeakersUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

/**
 * The speakers of one component: fetched into storage, the stored list observed back under VIP and
 * all-speakers headers, with a random top and bottom banner of the component.
 */
class SpeakersViewModel(
    private val context: Context,
    private val loadSpeakersUseCase: LoadSpeakersUseCase,
    private val observeSpeakersUseCase: ObserveSpeakersUseCase,
    private val observeBannerUseCase: ObserveBannerUseCase,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Holds the stored-data check and each load observer, so onCleared also cancels calls still in
     * flight.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The single source of every switchMap stream below. Nothing is observed until load sets it.
     */
    private val componentLiveData = MutableLiveData<ComponentDomainModel>()

    /** Errors of the calls. */
    val networkLiveData = NetworkLiveData()
    /** The full-screen loading state, shown only while nothing is stored yet. */
    val networkCallLiveData = NetworkLiveData()

    /**
     * The sort puts VIP speakers first, because false sorts before true and the key is !vip, then
     * orders by ascending order. For example, VIPs with order 2 and 1 and a non-VIP with order 0
     * come out as VIP 1, VIP 2, non-VIP 0. A new component drops the old subscription and observes
     * the new component's speakers.
     */
    val speakersLiveData: LiveData<List<SpeakerListItem>> = Transformations.switchMap(componentLiveData) { component ->
        observeSpeakersUseCase.execute(component.id)
            .map { UIMapper.toSpeakerListItems(it.sortedWith(compareBy({ speaker -> !speaker.vip }, { speaker -> speaker.order })), context) }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * distinctUntilChanged keeps an equal banner list from reaching the two maps below. Without
     * it, each repeated emission would draw a new random top and bottom banner.
     */
    private val bannersLiveData: LiveData<List<BannerDomainModel>> = Transformations.switchMap(componentLiveData) { component ->
        observeBannerUseCase.execute(ObserveBannersFromComponentDomainBody(component.id))
            .distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Each distinct banner list draws again, so the banner shown can change when the stored list
     * changes.
     */
    val topBannerLiveData: LiveData<Optional<BannerDomainModel>> =
        Transformations.map(bannersLiveData) { randomBanner(it, BannerPlacement.TOP) }

    val bottomBannerLiveData: LiveData<Optional<BannerDomainModel>> =
        Transformations.map(bannersLiveData) { randomBanner(it, BannerPlacement.BOTTOM) }

    /**
     * Each call triggers the switchMaps again, even with the same component, and they build fresh
     * streams.
     */
    fun load(component: ComponentDomainModel) {
        componentLiveData.value = component
    }

    /** Fetches the component's speakers; the loading screen shows only if none are stored. */
    fun refresh() {
        // With no prior load there is no component to fetch for, so the call returns silently.
        val component = componentLiveData.value ?: return
        compositeDisposable.add(
            checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded ->
                    val loadingScreen = if (isLoaded) NetworkLiveData() else networkCallLiveData
                    // When data is already stored, the loading state goes into a fresh
                    // NetworkLiveData that no screen observes, so only errors surface. Otherwise
                    // networkCallLiveData receives the loading state.
                    val observer = object : NetworkSingleObserver<Boolean>(networkLiveData, loadingScreen) {}
                    loadSpeakersUseCase.execute(component).subscribe(observer)
                    // The observer is itself a Disposable, since CompositeDisposable only accepts
                    // those. Adding it lets onCleared cancel the load.
                    compositeDisposable.add(observer)
                }, { networkLiveData.onError(it) })
        )
    }

    /**
     * Placements are compared to the enum's name ignoring case, so "top" matches TOP. No match
     * gives an empty Optional instead of random() throwing on an empty list.
     */
    private fun randomBanner(banners: List<BannerDomainModel>, placement: BannerPlacement) = Optional(
        banners.filter { it.placement.equals(placement.name, ignoreCase = true) }.takeIf { it.isNotEmpty() }?.random()
    )

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
