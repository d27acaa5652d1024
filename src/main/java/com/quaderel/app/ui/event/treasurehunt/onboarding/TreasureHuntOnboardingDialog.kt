/*
 * Shows a dialog whose title, footer, button colours and optional header image all come from
 * navigation arguments. setupViews fills the texts, styles the OK button and starts the image
 * load. Every path through setupHeaderImage ends in onImageLoaded, whether the image loads, fails
 * or is absent. onImageLoaded waits for the scroll view to be measured, picks a rounded layout
 * depending on whether its content fits, then plays an expand animation. The OK button and any
 * root touch outside the scroll view both call animateExitAndDismiss.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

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
import com.quaderel.app.extension.animateExpandCenter
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class TreasureHuntOnboardingDialog : BaseDialogFragment() {

    /**
     * Read lazily from the fragment's arguments through navArgs, so it is only usable once the
     * fragment has its arguments.
     */
    private val _args: TreasureHuntOnboardingDialogArgs by navArgs()

    override fun getViewTag(): ViewTag = ViewTag.TreasureHuntOnboardingViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_treasure_hunt_onboarding, container, false)
    }

    override fun setupViews() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // malformed colour argument fails here before any view is filled. The background colour
        // tints the button and the text colour goes on its label.
        val primaryColor = Color.parseColor(_args.colors.backgroundColor)
        val secondaryColor = Color.parseColor(_args.colors.textColor)

        val titleTextView: TextView = requireView().findViewById(ViewIds.treasure_onboarding_title_text_view)
        titleTextView.text = _args.content.title

        val footerTextView: TextView = requireView().findViewById(ViewIds.treasure_onboarding_footer_text_view)
        footerTextView.text = _args.content.footer

        val okMaterialButton: MaterialButton = requireView().findViewById(ViewIds.treasure_onboarding_ok_button)
        okMaterialButton.backgroundTintList = ColorStateList.valueOf(primaryColor)
        okMaterialButton.setTextColor(secondaryColor)
        okMaterialButton.setOnClickListener {
            animateExitAndDismiss()
        }

        // Started last, so both texts are already set when onImageLoaded later measures the scroll
        // view's content.
        setupHeaderImage(_args.content.image)
    }

    private fun setupHeaderImage(attachment: AttachmentDomainModel?) {
        // A null attachment skips loading entirely. For the ratio test, a missing width counts as
        // 0, so the image is never treated as wide. A missing height divides by 1, so any width
        // above 2 counts as wide. Example: 1200x400 gives 3.0 > 2, so the height path is taken;
        // 800x600 gives about 1.33, so the width path is taken.
        if (attachment != null) {
            // Wide images are sized by height, others by the measured view width
            if ((attachment.width ?: 0).toFloat() / (attachment.height ?: 1) > 2f) {
                // resize with 0 as the width keeps the aspect ratio while scaling to 450dp tall,
                // so a 3:1 image becomes about 1350dp wide. The first attempt uses
                // NetworkPolicy.OFFLINE and only reads from cache.
                Picasso.get()
                    .load(attachment.url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, dpToPx(450))
                    .into(
                        requireView().findViewById<ImageView>(ViewIds.treasure_onboarding_image_view), object :
                            Callback {
                            override fun onSuccess() {
                                onImageLoaded()
                            }

                            // Not in the offline cache: load again with placeholders
                            override fun onError(e: Exception?) {
                                // This retry has no network policy, so Picasso may fetch the
                                // image. The placeholder drawable shows while it loads and also on
                                // failure.
                                Picasso.get()
                                    .load(attachment.url)
                                    .resize(0, dpToPx(450))
                                    .placeholder(R.drawable.placeholder_photo_triangles)
                                    .error(R.drawable.placeholder_photo_triangles)
                                    .into(
                                        requireView().findViewById<ImageView>(ViewIds.treasure_onboarding_image_view), object :
                                            Callback {
                                            override fun onSuccess() {
                                                onImageLoaded()

                                            }

                                            // A failed load still continues to the layout step,
                                            // with the error drawable in place, so the dialog is
                                            // never left without its expand animation.
                                            override fun onError(e: Exception?) {
                                                onImageLoaded()

                                            }
                                        })
                            }
                        })
            } else {
                val headerImageView: ImageView =
                    requireView().findViewById(ViewIds.treasure_onboarding_image_view)
                // measuredWidth is 0 before the first layout pass, so the load waits on a global
                // layout listener until the width is known.
                headerImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Together with removing the listener, this flag ensures the load is started
                    // at most once, even if onGlobalLayout is called again.
                    private var actionInvoked = false
                    override fun onGlobalLayout() {
                        // Layout passes that happen before the view has a width are ignored, and
                        // the listener stays registered for the next one.
                        if (headerImageView.measuredWidth > 0) {
                            headerImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!actionInvoked) {
                                actionInvoked = true
                                Picasso.get()
                                    .load(attachment.url)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .resize(headerImageView.measuredWidth, 0)
                                    .into(requireView().findViewById<ImageView>(ViewIds.treasure_onboarding_image_view), object : Callback {
                                        override fun onSuccess() {
                                            onImageLoaded()
                                        }

                                        // Not in the offline cache: load again with placeholders
                                        override fun onError(e: Exception?) {
                                            Picasso.get()
                                                .load(attachment.url)
                                                .resize(headerImageView.measuredWidth, 0)
                                                .placeholder(R.drawable.placeholder_photo_triangles)
                                                .error(R.drawable.placeholder_photo_triangles)
                                                .into(requireView().findViewById<ImageView>(ViewIds.treasure_onboarding_image_view), object : Callback {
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
            // With no image there is nothing to wait for, so the layout step runs at once.
            onImageLoaded()
        }
    }

    private fun onImageLoaded() {
        // Picasso callbacks may arrive after the fragment's view is destroyed; in that case view
        // is null and nothing is changed.
        val rootView = view ?: return
        val scrollView: NestedScrollView =
            rootView.findViewById(ViewIds.treasure_onboarding_nested_scroll_view)
        // Same pattern as the image listener: wait until the scroll view has a non-zero height,
        // remove the listener, and act only once.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var actionInvoked = false
            override fun onGlobalLayout() {
                if (scrollView.measuredHeight > 0) {
                    scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!actionInvoked) {
                        actionInvoked = true
                        val expandableScrollView: NestedScrollView = requireView().findViewById(
                            ViewIds.treasure_onboarding_nested_scroll_view
                        )
                        // Registered before the layout params change below, which requests a new
                        // layout. This listener then starts animateExpandCenter once the scroll
                        // view reports a non-zero height, and is then removed.
                        expandableScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            private var actionInvoked = false
                            override fun onGlobalLayout() {
                                if (expandableScrollView.measuredHeight > 0) {
                                    expandableScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    if (!actionInvoked) {
                                        actionInvoked = true
                                        expandableScrollView.animateExpandCenter()
                                    }
                                }
                            }
                        })
                        // Content shorter than the scroll view: round the whole container instead
                        if (scrollView.measuredHeight > scrollView.getChildAt(0).height) {
                            // Compares the scroll view's height with its first child's height.
                            // Example: a 600px scroll view holding 400px of content takes this
                            // branch; 600px holding 900px takes the else branch.
                            val containerConstraintLayout: ConstraintLayout = requireView().findViewById(
                                ViewIds.treasure_onboarding_container_constraint_layout
                            )
                            containerConstraintLayout.background = ContextCompat.getDrawable(
                                containerConstraintLayout.context, R.drawable.shape_round_4dp
                            )
                            containerConstraintLayout.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            // clipToOutline clips children to the rounded background's outline, so
                            // the image and text do not draw over the 4dp corners.
                            containerConstraintLayout.clipToOutline = true
                            val nestedScrollView: NestedScrollView = requireView().findViewById(
                                ViewIds.treasure_onboarding_nested_scroll_view
                            )
                            val constraintLayoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                            // WRAP_CONTENT lets the scroll view shrink to its shorter content.
                            // verticalWeight only has an effect if the view sits in a vertical
                            // chain in the layout.
                            constraintLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            constraintLayoutParams.verticalWeight = 1f
                            nestedScrollView.layoutParams = constraintLayoutParams
                        } else {
                            // Content is at least as tall as the scroll view. Height 0 is
                            // MATCH_CONSTRAINT, so the scroll view takes the space its constraints
                            // allow and scrolls within it. isFillViewport stretches the child to
                            // at least the viewport height, and here the rounding goes on the
                            // scroll view itself rather than the container.
                            val scrollView: NestedScrollView = requireView().findViewById(
                                ViewIds.treasure_onboarding_nested_scroll_view
                            )
                            scrollView.isFillViewport = true
                            val constraintLayoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
                            constraintLayoutParams.height = 0
                            scrollView.layoutParams = constraintLayoutParams
                            scrollView.background = ContextCompat.getDrawable(
                                scrollView.context, R.drawable.shape_round_4dp
                            )
                            scrollView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollView.clipToOutline = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns true only when the touch falls outside the scroll view and the dismissal is started.
     * Otherwise it returns false, leaving the event unconsumed.
     */
    override fun onRootViewTouch(view: View?, event: MotionEvent): Boolean {
        var wasConsumed = false

        val rect = Rect()
        val expandableContainer: NestedScrollView = requireView().findViewById(
            ViewIds.treasure_onboarding_nested_scroll_view
        )
        // Fills rect with the scroll view's visible bounds in global coordinates. The check below
        // then compares them with the event's raw coordinates, truncated to Int.
        expandableContainer.getGlobalVisibleRect(rect)
        // A touch outside the content closes the dialog
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            animateExitAndDismiss()
            wasConsumed = true
        }

        return wasConsumed
    }
}
