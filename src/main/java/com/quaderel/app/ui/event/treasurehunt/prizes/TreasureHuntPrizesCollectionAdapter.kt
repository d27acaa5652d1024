/*
 * Shows a list of treasures in a RecyclerView. populate replaces the whole list and redraws it,
 * and each row is inflated from the prize item layout and bound with its treasure and the event
 * colours given at construction.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import pl.letsmanageit.events.R

/** The hunt's treasures in the prizes popup, the collected ones marked. */
internal class TreasureHuntPrizesCollectionAdapter(
    private val eventColors: EventColorsDomainModel
) : RecyclerView.Adapter<TreasureHuntPrizeViewHolder>() {

    /**
     * Empty until populate is first called, so no rows show before then.
     */
    private var treasures: List<TreasureHuntTreasureDomainModel> = emptyList()

    fun populate(treasures: List<TreasureHuntTreasureDomainModel>) {
        this.treasures = treasures
        // Every row is rebound on each call, with no per-item diffing or animation.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = treasures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreasureHuntPrizeViewHolder =
        TreasureHuntPrizeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_treasure_hunt_prize, parent, false))

    override fun onBindViewHolder(holder: TreasureHuntPrizeViewHolder, position: Int) {
        holder.bind(treasures[position], eventColors)
    }
}
