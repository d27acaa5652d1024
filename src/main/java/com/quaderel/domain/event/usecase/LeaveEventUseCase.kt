/*
 * Asks the events repository to leave an event and, on a true result, clears local state tied to
 * it: the stored current event and the tag picked for that event id, with the same argument used
 * for the leave call and the tag clearing.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class LeaveEventUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository,
    private val _storageRepository: StorageRepository,
    private val _eventTagPickerSharedPreferencesRepository: EventTagPickerSharedPreferencesRepository
): SingleUseCase<EventIdDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {
    override fun execute(argument: EventIdDomainBody): Single<Boolean> {
        // The clearing sits in doOnSuccess, so it runs before subscribers see the Boolean; a false
        // result or an error leaves local state untouched.
        return _eventsRepository.leaveEvent(domainBody = argument)
            .doOnSuccess { result ->
                if (result) {
                    _storageRepository.clearCurrentEvent()
                    // When leaving an event, we must clean the selected tag for this event
                    _eventTagPickerSharedPreferencesRepository.clearSelectedEventTag(argument.eventId)
                }
            }.subscribeOnIO()
    }
}
