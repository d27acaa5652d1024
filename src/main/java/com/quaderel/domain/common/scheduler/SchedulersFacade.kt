package com.quaderel.domain.common.scheduler

import io.reactivex.Scheduler

/**
 * The schedulers use cases run on: io() for the work, main() for delivering results.
 */
interface SchedulersFacade {

    fun main(): Scheduler

    fun io(): Scheduler

    /** The same two, in the property form some use cases read. */
    val ioScheduler: Scheduler get() = io()

    val mainScheduler: Scheduler get() = main()
}
