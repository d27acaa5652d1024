/*
 * Shows the closing dialog of the gamification timer, filled entirely from its arguments: the
 * event colours, the current player and the "is_finished" flag. The flag decides which message is
 * shown and whether the continue button is visible. The stop button is styled with the event
 * colours and pops the navigation stack back to the gamification screen. The continue button only
 * dismisses the dialog, so the timer screen below it stays as it was.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * Leaving the gamification timer (BaseNavGraphDirections): stopping ends the round with the player and
 * goes back to the game; while the time isn't up ("is_finished" false) the round can go on instead.
 */
class GamificationTimerCancelDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_gamification_timer_cancel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Both serializable entries are required, because a missing "event_colors" or
        // "currentUser" makes the non-null cast throw when the view is created.
        val colors = args.getSerializable("event_colors") as EventColorsDomainModel
        val player = args.getSerializable("currentUser") as UserDomainModel
        // A missing key reads as false, so the dialog then behaves as a cancel: it shows the
        // player-name message and a visible continue button.
        val isFinished = args.getBoolean("is_finished")
        view.findViewById<TextView>(R.id.gamification_timer_cancel_message_text_view).text =
            if (isFinished) getString(R.string.gamification_timer_finished_message)
            else getString(R.string.gamification_timer_cancel_message, "${player.firstName} ${player.lastName}")
        view.findViewById<Button>(R.id.gamification_timer_cancel_stop_button).apply {
            // Color.parseColor throws IllegalArgumentException if primaryColor or textColor is not
            // a colour string it can parse.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(colors.primaryColor))
            setTextColor(Color.parseColor(colors.textColor))
            // With inclusive false, everything above gamificationFragment is popped and that
            // fragment stays on top. If it is not on the back stack, nothing is popped.
            setOnClickListener { findNavController().popBackStack(R.id.gamificationFragment, false) }
        }
        view.findViewById<Button>(R.id.gamification_timer_cancel_continue_button).apply {
            // GONE rather than INVISIBLE, so a finished round leaves no empty space where the
            // button was.
            visibility = if (isFinished) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
    }
}
