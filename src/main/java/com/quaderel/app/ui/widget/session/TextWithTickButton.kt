package com.quaderel.app.ui.widget.session

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * A one-line option of a popup list; the chosen option carries a tick at its end.
 */
class TextWithTickButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.filter_item_padding)
        setPadding(padding, padding, padding, padding)
        isClickable = true
        isFocusable = true
    }

    /** The tick takes the event's main colour. */
    fun setEventColors(eventColors: EventColorsDomainModel) {
        compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
    }

    /** Marks this option as the chosen one. */
    fun check() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_accept, 0)
    }
}
