package com.quaderel.domain.businessmatching.model

/**
 * How meetings are arranged: Strict in fixed sessions, Semi with suggested slots, Free at any time.
 */
sealed class BusinessMatchingTypeDomainModel {
    object Strict : BusinessMatchingTypeDomainModel()
    object Semi : BusinessMatchingTypeDomainModel()
    object Free : BusinessMatchingTypeDomainModel()

    /** The meeting form's names for the two types it arranges. */
    companion object {
        val SemiMeetingType: BusinessMatchingTypeDomainModel get() = Semi
        val FreeMeetingType: BusinessMatchingTypeDomainModel get() = Free
    }
}
