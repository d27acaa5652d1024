/*
 * Renders one leaderboard row: the points in the event's primary colour, the user in a PersonView,
 * and the place as either a tinted trophy or a number. bind does the full render and stores the
 * click callback. update then applies partial changes from payloads using that stored callback, so
 * bind must run on a holder before update does. Views are looked up by id on each call rather than
 * cached.
 */
package com.quaderel.app.ui.event.treasurehunt.leaderboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

class TreasureHuntLeaderBoardViewHolder(viewHolder : View) : RecyclerView.ViewHolder(viewHolder) {



    /**
     * Set by bind and read by the click handlers that update installs; reading it before the first
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var onUserClickListener:(UserDomainModel)->Unit

    fun bind(leaderBoardEntry: TreasureHuntLeaderBoardEntryDomainModel,
                      eventColors:EventColorsDomainModel,
                      onUserClick:(UserDomainModel)->Unit) {

        onUserClickListener = onUserClick

        with(itemView.findViewById<TextView>(AppR.id.item_treasure_hunt_user_points_text_view)) {
            // primaryColor must be a string Color.parseColor accepts, such as #RRGGBB; otherwise
            // this throws IllegalArgumentException.
            setTextColor(Color.parseColor(eventColors.primaryColor))
            text = leaderBoardEntry.points.toString()
        }
        with(itemView.findViewById<PersonView>(AppR.id.item_treasure_hunt_user_person_view)) {
            setPerson(leaderBoardEntry.user)
            // The lambda captures this entry's user, so a click reports that user until a Person
            // payload replaces the listener.
            setOnViewClickListener { onUserClickListener(leaderBoardEntry.user) }
        }
        setPlace(leaderBoardEntry.rank)
    }

    fun update(updatePayloads:List<TreasureHuntLeaderBoardUpdatePayload>) {
        updatePayloads.forEach {
            when(it) {
                is TreasureHuntLeaderBoardUpdatePayload.Points -> {
                    // Only the text changes; the colour set by bind stays in place.
                    with(itemView.findViewById<TextView>(AppR.id.item_treasure_hunt_user_points_text_view)) {
                        text = it.points.toString()
                    }
                }
                is TreasureHuntLeaderBoardUpdatePayload.Person ->{
                    val changedUser = it.user
                    with(itemView.findViewById<PersonView>(AppR.id.item_treasure_hunt_user_person_view)) {
                        setOnAvatarClickListener { onUserClickListener(it.user) }
                        // Both handlers are set again so that clicks report the changed user
                        // rather than the one captured at bind time.
                        setOnViewClickListener { onUserClickListener(changedUser) }
                        setPerson(it.user)
                    }
                }
                is TreasureHuntLeaderBoardUpdatePayload.Place -> {
                    setPlace(it.place)
                }
            }
        }
    }

    // Places 1-3 show a tinted trophy, any other place is shown as a number.
    private fun setPlace(lp:Int){
        with(itemView.findViewById<TextView>(AppR.id.item_treasure_hunt_user_place_text_view)) {
            // Cleared first so that a recycled row that showed a number doesn't keep it when it
            // moves to a trophy place. For example, rank 7 followed by rank 2 leaves the text
            // empty and shows a trophy in the second-place colour.
            text = ""
        }
        when(lp) {
            1 -> {
                with(itemView.findViewById<ImageView>(AppR.id.item_treasure_hunt_user_trophey_image_view)){
                    show()
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.treasure_hunt_first_place_color))
                }
            }
            2 -> {
                with(itemView.findViewById<ImageView>(AppR.id.item_treasure_hunt_user_trophey_image_view)){
                    show()
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.treasure_hunt_second_place_color))
                }

            }
            3 -> {
                with(itemView.findViewById<ImageView>(AppR.id.item_treasure_hunt_user_trophey_image_view)){
                    show()
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.treasure_hunt_third_place_color))
                }
            }
            else -> {

                // The trophy is hidden here because an earlier bind of this holder may have shown
                // it; rank 7 shows "7", and so would 0 or a negative rank.
                itemView.findViewById<ImageView>(AppR.id.item_treasure_hunt_user_trophey_image_view).hide()
                with(itemView.findViewById<TextView>(AppR.id.item_treasure_hunt_user_place_text_view)) {
                    text = lp.toString()
                }
            }
        }
    }


}
