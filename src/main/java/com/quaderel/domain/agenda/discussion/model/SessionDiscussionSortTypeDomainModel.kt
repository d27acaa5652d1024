/*
 * Defines the two discussion sort orders, each with a numeric id: MostRecent is 0 and MostLikes is
 * 1.
 */
package com.quaderel.domain.agenda.discussion.model

sealed class SessionDiscussionSortTypeDomainModel(val id: Int) {

    object MostRecent : SessionDiscussionSortTypeDomainModel(0)
    object MostLikes : SessionDiscussionSortTypeDomainModel(1)

    companion object {
        /**
         * Lists the sort orders in ascending id order.
         */
        fun getAllItems(): List<SessionDiscussionSortTypeDomainModel> = listOf(
            MostRecent,
            MostLikes
        )
    }

}
