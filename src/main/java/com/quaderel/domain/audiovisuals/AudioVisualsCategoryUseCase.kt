package com.quaderel.domain.audiovisuals

import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Observable

/**
 * Streams the stored audio-visual categories of one component.
 */
class AudioVisualsCategoryUseCase(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<AudioVisualsCategoryDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Observable<List<AudioVisualsCategoryDomainModel>> =
        _audioVisualRepository.observeAudioVisualsCategories(argument).subscribeOnIO()
}
