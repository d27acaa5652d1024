/*
 * Supplies CommonDataRepository by passing a CommonDataManager into
 * ApplicationModule.provideCommonDataRepository. get() forwards to provide(), which fetches the
 * CommonDataManager from its provider on each call. Every request therefore calls the module
 * again, and this class keeps no result.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.CommonDataManager;
import com.quaderel.domain.repository.storage.CommonDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSyncServiceFactory implements Factory {
    private final ApplicationModule module;
    /**
     * Resolved lazily in provide(), not when the factory is built.
     */
    private final Provider<CommonDataManager> commonDataManagerProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideSyncServiceFactory(ApplicationModule applicationModule, Provider<CommonDataManager> provider) {
        this.module = applicationModule;
        this.commonDataManagerProvider = provider;
    }

    public CommonDataRepository provide() {
        return proxyProvide(this.module, this.commonDataManagerProvider.get());
    }

    public static ProvideSyncServiceFactory create(ApplicationModule applicationModule, Provider<CommonDataManager> provider) {
        return new ProvideSyncServiceFactory(applicationModule, provider);
    }

    public static CommonDataRepository proxyProvide(ApplicationModule applicationModule, CommonDataManager commonDataManager) {
        // A NullPointerException with this message is thrown if the module returns null.
        return Preconditions.checkNotNull(applicationModule.provideCommonDataRepository(commonDataManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
