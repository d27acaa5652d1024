package com.quaderel.app.common.filter;

import com.quaderel.app.common.clock.FilterViewModel;

import dagger.internal.Factory;

/**
 * Factory for FilterViewModel, which has no dependencies; one shared instance of the factory.
 */
public final class FilterViewModelFactory implements Factory<FilterViewModel> {
    private static final FilterViewModelFactory INSTANCE = new FilterViewModelFactory();

    @Override
    public FilterViewModel get() {
        return new FilterViewModel();
    }

    public static FilterViewModelFactory create() {
        return INSTANCE;
    }
}
