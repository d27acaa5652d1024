/*
 * Presents a bound fragment's onMainActivityStatusChanged as a one-argument function taking
 * MainUIModel? and returning Unit.
 */
package com.quaderel.app.ui.global.dashboard

import com.quaderel.app.ui.main.MainUIModel
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OnMainActivityStatusChangedReference3(fragment: DashboardFragment) :
    FunctionReference(1, fragment), Function1<MainUIModel?, Unit> {
    override fun getOwner(): KDeclarationContainer = DashboardFragment::class

    override val name: String get() = "onMainActivityStatusChanged"

    /**
     * The descriptor names MainUIModel in the ui.main package with a void return, which must track
     * the real method for reflective lookup.
     */
    override fun getSignature(): String =
        "onMainActivityStatusChanged(Lcom/quaderel/app/ui/main/MainUIModel;)V"

    override fun invoke(p1: MainUIModel?) {
        (this.receiver as DashboardFragment).onMainActivityStatusChanged(p1)
    }
}
