/*
 * Keeps its own ResourceType table for this package, filled at class initialization. WWW becomes 1
 * and HTML becomes 2, while other constants stay 0.
 */
package com.quaderel.app.ui.event.resources.category;

import com.quaderel.domain.resources.ResourceType;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class ResourceCategoryTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$resources$ResourceType = new int[ResourceType.values().length];

    static {
        $SwitchMap$com$quaderel$domain$resources$ResourceType[ResourceType.WWW.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$resources$ResourceType[ResourceType.HTML.ordinal()] = 2;
    }
}
