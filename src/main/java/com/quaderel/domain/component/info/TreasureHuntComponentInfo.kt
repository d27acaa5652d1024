package com.quaderel.domain.component.info

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * A treasure hunt's settings: its one-time onboarding (title, image, footer) and its legend
 * (description and image, shown with the user's treasures).
 */
data class TreasureHunt(
    val isOnboardingEnabled: Boolean,
    val hasLegend: Boolean,
    val title: String?,
    val footer: String?,
    val description: String?,
    val image: AttachmentDomainModel?
) : ComponentInfoDomainModel(), Serializable
