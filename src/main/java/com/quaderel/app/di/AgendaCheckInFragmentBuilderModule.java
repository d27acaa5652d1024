/*
 * Nests an AndroidInjector for AgendaCheckInFragment and an empty abstract builder of it; the
 * outer class is abstract and has no members.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;

import dagger.android.AndroidInjector;

public abstract class AgendaCheckInFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AgendaCheckInFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AgendaCheckInFragment> {
        }
    }
}
