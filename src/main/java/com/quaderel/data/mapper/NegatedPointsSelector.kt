/*
 * Returns a response's points negated, so 30 becomes -30; sorting ascending by this value puts the
 * highest points first.
 */
package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

private object NegatedPointsSelector : Function1<TreasureHuntUserWithPointsResponse, Int> {

    override fun invoke(userWithPointsResponse: TreasureHuntUserWithPointsResponse) = -userWithPointsResponse.points
}
