/*
 * RxJava error consumer that writes the opposite of the requested liked flag for the post through
 * the discussion post DAO.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.domain.agenda.discussion.usecase.DiscussionPostLikeStatus
import io.reactivex.functions.Consumer

internal class LikeRevertConsumer(
    private val status: DiscussionPostLikeStatus,
    private val storage: SessionsStorage
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        revertLikedStatus(t)
    }

    /**
     * The throwable is ignored, so for status.liked true the stored flag becomes false.
     */
    fun revertLikedStatus(throwable: Throwable?) {
        storage.discussionPostDao.updateIsLiked(status.id, !status.liked)
    }
}
