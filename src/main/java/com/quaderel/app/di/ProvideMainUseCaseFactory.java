/*
 * Builds AgendaSessionReminderRepository from four inputs: a Context,
 * AgendaSharedPreferencesRepository, BusinessMatchingSharedPreferencesRepository and
 * StorageRepository. The constructor stores one provider per input. provide() resolves all four
 * and passes them, with the module, to the static proxyProvide, which calls
 * ApplicationModule.provideAgendaReminderRepository. Nothing is cached here, so each get()
 * resolves every provider and calls the module again.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMainUseCaseFactory implements Factory {
    private final ApplicationModule module;
    /**
     * This field is a Provider, not a Context; the Context itself is read in provide().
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
     * Parameters map by position: provider to the Context, provider2 to the agenda preferences,
     * provider3 to the business-matching preferences and provider4 to storage. The distinct
     * generic types make a mismatched order fail to compile.
     */
    public ProvideMainUseCaseFactory(ApplicationModule applicationModule, Provider<Context> provider, Provider<AgendaSharedPreferencesRepository> provider2, Provider<BusinessMatchingSharedPreferencesRepository> provider3, Provider<StorageRepository> provider4) {
        this.module = applicationModule;
        this.context = provider;
        this.agendaSharedPreferencesRepositoryProvider = provider2;
        this.businessMatchingSharedPreferencesRepositoryProvider = provider3;
        this.storageRepositoryProvider = provider4;
    }

    public AgendaSessionReminderRepository provide() {
        // Java evaluates the arguments left to right, so the Context provider is asked first and
        // the storage provider last. A provider that throws stops the build before the module is
        // called.
        return proxyProvide(this.module, this.context.get(), this.agendaSharedPreferencesRepositoryProvider.get(), this.businessMatchingSharedPreferencesRepositoryProvider.get(), this.storageRepositoryProvider.get());
    }

    public static ProvideMainUseCaseFactory create(ApplicationModule applicationModule, Provider<Context> provider, Provider<AgendaSharedPreferencesRepository> provider2, Provider<BusinessMatchingSharedPreferencesRepository> provider3, Provider<StorageRepository> provider4) {
        return new ProvideMainUseCaseFactory(applicationModule, provider, provider2, provider3, provider4);
    }

    public static AgendaSessionReminderRepository proxyProvide(ApplicationModule applicationModule, Context context, AgendaSharedPreferencesRepository agendaSharedPreferencesRepository, BusinessMatchingSharedPreferencesRepository businessMatchingSharedPreferencesRepository, StorageRepository storageRepository) {
        // A null repository from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.provideAgendaReminderRepository(context, agendaSharedPreferencesRepository, businessMatchingSharedPreferencesRepository, storageRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
