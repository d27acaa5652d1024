package com.quaderel.domain.event.model

/** An event group id and the id of the last event already loaded (null for the first page). */
typealias GetEventsDomainBody = Pair<Int, Int?>
