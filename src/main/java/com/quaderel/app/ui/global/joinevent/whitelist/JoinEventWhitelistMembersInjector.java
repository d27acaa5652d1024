/*
 * Writes the supplied ViewModelFactory into a JoinEventWhitelistFragment's viewModelFactory field,
 * overwriting whatever it held before.
 */
package com.quaderel.app.ui.global.joinevent.whitelist;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class JoinEventWhitelistMembersInjector {
    public static void injectViewModelFactory(JoinEventWhitelistFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
