/*
 * Binds one DashboardFragment to updateNetworkState, so a consumer of NetworkUIModel? can be
 * handed around as a Function1 that keeps its reflection metadata.
 */
package com.quaderel.app.ui.global.dashboard

import com.quaderel.app.base.networkobserver.NetworkUIModel
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateNetworkStateReference(fragment: DashboardFragment) :
    FunctionReference(1, fragment), Function1<NetworkUIModel?, Unit> {
    override fun getOwner(): KDeclarationContainer = DashboardFragment::class

    override val name: String get() = "updateNetworkState"

    override fun getSignature(): String =
        "updateNetworkState(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V"

    /**
     * The cast is sound because only a DashboardFragment is bound; a null network model is
     * forwarded unchanged.
     */
    override fun invoke(p1: NetworkUIModel?) {
        (this.receiver as DashboardFragment).updateNetworkState(p1)
    }
}
