/*
 * AudioVisualsRepository is an ObservableUseCase over AudioVisualRepository that watches a
 * component's stored audio-visual categories. It can also be reached as
 * GetAudioVisualsCategoriesFromDBUseCase.
 */
package com.quaderel.domain.audiovisuals

import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Observable

/**
 * This alias names the same class, so both names share one constructor and one execute.
 */
typealias GetAudioVisualsCategoriesFromDBUseCase = AudioVisualsRepository

/**
 * Carries the id of the component whose categories are watched.
 */
data class GetAudioVisualsCategoriesFromDBParams(val componentId: Int)

/**
 * Streams the stored audio-visual categories of one component, on the main thread.
 */
class AudioVisualsRepository(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<GetAudioVisualsCategoriesFromDBParams, List<AudioVisualsCategoryDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Reads componentId from the params, then chains subscribeOnIO() and observeOnMain(). Each
     * category in an emitted list holds its own list of audio-visuals.
     */
    override fun execute(argument: GetAudioVisualsCategoriesFromDBParams): Observable<List<AudioVisualsCategoryDomainModel>> =
        _audioVisualRepository.observeAudioVisualsCategories(argument.componentId).subscribeOnIO().observeOnMain()
}
