package com.quaderel.domain.repository.notifier

/**
 * Background work the app schedules for the domain (also imported as repository.work.WorkRepository).
 */
interface DomainNotifier {

    /** Loads the rest of a just joined event's data in the background. */
    fun scheduleWorkForEvent(eventId: Int)
}
