package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

/**
 * Maps [TreasureHuntTreasureResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class TreasureHuntTreasuresMapping(
    private val mapper: RestResponseMapper
) : (List<TreasureHuntTreasureResponse>) -> List<TreasureHuntTreasureDomainModel> {

    /**
     * Forwarding keeps calls on the instance and calls to mapTreasures in step, so the two cannot
     * give different results.
     */
    override fun invoke(
        response: List<TreasureHuntTreasureResponse>
    ): List<TreasureHuntTreasureDomainModel> = mapTreasures(response)

    /**
     * Maps [TreasureHuntTreasureResponse] into [TreasureHuntTreasureDomainModel].
     * @param response contains the treasures from a treasure hunt.
     * @return a list of [TreasureHuntTreasureDomainModel].
     */
    fun mapTreasures(
        response: List<TreasureHuntTreasureResponse>
    ): List<TreasureHuntTreasureDomainModel> {
        // This class adds no checks of its own, so an empty or partial list reaches the mapper
        // unchanged.
        return mapper.toDomainTresureHuntTreasures(response)
    }
}
