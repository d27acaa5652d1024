package com.quaderel.domain.tickets.model

import java.io.Serializable
import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * What a ticket shows of its event; the dates are ISO texts as the server sends them.
 */
data class EventDisplayDataDomainModel(
    val id: Int,
    val appId: Int,
    val name: String,
    val placeAddress: String?,
    val startDate: String,
    val endDate: String,
    val logo: AttachmentDomainModel?,
    val timezone: String,
    val isTicketRequired: Boolean
) : Serializable
