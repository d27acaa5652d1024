/*
 * Builds the login screen's NavDirections from one private class, which pairs a navigation action
 * id with an argument bundle.
 */
package com.quaderel.app.ui.global.authorize.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * The login screen's navigation actions (to register, GDPR consent and forgot password); each
 * carries the view tag that started the authorization.
 */
class LoginNavigationHelper private constructor() {

    private data class LoginAction(
        private val actionId: Int,
        val sourceViewTag: ViewTag?,
        val gdprSourceType: GdprSourceType? = null
    ) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Written even when null, and read back as null by the target screen's arguments.
            result.putParcelable("source_view_tag", sourceViewTag as Parcelable?)
            // Only the GDPR action has a source type, so the register and forgot-password bundles
            // hold source_view_tag alone; GdprFragmentArgs.fromBundle throws without
            // gdpr_source_type.
            gdprSourceType?.let { result.putSerializable("gdpr_source_type", it as Serializable) }
            return result
        }
    }

    /**
     * The only way callers get these directions, since LoginAction is private and the outer class
     * cannot be instantiated.
     */
    object LoginNavigationActions {
        fun toRegister(sourceViewTag: ViewTag?): NavDirections =
            LoginAction(R.id.action_loginFragment_to_registerFragment, sourceViewTag)

        fun toGdpr(sourceViewTag: ViewTag?, gdprSourceType: GdprSourceType): NavDirections =
            LoginAction(R.id.action_loginFragment_to_gdprFragment, sourceViewTag, gdprSourceType)

        fun toForgotPassword(sourceViewTag: ViewTag?): NavDirections =
            LoginAction(R.id.action_loginFragment_to_forgotPasswordFragment, sourceViewTag)
    }
}
