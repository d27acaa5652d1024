/*
 * Maps enum constants to small case numbers, indexed by ordinal, in two tables: one for
 * QuizMoveDirection and one for QuizQuestionModeDomainModel. Both are filled once when the class
 * initializes.
 */
package com.quaderel.app.ui.event.quiz.question;

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class QuizQuestionSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$app$ui$event$quiz$question$QuizMoveDirection = new int[QuizMoveDirection.values().length];
    // Has no initializer. The static block allocates and fills it, so it is non-null once the
    // class has loaded.
    public static final int[] $SwitchMap$com$quaderel$domain$quiz$QuizQuestionModeDomainModel;

    static {
        // PREVIOUS maps to 1 and NEXT to 2, while any other constant keeps the default value 0.
        $SwitchMap$com$quaderel$app$ui$event$quiz$question$QuizMoveDirection[QuizMoveDirection.PREVIOUS.ordinal()] = 1;
        $SwitchMap$com$quaderel$app$ui$event$quiz$question$QuizMoveDirection[QuizMoveDirection.NEXT.ordinal()] = 2;
        $SwitchMap$com$quaderel$domain$quiz$QuizQuestionModeDomainModel = new int[QuizQuestionModeDomainModel.values().length];
        $SwitchMap$com$quaderel$domain$quiz$QuizQuestionModeDomainModel[QuizQuestionModeDomainModel.CHECKBOX.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$quiz$QuizQuestionModeDomainModel[QuizQuestionModeDomainModel.RADIO.ordinal()] = 2;
    }
}
