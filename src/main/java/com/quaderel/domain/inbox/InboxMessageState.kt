package com.quaderel.domain.inbox

/** Delivery state of an inbox message written on this device. */
enum class InboxMessageState {
    PENDING,
    SENT,
    NOT_SENT
}
