/*
 * Declares an AndroidInjector interface for TicketDialog with an abstract builder for the same
 * type nested inside it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.tickets.popup.TicketDialog;

import dagger.android.AndroidInjector;

public abstract class TicketDialogBuilderModule {

    public interface Builder extends AndroidInjector<TicketDialog> {

        abstract class BuilderImpl extends AndroidInjector.Builder<TicketDialog> {
        }
    }
}
