/*
 * Requests social media news; two getters give moduleId and timestamp other names.
 */
package com.quaderel.domain.socialmedia

data class GetSocialMediaNewsDomainBody(
    val eventId: Int,
    val moduleId: Int,
    val timestamp: Long?
) {
    val socialMediaComponentId: Int get() = moduleId
    val lastDate: Long? get() = timestamp
}
