/*
 * Forwards a nullable Int count to updateFriendsInvitationsBadge on the bound MainActivity. It is
 * packaged as a function reference that carries reflection metadata.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateFriendsInvitationsBadgeReference(o: MainActivity) : FunctionReference(1, o), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) = (receiver as MainActivity).updateFriendsInvitationsBadge(p1)
    override val name: String get() = "updateFriendsInvitationsBadge"
    /**
     * A nullable Int is boxed on the JVM, so the descriptor names java/lang/Integer rather than
     * the primitive I.
     */
    override fun getSignature(): String = "updateFriendsInvitationsBadge(Ljava/lang/Integer;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
