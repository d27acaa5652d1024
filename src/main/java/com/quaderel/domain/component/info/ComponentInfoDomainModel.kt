package com.quaderel.domain.component.info

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import java.io.Serializable

/**
 * A component's own settings, read from its additionalInfo.
 */
sealed class ComponentInfoDomainModel {
    data class BusinessMatching(val type: BusinessMatchingTypeDomainModel) : ComponentInfoDomainModel() {
        val state: BusinessMatchingTypeDomainModel get() = type
    }

    /** The photo booth's onboarding: its texts and header image. */
    data class PhotoBooth(val title: String?, val footer: String?, val headerImage: AttachmentDomainModel?) :
        ComponentInfoDomainModel(), Serializable
}
