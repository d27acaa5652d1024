/*
 * Shows a full-screen popup where the user types an access code for an event, and passes the event
 * id and the typed text to the host's callback when the join button is tapped. Construction hooks
 * the end of the exit animation to the real PopupWindow close, wires the buttons, focuses the
 * field with the keyboard and starts the enter animation. Every close, whether from the exit
 * button or from PopupWindow itself, goes through the overridden dismiss, which plays the exit
 * animation first. showError clears the field and reveals the error text.
 */
package com.quaderel.app.ui.global.joinevent.access

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showKeyboard
import com.rengwuxian.materialedittext.MaterialEditText
import pl.letsmanageit.events.R

class AccessCodePopup(
    private val activity: Activity,
    private val hostCallbacks: Callbacks,
    private val eventId: Int,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable) {

    private val containerView = contentView.findViewById<ConstraintLayout>(ViewIds.access_code_container_constraint_layout)
    private val joinButton = contentView.findViewById<MaterialButton>(ViewIds.access_code_join_button)
    private val accessCodeEditText = contentView.findViewById<MaterialEditText>(ViewIds.access_code_edit_text)
    private val errorTextView = contentView.findViewById<TextView>(ViewIds.access_code_error_text_view)
    private val exitButton = contentView.findViewById<ImageView>(ViewIds.access_code_exit_button)

    /**
     * The fade-in targets the whole content view while the slide-up moves only the inner
     * container, so the backdrop fades as the card slides in.
     */
    private val enterAnimation by lazy {
        AnimatorSet().apply {
            val alphaAnim = AnimatorInflater.loadAnimator(activity, R.animator.fade_in_animation) as AnimatorSet
            val translateYAnim = AnimatorInflater.loadAnimator(activity, R.animator.slide_up_animation) as AnimatorSet

            translateYAnim.setTarget(containerView)
            alphaAnim.setTarget(contentView)

            playTogether(alphaAnim, translateYAnim)
        }
    }
    private val exitAnimation by lazy {
        AnimatorSet().apply {
            val alphaAnim = AnimatorInflater.loadAnimator(activity, R.animator.fade_out_animation) as AnimatorSet
            val translateYAnim = AnimatorInflater.loadAnimator(activity, R.animator.slide_down_animation) as AnimatorSet

            translateYAnim.setTarget(containerView)
            alphaAnim.setTarget(contentView)

            playTogether(alphaAnim, translateYAnim)
        }
    }

    /**
     * setupAnimations runs first so the listener that really closes the window is attached before
     * any dismiss can reach the exit animation.
     */
    init {
        setupAnimations()
        setupViews()
        enterAnimation.start()
        // Resizing the window for the soft keyboard keeps the field and join button above it while
        // typing.
        softInputMode = LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun setupAnimations() {
        // The window is only really dismissed once the exit animation has finished
        exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // The super call reaches PopupWindow's own dismiss; calling the overridden one
                // here would start the exit animation again instead of closing.
                super@AccessCodePopup.dismiss()
            }
        })

    }

    private fun setupViews() {
        joinButton.setOnClickListener {
            // The text is sent as typed, so an empty field still asks for validation with an empty
            // string.
            hostCallbacks.validateAccessCode(eventId, accessCodeEditText.text.toString())
        }
        accessCodeEditText.requestFocus()
        accessCodeEditText.showKeyboard()

        exitButton.setOnClickListener {
            dismiss()
        }
    }

    fun showError() {
        accessCodeEditText.setText("")
        errorTextView.show()
    }

    /**
     * The window stays open until the exit animation ends; the isRunning check stops repeated
     * calls from restarting it, and pausing the enter animation stops the two from fighting if the
     * user dismisses mid-entry.
     */
    override fun dismiss() {
        accessCodeEditText.hide()
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        enterAnimation.pause()
    }

    interface Callbacks {
        fun validateAccessCode(eventId: Int, accessCode: String)
    }

    companion object {
        fun newInstance(activity: Activity, hostCallbacks: Callbacks, eventId: Int, contentView: View): AccessCodePopup {
            // With both sizes MATCH_PARENT and focusable set to true, the popup covers the
            // activity and takes the key input the edit text needs.
            return AccessCodePopup(activity, hostCallbacks, eventId, contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true)
        }
    }


}
