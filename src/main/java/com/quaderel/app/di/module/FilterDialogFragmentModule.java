/*
 * Declares an AndroidInjector type for FilterDialogFragment with a nested abstract builder base
 * for that injector; defines no bindings.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.widget.filter.FilterDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FilterDialogFragmentModule {
    public interface Builder extends AndroidInjector<FilterDialogFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<FilterDialogFragment> {}
    }
}
