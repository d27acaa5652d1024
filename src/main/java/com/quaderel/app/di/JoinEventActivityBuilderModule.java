/*
 * Declares an AndroidInjector for JoinEventActivity, whose inherited inject method takes that
 * activity, and an abstract builder nested inside it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;

import dagger.android.AndroidInjector;

public abstract class JoinEventActivityBuilderModule {

    public interface Builder extends AndroidInjector<JoinEventActivity> {

        abstract class BuilderImpl extends AndroidInjector.Builder<JoinEventActivity> {
        }
    }
}
