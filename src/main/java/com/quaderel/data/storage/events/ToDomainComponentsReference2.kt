package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToDomainComponentsReference2(mapper: DataModelMapper) :
    FunctionReference(1, mapper),
    Function1<List<ComponentDB>, List<ComponentDomainModel>> {
    /**
     * The name, owner class and descriptor below together identify the referenced method to Kotlin
     * reflection.
     */
    override val name: String
        get() = "toDomainComponents"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        DataModelMapper::class.java
    )

    override fun getSignature(): String =
        "toDomainComponents(Ljava/util/List;)Ljava/util/List;"

    override fun invoke(p1: List<ComponentDB>): List<ComponentDomainModel> =
        (receiver as DataModelMapper).toDomainComponents(p1)
}
