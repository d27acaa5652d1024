/*
 * Wraps the fragment as a function value that hands each bottom banner value, null included,
 * unchanged to onBottomBannerUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.optional.Optional

class BottomBannerReference(private val receiver: GeneralScheduleFragment) : (Optional<BannerDomainModel>?) -> Unit {
    override fun invoke(banner: Optional<BannerDomainModel>?): Unit = receiver.onBottomBannerUpdate(banner)
}
