package com.quaderel.app.ui.widget.partnerscategoryview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import pl.letsmanageit.events.R

/**
 * One partner category: its name over a grid of its partners' logos. The category's level sets
 * the logo size: level 1 partners get a whole row each, level 2 two to a row, lower levels three.
 */
class PartnersCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_partners_category, this)
    }

    fun bind(category: PartnersCategoryDomainModel, onPartnerClick: (PartnerDomainModel) -> Unit) {
        val nameTextView = findViewById<TextView>(R.id.partners_category_name_text_view)
        if (category.name.isNullOrBlank()) {
            nameTextView.hide()
        } else {
            nameTextView.text = category.name
            nameTextView.show()
        }
        findViewById<RecyclerView>(R.id.partners_category_recycler_view).apply {
            layoutManager = GridLayoutManager(context, category.level.coerceIn(1, MAX_COLUMNS))
            isNestedScrollingEnabled = false
            adapter = PartnersAdapter(category.partners.sortedBy { it.order }, R.layout.item_partner, onPartnerClick)
        }
    }

    private companion object {
        const val MAX_COLUMNS = 3
    }
}
