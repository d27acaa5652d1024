package com.quaderel.app.ui.global.dashboard.seeall

import com.quaderel.app.ui.widget.eventlist.EventListType
import java.io.Serializable

/**
 * Which list the see-all screen opens: its kind and title, with the server list's id or the
 * point (latitude, longitude) the events near you are searched around.
 */
data class SeeAllEventsConfig(
    val type: EventListType,
    val title: String,
    val eventId: Int? = null,
    val coordinates: Pair<Double, Double>? = null
) : Serializable
