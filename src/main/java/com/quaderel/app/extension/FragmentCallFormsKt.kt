package com.quaderel.app.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.common.IPerson

/*
 * The fragment and activity extensions in the plain function form some screens call them in
 * (navigate(this, action)), and the other names some screens use for them.
 */

fun handleNetworkUIModel(fragment: Fragment, networkUIModel: NetworkUIModel?) =
    fragment.handleNetworkUIModel(networkUIModel)

fun Fragment.handleNetworkState(networkUIModel: NetworkUIModel?) = handleNetworkUIModel(networkUIModel)

fun navigate(fragment: Fragment, action: NavDirections) = fragment.navigate(action)

fun showSnackbar(fragment: Fragment, text: String, colorRes: Int): Unit? = fragment.showSnackbar(text, colorRes)

fun setToolbarTitle(fragment: Fragment, title: String) = fragment.setToolbarTitle(title)

fun setupSearchListener(fragment: Fragment, searchConfig: SearchConfig) = fragment.setupSearchListener(searchConfig)

fun hideToolbarElevation(fragment: Fragment) = fragment.hideToolbarElevation()

fun showToolbarElevation(fragment: Fragment) = fragment.showToolbarElevation()

fun overrideInsetsWhenAdjustResized(fragment: Fragment, container: View) =
    fragment.overrideInsetsWhenAdjustResized(container)

fun hideKeyboard(fragment: Fragment): Unit? = fragment.hideKeyboard()

fun showPermanentOfflineSnackbar(fragment: Fragment) = fragment.showPermanentOfflineSnackbar()

fun dismissPermanentOfflineSnackbar(fragment: Fragment) = fragment.dismissPermanentOfflineSnackbar()

/**
 * Called where there is nothing to show without the connection (e.g. a thread whose other person
 * could not be loaded).
 */
fun Fragment.showPermanentOfflineSnackbarOnEmpty() = showPermanentOfflineSnackbar()

/** The person the screen is about, as the toolbar's avatar; a tap runs onAvatarClick. */
fun Fragment.setToolbarUser(person: IPerson, onAvatarClick: () -> Unit) = setToolbarPersonAvatar(person, onAvatarClick)

internal fun authorize(activity: MainActivity, viewTag: ViewTag, onAuthorized: (Boolean) -> Unit = {}) =
    activity.authorize(viewTag, onAuthorized)
