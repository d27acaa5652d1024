/*
 * Turns a component's additionalInfo JSON into typed settings, using org.json's opt getters, which
 * fall back to defaults on missing keys. toBusinessMatching reads only "mode". ComponentInfo,
 * ComponentInfoParser and ComponentInfoProvider all reach the business matching type through it.
 * toTreasureHunt reads two flags, three texts and an optional image attachment.
 */
package com.quaderel.domain.component.info

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import org.json.JSONObject

/**
 * Reads a component's additionalInfo (a JSON object) into its info model.
 */
object ComponentInfoMapper {

    /**
     * The "mode" must be "strict", "semi" or "free"; anything else throws IllegalStateException.
     */
    fun toBusinessMatching(component: ComponentDomainModel): ComponentInfoDomainModel.BusinessMatching {
        // A null additionalInfo becomes {}, so mode is "" and the when below throws. A blank but
        // non-null string is not replaced, and JSONObject rejects it with a JSONException.
        val mode = JSONObject(component.additionalInfo ?: "{}").optString("mode")
        // Matching is exact and case-sensitive, so "Strict" or " semi" throws just like an unknown
        // mode.
        val type = when (mode) {
            "strict" -> BusinessMatchingTypeDomainModel.Strict
            "semi" -> BusinessMatchingTypeDomainModel.Semi
            "free" -> BusinessMatchingTypeDomainModel.Free
            else -> throw IllegalStateException("Unknown business matching component type.")
        }
        return ComponentInfoDomainModel.BusinessMatching(type)
    }

    /**
     * Keys: onboardingEnabled, legendEnabled, title, footer, description and image (an attachment
     * object: id, fileUrl, thumbnail200Url, thumbnail750Url, meta {contentType, width, height, size}).
     */
    fun toTreasureHunt(component: ComponentDomainModel): TreasureHunt {
        // Null or blank text is read as an empty object, so every field below takes its default.
        val info = JSONObject(component.additionalInfo?.takeIf { it.isNotBlank() } ?: "{}")
        // The image stays null when "image" is absent or not an object.
        val image = info.optJSONObject("image")?.let {
            // A missing meta is treated as an empty object, so contentType, height, width and size
            // all become null.
            val meta = it.optJSONObject("meta") ?: JSONObject()
            // A missing id gives 0 and a missing fileUrl gives "". Height, width and size are null
            // only when their key is absent, so a present non-numeric value becomes 0, or NaN for
            // size.
            AttachmentDomainModel(
                id = it.optInt("id"),
                fileUrl = it.optString("fileUrl"),
                thumbnail200Url = it.optString("thumbnail200Url", null),
                thumbnail750Url = it.optString("thumbnail750Url", null),
                contentType = meta.optString("contentType", null),
                height = if (meta.has("height")) meta.optInt("height") else null,
                width = if (meta.has("width")) meta.optInt("width") else null,
                size = if (meta.has("size")) meta.optDouble("size") else null
            )
        }
        // legendEnabled defaults to true and onboardingEnabled to false. For example, {} yields a
        // legend, no onboarding, null texts and no image.
        return TreasureHunt(
            isOnboardingEnabled = info.optBoolean("onboardingEnabled", false),
            hasLegend = info.optBoolean("legendEnabled", true),
            title = info.optString("title", null),
            footer = info.optString("footer", null),
            description = info.optString("description", null),
            image = image
        )
    }
}
