/*
 * Kotlin function object that turns a list of SessionAttachmentDB rows into
 * AgendaSessionAttachmentDomainModel items by handing the whole list to DataModelMapper; invoke
 * and mapAttachments return the same result.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel

internal class SessionAttachmentsMapper(
    private val receiver: DataModelMapper
) : (List<@JvmSuppressWildcards SessionAttachmentDB>) ->
    List<@JvmSuppressWildcards AgendaSessionAttachmentDomainModel> {

    fun mapAttachments(attachments: List<SessionAttachmentDB>): List<AgendaSessionAttachmentDomainModel> =
        receiver.toDomainAgendaSessionAttachment(attachments)

    override fun invoke(p1: List<SessionAttachmentDB>): List<AgendaSessionAttachmentDomainModel> =
        mapAttachments(p1)
}
