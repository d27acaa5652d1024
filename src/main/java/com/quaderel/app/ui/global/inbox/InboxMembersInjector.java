/*
 * Sets the viewModelFactory field of an InboxFragment to the given factory, overwriting whatever
 * it held.
 */
package com.quaderel.app.ui.global.inbox;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class InboxMembersInjector {
    public static void injectViewModelFactory(InboxFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
