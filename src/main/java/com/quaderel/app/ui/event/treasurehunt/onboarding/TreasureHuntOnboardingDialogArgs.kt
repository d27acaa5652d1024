/*
 * Carries the onboarding popup's arguments through a Bundle. toBundle writes the component id and
 * the serialized hunt content and colours under fixed keys, and fromBundle reads them back under
 * the same three names, so both sides must change together.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.info.TreasureHunt
import com.quaderel.domain.event.model.EventColorsDomainModel

data class TreasureHuntOnboardingDialogArgs(
    val componentId: Int,
    val content: TreasureHunt,
    val colors: EventColorsDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("component_id", this.componentId)
        result.putSerializable("content", this.content)
        result.putSerializable("colors", this.colors)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreasureHuntOnboardingDialogArgs {
            // The class loader is set before reading so that the serialized domain classes can be
            // resolved.
            bundle.classLoader = TreasureHuntOnboardingDialogArgs::class.java.classLoader
            // All three keys are checked first, and any absent one fails with
            // IllegalArgumentException because none of them has a default.
            for (key in listOf("component_id", "content", "colors")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return TreasureHuntOnboardingDialogArgs(
                bundle.getInt("component_id"),
                bundle.getSerializable("content") as TreasureHunt,
                bundle.getSerializable("colors") as EventColorsDomainModel
            )
        }
    }
}
