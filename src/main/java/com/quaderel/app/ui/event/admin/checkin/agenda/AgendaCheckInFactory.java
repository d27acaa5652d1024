package com.quaderel.app.ui.event.admin.checkin.agenda;

import com.quaderel.domain.agenda.factory.detail.AgendaItem;
import com.quaderel.domain.agenda.factory.detail.AgendaLoader;
import com.quaderel.domain.agenda.factory.detail.AgendaSync;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.a.c;

import javax.inject.Provider;

public final class AgendaCheckInFactory implements c {
    private final Provider<StorageRepository> sessionProvider;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider;
    private final Provider<AgendaLoader> agendaLoaderProvider;
    private final Provider<AgendaItem> agendaItemProvider;
    private final Provider<AgendaSync> agendaSyncProvider;

    /**
     * Returns a new AgendaCheckInViewModel per call. Arguments go in constructor order: storage,
     * loaded-data check, AgendaLoader, AgendaItem, AgendaSync. The agenda providers have distinct
     * types, so a swap fails to compile.
     */
    public AgendaCheckInViewModel get() {
        return new AgendaCheckInViewModel(sessionProvider.get(), useCaseProvider.get(), agendaLoaderProvider.get(), agendaItemProvider.get(), agendaSyncProvider.get());
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Providers are only stored here. None is read until get() runs, so a null one surfaces there.
     */
    public AgendaCheckInFactory(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<AgendaLoader> provider3, Provider<AgendaItem> provider4, Provider<AgendaSync> provider5) {
        this.sessionProvider = provider;
        this.useCaseProvider = provider2;
        this.agendaLoaderProvider = provider3;
        this.agendaItemProvider = provider4;
        this.agendaSyncProvider = provider5;
    }

    public static AgendaCheckInFactory create(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<AgendaLoader> provider3, Provider<AgendaItem> provider4, Provider<AgendaSync> provider5) {
        return new AgendaCheckInFactory(provider, provider2, provider3, provider4, provider5);
    }
}
