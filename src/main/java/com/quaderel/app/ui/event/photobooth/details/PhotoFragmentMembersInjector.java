/*
 * Stores the given ViewModelFactory into PhotoFragment's viewModelFactory field, replacing
 * whatever it held before.
 */
package com.quaderel.app.ui.event.photobooth.details;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class PhotoFragmentMembersInjector {
    public static void injectPresenter(PhotoFragment photoFragment, ViewModelFactory viewModelFactory) {
        photoFragment.viewModelFactory = viewModelFactory;
    }
}
