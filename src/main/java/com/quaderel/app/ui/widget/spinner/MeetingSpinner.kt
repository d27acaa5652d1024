package com.quaderel.app.ui.widget.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * A titled drop-down of meeting places. The listener gets the chosen place, or null when nothing
 * is chosen; setting places chooses the first one.
 */
class MeetingSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var adapter: MeetingSpinnerAdapter? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_meeting_spinner, this)
    }

    private val titleTextView: TextView get() = findViewById(R.id.meeting_spinner_title_text_view)
    private val spinner: Spinner get() = findViewById(R.id.meeting_spinner_spinner)

    fun setTitle(@StringRes titleRes: Int) {
        titleTextView.setText(titleRes)
    }

    /** The title and the drop-down arrow take the event's main colour. */
    fun setEventColors(eventColors: EventColorsDomainModel) {
        val color = Color.parseColor(eventColors.primary)
        titleTextView.setTextColor(color)
        spinner.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setAdapter(adapter: MeetingSpinnerAdapter) {
        this.adapter = adapter
        spinner.adapter = adapter
    }

    /** Adds the places to the adapter's list (the caller clears it first when replacing). */
    fun setPlaces(places: List<BusinessMatchingPlaceTagDomainModel>) {
        adapter?.addAll(places)
    }

    fun setOnItemSelectedListener(listener: (BusinessMatchingPlaceTagDomainModel?) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                listener(adapter?.getItem(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                listener(null)
            }
        }
    }
}
