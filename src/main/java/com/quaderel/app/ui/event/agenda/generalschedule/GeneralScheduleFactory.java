package com.quaderel.app.ui.event.agenda.generalschedule;

import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaComponentUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.banner.usecase.ConfigRepository;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a fresh GeneralScheduleViewModel and reads all nine providers again. Those
 * providers decide whether use cases and repositories are shared.
 */
public final class GeneralScheduleFactory implements Factory<GeneralScheduleViewModel> {
    private final Provider<StorageRepository> sessionProvider;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider;
    private final Provider<LoadAgendaComponentUseCase> agendaLoaderProvider;
    private final Provider<ObserveAgendaSessionsUseCase> agendaScheduleProvider;
    private final Provider<ObserveAgendaComponentsUseCase> agendaItemProvider;
    private final Provider<HandleAgendaSessionSelectionUseCase> agendaSearchProvider;
    private final Provider<SaveAgendaFiltersUseCase> agendaProvider;
    private final Provider<ConfigRepository> agendaFilterProvider;
    private final Provider<AgendaSharedPreferencesRepository> resourcesProvider;

    /**
     * Argument order follows the view model's constructor: storage, loaded-data check,
     * AgendaLoader, AgendaItem, AgendaSync, session selection, filter saving, banners, agenda
     * preferences.
     */
    @Override
    public GeneralScheduleViewModel get() {
        return new GeneralScheduleViewModel(sessionProvider.get(), useCaseProvider.get(), agendaLoaderProvider.get(), agendaScheduleProvider.get(), agendaItemProvider.get(), agendaSearchProvider.get(), agendaProvider.get(), agendaFilterProvider.get(), resourcesProvider.get());
    }

    /**
     * Each parameter goes into the field at the same position. All nine Provider types differ, so
     * a swapped assignment fails to compile instead of mixing dependencies.
     */
    public GeneralScheduleFactory(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<LoadAgendaComponentUseCase> provider3, Provider<ObserveAgendaSessionsUseCase> provider4, Provider<ObserveAgendaComponentsUseCase> provider5, Provider<HandleAgendaSessionSelectionUseCase> provider6, Provider<SaveAgendaFiltersUseCase> provider7, Provider<ConfigRepository> provider8, Provider<AgendaSharedPreferencesRepository> provider9) {
        this.sessionProvider = provider;
        this.useCaseProvider = provider2;
        this.agendaLoaderProvider = provider3;
        this.agendaScheduleProvider = provider4;
        this.agendaItemProvider = provider5;
        this.agendaSearchProvider = provider6;
        this.agendaProvider = provider7;
        this.agendaFilterProvider = provider8;
        this.resourcesProvider = provider9;
    }

    /**
     * Static entry point with the same effect as calling the constructor; nothing is cached.
     */
    public static GeneralScheduleFactory create(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<LoadAgendaComponentUseCase> provider3, Provider<ObserveAgendaSessionsUseCase> provider4, Provider<ObserveAgendaComponentsUseCase> provider5, Provider<HandleAgendaSessionSelectionUseCase> provider6, Provider<SaveAgendaFiltersUseCase> provider7, Provider<ConfigRepository> provider8, Provider<AgendaSharedPreferencesRepository> provider9) {
        return new GeneralScheduleFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }
}
