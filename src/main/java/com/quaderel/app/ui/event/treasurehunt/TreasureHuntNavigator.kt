/*
 * Builds NavDirections for two popups of the treasure hunt screen. Each pairs a navigation action
 * id with the bundle written by the target dialog's Args class. The private Action class is the
 * only NavDirections type it returns.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialogArgs
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialogArgs
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.domain.component.info.TreasureHunt
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/** The treasure hunt screen's actions to its onboarding and prizes popups. */
object TreasureHuntNavigator {
    /**
     * Returns exactly the action id and bundle it was built with.
     */
    private data class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle = arguments
    }

    /**
     * Leads to the prizes dialog. Its bundle carries componentId, treasureHunt, colors and prizes.
     */
    fun getTreasureListDirections(
        componentId: Int,
        treasureHunt: TreasureHunt,
        colors: EventColorsDomainModel,
        prizes: TreasureHuntTreasuresParcelable
    ): NavDirections = Action(
        R.id.action_treasureHuntFragment_to_treasureHuntPrizesDialog,
        TreasureHuntPrizesDialogArgs(componentId, treasureHunt, colors, prizes).toBundle()
    )

    /**
     * Leads to the onboarding dialog with the same values except the prizes.
     */
    fun getTreasureHuntDirections(componentId: Int, treasureHunt: TreasureHunt, colors: EventColorsDomainModel): NavDirections =
        Action(
            R.id.action_treasureHuntFragment_to_treasureHuntOnboardingDialog,
            TreasureHuntOnboardingDialogArgs(componentId, treasureHunt, colors).toBundle()
        )
}
