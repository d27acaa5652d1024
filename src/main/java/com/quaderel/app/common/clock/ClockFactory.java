package com.quaderel.app.common.clock;

import dagger.a.c;

public final class ClockFactory implements c {
    private static final ClockFactory INSTANCE = new ClockFactory();

    /**
     * Builds a new FilterViewModel on every call. Nothing is cached.
     */
    public FilterViewModel get() {
        return new FilterViewModel();
    }

    @Override
    public Object b() {
        return get();
    }

    public static ClockFactory getInstance() {
        return INSTANCE;
    }
}
