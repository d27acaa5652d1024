/*
 * Writes the ViewModelFactory into a FeedWallFragment's viewModelFactory field, overwriting any
 * earlier value.
 */
package com.quaderel.app.ui.event.feedwall;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class FeedWallFragmentInjector {

    public static void injectMembers(FeedWallFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
