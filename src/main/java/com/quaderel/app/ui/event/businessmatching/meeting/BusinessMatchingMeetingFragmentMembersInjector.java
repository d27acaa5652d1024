/*
 * Sets a BusinessMatchingMeetingFragment's viewModelFactory to the given factory; calling it again
 * simply replaces the earlier value.
 */
package com.quaderel.app.ui.event.businessmatching.meeting;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class BusinessMatchingMeetingFragmentMembersInjector {

    public static void injectFragment(BusinessMatchingMeetingFragment businessMatchingMeetingFragment, ViewModelFactory viewModelFactory) {
        businessMatchingMeetingFragment.viewModelFactory = viewModelFactory;
    }
}
