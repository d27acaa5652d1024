/*
 * Feeds meeting places to a Spinner through ArrayAdapter. getView draws the closed spinner and
 * getDropDownView draws the open list; both go through bindPlace, so the two look alike.
 */
package com.quaderel.app.ui.widget.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel

/**
 * The meeting places of a spinner, each row ([layoutRes], a TextView) showing the place's name
 * on its colour.
 */
class MeetingSpinnerAdapter(
    context: Context,
    @LayoutRes private val layoutRes: Int
) : ArrayAdapter<BusinessMatchingPlaceTagDomainModel>(context, layoutRes) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindPlace(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindPlace(position, convertView, parent)

    private fun bindPlace(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as it is. A new view is inflated from layoutRes, whose
        // root must be a TextView, because the view is cast to one below.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
        // The position always lies within getCount, so an item exists there.
        val place = getItem(position)!!
        (view as TextView).text = place.value
        // A colour the parser rejects leaves the row untinted.
        runCatching { Color.parseColor(place.color) }.getOrNull()?.let {
            view.backgroundTintList = ColorStateList.valueOf(it)
        }
        return view
    }
}
