/*
 * Keeps its checked state in isChecked and shows it through the tick's alpha and scale. A user tap
 * flips the state and then calls the listener. setChecked, showChecked and showUnchecked set the
 * state and the tick at once, without calling it. The choose-all methods start the tick animation
 * and write isChecked directly, also without calling the listener.
 */
package com.quaderel.app.ui.widget.filter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import pl.letsmanageit.events.R

/**
 * One row of the filter popup: the filter's colour, its title and a checkbox. A tap toggles the
 * box and reports the new state; setChecked and the show methods change it without reporting.
 */
class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var isChecked: Boolean = false
        private set

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Padding comes from a dimension resource and is applied before the children are inflated.
        val padding = resources.getDimensionPixelSize(R.dimen.filter_item_padding)
        setPadding(padding, padding, padding, padding)
        View.inflate(context, R.layout.layout_filter_item_view, this)
        // The state changes before the listener runs, so the listener receives the new value.
        setOnClickListener {
            setChecked(!isChecked)
            onCheckedChangeListener?.invoke(isChecked)
        }
    }

    private val colorView: View get() = findViewById(R.id.filter_item_color_view)
    private val titleTextView: TextView get() = findViewById(R.id.filter_item_title_text_view)
    private val checkImageView: ImageView get() = findViewById(R.id.filter_item_check_image_view)

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed hex string.
     */
    fun setFilterColor(colorHex: String) {
        colorView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
    }

    fun setFilterColor(@ColorRes colorRes: Int) {
        colorView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Only the tick's image and tint change, not its visibility; on an unchecked row it stays at
     * alpha 0.
     */
    fun showIcon(@DrawableRes iconRes: Int, colorHex: String) {
        checkImageView.setImageResource(iconRes)
        checkImageView.imageTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    /**
     * The scale is reset too, so a tick shrunk to 0 by an earlier animator shows at full size once
     * checked.
     */
    fun setChecked(checked: Boolean) {
        isChecked = checked
        checkImageView.alpha = if (checked) 1f else 0f
        checkImageView.scaleX = 1f
        checkImageView.scaleY = 1f
    }

    fun showChecked() = setChecked(true)

    fun showUnchecked() = setChecked(false)

    /**
     * Animates the box from [fromChecked] to the other state: the tick grows in, or shrinks out.
     * Only the tick's look changes; call setChecked for the state.
     */
    fun createCheckAnimator(fromChecked: Boolean): Animator {
        // E.g. fromChecked true animates alpha and both scales from 1 to 0 over 200 ms; false
        // animates them from 0 to 1.
        val from = if (fromChecked) 1f else 0f
        val to = 1f - from
        return ObjectAnimator.ofPropertyValuesHolder(
            checkImageView,
            PropertyValuesHolder.ofFloat(View.ALPHA, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
        ).setDuration(200)
    }

    fun showChooseAllChecked() {
        // isChecked is set as the animation starts, not when it ends, so a read during the
        // animation already sees the new state.
        createCheckAnimator(false).start()
        isChecked = true
    }

    fun showChooseAllUnchecked() {
        createCheckAnimator(true).start()
        isChecked = false
    }
}
