/*
 * Declares PhotoBoothFragmentSubcomponent, an AndroidInjector for PhotoBoothFragment, with an
 * abstract Builder extending AndroidInjector.Builder of that fragment nested inside.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.photobooth.PhotoBoothFragment;

import dagger.android.AndroidInjector;

public abstract class PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject {

    public interface PhotoBoothFragmentSubcomponent extends AndroidInjector<PhotoBoothFragment> {

        abstract class Builder extends AndroidInjector.Builder<PhotoBoothFragment> {
        }
    }
}
