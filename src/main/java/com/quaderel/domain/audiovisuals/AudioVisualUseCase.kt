/*
 * Streams audio-visuals from AudioVisualRepository for a category id given as a bare Int.
 */
package com.quaderel.domain.audiovisuals

import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Observable

/**
 * Streams the stored audio-visuals of one category.
 */
class AudioVisualUseCase(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<AudioVisualDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * This is the same observeAudioVisuals call that AudioVisualsCategoryUseCase makes. It differs
     * only in taking a bare Int and in leaving out observeOnMain().
     */
    override fun execute(argument: Int): Observable<List<AudioVisualDomainModel>> =
        _audioVisualRepository.observeAudioVisuals(argument).subscribeOnIO()
}
