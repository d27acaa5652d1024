/*
 * Builds the navigation actions that leave the inbox. One goes to a conversation and carries its
 * id, title and optional user id as bundle arguments; the other goes to the new-message screen
 * with no arguments.
 */
package com.quaderel.app.ui.global.inbox

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

class InboxFragmentDirections private constructor() {
    private data class ShowInboxThread(
        val threadId: Int,
        val title: String,
        val userId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_inboxFragment_to_inboxThreadFragment

        /**
         * Writes the same keys that InboxThreadFragmentArgs.fromBundle reads back, so a rename on
         * either side breaks the handoff.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("thread_id", this.threadId)
            result.putString("title", this.title)
            result.putString("user_id", this.userId)
            return result
        }
    }

    companion object {
        fun showInboxThread(threadId: Int, title: String, userId: String?): NavDirections =
            ShowInboxThread(threadId, title, userId)

        fun showNewMessage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_inboxFragment_to_addInboxThreadFragment)
    }
}
