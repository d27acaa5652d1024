/*
 * Exposes DataModelMapper.toEventWithComponentsDomainModel as a Function1 bound to the mapper
 * given at construction, mapping a single event-with-components row to its domain model.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToEventWithComponentsDomainModelReference2(mapper: DataModelMapper) :
    FunctionReference(1, mapper),
    Function1<EventWithComponentsDB, EventWithComponentsDomainModel> {
    /**
     * The name, owner and descriptor together let Kotlin reflection find the referenced method.
     */
    override val name: String
        get() = "toEventWithComponentsDomainModel"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        DataModelMapper::class.java
    )

    /**
     * JVM descriptor in internal form, with one EventWithComponentsDB parameter and one
     * EventWithComponentsDomainModel result.
     */
    override fun getSignature(): String =
        "toEventWithComponentsDomainModel(Lcom/quaderel/data/database/model/event/EventWithComponentsDB;)Lcom/quaderel/domain/event/model/EventWithComponentsDomainModel;"

    /**
     * Delegates to the bound mapper, whose type the cast restores.
     */
    override fun invoke(p1: EventWithComponentsDB): EventWithComponentsDomainModel =
        (receiver as DataModelMapper).toEventWithComponentsDomainModel(p1)
}
