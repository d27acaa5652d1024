/*
 * Stores the given ViewModelFactory in an AddInboxThreadFragment's viewModelFactory field; a null
 * fragment throws NullPointerException.
 */
package com.quaderel.app.ui.global.inbox.add_thread;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AddInboxThreadMembersInjector {
    public static void injectViewModelFactory(AddInboxThreadFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
