/*
 * Shows the survey thank-you popup with a fixed title and message in the same layout as the quiz
 * result popup. Only the event's colours come from the args; they tint the OK button, whose click
 * calls animateExitAndDismiss.
 */
package com.quaderel.app.ui.event.quiz.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import pl.letsmanageit.events.R

/** Thanks the user for completing a survey. */
class SurveyCompletionDialog : BaseDialogFragment() {

    private val args: SurveyCompletionDialogArgs by navArgs()

    /**
     * Reports the same view tag as QuizCompletionDialog.
     */
    override fun getViewTag(): ViewTag = ViewTag.SurveyQuizzesViewTag

    /**
     * The layout and view ids are the same as QuizCompletionDialog's, so both setupViews find the
     * same views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_quiz_result, container, false)

    override fun setupViews() {
        requireView().findViewById<TextView>(R.id.quiz_result_title_text_view).setText(R.string.survey_completed_title)
        requireView().findViewById<TextView>(R.id.quiz_result_message_text_view).setText(R.string.survey_completed_message)
        requireView().findViewById<MaterialButton>(R.id.quiz_result_ok_button).apply {
            // Both colour strings must be accepted by Color.parseColor, which throws
            // IllegalArgumentException otherwise.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(args.colors.mainColor))
            setTextColor(Color.parseColor(args.colors.mainTextColor))
            setOnClickListener { animateExitAndDismiss() }
        }
    }
}
