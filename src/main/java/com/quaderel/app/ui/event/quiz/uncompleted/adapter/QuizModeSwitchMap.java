/*
 * Holds two identical tables for QuizModeDomainModel, indexed by ordinal. Each maps QUIZZES to 1
 * and SURVEYS to 2, and both are built once when the class initializes.
 */
package com.quaderel.app.ui.event.quiz.uncompleted.adapter;

import com.quaderel.domain.quiz.QuizModeDomainModel;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class QuizModeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel = new int[QuizModeDomainModel.values().length];
    // Allocated in the static block rather than here, but sized and filled exactly like the first
    // table. Any constant not listed keeps 0.
    public static final int[] $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel$;

    static {
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel[QuizModeDomainModel.QUIZZES.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel[QuizModeDomainModel.SURVEYS.ordinal()] = 2;
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel$ = new int[QuizModeDomainModel.values().length];
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel$[QuizModeDomainModel.QUIZZES.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel$[QuizModeDomainModel.SURVEYS.ordinal()] = 2;
    }
}
