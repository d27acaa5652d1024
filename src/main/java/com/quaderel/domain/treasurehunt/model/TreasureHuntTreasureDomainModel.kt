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
)
