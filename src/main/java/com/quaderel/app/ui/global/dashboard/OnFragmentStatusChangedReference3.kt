/*
 * Presents a fragment's onFragmentStatusChanged as a Function1<DashboardUIModel?, Unit>, routing
 * each call to the one fragment bound at construction.
 */
package com.quaderel.app.ui.global.dashboard

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * The suppression lets this class add its own Function1 supertype next to the function types
 * FunctionReference already implements.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OnFragmentStatusChangedReference3(fragment: DashboardFragment) :
    FunctionReference(1, fragment), Function1<DashboardUIModel?, Unit> {
    override fun getOwner(): KDeclarationContainer = DashboardFragment::class

    override val name: String get() = "onFragmentStatusChanged"

    override fun getSignature(): String =
        "onFragmentStatusChanged(Lcom/quaderel/app/ui/global/dashboard/DashboardUIModel;)V"

    override fun invoke(p1: DashboardUIModel?) {
        (this.receiver as DashboardFragment).onFragmentStatusChanged(p1)
    }
}
