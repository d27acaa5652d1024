/*
 * Kotlin function object that converts one SessionDiscussionPostWithUserDB into a
 * SessionDiscussionPostDomainModel through DataModelMapper, so it can be passed wherever such a
 * function type is expected.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel

internal class SessionDiscussionPostMapper(
    private val receiver: DataModelMapper
) : (SessionDiscussionPostWithUserDB) -> SessionDiscussionPostDomainModel {

    fun toDomainModel(postDB: SessionDiscussionPostWithUserDB): SessionDiscussionPostDomainModel =
        receiver.toSessionDiscussionPostDomain(postDB)

    override fun invoke(p1: SessionDiscussionPostWithUserDB): SessionDiscussionPostDomainModel =
        toDomainModel(p1)
}
