/*
 * Shows a full-screen options sheet for a feed-wall comment that lets the user open the author's
 * profile, cancel, or edit or delete the comment when isPostOwner is true. Construction wires the
 * button handlers, fills the profile label and starts the enter animation, which sets the activity
 * window to full screen as it begins. Every button routes through dismiss, which only starts the
 * exit animation. When that ends, the flag is cleared and the window really closes. The selection
 * listener must be set before any option button is tapped.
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
import android.view.ViewGroup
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

class FeedWallCommentOptionPopup(
    private val activity: Activity,
    private val commentId: Int,
    private val user: UserDomainModel,
    private val isPostOwner: Boolean,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {

    interface OptionSelectedListener {
        fun onDeleteCommentClick(commentId: Int)
        fun onEditCommentClick(commentId: Int)
        fun onUserClick(userId: String)
    }

    companion object {
        /**
         * Alias of newInstance. Both size the popup MATCH_PARENT in both dimensions and make it
         * focusable.
         */
        fun create(activity: Activity, commentId: Int, user: UserDomainModel, isPostOwner: Boolean, contentView: View) =
            newInstance(activity, commentId, user, isPostOwner, contentView)

        fun newInstance(
            activity: Activity,
            commentId: Int,
            user: UserDomainModel,
            isPostOwner: Boolean,
            contentView: View
        ): FeedWallCommentOptionPopup {
            return FeedWallCommentOptionPopup(
                activity = activity,
                commentId = commentId,
                user = user,
                isPostOwner = isPostOwner,
                contentView = contentView,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT,
                focusable = true
            )
        }
    }

    /**
     * Reading this before setListener throws UninitializedPropertyAccessException, so the delete,
     * edit and profile buttons need a listener before they are tapped.
     */
    private lateinit var listener: OptionSelectedListener

    private val containerView: RelativeLayout =
        contentView.findViewById(ViewIds.comment_options_layout)

    private val ownerButtonsContainer: LinearLayout =
        contentView.findViewById(ViewIds.comment_options_owner_buttons_container)
    private val deleteButton: TextView =
        contentView.findViewById(ViewIds.comment_options_delete_button)
    private val editButton: TextView =
        contentView.findViewById(ViewIds.comment_options_edit_button)

    private val showUserProfileButton: TextView =
        contentView.findViewById(ViewIds.comment_options_user_profile_button)
    private val cancelButton: MaterialButton =
        contentView.findViewById(ViewIds.comment_options_cancel_button)

    /**
     * Fades the whole content view in while sliding the options container up, both playing
     * together. It is built on first access, which happens in setupListeners during init.
     */
    private val enterAnimation by lazy {
        AnimatorSet().apply {
            val fadeIn =
                AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.fade_in_animation
                ) as AnimatorSet
            val slideUp =
                AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.slide_up_animation
                ) as AnimatorSet
            slideUp.setTarget(containerView)
            fadeIn.setTarget(contentView)
            playTogether(fadeIn, slideUp)
        }

    }

    /**
     * Mirror of the enter animation: it fades the content out and slides the container down, and
     * is built on first access in setupListeners.
     */
    private val exitAnimation by lazy {
        AnimatorSet().apply {
            val fadeOut =
                AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.fade_out_animation
                ) as AnimatorSet
            val slideDown =
                AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.slide_down_animation
                ) as AnimatorSet
            slideDown.setTarget(containerView)
            fadeOut.setTarget(contentView)
            playTogether(fadeOut, slideDown)
        }

    }

    /**
     * The view fields above are already assigned here because property initializers run before
     * this block in declaration order. Listeners are attached before start so the enter
     * animation's onAnimationStart is not missed.
     */
    init {
        setupListeners()
        setupClickListeners()
        setupUserProfileText()
        enterAnimation.start()
    }

    private fun setupListeners() {
        enterAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })
        exitAnimation.addListener(object : AnimatorListenerAdapter() {
            // Clearing the flag and closing the window wait for the end of the animation so the
            // slide-down stays visible.
            override fun onAnimationEnd(animation: Animator) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                superDismiss()
            }
        })
    }

    private fun setupClickListeners() {
        cancelButton.setOnClickListener { dismiss() }
        showUserProfileButton.setOnClickListener {
            // Because dismiss only starts the exit animation, this callback runs while the popup
            // is still on screen.
            dismiss()
            listener.onUserClick(userId = user.id)
        }
        deleteButton.setOnClickListener {
            dismiss()
            listener.onDeleteCommentClick(commentId)
        }
        editButton.setOnClickListener {
            dismiss()
            listener.onEditCommentClick(commentId)
        }
        // Non-owners see only the profile and cancel actions, since the edit and delete buttons
        // sit in this container.
        if (!isPostOwner) {
            ownerButtonsContainer.hide()
        }
    }

    private fun setupUserProfileText() {
        val resources = contentView.context.resources
        showUserProfileButton.text =
            resources.getString(R.string.feedwall_open_user_profile, "${user.firstName} ${user.lastName}")
    }

    // Plays the exit animation; the window itself is dismissed when it ends.
    override fun dismiss() {
        // The guard keeps repeated taps from restarting an exit animation that is already playing.
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        // Pausing stops an enter animation that is still in progress from playing alongside the
        // exit one.
        enterAnimation.pause()
    }

    private fun superDismiss() {
        super.dismiss()
    }

    /**
     * Compares raw screen coordinates with the container's on-screen rectangle. For example, with
     * the container's top at y=1200, a touch at rawY=400 falls outside and starts dismissal.
     * Returning false leaves the event unconsumed.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        val containerRect = Rect()
        containerView.getGlobalVisibleRect(containerRect)
        val eventX = motionEvent.rawX.toInt()
        val eventY = motionEvent.rawY.toInt()
        if (!containerRect.contains(eventX, eventY)) {
            dismiss()
        }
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
