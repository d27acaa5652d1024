/*
 * Same layout as the FILE-first table but with the case numbers swapped, so a switch that reads
 * this table tests URL as case 1.
 */
package com.quaderel.app.ui.event.audiovisuals.category;

import com.quaderel.domain.audiovisuals.model.AudioVisualType;

// Maps AudioVisualType ordinals to switch case numbers, URL first.
public final class AudioVisualTypeUrlFirstSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType = new int[AudioVisualType.values().length];

    static {
        // These entries are assigned once, during static initialisation, and unlisted constants
        // stay 0.
        $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType[AudioVisualType.URL.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$audiovisuals$model$AudioVisualType[AudioVisualType.FILE.ordinal()] = 2;
    }
}
