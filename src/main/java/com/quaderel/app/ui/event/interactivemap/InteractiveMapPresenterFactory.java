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
 * Field names do not follow the supplied types: presenterProvider yields an InteractiveMapHelper
 * and rendererProvider a SetFigureSelectionFromTapUseCase. Go by each Provider's type argument.
 */
public final class InteractiveMapPresenterFactory implements Factory<InteractiveMapViewModel> {

    /**
     * Takes arguments in the same order as the constructor. All seven types differ, so a swap is a
     * compile error rather than a silent mix-up.
     */
    public static InteractiveMapPresenterFactory create(Provider<SchedulersFacade> commonUseCaseProvider,
                                                        Provider<ScheduleEProduct> eventUseCaseProvider,
                                                        Provider<ScheduleCProduct> mapUseCaseProvider,
                                                        Provider<InteractiveMapHelper> presenterProvider,
                                                        Provider<SetFigureSelectionFromTapUseCase> rendererProvider,
                                                        Provider<ComponentGroupUseCase> groupUseCaseProvider,
                                                        Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {

        return new InteractiveMapPresenterFactory(commonUseCaseProvider, eventUseCaseProvider, mapUseCaseProvider, presenterProvider, rendererProvider, groupUseCaseProvider, componentUseCaseProvider);
    }

    private final Provider<SchedulersFacade> commonUseCaseProvider;
    private final Provider<ScheduleEProduct> eventUseCaseProvider;
    private final Provider<ScheduleCProduct> mapUseCaseProvider;
    private final Provider<InteractiveMapHelper> presenterProvider;
    private final Provider<SetFigureSelectionFromTapUseCase> rendererProvider;
    private final Provider<ComponentGroupUseCase> groupUseCaseProvider;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    public InteractiveMapPresenterFactory(Provider<SchedulersFacade> commonUseCaseProvider,
                                          Provider<ScheduleEProduct> eventUseCaseProvider,
                                          Provider<ScheduleCProduct> mapUseCaseProvider,
                                          Provider<InteractiveMapHelper> presenterProvider,
                                          Provider<SetFigureSelectionFromTapUseCase> rendererProvider,
                                          Provider<ComponentGroupUseCase> groupUseCaseProvider,
                                          Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {

        this.commonUseCaseProvider = commonUseCaseProvider;
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.mapUseCaseProvider = mapUseCaseProvider;
        this.presenterProvider = presenterProvider;
        this.rendererProvider = rendererProvider;
        this.groupUseCaseProvider = groupUseCaseProvider;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }


    @Override
    public InteractiveMapViewModel get() {
        return createPresenter();
    }

    /**
     * Each call pulls all seven dependencies again and builds a new view model. Whether those
     * objects are shared between view models depends on how each provider is bound. The argument
     * order must match InteractiveMapViewModel's constructor.
     */
    public InteractiveMapViewModel createPresenter() {
        return new InteractiveMapViewModel(commonUseCaseProvider.get(), eventUseCaseProvider.get(),
                mapUseCaseProvider.get(), presenterProvider.get(), rendererProvider.get(),
                groupUseCaseProvider.get(), componentUseCaseProvider.get());
    }


}
