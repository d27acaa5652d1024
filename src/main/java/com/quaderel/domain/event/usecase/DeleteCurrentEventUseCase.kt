/*
 * Deletes the stored current event only on first app launch, then sets the first-dashboard-skip
 * flag, and reports the outcome as a Boolean Single whose in-chain errors become false.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class DeleteCurrentEventUseCase(
    facade: SchedulersFacade,
    val _storageManager: StorageRepository,
    private val _eventsRepository: EventsRepository
) : SingleUseCaseArgumentless<Boolean>(
    facade.io(),
    facade.main()
) {

    /**
     * isFirstAppLaunch() is read as soon as execute() is called, not when the Single is
     * subscribed; on any later launch the result is false and nothing is deleted.
     */
    override fun execute() = if (_storageManager.isFirstAppLaunch()) {
        // A null stored id makes !! throw, and onErrorReturn below turns that into false, as it
        // does for a failing delete or flag write.
        Single
                .fromCallable { _storageManager.getCurrentEventId()!! }
                .flatMap { currentEventId ->
                    Single.fromCallable {
                        _eventsRepository.deleteEvents(
                            DeleteEventsDomainBody(
                                listOf(currentEventId)
                            )
                        )
                    }
                }
                .doOnSuccess {
                    // This runs only after deleteEvents returns without throwing, so the skip flag
                    // is not set when the delete fails.
                    _storageManager.setFirstDashboardSkip()
                }
                .map { true }
                .onErrorReturn { false }
                .subscribeOnIO()
    } else {
        Single.just(false)
    }
}
