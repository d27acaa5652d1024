/*
 * Supplies HeaderInterceptor instances to Dagger, built from a storage repository, a device id
 * model and an app id model. All three come from providers that are stored at construction and
 * queried only inside get.
 */
package com.quaderel.data.rest.factories;

import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppRepositoryFactory implements Factory<HeaderInterceptor> {
    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<DeviceIdRestModel> deviceIdProvider;

    private final Provider<AppIdRestModel> appIdProvider;

    public AppRepositoryFactory(Provider<StorageRepository> storageRepositoryProvider,
                                Provider<DeviceIdRestModel> deviceIdProvider,
                                Provider<AppIdRestModel> appIdProvider) {
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public HeaderInterceptor get() {
        // Each call builds a new interceptor and calls every provider once, passing the results in
        // the order storage, device id, app id.
        return new HeaderInterceptor(this.storageRepositoryProvider.get(), this.deviceIdProvider.get(), this.appIdProvider.get());
    }

    // Static entry that gives the same result as calling the constructor with these three
    // providers.
    public static AppRepositoryFactory create(Provider<StorageRepository> storageRepositoryProvider,
                                              Provider<DeviceIdRestModel> deviceIdProvider,
                                              Provider<AppIdRestModel> appIdProvider) {
        return new AppRepositoryFactory(storageRepositoryProvider, deviceIdProvider, appIdProvider);
    }
}
