/*
 * Shows a full-screen popup where the user picks a session reminder lead time of 5, 15 or 30
 * minutes or none, and reports the pick to the host through Callbacks. Construction attaches
 * animation listeners, styles and wires the buttons, and then starts the enter animation. The
 * enter animation sets the activity's fullscreen window flag when it starts, and the exit
 * animation clears it. The overridden dismiss only starts the exit animation; the real PopupWindow
 * dismissal happens in the exit listener once that animation ends.
 */
package com.quaderel.app.ui.event.agenda.session.reminder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.ui.widget.session.TextWithTickButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit

class SessionReminderOptionsPopup(
    private val _activity: Activity,
    private val _hostCallbacks: Callbacks,
    private val _eventColors: EventColorsDomainModel,
    private val _currentDelayMillis: Long?,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean,
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {
    /**
     * Two roles: this view is the target of the slide animations, and its visible bounds are the
     * hit area onTouch tests against.
     */
    private val containerView = contentView.findViewById<RelativeLayout>(ViewIds.popup_session_reminder_layout)

    private val acceptButton = contentView.findViewById<MaterialButton>(ViewIds.popup_session_reminder_accept_button)
    private val fiveMinButton = contentView.findViewById<TextWithTickButton>(ViewIds.popup_session_reminder_5_min_button)
    private val fifteenMinButton = contentView.findViewById<TextWithTickButton>(ViewIds.popup_session_reminder_15_min_button)
    private val thirtyMinButton = contentView.findViewById<TextWithTickButton>(ViewIds.popup_session_reminder_30_min_button)
    private val noneButton = contentView.findViewById<TextWithTickButton>(ViewIds.popup_session_reminder_none_button)

    /**
     * Built lazily on first access, which is in setupAnimations. The fade runs on the whole
     * content view and the slide runs on the inner container, so the backdrop and the panel
     * animate together.
     */
    private val enterAnimation: AnimatorSet by lazy {
        val enterAnimation = AnimatorSet()

        val fadeInAnimation = AnimatorInflater.loadAnimator(this._activity, R.animator.fade_in_animation) as AnimatorSet
        val slideUpAnimation = AnimatorInflater.loadAnimator(this._activity, R.animator.slide_up_animation) as AnimatorSet

        slideUpAnimation.setTarget(this.containerView)
        fadeInAnimation.setTarget(contentView)

        enterAnimation.playTogether(fadeInAnimation, slideUpAnimation)

        enterAnimation
    }

    /**
     * Mirrors enterAnimation with fade-out and slide-down. Its end listener is what actually
     * removes the popup.
     */
    private val exitAnimation: AnimatorSet by lazy {
        val exitAnimation = AnimatorSet()

        val fadeOutAnimation = AnimatorInflater.loadAnimator(this._activity, R.animator.fade_out_animation) as AnimatorSet
        val slideDownAnimation = AnimatorInflater.loadAnimator(this._activity, R.animator.slide_down_animation) as AnimatorSet

        slideDownAnimation.setTarget(this.containerView)
        fadeOutAnimation.setTarget(contentView)

        exitAnimation.playTogether(fadeOutAnimation, slideDownAnimation)

        exitAnimation
    }

    /**
     * Order matters: the listeners must be attached before start, or the onAnimationStart hook
     * that sets the fullscreen flag would be missed.
     */
    init {
        setupAnimations()
        setupViews()

        this.enterAnimation.start()
    }

    private fun setupAnimations() {
        this.enterAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                this@SessionReminderOptionsPopup._activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
            }
        })

        this.exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@SessionReminderOptionsPopup._activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // Calls PopupWindow.dismiss directly, because this class's own dismiss would only
                // start exitAnimation again.
                super@SessionReminderOptionsPopup.dismiss()
            }
        })
    }

    private fun setupViews() {
        val backgroundColor = Color.parseColor(this._eventColors.mainColor)
        val contentTextColor = Color.parseColor(this._eventColors.mainTextColor)

        // Matches exact millisecond values only. For example, 15 minutes is 900000 ms and checks
        // fifteenMinButton. A value such as 600000 (10 minutes) matches no branch, so no button is
        // checked.
        when (this._currentDelayMillis) {
            null -> this.noneButton.check()
            TimeUnit.MINUTES.toMillis(5) -> this.fiveMinButton.check()
            TimeUnit.MINUTES.toMillis(15) -> this.fifteenMinButton.check()
            TimeUnit.MINUTES.toMillis(30) -> this.thirtyMinButton.check()
        }

        this.acceptButton.apply {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(contentTextColor)

            // Accept only closes the popup. The choice was already reported when an option was
            // tapped.
            setOnClickListener { this@SessionReminderOptionsPopup.dismiss() }
        }

        this.fiveMinButton.apply {
            text = context.getString(R.string.session_reminder_5_min)
            setEventColors(this@SessionReminderOptionsPopup._eventColors)

            // The host is notified before the exit animation starts, so it gets the new value
            // while the popup is still on screen.
            setOnClickListener {
                this@SessionReminderOptionsPopup._hostCallbacks.updateSessionReminder(TimeUnit.MINUTES.toMillis(5))
                this@SessionReminderOptionsPopup.dismiss()
            }
        }

        this.fifteenMinButton.apply {
            text = context.getString(R.string.session_reminder_15_min)
            setEventColors(this@SessionReminderOptionsPopup._eventColors)

            setOnClickListener {
                this@SessionReminderOptionsPopup._hostCallbacks.updateSessionReminder(TimeUnit.MINUTES.toMillis(15))
                this@SessionReminderOptionsPopup.dismiss()
            }
        }

        this.thirtyMinButton.apply {
            text = context.getString(R.string.session_reminder_30_min)
            setEventColors(this@SessionReminderOptionsPopup._eventColors)

            setOnClickListener {
                this@SessionReminderOptionsPopup._hostCallbacks.updateSessionReminder(TimeUnit.MINUTES.toMillis(30))
                this@SessionReminderOptionsPopup.dismiss()
            }
        }

        this.noneButton.apply {
            text = context.getString(R.string.session_reminder_no_reminder)
            setEventColors(this@SessionReminderOptionsPopup._eventColors)

            setOnClickListener {
                // A null delay means no reminder, which matches the null branch used for the
                // initial check state.
                this@SessionReminderOptionsPopup._hostCallbacks.updateSessionReminder(null)
                this@SessionReminderOptionsPopup.dismiss()
            }
        }
    }

    override fun dismiss() {
        // The isRunning guard stops a second call, such as an option tap followed by an outside
        // touch, from restarting the exit animation partway through.
        if (!this.exitAnimation.isRunning) {
            this.exitAnimation.start()
        }

        // Pausing the enter animation stops it from fighting the exit animation if the popup is
        // dismissed while it is still sliding in.
        this.enterAnimation.pause()
    }

    // Touches outside the visible container close the popup.
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val rect = Rect()
        this.containerView.getGlobalVisibleRect(rect)

        // Raw coordinates are screen-absolute, matching the global rect. A touch at (10, 10) above
        // a panel whose rect starts at y = 800 falls outside and dismisses the popup.
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismiss()
        }

        // Returning false leaves the touch unconsumed, so normal dispatch continues after the
        // outside check.
        return false
    }

    interface Callbacks {

        /**
         * delayFromStartMillis is null when the user chose no reminder, and otherwise one of the
         * three minute values in milliseconds.
         */
        fun updateSessionReminder(delayFromStartMillis: Long?)
    }

    companion object {

        /**
         * Fills the whole screen with MATCH_PARENT in both directions so touches outside the panel
         * reach onTouch. The popup is focusable so that it takes input.
         */
        fun newInstance(
            activity: Activity,
            hostCallbacks: Callbacks,
            eventColors: EventColorsDomainModel,
            currentDelayMillis: Long?,
            contentView: View,
        ): SessionReminderOptionsPopup =
            SessionReminderOptionsPopup(
                _activity = activity,
                _hostCallbacks = hostCallbacks,
                _eventColors = eventColors,
                _currentDelayMillis = currentDelayMillis,
                contentView = contentView,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT,
                focusable = true,
            )
    }
}
