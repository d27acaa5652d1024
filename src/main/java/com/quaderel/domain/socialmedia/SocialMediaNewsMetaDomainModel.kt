package com.quaderel.domain.socialmedia

/**
 * lastDate is the timestamp the next page of news starts from.
 */
data class SocialMediaNewsMetaDomainModel(
    val isMore: Boolean,
    val lastDate: Long?
) {
    val isLastPage: Boolean get() = !isMore
    val lastTimestamp: Long? get() = lastDate
}
