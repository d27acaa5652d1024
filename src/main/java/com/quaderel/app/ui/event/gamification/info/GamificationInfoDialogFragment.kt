/*
 * Shows the gamification info dialog. Its OK button takes the event's primary colour as tint and
 * the event's text colour, and closes the dialog.
 */
package com.quaderel.app.ui.event.gamification.info

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import pl.letsmanageit.events.R

/** How the gamification works; its button takes the event's colours. */
class GamificationInfoDialogFragment : DialogFragment() {

    /**
     * Read lazily from the fragment's arguments on first use.
     */
    private val args: GamificationInfoDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_gamification_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.gamification_info_ok_button).apply {
            // Color.parseColor throws IllegalArgumentException for any colour string not in a form
            // it accepts, such as "#RRGGBB".
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(args.eventColors.primaryColor))
            setTextColor(Color.parseColor(args.eventColors.textColor))
            setOnClickListener { dismiss() }
        }
    }
}
