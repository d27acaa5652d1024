/*
 * Builds SearchViewModel instances for dependency injection from nineteen providers. They cover
 * attendees, sessions and schedule, audio-visuals, speakers, venue maps, resources, exhibitors,
 * info, tickets, check-in, partners, events, storage and the Android Context. The constructor and
 * the static create method only store the providers. Each get() or createPresenter() call then
 * fetches one value from every provider, in constructor-parameter order, and passes them all to a
 * new view model.
 */
package com.quaderel.app.ui.global.search;

import android.content.Context;

import com.quaderel.domain.agenda.factory.session.GetMyScheduleUseCase;
import com.quaderel.domain.agenda.factory.session.GetSessionsFromCurrentEventFromDBUseCase;
import com.quaderel.domain.admin.checkin.factory.CheckInUseCase;
import com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase;
import com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCase;
import com.quaderel.domain.repository.storage.AudioVisualRepository;
import com.quaderel.domain.audiovisuals.AudioVisualUseCase;
import com.quaderel.domain.event.usecase.EventUseCaseProvider;
import com.quaderel.domain.event.usecase.ObserveMyEventsUseCase;
import com.quaderel.domain.exhibitors.factories.ExhibitorUseCase;
import com.quaderel.domain.injection.GeneralRepository;
import com.quaderel.domain.repository.storage.PartnerRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.resources.ResourceRepository;
import com.quaderel.domain.schedule.InfoRepository;
import com.quaderel.domain.speakers.usecase.SpeakerRepository;
import com.quaderel.domain.tickets.factory.TicketPrice;
import com.quaderel.domain.venues.factory.VenueMap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory {
    /**
     * Fields are declared in a different order from the constructor; only the constructor's
     * parameter order matters when createPresenter assembles the view model arguments.
     */
    private final Provider<AudioVisualRepository> audioVisualRepository;
    private final Provider<AudioVisualUseCase> audioVisualUseCase;
    /**
     * The session and schedule use cases are separate inputs: getMyScheduleUseCase goes seventh to
     * the view model and getSessionsUseCase eighth.
     */
    private final Provider<GetSessionsFromCurrentEventFromDBUseCase> getSessionsUseCase;
    private final Provider<GetMyScheduleUseCase> getMyScheduleUseCase;
    private final Provider<CheckInUseCase> checkInUseCase;
    private final Provider<Context> context;
    private final Provider<EventUseCaseProvider> eventUseCaseProvider;
    private final Provider<ExhibitorUseCase> exhibitorUseCase;
    private final Provider<GeneralRepository> generalRepository;
    private final Provider<InfoRepository> infoRepository;
    /**
     * An ObserveMyEventsUseCase, distinct from the EventUseCaseProvider field; the provider goes
     * third to the view model and this use case fourth.
     */
    private final Provider<ObserveMyEventsUseCase> eventUseCase;
    private final Provider<PartnerRepository> partnerRepository;
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<ResourceRepository> resourceRepository;
    /**
     * Two distinct attendee search inputs: searchComponentAttendeesUseCase is passed eighteenth
     * and searchUseCase, a SearchAttendeesUseCase, sixth.
     */
    private final Provider<SearchComponentAttendeesUseCase> searchComponentAttendeesUseCase;
    private final Provider<SearchAttendeesUseCase> searchUseCase;
    private final Provider<SpeakerRepository> speakerRepository;
    /**
     * Supplies a TicketPrice, passed sixteenth to the view model constructor.
     */
    private final Provider<TicketPrice> searchTicketsUseCase;
    private final Provider<VenueMap> venueMap;

    /**
     * Meets the raw Factory contract with an Object result by delegating to createPresenter, which
     * returns the concrete SearchViewModel type.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Stores each provider without calling it, so no dependency is resolved here. The parameter
     * order is shared with create and createPresenter: adding or moving a dependency means
     * updating all three together, or arguments shift to the wrong slots.
     */
    public SearchPresenterFactory(Provider<Context> context, Provider<StorageRepository> storageRepositoryProvider, Provider<EventUseCaseProvider> eventUseCaseProvider, Provider<ObserveMyEventsUseCase> eventUseCase, Provider<GeneralRepository> generalRepository, Provider<SearchAttendeesUseCase> searchUseCase, Provider<GetMyScheduleUseCase> getMyScheduleUseCase, Provider<GetSessionsFromCurrentEventFromDBUseCase> getSessionsUseCase, Provider<AudioVisualUseCase> audioVisualUseCase, Provider<AudioVisualRepository> audioVisualRepository, Provider<SpeakerRepository> speakerRepository, Provider<VenueMap> venueMap, Provider<ResourceRepository> resourceRepository, Provider<ExhibitorUseCase> exhibitorUseCase, Provider<InfoRepository> infoRepository, Provider<TicketPrice> searchTicketsUseCase, Provider<CheckInUseCase> checkInUseCase, Provider<SearchComponentAttendeesUseCase> searchComponentAttendeesUseCase, Provider<PartnerRepository> partnerRepository) {
        this.context = context;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.eventUseCase = eventUseCase;
        this.generalRepository = generalRepository;
        this.searchUseCase = searchUseCase;
        this.getMyScheduleUseCase = getMyScheduleUseCase;
        this.getSessionsUseCase = getSessionsUseCase;
        this.audioVisualUseCase = audioVisualUseCase;
        this.audioVisualRepository = audioVisualRepository;
        this.speakerRepository = speakerRepository;
        this.venueMap = venueMap;
        this.resourceRepository = resourceRepository;
        this.exhibitorUseCase = exhibitorUseCase;
        this.infoRepository = infoRepository;
        this.searchTicketsUseCase = searchTicketsUseCase;
        this.checkInUseCase = checkInUseCase;
        this.searchComponentAttendeesUseCase = searchComponentAttendeesUseCase;
        this.partnerRepository = partnerRepository;
    }

    /**
     * Creates a new view model on every call; whether the dependencies inside are shared between
     * calls depends on what each provider returns, not on this class.
     */
    public SearchViewModel createPresenter() {
        // Resolves all nineteen providers in order, from Context first to the partner repository
        // last. An exception from any provider propagates before the view model is constructed.
        return new SearchViewModel(this.context.get(), this.storageRepositoryProvider.get(), this.eventUseCaseProvider.get(), this.eventUseCase.get(), this.generalRepository.get(), this.searchUseCase.get(), this.getMyScheduleUseCase.get(), this.getSessionsUseCase.get(), this.audioVisualUseCase.get(), this.audioVisualRepository.get(), this.speakerRepository.get(), this.venueMap.get(), this.resourceRepository.get(), this.exhibitorUseCase.get(), this.infoRepository.get(), this.searchTicketsUseCase.get(), this.checkInUseCase.get(), this.searchComponentAttendeesUseCase.get(), this.partnerRepository.get());
    }

    /**
     * Static entry point equivalent to the constructor, passing the providers through unchanged
     * and uncalled.
     */
    public static SearchPresenterFactory create(Provider<Context> context, Provider<StorageRepository> storageRepositoryProvider, Provider<EventUseCaseProvider> eventUseCaseProvider, Provider<ObserveMyEventsUseCase> eventUseCase, Provider<GeneralRepository> generalRepository, Provider<SearchAttendeesUseCase> searchUseCase, Provider<GetMyScheduleUseCase> getMyScheduleUseCase, Provider<GetSessionsFromCurrentEventFromDBUseCase> getSessionsUseCase, Provider<AudioVisualUseCase> audioVisualUseCase, Provider<AudioVisualRepository> audioVisualRepository, Provider<SpeakerRepository> speakerRepository, Provider<VenueMap> venueMap, Provider<ResourceRepository> resourceRepository, Provider<ExhibitorUseCase> exhibitorUseCase, Provider<InfoRepository> infoRepository, Provider<TicketPrice> searchTicketsUseCase, Provider<CheckInUseCase> checkInUseCase, Provider<SearchComponentAttendeesUseCase> searchComponentAttendeesUseCase, Provider<PartnerRepository> partnerRepository) {
        return new SearchPresenterFactory(context, storageRepositoryProvider, eventUseCaseProvider, eventUseCase, generalRepository, searchUseCase, getMyScheduleUseCase, getSessionsUseCase, audioVisualUseCase, audioVisualRepository, speakerRepository, venueMap, resourceRepository, exhibitorUseCase, infoRepository, searchTicketsUseCase, checkInUseCase, searchComponentAttendeesUseCase, partnerRepository);
    }
}
