/*
 * Declares an AndroidInjector for SortDialogFragment and an abstract builder for it, which is
 * implicitly public and static inside the interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.widget.sort.SortDialogFragment;

import dagger.android.AndroidInjector;

public abstract class SortDialogFragmentBuilderModule {

    public interface Builder extends AndroidInjector<SortDialogFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<SortDialogFragment> {
        }
    }
}
