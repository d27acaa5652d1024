/*
 * Callable wrapper that holds a MainActivity and relays a nullable MainUIModel to its
 * updateMainActivityState method.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateMainActivityStateReference3(o: MainActivity) : FunctionReference(1, o), Function1<MainUIModel?, Unit> {
    override fun invoke(p1: MainUIModel?) = (receiver as MainActivity).updateMainActivityState(p1)
    override val name: String get() = "updateMainActivityState"
    /**
     * The descriptor names MainUIModel by its slash-separated package path, with V for the Unit
     * return.
     */
    override fun getSignature(): String = "updateMainActivityState(Lcom/quaderel/app/ui/main/MainUIModel;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
