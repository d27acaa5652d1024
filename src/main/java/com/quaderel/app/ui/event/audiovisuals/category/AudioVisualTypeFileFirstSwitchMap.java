/*
 * The table is sized from AudioVisualType.values(), so every constant's ordinal is a valid index,
 * even if the enum gains constants.
 */
package com.quaderel.app.ui.event.audiovisuals.category;

import com.quaderel.domain.audiovisuals.model.AudioVisualType;

// Maps AudioVisualType ordinals to switch case numbers, FILE first.
public final class AudioVisualTypeFileFirstSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType = new int[AudioVisualType.values().length];

    static {
        // Constants other than FILE and URL keep Java's default 0, which matches neither case
        // number.
        $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType[AudioVisualType.FILE.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType[AudioVisualType.URL.ordinal()] = 2;
    }
}
