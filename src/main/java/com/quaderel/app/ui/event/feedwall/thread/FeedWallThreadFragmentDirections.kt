/*
 * Builds the one navigation action from the thread screen to the post screen, where the thread is
 * edited. The action class is private, so the companion factory is the only way to get one.
 */
package com.quaderel.app.ui.event.feedwall.thread

import androidx.navigation.NavDirections
import android.os.Bundle
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.letsmanageit.events.R

class FeedWallThreadFragmentDirections private constructor() {
    private data class ActionToPostThread(
        val component: ComponentDomainModel,
        val eventId: Int,
        val threadId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_feedWallThreadFragment_to_postFeedWallThreadFragment

        /**
         * Arguments are written through FeedWallThreadFragmentArgs.toBundle, so the keys and value
         * types stay the ones that class defines.
         */
        override fun getArguments(): Bundle =
            FeedWallThreadFragmentArgs(component, eventId, threadId, commentId = threadId).toBundle()
    }

    companion object {
        /** Opens the post screen to edit the thread. */
        fun actionToPostThread(component: ComponentDomainModel, eventId: Int, threadId: Int): NavDirections =
            ActionToPostThread(component, eventId, threadId)
    }
}
