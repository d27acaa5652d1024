/*
 * Turns an EditProfileFragment into a function that hands each nullable UserDomainModel,
 * unchanged, to setupFieldsWithUser on that fragment. It holds no state of its own.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.quaderel.domain.user.UserDomainModel
import kotlin.reflect.KClass

internal class EditProfileViewModelReference3(private val receiver: EditProfileFragment) : (UserDomainModel?) -> Unit {

    override fun invoke(user: UserDomainModel?) = forwardSetupFieldsWithUser(user)

    fun forwardSetupFieldsWithUser(user: UserDomainModel?) = receiver.setupFieldsWithUser(user)

    val name: String
        get() = "setupFieldsWithUser"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * Descriptor form: one UserDomainModel parameter and a void return.
     */
    val signature: String
        get() = "setupFieldsWithUser(Lcom/quaderel/domain/user/UserDomainModel;)V"
}
