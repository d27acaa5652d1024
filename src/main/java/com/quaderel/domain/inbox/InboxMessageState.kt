package com.quaderel.domain.inbox

/**
 * Delivery state of a message: PENDING while it is on its way, NOT_SENT after it failed (it can be
 * resent), SENT once the server has it.
 */
enum class InboxMessageState {
    SENT,
    PENDING,
    NOT_SENT
}
