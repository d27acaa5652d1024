package com.quaderel.app.ui.global.dashboard.seeall

import com.quaderel.app.ui.widget.eventlist.EventListType
import java.io.Serializable

/**
 * What the "see all" screen lists: the list type, its title, the remote list id (PAGINATED_EVENTS)
 * or the coordinates (EVENTS_NEAR_YOU).
 */
data class SeeAllEventsConfig(
    val type: EventListType,
    val title: String,
    val eventId: Int? = null,
    val coordinates: Pair<Double, Double>? = null
) : Serializable
