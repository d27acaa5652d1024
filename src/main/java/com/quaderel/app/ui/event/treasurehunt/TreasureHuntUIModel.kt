package com.quaderel.app.ui.event.treasurehunt

sealed class TreasureHuntUIModel {

    object Loaded : TreasureHuntUIModel()

    object TreasuresLoaded : TreasureHuntUIModel()

    object RefreshSuccess : TreasureHuntUIModel()

    object RefreshError : TreasureHuntUIModel()
}
