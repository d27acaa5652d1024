package com.quaderel.app.firebase

/** Keeps the id of the event the user is in, so crash and usage reports can name it. */
object FirebaseTracker {

    var eventId: Int? = null
        private set

    fun setEventId(eventId: Int) {
        this.eventId = eventId
    }
}
