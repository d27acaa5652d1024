/*
 * Maps ResourceType ordinals to case numbers once, at class initialization. WWW becomes 1 and HTML
 * becomes 2, while any other constant stays 0.
 */
package com.quaderel.app.ui.event.resources;

import com.quaderel.domain.resources.ResourceType;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class ResourceTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$resources$ResourceType = new int[ResourceType.values().length];

    static {
        $SwitchMap$com$quaderel$domain$resources$ResourceType[ResourceType.WWW.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$resources$ResourceType[ResourceType.HTML.ordinal()] = 2;
    }
}
