/*
 * Maps each QuizAdapterMode ordinal to a case number, filled once at class initialization.
 * UNCOMPLETED becomes 1 and COMPLETED becomes 2, while any other constant keeps 0.
 */
package com.quaderel.app.ui.event.quiz.uncompleted.adapter;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class QuizAdapterModeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$app$ui$event$quiz$uncompleted$adapter$QuizAdapterMode = new int[QuizAdapterMode.values().length];

    static {
        $SwitchMap$com$quaderel$app$ui$event$quiz$uncompleted$adapter$QuizAdapterMode[QuizAdapterMode.UNCOMPLETED.ordinal()] = 1;
        $SwitchMap$com$quaderel$app$ui$event$quiz$uncompleted$adapter$QuizAdapterMode[QuizAdapterMode.COMPLETED.ordinal()] = 2;
    }
}
