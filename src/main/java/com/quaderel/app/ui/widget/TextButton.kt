/*
 * Inflates the row layout, then reads the XML attributes for the title, the icon, and whether a
 * switch replaces the trailing arrow. Child views are looked up by id on every access rather than
 * cached. applyEventColors tints the row from the event's hex colours. setOnSwitchChangedListener
 * both reveals the switch and sends row taps to it.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * A full-width row button: icon, title and an arrow, or a switch in place of the arrow
 * (textButtonSwitch). Title and icon come from the textButtonTitle / textButtonIcon attributes.
 */
class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This block runs before the view properties below are declared; that works because they are
     * getters with no backing fields.
     */
    init {
        View.inflate(context, R.layout.layout_text_button, this)
        context.obtainStyledAttributes(attrs, R.styleable.TextButton, 0, 0).apply {
            titleTextView.text = getString(R.styleable.TextButton_textButtonTitle)
            val icon = getResourceId(R.styleable.TextButton_textButtonIcon, 0)
            // A missing icon attribute reads as 0 and hides the image view rather than leaving an
            // empty slot.
            if (icon != 0) iconImageView.setImageResource(icon) else iconImageView.hide()
            if (getBoolean(R.styleable.TextButton_textButtonSwitch, false)) showSwitch()
            // The typed array is recycled only after every attribute has been read from it.
            recycle()
        }
    }

    private val rootLayout: LinearLayout get() = findViewById(R.id.text_button_root_view)
    private val iconImageView: ImageView get() = findViewById(R.id.text_button_icon_image_view)
    private val titleTextView: TextView get() = findViewById(R.id.text_button_title_text_view)
    private val arrowImageView: ImageView get() = findViewById(R.id.text_button_arrow_button)
    private val switch: SwitchCompat get() = findViewById(R.id.text_button_switch)

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    /**
     * The listener gets the switch's new state; tapping the row toggles the switch too.
     */
    fun setOnSwitchChangedListener(listener: (Boolean) -> Unit) {
        showSwitch()
        // Row taps toggle the switch, which then fires this listener, so a tap on the row and a
        // tap on the switch report the same way.
        switch.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
        // This replaces any click listener set on the row earlier.
        setOnClickListener { switch.toggle() }
    }

    /**
     * Selected: the event's selected menu colours; otherwise its menu text colour on white.
     */
    fun applyEventColors(eventColors: EventColorsDomainModel, isSelected: Boolean) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every colour
        // field read here must hold a valid colour.
        val textColor = Color.parseColor(
            if (isSelected) eventColors.selectedMenuItemTextColor else eventColors.menuItemTextColor
        )
        rootLayout.setBackgroundColor(
            if (isSelected) Color.parseColor(eventColors.selectedMenuItemBackgroundColor)
            else ContextCompat.getColor(context, R.color.white_100)
        )
        titleTextView.setTextColor(textColor)
        // SRC_IN keeps the icon's shape (its alpha) and replaces its colours with the text colour.
        iconImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        arrowImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        switch.thumbTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
    }

    private fun showSwitch() {
        arrowImageView.hide()
        switch.show()
    }
}
