/*
 * Wraps a list of treasures so it can travel in a Parcel. writeToParcel writes the count and then
 * each treasure's fields in a fixed order. createFromParcel reads the count and rebuilds each
 * treasure by reading those fields in that same order, so a field added or moved must change on
 * both sides together.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

/** The user's treasures, carried to the prizes popup in its arguments. */
data class TreasureHuntTreasuresParcelable(val items: List<TreasureHuntTreasureDomainModel>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            parcel.writeInt(it.id)
            parcel.writeString(it.name)
            // The flag is written as 1 or 0, and on reading only 1 counts as true.
            parcel.writeInt(if (it.scannedByMe) 1 else 0)
            parcel.writeInt(it.points)
            // writeValue records the value's type along with a null marker, so the nullable limits
            // and dates come back as null when they were null.
            parcel.writeValue(it.scanLimit)
            parcel.writeValue(it.scansLeft)
            parcel.writeValue(it.availableStartDate)
            parcel.writeValue(it.availableEndDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TreasureHuntTreasuresParcelable> {
        private val loader = TreasureHuntTreasuresParcelable::class.java.classLoader

        override fun createFromParcel(parcel: Parcel) = TreasureHuntTreasuresParcelable(
            List(parcel.readInt()) {
                TreasureHuntTreasureDomainModel(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    scannedByMe = parcel.readInt() == 1,
                    points = parcel.readInt(),
                    scanLimit = parcel.readValue(loader) as Int?,
                    scansLeft = parcel.readValue(loader) as Int?,
                    availableStartDate = parcel.readValue(loader) as Long?,
                    availableEndDate = parcel.readValue(loader) as Long?
                )
            }
        )

        override fun newArray(size: Int): Array<TreasureHuntTreasuresParcelable?> = arrayOfNulls(size)
    }
}
