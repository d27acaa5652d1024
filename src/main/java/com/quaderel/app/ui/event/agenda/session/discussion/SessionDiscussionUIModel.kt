package com.quaderel.app.ui.event.agenda.session.discussion

import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.user.UserDomainModel

sealed class SessionDiscussionUIModel {
    object RefreshSuccess : SessionDiscussionUIModel()

    /** A refresh ended without new posts (failed or not possible). */
    object HideRefreshing : SessionDiscussionUIModel()

    data class ShowCommentOptions(val postId: Int, val user: UserDomainModel, val isPostOwner: Boolean) :
        SessionDiscussionUIModel()

    object ShowDeleteSuccess : SessionDiscussionUIModel()

    object ShowDeleteError : SessionDiscussionUIModel()

    data class ShowSortPopup(val sortItems: List<SortItem>) : SessionDiscussionUIModel()

    /** The question is posted: its screen closes. */
    object Close : SessionDiscussionUIModel()
}
