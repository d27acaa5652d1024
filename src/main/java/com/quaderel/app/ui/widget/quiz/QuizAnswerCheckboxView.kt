/*
 * Shows one quiz answer as a checkbox that can be picked along with others. Every change to the
 * checked state goes through one listener registered on the base class; the isReporting flag
 * decides whether the change reaches the screen's callback. bind must run before the answer ID is
 * read.
 */
package com.quaderel.app.ui.widget.quiz

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.widget.AppCompatCheckBox
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel

/**
 * A quiz answer the user may pick along with others. Only the user's taps are reported; binding
 * and [uncheck] change the state silently.
 */
class QuizAnswerCheckboxView(context: Context) : AppCompatCheckBox(context), IQuizAnswer {

    interface QuizAnswerCheckboxCallback {
        fun onAnswerCheckedChange(answerId: Int, isChecked: Boolean)
    }

    private var answerId = -1
    private var callback: QuizAnswerCheckboxCallback? = null
    /**
     * This is cleared only inside setCheckedSilently, so changes made in code are not reported.
     */
    private var isReporting = true

    init {
        // The listener is registered through super because this class's own
        // setOnCheckedChangeListener overload stores the callback instead.
        super.setOnCheckedChangeListener { _, checked ->
            if (isReporting) callback?.onAnswerCheckedChange(answerId, checked)
        }
    }

    fun setOnCheckedChangeListener(callback: QuizAnswerCheckboxCallback) {
        this.callback = callback
    }

    /** A saved response means the answer was picked. */
    fun bind(quizAnswer: QuizAnswerDomainModel, quizResponse: QuizResponseDomainModel?, eventColors: EventColorsDomainModel) {
        answerId = quizAnswer.id
        text = quizAnswer.answer
        buttonTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
        setCheckedSilently(quizResponse != null)
    }

    /**
     * A checked box gives a response that carries only the answer ID.
     */
    override fun getQuizResponse(): QuizResponseDomainModel? =
        if (isChecked) QuizResponseDomainModel(answerId, null) else null

    override fun uncheck() = setCheckedSilently(false)

    override fun getQuizAnswerID(): Int {
        // Reading the ID before bind throws IllegalStateException.
        check(answerId != -1) { "Quiz Answer ID is not set up." }
        return answerId
    }

    /**
     * The flag is restored right after the change, so the next tap is reported. Setting an
     * unchanged state fires no listener at all.
     */
    private fun setCheckedSilently(checked: Boolean) {
        isReporting = false
        isChecked = checked
        isReporting = true
    }
}
