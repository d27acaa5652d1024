/*
 * An ArrayAdapter of map names. The selected item is shown in the event's onPrimaryColor, while
 * the open dropdown uses the platform layout and its default colours.
 */
package com.quaderel.app.ui.event.interactivemap.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quaderel.domain.event.model.EventColorsDomainModel

/** The map names to choose from, written in the event's text colour on its main colour. */
class InteractiveMapSpinnerAdapter(
    context: Context,
    private val eventColors: EventColorsDomainModel
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {

    init {
        // Only getView is overridden, so dropdown rows are not recoloured.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Color.parseColor throws if onPrimaryColor cannot be parsed; a view that is not a TextView is
     * left unchanged.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also {
            (it as? TextView)?.setTextColor(Color.parseColor(eventColors.onPrimaryColor))
        }
}
