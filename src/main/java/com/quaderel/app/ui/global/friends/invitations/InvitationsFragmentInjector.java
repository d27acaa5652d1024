/*
 * Injects a ViewModelFactory into an InvitationsFragment by assigning its viewModelFactory field;
 * calling it again overwrites the earlier factory.
 */
package com.quaderel.app.ui.global.friends.invitations;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class InvitationsFragmentInjector {

    public static void injectFragment(InvitationsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
