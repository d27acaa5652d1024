/*
 * Packs a quiz question screen's arguments into a navigation Bundle and reads them back under the
 * same keys; quizId is only another name for itemId.
 */
package com.quaderel.app.ui.event.quiz.question

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** One quiz (itemId) of the quiz component, with the title its toolbar shows. */
data class QuizQuestionFragmentArgs(
    val quiz: ComponentDomainModel,
    val itemId: Int,
    val toolbarTitle: String,
    val isSurvey: Boolean
) : NavArgs {
    val quizId: Int get() = itemId

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.quiz as Serializable)
        result.putInt("item_id", this.itemId)
        result.putString("toolbar_title", this.toolbarTitle)
        result.putBoolean("is_survey", this.isSurvey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizQuestionFragmentArgs {
            bundle.classLoader = QuizQuestionFragmentArgs::class.java.classLoader
            // is_survey is not required: getBoolean gives false when the key is absent, so such a
            // bundle opens as a quiz.
            for (key in listOf("component", "item_id", "toolbar_title")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            // The title's !! holds for bundles made by toBundle, which always writes a non-null
            // title; a null stored under the key throws NullPointerException.
            return QuizQuestionFragmentArgs(
                bundle.getSerializable("component") as ComponentDomainModel,
                bundle.getInt("item_id"),
                bundle.getString("toolbar_title")!!,
                bundle.getBoolean("is_survey")
            )
        }
    }
}
