/*
 * Query text to match against locations within one map component.
 */
package com.quaderel.domain.interactivemaps.body

data class SearchForInteractiveMapLocationsDomainBody(
    val componentId: Int,
    val query: String
)
