/*
 * Supplies a new FilterViewModel on each get call through one shared factory instance reached via
 * getInstance.
 */
package com.quaderel.app.common.clock;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<FilterViewModel> {
    private static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public FilterViewModel get() {
        return new FilterViewModel();
    }

    public static ClockFactory getInstance() {
        return INSTANCE;
    }
}
