/*
 * Declares an AndroidInjector type for PhotoBoothOnBoardingDialogFragment together with a nested
 * abstract builder base for that injector; the class defines no bindings.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.photobooth.popup.PhotoBoothOnBoardingDialogFragment;

import dagger.android.AndroidInjector;

public abstract class PhotoBoothOnBoardingDialogFragmentModule {
    public interface Builder extends AndroidInjector<PhotoBoothOnBoardingDialogFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<PhotoBoothOnBoardingDialogFragment> {}
    }
}
