/*
 * Declares an AndroidInjector for InvitationsFragment whose nested abstract Builder is implicitly
 * public and static, being a class inside an interface.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;

import dagger.android.AndroidInjector;

public abstract class InvitationsSubcomponent {

    public interface Subcomponent extends AndroidInjector<InvitationsFragment> {

        abstract class Builder extends AndroidInjector.Builder<InvitationsFragment> {
        }
    }
}
