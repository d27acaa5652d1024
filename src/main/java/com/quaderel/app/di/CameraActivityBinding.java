/*
 * Declares an AndroidInjector type for CameraActivity with a nested abstract Builder, and holds no
 * members of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.camera.CameraActivity;

import dagger.android.AndroidInjector;

public abstract class CameraActivityBinding {

    public interface CameraActivityBuilder extends AndroidInjector<CameraActivity> {

        abstract class CameraActivityBuilderImpl extends AndroidInjector.Builder<CameraActivity> {
        }
    }
}
