/*
 * Supplies SchedulersFacade from ApplicationModule.provideAppSchedulers and takes no other inputs.
 * get(), provide() and the static proxyProvide all end in that one module call, which runs again
 * on each request.
 */
package com.quaderel.app.di;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSchedulerFactory implements Factory {
    private final ApplicationModule module;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideSchedulerFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public SchedulersFacade provide() {
        return proxyProvide(this.module);
    }

    public static ProvideSchedulerFactory create(ApplicationModule applicationModule) {
        return new ProvideSchedulerFactory(applicationModule);
    }

    public static SchedulersFacade proxyProvide(ApplicationModule applicationModule) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(applicationModule.provideAppSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
