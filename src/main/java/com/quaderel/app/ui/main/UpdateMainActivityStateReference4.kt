/*
 * Adapts updateMainActivityState on the given MainActivity into a Function1 over a nullable
 * MainUIModel.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The activity passed in becomes the bound receiver that invoke later casts back to MainActivity.
 */
@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateMainActivityStateReference4(o: MainActivity) : FunctionReference(1, o), Function1<MainUIModel?, Unit> {
    override fun invoke(p1: MainUIModel?) = (receiver as MainActivity).updateMainActivityState(p1)
    override val name: String get() = "updateMainActivityState"
    override fun getSignature(): String = "updateMainActivityState(Lcom/quaderel/app/ui/main/MainUIModel;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
