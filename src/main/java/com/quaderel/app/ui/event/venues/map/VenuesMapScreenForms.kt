package com.quaderel.app.ui.event.venues.map

import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel

internal val VenueDomainModel.title: String get() = name

internal val VenueDomainModel.image: AttachmentDomainModel? get() = headerImage

internal val VenueDomainModel.website: String get() = websiteUrl ?: ""

internal val FilterViewModel.filterUpdates get() = appliedFilters

/** Image sizes may be unknown: an unknown width counts as 0, an unknown or zero height as 1. */
internal operator fun Int?.div(other: Int?): Int = (this ?: 0) / (other?.takeIf { it != 0 } ?: 1)
