package com.quaderel.domain.common

/**
 * Something a list can be filtered by, as the filter popup shows it; filterColor is a hex colour.
 */
interface Filterable {
    val filterId: String
    val filterName: String
    val filterColor: String
}
