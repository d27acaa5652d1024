/*
 * Turns an EditProfileFragment into a function whose invoke forwards each nullable NetworkUIModel,
 * null included, to the fragment's updateNetworkState. It holds no state of its own.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.quaderel.app.base.networkobserver.NetworkUIModel
import kotlin.reflect.KClass

internal class EditProfileViewModelReference4(private val receiver: EditProfileFragment) : (NetworkUIModel?) -> Unit {

    override fun invoke(networkUIModel: NetworkUIModel?) = forwardUpdateNetworkState(networkUIModel)

    fun forwardUpdateNetworkState(networkUIModel: NetworkUIModel?) = receiver.updateNetworkState(networkUIModel)

    val name: String
        get() = "updateNetworkState"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * JVM descriptor form: one NetworkUIModel parameter and a void return (V).
     */
    val signature: String
        get() = "updateNetworkState(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V"
}
