/*
 * Component id and search phrase for the exhibitor phrase search.
 */
package com.quaderel.domain.exhibitors.body

data class SearchExhibitorsDomainBody(
    val componentId: Int,
    val phrase: String
)
