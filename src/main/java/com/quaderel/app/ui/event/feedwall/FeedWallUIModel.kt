/*
 * Lists the events the feed wall view models send to their screens: data classes carry what the
 * screen needs to act, objects are bare signals. FeedWallFragment reacts only to the thread
 * paging, refresh, options, delete and share events and ignores the others.
 */
package com.quaderel.app.ui.event.feedwall

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.user.UserDomainModel

/** What the feed wall screens are told by their view models. */
sealed class FeedWallUIModel {
    /**
     * Sent with the full channel list before a channel is chosen.
     */
    data class ChannelsLoaded(val channels: List<FeedWallChannelDomainModel>) : FeedWallUIModel()
    /**
     * Sent only when a different channel is selected; the fragment resets its paging cursor on it.
     */
    object ThreadsInitialized : FeedWallUIModel()
    /**
     * isMore false means the last page was reached; lastThreadId is the cursor for the next
     * request.
     */
    data class MoreThreadsLoaded(val isMore: Boolean, val lastThreadId: Int?) : FeedWallUIModel()
    /**
     * Also sent when the component has no channel at all, so the refresh spinner still stops.
     */
    object RefreshSuccess : FeedWallUIModel()
    object RefreshError : FeedWallUIModel()
    object CommentsInitialized : FeedWallUIModel()
    /**
     * Comment paging is keyed by a timestamp rather than an id.
     */
    data class MoreCommentsLoaded(val isMore: Boolean, val lastTimestamp: Long?) : FeedWallUIModel()
    object CommentsRefreshed : FeedWallUIModel()
    object CommentsRefreshError : FeedWallUIModel()
    object PostCommentSuccess : FeedWallUIModel()
    object EditCommentSuccess : FeedWallUIModel()
    /**
     * isPostOwner is true when the current user's id equals the author's id, false when the
     * profile could not be loaded.
     */
    data class ShowThreadOptions(val threadId: Int, val user: UserDomainModel, val isPostOwner: Boolean) :
        FeedWallUIModel()
    data class ShowCommentOptions(val commentId: Int, val user: UserDomainModel, val isPostOwner: Boolean) :
        FeedWallUIModel()
    object ThreadDeleted : FeedWallUIModel()
    object CommentDeleted : FeedWallUIModel()
    /**
     * Carries the whole thread as read from FeedWallLiveDataProvider.
     */
    data class ShareThread(val thread: FeedWallThreadDomainModel) : FeedWallUIModel()
    data class EditComment(val comment: FeedWallCommentDomainModel) : FeedWallUIModel()
    data class UploadImageSuccess(val attachment: AttachmentDomainModel?) : FeedWallUIModel()
    data class EditImageSuccess(val attachment: AttachmentDomainModel?) : FeedWallUIModel()
    object PostThreadSuccess : FeedWallUIModel()
}
