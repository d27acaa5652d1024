/*
 * One file attached to a session; contentType and size may be unknown.
 */
package com.quaderel.domain.agenda

data class AgendaSessionAttachmentDomainModel(
    val id: Int,
    val agendaSessionId: Int,
    val fileName: String,
    val fileUrl: String,
    val contentType: String?,
    val size: Long?
)
