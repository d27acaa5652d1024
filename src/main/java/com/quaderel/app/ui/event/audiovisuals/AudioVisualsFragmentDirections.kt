/*
 * Builds the navigation action from the audio-visuals screen to one category. actionOpenCategory
 * packs the component, category id and name with AudioVisualsCategoryFragmentArgs.toBundle, so the
 * category screen reads them back with the matching fromBundle.
 */
package com.quaderel.app.ui.event.audiovisuals

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragmentArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.letsmanageit.events.R

/**
 * The private constructor leaves the companion's factory as the only way to get an action.
 */
class AudioVisualsFragmentDirections private constructor() {
    /**
     * Pairs a fixed action id with a ready-made argument bundle, which is the pair NavDirections
     * hands to the navigator.
     */
    private data class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle = arguments
    }

    companion object {
        fun actionOpenCategory(event: ComponentDomainModel, categoryId: Int, categoryName: String): NavDirections =
            Action(
                R.id.action_audioVisualsFragment_to_audioVisualsCategoryFragment,
                AudioVisualsCategoryFragmentArgs(event, categoryId, categoryName).toBundle()
            )
    }
}
