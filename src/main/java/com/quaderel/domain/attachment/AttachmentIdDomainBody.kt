/*
 * Names one attachment by id, as the delete request takes it.
 */
package com.quaderel.domain.attachment

data class AttachmentIdDomainBody(val attachmentId: Int)
