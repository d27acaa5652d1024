/*
 * Binds one DashboardFragment to onEventUpdate, so a nullable event consumer can be passed around
 * as a plain Function1 while keeping its reflection metadata.
 */
package com.quaderel.app.ui.global.dashboard

import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OnEventUpdateReference(fragment: DashboardFragment) :
    FunctionReference(1, fragment), Function1<EventWithComponentsDomainModel?, Unit> {
    override fun getOwner(): KDeclarationContainer = DashboardFragment::class

    override val name: String get() = "onEventUpdate"

    override fun getSignature(): String =
        "onEventUpdate(Lcom/quaderel/domain/event/model/EventWithComponentsDomainModel;)V"

    /**
     * The bound fragment receives each event as given, null included; this wrapper neither filters
     * nor copies it.
     */
    override fun invoke(p1: EventWithComponentsDomainModel?) {
        (this.receiver as DashboardFragment).onEventUpdate(p1)
    }
}
