package com.quaderel.domain.tag.body

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * The user's tags of groupId are replaced by tags.
 */
data class UpdateUserEventTagsDomainBody(
    val groupId: Int,
    val tags: List<ProfileTagDomainModel>
)
