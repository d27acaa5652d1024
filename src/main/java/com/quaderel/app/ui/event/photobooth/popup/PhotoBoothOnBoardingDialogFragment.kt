/*
 * Shows the photo booth onboarding popup, styled and filled from navigation arguments, and settles
 * its scrolling layout once the header image has loaded or failed to load. setupViews colours the
 * OK button, sets any non-empty title and footer, then starts setupHeaderImage. setupHeaderImage
 * picks a resize rule from the image's aspect ratio and tries the cache before the network. Every
 * path (no image, success, final failure) ends in onImageLoaded, which waits for the scroll view's
 * height and chooses one of two rounded-background layouts. Touches outside the scroll view close
 * the popup.
 */
package com.quaderel.app.ui.event.photobooth.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.onHeightMeasured
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class PhotoBoothOnBoardingDialogFragment : BaseDialogFragment() {

    /**
     * Supplies the colour strings, the texts and the optional header attachment that setupViews
     * and setupHeaderImage read.
     */
    private val _args by navArgs<PhotoBoothOnBoardingDialogFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.popup_photo_booth_onboarding,
            container,
            false
        )
    }

    override fun setupViews() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colour arguments must be valid colour strings such as "#RRGGBB".
        val buttonColor = Color.parseColor(_args.colors.buttonColor)
        val textColor = Color.parseColor(_args.colors.textColor)

        val button =
            requireView().findViewById<MaterialButton>(ViewIds.photo_booth_onboarding_ok_button)

        // A single-colour ColorStateList gives the button the same tint in every state (pressed,
        // disabled and so on).
        button.backgroundTintList = ColorStateList.valueOf(buttonColor)
        button.setTextColor(textColor)

        button.setOnClickListener {
            animateExitAndDismiss()
        }

        // A null or empty title leaves whatever text the layout already holds. The footer below
        // follows the same rule.
        _args.content.title
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                requireView().findViewById<TextView>(
                    ViewIds.photo_booth_onboarding_title_text_view
                ).text = it
            }

        _args.content.footer
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                requireView().findViewById<TextView>(
                    ViewIds.photo_booth_onboarding_footer_text_view
                ).text = it
            }

        // Runs last so the layout decision in onImageLoaded measures the view with its final title
        // and footer text.
        setupHeaderImage(_args.content.headerImage)
    }

    private fun setupHeaderImage(attachment: AttachmentDomainModel?) {
        // With no image, the layout step still has to run, so it is called at once.
        if (attachment == null) {
            onImageLoaded()
            return
        }

        // Images are tried from cache first; on failure they are loaded again with placeholders
        if ((attachment.width ?: 0).toFloat() / (attachment.height ?: 1).toFloat() > 2) {
            // Passing 0 as the width makes Picasso keep the aspect ratio while scaling to 450dp
            // high. NetworkPolicy.OFFLINE limits this first try to cached copies.
            Picasso
                .get()
                .load(attachment.url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .resize(0, dpToPx(450))
                .into(
                    requireView()
                        .findViewById<ImageView>(ViewIds.photo_booth_onboarding_image_view),
                    object : Callback {
                        override fun onSuccess() {
                            onImageLoaded()
                        }

                        override fun onError(e: Exception) {
                            // The callback can arrive after the fragment's view is gone, and
                            // requireView would then throw IllegalStateException.
                            if (this@PhotoBoothOnBoardingDialogFragment.view == null) return
                            // The retry may use the network and shows the triangle placeholder
                            // both while loading and if loading fails.
                            Picasso
                                .get()
                                .load(attachment.url)
                                .resize(0, dpToPx(450))
                                .placeholder(R.drawable.placeholder_photo_triangles)
                                .error(R.drawable.placeholder_photo_triangles)
                                .into(
                                    requireView().findViewById<ImageView>(
                                        ViewIds.photo_booth_onboarding_image_view
                                    ),
                                    object : Callback {
                                        override fun onSuccess() {
                                            onImageLoaded()
                                        }

                                        // A final failure still counts as loaded, so the layout
                                        // step is never skipped.
                                        override fun onError(e: Exception) {
                                            onImageLoaded()
                                        }
                                    }
                                )
                        }
                    }
                )
        } else {
            val view =
                requireView().findViewById<ImageView>(
                    ViewIds.photo_booth_onboarding_image_view
                )

            // waits for the image view width so the image can be resized to it
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Ensures the load starts at most once, even if this listener fires again.
                private var isActionInvoked = false
                override fun onGlobalLayout() {
                    if (view.measuredWidth > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (isActionInvoked.not()) {
                            isActionInvoked = true

                            Picasso
                                .get()
                                .load(attachment.url)
                                .networkPolicy(NetworkPolicy.OFFLINE)
                                .resize(view.measuredWidth, 0)
                                .into(
                                    requireView().findViewById<ImageView>(
                                        ViewIds.photo_booth_onboarding_image_view
                                    ),
                                    object : Callback {
                                        override fun onSuccess() {
                                            onImageLoaded()
                                        }

                                        override fun onError(e: Exception) {
                                            // The fragment's view has to be named explicitly here
                                            // because the local val view (the ImageView) shadows
                                            // it.
                                            if (this@PhotoBoothOnBoardingDialogFragment.view == null) return
                                            Picasso
                                                .get()
                                                .load(attachment.url)
                                                .resize(view.measuredWidth, 0)
                                                .placeholder(R.drawable.placeholder_photo_triangles)
                                                .error(R.drawable.placeholder_photo_triangles)
                                                .into(
                                                    requireView().findViewById<ImageView>(
                                                        ViewIds.photo_booth_onboarding_image_view
                                                    ),
                                                    object : Callback {
                                                        override fun onSuccess() {
                                                            onImageLoaded()
                                                        }

                                                        override fun onError(e: Exception) {
                                                            onImageLoaded()
                                                        }
                                                    }
                                                )
                                        }
                                    }
                                )
                        }
                    }
                }
            })
        }
    }

    /**
     * The image callback may run after the view is destroyed. Without this guard, requireView
     * would throw.
     */
    private fun onImageLoaded() {
        if (this.view == null) return
        val view =
            requireView().findViewById<NestedScrollView>(
                ViewIds.photo_booth_onboarding_nested_scroll_view
            )
        // The choice between the two layouts needs a real measured height, so it waits for a
        // layout pass where the height is above 0.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private var isActionInvoked = false

            override fun onGlobalLayout() {
                if (view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (isActionInvoked.not()) {
                        isActionInvoked = true

                        val view =
                            requireView().findViewById<NestedScrollView>(
                                ViewIds.photo_booth_onboarding_nested_scroll_view
                            )
                        // Registers a second one-shot listener that passes the scroll view to
                        // onHeightMeasured once it reports a positive height.
                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            private var isActionInvoked = false
                            override fun onGlobalLayout() {
                                if (view.measuredHeight > 0) {
                                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    if (isActionInvoked.not()) {
                                        isActionInvoked = true
                                        onHeightMeasured(view)
                                    }
                                }
                            }
                        })

                        // Compares the viewport with its single content child. For example, a
                        // 900px scroll view around 600px of content leaves empty space, so the
                        // first branch applies. With 1400px of content, the content actually
                        // scrolls and the else branch applies.
                        if (view.measuredHeight > view.getChildAt(0).height) {
                            // nested scroll not valid, changing layout
                            val containerConstraintLayout =
                                requireView().findViewById<ConstraintLayout>(
                                    ViewIds.photo_booth_onboarding_container_constraint_layout
                                )
                            // When the content is short, the rounded white card goes on the whole
                            // container, and the scroll view shrinks to wrap its content.
                            containerConstraintLayout.background =
                                ContextCompat.getDrawable(
                                    containerConstraintLayout.context,
                                    R.drawable.shape_round_4dp
                                )
                            containerConstraintLayout.backgroundTintList =
                                ColorStateList.valueOf(Color.WHITE)
                            // Clips children such as the header image to the rounded outline, so
                            // their corners follow the 4dp shape.
                            containerConstraintLayout.clipToOutline = true

                            val nestedScrollView =
                                requireView().findViewById<NestedScrollView>(
                                    ViewIds.photo_booth_onboarding_nested_scroll_view
                                )

                            val layoutParams =
                                nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.verticalWeight = 1.0F
                            nestedScrollView.layoutParams = layoutParams
                        } else {
                            // nested scroll valid, background for scroll view
                            val nestedScrollView =
                                requireView().findViewById<NestedScrollView>(
                                    ViewIds.photo_booth_onboarding_nested_scroll_view
                                )
                            // Stretches the content child to at least the viewport height, so the
                            // white background has no gap under short content.
                            nestedScrollView.isFillViewport = true

                            val layoutParams =
                                nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                            // A height of 0 is MATCH_CONSTRAINT, so the scroll view's size comes
                            // from its constraints rather than from its content.
                            layoutParams.height = 0
                            nestedScrollView.layoutParams = layoutParams

                            // Here the rounded white background sits on the scroll view itself and
                            // scrolls with it.
                            nestedScrollView.background =
                                ContextCompat.getDrawable(
                                    nestedScrollView.context,
                                    R.drawable.shape_round_4dp
                                )
                            nestedScrollView.backgroundTintList =
                                ColorStateList.valueOf(Color.WHITE)
                            nestedScrollView.clipToOutline = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Dismisses the popup when a touch lands outside the scroll view's visible area. It compares
     * the touch's raw coordinates with the rectangle from getGlobalVisibleRect.
     */
    override fun onRootViewTouch(
        view: View?,
        motionEvent: MotionEvent
    ): Boolean {
        val globalRect = Rect()
        requireView()
            .findViewById<NestedScrollView>(
                ViewIds.photo_booth_onboarding_nested_scroll_view
            )
            .getGlobalVisibleRect(globalRect)

        val isInside =
            globalRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())

        if (isInside.not()) {
            animateExitAndDismiss()
        }

        // Returns true only for an outside touch, the same case that starts the exit animation.
        // Touches inside return false.
        return isInside.not()
    }

    /**
     * Identifies this popup with the PhotoBoothOnboardingViewTag value.
     */
    override fun getViewTag() = ViewTag.PhotoBoothOnboardingViewTag
}
