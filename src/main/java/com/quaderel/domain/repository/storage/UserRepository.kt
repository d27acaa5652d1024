/*
 * Declares access to the signed-in user: a Single load, a local read wrapped in Optional, a
 * stream, a profile update returning EditProfileDomainModel, a lookup by String id, and avatar
 * deletion.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.settings.editprofile.EditProfileDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {

    fun loadCurrentlyLoggedInUser(): Single<UserDomainModel>

    /**
     * Optional lets a missing local user come back as an empty value instead of an error.
     */
    fun getLocalCurrentUser(): Single<Optional<UserDomainModel>>

    /**
     * The stored user first, then the one the server returns.
     */
    fun getCurrentlyLoggedInUser(): Observable<UserDomainModel>

    fun updateCurrentlyLoggedInUser(domainBody: UpdateMyProfileDomainBody): Single<EditProfileDomainModel>

    fun getUserById(userId: String): Observable<UserDomainModel>

    fun deleteAvatarFromLoggedInUser(): Single<Boolean>
}
