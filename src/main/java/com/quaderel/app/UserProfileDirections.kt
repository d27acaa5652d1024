/*
 * Builds the directions to a user's profile, delegating to AppNavDirections.actionToUserProfile,
 * and to the sort popup. For the popup, ActionSort writes its values into a Bundle the same way
 * the filter directions do, passing eventColors through AppNavDirections.putValue.
 */
package com.quaderel.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * Global actions to a user's profile and to the sort popup, as the session screens use them.
 */
class UserProfileDirections private constructor() {
    private data class ActionSort(
        val sortItems: Array<SortItem>,
        val eventColors: EventColorsDomainModel?,
        val componentId: Int,
        val itemId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_sort

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A Kotlin Array<SortItem> is a Java array and so Serializable. The keys are
            // camelCase, like those of the filter popup.
            result.putSerializable("sortItems", this.sortItems)
            AppNavDirections.putValue(result, "eventColors", this.eventColors)
            result.putInt("componentId", this.componentId)
            result.putString("itemId", this.itemId)
            return result
        }
    }

    companion object {
        /**
         * The profile gets only the id: eventId and componentId stay -1 and the QR code stays
         * null.
         */
        fun actionUserProfile(userId: String): NavDirections = AppNavDirections.actionToUserProfile(userId)

        fun actionSort(
            sortItems: Array<SortItem>,
            eventColors: EventColorsDomainModel?,
            componentId: Int,
            itemId: String?
        ): NavDirections = ActionSort(sortItems, eventColors, componentId, itemId)
    }
}
