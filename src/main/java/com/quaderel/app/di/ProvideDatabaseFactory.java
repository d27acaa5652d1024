/*
 * Supplies CommonDataManager from ApplicationModule.provideCommonDataManager and needs no other
 * inputs. get() and provide() both reach the static proxyProvide, and each call runs the module
 * method again.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.CommonDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseFactory implements Factory {
    private final ApplicationModule module;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideDatabaseFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public CommonDataManager provide() {
        return proxyProvide(this.module);
    }

    public static ProvideDatabaseFactory create(ApplicationModule applicationModule) {
        return new ProvideDatabaseFactory(applicationModule);
    }

    public static CommonDataManager proxyProvide(ApplicationModule applicationModule) {
        // A null from the module is rejected here as a NullPointerException carrying this message.
        return Preconditions.checkNotNull(applicationModule.provideCommonDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
