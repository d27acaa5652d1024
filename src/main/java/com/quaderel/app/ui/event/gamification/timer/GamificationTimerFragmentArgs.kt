/*
 * Navigation arguments of the timer screen, holding a single required user. toBundle writes the
 * user as a Serializable under "currentUser", and fromBundle reads it back from the same key.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

data class GamificationTimerFragmentArgs(
    val currentUser: UserDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("currentUser", this.currentUser as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationTimerFragmentArgs {
            // Sets the class loader so that the app's own Serializable class can be resolved when
            // the bundle is read.
            bundle.classLoader = GamificationTimerFragmentArgs::class.java.classLoader
            // A bundle without "currentUser" fails here with IllegalArgumentException rather than
            // later on a null user.
            val __currentUser = bundle.getSerializable("currentUser") as UserDomainModel?
                ?: throw IllegalArgumentException("Required argument \"currentUser\" is missing and does not have an android:defaultValue")
            return GamificationTimerFragmentArgs(__currentUser)
        }
    }
}
