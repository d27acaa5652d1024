package com.quaderel.app.common.logging;

import dagger.a.c;

public final class LoggingFactory implements c {
    private static final LoggingFactory INSTANCE = new LoggingFactory();

    /**
     * Builds a new SortViewModel on every call. Nothing is cached.
     */
    public SortViewModel get() {
        return new SortViewModel();
    }

    @Override
    public Object b() {
        return get();
    }

    public static LoggingFactory getInstance() {
        return INSTANCE;
    }
}
