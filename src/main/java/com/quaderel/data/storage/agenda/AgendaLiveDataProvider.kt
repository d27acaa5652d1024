/*
 * Declares LiveData reads for agenda screens: a boolean for whether one session is in the user's
 * schedule, and a paged stream of its discussion posts.
 */
package com.quaderel.data.storage.agenda

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.domain.agenda.discussion.body.GetSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel

interface AgendaLiveDataProvider {

    fun isSessionInMySchedule(sessionId: Int): LiveData<Boolean>

    /**
     * The page settings and filters come from the domain body.
     */
    fun getPaginatedSessionDiscussionPosts(
        domainBody: GetSessionDiscussionPostsDomainBody
    ): LiveData<PagedList<SessionDiscussionPostDomainModel>>
}
