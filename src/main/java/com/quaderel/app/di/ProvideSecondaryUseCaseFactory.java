/*
 * Builds BusinessMatchingReminderRepository from a Context, AgendaSharedPreferencesRepository,
 * BusinessMatchingSharedPreferencesRepository and StorageRepository via
 * ApplicationModule.provideBusinessMatchingReminderRepository. The constructor keeps one provider
 * per input. provide() asks each provider for its value and hands all four, with the module, to
 * the static proxyProvide. No result is stored, so every get() repeats all four lookups and the
 * module call.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSecondaryUseCaseFactory implements Factory {
    private final ApplicationModule module;
    /**
     * Holds a Provider of the Context; the Context is only read when provide() runs.
     */
    private final Provider<Context> context;
    private final Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider;
    private final Provider<BusinessMatchingSharedPreferencesRepository> businessMatchingSharedPreferencesRepositoryProvider;
    private final Provider<StorageRepository> storageRepositoryProvider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Parameters bind by position: provider is the Context, provider2 the agenda preferences,
     * provider3 the business-matching preferences and provider4 the storage repository. The
     * generic type of each field rejects a swapped argument at compile time.
     */
    public ProvideSecondaryUseCaseFactory(ApplicationModule applicationModule, Provider<Context> provider, Provider<AgendaSharedPreferencesRepository> provider2, Provider<BusinessMatchingSharedPreferencesRepository> provider3, Provider<StorageRepository> provider4) {
        this.module = applicationModule;
        this.context = provider;
        this.agendaSharedPreferencesRepositoryProvider = provider2;
        this.businessMatchingSharedPreferencesRepositoryProvider = provider3;
        this.storageRepositoryProvider = provider4;
    }

    public BusinessMatchingReminderRepository provide() {
        // Arguments are evaluated left to right, so the Context is fetched first and
        // StorageRepository last. If any provider throws, the module method is never reached.
        return proxyProvide(this.module, this.context.get(), this.agendaSharedPreferencesRepositoryProvider.get(), this.businessMatchingSharedPreferencesRepositoryProvider.get(), this.storageRepositoryProvider.get());
    }

    public static ProvideSecondaryUseCaseFactory create(ApplicationModule applicationModule, Provider<Context> provider, Provider<AgendaSharedPreferencesRepository> provider2, Provider<BusinessMatchingSharedPreferencesRepository> provider3, Provider<StorageRepository> provider4) {
        return new ProvideSecondaryUseCaseFactory(applicationModule, provider, provider2, provider3, provider4);
    }

    public static BusinessMatchingReminderRepository proxyProvide(ApplicationModule applicationModule, Context context, AgendaSharedPreferencesRepository agendaSharedPreferencesRepository, BusinessMatchingSharedPreferencesRepository businessMatchingSharedPreferencesRepository, StorageRepository storageRepository) {
        // A null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(applicationModule.provideBusinessMatchingReminderRepository(context, agendaSharedPreferencesRepository, businessMatchingSharedPreferencesRepository, storageRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
