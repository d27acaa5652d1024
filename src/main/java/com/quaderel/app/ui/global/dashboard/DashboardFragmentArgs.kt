/*
 * Reads and writes the dashboard's optional deep_link navigation argument.
 */
package com.quaderel.app.ui.global.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardFragmentArgs(
    val deepLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give null, matching the default, so a round
            // trip through toBundle keeps the value.
            return DashboardFragmentArgs(if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null)
        }
    }
}
