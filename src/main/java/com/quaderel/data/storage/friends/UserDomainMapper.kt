/*
 * Maps a database User to a UserDomainModel by calling DataModelMapper on the type itself, not on
 * an injected instance.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.User as UserDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.user.UserDomainModel
import androidx.arch.core.util.Function

class UserDomainMapper(
    private val count: Int?
) : Function<UserDB, UserDomainModel> {

    override fun apply(
        it: UserDB
    ) = DataModelMapper.toUserDomainModel(it, count)
}
