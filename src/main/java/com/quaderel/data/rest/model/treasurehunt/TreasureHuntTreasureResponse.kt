/*
 * One treasure with points and a scannedByMe flag. scanLimit, scansLeft and both availability
 * dates are nullable, so the reader must treat a null limit or date as absent.
 */
package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName

data class TreasureHuntTreasureResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("scannedByMe") val scannedByMe: Boolean,
    @SerializedName("points") val points: Int,
    @SerializedName("scanLimit") val scanLimit: Int?,
    @SerializedName("scansLeft") val scansLeft: Int?,
    @SerializedName("availableStartDate") val availableStartDate: String?,
    @SerializedName("availableEndDate") val availableEndDate: String?
)
