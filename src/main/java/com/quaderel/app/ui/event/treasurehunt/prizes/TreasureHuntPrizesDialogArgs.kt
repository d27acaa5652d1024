/*
 * Carries the prizes popup's arguments through a Bundle under fixed keys: the component id as an
 * int, the hunt and colours as Serializable, and the treasure list as its Parcelable wrapper.
 * fromBundle reads all four back in the same shape.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.info.TreasureHunt
import com.quaderel.domain.event.model.EventColorsDomainModel

data class TreasureHuntPrizesDialogArgs(
    val componentId: Int,
    val treasureHunt: TreasureHunt,
    val colors: EventColorsDomainModel,
    val prizes: TreasureHuntTreasuresParcelable
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("component_id", this.componentId)
        result.putSerializable("treasure_hunt", this.treasureHunt)
        result.putSerializable("colors", this.colors)
        // The treasure list is stored as a Parcelable, since TreasureHuntTreasuresParcelable
        // writes each of its fields itself.
        result.putParcelable("prizes", this.prizes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreasureHuntPrizesDialogArgs {
            bundle.classLoader = TreasureHuntPrizesDialogArgs::class.java.classLoader
            // Every key, "prizes" included, must be present or IllegalArgumentException is thrown.
            // The non-null assertion below fails only when the key is there but holds null.
            for (key in listOf("component_id", "treasure_hunt", "colors", "prizes")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return TreasureHuntPrizesDialogArgs(
                bundle.getInt("component_id"),
                bundle.getSerializable("treasure_hunt") as TreasureHunt,
                bundle.getSerializable("colors") as EventColorsDomainModel,
                bundle.getParcelable("prizes")!!
            )
        }
    }
}
