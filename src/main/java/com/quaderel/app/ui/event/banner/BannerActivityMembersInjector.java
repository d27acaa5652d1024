/*
 * Assigns a ViewModelFactory to a BannerActivity's viewModelFactory field and leaves the rest of
 * the activity untouched.
 */
package com.quaderel.app.ui.event.banner;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class BannerActivityMembersInjector {

    public static void injectActivity(BannerActivity bannerActivity, ViewModelFactory viewModelFactory) {
        bannerActivity.viewModelFactory = viewModelFactory;
    }
}
