/*
 * Shows a dialog with the details of one venue taken from navigation arguments: name, address, an
 * optional description and website link, a header image, a route button and a cancel button.
 * setupViews tints the controls with the event colors, fills in the text, and then starts loading
 * the header image. Every image outcome, including a missing image, ends in onImageLoaded. That
 * method waits for the scroll view to be laid out, then picks a wrap-content or fill-constraints
 * layout depending on whether the content fits, and reveals the scroll view after the next layout
 * pass. A touch outside the container closes the dialog with the exit animation.
 */
package com.quaderel.app.ui.event.venues.map

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.openGoogleMapsWithNavigation
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popup_venue_details.*
import pl.letsmanageit.events.R

/**
 * Dialog that reads all its data from _args and dismisses through animateExitAndDismiss, both from
 * the cancel button and from outside touches.
 */
class VenueDetailsDialogFragment : BaseDialogFragment() {
    /**
     * Read lazily from the fragment arguments; only its venue and eventColors values are used.
     */
    private val _args: VenueDetailsDialogFragmentArgs by navArgs()

    override fun getViewTag(): ViewTag = ViewTag.VenueMapLocationViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_venue_details, container, false)
    }

    /**
     * Colors are applied first, so the description and website views are already tinted before
     * they may be shown below.
     */
    override fun setupViews() {
        setupEventColors()

        venue_details_name_text_view.text =
            _args.venue.name

        // A whitespace-only description counts as missing, so the view keeps the visibility the
        // layout gives it.
        if (_args.venue.description.isNotBlank()) {
            venue_details_description_text_view
                .apply {
                    text = _args.venue.description
                    show()
                }
        }

        venue_details_location_text_view.text =
            _args.venue.address

        // This call always leads to onImageLoaded, which sizes and reveals the scroll view, so it
        // must run even when the venue has no image.
        setupHeaderImage(_args.venue.image)

        // The website link is shown and made clickable only for a non-blank address.
        if (_args.venue.website.isNotBlank()) {
            venue_details_visit_website_text_view
                .apply {
                    show()
                    setOnClickListener {
                        openWebsite(context, _args.venue.website)
                    }
                }
        }

        venue_details_set_route_button
            .setOnClickListener {
                // Passes the venue coordinates together with the address to the navigation helper.
                openGoogleMapsWithNavigation(
                    it.context,
                    _args.venue.latitude,
                    _args.venue.longitude,
                    _args.venue.address
                )
            }

        venue_details_cancel_button
            .setOnClickListener {
                animateExitAndDismiss()
            }
    }

    /**
     * Compares the container's visible bounds with the event's raw coordinates; returning false
     * for touches inside lets them reach the dialog's own views.
     */
    override fun onRootViewTouch(view: View?, event: MotionEvent): Boolean {
        val rect = Rect()
        venue_details_container_constraint_layout
            .getGlobalVisibleRect(rect)
        // A touch outside the dialog container dismisses it and is consumed
        return if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            animateExitAndDismiss()
            true
        } else {
            false
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading '#'. The primary color tints the icon, texts, links and route button
     * background, while the secondary color is used only for the route button's text.
     */
    private fun setupEventColors() {
        val primaryColor = Color.parseColor(_args.eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_args.eventColors.secondaryColor)
        venue_details_location_icon_image_view
            .apply {
                imageTintList = ColorStateList.valueOf(primaryColor)
            }
        venue_details_location_text_view
            .apply {
                setTextColor(primaryColor)
            }
        venue_details_visit_website_text_view
            .apply {
                setTextColor(primaryColor)
            }
        venue_details_description_text_view
            .apply {
                setLinkTextColor(primaryColor)
            }
        venue_details_set_route_button
            .apply {
                backgroundTintList = ColorStateList.valueOf(primaryColor)
                setTextColor(secondaryColor)
            }
    }

    private fun setupHeaderImage(attachment: AttachmentDomainModel?) {
        if (attachment != null) {
            // Float division with fallbacks: a missing width gives 0, which selects the else
            // branch, and a missing height divides by 1. For example, 1600x600 gives 2.67 and
            // takes the wide branch, while 1200x800 gives 1.5.
            val fileRatio = (attachment.width ?: 0).toFloat() / (attachment.height ?: 1)
            if (fileRatio > 2) {
                // Wide images get a fixed height of 450dp, and a width of 0 keeps the aspect
                // ratio. The first attempt uses only Picasso's cache because of
                // NetworkPolicy.OFFLINE.
                Picasso.get()
                    .load(attachment.url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, dpToPx(450))
                    .into(venue_details_header_image_view,
                        object : Callback {
                            override fun onSuccess() {
                                onImageLoaded()
                            }

                            override fun onError(e: Exception?) {
                                // A cache miss or failure retries from the network with
                                // placeholder drawables. Both outcomes call onImageLoaded, so the
                                // layout is completed even when the image never loads.
                                Picasso.get()
                                    .load(attachment.url)
                                    .resize(0, dpToPx(450))
                                    .placeholder(R.drawable.placeholder_photo_triangles)
                                    .error(R.drawable.placeholder_photo_triangles)
                                    .into(venue_details_header_image_view,
                                        object : Callback {
                                            override fun onSuccess() {
                                                onImageLoaded()
                                            }

                                            override fun onError(e: Exception?) {
                                                onImageLoaded()
                                            }
                                        })
                            }
                        })
            } else {
                // Narrower images are fitted to the view's width, which is known only after
                // layout, so loading waits for a layout pass.
                val imgView = venue_details_header_image_view
                val vto = imgView.viewTreeObserver
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Guards against a second load if onGlobalLayout fires again before the
                    // listener removal takes effect.
                    var isActionInvoked = false

                    override fun onGlobalLayout() {
                        // Layout passes where the view is still zero-width are ignored, and the
                        // listener stays registered.
                        if (imgView.measuredWidth > 0) {
                            imgView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!isActionInvoked) {
                                isActionInvoked = true
                                Picasso.get()
                                    .load(attachment.url)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .resize(imgView.measuredWidth, 0)
                                    .into(venue_details_header_image_view,
                                        object : Callback {
                                            override fun onSuccess() {
                                                onImageLoaded()
                                            }

                                            override fun onError(e: Exception?) {
                                                // Network retry, with the same width fit and
                                                // placeholders as the cached attempt.
                                                Picasso.get()
                                                    .load(attachment.url)
                                                    .resize(imgView.measuredWidth, 0)
                                                    .placeholder(R.drawable.placeholder_photo_triangles)
                                                    .error(R.drawable.placeholder_photo_triangles)
                                                    .into(venue_details_header_image_view,
                                                        object : Callback {
                                                            override fun onSuccess() {
                                                                onImageLoaded()
                                                            }

                                                            override fun onError(e: Exception?) {
                                                                onImageLoaded()
                                                            }
                                                        })
                                            }
                                        })
                            }
                        }
                    }
                })
            }
        } else {
            // With no attachment, the layout is completed immediately.
            onImageLoaded()
        }
    }

    private fun onImageLoaded() {
        // Returns without doing anything when the synthetic lookup yields null.
        val nestedScrollView = venue_details_nested_scroll_view ?: return
        val vto = nestedScrollView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var isActionInvoked = false

            override fun onGlobalLayout() {
                // Waits for a pass in which the scroll view has a real height, because the fit
                // decision below needs it.
                if (nestedScrollView.measuredHeight > 0) {
                    nestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isActionInvoked) {
                        isActionInvoked = true
                        // Registers a second listener that shows the scroll view only on the next
                        // positive-height layout, which happens after the layout-param changes
                        // below have been applied.
                        venue_details_nested_scroll_view.run {
                            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                var isActionInvoked = false

                                override fun onGlobalLayout() {
                                    if (this@run.measuredHeight > 0) {
                                        this@run.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        if (!isActionInvoked) {
                                            isActionInvoked = true
                                            show()
                                        }
                                    }
                                }
                            })
                        }
                        // Despite the names, the first value is the scroll view's own height and
                        // the second is the height of its content child.
                        val scrollChildHeight = nestedScrollView.measuredHeight
                        val scrollParentHeight = nestedScrollView.getChildAt(0).height
                        // If the content fits, for example a 800px viewport with 500px of content,
                        // the container gets the rounded white background and the scroll view
                        // wraps its content. Otherwise, for example with 1200px of content, the
                        // scroll view fills its constraints and scrolls.
                        if (scrollChildHeight > scrollParentHeight) {
                            venue_details_container_constraint_layout
                                .apply {
                                    background =
                                        ContextCompat.getDrawable(context, R.drawable.shape_round_4dp)
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    // Clips children to the rounded outline of the background
                                    // shape.
                                    clipToOutline = true
                                }
                            venue_details_nested_scroll_view
                                .apply {
                                    (layoutParams as ConstraintLayout.LayoutParams).run {
                                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        // A bias of 1 pushes the wrapped scroll view to the bottom
                                        // of its constrained space.
                                        verticalBias = 1f
                                        // Reassigning layoutParams requests a new layout, so the
                                        // height and bias changes take effect.
                                        layoutParams = this
                                    }
                                }
                        } else {
                            venue_details_nested_scroll_view
                                .apply {
                                    // Makes short content stretch to the viewport height, while
                                    // longer content still scrolls.
                                    isFillViewport = true
                                    (layoutParams as ConstraintLayout.LayoutParams).run {
                                        height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                        layoutParams = this
                                    }
                                    // The rounded background goes on the scroll view itself here,
                                    // so the scrolling content is clipped to its corners.
                                    background =
                                        ContextCompat.getDrawable(context, R.drawable.shape_round_4dp)
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    clipToOutline = true
                                }
                        }
                    }
                }
            }
        })
    }
}
