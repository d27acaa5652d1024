package com.quaderel.domain.component.info

import com.quaderel.domain.component.model.ComponentDomainModel

/** A business matching component's settings, as the meeting screens read them. */
object ComponentInfo {
    fun getInfo(component: ComponentDomainModel): ComponentInfoDomainModel.BusinessMatching =
        ComponentInfoMapper.toBusinessMatching(component)
}
