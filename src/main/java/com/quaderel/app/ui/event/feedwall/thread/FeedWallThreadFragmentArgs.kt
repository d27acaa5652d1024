/*
 * Carries the thread and post screens' arguments through a Bundle: toBundle writes each field
 * under its own key and fromBundle reads them back. component and threadId are required, while the
 * other fields fall back to defaults. The post screen reads the same fields through
 * feedWallEntryId and commentId.
 */
package com.quaderel.app.ui.event.feedwall.thread

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/**
 * A thread of a feed wall component; the post screen reads the same arguments: feedWallEntryId is
 * the channel (or thread) posted to, commentId the thread edited, -1 for a new post.
 */
data class FeedWallThreadFragmentArgs(
    val component: ComponentDomainModel,
    val eventId: Int,
    val threadId: Int,
    val transitionId: String? = null,
    val commentId: Int = -1
) : NavArgs {
    /**
     * Returns the same component object.
     */
    val meetingSectionUIModel: ComponentDomainModel get() = component
    val feedWallEntryId: Int get() = threadId

    fun toBundle(): Bundle {
        val result = Bundle()
        // Non-null cast: writing throws ClassCastException unless the component is Serializable.
        result.putSerializable("component", this.component as Serializable)
        result.putInt("eventId", this.eventId)
        result.putInt("threadId", this.threadId)
        result.putString("transitionId", this.transitionId)
        // -1 is written as is, so a new post round-trips as -1.
        result.putInt("commentId", this.commentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedWallThreadFragmentArgs {
            bundle.classLoader = FeedWallThreadFragmentArgs::class.java.classLoader
            val __component = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // threadId has no default, so an absent key is rejected rather than read as 0.
            if (!bundle.containsKey("threadId")) {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            // An absent eventId falls back to the component's own eventId, an absent commentId to
            // -1 (a new post), and an absent transitionId to null.
            return FeedWallThreadFragmentArgs(
                __component,
                bundle.getInt("eventId", __component.eventId),
                bundle.getInt("threadId"),
                bundle.getString("transitionId"),
                bundle.getInt("commentId", -1)
            )
        }
    }
}
