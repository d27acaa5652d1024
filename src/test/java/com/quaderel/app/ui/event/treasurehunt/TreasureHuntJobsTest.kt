package com.quaderel.app.ui.event.treasurehunt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertNull
import org.junit.Test
import pl.letsmanageit.events.R

/**
 * E41–E43: the treasure hunt of event 1 (component 17, its intro enabled; Bob has scanned the 10-point
 * "Golden badge", "Hidden map" is worth 25), its intro popup and the treasures popup.
 */
class TreasureHuntJobsTest : EventComponentJobsBase() {

    private fun introButton(): View? = app.latestDialog()?.findViewById(R.id.treasure_onboarding_ok_button)

    private fun treasureHunt(): MainActivity = component("Treasure hunt", R.id.treasureHuntFragment).also { main ->
        app.waitUntil("the intro shows") { introButton() != null }
        app.click(main, R.id.treasure_onboarding_ok_button)
    }

    @Test
    fun e41_theLeaderboardShowsThePlayersPoints() {
        val main = treasureHunt()
        val bob = row(app.view(main, R.id.treasure_hunt_recycler_view), "Bob")
        assert(textIn(bob, "10") != null) { "Bob's row shows no 10 points" }
    }

    @Test
    fun e42_theIntroShowsOnceWithTheComponentsTitle() {
        val main = component("Treasure hunt", R.id.treasureHuntFragment)
        app.waitUntil("the intro shows") { introButton() != null }
        app.waitForText(main, "Hunt for treasures")
        app.click(main, R.id.treasure_onboarding_ok_button)
        openComponent(main, "Quiz", R.id.quizFragment)
        openComponent(main, "Treasure hunt", R.id.treasureHuntFragment)
        row(app.view(main, R.id.treasure_hunt_recycler_view), "Bob")
        assertNull(introButton())
    }

    @Test
    fun e43_theLegendListsTheTreasuresAndTheHunt() {
        val main = treasureHunt()
        app.waitUntil("the legend button shows") { app.view<View>(main, R.id.appbar_info_button).isShown }
        app.click(main, R.id.appbar_info_button)
        app.waitUntil("the treasures popup shows") { app.latestDialog()?.findViewById<View>(R.id.treasure_prizes_ok_button) != null }
        app.waitForText(main, "Collect points by finding treasures")
        row(app.view(main, R.id.treasure_prizes_recycler_view), "Golden badge")
        row(app.view<RecyclerView>(main, R.id.treasure_prizes_recycler_view), "Hidden map")
    }
}
