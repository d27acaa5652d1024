/*
 * Shows a bottom sheet listing the interactive map locations the caller passes in, with rows built
 * by InteractiveMapLocationsAdapter. A tap on a row hands that location to the caller's listener
 * and then closes the sheet. The list and the listener are kept only as constructor fields and are
 * not put into fragment arguments.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationsAdapter
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import pl.letsmanageit.events.R

class ExhibitorLocationsBottomSheetDialog(
  private val _interactiveMapLocations: List<InteractiveMapLocationDomainModel>,
  private val _onInteractiveMapLocationClickListener: (location: InteractiveMapLocationDomainModel) -> Unit
) : BottomSheetDialogFragment() {

  /**
   * The framework recreates fragments through a no-argument constructor, and this one gives an
   * empty list and a click handler that does nothing.
   */
  constructor() : this(emptyList(), {})

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.bottom_sheet_interactive_map_locations, container, false)

    view.findViewById<TextView>(ViewIds.bottom_sheet_im_locations_title_text_view).text =
      String.format(
        getString(R.string.exhibitors_stands_title),
        ""
      )

    val recyclerView = view.findViewById<RecyclerView>(ViewIds.bottom_sheet_im_locations_recycler_view)
    // Adds a vertical divider between rows, with its default drawable replaced by a 1dp spacing
    // drawable.
    val decoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
    decoration.setDrawable(
      ContextCompat.getDrawable(recyclerView.context!!, R.drawable.item_space_divider_1dp)!!
    )
    recyclerView.addItemDecoration(decoration)
    // The listener runs before dismiss(), so the caller gets the location while the sheet is still
    // showing.
    val adapter = InteractiveMapLocationsAdapter { location ->
      _onInteractiveMapLocationClickListener(location)
      dismiss()
    }
    adapter.setItems(_interactiveMapLocations)
    recyclerView.adapter = adapter

    return view
  }
}
