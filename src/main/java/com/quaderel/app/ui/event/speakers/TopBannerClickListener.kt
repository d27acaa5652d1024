package com.quaderel.app.ui.event.speakers

import android.view.View
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.domain.banner.model.BannerDomainModel

/**
 * Opens the banner's link, if it has one, and logs the click.
 */
class TopBannerClickListener(private val banner: BannerDomainModel) : View.OnClickListener {

    override fun onClick(view: View) {
        Analytics.logBannerClicked(banner.id)
        banner.redirectUrl?.let { view.context.openWebsite(it) }
    }
}
