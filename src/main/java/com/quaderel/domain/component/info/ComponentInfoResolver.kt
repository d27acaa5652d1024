package com.quaderel.domain.component.info

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import org.json.JSONObject

/**
 * A component's own settings (its additionalInfo JSON) as the component screens read them.
 */
object ComponentInfoResolver {

    /** Title, footer and header image (an attachment object) of the photo booth's onboarding. */
    fun getPhotoBoothInfo(component: ComponentDomainModel): ComponentInfoDomainModel.PhotoBooth {
        val json = JSONObject(component.additionalInfo?.takeIf { it.isNotBlank() } ?: "{}")
        val image = json.optJSONObject("headerImage")
        return ComponentInfoDomainModel.PhotoBooth(
            title = json.optString("title").takeIf { json.has("title") && !json.isNull("title") },
            footer = json.optString("footer").takeIf { json.has("footer") && !json.isNull("footer") },
            headerImage = image?.let {
                AttachmentDomainModel(
                    id = it.optInt("id"),
                    fileUrl = it.optString("fileUrl"),
                    thumbnail200Url = null,
                    thumbnail750Url = null,
                    contentType = it.optString("contentType"),
                    height = it.optInt("height"),
                    width = it.optInt("width"),
                    size = null
                )
            }
        )
    }
}
