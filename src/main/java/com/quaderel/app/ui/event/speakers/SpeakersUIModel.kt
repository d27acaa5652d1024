/*
 * Two singleton events for speakers UI: StartAuthorizeActivity and TicketLimitExceededError.
 */
package com.quaderel.app.ui.event.speakers

sealed class SpeakersUIModel {

    object StartAuthorizeActivity: SpeakersUIModel()

    object TicketLimitExceededError: SpeakersUIModel()
}
