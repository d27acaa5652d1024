/*
 * Extensions that let a fragment reach its host activity for network state, the keyboard, the main
 * toolbar, snackbars, navigation, search and window insets. Most of them cast the host to
 * MainActivity without checking. Calling them from a detached fragment, or from one hosted by
 * another activity, throws. The network handler also accepts AuthorizeActivity.
 */
package com.quaderel.app.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.common.IPerson
import kotlinx.android.synthetic.main.activity_main.*
import pl.letsmanageit.events.R

/**
 * Sends the model to whichever of the two supported hosts owns the fragment. A detached fragment
 * has a null activity, so it matches no branch and lands in else, as any other host does.
 */
fun Fragment.handleNetworkUIModel(networkUIModel: NetworkUIModel?) {
    when {
        activity is MainActivity -> {
            (activity as MainActivity).handleNetworkUIModel(networkUIModel)
        }
        activity is AuthorizeActivity -> {
            (activity as AuthorizeActivity).handleNetworkUIModel(networkUIModel)
        }
        else -> throw IllegalStateException("Wrong parent activity for this extension function.")
    }
}

/**
 * Evaluates to null and does nothing when the fragment has no view yet or its view is already
 * destroyed.
 */
fun Fragment.hideKeyboard(): Unit? = view?.hideKeyboard()

fun Fragment.showKeyboard(): Unit? = view?.showKeyboard()

/**
 * The cast throws if the fragment is detached or its host is not MainActivity. The same holds for
 * every toolbar helper below.
 */
fun Fragment.setToolbarTitle(title: String) {
    (activity as MainActivity).main_toolbar.setTitle(title)
}

fun Fragment.hideToolbarElevation() {
    (activity as MainActivity).main_toolbar.hideElevation()
}

fun Fragment.showToolbarElevation() {
    (activity as MainActivity).main_toolbar.showElevation()
}

fun Fragment.setToolbarPersonAvatar(person: IPerson, onAvatarClickListener: () -> Unit) =
    (activity as MainActivity).main_toolbar.setPersonAvatar(person, onAvatarClickListener)

fun Fragment.setToolbarAnonymousPersonAvatar() = (activity as MainActivity).main_toolbar.clearPersonAvatar()

fun Fragment.overrideInsetsWhenAdjustResized(container: View) {
    // The listener replaces default inset handling on the container, so every dispatch comes
    // through here.
    ViewCompat.setOnApplyWindowInsetsListener(container) { _, windowInsets ->
        val systemWindowInsetBottom = windowInsets.systemWindowInsetBottom
        // The bar height is read again on each inset dispatch.
        val bottomBarHeight = resources.getDimensionPixelSize(R.dimen.bottom_bar_height)

        // The top inset is zeroed in both branches. Only an inset larger than the bar is reduced
        // by the bar height: a 900px bottom inset with a 168px bar becomes 732px. A smaller inset
        // passes through unchanged.
        if (systemWindowInsetBottom > bottomBarHeight) {
            ViewCompat.onApplyWindowInsets(
                container,
                windowInsets.replaceSystemWindowInsets(
                    windowInsets.systemWindowInsetLeft,
                    0,
                    windowInsets.systemWindowInsetRight,
                    windowInsets.systemWindowInsetBottom - bottomBarHeight
                )
            )
        } else {
            ViewCompat.onApplyWindowInsets(
                container,
                windowInsets.replaceSystemWindowInsets(
                    windowInsets.systemWindowInsetLeft,
                    0,
                    windowInsets.systemWindowInsetRight,
                    windowInsets.systemWindowInsetBottom
                )
            )
        }
    }
}

fun Fragment.showPermanentOfflineSnackbar() {
    // Uses the plain activity rather than a MainActivity cast, but throws when the fragment is
    // detached.
    activity!!.showPermanentOfflineSnackbar()
}

fun Fragment.dismissPermanentOfflineSnackbar() {
    (activity as MainActivity).dismissPermanentOfflineSnackbar()
}

/**
 * Evaluates to null without showing anything when the fragment is detached.
 */
fun Fragment.showSnackbar(text: String, colorRes: Int, containerView: ViewGroup? = null): Unit? =
    activity?.showSnackbar(text, colorRes, containerView)

fun Fragment.navigate(
    action: NavDirections,
    sharedTransitionElements: FragmentNavigator.Extras? = null,
    navOptions: NavOptions? = null
) {
    // Shared-element extras take priority, so navOptions is ignored whenever both are passed.
    if (sharedTransitionElements != null) {
        // Resolves the controller from the activity's main nav host and throws when the fragment
        // is detached.
        Navigation.findNavController(activity!!, R.id.main_nav_host_fragment)
            .navigate(action, sharedTransitionElements)
    } else {
        Navigation.findNavController(activity!!, R.id.main_nav_host_fragment)
            .navigate(action, navOptions)
    }
}

fun Fragment.setupSearchListener(searchConfig: SearchConfig) {
    // Registers nothing when the fragment is detached or the host has no main toolbar.
    activity?.main_toolbar?.let { toolbar ->
        toolbar.setOnSearchClickListener {
            val context = toolbar.context!!
            val searchIntent = toolbar.createSearchIntent(
                context,
                null,
                searchConfig
            )
            // The result returns to this fragment's onActivityResult under
            // searchConfig.requestCode.
            startActivityForResult(searchIntent, searchConfig.requestCode)
        }
    }
}
