package com.quaderel.app.common.work.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The WorkManager factory the application hands in: workers in the map get their dependencies from
 * the graph; for any other worker it returns null and WorkManager builds it itself.
 */
class WorkerFactory(
    private val _workerFactories: Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : androidx.work.WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        _workerFactories.entries.firstOrNull { it.key.name == workerClassName }?.value?.get()?.create(appContext, workerParameters)
}
