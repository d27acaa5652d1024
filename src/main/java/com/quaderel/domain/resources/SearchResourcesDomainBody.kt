package com.quaderel.domain.resources

/**
 * categoryId is only used when searchFromCategory is set.
 */
data class SearchResourcesDomainBody(
    val componentId: Int,
    val text: String,
    val searchFromCategory: Boolean,
    val categoryId: Int?
)
