/*
 * Its injectFragment targets a BusinessMatchingPendingFragment and stores the given
 * ViewModelFactory in that fragment's viewModelFactory field.
 */
package com.quaderel.app.ui.event.businessmatching;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class BusinessMatchingPresenterMembersInjector {

    public static void injectFragment(BusinessMatchingPendingFragment businessMatchingPendingFragment, ViewModelFactory viewModelFactory) {
        businessMatchingPendingFragment.viewModelFactory = viewModelFactory;
    }
}
