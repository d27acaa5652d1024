/*
 * Shows a quiz page's rows through ListAdapter, which diffs each submitted list off the main
 * thread and binds changed rows through QuizViewHolder. The mode, colours and login state are
 * fixed for the adapter's life, so a change of login needs a new adapter.
 */
package com.quaderel.app.ui.event.quiz.uncompleted.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizListItem
import com.quaderel.domain.quiz.model.QuizDomainModel
import pl.letsmanageit.events.R

/**
 * A quiz page's list. Uncompleted rows offer submitting a fully answered quiz; quizzes that need a
 * login show a lock while the user isn't signed in.
 */
class QuizRecyclerAdapter(
    private val mode: QuizAdapterMode,
    private val eventColors: EventColorsDomainModel?,
    private val callbacks: Callbacks,
    private val isAuthorized: Boolean
) : ListAdapter<QuizListItem, QuizViewHolder>(DIFF_CALLBACK) {

    /**
     * Row clicks and submit-button clicks report the row's quiz to the owner.
     */
    interface Callbacks {
        fun onQuizClick(quiz: QuizDomainModel)

        fun onQuizSubmitButtonClick(quiz: QuizDomainModel)
    }

    fun setQuizzes(quizzes: List<QuizListItem>?) = submitList(quizzes)

    /**
     * A null list empties the adapter; setQuizzes(null) does the same.
     */
    fun clear() = submitList(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder =
        QuizViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz, parent, false))

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        holder.bind(getItem(position), mode, eventColors, callbacks, isAuthorized)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<QuizListItem>() {
            // Rows are matched by id and redrawn only when the items differ by equals, so
            // QuizListItem's equality decides what rebinds.
            override fun areItemsTheSame(oldItem: QuizListItem, newItem: QuizListItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: QuizListItem, newItem: QuizListItem) = oldItem == newItem
        }
    }
}
