/*
 * Builds the one navigation action of the recipient picker, which goes on to a conversation with
 * the thread id, title and optional user id packed into its arguments bundle.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

/**
 * Directions of the recipient picker: on to the conversation with the chosen friend.
 */
class AddInboxThreadNavigation private constructor() {
    private data class ToInboxThread(
        val threadId: Int,
        val title: String,
        val userId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_addInboxThreadFragment_to_inboxThreadFragment

        /**
         * Uses the keys InboxThreadFragmentArgs.fromBundle reads; passing threadId -1 together
         * with the chosen user's id opens a conversation that has no thread yet.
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
        fun toInboxThread(threadId: Int, title: String, userId: String?): NavDirections =
            ToInboxThread(threadId, title, userId)
    }
}
