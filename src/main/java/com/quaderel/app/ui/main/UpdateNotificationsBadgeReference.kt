/*
 * Forwards a nullable Int to updateNotificationsBadge on the bound MainActivity. It exposes name,
 * signature and owner for reflection.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateNotificationsBadgeReference(o: MainActivity) : FunctionReference(1, o), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) = (receiver as MainActivity).updateNotificationsBadge(p1)
    override val name: String get() = "updateNotificationsBadge"
    /**
     * Integer appears in the descriptor because Int? compiles to a boxed type.
     */
    override fun getSignature(): String = "updateNotificationsBadge(Ljava/lang/Integer;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
