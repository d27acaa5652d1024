package com.quaderel.app.ui.event.speakers

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.show
import com.quaderel.domain.banner.model.BannerDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

/**
 * Once the list's container is laid out, loads the bottom banner at the container's width and
 * shows it, padding the list by the banner's height so its last rows can scroll above it. Runs
 * once.
 */
class BottomBannerLayoutListener(
    private val contentContainer: FrameLayout,
    private val banner: BannerDomainModel,
    private val fragment: Fragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val view = fragment.view ?: return
        val container = view.findViewById<ConstraintLayout>(R.id.speakers_bottom_banner_container)
        val recycler = view.findViewById<RecyclerView>(R.id.speakers_recycler_view)
        Picasso.get().load(banner.image?.url).resize(contentContainer.width, 0)
            .into(view.findViewById<ImageView>(R.id.speakers_bottom_image_view), object : Callback {
                override fun onSuccess() {
                    container.show()
                    container.post { recycler.setPadding(0, 0, 0, container.height) }
                }

                override fun onError(e: Exception?) {}
            })
    }
}
