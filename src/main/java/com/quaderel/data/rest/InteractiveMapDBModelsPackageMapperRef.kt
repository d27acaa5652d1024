/*
 * Wraps RestResponseMapper's conversion of a whole list of interactive map responses into a single
 * InteractiveMapDBModelsPackage as a one-argument function, so the list yields one result, not one
 * per element.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.interactivemap.InteractiveMapDBModelsPackage
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse

internal class InteractiveMapDBModelsPackageMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "response") List<InteractiveMapResponse>, InteractiveMapDBModelsPackage> {
    /**
     * Same path as mapToInteractiveMapDBModelsPackage.
     */
    override fun invoke(response: List<InteractiveMapResponse>): InteractiveMapDBModelsPackage {
        return mapToInteractiveMapDBModelsPackage(response)
    }

    fun mapToInteractiveMapDBModelsPackage(response: List<InteractiveMapResponse>): InteractiveMapDBModelsPackage {
        return mapper.toInteractiveMapDBModelsPackage(response)
    }
}
