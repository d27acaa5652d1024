/*
 * Hands a ViewModelFactory to a SearchActivity by assigning it directly to the activity's
 * viewModelFactory field.
 */
package com.quaderel.app.ui.global.search;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SearchActivityInjector {
    public static void injectComponent(SearchActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
