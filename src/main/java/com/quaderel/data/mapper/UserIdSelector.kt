/*
 * Function object that reads the nested user's id from a points response.
 */
package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

private object UserIdSelector : Function1<TreasureHuntUserWithPointsResponse, String> {

    override fun invoke(userResponse: TreasureHuntUserWithPointsResponse) =
        userResponse.user.id
}
