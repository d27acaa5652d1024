/*
 * Identifies the event and treasure for a scanned code check.
 */
package com.quaderel.domain.treasurehunt.body

data class ValidateTreasureHuntQrCodeDomainBody(
    val eventId: Int,
    val treasureId: Int
)
