package com.quaderel.data.database.model.socialmedia

/**
 * One page of news; isMore tells whether the server has older ones.
 */
data class PagedSocialMediaNewsDB(
    val news: List<SocialMediaNews>,
    val isMore: Boolean
)
