/*
 * Collects seven providers into a Dagger Factory for InteractiveMapViewModel: the scheduler
 * facade, a ScheduleEProduct, a ScheduleCProduct, the map helper, the tap-selection use case, the
 * component group use case and the component-loaded check. create() and the constructor take the
 * same arguments in the same order and only store them. Nothing is resolved until get(), which
 * delegates to createPresenter. There each provider is asked once, in field order, and the results
 * go straight into the view model's constructor.
 */
package com.quaderel.app.ui.event.interactivemap;

import com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapHelper;
import com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.component.usecase.ComponentGroupUseCase;
import com.quaderel.domain.schedule.ScheduleCProduct;
import com.quaderel.domain.schedule.ScheduleEProduct;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * interactiveMapHelperProvider yields an InteractiveMapHelper and
 * setFigureSelectionFromTapUseCaseProvider a SetFigureSelectionFromTapUseCase.
 */
public final class InteractiveMapPresenterFactory implements Factory<InteractiveMapViewModel> {

    public static InteractiveMapPresenterFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
                                                        Provider<ScheduleEProduct> loadInteractiveMapsUseCaseProvider,
                                                        Provider<ScheduleCProduct> observeInteractiveMapsUseCaseProvider,
                                                        Provider<InteractiveMapHelper> interactiveMapHelperProvider,
                                                        Provider<SetFigureSelectionFromTapUseCase> setFigureSelectionFromTapUseCaseProvider,
                                                        Provider<ComponentGroupUseCase> groupUseCaseProvider,
                                                        Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {

        // Every parameter has a distinct type argument, so swapping two arguments fails to compile
        // rather than wiring the wrong dependency.
        return new InteractiveMapPresenterFactory(schedulersFacadeProvider, loadInteractiveMapsUseCaseProvider, observeInteractiveMapsUseCaseProvider, interactiveMapHelperProvider, setFigureSelectionFromTapUseCaseProvider, groupUseCaseProvider, componentUseCaseProvider);
    }

    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    /**
     * Holds a ScheduleEProduct provider, whose value fills the view model's second constructor
     * argument.
     */
    private final Provider<ScheduleEProduct> loadInteractiveMapsUseCaseProvider;
    /**
     * Holds a ScheduleCProduct provider, whose value fills the view model's third constructor
     * argument.
     */
    private final Provider<ScheduleCProduct> observeInteractiveMapsUseCaseProvider;
    private final Provider<InteractiveMapHelper> interactiveMapHelperProvider;
    private final Provider<SetFigureSelectionFromTapUseCase> setFigureSelectionFromTapUseCaseProvider;
    /**
     * Yields a ComponentGroupUseCase, passed sixth.
     */
    private final Provider<ComponentGroupUseCase> groupUseCaseProvider;
    /**
     * Yields the CheckIfComponentDataIsLoadedUseCase, passed last.
     */
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    public InteractiveMapPresenterFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
                                          Provider<ScheduleEProduct> loadInteractiveMapsUseCaseProvider,
                                          Provider<ScheduleCProduct> observeInteractiveMapsUseCaseProvider,
                                          Provider<InteractiveMapHelper> interactiveMapHelperProvider,
                                          Provider<SetFigureSelectionFromTapUseCase> setFigureSelectionFromTapUseCaseProvider,
                                          Provider<ComponentGroupUseCase> groupUseCaseProvider,
                                          Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {

        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.loadInteractiveMapsUseCaseProvider = loadInteractiveMapsUseCaseProvider;
        this.observeInteractiveMapsUseCaseProvider = observeInteractiveMapsUseCaseProvider;
        this.interactiveMapHelperProvider = interactiveMapHelperProvider;
        this.setFigureSelectionFromTapUseCaseProvider = setFigureSelectionFromTapUseCaseProvider;
        this.groupUseCaseProvider = groupUseCaseProvider;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }


    @Override
    public InteractiveMapViewModel get() {
        return createPresenter();
    }

    public InteractiveMapViewModel createPresenter() {
        // Each call asks all seven providers again and builds a new view model. Whether
        // dependencies are shared across view models depends on each provider's scoping. Providers
        // are resolved left to right, so a null or throwing provider fails here, not at
        // construction, and no view model is made.
        return new InteractiveMapViewModel(schedulersFacadeProvider.get(), loadInteractiveMapsUseCaseProvider.get(),
                observeInteractiveMapsUseCaseProvider.get(), interactiveMapHelperProvider.get(), setFigureSelectionFromTapUseCaseProvider.get(),
                groupUseCaseProvider.get(), componentUseCaseProvider.get());
    }


}
