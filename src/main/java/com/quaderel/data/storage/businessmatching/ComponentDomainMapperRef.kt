package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Lets the mapper's component conversion be passed wherever a plain function from ComponentDB is
 * expected; invoke only forwards here.
 */
class ComponentDomainMapperRef(private val mapper: DataModelMapper) :
    (ComponentDB) -> ComponentDomainModel {

    override fun invoke(dbComponent: ComponentDB): ComponentDomainModel {
        return toDomainComponent(dbComponent)
    }

    fun toDomainComponent(dbComponent: ComponentDB): ComponentDomainModel {
        return mapper.toDomainComponent(dbComponent)
    }
}
