/*
 * Hands out a fresh SortViewModel from every get call, while getInstance returns the single static
 * factory, so callers share that factory.
 */
package com.quaderel.app.common.logging;

import dagger.internal.Factory;

public final class LoggingFactory implements Factory<SortViewModel> {
    private static final LoggingFactory INSTANCE = new LoggingFactory();

    @Override
    public SortViewModel get() {
        return new SortViewModel();
    }

    public static LoggingFactory getInstance() {
        return INSTANCE;
    }
}
