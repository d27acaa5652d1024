package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

/**
 * Retrieves the [NavController] associated with the view of the specified [viewId].
 *
 * @param viewId View ID to find the [NavController] for
 * @return The [NavController] associated with the view corresponding to the provided ID
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController = Navigation.findNavController(this, viewId)
