package com.quaderel.app.ui.event.treasurehunt

import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

/** The names the treasure hunt screen calls its view model's members by. */
fun TreasureHuntViewModel.setArgs(args: TreasureHuntFragmentArgs) = setTreasureHuntParameters(args)

fun TreasureHuntViewModel.isOnBoardingShown(): Boolean = setOnBoardingShown()

fun TreasureHuntViewModel.getMyTreasures(): List<TreasureHuntTreasureDomainModel>? = myTreasures

