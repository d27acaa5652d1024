package com.quaderel.app.ui.widget.eventlist

/**
 * Which list an event list shows: a remote paginated list, the user's events, or events near the
 * user.
 */
enum class EventListType {
    PAGINATED_EVENTS,
    MY_EVENTS,
    EVENTS_NEAR_YOU
}
