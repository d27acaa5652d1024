/*
 * Wraps a MainActivity as a one-argument function: calling it with a nullable Boolean forwards to
 * onAuthorizationStatusChanged on that activity. It also reports the method's name, JVM signature
 * and owner class, which Kotlin reflection reads.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class OnAuthorizationStatusChangedReference(o: MainActivity) : FunctionReference(1, o), Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) = (receiver as MainActivity).onAuthorizationStatusChanged(p1)
    override val name: String get() = "onAuthorizationStatusChanged"
    /**
     * The descriptor is for a boxed Boolean parameter, which a nullable Boolean needs, and V
     * stands for the Unit return.
     */
    override fun getSignature(): String = "onAuthorizationStatusChanged(Ljava/lang/Boolean;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
