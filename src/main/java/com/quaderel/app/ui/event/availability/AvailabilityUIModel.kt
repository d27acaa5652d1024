/*
 * Sealed result type for availability events, with success as its only case.
 */
package com.quaderel.app.ui.event.availability

sealed class AvailabilityUIModel {
    object SendSuccess : AvailabilityUIModel()
}
