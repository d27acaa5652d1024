/*
 * Injects a ViewModelFactory into a FeedWallThreadFragment by plain field assignment; later calls
 * replace earlier values.
 */
package com.quaderel.app.ui.event.feedwall.thread;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class FeedWallThreadFragmentInjector {

    public static void injectMembers(FeedWallThreadFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
