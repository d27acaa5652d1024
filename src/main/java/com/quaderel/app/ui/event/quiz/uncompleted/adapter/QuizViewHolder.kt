/*
 * Binds one quiz row: it fills in the title, type and progress, and shows a lock on a login-only
 * quiz while the user is signed out. The submit button shows only on the uncompleted page, once
 * every question is answered. Listeners are set again on each bind, so a recycled row reports its
 * current quiz.
 */
package com.quaderel.app.ui.event.quiz.uncompleted.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizListItem
import pl.letsmanageit.events.R

class QuizViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The id of the quiz this row shows (what a swipe resets); -1 before the first bind. */
    var quizPosition: Int = -1
        private set

    fun bind(
        item: QuizListItem,
        mode: QuizAdapterMode,
        eventColors: EventColorsDomainModel?,
        callbacks: QuizRecyclerAdapter.Callbacks,
        isAuthorized: Boolean
    ) {
        quizPosition = item.id
        itemView.findViewById<TextView>(R.id.item_quiz_title_text_view).text = item.name
        itemView.findViewById<TextView>(R.id.item_quiz_type_text_view).setText(
            if (item.quiz.isSurvey) R.string.quiz_surveys else R.string.quiz_quizzes
        )
        // Progress is shown as answered over total, for example 2/5.
        itemView.findViewById<TextView>(R.id.item_quiz_progress_text_view).text =
            "${item.answeredQuestionsCount}/${item.questionsCount}"
        itemView.findViewById<ImageView>(R.id.item_quiz_lock_image_view).visibility =
            if (item.isLoginRequired && !isAuthorized) View.VISIBLE else View.GONE
        itemView.findViewById<MaterialButton>(R.id.item_quiz_submit_button).apply {
            // For example, 3 of 3 answered shows the button, while 0 of 0 hides it, since an empty
            // quiz can't be submitted; the completed page never shows it.
            val canSubmit = mode == QuizAdapterMode.UNCOMPLETED &&
                item.questionsCount > 0 && item.answeredQuestionsCount == item.questionsCount
            visibility = if (canSubmit) View.VISIBLE else View.GONE
            // Without event colours the button keeps whatever tint it already has.
            eventColors?.let { backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.mainColor)) }
            setOnClickListener { callbacks.onQuizSubmitButtonClick(item.quiz) }
        }
        itemView.setOnClickListener { callbacks.onQuizClick(item.quiz) }
    }
}
