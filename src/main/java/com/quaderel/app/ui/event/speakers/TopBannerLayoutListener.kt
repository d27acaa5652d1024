package com.quaderel.app.ui.event.speakers

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.quaderel.domain.banner.model.BannerDomainModel
import com.squareup.picasso.Picasso

/**
 * Once the top banner is laid out, loads its picture at the view's width, keeping the aspect
 * ratio. Runs once; nothing is loaded if the screen's view is gone by then.
 */
class TopBannerLayoutListener(
    private val imageView: ImageView,
    private val banner: BannerDomainModel,
    private val fragment: Fragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.view == null || imageView.width == 0) return
        Picasso.get().load(banner.image?.url).resize(imageView.width, 0).into(imageView)
    }
}
