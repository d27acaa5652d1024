/*
 * Shows a dialog listing treasure hunt prizes, coloured from navigation arguments, with a
 * description, an OK button and an optional header image. setupViews fills the list, text and
 * button, then starts the header image. Wide images load at a fixed height, and other images wait
 * until the image view has a width. Each load tries Picasso's offline cache first and then falls
 * back to the network with placeholders. Every outcome, including no image at all, ends in
 * onImageLoaded, which waits for layout, rounds the container or the scroll view, and then calls
 * expandFromCenter on the scroll view.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.expandFromCenter
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popup_treasure_hunt_prizes.*
import pl.letsmanageit.events.R

class TreasureHuntPrizesDialog : BaseDialogFragment() {

    // Args
    private val _args: TreasureHuntPrizesDialogArgs by navArgs()

    // Lifecycle & Setup
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.popup_treasure_hunt_prizes, container, false)
    }

    override fun setupViews() {
        // Colors
        val backgroundColor = Color.parseColor(_args.colors.backgroundColor)
        val titleColor = Color.parseColor(_args.colors.textColor)

        // Collection RecyclerView
        treasure_prizes_recycler_view.apply {
            val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            // Both non-null assertions throw if the fragment has no context or the divider
            // resource cannot be loaded.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            addItemDecoration(dividerItemDecoration)
            val treasureHuntPrizesCollectionAdapter =
                TreasureHuntPrizesCollectionAdapter(
                    _args.colors
                )
            // The adapter is filled before it is attached, so the first layout already has every
            // prize item.
            treasureHuntPrizesCollectionAdapter.populate(_args.prizes.items)
            adapter = treasureHuntPrizesCollectionAdapter
        }

        // Description Text View
        treasure_prizes_description_text_view.apply {
            text = _args.treasureHunt.description
        }

        // OK Button
        treasure_prizes_ok_button.apply {
            // The button background takes the event's background colour, and its label takes the
            // event's text colour.
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(titleColor)

            setOnClickListener {
                // The OK button closes the dialog by the same exit path that onRootViewTouch uses
                // for outside touches.
                animateExitAndDismiss()
            }
        }

        // Header Image View
        setupHeaderImage(_args.treasureHunt.image)
    }

    // Header Image
    private fun setupHeaderImage(attachment: AttachmentDomainModel?) {
        when (attachment) {
            null -> {
                // With no attachment, image loading is skipped, but the layout adjustment still
                // runs so the dialog is still shown.
                onImageLoaded()
            }
            else -> {
                // Float division keeps fractional ratios. For example, 500x200 gives 2.5, which
                // takes this branch, while integer division would give 2 and would not. A missing
                // width counts as 0, so the ratio is 0 and the width-based branch is used. A
                // missing height counts as 1. For example, 1200x400 gives 3, which loads at a
                // fixed height, and 800x600 gives 1.33, which loads by width.
                if ((attachment.width ?: 0).toFloat() / (attachment.height ?: 1) > 2) {
                    // OFFLINE reads only from the cache. A target width of 0 makes Picasso keep
                    // the aspect ratio at a height of 450dp.
                    Picasso.get()
                        .load(attachment.url)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(0, 450.dpToPx())
                        .into(treasure_prizes_logo_image_view,
                            HeaderImageCallback(attachment, this))
                } else {
                    val headerImageView = treasure_prizes_logo_image_view
                    // The image view's width is unknown until it is laid out, so the load is
                    // deferred to a layout listener.
                    headerImageView.viewTreeObserver.addOnGlobalLayoutListener(HeaderImageWidthListener(headerImageView, attachment, this))
                }
            }
        }

    }

    // Adjusts the scroll view's layout once it has been measured
    private fun onImageLoaded() {
        val nestedScrollView = treasure_dialog_nested_scroll_view
        // The scroll view's size is only valid after a layout pass, so the adjustment runs from a
        // global layout listener.
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            ScrollViewLayoutListener(
                nestedScrollView,
                this
            )
        )
    }

    // Dialog
    override fun onRootViewTouch(view: View?, event: MotionEvent): Boolean {
        val nestedScrollViewRect = Rect()
        treasure_dialog_nested_scroll_view
            .getGlobalVisibleRect(nestedScrollViewRect)
        // The scroll view's global visible rect is compared with the touch's raw coordinates. A
        // touch outside it dismisses the dialog and is consumed. A touch inside returns false, so
        // it is handled normally.
        return if (nestedScrollViewRect.contains(
                event.rawX.toInt(),
                event.rawY.toInt()
            ).not()
        ) {
            animateExitAndDismiss()
            true
        } else {
            false
        }
    }

    // View Tag
    override fun getViewTag(): ViewTag {
        return ViewTag.TreasureHuntLegendViewTag
    }

    // Destroy
    override fun onDestroyView() {
        // Cancelling the pending request stops Picasso from delivering callbacks that would touch
        // this dialog's views after they are destroyed.
        Picasso.get().cancelRequest(treasure_prizes_logo_image_view)
        super.onDestroyView()
    }

    // Callbacks
    private class HeaderImageCallback(
        private val placementImage: AttachmentDomainModel,
        private val dialog: TreasureHuntPrizesDialog
    ) : Callback {

        override fun onSuccess() {
            dialog.onImageLoaded()
        }

        /**
         * If the cache misses, the image is fetched again over the network with placeholders. Both
         * the success and failure paths call onImageLoaded, so the layout step never waits on a
         * failed image.
         */
        override fun onError(e: Exception?) {
            Picasso.get()
                .load(placementImage.url)
                .resize(0, 450.dpToPx())
                .placeholder(R.drawable.placeholder_photo_triangles)
                .error(R.drawable.placeholder_photo_triangles)
                .into(dialog.treasure_prizes_logo_image_view,
                    object : Callback {
                        override fun onSuccess() {
                            dialog.onImageLoaded()
                        }

                        override fun onError(e: Exception?) {
                            dialog.onImageLoaded()
                        }
                    })
        }
    }

    /**
     * Waits until the header image view has a measured width, then loads the image scaled to that
     * width.
     */
    private class HeaderImageWidthListener(
        private val view: ImageView,
        private val placementImage: AttachmentDomainModel,
        private val dialog: TreasureHuntPrizesDialog
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * This flag guards against a second load if onGlobalLayout runs again before the removal
         * takes effect.
         */
        private var isActionInvoked = false

        override fun onGlobalLayout() {
            // A width of 0 means the view is not measured yet, so the listener stays registered
            // for the next pass.
            if (view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!isActionInvoked) {
                    isActionInvoked = true
                    view.apply {
                        // A target height of 0 keeps the aspect ratio, so a 1000x800 image in a
                        // 500px-wide view becomes 500x400.
                        Picasso.get()
                            .load(placementImage.url)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .resize(measuredWidth, 0)
                            .into(dialog.treasure_prizes_logo_image_view,
                                HeaderImageWidthCallback(
                                    view,
                                    this@HeaderImageWidthListener
                                )
                            )
                    }
                }
            }
        }

        /**
         * Reports the width-based load back to the dialog, with a network retry when the cache
         * load fails.
         */
        private class HeaderImageWidthCallback(
            private val view: ImageView,
            private val listener: HeaderImageWidthListener
        ) : Callback {

            override fun onSuccess() {
                listener.dialog.onImageLoaded()
            }

            /**
             * This mirrors HeaderImageCallback.onError, using the view's measured width instead of
             * a fixed height.
             */
            override fun onError(e: Exception?) {
                Picasso.get()
                    .load(listener.placementImage.url)
                    .resize(view.measuredWidth, 0)
                    .placeholder(R.drawable.placeholder_photo_triangles)
                    .error(R.drawable.placeholder_photo_triangles)
                    .into(listener.dialog.treasure_prizes_logo_image_view,
                        object : Callback {
                            override fun onSuccess() {
                                listener.dialog.onImageLoaded()
                            }

                            override fun onError(e: Exception?) {
                                listener.dialog.onImageLoaded()
                            }
                        })
            }
        }
    }

    // Rounds either the container or the scroll view, depending on whether the content fits
    private class ScrollViewLayoutListener(
        private val view: View,
        private val dialog: TreasureHuntPrizesDialog
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private var isActionInvoked = false

        override fun onGlobalLayout() {
            // Nothing is decided until the scroll view has a non-zero measured height.
            if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!isActionInvoked) {
                    isActionInvoked = true
                    // The listener is only created with treasure_dialog_nested_scroll_view, so
                    // this cast holds.
                    val scrollView = view as NestedScrollView
                    val nestedScrollView =
                        dialog.treasure_dialog_nested_scroll_view
                    // This is registered during the current pass, so it runs on a later layout,
                    // after the layout params changed below have taken effect.
                    nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
                        ScrollViewHeightListener(
                            nestedScrollView
                        )
                    )
                    // If the content fits, the container is rounded and the scroll view wraps its
                    // content. For example, a 600px scroll view with a 400px child takes this
                    // branch. Otherwise the scroll view itself is rounded and fills its
                    // constraints.
                    if (scrollView.measuredHeight > scrollView.getChildAt(0).height) {
                        dialog
                            .treasure_prizes_container_constraint_layout
                            .apply {
                                background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_round_4dp
                                )
                                backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                // clipToOutline clips the children to the rounded shape so their
                                // corners do not show past it.
                                clipToOutline = true
                            }
                        dialog.treasure_dialog_nested_scroll_view
                            .apply {
                                val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                                layoutParams = constraintLayoutParams.apply {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    // verticalWeight only applies when the scroll view is part of
                                    // a vertical chain.
                                    verticalWeight = 1f
                                }
                            }
                    } else {
                        dialog.treasure_dialog_nested_scroll_view
                            .apply {
                                // isFillViewport stretches the child to the scroll view's height
                                // when the child is shorter.
                                isFillViewport = true
                                val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                                layoutParams = constraintLayoutParams.apply {
                                    height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                }
                                background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_round_4dp
                                )
                                backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                clipToOutline = true
                            }
                    }
                }
            }
        }

        private class ScrollViewHeightListener(
            private val view: View
        ) : ViewTreeObserver.OnGlobalLayoutListener {

            private var isActionInvoked = false

            override fun onGlobalLayout() {
                // The scroll view only has expandFromCenter called on it once it has a non-zero
                // measured height, and only once per listener.
                if (view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isActionInvoked) {
                        isActionInvoked = true
                        view.expandFromCenter()
                    }
                }
            }
        }
    }

}
