/*
 * Turns an Application into a Context through ApplicationModule.provideContext, as a Dagger
 * Factory. provide() asks the Application provider for a value on each call and passes it to the
 * static proxyProvide. Callers that already hold an Application can call proxyProvide directly.
 */
package com.quaderel.app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContextFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideContextFactory(ApplicationModule applicationModule, Provider<Application> provider) {
        this.module = applicationModule;
        this.applicationProvider = provider;
    }

    public Context provide() {
        return proxyProvide(this.module, this.applicationProvider.get());
    }

    public static ProvideContextFactory create(ApplicationModule applicationModule, Provider<Application> provider) {
        return new ProvideContextFactory(applicationModule, provider);
    }

    public static Context proxyProvide(ApplicationModule applicationModule, Application application) {
        // A null Context from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
