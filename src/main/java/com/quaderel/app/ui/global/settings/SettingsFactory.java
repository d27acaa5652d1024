/*
 * Supplies SettingsViewModel instances through Dagger's Factory interface. The two providers are
 * captured once, and every get() call pulls a Context and a DeleteAccountUseCase from them and
 * passes both to a new view model.
 */
package com.quaderel.app.ui.global.settings;

import android.content.Context;

import com.quaderel.domain.authorization.DeleteAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<SettingsViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public SettingsFactory(Provider<Context> contextProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    }

    @Override
    public SettingsViewModel get() {
        // The providers are read here, not in the constructor, so each view model gets whatever
        // the providers hand out at the moment of this call.
        return new SettingsViewModel(this.contextProvider.get(), this.deleteAccountUseCaseProvider.get());
    }

    public static SettingsFactory create(Provider<Context> contextProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
        return new SettingsFactory(contextProvider, deleteAccountUseCaseProvider);
    }
}
