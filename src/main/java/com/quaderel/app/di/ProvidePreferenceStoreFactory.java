/*
 * Supplies ConnectionChecker by handing a Context to ApplicationModule.provideConnectionChecker.
 * get() just forwards to provide(), which reads the Context provider on each call. Every request
 * therefore runs the module method with a newly resolved Context, and nothing is stored between
 * calls.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.domain.offline.ConnectionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePreferenceStoreFactory implements Factory {
    private final ApplicationModule module;
    /**
     * Resolved in provide(), never in the constructor, so building this factory does not resolve a
     * Context.
     */
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvidePreferenceStoreFactory(ApplicationModule applicationModule, Provider<Context> provider) {
        this.module = applicationModule;
        this.contextProvider = provider;
    }

    public ConnectionChecker provide() {
        return proxyProvide(this.module, this.contextProvider.get());
    }

    public static ProvidePreferenceStoreFactory create(ApplicationModule applicationModule, Provider<Context> provider) {
        return new ProvidePreferenceStoreFactory(applicationModule, provider);
    }

    public static ConnectionChecker proxyProvide(ApplicationModule applicationModule, Context context) {
        // A null checker from the module triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.provideConnectionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
