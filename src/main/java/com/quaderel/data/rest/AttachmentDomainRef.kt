/*
 * Converts an attachment response into its domain model by passing the receiver to the mapper and
 * returning its result unchanged.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.domain.attachment.AttachmentDomainModel

internal fun AttachmentResponse.toAttachmentDomain(mapper: RestResponseMapper): AttachmentDomainModel {
    return mapper.toAttachmentDomain(this)
}
