/*
 * Writes the supplied ViewModelFactory into PartnerDetailsFragment's viewModelFactory field,
 * replacing any earlier value, with no null check.
 */
package com.quaderel.app.ui.event.partners.details;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class PartnerDetailsFragmentMembersInjector {
    public static void injectPresenter(PartnerDetailsFragment partnerDetailsFragment, ViewModelFactory viewModelFactory) {
        partnerDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
