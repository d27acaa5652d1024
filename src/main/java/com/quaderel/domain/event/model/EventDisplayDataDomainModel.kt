package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * What a ticket or a notification shows of its event. startDate and endDate are ISO-8601;
 * isTicketRequired: entering the event needs a ticket.
 */
data class EventDisplayDataDomainModel(
    val id: Int,
    val appId: Int,
    val title: String,
    val placeAddress: String?,
    val startDate: String,
    val endDate: String,
    val logo: AttachmentDomainModel?,
    val timeZone: String,
    val isTicketRequired: Boolean
) : Serializable {
    val name: String
        get() = title
}
