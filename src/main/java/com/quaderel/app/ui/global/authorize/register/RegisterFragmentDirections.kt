/*
 * Builds the register screen's two navigation actions, back to login and on to GDPR consent, each
 * with an argument bundle under the keys the target screens read.
 */
package com.quaderel.app.ui.global.authorize.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * The private constructor and the private action classes leave the companion functions as the only
 * way to get these directions.
 */
class RegisterFragmentDirections private constructor() {
    private data class ActionRegisterFragmentToLoginFragment(val sourceViewTag: ViewTag?) : NavDirections {
        override fun getActionId(): Int = R.id.action_registerFragment_to_loginFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Login gets only the tag, under the same key as AuthorizeActivity's
            // EXTRA_SOURCE_VIEW_TAG.
            result.putParcelable("source_view_tag", this.sourceViewTag as Parcelable?)
            return result
        }
    }

    private data class ActionRegisterFragmentToGdprFragment(
        val sourceViewTag: ViewTag?,
        val gdprSourceType: GdprSourceType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_registerFragment_to_gdprFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("source_view_tag", this.sourceViewTag as Parcelable?)
            // Required by GdprFragmentArgs.fromBundle, which throws without it; event_id is not
            // written, so the GDPR screen reads it as -1.
            result.putSerializable("gdpr_source_type", this.gdprSourceType as Serializable)
            return result
        }
    }

    /**
     * Each function wraps its arguments in the matching action; equal arguments give equal
     * directions, since the actions are data classes.
     */
    companion object {
        fun actionRegisterFragmentToLoginFragment(sourceViewTag: ViewTag?): NavDirections =
            ActionRegisterFragmentToLoginFragment(sourceViewTag)

        fun actionRegisterFragmentToGdprFragment(sourceViewTag: ViewTag?, gdprSourceType: GdprSourceType): NavDirections =
            ActionRegisterFragmentToGdprFragment(sourceViewTag, gdprSourceType)
    }
}
