/*
 * Hands a ViewModelFactory to a ContactPersonFragment by assigning it directly to the fragment's
 * viewModelFactory field.
 */
package com.quaderel.app.ui.global.profile.contactperson;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ContactPersonFragmentInjector {
    public static void injectComponent(ContactPersonFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
