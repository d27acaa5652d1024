/*
 * Names the event and social media component whose channels are wanted.
 */
package com.quaderel.domain.socialmedia

data class LoadSocialMediaChannelsDomainBody(
    val eventId: Int,
    val socialMediaComponentId: Int
)
