/*
 * Creates a CameraViewModel from a Context provider and a StorageRepository provider, resolving
 * both afresh on every get call. create and the constructor only store the providers, and b
 * forwards to get.
 */
package com.quaderel.app.ui.camera;

import android.content.Context;

import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraFactory implements Factory<CameraViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<StorageRepository> storageRepositoryProvider;

    /**
     * Argument order matters: the context comes first and storage second, matching the
     * CameraViewModel constructor.
     */
    public CameraViewModel get() {
        return new CameraViewModel(contextProvider.get(), storageRepositoryProvider.get());
    }

    public Object b() {
        return get();
    }

    public CameraFactory(Provider<Context> provider, Provider<StorageRepository> provider2) {
        this.contextProvider = provider;
        this.storageRepositoryProvider = provider2;
    }

    public static CameraFactory create(Provider<Context> provider, Provider<StorageRepository> provider2) {
        return new CameraFactory(provider, provider2);
    }
}
