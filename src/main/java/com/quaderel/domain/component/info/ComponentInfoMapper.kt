package com.quaderel.domain.component.info

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import org.json.JSONObject

/**
 * Reads a component's additionalInfo (a JSON object) into its info model.
 */
object ComponentInfoMapper {

    /**
     * The "mode" must be "strict", "semi" or "free"; anything else throws IllegalStateException.
     */
    fun toBusinessMatching(component: ComponentDomainModel): ComponentInfoDomainModel.BusinessMatching {
        val mode = JSONObject(component.additionalInfo ?: "{}").optString("mode")
        val type = when (mode) {
            "strict" -> BusinessMatchingTypeDomainModel.Strict
            "semi" -> BusinessMatchingTypeDomainModel.Semi
            "free" -> BusinessMatchingTypeDomainModel.Free
            else -> throw IllegalStateException("Unknown business matching component type.")
        }
        return ComponentInfoDomainModel.BusinessMatching(type)
    }
}
