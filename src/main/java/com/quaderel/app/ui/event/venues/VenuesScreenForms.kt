/*
 * Provides aliases. category returns the model itself, and the two DeepLinkHelper extensions
 * ignore their receiver and forward to the same functions on DeepLinkHelper.Event.
 */
package com.quaderel.app.ui.event.venues

import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel

internal val VenuesCategoryWithCountDomainModel.category: VenuesCategoryWithCountDomainModel get() = this

internal fun DeepLinkHelper.hasVenueCategory(deepLink: String) = DeepLinkHelper.Event.hasVenueCategory(deepLink)

internal fun DeepLinkHelper.getVenueCategoryId(deepLink: String) = DeepLinkHelper.Event.getVenueCategoryId(deepLink)
