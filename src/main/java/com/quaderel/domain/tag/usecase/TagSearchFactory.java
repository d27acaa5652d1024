/*
 * Supplies UpdateUserEventTagsUseCase objects as a dagger Factory, combining the local
 * current-user use case, the profile-update use case and the scheduler facade. The providers are
 * only stored at construction. Each get() call asks all three for values and builds a new use case
 * from them.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;
import com.quaderel.domain.user.UpdateMyProfileUseCase;

import javax.inject.Provider;

public final class TagSearchFactory implements dagger.internal.Factory<UpdateUserEventTagsUseCase> {
    private final Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase;

    private final Provider<UpdateMyProfileUseCase> updateMyProfileUseCase;

    private final Provider<SchedulersFacade> schedulerProvider;

    public TagSearchFactory(Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase, Provider<UpdateMyProfileUseCase> updateMyProfileUseCase, Provider<SchedulersFacade> schedulerProvider) {
        this.getLocalCurrentUserUseCase = getLocalCurrentUserUseCase;
        this.updateMyProfileUseCase = updateMyProfileUseCase;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public UpdateUserEventTagsUseCase get() {
        // Both use cases are obtained through their own providers, so whether they are shared
        // depends on how those providers are bound.
        return new UpdateUserEventTagsUseCase(getLocalCurrentUserUseCase.get(), updateMyProfileUseCase.get(), schedulerProvider.get());
    }

    /**
     * Static creation path with the constructor's parameter order; no provider is called.
     */
    public static TagSearchFactory create(Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase, Provider<UpdateMyProfileUseCase> updateMyProfileUseCase, Provider<SchedulersFacade> schedulerProvider) {
        return new TagSearchFactory(getLocalCurrentUserUseCase, updateMyProfileUseCase, schedulerProvider);
    }
}
