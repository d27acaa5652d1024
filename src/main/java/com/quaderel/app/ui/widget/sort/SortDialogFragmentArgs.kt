/*
 * Moves the sort dialog's arguments in and out of a Bundle for Navigation. toBundle writes both
 * values under fixed keys and fromBundle reads them back, so the key strings in the two methods
 * must stay identical.
 */
package com.quaderel.app.ui.widget.sort

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class SortDialogFragmentArgs(
    val sortItems: Array<SortItem>,
    val eventColors: EventColorsDomainModel?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("sortItems", this.sortItems)
        result.putSerializable("eventColors", this.eventColors as Serializable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortDialogFragmentArgs {
            // Lets the Bundle resolve the app's own classes when it deserializes the stored
            // values.
            bundle.classLoader = SortDialogFragmentArgs::class.java.classLoader
            // The items are required; the colours may be absent or null.
            require(bundle.containsKey("sortItems")) {
                "Required argument \"sortItems\" is missing and does not have an android:defaultValue"
            }
            // Copies element by element into a typed Array<SortItem>; any element that is not a
            // SortItem throws ClassCastException.
            val sortItems = (bundle.getSerializable("sortItems") as Array<*>).map { it as SortItem }.toTypedArray()
            // A missing key yields null here, the same as a stored null.
            val eventColors = bundle.getSerializable("eventColors") as EventColorsDomainModel?
            return SortDialogFragmentArgs(sortItems, eventColors)
        }
    }
}
