/*
 * A full-screen popup offers delete, download and report actions for one photo booth photo, with
 * animated entry and exit. Construction wires the animations, sets button visibility from
 * ownership and report state, and starts the entry animation. Each action button stores a dismiss
 * listener that calls the matching Callbacks method, then calls dismiss. That dismiss only starts
 * the exit animation, so the real PopupWindow dismissal, and with it the host callback, happens
 * when the animation ends. Touches outside the options container also start the exit.
 */
package com.quaderel.app.ui.event.photobooth.popup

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
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.photobooth.PhotoBoothDomainModel

class PhotoBoothOptionsPopup(
    _activity: Activity,
    _photo: PhotoBoothDomainModel,
    _isPhotoOwner: Boolean,
    _hostCallbacks: Callbacks,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean,
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {

    private val activity = _activity

    private val photo = _photo
    private val isPhotoOwner = _isPhotoOwner

    private val hostCallbacks = _hostCallbacks

    private val containerView =
        contentView.findViewById<RelativeLayout>(R.id.photo_booth_options_container_relative_layout)
    private val deleteButton =
        contentView.findViewById<TextView>(R.id.photo_booth_options_delete_button)
    private val deleteButtonSeparator =
        contentView.findViewById<View>(R.id.photo_booth_options_delete_separator_view)
    private val downloadButton =
        contentView.findViewById<TextView>(R.id.photo_booth_options_download_button)
    private val reportButton =
        contentView.findViewById<TextView>(R.id.photo_booth_options_report_button)
    private val reportButtonSeparator =
        contentView.findViewById<View>(R.id.photo_booth_report_separator_view)
    private val cancelButton =
        contentView.findViewById<MaterialButton>(R.id.photo_booth_options_cancel_button)

    /**
     * Built on first access, which happens in setupAnimations during init. The fade targets the
     * whole content view while the slide moves only the container, and both play at the same time.
     * containerView is declared above, so it is already set when this block runs.
     */
    private val enterAnimationDelegate = lazy {
        AnimatorSet().apply {
            val fadingAnimatorSet = AnimatorInflater.loadAnimator(
                activity,
                pl.letsmanageit.events.R.animator.fade_in_animation,
            ) as AnimatorSet

            val slidingAnimatorSet = AnimatorInflater.loadAnimator(
                activity,
                pl.letsmanageit.events.R.animator.slide_up_animation,
            ) as AnimatorSet

            slidingAnimatorSet.setTarget(containerView)
            fadingAnimatorSet.setTarget(contentView)

            playTogether(fadingAnimatorSet, slidingAnimatorSet)
        }
    }

    private val exitAnimationDelegate = lazy {
        AnimatorSet().apply {
            val fadingAnimatorSet = AnimatorInflater.loadAnimator(
                activity,
                pl.letsmanageit.events.R.animator.fade_out_animation,
            ) as AnimatorSet

            val slidingAnimatorSet = AnimatorInflater.loadAnimator(
                activity,
                pl.letsmanageit.events.R.animator.slide_down_animation,
            ) as AnimatorSet

            slidingAnimatorSet.setTarget(containerView)
            fadingAnimatorSet.setTarget(contentView)

            playTogether(fadingAnimatorSet, slidingAnimatorSet)
        }
    }

    private val enterAnimation by enterAnimationDelegate
    private val exitAnimation by exitAnimationDelegate

    private fun setupAnimations() {
        // Fullscreen is switched on as the entry starts and cleared again only when the exit
        // animation ends.
        enterAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                activity.window.apply {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    )
                }
            }
        })

        // The window is only really dismissed once the exit animation has finished.
        exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                activity.window.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                // This bypasses the overridden dismiss, which would only restart the exit
                // animation; the dismiss listener chosen by a button runs from here.
                callSuperDismiss()
            }
        })
    }

    companion object {
        fun newInstance(
            activity: Activity,
            photo: PhotoBoothDomainModel,
            isPhotoOwner: Boolean,
            hostCallbacks: Callbacks,
            contentView: View,
        ) = PhotoBoothOptionsPopup(
            activity,
            photo,
            isPhotoOwner,
            hostCallbacks,
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true,
        )
    }

    /**
     * setupAnimations must run before the start call so the fullscreen listener is attached before
     * onAnimationStart fires.
     */
    init {
        setupAnimations()
        setupViews()
        enterAnimation.start()
    }

    private fun setupViews() {
        // Reporting is offered only to non-owners of a photo not yet reported. An owner sees
        // delete instead, and a non-owner viewing a reported photo sees neither action.
        if (!isPhotoOwner && photo.isReported.not()) {
            show(reportButton)
            show(reportButtonSeparator)
        } else {
            hide(reportButton)
            hide(reportButtonSeparator)
        }

        if (isPhotoOwner) {
            show(deleteButton)
            show(deleteButtonSeparator)
        } else {
            hide(deleteButton)
            hide(deleteButtonSeparator)
        }

        // The listener is set at click time so only the tapped action's callback runs after the
        // exit animation. PopupWindow keeps a single dismiss listener, so a later click replaces
        // an earlier one. Cancel sets none.
        deleteButton.setOnClickListener {
            setOnDismissListener { hostCallbacks.deletePhoto(photo.id) }
            dismiss()
        }

        downloadButton.setOnClickListener {
            setOnDismissListener { hostCallbacks.downloadPhoto(photo) }
            dismiss()
        }

        reportButton.setOnClickListener {
            setOnDismissListener { hostCallbacks.reportPhoto(photo.id) }
            dismiss()
        }

        cancelButton.setOnClickListener { dismiss() }
    }

    // Starts the exit animation instead of dismissing right away.
    override fun dismiss() {
        // The isRunning guard stops a second dismiss, such as an outside touch during the exit,
        // from restarting the animation. Pausing the entry keeps it from animating the same views
        // against the exit.
        if (exitAnimation.isRunning.not()) exitAnimation.start()
        enterAnimation.pause()
    }

    private fun callSuperDismiss() {
        super.dismiss()
    }

    /**
     * The touch's raw screen coordinates are compared with the container's on-screen rectangle.
     * Any touch outside it starts the exit. Returning false leaves the event to normal handling.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        val containerRect = Rect()
        containerView.getGlobalVisibleRect(containerRect)

        val isTouchInsideContainer =
            containerRect.contains(event.rawX.toInt(), event.rawY.toInt())

        if (isTouchInsideContainer.not()) dismiss()

        return false
    }

    /**
     * Implemented by the host screen. Report and delete receive only the photo id, while download
     * receives the whole model.
     */
    interface Callbacks {
        fun reportPhoto(photoId: Int)
        fun deletePhoto(photoId: Int)
        fun downloadPhoto(photo: PhotoBoothDomainModel)
    }
}
