/*
 * Base class for full-screen dialog fragments that animate their window in when started and fade
 * it out before navigating up. onAttach injects dependencies, starts a screen-time timer and logs
 * the screen. onCreateDialog builds an untitled, transparent, full-screen dialog around an empty
 * FrameLayout. onViewCreated sends root-view touches to onRootViewTouch before calling setupViews.
 * Releasing Back, or a subclass call, runs animateExitAndDismiss, and isDismissActionInvoked makes
 * that exit happen at most once.
 */
package com.quaderel.app.ui.widget.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseDialogFragment(
    val enterAnimationType: DialogAnimationType = DialogAnimationType.EXPAND_CENTER,
    val exitAnimationType: DialogAnimationType = DialogAnimationType.EXPAND_CENTER
) : DialogFragment() {

    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    /**
     * Set to true by the first animateExitAndDismiss call and never reset here, so later calls
     * such as repeated Back presses do nothing.
     */
    val isDismissActionInvoked = AtomicBoolean(false)

    abstract fun getViewTag(): ViewTag
    abstract fun setupViews()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // getViewTag is called here before super.onAttach, so implementations run while the
        // fragment is still attaching.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build()
            .also { timer -> timer.start(this) }
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment has no context. onCreateDialog runs after attach, when a
        // context exists.
        val root = FrameLayout(context!!)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // The transparent background together with the MATCH_PARENT layout leaves only the
        // fragment's own content visible across the whole screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        @Suppress("DEPRECATION")
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Only the release of Back returns true, which starts the exit animation and stops the
        // dialog from acting on that release itself. The press, and every other key, return false.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            val handled = if (keyCode == KeyEvent.KEYCODE_BACK) {
                event.action == KeyEvent.ACTION_UP
            } else {
                false
            }
            if (handled) {
                animateExitAndDismiss()
            }
            handled
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(
            RootTouchListener(this::onRootViewTouch)
        )
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the entry animation replays whenever the fragment is started
        // again.
        showStartAnimation()
    }

    private fun showStartAnimation() {
        // Any other animation type shows the window immediately with no entry animation.
        when (enterAnimationType) {
            DialogAnimationType.EXPAND_CENTER -> animateStartExpandCenter()
            DialogAnimationType.FADE -> animateStartFadeIn()
            else -> { /* NOP */
            }
        }
    }

    private fun animateStartExpandCenter() {
        val window = dialog!!.window!!
        // Grows the decor view from zero to full size while fading it in over 750 ms.
        val animation = ObjectAnimator.ofPropertyValuesHolder(
            window.decorView,
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply {
            duration = 750
        }
        animation.start()
    }

    private fun animateStartFadeIn() {
        val window = dialog!!.window!!
        val animation = ObjectAnimator.ofPropertyValuesHolder(
            window.decorView,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply {
            // The fade begins 300 ms after start and then lasts 750 ms, so the window is fully
            // visible about 1050 ms after onStart.
            startDelay = 300
            duration = 750
        }
        animation.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears fullscreen on the host activity's window, not on the dialog's own window.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onDismiss(dialog)
    }

    /**
     * Returns false by default, so touches on the root view are not consumed.
     */
    open fun onRootViewTouch(view: View?, event: MotionEvent): Boolean {
        return false
    }

    open fun animateExitAndDismiss() {
        // getAndSet checks and sets the flag in one atomic step, so only the first caller starts
        // the fade.
        if (!isDismissActionInvoked.getAndSet(true)) {
            val window = dialog!!.window!!
            val animation = ObjectAnimator.ofPropertyValuesHolder(
                window.decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) { /* NOP */
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Leaves through the navigation controller once the 500 ms fade ends,
                        // rather than by calling dismiss() directly.
                        findNavController().navigateUp()
                    }

                    override fun onAnimationCancel(animation: Animator) { /* NOP */
                    }

                    override fun onAnimationRepeat(animation: Animator) { /* NOP */
                    }
                })
                duration = 500
            }
            animation.start()
        }
    }
}
