/*
 * Builds a BusinessMatchingChoosePersonViewModel from four Dagger providers. The constructor or
 * newInstance only stores the providers. create, reached directly or through get, asks each
 * provider for an instance and passes the four results to the view model constructor in field
 * order. Nothing is resolved until create runs.
 */
package com.quaderel.app.ui.event.businessmatching.person;

import com.quaderel.domain.attendees.usecase.LoadAttendeesFromComponentUseCase;
import com.quaderel.domain.attendees.usecase.PersonUseCase;
import com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase;
import com.quaderel.domain.tag.usecase.TagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessMatchingChoosePersonFactory implements Factory {
    private final Provider<LoadAttendeesFromComponentUseCase> loadAttendeesFromComponentUseCaseProvider;

    private final Provider<PersonUseCase> personUseCaseProvider;

    private final Provider<TagUseCase> tagUseCaseProvider;

    private final Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider;

    /**
     * Satisfies the Factory interface by delegating to create. The declared return type is Object,
     * so callers of get need a cast to reach the view model.
     */
    @Override
    public Object get() {
        return create();
    }

    public BusinessMatchingChoosePersonFactory(Provider<LoadAttendeesFromComponentUseCase> loadAttendeesFromComponentUseCaseProvider, Provider<PersonUseCase> personUseCaseProvider, Provider<TagUseCase> tagUseCaseProvider, Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider) {
        this.loadAttendeesFromComponentUseCaseProvider = loadAttendeesFromComponentUseCaseProvider;
        this.personUseCaseProvider = personUseCaseProvider;
        this.tagUseCaseProvider = tagUseCaseProvider;
        this.loadEventUserTagsUseCaseProvider = loadEventUserTagsUseCaseProvider;
    }

    /**
     * Each call builds a new view model. Whether the four use cases are fresh or shared depends on
     * how their providers are bound.
     */
    public BusinessMatchingChoosePersonViewModel create() {
        return new BusinessMatchingChoosePersonViewModel(loadAttendeesFromComponentUseCaseProvider.get(), personUseCaseProvider.get(), tagUseCaseProvider.get(), loadEventUserTagsUseCaseProvider.get());
    }

    public static BusinessMatchingChoosePersonFactory newInstance(Provider<LoadAttendeesFromComponentUseCase> loadAttendeesFromComponentUseCaseProvider, Provider<PersonUseCase> personUseCaseProvider, Provider<TagUseCase> tagUseCaseProvider, Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider) {
        return new BusinessMatchingChoosePersonFactory(loadAttendeesFromComponentUseCaseProvider, personUseCaseProvider, tagUseCaseProvider, loadEventUserTagsUseCaseProvider);
    }
}
