/*
 * Declares a BannerActivity injector: a subcomponent interface extending AndroidInjector, with a
 * nested abstract builder, inside an abstract holder class.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.banner.BannerActivity;

import dagger.android.AndroidInjector;

public abstract class BannerActivityModule {

  public interface BannerActivitySubcomponent extends AndroidInjector<BannerActivity> {

    abstract class BannerActivitySubcomponentBuilder extends AndroidInjector.Builder<BannerActivity> {}
  }
}
