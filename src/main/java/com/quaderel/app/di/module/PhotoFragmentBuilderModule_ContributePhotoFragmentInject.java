/*
 * Holds an injector interface for PhotoFragment, named PhotoFragmentSubcomponent, and its abstract
 * AndroidInjector.Builder, both parameterised by that fragment.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.photobooth.details.PhotoFragment;

import dagger.android.AndroidInjector;

public abstract class PhotoFragmentBuilderModule_ContributePhotoFragmentInject {

    public interface PhotoFragmentSubcomponent extends AndroidInjector<PhotoFragment> {

        abstract class Builder extends AndroidInjector.Builder<PhotoFragment> {
        }
    }
}
