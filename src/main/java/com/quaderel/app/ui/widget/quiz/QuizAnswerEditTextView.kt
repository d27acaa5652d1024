/*
 * Lets a participant type a free-text quiz answer and reports it as a QuizResponseDomainModel.
 * setupQuizAnswer must run first: it stores the colours and the answer id, styles the view as
 * checked or unchecked from any existing response, and builds onAnswerTextChangeObservable. Once
 * subscribed, that observable restyles the view as text appears or is cleared, while
 * getQuizResponse reads the current text on demand. The isChecked flag records which style is
 * applied, so uncheck can skip redundant resets.
 */
package com.quaderel.app.ui.widget.quiz

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import com.rengwuxian.materialedittext.MaterialEditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import pl.letsmanageit.events.R

class QuizAnswerEditTextView : ConstraintLayout, IQuizAnswer {
    /**
     * Assigned only by setupQuizAnswer, so reading it earlier throws. Each setup call replaces it,
     * and subscriptions to an earlier instance keep their own stream.
     */
    lateinit var onAnswerTextChangeObservable: Observable<QuizResponseDomainModel>

    /**
     * -1 marks an answer that is not set up yet; getQuizAnswerID rejects it.
     */
    private var answerId = -1
    private var isChecked = false

    private lateinit var eventColors: EventColorsDomainModel

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        inflate(context, R.layout.layout_quiz_answer_edit_text, this)
    }

    /**
     * Reads eventColors, so it must not run before setupQuizAnswer assigns them. An alpha of 100
     * out of 255 tints the box at about 39% opacity. The cast throws unless the background view's
     * drawable is a GradientDrawable.
     */
    private fun setupChecked() {
        isChecked = true
        val mainColor = Color.parseColor(eventColors.mainColor)
        val onMainColor = Color.parseColor(eventColors.mainTextColor)
        findViewById<View>(ViewIds.quiz_answer_text_background_view).apply {
            (background as GradientDrawable).apply {
                setColor(ColorUtils.setAlphaComponent(mainColor, 100))
            }
        }

        findViewById<FrameLayout>(ViewIds.quiz_answer_text_stroke_frame_layout).apply {
            setBackgroundColor(mainColor)
        }

        findViewById<MaterialEditText>(ViewIds.quiz_answer_text_edit_text).apply {
            setTypeface(null, Typeface.BOLD)
            setTextColor(onMainColor)
        }
    }

    /**
     * Clearing the text fires the change stream again. By then isChecked is false, so the
     * resulting uncheck call does nothing and the cycle stops.
     */
    private fun setupUnchecked() {
        isChecked = false

        findViewById<MaterialEditText>(ViewIds.quiz_answer_text_edit_text).apply {
            setText("")
        }

        findViewById<View>(ViewIds.quiz_answer_text_background_view).apply {
            (background as GradientDrawable).apply {
                setColor(ContextCompat.getColor(context, R.color.white_100))
            }
        }

        findViewById<FrameLayout>(ViewIds.quiz_answer_text_stroke_frame_layout).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        findViewById<MaterialEditText>(ViewIds.quiz_answer_text_edit_text).apply {
            setTypeface(null, Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        }
    }

    /**
     * Null or empty input leaves the field unchanged, so this method cannot clear it;
     * setupUnchecked does that.
     */
    fun setText(text: String?) {
        if (!text.isNullOrEmpty()) {
            findViewById<MaterialEditText>(ViewIds.quiz_answer_text_edit_text).apply {
                setText("")
                append(text)
            }
        }
    }

    /**
     * Whitespace-only text counts as no answer and yields null. Any other text is returned as
     * typed, surrounding spaces included.
     */
    override fun getQuizResponse(): QuizResponseDomainModel? {
        val text = findViewById<MaterialEditText>(ViewIds.quiz_answer_text_edit_text).text.toString()

        return if (text.isNotBlank()) {
            QuizResponseDomainModel(
                answerId = this.answerId,
                text = text
            )
        } else {
            return null
        }
    }

    /**
     * The guard stops repeated resets, including the one triggered by setupUnchecked's own
     * clearing of the text.
     */
    override fun uncheck() {
        if (isChecked) {
            setupUnchecked()
        }
    }

    override fun getQuizAnswerID(): Int {
        if (answerId == -1) {
            throw IllegalStateException("Quiz Answer ID is not set up.")
        }

        return answerId
    }

    /**
     * Order matters: eventColors is stored before setupChecked reads it, and setText fills the
     * field before it is styled as checked.
     */
    fun setupQuizAnswer(
        quizAnswer: QuizAnswerDomainModel,
        quizResponse: QuizResponseDomainModel?,
        eventColors: EventColorsDomainModel
    ) {
        this.eventColors = eventColors
        this.answerId = quizAnswer.id

        if (quizResponse == null) {
            setupUnchecked()
        } else {
            setText(quizResponse.text)
            setupChecked()
        }

        // The stream does nothing until a caller subscribes. skipInitialValue drops the emission
        // made on subscription, and debounce waits for 300 ms without changes, so a burst of
        // typing emits once. debounce delivers off the main thread, which is why observeOn comes
        // before any views are touched.
        onAnswerTextChangeObservable =
            RxTextView.afterTextChangeEvents(findViewById<MaterialEditText>(ViewIds.quiz_answer_text_edit_text))
                .skipInitialValue()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // answerId is read at emission time, not when the stream is built.
                    QuizResponseDomainModel(
                        answerId = answerId,
                        text = it.view().text.toString()
                    )
                }
                .doOnNext {
                    // Non-empty text restyles the view as checked on every emission. Clearing the
                    // field unchecks it, which also resets the styling.
                    if (it.text.isNullOrEmpty()) {
                        uncheck()
                    } else {
                        setupChecked()
                    }
                }
    }
}
