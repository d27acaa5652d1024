/*
 * Shows a full-screen options popup for a discussion post, offering the author's profile, a delete
 * action shown only to the post's owner, and cancel. Construction wires the listeners, fills the
 * profile label and starts the enter animation, which slides the container up, fades the
 * background in and sets the activity's fullscreen flag. The overridden dismiss plays the exit
 * animation, and only when that ends is the window really closed and the fullscreen flag cleared.
 * setListener must be called before any option is tapped.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.popup

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

class SessionDiscussionOptionPopup(
    private val _activity: Activity,
    private val _postId: Int,
    private val _user: UserDomainModel,
    private val _isPostOwner: Boolean,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable),
    View.OnTouchListener {

    private val containerView: RelativeLayout = contentView.findViewById(
        ViewIds.session_discussion_options_layout
    )
    private val showUserProfileButton: TextView = contentView.findViewById(
        ViewIds.session_discussion_options_user_profile_button
    )
    private val deleteButton: TextView = contentView.findViewById(
        ViewIds.session_discussion_options_delete_button
    )
    private val deleteButtonSeparator: View = contentView.findViewById(
        ViewIds.session_discussion_options_delete_button_separator
    )
    private val cancelButton: MaterialButton = contentView.findViewById(
        ViewIds.session_discussion_options_cancel_button
    )

    //region Animations
    private val enterAnimation by lazy {
        // The background animator targets the whole content view and the container animator
        // targets the inner layout, and both run together.
        AnimatorSet().apply {
            val containerAnimator = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.slide_up_animation
            ) as AnimatorSet

            containerAnimator.setTarget(containerView)

            val backgroundAnimator = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.fade_in_animation
            ) as AnimatorSet

            backgroundAnimator.setTarget(contentView)
            playTogether(backgroundAnimator, containerAnimator)
        }
    }

    private val exitAnimation by lazy {
        // Mirrors the enter animation with slide-down and fade-out, and its end listener is what
        // actually closes the window.
        AnimatorSet().apply {
            val containerAnimator = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.slide_down_animation
            ) as AnimatorSet

            containerAnimator.setTarget(containerView)

            val backgroundAnimator = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.fade_out_animation
            ) as AnimatorSet

            backgroundAnimator.setTarget(contentView)
            playTogether(backgroundAnimator, containerAnimator)
        }
    }
    //endregion

    private lateinit var listener: OptionSelectedListener

    /**
     * Listeners are attached before start so the enter animation's start callback fires, and the
     * animation begins as soon as the popup is constructed.
     */
    init {
        setupAnimationListeners()
        setupClickListeners()
        setupUserProfileButton()

        enterAnimation.start()
    }

    companion object {
        /**
         * Fills the whole window and is focusable; the questionId argument becomes the post id
         * passed back on delete.
         */
        fun newInstance(
            activity: Activity,
            questionId: Int,
            user: UserDomainModel,
            isPostOwner: Boolean,
            contentView: View
        ): SessionDiscussionOptionPopup = SessionDiscussionOptionPopup(
            activity,
            questionId,
            user,
            isPostOwner,
            contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            true
        )
    }

    private fun setupAnimationListeners() {
        enterAnimation.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    _activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            }
        )

        exitAnimation.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    _activity.window.clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )

                    // Calls the base PopupWindow dismiss, because the overridden dismiss would
                    // only start the exit animation again.
                    super@SessionDiscussionOptionPopup.dismiss()
                }
            }
        )
    }

    private fun setupClickListeners() {
        cancelButton.setOnClickListener {
            dismiss()
        }

        // The delete button and its separator are visible only to the owner, so onPostDelete
        // cannot be triggered by anyone else.
        if (_isPostOwner) {
            deleteButtonSeparator.show()
            deleteButton.show()
            deleteButton.setOnClickListener {
                // The lateinit listener throws UninitializedPropertyAccessException here if
                // setListener was never called.
                listener.onPostDelete(_postId)
                dismiss()
            }
        } else {
            deleteButton.hide()
            deleteButtonSeparator.hide()
        }

        showUserProfileButton.setOnClickListener {
            listener.onUserClick(_user.id)
            dismiss()
        }
    }

    private fun setupUserProfileButton() {
        // For example, a first name of "Ann" and a last name of "Lee" give "Ann Lee", which is
        // inserted into the string resource.
        val nameData = _user.firstName + " " + _user.lastName
        // Formatting with a lone %s returns the resource text unchanged.
        val resultText = String.format(
            "%s",
            contentView.context.resources
                .getString(R.string.feedwall_open_user_profile, nameData)
        )
        showUserProfileButton.text = resultText
    }

    override fun dismiss() {
        // Repeated dismiss calls, such as a tap outside during the exit, do not restart an exit
        // that is already running.
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        // Pauses a still-running enter animation so that it does not keep driving the same views
        // against the exit.
        enterAnimation.pause()
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // The global visible rect is in screen coordinates, which matches rawX and rawY from the
        // event.
        val outRect = Rect().also {
            containerView.getGlobalVisibleRect(it)
        }

        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt()))
            dismiss()
        // Returning false leaves the touch unconsumed so that it still reaches other handlers.
        return false
    }

    fun setListener(listener: OptionSelectedListener) {
        this.listener = listener
    }

    /**
     * Implemented by the host to act on the chosen option, and the popup dismisses itself after
     * each callback.
     */
    interface OptionSelectedListener {
        fun onPostDelete(questionId: Int)
        fun onUserClick(userId: String)
    }
}
