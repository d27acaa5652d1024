package com.quaderel.app.ui.widget.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * A square checkbox in the event's colours: a tick on the main colour when checked, an empty box
 * otherwise. A tap flips it and reports the new state; toggle flips it without reporting.
 */
class MeetingCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var checked = false
    private var eventColors: EventColorsDomainModel? = null
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.shape_round_4dp)
        setOnClickListener {
            toggle()
            onCheckedChangeListener?.invoke(checked)
        }
        render()
    }

    fun isChecked(): Boolean = checked

    /**
     * Sets the state without reporting it.
     */
    fun setChecked(checked: Boolean, eventColors: EventColorsDomainModel?) {
        this.checked = checked
        this.eventColors = eventColors
        render()
    }

    fun toggle() {
        checked = !checked
        render()
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    private fun render() {
        val color = eventColors?.let { Color.parseColor(it.mainColor) } ?: Color.GRAY
        if (checked) {
            setImageResource(R.drawable.icon_checkbox_check)
            imageTintList = ColorStateList.valueOf(eventColors?.let { Color.parseColor(it.mainTextColor) } ?: Color.WHITE)
            backgroundTintList = ColorStateList.valueOf(color)
        } else {
            setImageDrawable(null)
            backgroundTintList = ColorStateList.valueOf(Color.LTGRAY)
        }
    }
}
