package com.quaderel.data.rest.model.attendees

/**
 * These are exact status strings for the attend-event response.
 */
const val ATTEND_EVENT_ADDED_STATUS = "added"
const val ATTEND_EVENT_ERROR_STATUS = "error"
