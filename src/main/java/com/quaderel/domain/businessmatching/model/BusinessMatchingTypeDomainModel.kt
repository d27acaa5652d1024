package com.quaderel.domain.businessmatching.model

/**
 * How meetings are arranged: Strict in fixed sessions, Semi with suggested slots, Free at any time.
 */
sealed class BusinessMatchingTypeDomainModel {
    object Strict : BusinessMatchingTypeDomainModel()
    object Semi : BusinessMatchingTypeDomainModel()
    object Free : BusinessMatchingTypeDomainModel()
}
