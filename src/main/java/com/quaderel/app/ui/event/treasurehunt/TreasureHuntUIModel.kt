package com.quaderel.app.ui.event.treasurehunt

sealed class TreasureHuntUIModel {

    object Loaded : TreasureHuntUIModel()

    object RefreshSuccess : TreasureHuntUIModel()

    object RefreshError : TreasureHuntUIModel()

    companion object {
        /** The user's treasures are in, so the legend (which lists them) can be opened. */
        val TreasuresLoaded: TreasureHuntUIModel get() = Loaded
    }
}
