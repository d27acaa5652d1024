/*
 * Runs four blocking steps for the event id in its input: reading the stored event's components,
 * passing them to the components load use case, then the partner and the resource steps.
 * Dependencies is also this worker's ChildWorkerFactory and hands itself to every worker it
 * creates.
 */
package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaderel.app.common.work.factory.ChildWorkerFactory
import com.quaderel.domain.component.body.ComponentsSelectionBody
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.partners.factories.PartnerSchedule
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.resources.ResourceSettings

/**
 * Loads, in the background, the data of a just joined event's components that is not stored yet,
 * then its partners and resources.
 */
class LoadRemainingEventComponentsWorker(
    context: Context,
    params: WorkerParameters,
    private val _dependencies: Dependencies
) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing key gives -1, which passes the check below only if the stored current event id
        // is -1 as well.
        val eventId = inputData.getInt(KEY_EVENT_ID, -1)
        // Nothing to do once the user has left the event or opened another one.
        if (_dependencies.storageRepository.getCurrentEventId() != eventId) {
            // Reported as success, so the job finishes as done rather than failed.
            return Result.success()
        }
        return try {
            val eventBody = EventIdDomainBody(eventId)
            // With no stored event or no components, the use case still runs, with an empty
            // selection.
            val components = _dependencies.eventsRepository.getLocalEventWithComponents(eventBody).blockingGet().value?.components.orEmpty()
            // blockingGet waits on this worker's background thread and rethrows a step's error, so
            // a failing step skips the steps after it.
            _dependencies.loadEventComponentsUseCase.execute(ComponentsSelectionBody(components)).blockingGet()
            _dependencies.partnerSchedule.execute(eventBody).blockingGet()
            _dependencies.resourceSettings.execute(eventBody).blockingGet()
            Result.success()
        } catch (exception: RuntimeException) {
            // Any RuntimeException, such as those blockingGet throws, ends the job as failed,
            // which WorkManager does not retry.
            Result.failure()
        }
    }

    class Dependencies(
        val storageRepository: StorageRepository,
        val eventsRepository: EventsRepository,
        val loadEventComponentsUseCase: LoadEventComponentsUseCase,
        val partnerSchedule: PartnerSchedule,
        val resourceSettings: ResourceSettings
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            LoadRemainingEventComponentsWorker(appContext, params, this)
    }

    companion object {
        const val KEY_EVENT_ID = "event_id"
    }
}
