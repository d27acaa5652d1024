/*
 * Supplies a filterable list adapter for profile tags. Each row shows the tag in its colour, plus
 * the logo and name of the tag's event. The filter narrows the full list by a case-insensitive
 * substring match on the tag name and publishes the result into filteredTags. getCount, getItem,
 * getTagFromPosition and getView all read filteredTags, so positions always index the current
 * filtered subset.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

/**
 * The superclass receives only tag names and resource id 0. Every count, item and view override
 * reads filteredTags and inflates layoutResource itself.
 */
class TagArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    _tagList: List<ProfileTagWithEventDomainModel>
) : ArrayAdapter<String>(context, 0, _tagList.map { it.tag.name }) {

    private val allTags = _tagList
    // Starts as the full list, so every tag is shown before any filtering. It is replaced on each
    // publishResults.
    private var filteredTags = _tagList

    private val listFilter = object : Filter() {
        override fun performFiltering(constraints: CharSequence?): FilterResults {
            val results = FilterResults()

            if (constraints.isNullOrEmpty()) {
                results.values = allTags
                results.count = allTags.size
            } else {
                // Both sides are lowercased, so the query "ab" keeps tags named "Lab" and "ABC".
                val filtered = allTags.filter {
                    it.tag.name.toLowerCase().contains(
                        constraints.toString().toLowerCase()
                    )
                }
                results.values = filtered
                results.count = filtered.size
            }

            return results
        }

        // Runs after performFiltering. Swapping filteredTags here changes what every position
        // refers to on the next getView call.
        override fun publishResults(constraints: CharSequence?, results: FilterResults) {
            if (results.values != null) {
                @Suppress("UNCHECKED_CAST")
                filteredTags = results.values as List<ProfileTagWithEventDomainModel>
            } else {
                filteredTags = listOf()
            }
            // An empty result invalidates the data set instead of only reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getItem(position: Int): String {
        return filteredTags[position].tag.name
    }

    // Callers must map a clicked position through this method, because the same index into allTags
    // gives a different tag once a filter is applied.
    fun getTagFromPosition(position: Int): ProfileTagWithEventDomainModel {
        return filteredTags[position]
    }

    override fun getCount(): Int {
        return filteredTags.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = if (convertView == null) LayoutInflater.from(context).inflate(
            layoutResource,
            parent,
            false
        ) else convertView
        val item = filteredTags[position]
        val tagView = view.findViewById<MeetingTag>(ViewIds.item_tag)
        tagView.setText(item.tag.name)
        // parseColor throws IllegalArgumentException if item.tag.color is not a colour string it
        // accepts.
        tagView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.tag.color)))
        // The tag widget does not take clicks or focus, so touches reach the list row.
        tagView.setClickable(false);
        tagView.setFocusable(false);
        val logoView = view.findViewById<ImageView>(ViewIds.item_tag_event_logo_image_view)
        logoView.clipToOutline = true
        // A null logo URL starts no request and shows the placeholder. A failed load shows the
        // same drawable.
        Picasso.get().load(item.event.logo?.url).placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(view.findViewById<ImageView>(ViewIds.item_tag_event_logo_image_view))
        view.findViewById<TextView>(ViewIds.item_tag_event_name_text_view).text = item.event.name
        return view
    }

    override fun getFilter(): Filter {
        return listFilter
    }
}
