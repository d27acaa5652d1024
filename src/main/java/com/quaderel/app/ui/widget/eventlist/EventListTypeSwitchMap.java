/*
 * Maps each EventListType ordinal to a switch case number: PAGINATED_EVENTS to 1, MY_EVENTS to 2
 * and EVENTS_NEAR_YOU to 3. The array is sized by values(), and any unlisted constant keeps 0.
 */
package com.quaderel.app.ui.widget.eventlist;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class EventListTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$app$ui$widget$eventlist$EventListType = new int[EventListType.values().length];

    static {
        $SwitchMap$com$quaderel$app$ui$widget$eventlist$EventListType[EventListType.PAGINATED_EVENTS.ordinal()] = 1;
        $SwitchMap$com$quaderel$app$ui$widget$eventlist$EventListType[EventListType.MY_EVENTS.ordinal()] = 2;
        $SwitchMap$com$quaderel$app$ui$widget$eventlist$EventListType[EventListType.EVENTS_NEAR_YOU.ordinal()] = 3;
    }
}
