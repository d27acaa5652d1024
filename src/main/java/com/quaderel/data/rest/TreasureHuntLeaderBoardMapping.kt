package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel

/**
 * Maps [TreasureHuntUserWithPointsResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class TreasureHuntLeaderBoardMapping(
    private val mapper: RestResponseMapper
) : (List<TreasureHuntUserWithPointsResponse>) -> List<TreasureHuntLeaderBoardEntryDomainModel> {

    /**
     * The function-type supertype lets this be handed to code expecting a list-to-list transform.
     * It only forwards, so there is one conversion path.
     */
    override fun invoke(
        responses: List<TreasureHuntUserWithPointsResponse>
    ): List<TreasureHuntLeaderBoardEntryDomainModel> = mapLeaderBoardEntries(responses)

    /**
     * Maps [TreasureHuntUserWithPointsResponse] into [TreasureHuntLeaderBoardEntryDomainModel].
     * @param responses contains the leader board rows response.
     * @return a list of [TreasureHuntLeaderBoardEntryDomainModel].
     */
    fun mapLeaderBoardEntries(
        responses: List<TreasureHuntUserWithPointsResponse>
    ): List<TreasureHuntLeaderBoardEntryDomainModel> {
        // Row order and any ranking by points come from the mapper. Nothing here sorts, filters or
        // adds entries.
        return mapper.toDomainTreasureHuntLeaderBoardRow(responses)
    }
}
