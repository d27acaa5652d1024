/*
 * Builds two lookup arrays indexed by enum ordinal, one per enum, and fills them once when the
 * class is initialised.
 */
package com.quaderel.app.ui;

import com.quaderel.domain.notifications.NotificationType;
import com.quaderel.domain.quiz.QuizModeDomainModel;

import kotlin.Metadata;

// Ordinal-to-case tables used by switches over these enums.
@Metadata(mv = {1, 1, 16})
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel = new int[QuizModeDomainModel.values().length];
    // Declared without an initialiser; the static block allocates it after the quiz-mode array is
    // filled.
    public static final int[] $SwitchMap$com$quaderel$domain$notifications$NotificationType;

    static {
        // Only the listed constants get a nonzero case number, and any other ordinal keeps the
        // default 0, which matches none of the listed cases.
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel[QuizModeDomainModel.QUIZZES.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel[QuizModeDomainModel.SURVEYS.ordinal()] = 2;
        $SwitchMap$com$quaderel$domain$notifications$NotificationType = new int[NotificationType.values().length];
        // Case numbers run from 1 to 5 in the order written here, whatever each constant's ordinal
        // is; for example, FRIENDS reads 4.
        $SwitchMap$com$quaderel$domain$notifications$NotificationType[NotificationType.EVENT.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$notifications$NotificationType[NotificationType.BUSINESS_MATCHING.ordinal()] = 2;
        $SwitchMap$com$quaderel$domain$notifications$NotificationType[NotificationType.FEED_WALL.ordinal()] = 3;
        $SwitchMap$com$quaderel$domain$notifications$NotificationType[NotificationType.FRIENDS.ordinal()] = 4;
        $SwitchMap$com$quaderel$domain$notifications$NotificationType[NotificationType.USER.ordinal()] = 5;
    }
}
