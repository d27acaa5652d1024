package com.quaderel.domain.component.info

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel

/**
 * A component's own settings, read from its additionalInfo.
 */
sealed class ComponentInfoDomainModel {
    data class BusinessMatching(val type: BusinessMatchingTypeDomainModel) : ComponentInfoDomainModel() {
        val state: BusinessMatchingTypeDomainModel get() = type
    }
}
