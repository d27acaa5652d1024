/*
 * Loads the audio-visual items of one category through the use case and posts each emitted list to
 * a single-event LiveData. The subscription is kept in a composite so that onCleared can stop it
 * when the ViewModel is discarded.
 */
package com.quaderel.app.ui.event.audiovisuals.category

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.domain.audiovisuals.GetAudioVisualsFromDBUseCase
import com.quaderel.domain.audiovisuals.GetAudioVisualsRequest
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import io.reactivex.disposables.CompositeDisposable

class AudioVisualsCategoryViewModel(
    private val getAudioVisualsFromDBUseCase: GetAudioVisualsFromDBUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val audioVisualsLiveData = SingleLiveEvent<List<AudioVisualDomainModel>>()

    /**
     * Each call adds a new subscription without ending earlier ones, so every still-active stream
     * keeps posting to the same LiveData.
     */
    fun getAudioVisualsFromDB(audioVisualsCategoryId: Int) {
        compositeDisposable.add(
            getAudioVisualsFromDBUseCase.execute(GetAudioVisualsRequest(audioVisualsCategoryId))
                .subscribe {
                    audioVisualsLiveData.value = it
                }
        )
    }

    override fun onCleared() {
        // clear() disposes every held subscription but keeps the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

}
