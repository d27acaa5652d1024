/*
 * Asks AudioVisualRepository to load one component's audio-visuals into storage and emits its
 * Boolean. There are two entry points that take different inputs.
 */
package com.quaderel.domain.audiovisuals

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.AudioVisualRepository
import io.reactivex.Single

/**
 * LoadAudioVisualsUseCase names the same class, so both execute overloads are reachable under
 * either name.
 */
typealias LoadAudioVisualsUseCase = AudioVisualsUseCase

/**
 * Holds the two ids that loadAudioVisuals needs, without a whole ComponentDomainModel.
 */
data class LoadAudioVisualsParams(val eventId: Int, val componentId: Int)

/**
 * Loads the audio-visuals of one component into storage.
 */
class AudioVisualsUseCase(
    private val _audioVisualRepository: AudioVisualRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ComponentDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Takes eventId and id from the component, so the component's id fills the componentId slot.
     * This path adds no observeOnMain().
     */
    override fun execute(argument: ComponentDomainModel): Single<Boolean> =
        _audioVisualRepository.loadAudioVisuals(argument.eventId, argument.id).subscribeOnIO()

    /**
     * This is an overload, not an override: it makes the same repository call from params.eventId
     * and params.componentId, plus observeOnMain(). The argument's static type picks which execute
     * runs.
     */
    fun execute(params: LoadAudioVisualsParams): Single<Boolean> =
        _audioVisualRepository.loadAudioVisuals(params.eventId, params.componentId).subscribeOnIO().observeOnMain()
}
