package com.quaderel.domain.audiovisuals

import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Observable

/**
 * Streams one stored audio-visual.
 */
class AudioVisualsRepository(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, AudioVisualDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Observable<AudioVisualDomainModel> =
        _audioVisualRepository.observeAudioVisual(argument).subscribeOnIO()
}
