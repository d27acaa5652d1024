/*
 * Runs a one-shot search over stored audio-visuals and emits the matching list once.
 */
package com.quaderel.domain.audiovisuals

import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Single

/**
 * Searches the stored audio-visuals of a component (first) by a phrase (second).
 */
class AudioVisualSearchUseCase(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Pair<Int, String>, List<AudioVisualDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Pair order matters: first becomes the component id and second the phrase. For example, (12,
     * "intro") becomes searchAudioVisuals(12, "intro"). Swapping them would not compile, because
     * the types differ.
     */
    override fun execute(argument: Pair<Int, String>): Single<List<AudioVisualDomainModel>> =
        _audioVisualRepository.searchAudioVisuals(argument.first, argument.second).subscribeOnIO()
}
