/*
 * Selects a session's discussion posts and the order to list them in.
 */
package com.quaderel.domain.agenda.discussion.body

import com.quaderel.domain.agenda.discussion.model.SessionDiscussionSortTypeDomainModel

data class GetSessionDiscussionPostsDomainBody(
    val agendaSessionId: Int,
    val sortType: SessionDiscussionSortTypeDomainModel
)
