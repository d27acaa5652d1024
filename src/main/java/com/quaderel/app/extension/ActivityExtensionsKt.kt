/*
 * Extension functions that let activities show snackbars, move the keyboard, navigate through the
 * main nav host, and watch whether the keyboard is visible. The snackbar helpers keep one
 * long-lived offline snackbar per activity: MainActivity stores it with setConnectionSnackbar and
 * QrReaderActivity stores it in offlineSnackbar. The dismiss helper and showSnackbar read that
 * stored snackbar back later. setKeyboardVisibilityListener returns the listener it registers, and
 * that same object must later be passed to removeKeyboardVisibilityListener.
 */
package com.quaderel.app.extension

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.quaderel.app.common.keyboard.OnKeyboardVisibilityListener
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.ConnectionSnackbar
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import pl.letsmanageit.events.R as AppR
import pl.letsmanageit.events.R

// region main activity

internal fun MainActivity.authorize(viewTag: ViewTag, onAuthorized: (Boolean) -> Unit = {}) {
    // Authorized users get the callback at once with true; everyone else goes through
    // requestAuthorization, which receives both the callback and the viewTag.
    if (userSession().user().isAuthorized()) {
        onAuthorized(true)
    } else {
        requestAuthorization(onAuthorized, viewTag)
    }
}

// endregion

internal fun Activity.showPermanentOfflineSnackbar() {
    // Only MainActivity and QrReaderActivity are handled; any other activity ends in error(),
    // which throws IllegalStateException.
    when (this) {
        is MainActivity -> {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

            // The anchor is the access code popup's content while that popup exists. Otherwise it
            // is the view of the first fragment in the nav host, so the nav host must hold at
            // least one fragment with a view.
            val view: ViewGroup = if (accessCodePopup() != null) {
                accessCodePopup()!!.contentView as ViewGroup
            } else {
                navHostFragment!!.childFragmentManager.fragments[0].view as ViewGroup
            }

            // LENGTH_INDEFINITE keeps this snackbar on screen until
            // dismissPermanentOfflineSnackbar dismisses it.
            val snackbar = ConnectionSnackbar.make(view, Snackbar.LENGTH_INDEFINITE).apply {
                setBackgroundResource(R.color.snackbar_grey_background_color)
                setText(resources.getString(R.string.connection_offline_text))
            }

            snackbar.show()

            // Storing the snackbar lets the dismiss helper and showSnackbar find it again later.
            setConnectionSnackbar(snackbar)
        }
        is QrReaderActivity -> {
            val rootView = findViewById<CoordinatorLayout>(AppR.id.qr_activity_root_view)

            val snackbar = ConnectionSnackbar.make(rootView, Snackbar.LENGTH_INDEFINITE).apply {
                setBackgroundResource(R.color.snackbar_grey_background_color)
                setText(resources.getString(R.string.connection_offline_text))
            }

            snackbar.show()

            // The QR screen keeps its offline snackbar in its own field instead of the
            // MainActivity connection snackbar.
            offlineSnackbar = snackbar
        }
        else -> error("Permanent offline snackbar is not supported in this activity")
    }
}

internal fun Activity.dismissPermanentOfflineSnackbar() {
    when (this) {
        is MainActivity -> {
            // Dismissal happens only while the snackbar is shown; if none was stored, nothing
            // happens.
            if (connectionSnackbar()?.isShown == true) {
                connectionSnackbar()?.dismiss()
            }
        }
        is QrReaderActivity -> {
            if (offlineSnackbar?.isShown == true) {
                offlineSnackbar?.dismiss()
            }
        }
        else -> error("Permanent offline snackbar is not supported in this activity")
    }
}

/**
 * In MainActivity containerView is ignored and the anchor is resolved the same way showSnackbar
 * does it. In every other activity containerView must be non-null.
 */
internal fun Activity.showOfflineSnackbar(containerView: ViewGroup? = null) {
    if (this is MainActivity) {
        val snackbar = connectionSnackbar()

        // Both branches show the same short grey offline message. The first branch passes the
        // resolved anchor explicitly when a stored connection snackbar exists but is hidden.
        if (snackbar != null && snackbar.isShown.not()) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

            val view1: ViewGroup = if (accessCodePopup() != null) {
                accessCodePopup()!!.contentView as ViewGroup
            } else {
                navHostFragment!!.childFragmentManager.fragments[0].view as ViewGroup
            }

            showSnackbar(
                text = resources.getString(R.string.connection_offline_text),
                colorRes = R.color.snackbar_grey_background_color,
                container = view1
            )
        } else {
            showSnackbar(
                text = resources.getString(R.string.connection_offline_text),
                colorRes = R.color.snackbar_grey_background_color
            )
        }
    } else {
        // Outside MainActivity there is no fallback anchor, so the caller's container is required.
        showSnackbar(
            text = resources.getString(R.string.connection_offline_text),
            colorRes = R.color.snackbar_grey_background_color,
            container = containerView!!
        )
    }
}

