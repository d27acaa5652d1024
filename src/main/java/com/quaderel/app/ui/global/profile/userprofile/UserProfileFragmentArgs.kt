/*
 * Carries the user profile screen's arguments, writing the user id, the own-profile flag and the
 * deep link to a bundle and reading them back.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.common.IPerson

/**
 * The user shown: by id, by the id read from a QR code, or as a person handed over.
 */
data class UserProfileFragmentArgs(
    val userId: String,
    val isMyProfile: Boolean = false,
    val deepLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("user_id", this.userId)
        result.putBoolean("is_my_profile", this.isMyProfile)
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
            // The id comes from "user_id", else "user_qr_code", else the id of a serialized
            // "person"; with none of the three, reading fails. toBundle writes only "user_id", so
            // its own bundles always use the first.
            val userId = bundle.getString("user_id") ?: bundle.getString("user_qr_code")
                ?: (bundle.getSerializable("person") as IPerson?)?.id
                ?: throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            return UserProfileFragmentArgs(userId, bundle.getBoolean("is_my_profile", false), bundle.getString("deep_link"))
        }
    }
}
