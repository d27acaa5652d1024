/*
 * Sets a BusinessMatchingChoosePersonFragment's viewModelFactory field by direct assignment,
 * replacing any value already there.
 */
package com.quaderel.app.ui.event.businessmatching.person;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class BusinessMatchingChoosePersonFragmentInjector {

    public static void injectMembers(BusinessMatchingChoosePersonFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
