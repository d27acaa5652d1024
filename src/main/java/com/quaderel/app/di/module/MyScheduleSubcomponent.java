/*
 * Nests an AndroidInjector interface for MyScheduleFragment and its abstract
 * AndroidInjector.Builder in an abstract holder class.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;

import dagger.android.AndroidInjector;

public abstract class MyScheduleSubcomponent {

    public interface Subcomponent extends AndroidInjector<MyScheduleFragment> {

        abstract class Builder extends AndroidInjector.Builder<MyScheduleFragment> {
        }
    }
}
