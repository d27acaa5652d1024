/*
 * Turns updateInboxBadge of a MainActivity into a Function1<Int?, Unit> whose invoke hands its
 * argument straight to the activity.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateInboxBadgeReference(o: MainActivity) : FunctionReference(1, o), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) = (receiver as MainActivity).updateInboxBadge(p1)
    override val name: String get() = "updateInboxBadge"
    override fun getSignature(): String = "updateInboxBadge(Ljava/lang/Integer;)V"
    /**
     * The owner is MainActivity's KClass, which is looked up through the Kotlin Reflection
     * factory.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
