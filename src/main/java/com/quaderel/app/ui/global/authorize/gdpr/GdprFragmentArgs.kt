/*
 * Carries the GDPR screen's navigation arguments through a Bundle, under the keys its navigation
 * actions write.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.firebase.analytics.ViewTag
import java.io.Serializable

/**
 * eventId has the default -1 (no event to attend after authorization).
 */
data class GdprFragmentArgs(
    val sourceViewTag: ViewTag?,
    val gdprSourceType: GdprSourceType,
    val eventId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("source_view_tag", this.sourceViewTag as Parcelable?)
        result.putSerializable("gdpr_source_type", this.gdprSourceType as Serializable)
        result.putInt("event_id", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GdprFragmentArgs {
            // Lets the bundle unmarshal the app's ViewTag and GdprSourceType classes.
            bundle.classLoader = GdprFragmentArgs::class.java.classLoader
            // Only gdpr_source_type is required; a missing source_view_tag reads as null and a
            // missing event_id as -1.
            if (!bundle.containsKey("gdpr_source_type")) {
                throw IllegalArgumentException("Required argument \"gdpr_source_type\" is missing and does not have an android:defaultValue")
            }
            return GdprFragmentArgs(
                bundle.getParcelable("source_view_tag"),
                bundle.getSerializable("gdpr_source_type") as GdprSourceType,
                bundle.getInt("event_id", -1)
            )
        }
    }
}
