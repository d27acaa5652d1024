/*
 * Holds the arguments of the conversation screen and turns them into a Bundle and back under the
 * keys thread_id, title and user_id.
 */
package com.quaderel.app.ui.global.inbox.thread

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * threadId -1 opens a conversation without a thread yet, with userId as its recipient; title is
 * shown in the toolbar.
 */
data class InboxThreadFragmentArgs(
    val threadId: Int,
    val title: String,
    val userId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("thread_id", this.threadId)
        result.putString("title", this.title)
        result.putString("user_id", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxThreadFragmentArgs {
            bundle.setClassLoader(InboxThreadFragmentArgs::class.java.classLoader)
            // thread_id has no default, so a missing key throws instead of getInt silently
            // returning 0.
            if (!bundle.containsKey("thread_id")) {
                throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            val __threadId = bundle.getInt("thread_id")
            // title is required too: a missing key and a stored null both throw
            // IllegalArgumentException.
            val __title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // user_id is optional, and a missing key and a stored null both give null.
            val __userId = if (bundle.containsKey("user_id")) bundle.getString("user_id") else null
            return InboxThreadFragmentArgs(__threadId, __title, __userId)
        }
    }
}
