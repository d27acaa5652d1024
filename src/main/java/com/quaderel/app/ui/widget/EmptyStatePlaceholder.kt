/*
 * Inflates a placeholder made of an image, a message and a tap-to-reload label, and configures all
 * three from XML attributes once at construction. Afterwards callers can change the message and
 * toggle the reload label. hideTapToReload also removes the frame's click listener, while
 * showTapToReload only makes the label visible, so a caller must set a listener again after
 * hiding.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import pl.letsmanageit.events.R.styleable as Styleable
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import pl.letsmanageit.events.R

class EmptyStatePlaceholder : FrameLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.empty_state_placeholder, this, true)
        loadAttributes(attrs, context)
    }

    // Attribute indices: 0 image, 1 image tint, 2 tap-to-reload visibility, 3 text
    private fun loadAttributes(attrs: AttributeSet, context: Context) {
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleable.EmptyStatePlaceholder, 0, 0)
        // Falls back to the notification placeholder drawable when no image attribute is given.
        findViewById<ImageView>(ViewIds.empty_placeholder_image).setImageResource(
            typedArray.getResourceId(
                0,
                R.drawable.placeholder_notification
            )
        )

        // -1 marks an absent tint attribute, and then the image is left untinted. Otherwise the
        // color resource becomes a single-color tint list.
        typedArray.getResourceId(1, -1)
            .also { resourceId ->
                if (resourceId != -1) {
                    findViewById<ImageView>(ViewIds.empty_placeholder_image).imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                resourceId
                            )
                        )
                }
            }

        findViewById<TextView>(ViewIds.empty_placeholder_text_view).text =
            typedArray.getString(3)
        // The label is GONE unless the attribute is true, so by default it takes no space.
        val tapToReloadVisible = typedArray.getBoolean(
            2,
            false
        )
        findViewById<TextView>(ViewIds.empty_placeholder_tap_to_reload_text_view).visibility =
            if (tapToReloadVisible) View.VISIBLE else View.GONE
        typedArray.recycle()
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.empty_placeholder_text_view).text = text
    }

    fun hideTapToReload() {
        // Clearing the listener means taps on the placeholder are no longer handled once the label
        // is hidden.
        setOnClickListener(null)
        findViewById<TextView>(ViewIds.empty_placeholder_tap_to_reload_text_view).hide()
    }

    fun showTapToReload() {
        findViewById<TextView>(ViewIds.empty_placeholder_tap_to_reload_text_view).show()
    }
}
