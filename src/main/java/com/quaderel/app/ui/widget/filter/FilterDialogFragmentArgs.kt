/*
 * Carries the filter dialog's navigation arguments in a Bundle. toBundle stores the item array and
 * the optional colours as Serializable values under fixed keys, and fromBundle reads them back
 * under the same keys.
 */
package com.quaderel.app.ui.widget.filter

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/**
 * A data class holding an array compares that array by reference in equals and hashCode, not by
 * its contents.
 */
data class FilterDialogFragmentArgs(
    val filterItems: Array<FilterItem>,
    val eventColors: EventColorsDomainModel?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("filterItems", this.filterItems)
        result.putSerializable("eventColors", this.eventColors as Serializable?)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): FilterDialogFragmentArgs {
            // Setting the class loader lets the app's own Serializable types be resolved when the
            // bundle is read.
            bundle.classLoader = FilterDialogFragmentArgs::class.java.classLoader
            // The items are required; the colours may be absent or null.
            require(bundle.containsKey("filterItems")) {
                "Required argument \"filterItems\" is missing and does not have an android:defaultValue"
            }
            // The array is rebuilt from each item's copy(). A null or non-array value under the
            // key fails the cast and throws.
            val filterItems = (bundle.getSerializable("filterItems") as Array<*>).map { (it as FilterItem).copy() }.toTypedArray()
            val eventColors = bundle.getSerializable("eventColors") as EventColorsDomainModel?
            return FilterDialogFragmentArgs(filterItems, eventColors)
        }
    }
}
