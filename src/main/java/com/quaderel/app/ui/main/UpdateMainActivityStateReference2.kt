/*
 * Bound function reference over MainActivity that sends each nullable MainUIModel it receives to
 * updateMainActivityState.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateMainActivityStateReference2(o: MainActivity) : FunctionReference(1, o), Function1<MainUIModel?, Unit> {
    /**
     * A null model is passed through as is, and this wrapper does no check of its own.
     */
    override fun invoke(p1: MainUIModel?) = (receiver as MainActivity).updateMainActivityState(p1)
    override val name: String get() = "updateMainActivityState"
    override fun getSignature(): String = "updateMainActivityState(Lcom/quaderel/app/ui/main/MainUIModel;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
