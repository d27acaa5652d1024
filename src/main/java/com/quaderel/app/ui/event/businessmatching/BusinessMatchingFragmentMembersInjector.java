/*
 * Writes the ViewModelFactory into a BusinessMatchingAcceptedFragment, the parameter type this
 * method takes, and stores the value unchecked.
 */
package com.quaderel.app.ui.event.businessmatching;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class BusinessMatchingFragmentMembersInjector {

    public static void injectFragment(BusinessMatchingAcceptedFragment businessMatchingAcceptedFragment, ViewModelFactory viewModelFactory) {
        businessMatchingAcceptedFragment.viewModelFactory = viewModelFactory;
    }
}
