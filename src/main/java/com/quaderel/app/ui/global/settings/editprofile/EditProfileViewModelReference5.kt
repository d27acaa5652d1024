/*
 * Turns an EditProfileFragment into a function that forwards each nullable Boolean, null included,
 * to onConnectionStatusChange.
 */
package com.quaderel.app.ui.global.settings.editprofile

import kotlin.reflect.KClass

internal class EditProfileViewModelReference5(private val receiver: EditProfileFragment) : (Boolean?) -> Unit {

    override fun invoke(isConnected: Boolean?) =
        forwardOnConnectionStatusChange(isConnected)

    fun forwardOnConnectionStatusChange(isConnected: Boolean?) =
        receiver.onConnectionStatusChange(isConnected)

    val name: String
        get() = "onConnectionStatusChange"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * Because the parameter is nullable, the descriptor uses the boxed java.lang.Boolean rather
     * than the primitive Z. V marks the void return.
     */
    val signature: String
        get() = "onConnectionStatusChange(Ljava/lang/Boolean;)V"
}
