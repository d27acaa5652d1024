/*
 * A session list row that shows a title, subtitle, start and end times, a tinted path strip and an
 * optional video-call button, and lets the user toggle a selected state. Two image buttons stand
 * for the two states. A tap on either one retargets a pair of flip animators at them, inverts the
 * private flag and reports the new value to the registered callback. setSelection sets the same
 * flag and the buttons' alpha and rotation directly, with no animation and no callback.
 */
package com.quaderel.app.ui.widget.session

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import pl.letsmanageit.events.R

class SessionItemLayout constructor(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    /**
     * runFlipAnimations reads this flag to pick the direction, so it must still hold the state
     * from before the tap.
     */
    private var isSelected: Boolean = false
    private var onSelectionChangeListener: ((isSelected: Boolean) -> Unit)? = null
    private lateinit var flipInAnimation: AnimatorSet
    private lateinit var flipOutAnimation: AnimatorSet
    /**
     * The animations are aimed using the old flag, and only then is the flag inverted and the new
     * value passed on. For example, from false the unselected button flips out, the selected one
     * flips in, and the callback receives true.
     */
    private val selectionClickListener = OnClickListener {
        runFlipAnimations()
        isSelected = !isSelected
        onSelectionChangeListener?.invoke(isSelected)
    }

    /**
     * The layout must be inflated before the button lookups below, or findViewById finds nothing.
     * Both animators are loaded once here and retargeted on every tap.
     */
    init {
        inflate(context, R.layout.layout_session_item, this)
        flipInAnimation = AnimatorInflater.loadAnimator(
            context, R.animator.flip_in_animation
        ) as AnimatorSet
        flipOutAnimation = AnimatorInflater.loadAnimator(
            context,
            R.animator.flip_out_animation
        ) as AnimatorSet
        findViewById<ImageView>(ViewIds.unselected_button).setOnClickListener(selectionClickListener)
        findViewById<ImageView>(ViewIds.selected_button).setOnClickListener(selectionClickListener)
    }

    /**
     * Sets alpha 1 and rotationY 0 on the button being shown, clearing whatever a previous flip
     * left behind. The other button is hidden by alpha 0, not by its visibility.
     */
    fun setSelection(select: Boolean) {
        if (select) {
            findViewById<ImageView>(ViewIds.selected_button).apply {
                show()
                alpha = 1f
                rotationY = 0f
            }

            findViewById<ImageView>(ViewIds.unselected_button).alpha = 0f

        } else {
            findViewById<ImageView>(ViewIds.selected_button).alpha = 0f

            findViewById<ImageView>(ViewIds.unselected_button).apply {
                show()
                alpha = 1f
                rotationY = 0f
            }
        }

        this.isSelected = select
    }

    /**
     * The same two AnimatorSet instances are reused and started together, so one button turns away
     * while the other turns in.
     */
    private fun runFlipAnimations() {
        if (!this.isSelected) {
            flipOutAnimation.setTarget(findViewById<ImageView>(ViewIds.unselected_button))
            flipInAnimation.setTarget(findViewById<ImageView>(ViewIds.selected_button))
        } else {
            flipOutAnimation.setTarget(findViewById<ImageView>(ViewIds.selected_button))
            flipInAnimation.setTarget(findViewById<ImageView>(ViewIds.unselected_button))
        }

        flipOutAnimation.start()
        flipInAnimation.start()
    }

    fun setSelectedIcon(@DrawableRes iconRes: Int, colorHex: String?) {
        findViewById<ImageView>(ViewIds.selected_button).apply {
            setImageDrawable(
                ContextCompat.getDrawable(context, iconRes)
            )
            // A null colour keeps the drawable's own colours. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (colorHex != null) {
                setColorFilter(Color.parseColor(colorHex))
            }
        }
    }

    fun setUnselectedIcon(@DrawableRes iconRes: Int, colorHex: String?) {
        findViewById<ImageView>(ViewIds.unselected_button).apply {
            setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            if (colorHex != null) {
                setColorFilter(Color.parseColor(colorHex))
            }
        }
    }

    fun setOnSelectionChangeListener(listener: (isSelected: Boolean) -> Unit) {
        this.onSelectionChangeListener = listener
    }

    /**
     * Null or empty text leaves the view as it was, including its earlier text and visibility.
     */
    fun setTitle(text: String?) {
        if (!text.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.session_title_text_view).also {
                it.text = text
                it.show()
            }
        }
    }

    fun setSubtitle(text: String?) {
        if (!text.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.session_subtitle_text_view).also {
                it.text = text
                it.show()
            }
        }
    }

    fun setStartTime(date: String) {
        findViewById<TextView>(ViewIds.session_start_time_text_view).text = date
    }

    fun setEndTime(date: String) {
        findViewById<TextView>(ViewIds.session_end_time_text_view).text = date
    }

    fun setPathColor(@ColorRes colorRes: Int) {
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.path_rectangle_view),
            ColorStateList.valueOf(
                ContextCompat.getColor(context, colorRes)
            )
        )
    }

    /**
     * An unparseable string is caught, and the strip is tinted transparent instead.
     */
    fun setPathColor(colorHex: String) {
        var color = Color.TRANSPARENT
        try {
            color = Color.parseColor(colorHex)
        } catch (exception: IllegalArgumentException) {
            // Nothing to do
        }
        ViewCompat.setBackgroundTintList(
            findViewById(ViewIds.path_rectangle_view),
            ColorStateList.valueOf(color)
        )
    }

    fun setVideoCallButton(
        videoCallUrl: String,
        colorHex: String?,
        onClickListener: () -> Unit
    ) {
        // When a colour is given, it tints both the icon and the button background.
        findViewById<ImageView>(ViewIds.video_call_button).also {
            it.setOnClickListener(VideoCallClickListener(onClickListener, colorHex))
            it.clipToOutline = true
            if (colorHex != null) {
                it.setImageTintList(
                    ColorStateList.valueOf(Color.parseColor(colorHex))
                )
                it.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
            }
            it.show()
        }
    }

    fun hideVideoCallButton() {
        findViewById<ImageView>(ViewIds.video_call_button).also {
            it.hide()
        }
    }
}
