/*
 * Assigns the given AuthorizationSettings to the LinkedIn activity's settings field, replacing any
 * earlier value.
 */
package com.quaderel.app.ui.global.authorize;

import com.quaderel.domain.authorization.AuthorizationSettings;

public final class LinkedInActivityMembersInjector {

    public static void setSettings(LinkedInActivity linkedInActivity, AuthorizationSettings authorizationSettings) {
        linkedInActivity.settings = authorizationSettings;
    }
}
