/*
 * Paging result: whether more items exist and an optional last id.
 */
package com.quaderel.domain.feedwall.model

data class FeedWallPaginationMetaDomainModel(
    val isMore: Boolean,
    val lastId: Int?
)
