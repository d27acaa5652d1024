/*
 * Wraps the fragment as a function value that hands each top banner value, null included,
 * unchanged to onTopBannerUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.optional.Optional

class TopBannerReference(private val receiver: GeneralScheduleFragment) : (Optional<BannerDomainModel>?) -> Unit {
    override fun invoke(banner: Optional<BannerDomainModel>?): Unit = receiver.onTopBannerUpdate(banner)
}
