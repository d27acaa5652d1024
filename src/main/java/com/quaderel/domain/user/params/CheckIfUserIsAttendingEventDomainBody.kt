package com.quaderel.domain.user.params

/** The user a video call is asked with, in the current event. */
data class CheckIfUserIsAttendingEventDomainBody(val userId: String)
