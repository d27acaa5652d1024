/*
 * RxJava subscribe consumer that writes the requested liked flag for the post through the
 * discussion post DAO as soon as a subscription starts.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.domain.agenda.discussion.usecase.DiscussionPostLikeStatus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LikeSubscribeConsumer(
    private val status: DiscussionPostLikeStatus,
    private val storage: SessionsStorage
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        onSubscribe(t)
    }

    /**
     * The disposable is unused; only status.id and status.liked decide what is written.
     */
    fun onSubscribe(disposable: Disposable?) {
        storage.discussionPostDao.updateIsLiked(status.id, status.liked)
    }
}
