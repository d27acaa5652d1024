/*
 * Carries the category screen's arguments in a Bundle. toBundle writes the component, the category
 * id and the category name, and fromBundle reads them back under the same three keys. The
 * navigation action from the audio-visuals screen builds its bundle with toBundle.
 */
package com.quaderel.app.ui.event.audiovisuals.category

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class AudioVisualsCategoryFragmentArgs(
    val event: ComponentDomainModel,
    val categoryId: Int,
    val categoryName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // As in the other args classes, ComponentDomainModel must be Serializable for this cast to
        // succeed.
        result.putSerializable("component", this.event as Serializable?)
        result.putInt("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioVisualsCategoryFragmentArgs {
            bundle.classLoader = AudioVisualsCategoryFragmentArgs::class.java.classLoader
            // Each of the three keys must be present. The first missing key, checked in the order
            // component, category_id, category_name, is named in the IllegalArgumentException.
            for (key in listOf("component", "category_id", "category_name")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            // The loop checks only that the keys are present. A key stored with a null value
            // passes the check, and then the cast of the component or the !! on the name throws
            // here instead.
            return AudioVisualsCategoryFragmentArgs(
                bundle.getSerializable("component") as ComponentDomainModel,
                bundle.getInt("category_id"),
                bundle.getString("category_name")!!
            )
        }
    }
}
