/*
 * Function reference bound to a MainActivity that forwards a nullable MainUIModel to
 * updateMainActivityState.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateMainActivityStateReference5(o: MainActivity) : FunctionReference(1, o), Function1<MainUIModel?, Unit> {
    override fun invoke(p1: MainUIModel?) = (receiver as MainActivity).updateMainActivityState(p1)
    override val name: String get() = "updateMainActivityState"
    override fun getSignature(): String = "updateMainActivityState(Lcom/quaderel/app/ui/main/MainUIModel;)V"
    /**
     * The owner reported to reflection is the MainActivity class, where the target method is
     * declared.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
