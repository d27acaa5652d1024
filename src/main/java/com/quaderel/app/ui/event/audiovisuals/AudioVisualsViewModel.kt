/*
 * Loads the audio-visual categories for one component of the current event. A remote load runs
 * first and reports its loading and network state through AudioVisualsObserver. When that load
 * ends, whether it succeeded or failed, the categories are read from the database and posted to
 * categoriesLiveData. Every subscription is held in one CompositeDisposable, which is disposed
 * when the view model is cleared.
 */
package com.quaderel.app.ui.event.audiovisuals

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.StorageManager
import com.quaderel.domain.audiovisuals.GetAudioVisualsCategoriesFromDBParams
import com.quaderel.domain.audiovisuals.GetAudioVisualsCategoriesFromDBUseCase
import com.quaderel.domain.audiovisuals.LoadAudioVisualsParams
import com.quaderel.domain.audiovisuals.LoadAudioVisualsUseCase
import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import io.reactivex.disposables.CompositeDisposable

class AudioVisualsViewModel (
    private val _storageManager: StorageManager,
    private val _loadAudioVisualsUseCase: LoadAudioVisualsUseCase,
    private val _getAudioVisualsCategoriesFromDBUseCase: GetAudioVisualsCategoriesFromDBUseCase
): ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val categoriesLiveData = SingleLiveEvent<List<AudioVisualsCategoryDomainModel>>()
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()

    fun getAudioVisuals(audioVisualsComponentId: Int) {
        // This throws NullPointerException if no event id is stored, so StorageManager must hold
        // the event before this is called.
        val eventId = _storageManager.eventId!!
        compositeDisposable.add(
            _loadAudioVisualsUseCase
                .execute(LoadAudioVisualsParams(eventId, audioVisualsComponentId))
                .doFinally { getAudioVisualsCategoriesFromDB(audioVisualsComponentId) }
                .subscribeWith(AudioVisualsObserver(
                    loadingScreenLiveData,
                    networkLiveData,
                    NetworkObserverMode.WITHOUT_OFFLINE,
                    this,
                    audioVisualsComponentId)
                )
        )
    }

    private fun getAudioVisualsCategoriesFromDB(audioVisualsComponentId: Int) {
        compositeDisposable.add(
            _getAudioVisualsCategoriesFromDBUseCase
                .execute(GetAudioVisualsCategoriesFromDBParams(audioVisualsComponentId))
                .subscribe { categoriesLiveData.value = it }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels any running load or database read. Any later add to the disposed composite,
        // such as one from doFinally, is disposed at once.
        compositeDisposable.dispose()
    }
}
