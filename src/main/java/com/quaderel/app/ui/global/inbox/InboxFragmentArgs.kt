package com.quaderel.app.ui.global.inbox

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * deepLink is the link that opened the screen, if any; it defaults to null.
 */
data class InboxFragmentArgs(
    val deepLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxFragmentArgs {
            bundle.setClassLoader(InboxFragmentArgs::class.java.classLoader)
            val __deepLink: String? = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return InboxFragmentArgs(__deepLink)
        }
    }
}
