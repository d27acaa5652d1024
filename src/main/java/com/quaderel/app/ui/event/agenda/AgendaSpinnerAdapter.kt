package com.quaderel.app.ui.event.agenda

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * Agenda names for the agenda chooser; the chosen name is drawn in the event's text colour, over
 * the main colour bar.
 */
class AgendaSpinnerAdapter(
    context: Context,
    private val eventColors: EventColorsDomainModel
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { view ->
            (view as? TextView)?.setTextColor(Color.parseColor(eventColors.mainTextColor))
        }
}
