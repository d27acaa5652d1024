package com.quaderel.data.rest.model.event

/**
 * This is the exact status string for a failed leave-event response.
 */
const val LEAVE_EVENT_ERROR_STATUS = "error"
