package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.event.model.EventDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToDomainEventListReference2(mapper: DataModelMapper) :
    FunctionReference(1, mapper),
    Function1<List<EventDB>, List<EventDomainModel>> {
    /**
     * The method name, owner and descriptor below identify the target for Kotlin reflection, while
     * only invoke does the mapping.
     */
    override val name: String
        get() = "toDomainEventList"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        DataModelMapper::class.java
    )

    override fun getSignature(): String =
        "toDomainEventList(Ljava/util/List;)Ljava/util/List;"

    /**
     * The receiver is the constructor's mapper, recovered here by the cast.
     */
    override fun invoke(p1: List<EventDB>): List<EventDomainModel> =
        (receiver as DataModelMapper).toDomainEventList(p1)
}
