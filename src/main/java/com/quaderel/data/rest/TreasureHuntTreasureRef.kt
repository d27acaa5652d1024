package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

/**
 * Only forwards to the mapper; treasure conversion rules belong in the mapper method.
 */
internal fun TreasureHuntTreasureResponse.toDomainTresureHuntTreasure(mapper: RestResponseMapper): TreasureHuntTreasureDomainModel {
    return mapper.toDomainTresureHuntTreasure(this)
}
