package com.quaderel.data.rest.model.feedwall

/**
 * The body of this response is not read.
 */
class FeedWallDeleteCommentResponse
