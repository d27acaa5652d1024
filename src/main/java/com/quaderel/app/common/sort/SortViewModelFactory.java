package com.quaderel.app.common.sort;

import com.quaderel.app.common.logging.SortViewModel;

import dagger.internal.Factory;

/**
 * Factory for SortViewModel, which has no dependencies; one shared instance of the factory.
 */
public final class SortViewModelFactory implements Factory<SortViewModel> {
    private static final SortViewModelFactory INSTANCE = new SortViewModelFactory();

    @Override
    public SortViewModel get() {
        return new SortViewModel();
    }

    public static SortViewModelFactory create() {
        return INSTANCE;
    }
}
