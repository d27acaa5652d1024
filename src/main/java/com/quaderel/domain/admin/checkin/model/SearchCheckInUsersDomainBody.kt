package com.quaderel.domain.admin.checkin.model

data class SearchCheckInUsersDomainBody(
    val source: CheckInUserSourceDomainModel,
    val phrase: String
)
