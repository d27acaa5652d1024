/*
 * Presents RestResponseMapper.toDBComponents as a (List<RestComponent>) -> List<ComponentDB>
 * function tied to the mapper given at construction. A call runs from invoke through the wrapper
 * into the mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.component.RestComponent
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toDBComponents, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class DbComponentsFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (List<RestComponent>) -> List<ComponentDB> {
    /**
     * Forwards the list unchanged and returns the mapper's result directly.
     */
    override fun invoke(p1: List<RestComponent>): List<ComponentDB> = toDBComponents(p1)

    override val name: String get() = "toDBComponents"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Erasure reduces both argument and result to java/util/List. A change of element type on the
     * mapper leaves this string unchanged.
     */
    override fun getSignature(): String = "toDBComponents(Ljava/util/List;)Ljava/util/List;"

    fun toDBComponents(
        components: List<RestComponent>
    ): List<ComponentDB> = mapper.toDBComponents(components)
}
