/*
 * RxJava consumer that stores each emitted Int as the post's rating.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.domain.agenda.discussion.usecase.DiscussionPostLikeStatus
import io.reactivex.functions.Consumer

internal class RatingConsumer(
    private val status: DiscussionPostLikeStatus,
    private val storage: SessionsStorage
) : Consumer<Int> {

    override fun accept(t: Int) {
        onRatingUpdated(t)
    }

    /**
     * with(storage) lets discussionPostDao resolve on storage; status.id and status.liked are
     * written together with newRating.
     */
    fun onRatingUpdated(newRating: Int) = with(storage) {
        discussionPostDao.updateLike(
            status.id, status.liked, newRating
        )
    }
}
