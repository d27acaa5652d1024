/*
 * Inflates its own layout, copies a text attribute from XML into the inner text view, and keeps
 * that text view's enabled state in step with the button's.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import pl.letsmanageit.events.R.styleable as Styleable
import pl.letsmanageit.events.R.id as ViewIds
import pl.letsmanageit.events.R

class ColoredShadowButton : FrameLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.colored_shadow_button,
            this,
            true
        )
        // This must come after the inflate call, because loadAttributes finds the text view by id
        // inside the inflated layout.
        loadAttributes(attrs, context)
    }

    private fun loadAttributes(attrs: AttributeSet, context: Context) {
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleable.ColoredShadowButton, 0, 0)

        // Attribute index 0 holds the button text
        findViewById<TextView>(ViewIds.coloredShadowButtonText).apply {
            text = typedArray.getString(0)
        }

        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Mirrors the new state onto the child, so the text view's enabled state always matches
        // the frame's.
        findViewById<TextView>(ViewIds.coloredShadowButtonText).isEnabled = enabled
    }
}
