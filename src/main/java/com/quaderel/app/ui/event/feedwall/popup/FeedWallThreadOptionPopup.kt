/*
 * Shows a full-screen options sheet for one feed wall thread. It offers the user's profile, copy
 * link, share and cancel, plus a group of buttons that only the post owner sees. Building the
 * popup wires every button, sets the profile label and starts the enter animation straight away,
 * which puts the activity window into fullscreen. Each option reports the thread id or user id to
 * the listener, then calls dismiss. Dismiss plays the exit animation and only closes the window
 * and clears fullscreen when that animation ends.
 */
package com.quaderel.app.ui.event.feedwall.popup

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

class FeedWallThreadOptionPopup(
    private val activity: Activity,
    private val threadId: Int,
    private val user: UserDomainModel,
    private val isPostOwner: Boolean,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {

    interface OptionSelectedListener {
        fun onEditThreadClick(threadId: Int)
        fun onDeleteThreadClick(threadId: Int)
        fun onUserClick(userId: String)
        fun onShareThreadClick(threadId: Int)
        fun onCopyLinkOfThreadClick(threadId: Int)
    }

    /**
     * Panel that slides in and out; its on-screen bounds decide whether a touch counts as outside.
     */
    private val containerView: RelativeLayout =
        contentView.findViewById(ViewIds.thread_options_layout)
    /**
     * Hidden in setupViews when isPostOwner is false.
     */
    private val ownerButtonsContainer: LinearLayout =
        contentView.findViewById(ViewIds.thread_options_owner_buttons_container)
    private val deleteButton: TextView =
        contentView.findViewById(ViewIds.thread_options_delete_button)
    private val editButton: TextView =
        contentView.findViewById(ViewIds.thread_options_edit_button)
    private val shareButton: TextView =
        contentView.findViewById(ViewIds.thread_options_share_button)
    private val showUserProfileButton: TextView =
        contentView.findViewById(ViewIds.thread_options_user_profile_button)
    private val copyLinkButton: TextView =
        contentView.findViewById(ViewIds.thread_options_copy_link_button)
    private val cancelButton: MaterialButton =
        contentView.findViewById(ViewIds.thread_options_cancel_button)

    companion object {
        fun create(activity: Activity, threadId: Int, user: UserDomainModel, isPostOwner: Boolean, contentView: View) =
            newInstance(activity, threadId, user, isPostOwner, contentView)


        // Builds a popup that fills the screen and takes focus.
        fun newInstance(
            activity: Activity,
            threadId: Int,
            user: UserDomainModel,
            isPostOwner: Boolean,
            contentView: View
        ): FeedWallThreadOptionPopup =
            FeedWallThreadOptionPopup(
                activity = activity,
                threadId = threadId,
                user = user,
                isPostOwner = isPostOwner,
                contentView = contentView,
                width = RelativeLayout.LayoutParams.MATCH_PARENT,
                height = RelativeLayout.LayoutParams.MATCH_PARENT,
                focusable = true
            )
    }

    /**
     * Must be set before any option other than cancel is tapped, or that click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OptionSelectedListener

    /**
     * Built on first access, which happens in setupAnimations during init. It fades the whole
     * content view in while sliding the container up, both at once. Each animator resource must
     * inflate to an AnimatorSet, or the cast fails.
     */
    private val enterAnimation: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                (AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.fade_in_animation
                ) as AnimatorSet).apply {
                    setTarget(contentView)
                },
                (AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.slide_up_animation
                ) as AnimatorSet).apply {
                    setTarget(containerView)
                }
            )
        }
    }

    /**
     * Mirrors enterAnimation: fades the content view out while sliding the container down.
     */
    private val exitAnimation: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                (AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.fade_out_animation
                ) as AnimatorSet).apply {
                    setTarget(contentView)
                },
                (AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.slide_down_animation
                ) as AnimatorSet).apply {
                    setTarget(containerView)
                }
            )
        }
    }

    /**
     * setupAnimations must run before start, so the fullscreen listener is attached when the enter
     * animation begins.
     */
    init {
        setupAnimations()
        setupViews()
        setupUserProfileText()
        enterAnimation.start()
    }

    private fun setupAnimations() {
        enterAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })
        exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Calls PopupWindow.dismiss directly, because the override below would start the
                // exit animation again rather than close the window.
                super@FeedWallThreadOptionPopup.dismiss()
            }
        })
    }

    private fun setupViews() {
        cancelButton.setOnClickListener {
            dismiss()
        }
        showUserProfileButton.setOnClickListener {
            listener.onUserClick(user.id)
            dismiss()
        }
        copyLinkButton.setOnClickListener {
            listener.onCopyLinkOfThreadClick(threadId)
            dismiss()
        }
        deleteButton.setOnClickListener {
            listener.onDeleteThreadClick(threadId)
            dismiss()
        }
        editButton.setOnClickListener {
            listener.onEditThreadClick(threadId)
            dismiss()
        }
        shareButton.setOnClickListener {
            listener.onShareThreadClick(threadId)
            dismiss()
        }
        // Owners see every button. Everyone else loses the whole owner container.
        if (!isPostOwner) {
            ownerButtonsContainer.hide()
        }
    }

    private fun setupUserProfileText() {
        contentView.apply {
            // Fills the format string with the first and last name joined by one space.
            showUserProfileButton.text = String.format(
                context.resources.getString(R.string.feedwall_open_user_profile),
                "${user.firstName} ${user.lastName}"
            )
        }
    }

    /**
     * The running check keeps repeated taps from restarting the exit animation midway. Pausing the
     * enter animation stops it from still driving the same views while they animate out.
     */
    override fun dismiss() {
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        enterAnimation.pause()
    }

    // Dismisses the popup when the touch lands outside the options container
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Compares the touch's raw screen coordinates with the container's global visible
        // rectangle, so both use screen space.
        val rect = Rect()
        containerView.getGlobalVisibleRect(rect)
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismiss()
        }
        // Returning false leaves the touch unconsumed, so normal handling still sees it.
        return false
    }

    fun setListener(listener: OptionSelectedListener) {
        this.listener = listener
    }

    /**
     * Same as setListener.
     */
    fun setOnOptionSelectedListener(listener: OptionSelectedListener) = setListener(listener)

}
