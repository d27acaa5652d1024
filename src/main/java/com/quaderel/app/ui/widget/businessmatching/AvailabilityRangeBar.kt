/*
 * Shows one day's availability window as a two-thumb range slider and converts between slider
 * positions and timestamps. setAvailability stores the day, derives a scaled day-start offset, and
 * sets the slider's range and thumbs. getAvailability reverses that conversion. The change
 * listener uses the same offset to label each thumb with a time in the event's timezone. Both
 * directions share the day and dayStartScaled fields, so setAvailability has to run before
 * getAvailability can return anything and before the labels are meaningful.
 */
package com.quaderel.app.ui.widget.businessmatching

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel
import pl.letsmanageit.events.R
import kotlin.math.max
import kotlin.math.min

class AvailabilityRangeBar(
    context: Context,
    private val _eventColors: EventColorsDomainModel,
    private val _eventTimezone: String
) : FrameLayout(context) {
    /**
     * Builds the result from the current thumb positions. min and max order the two ends, so start
     * never exceeds end whichever thumb is further along. day is lateinit, so calling this before
     * setAvailability throws.
     */
    fun getAvailability(): AvailabilityDomainModel {
        val rangeSeekBar = findViewById<RangeSeekBar>(ViewIds.availability_range_bar)
        // Example: a seek bar value of 17 on a day starting at scaled 17000000 becomes
        // (17 + 17000000) * 100000. This must match the multiplier in setAvailability and
        // onRangeChanged.
        val multiplier = 100000L
        // Example: left progress 40, right progress 12 and dayStartScaled 17000000 give start
        // 1700001200000 and end 1700004000000.
        return AvailabilityDomainModel(
            day,
            min(
                (rangeSeekBar.leftSeekBar.progress.toLong() + dayStartScaled) * multiplier,
                (rangeSeekBar.rightSeekBar.progress.toLong() + dayStartScaled) * multiplier
            ),
            max(
                (rangeSeekBar.leftSeekBar.progress.toLong() + dayStartScaled) * multiplier,
                (rangeSeekBar.rightSeekBar.progress.toLong() + dayStartScaled) * multiplier
            )
        )
    }

    /**
     * Converts timestamps to slider units by integer division, so anything below a multiple of
     * 100000 is dropped; a later getAvailability returns the truncated values.
     */
    fun setAvailability(availability: AvailabilityDomainModel) {
        day = availability.day

        val dayStartAndEnd =
            DateUtils.getDayRange(day, _eventTimezone)

        findViewById<RangeSeekBar>(ViewIds.availability_range_bar).apply {
            // The seek bar works on timestamps divided by 100000, counted from the day start
            val multiplier = 100000L
            // Assigned before setRange and setProgress, so any label update those calls trigger
            // uses this day's offset rather than the previous one.
            dayStartScaled = dayStartAndEnd.first / multiplier
            // Example: a day from 1700000000000 to 1700086400000 gives a range maximum of 17000864
            // - 17000000 = 864 units.
            setRange(
                0f,
                (dayStartAndEnd.second / multiplier - dayStartScaled).toFloat()
            )
            // Example: with that day, an availability starting at 1700030000000 puts the left
            // thumb at 17000300 - 17000000 = 300.
            setProgress(
                (availability.start / multiplier - dayStartScaled).toFloat(),
                (availability.end / multiplier - dayStartScaled).toFloat()
            )
        }
    }

    /**
     * Assigned only by setAvailability and passed back unchanged by getAvailability.
     */
    private lateinit var day: EventDayDomainModel

    /**
     * Scaled start of the current day. It stays 0 until setAvailability runs, so any label
     * computed before then is based on 0.
     */
    private var dayStartScaled: Long = 0L

    init {
        inflate(context, R.layout.layout_availability_range_bar, this)

        findViewById<RangeSeekBar>(ViewIds.availability_range_bar).apply {
            setSeekBarMode(2)
            // 24 * 4 gives 96 steps across the range. With auto bonding the thumbs settle on step
            // positions, so a range spanning 24 hours snaps to quarter hours.
            setSteps(24 * 4)
            setStepsColor(ContextCompat.getColor(context, R.color.transparent))
            setStepsHeight(1.dpToPx())
            setStepsWidth(1.dpToPx())
            setStepsAutoBonding(true)
            setTickMarkMode(0)

            // Color.parseColor throws on an unparseable colour string, so bad event colours fail
            // while the view is being constructed.
            setProgressColor(
                Color.parseColor(
                    _eventColors.mainColor
                )
            )

            rightSeekBar.apply {
                setIndicatorShowMode(3)
                setIndicatorPaddingLeft(8.dpToPx())
                setIndicatorPaddingRight(8.dpToPx())
                setIndicatorPaddingTop(8.dpToPx())
                setIndicatorPaddingBottom(8.dpToPx())
                setIndicatorHeight(40.dpToPx())
                setIndicatorRadius(20.dpToPx())
                setIndicatorBackgroundColor(
                    Color.parseColor(
                        _eventColors.mainColor
                    )
                )
                setIndicatorTextColor(ContextCompat.getColor(context, R.color.background))
            }
            leftSeekBar.apply {
                setIndicatorShowMode(3)
                setIndicatorPaddingLeft(8.dpToPx())
                setIndicatorPaddingRight(8.dpToPx())
                setIndicatorPaddingTop(8.dpToPx())
                setIndicatorPaddingBottom(8.dpToPx())
                setIndicatorHeight(40.dpToPx())
                setIndicatorRadius(20.dpToPx())
                setIndicatorBackgroundColor(
                    Color.parseColor(
                        _eventColors.mainColor
                    )
                )
                setIndicatorTextColor(ContextCompat.getColor(context, R.color.background))
            }

            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    val multiplier = 100000L
                    // Slider values are floats, and toLong truncates them, so 12.9 counts as 12
                    // before it is shifted by dayStartScaled and scaled back to a timestamp.
                    // is24HourFormat is read on every change, so a changed system setting appears
                    // on the next move.
                    leftSeekBar.setIndicatorText(
                        DateUtils.formatTime(
                            (leftValue.toLong() + dayStartScaled) * multiplier,
                            DateFormat.is24HourFormat(context),
                            _eventTimezone
                        )
                    )
                    rightSeekBar.setIndicatorText(
                        DateUtils.formatTime(
                            (rightValue.toLong() + dayStartScaled) * multiplier,
                            DateFormat.is24HourFormat(context),
                            _eventTimezone
                        )
                    )
                }

                // Touch start and stop need no handling; only value changes drive the labels.
                override fun onStartTrackingTouch(
                    view: RangeSeekBar,
                    isLeft: Boolean
                ) {
                }

                override fun onStopTrackingTouch(
                    view: RangeSeekBar,
                    isLeft: Boolean
                ) {
                }
            })
        }
    }

    /**
     * Passes the bar itself, so one callback can serve several bars and still know which one was
     * tapped. Calling this again replaces the previous listener.
     */
    fun setOnDeleteClickListener(onClickListener: (AvailabilityRangeBar) -> Unit) {
        findViewById<ImageView>(ViewIds.availability_delete_button).apply {
            setOnClickListener {
                onClickListener(this@AvailabilityRangeBar)
            }
        }
    }

    fun hideDeleteButton() {
        findViewById<View>(ViewIds.availability_delete_button).hide()
    }

    fun showDeleteButton() {
        findViewById<View>(ViewIds.availability_delete_button).show()
    }
}
