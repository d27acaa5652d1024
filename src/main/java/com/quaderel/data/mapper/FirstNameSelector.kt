/*
 * Function object that reads the nested user's first name from a points response, usable as a
 * one-argument lambda.
 */
package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

private object FirstNameSelector : Function1<TreasureHuntUserWithPointsResponse, String> {

    override fun invoke(userWithPointsResponse: TreasureHuntUserWithPointsResponse) =
        userWithPointsResponse.user.firstName
}
