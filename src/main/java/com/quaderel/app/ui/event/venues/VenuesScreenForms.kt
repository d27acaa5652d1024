package com.quaderel.app.ui.event.venues

import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel

/** The names the venues screens read their models by. */
internal val ComponentDomainModel.name: String get() = label

internal val VenuesCategoryWithCountDomainModel.category: VenuesCategoryWithCountDomainModel get() = this

internal fun DeepLinkHelper.hasVenueCategory(deepLink: String) = DeepLinkHelper.Event.hasVenueCategory(deepLink)

internal fun DeepLinkHelper.getVenueCategoryId(deepLink: String) = DeepLinkHelper.Event.getVenueCategoryId(deepLink)
