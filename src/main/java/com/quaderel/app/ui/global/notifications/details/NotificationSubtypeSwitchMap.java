/*
 * Holds a lookup table, filled once when the class is first loaded, that turns a
 * NotificationSubtype into a small branch number for use in a "when" over subtypes.
 */
package com.quaderel.app.ui.global.notifications.details;

import com.quaderel.domain.notifications.NotificationSubtype;

import kotlin.Metadata;

// Maps NotificationSubtype ordinals to the branch indices of a Kotlin "when".
@Metadata(mv = {1, 1, 16})
public final class NotificationSubtypeSwitchMap {
    // Sized to the enum's constant count, so every ordinal is a valid index; slots for subtypes
    // not assigned below keep int's default 0, which differs from the used values 1 to 3.
    public static final int[] $SwitchMap$com$quaderel$domain$notifications$NotificationSubtype = new int[NotificationSubtype.values().length];

    static {
        $SwitchMap$com$quaderel$domain$notifications$NotificationSubtype[NotificationSubtype.FRIENDS_INVITATION_ACCEPTED.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$notifications$NotificationSubtype[NotificationSubtype.FRIENDS_NEW_INVITATION.ordinal()] = 2;
        $SwitchMap$com$quaderel$domain$notifications$NotificationSubtype[NotificationSubtype.USER_JOIN_VIDEO_CALL.ordinal()] = 3;
    }
}
