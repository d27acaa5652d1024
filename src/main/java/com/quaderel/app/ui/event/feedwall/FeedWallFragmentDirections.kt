/*
 * Builds the navigation actions that leave the feed wall screen. Every action carries
 * FeedWallThreadFragmentArgs, which both the thread screen and the post screen read, so the same
 * argument class encodes viewing, posting and editing.
 */
package com.quaderel.app.ui.event.feedwall

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragmentArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.letsmanageit.events.R

class FeedWallFragmentDirections private constructor() {
    /**
     * A data class, so two actions with the same id and arguments compare equal.
     */
    private data class Action(
        private val actionId: Int,
        private val args: FeedWallThreadFragmentArgs
    ) : NavDirections {
        override fun getActionId(): Int = actionId

        /**
         * Arguments are written into a new Bundle on each call.
         */
        override fun getArguments(): Bundle = args.toBundle()
    }

    companion object {
        /**
         * transitionId is the shared element key the thread screen receives; the deep link path
         * passes null.
         */
        fun actionToThread(component: ComponentDomainModel, eventId: Int, threadId: Int, transitionId: String?): NavDirections =
            Action(
                R.id.action_feedWallFragment_to_feedWallThreadFragment,
                FeedWallThreadFragmentArgs(component, eventId, threadId, transitionId)
            )

        /** A new thread in the channel. */
        fun actionToPostThread(component: ComponentDomainModel, eventId: Int, channelId: Int): NavDirections =
            Action(
                R.id.action_feedWallFragment_to_postFeedWallThreadFragment,
                FeedWallThreadFragmentArgs(component, eventId, channelId, commentId = -1)
            )

        /**
         * Same destination as posting; commentId set to the thread id marks an edit, whereas a new
         * post has -1 and the channel id in threadId.
         */
        fun actionToEditThread(component: ComponentDomainModel, eventId: Int, threadId: Int): NavDirections =
            Action(
                R.id.action_feedWallFragment_to_postFeedWallThreadFragment,
                FeedWallThreadFragmentArgs(component, eventId, threadId, commentId = threadId)
            )
    }
}
