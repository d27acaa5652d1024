/*
 * Feeds leaderboard entries to a RecyclerView through ListAdapter, which diffs each submitted list
 * against the last one using the callback below. Two entries are the same row when their users
 * share an id. A row is unchanged when the user contents and the points match. For changed rows, a
 * payload from UIMapper lets the holder update only some views instead of rebinding the whole row.
 * A full bind passes the entry, the event colours and the click callback to the holder, which
 * keeps the callback for later partial updates.
 */
package com.quaderel.app.ui.event.treasurehunt.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

class TreasureHuntLeaderBoardRecyclerAdapter(private val eventColors: EventColorsDomainModel,
                                             private val onUserClickListener:(UserDomainModel)->Unit)
    : ListAdapter<TreasureHuntLeaderBoardEntryDomainModel, TreasureHuntLeaderBoardViewHolder>(
    TH_LEADER_BOARD_DIFF_CALLBACK) {


    companion object {

        /**
         * Shared and stateless. Identity is the user id, so a user whose points change stays the
         * same row and is moved or updated rather than removed and re-added.
         */
        val TH_LEADER_BOARD_DIFF_CALLBACK:DiffUtil.ItemCallback<TreasureHuntLeaderBoardEntryDomainModel> =
                object:DiffUtil.ItemCallback<TreasureHuntLeaderBoardEntryDomainModel>() {

                    override fun areItemsTheSame(oldItem:TreasureHuntLeaderBoardEntryDomainModel, newItem:TreasureHuntLeaderBoardEntryDomainModel):Boolean {
                        return oldItem.user.id == newItem.user.id
                    }

                    override fun areContentsTheSame(oldItem:TreasureHuntLeaderBoardEntryDomainModel,
                                                    newItem:TreasureHuntLeaderBoardEntryDomainModel):Boolean {
                        return oldItem.user.areContentsTheSame(newItem.user) && oldItem.points == newItem.points
                    }


                    override fun getChangePayload(oldItem:TreasureHuntLeaderBoardEntryDomainModel,
                                                  newItem:TreasureHuntLeaderBoardEntryDomainModel):Any? {
                       // Called only for pairs that are the same item with different contents.
                       // onBindViewHolder casts each payload to a List of
                       // TreasureHuntLeaderBoardUpdatePayload, so the returned object must be such
                       // a list.
                       return UIMapper.getTreasureHuntLeaderBoardUpdatePayload(
                                oldItem,
                                newItem
                        )
                    }


                }

    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int): TreasureHuntLeaderBoardViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_board_user, parent, false)
        return TreasureHuntLeaderBoardViewHolder(view)
    }
    override fun onBindViewHolder(holder : TreasureHuntLeaderBoardViewHolder, position : Int) {
        getItem(position)!!
            .let {
                holder.bind(it,eventColors,onUserClickListener)
            }
    }

    override fun onBindViewHolder(holder : TreasureHuntLeaderBoardViewHolder, position : Int, payloads : MutableList<Any>) {
        // An empty payload list asks for a full rebind, as for a newly created or recycled holder.
        // Otherwise every queued payload is applied, in order.
        if(payloads.isNotEmpty()) {
            // Payloads from several diffs may queue up between binds; flattening applies them
            // oldest first, so the newest value wins.
            holder.update(
                    payloads.flatMap { it as List<TreasureHuntLeaderBoardUpdatePayload> }
            )
        }
        else {
            onBindViewHolder(holder, position)
        }
    }
}