internal fun Activity.showSnackbar(
    text: String,
    @ColorRes colorRes: Int,
    container: ViewGroup? = null
) {
    if (this is MainActivity) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

        // An explicit container wins; otherwise the popup content is used, and after that the
        // first nav host fragment's view.
        val view1: ViewGroup = if (container != null) {
            container
        } else {
            if (accessCodePopup() != null) {
                accessCodePopup()!!.contentView as ViewGroup
            } else {
                navHostFragment!!.childFragmentManager.fragments[0].view as ViewGroup
            }
        }

        val snackbar = ConnectionSnackbar.make(
            view1,
            Snackbar.LENGTH_SHORT
        ).apply {
            setBackgroundResource(colorRes)
            setText(text)
        }

        // Re-show the visible connection snackbar once this one is dismissed
        connectionSnackbar()?.takeIf { it.isShown }?.let {
            // For example, the permanent offline snackbar is up and a short message arrives. When
            // the short one is dismissed, the offline one is shown again, and the callback then
            // removes itself so this runs only once.
            snackbar.addCallback(
                object : BaseTransientBottomBar.BaseCallback<ConnectionSnackbar>() {
                    override fun onDismissed(transientBottomBar: ConnectionSnackbar, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        it.show()
                        snackbar.removeCallback(this)
                    }
                }
            )
        }

        snackbar.show()
    } else {
        // Activities other than MainActivity must always supply a container.
        val snackbar = ConnectionSnackbar.make(
            container!!,
            Snackbar.LENGTH_SHORT
        ).apply {
            setBackgroundResource(colorRes)
            setText(text)
        }
        snackbar.show()
    }
}

fun Activity.hideKeyboard() {
    // Uses the root of the window's decor view, so no focused view needs to be known.
    window.decorView.rootView.hideKeyboard()
}

fun Activity.showKeyboard() {
    window.decorView.rootView.showKeyboard()
}

fun Activity.navigate(action: NavDirections) {
    findDefaultNavController().navigate(action)
}

fun Activity.navigate(
    action: NavDirections,
    sharedTransitionElements: FragmentNavigator.Extras? = null,
    navOptions: NavOptions? = null
) {
    // If shared-element extras are given they are used and navOptions is ignored; the two are
    // never applied together.
    if (sharedTransitionElements != null) {
        findDefaultNavController().navigate(action, sharedTransitionElements)
    } else {
        findDefaultNavController().navigate(action, navOptions)
    }
}

fun Activity.navigate(action: NavDirections, navOptions: NavOptions) {
    findDefaultNavController().navigate(action, navOptions)
}

/**
 * Navigation.findNavController throws IllegalStateException if the layout has no NavController at
 * main_nav_host_fragment.
 */
fun Activity.findDefaultNavController(): NavController = Navigation.findNavController(this, R.id.main_nav_host_fragment)

/**
 * Configures the toolbar to display elevation (shadow).
 */
internal fun Activity.showToolbarElevation() {
    // View.elevation is set in pixels, so this is 4 px and is not scaled by screen density.
    findViewById<MeetingAppBar>(AppR.id.main_toolbar).elevation = 4f
}

internal fun MainActivity.setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener): ViewTreeObserver.OnGlobalLayoutListener {
    val root = findViewById<CoordinatorLayout>(AppR.id.main_root_view)

    return object : ViewTreeObserver.OnGlobalLayoutListener {
        // One Rect is reused on every layout pass; getWindowVisibleDisplayFrame overwrites it each
        // time.
        private val visibleFrame = Rect()
        private var keyboardVisible = false

        override fun onGlobalLayout() {
            // The keyboard counts as open when the visible frame is shorter than the root by more
            // than a quarter of the root height. With a 2000 px root the threshold is 500: a
            // 0–1200 frame gives a difference of 800 (open), and a 0–1900 frame gives 100
            // (closed).
            val keyboardThreshold = root.rootView.height / 4

            root.getWindowVisibleDisplayFrame(visibleFrame)

            val heightDiff = root.rootView.height - (visibleFrame.bottom - visibleFrame.top)

            val hasKeyboard = heightDiff > keyboardThreshold

            // Only changes are reported. The state starts as false, so a first layout without a
            // keyboard triggers no callback.
            if (hasKeyboard == keyboardVisible) { return }

            keyboardVisible = hasKeyboard

            onKeyboardVisibilityListener.onKeyboardVisibilityChanged(
                isVisible = hasKeyboard
            )
        }
    }.also { gll ->
        root.viewTreeObserver.addOnGlobalLayoutListener(gll)
    }
}

/**
 * Removal works only with the exact listener object returned by setKeyboardVisibilityListener.
 */
internal fun MainActivity.removeKeyboardVisibilityListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    findViewById<CoordinatorLayout>(AppR.id.main_root_view).run {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
