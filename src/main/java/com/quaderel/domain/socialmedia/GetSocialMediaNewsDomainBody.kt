package com.quaderel.domain.socialmedia

data class GetSocialMediaNewsDomainBody(
    val eventId: Int,
    val socialMediaComponentId: Int,
    val lastDate: Long?
)
