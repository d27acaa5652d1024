/*
 * Builds ActivityNavigator.Extras from optional activity options and launch flags, skipping the
 * options when null and passing the flags to the builder even when zero.
 */
package androidx.navigation

import androidx.core.app.ActivityOptionsCompat

fun ActivityNavigatorExtras(
    activityOptions: ActivityOptionsCompat? = null,
    flags: Int = 0
): ActivityNavigator.Extras {
    val builder = ActivityNavigator.Extras.Builder()
    activityOptions?.let {
        builder.setActivityOptions(it)
    }
    builder.addFlags(flags)
    return builder.build()
}
