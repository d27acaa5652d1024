package com.quaderel.app.ui.event.agenda.generalschedule

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.loadUrl
import com.quaderel.domain.banner.model.BannerDomainModel

/**
 * Once the bottom banner is laid out, shows its image and pads the session list by the banner's
 * height, so the last session is not hidden behind it. Runs once.
 */
class BottomBannerLayoutListener(
    private val imageView: ImageView,
    private val banner: BannerDomainModel,
    private val recyclerView: RecyclerView,
    private val bannerContainer: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        imageView.loadUrl(banner.image?.url)
        imageView.setOnClickListener(TopBannerClickListener(banner))
        recyclerView.setPadding(0, 0, 0, bannerContainer.height)
    }
}
