/*
 * Declares a request type and a use case for watching one category's stored audio-visuals, plus a
 * second name for that use case.
 */
package com.quaderel.domain.audiovisuals

import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Observable

/**
 * GetAudioVisualsFromDBUseCase is only another name for AudioVisualsCategoryUseCase, not a
 * separate type.
 */
typealias GetAudioVisualsFromDBUseCase = AudioVisualsCategoryUseCase

/**
 * Wraps the category id, so this use case's input type differs from the bare Int that
 * AudioVisualUseCase takes.
 */
data class GetAudioVisualsRequest(val categoryId: Int)

/**
 * Streams the stored audio-visuals of one category, on the main thread.
 */
class AudioVisualsCategoryUseCase(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<GetAudioVisualsRequest, List<AudioVisualDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Unwraps categoryId, then chains subscribeOnIO() and observeOnMain() on the repository's
     * stream.
     */
    override fun execute(argument: GetAudioVisualsRequest): Observable<List<AudioVisualDomainModel>> =
        _audioVisualRepository.observeAudioVisuals(argument.categoryId).subscribeOnIO().observeOnMain()
}
