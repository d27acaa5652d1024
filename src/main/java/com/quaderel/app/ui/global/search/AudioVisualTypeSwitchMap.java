/*
 * Holds a lookup table, filled once at class load, that turns an AudioVisualType into a branch
 * number for a "when" over media types.
 */
package com.quaderel.app.ui.global.search;

import com.quaderel.domain.audiovisuals.model.AudioVisualType;

import kotlin.Metadata;

// Maps AudioVisualType ordinals to the branch indices of a Kotlin "when".
@Metadata(mv = {1, 1, 16})
public final class AudioVisualTypeSwitchMap {
    // One slot per enum constant, indexed by ordinal; URL maps to 1, FILE to 2, and any other
    // constant keeps int's default 0.
    public static final int[] $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType = new int[AudioVisualType.values().length];

    static {
        $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType[AudioVisualType.URL.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType[AudioVisualType.FILE.ordinal()] = 2;
    }
}
