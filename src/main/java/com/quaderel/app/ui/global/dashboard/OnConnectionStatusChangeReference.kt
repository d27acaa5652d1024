/*
 * Binds one DashboardFragment to onConnectionStatusChange and presents it as a Function1<Boolean?,
 * Unit> whose owner, name and signature describe that target.
 */
package com.quaderel.app.ui.global.dashboard

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OnConnectionStatusChangeReference(fragment: DashboardFragment) :
    FunctionReference(1, fragment), Function1<Boolean?, Unit> {
    override fun getOwner(): KDeclarationContainer = DashboardFragment::class

    override val name: String get() = "onConnectionStatusChange"

    /**
     * The descriptor lists a boxed java.lang.Boolean parameter and void return, matching the
     * nullable Boolean argument.
     */
    override fun getSignature(): String = "onConnectionStatusChange(Ljava/lang/Boolean;)V"

    override fun invoke(p1: Boolean?) {
        (this.receiver as DashboardFragment).onConnectionStatusChange(p1)
    }
}
