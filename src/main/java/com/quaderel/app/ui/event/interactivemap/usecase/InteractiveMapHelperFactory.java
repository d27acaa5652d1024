/*
 * Supplies InteractiveMapHelper instances to Dagger, each built from the scheduler facade that the
 * stored provider yields when get() or createHelper() runs.
 */
package com.quaderel.app.ui.event.interactivemap.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveMapHelperFactory implements Factory<InteractiveMapHelper> {

    public static InteractiveMapHelperFactory create(Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new InteractiveMapHelperFactory(schedulersFacadeProvider);
    }

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public InteractiveMapHelperFactory(Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public InteractiveMapHelper get() {
        return createHelper();
    }

    public InteractiveMapHelper createHelper() {
        // The facade is looked up on each call, so two helpers share a facade only if the provider
        // returns the same one.
        return new InteractiveMapHelper(schedulersFacadeProvider.get());
    }

}
