/*
 * Converts a list of zero or one component rows into an Optional domain component, in the Function
 * shape RxJava uses for mapping.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.optional.toOptional
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.functions.Function

/** Maps a list holding at most one component to an Optional, empty when the list is empty. */
internal object ToOptionalComponents : Function<List<ComponentDB>, Optional<ComponentDomainModel>> {
    override fun apply(t: List<ComponentDB>): Optional<ComponentDomainModel> = toOptionalComponents(t)

    fun toOptionalComponents(singleComponentList: List<ComponentDB>): Optional<ComponentDomainModel> {
        return if (singleComponentList.isEmpty()) {
            Optional(null)
        } else {
            // Reached only with a non-empty list. single() throws IllegalArgumentException for two
            // or more rows, so [c] maps c while [a, b] fails.
            val singleComponent = singleComponentList.single()
            DataModelMapper.toDomainComponent(singleComponent).toOptional()
        }
    }
}
