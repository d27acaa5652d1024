/*
 * Declares an AndroidInjector for SearchActivity plus a nested abstract builder; the outer class
 * itself is empty.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.search.SearchActivity;

import dagger.android.AndroidInjector;

public abstract class SearchSubcomponent {

    public interface Builder extends AndroidInjector<SearchActivity> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SearchActivity> {
        }
    }
}
