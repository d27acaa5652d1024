/*
 * Maps each SocialMediaNewsType ordinal to a case number, filled once at class initialization.
 * FACEBOOK is 1, TWITTER 2, NEWS 3, RSS 4 and YOUTUBE 5, and any constant not listed keeps 0.
 */
package com.quaderel.app.ui.event.socialmedia;

import com.quaderel.domain.socialmedia.SocialMediaNewsType;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class SocialMediaNewsTypeSwitchMap {
    // Sized by values().length, so every constant has a slot even when it is not mapped.
    public static final int[] $SwitchMap$com$quaderel$domain$socialmedia$SocialMediaNewsType = new int[SocialMediaNewsType.values().length];

    static {
        $SwitchMap$com$quaderel$domain$socialmedia$SocialMediaNewsType[SocialMediaNewsType.FACEBOOK.ordinal()] = 1;
        $SwitchMap$com$quaderel$domain$socialmedia$SocialMediaNewsType[SocialMediaNewsType.TWITTER.ordinal()] = 2;
        $SwitchMap$com$quaderel$domain$socialmedia$SocialMediaNewsType[SocialMediaNewsType.NEWS.ordinal()] = 3;
        $SwitchMap$com$quaderel$domain$socialmedia$SocialMediaNewsType[SocialMediaNewsType.RSS.ordinal()] = 4;
        $SwitchMap$com$quaderel$domain$socialmedia$SocialMediaNewsType[SocialMediaNewsType.YOUTUBE.ordinal()] = 5;
    }
}
