package com.quaderel.domain.photobooth.model

/**
 * lastTimestamp is where the next page starts; null when there is none.
 */
data class PhotoBoothPaginationMetaDomainModel(
    val isMore: Boolean,
    val lastTimestamp: Long?
)
