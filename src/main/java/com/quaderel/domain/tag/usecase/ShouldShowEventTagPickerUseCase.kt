/*
 * Decides whether the event tag picker should be shown and records a showing whenever it answers
 * true. The current event and the locally stored user are combined. The answer is true only when
 * the event exists and has user tags, the preferences allow showing for argument.eventId, a user
 * is present, and none of that user's tags carry the current event's id.
 */
package com.quaderel.domain.tag.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository
import com.quaderel.domain.tag.body.ShouldShowEventTagPickerDomainBody
import com.quaderel.domain.user.GetLocalCurrentUserUseCase
import io.reactivex.Single

class ShouldShowEventTagPickerUseCase(
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _eventTagPickerSharedPreferencesRepository: EventTagPickerSharedPreferencesRepository,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    schedulersFacade: SchedulersFacade,
) : SingleUseCase<ShouldShowEventTagPickerDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: ShouldShowEventTagPickerDomainBody): Single<Boolean> {
        return _getCurrentEventUseCase.execute().flatMap { optionalEvent ->
            _getLocalCurrentUserUseCase.execute().map { optionalCurrentUser ->
                val currentEvent = optionalEvent.value
                // The preference is checked for argument.eventId, not for currentEvent.id, and is
                // read only after the event checks pass.
                if (currentEvent != null && currentEvent.hasUserTags && _eventTagPickerSharedPreferencesRepository.shouldShowEventTagPicker(
                        argument.eventId
                    ) && optionalCurrentUser.value != null
                ) {
                    val currentUser = optionalCurrentUser.value!!
                    val userProfileTagsContainCurrentEvent =
                        currentUser.tags?.any { it.eventId == currentEvent.id } == true
                    if (userProfileTagsContainCurrentEvent) {
                        false
                    } else {
                        // The write happens inside map before true is emitted, so every true
                        // answer also marks the picker as shown for argument.eventId.
                        _eventTagPickerSharedPreferencesRepository.setEventTagPickerShown(argument.eventId)
                        true
                    }
                } else {
                    // A missing event or user, an event without user tags, or a preference that
                    // blocks showing all give false with no write.
                    false
                }
            }
        }
    }
}
