/*
 * One channel of a component; type mirrors channelType as a getter.
 */
package com.quaderel.domain.socialmedia

data class SocialMediaChannelDomainModel(
    val id: Int,
    val componentId: Int,
    val channelType: String,
    val name: String
) {
    val type: String get() = channelType
}
