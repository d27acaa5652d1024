/*
 * Adapts MainActivity.updateConnectionState into a one-argument function that takes a nullable
 * Boolean, with the activity kept as the bound receiver.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateConnectionStateReference(o: MainActivity) : FunctionReference(1, o), Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) = (receiver as MainActivity).updateConnectionState(p1)
    override val name: String get() = "updateConnectionState"
    override fun getSignature(): String = "updateConnectionState(Ljava/lang/Boolean;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
