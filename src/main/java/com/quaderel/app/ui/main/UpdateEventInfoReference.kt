/*
 * Exposes updateEventInfo of a given MainActivity as a Function1 over a nullable
 * EventWithComponentsDomainModel. Each call is forwarded unchanged, and the target method is named
 * for reflection.
 */
package com.quaderel.app.ui.main

import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class UpdateEventInfoReference(o: MainActivity) : FunctionReference(1, o), Function1<EventWithComponentsDomainModel?, Unit> {
    override fun invoke(p1: EventWithComponentsDomainModel?) = (receiver as MainActivity).updateEventInfo(p1)
    override val name: String get() = "updateEventInfo"
    /**
     * The descriptor spells out the domain model's full class path with slashes, and V stands for
     * the Unit return.
     */
    override fun getSignature(): String = "updateEventInfo(Lcom/quaderel/domain/event/model/EventWithComponentsDomainModel;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}
