/*
 * Packs the two result popups' arguments into a navigation Bundle and back. toBundle and
 * fromBundle use the same keys, and fromBundle checks every required key before reading any, so a
 * missing one fails with its name rather than falling back to a default.
 */
package com.quaderel.app.ui.event.quiz.popup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** A quiz's result popup: the quiz, its result and the event's colours. */
data class QuizCompletionDialogArgs(
    val quizId: Int,
    val quizResult: QuizResultDomainModel,
    val colors: EventColorsDomainModel
) : NavArgs {
    /**
     * putSerializable compiles here only because both domain models are Serializable.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("quiz_id", quizId)
        putSerializable("quiz_result", quizResult)
        putSerializable("colors", colors)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizCompletionDialogArgs {
            bundle.classLoader = QuizCompletionDialogArgs::class.java.classLoader
            // Without this check getInt would silently return 0 for a missing quiz_id. For
            // example, a bundle lacking colors throws an exception naming "colors".
            for (key in listOf("quiz_id", "quiz_result", "colors")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            // The casts assume the stored values came from toBundle; a value of another type under
            // these keys throws ClassCastException.
            return QuizCompletionDialogArgs(
                bundle.getInt("quiz_id"),
                bundle.getSerializable("quiz_result") as QuizResultDomainModel,
                bundle.getSerializable("colors") as EventColorsDomainModel
            )
        }
    }
}

/** A survey's thank-you popup: the survey and the event's colours. */
data class SurveyCompletionDialogArgs(
    val surveyId: Int,
    val colors: EventColorsDomainModel
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("survey_id", surveyId)
        putSerializable("colors", colors)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyCompletionDialogArgs {
            bundle.classLoader = SurveyCompletionDialogArgs::class.java.classLoader
            // The same rule as above applies: a missing survey_id would otherwise read as 0.
            for (key in listOf("survey_id", "colors")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return SurveyCompletionDialogArgs(bundle.getInt("survey_id"), bundle.getSerializable("colors") as EventColorsDomainModel)
        }
    }
}
