/*
 * Maps each DialogAnimationType ordinal to a switch case number: EXPAND_CENTER to 1 and FADE to 2.
 * Any other constant keeps 0, the array's default.
 */
package com.quaderel.app.ui.widget.dialog;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class DialogAnimationTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$app$ui$widget$dialog$DialogAnimationType = new int[DialogAnimationType.values().length];

    static {
        $SwitchMap$com$quaderel$app$ui$widget$dialog$DialogAnimationType[DialogAnimationType.EXPAND_CENTER.ordinal()] = 1;
        $SwitchMap$com$quaderel$app$ui$widget$dialog$DialogAnimationType[DialogAnimationType.FADE.ordinal()] = 2;
    }
}
