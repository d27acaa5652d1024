package com.quaderel.app.ui.widget.quiz;

import androidx.annotation.Nullable;

import com.quaderel.domain.quiz.model.QuizResponseDomainModel;

/**
 * An answer view of a quiz question. getQuizResponse gives null while the answer holds no response.
 */
public interface IQuizAnswer {
    @Nullable
    QuizResponseDomainModel getQuizResponse();

    void uncheck();

    int getQuizAnswerID();
}
