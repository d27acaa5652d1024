/*
 * A duration picker that inflates a layout with a range seek bar and a delete button and reports
 * one chosen duration. Call setup first: it sets the bar to run from 5 up to the given maximum in
 * 5-minute steps, colors it, and attaches a listener that relabels the left thumb's indicator as
 * the value moves. The chosen value is the left thumb's progress in minutes, and the getter and
 * setter convert it to and from milliseconds. The duration callback is invoked only from the
 * stop-tracking callback for the left thumb.
 */
package com.quaderel.app.ui.widget.businessmatching

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlin.math.roundToInt
import pl.letsmanageit.events.R

class TimeDurationRangeBar : FrameLayout {

    /**
     * Set by setOnDurationUpdateListener and read by RangeSeekListener, which passes it the
     * duration in milliseconds.
     */
    private var _rangeBarUpdateListener: ((Long) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        View.inflate(getContext(), R.layout.layout_availability_range_bar, this)
    }

    fun setup(eventColors: EventColorsDomainModel, maxDurationInMinutes: Int) {
        findViewById<RangeSeekBar>(ViewIds.availability_range_bar).apply {
            seekBarMode = 1
            // One less than the number of 5-minute intervals, using integer division; a 60-minute
            // maximum gives 60 / 5 - 1 = 11.
            steps = (maxDurationInMinutes / 5) - 1
            // The lower bound of 5 keeps the picker from reaching zero minutes.
            setRange(5f, maxDurationInMinutes.toFloat())
            run {
                setStepsColor(ContextCompat.getColor(this.context, R.color.transparent))
                setStepsHeight(1.dpToPx())
                setStepsWidth(1.dpToPx())
            }
            isStepsAutoBonding = true
            setTickMarkMode(0)

            // Color.parseColor throws IllegalArgumentException if mainColor is not a parsable
            // color string.
            setProgressColor(Color.parseColor(eventColors.mainColor))

            leftSeekBar.run {
                setIndicatorShowMode(3)
                setIndicatorPaddingLeft(8.dpToPx())
                setIndicatorPaddingRight(8.dpToPx())
                setIndicatorPaddingTop(8.dpToPx())
                setIndicatorPaddingBottom(8.dpToPx())
                setIndicatorHeight(40.dpToPx())
                setIndicatorRadius(20.dpToPx())
                setIndicatorBackgroundColor(Color.parseColor(eventColors.mainColor))
                setIndicatorTextColor(ContextCompat.getColor(context, R.color.background))

                val string = context.getString(R.string.time_duration_minutes)
                // This first label uses 5, matching the range minimum, because no range-change
                // event has run yet to produce one.
                val formatted = java.lang.String.format(string, 5)
                setIndicatorText(formatted)
            }
            // The listener gets both the bar and this view so it can update the indicator text and
            // reach the private duration callback.
            setOnRangeChangedListener(RangeSeekListener(this, this@TimeDurationRangeBar, maxDurationInMinutes, eventColors))
        }
    }

    fun getTimeDurationInMilliseconds(): Long {
        val seekBar = findViewById<RangeSeekBar>(ViewIds.availability_range_bar).leftSeekBar
        // Progress is in minutes, so 90 becomes 90 * 60 * 1000 = 5,400,000 ms.
        return seekBar.progress.toLong() * 60 * 1000
    }

    fun setTimeDurationInMilliseconds(duration: Long) {
        // Integer division drops leftover seconds, so 150,000 ms sets 2 minutes. This setter does
        // not invoke the duration callback.
        findViewById<RangeSeekBar>(ViewIds.availability_range_bar).setProgress(
            (duration / 60 / 1000).toFloat()
        )
    }

    fun setOnDeleteClickListener(onClickListener: (TimeDurationRangeBar) -> Unit) {
        // The callback receives this bar, so the caller can tell which bar's delete button was
        // tapped.
        findViewById<ImageView>(ViewIds.availability_delete_button).setOnClickListener { onClickListener.invoke(this) }
    }

    fun setOnDurationUpdateListener(listener: (Long) -> Unit) {
        _rangeBarUpdateListener = listener
    }

    fun hideDeleteButton() {
        findViewById<ImageView>(ViewIds.availability_delete_button).hide()
    }

    private class RangeSeekListener(
        private val seekBar: RangeSeekBar,
        private val rangeBar: TimeDurationRangeBar,
        private val maxDurationInMinutes: Int,
        private val eventColors: EventColorsDomainModel
    ) : OnRangeChangedListener {

        override fun onRangeChanged(
            view: RangeSeekBar,
            leftValue: Float,
            rightValue: Float,
            isFromUser: Boolean
        ) {

            // Label shows minutes below an hour, otherwise whole hours or hours with minutes
            val formatted = when {
                // Only leftValue is formatted, and rightValue is ignored.
                leftValue < 60 -> {
                    val string = seekBar.context.getString(R.string.time_duration_minutes)
                    java.lang.String.format(string, leftValue.roundToInt())
                }
                // For example, 120 gives a remainder of 0 and is shown as 2 hours.
                leftValue.roundToInt() % 60F == 0F -> {
                    val string = seekBar.context.getString(R.string.time_duration_hours)
                    java.lang.String.format(string, leftValue.roundToInt() / 60)
                }
                else -> {
                    val string = seekBar.context.getString(R.string.time_duration_hours_and_minutes)
                    // For example, 90 gives 1 hour and 30 minutes.
                    java.lang.String.format(string, (leftValue / 60).toInt(), (leftValue % 60).roundToInt())
                }
            }
            seekBar.leftSeekBar.setIndicatorText(formatted)
        }

        override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            if (isLeft) {
                // Converts the left thumb's minutes to milliseconds, the same way
                // getTimeDurationInMilliseconds does.
                rangeBar._rangeBarUpdateListener?.invoke(view.leftSeekBar.progress.toLong() * 60 * 1000)
            }
        }

        override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    }
}
