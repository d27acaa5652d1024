package com.quaderel.domain.businessmatching.model

data class BusinessMatchingTimeSlotDomainModel(
    val id: Int,
    val sessionId: Int,
    val startTime: Long,
    val endTime: Long
)
