package com.quaderel.data.rest

import com.quaderel.data.database.model.user.FullUserWithIsFriendDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserResponse

/**
 * Maps [UserResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class FullUserWithIsFriendMapping(
    private val mapper: RestResponseMapper
) : (UserResponse) -> FullUserWithIsFriendDB {

    /**
     * This lets the mapping be passed as a plain function while mapFullUserWithIsFriend stays
     * callable by name.
     */
    override fun invoke(userResponse: UserResponse): FullUserWithIsFriendDB =
        mapFullUserWithIsFriend(userResponse)

    /**
     * Maps [UserResponse] into [FullUserWithIsFriendDB].
     * @param userResponse contains the user.
     * @return the [FullUserWithIsFriendDB].
     */
    fun mapFullUserWithIsFriend(userResponse: UserResponse): FullUserWithIsFriendDB {
        // How the friend flag is derived from the response is left entirely to the mapper.
        return mapper.toFullUserWithIsFriend(userResponse)
    }
}
