/*
 * Builds a GeneralScheduleViewModel from nine injected providers covering storage,
 * component-loaded checks, agenda loading and observation, session selection, filter saving, a
 * ConfigRepository and agenda shared preferences. The constructor and create only capture the
 * providers. get resolves all nine on each call and hands them by position to the view model
 * constructor. Its first five dependencies match AgendaCheckInFactory's, in the same order, and
 * four more follow them.
 */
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

public final class GeneralScheduleFactory implements Factory<GeneralScheduleViewModel> {
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;
    private final Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider;
    private final Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider;
    private final Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider;
    private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;
    /**
     * Holds the SaveAgendaFiltersUseCase provider, which is passed seventh to the view model.
     */
    private final Provider<SaveAgendaFiltersUseCase> agendaProvider;
    /**
     * Holds the ConfigRepository provider, which is passed eighth.
     */
    private final Provider<ConfigRepository> observeBannersFromComponentUseCaseProvider;
    private final Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider;

    @Override
    public GeneralScheduleViewModel get() {
        return new GeneralScheduleViewModel(storageRepositoryProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get(), loadAgendaComponentUseCaseProvider.get(), observeAgendaSessionsUseCaseProvider.get(), observeAgendaComponentsUseCaseProvider.get(), handleAgendaSessionSelectionUseCaseProvider.get(), agendaProvider.get(), observeBannersFromComponentUseCaseProvider.get(), agendaSharedPreferencesRepositoryProvider.get());
    }

    /**
     * provider7 lands in agendaProvider and provider8 in
     * observeBannersFromComponentUseCaseProvider; get reads these two fields, so keep each one
     * paired with its type when editing.
     */
    public GeneralScheduleFactory(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<LoadAgendaComponentUseCase> provider3, Provider<ObserveAgendaSessionsUseCase> provider4, Provider<ObserveAgendaComponentsUseCase> provider5, Provider<HandleAgendaSessionSelectionUseCase> provider6, Provider<SaveAgendaFiltersUseCase> provider7, Provider<ConfigRepository> provider8, Provider<AgendaSharedPreferencesRepository> provider9) {
        this.storageRepositoryProvider = provider;
        this.checkIfComponentDataIsLoadedUseCaseProvider = provider2;
        this.loadAgendaComponentUseCaseProvider = provider3;
        this.observeAgendaSessionsUseCaseProvider = provider4;
        this.observeAgendaComponentsUseCaseProvider = provider5;
        this.handleAgendaSessionSelectionUseCaseProvider = provider6;
        this.agendaProvider = provider7;
        this.observeBannersFromComponentUseCaseProvider = provider8;
        this.agendaSharedPreferencesRepositoryProvider = provider9;
    }

    /**
     * Static shortcut for the constructor, taking the same nine arguments in the same order.
     */
    public static GeneralScheduleFactory create(Provider<StorageRepository> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<LoadAgendaComponentUseCase> provider3, Provider<ObserveAgendaSessionsUseCase> provider4, Provider<ObserveAgendaComponentsUseCase> provider5, Provider<HandleAgendaSessionSelectionUseCase> provider6, Provider<SaveAgendaFiltersUseCase> provider7, Provider<ConfigRepository> provider8, Provider<AgendaSharedPreferencesRepository> provider9) {
        return new GeneralScheduleFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }
}
