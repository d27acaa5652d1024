package com.quaderel.data.database.model.feedwall

/**
 * One page of threads; isMore tells whether the server has older ones.
 */
data class FeedWallInsertModelWithMeta(
    val feedWallThreadsWithUserAndCommentsList: List<FeedWallThreadWithLastCommentAndUsers>,
    val isMore: Boolean
)
