/*
 * A treasure-hunt treasure with the user's scan state, points, optional scan limits and optional
 * availability times, plus alias getters.
 */
package com.quaderel.domain.treasurehunt.model

data class TreasureHuntTreasureDomainModel(
    val id: Int,
    val name: String,
    val scannedByMe: Boolean,
    val points: Int,
    val scanLimit: Int?,
    val scansLeft: Int?,
    val availableStartDate: Long?,
    val availableEndDate: Long?
) {
    /** The names the treasure list reads. */
    val isCompleted: Boolean get() = scannedByMe
    /**
     * Nullable like scanLimit; the alias keeps the null.
     */
    val usageLimit: Int? get() = scanLimit
    val startTime: Long? get() = availableStartDate
    val endTime: Long? get() = availableEndDate
}
