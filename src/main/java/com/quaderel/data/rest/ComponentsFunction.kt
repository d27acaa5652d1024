package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toDomainComponent, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ComponentsFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (List<RestComponent>) -> List<ComponentDomainModel> {
    /**
     * Passes the list straight through, so the mapper alone decides the output for an empty list.
     */
    override fun invoke(p1: List<RestComponent>): List<ComponentDomainModel> = toDomainComponent(p1)

    override val name: String get() = "toDomainComponent"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Both sides are erased to java/util/List, so the element types of input and output do not
     * appear in this descriptor.
     */
    override fun getSignature(): String = "toDomainComponent(Ljava/util/List;)Ljava/util/List;"

    fun toDomainComponent(
        components: List<RestComponent>
    ): List<ComponentDomainModel> = mapper.toDomainComponent(components)
}
