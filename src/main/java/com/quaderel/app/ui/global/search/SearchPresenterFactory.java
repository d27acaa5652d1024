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

/**
 * Dagger factory for SearchPresenter over nineteen providers. It only stores them, and every
 * presenter it builds asks each provider again.
 */
public final class SearchPresenterFactory implements Factory {
    private final Provider<AudioVisualRepository> audioVisualRepository;
    private final Provider<AudioVisualUseCase> audioVisualUseCase;
    private final Provider<GetSessionsFromCurrentEventFromDBUseCase> agendaRepository;
    private final Provider<GetMyScheduleUseCase> agendaUseCase;
    private final Provider<CheckInUseCase> checkInUseCase;
    /**
     * The Context also comes through a provider, so it is fetched anew for each presenter rather
     * than captured once.
     */
    private final Provider<Context> context;
    private final Provider<EventUseCaseProvider> eventUseCaseProvider;
    private final Provider<ExhibitorUseCase> exhibitorUseCase;
    private final Provider<GeneralRepository> generalRepository;
    private final Provider<InfoRepository> infoRepository;
    private final Provider<ObserveMyEventsUseCase> eventUseCase;
    private final Provider<PartnerRepository> partnerRepository;
    private final Provider<StorageRepository> profileUseCaseProvider;
    private final Provider<ResourceRepository> resourceRepository;
    private final Provider<SearchComponentAttendeesUseCase> searchResultUseCase;
    private final Provider<SearchAttendeesUseCase> searchUseCase;
    private final Provider<SpeakerRepository> speakerRepository;
    private final Provider<TicketPrice> ticketRepository;
    private final Provider<VenueMap> venueRepository;

    /**
     * Typed as Object because Factory is used raw. Call createPresenter to get a SearchPresenter.
     * Each call returns a fresh instance.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The nineteen parameter types are all distinct, so reordering them here or in create fails to
     * compile instead of wiring the wrong dependency.
     */
    public SearchPresenterFactory(Provider<Context> context, Provider<StorageRepository> profileUseCaseProvider, Provider<EventUseCaseProvider> eventUseCaseProvider, Provider<ObserveMyEventsUseCase> eventUseCase, Provider<GeneralRepository> generalRepository, Provider<SearchAttendeesUseCase> searchUseCase, Provider<GetMyScheduleUseCase> agendaUseCase, Provider<GetSessionsFromCurrentEventFromDBUseCase> agendaRepository, Provider<AudioVisualUseCase> audioVisualUseCase, Provider<AudioVisualRepository> audioVisualRepository, Provider<SpeakerRepository> speakerRepository, Provider<VenueMap> venueRepository, Provider<ResourceRepository> resourceRepository, Provider<ExhibitorUseCase> exhibitorUseCase, Provider<InfoRepository> infoRepository, Provider<TicketPrice> ticketRepository, Provider<CheckInUseCase> checkInUseCase, Provider<SearchComponentAttendeesUseCase> searchResultUseCase, Provider<PartnerRepository> partnerRepository) {
        // Providers are stored without null checks. A null provider only surfaces as a
        // NullPointerException when createPresenter runs.
        this.context = context;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.eventUseCase = eventUseCase;
        this.generalRepository = generalRepository;
        this.searchUseCase = searchUseCase;
        this.agendaUseCase = agendaUseCase;
        this.agendaRepository = agendaRepository;
        this.audioVisualUseCase = audioVisualUseCase;
        this.audioVisualRepository = audioVisualRepository;
        this.speakerRepository = speakerRepository;
        this.venueRepository = venueRepository;
        this.resourceRepository = resourceRepository;
        this.exhibitorUseCase = exhibitorUseCase;
        this.infoRepository = infoRepository;
        this.ticketRepository = ticketRepository;
        this.checkInUseCase = checkInUseCase;
        this.searchResultUseCase = searchResultUseCase;
        this.partnerRepository = partnerRepository;
    }

    /**
     * Builds a new SearchPresenter. Arguments are evaluated left to right, so a provider that
     * throws stops construction before the later providers are asked.
     */
    public SearchViewModel createPresenter() {
        // Keep this list aligned with the SearchPresenter constructor. Unlike the Provider
        // parameters, the resolved values could still compile out of order if one parameter type
        // extends another.
        return new SearchViewModel(this.context.get(), this.profileUseCaseProvider.get(), this.eventUseCaseProvider.get(), this.eventUseCase.get(), this.generalRepository.get(), this.searchUseCase.get(), this.agendaUseCase.get(), this.agendaRepository.get(), this.audioVisualUseCase.get(), this.audioVisualRepository.get(), this.speakerRepository.get(), this.venueRepository.get(), this.resourceRepository.get(), this.exhibitorUseCase.get(), this.infoRepository.get(), this.ticketRepository.get(), this.checkInUseCase.get(), this.searchResultUseCase.get(), this.partnerRepository.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter order. It adds no caching, so
     * any scoping belongs to the providers themselves.
     */
    public static SearchPresenterFactory create(Provider<Context> context, Provider<StorageRepository> profileUseCaseProvider, Provider<EventUseCaseProvider> eventUseCaseProvider, Provider<ObserveMyEventsUseCase> eventUseCase, Provider<GeneralRepository> generalRepository, Provider<SearchAttendeesUseCase> searchUseCase, Provider<GetMyScheduleUseCase> agendaUseCase, Provider<GetSessionsFromCurrentEventFromDBUseCase> agendaRepository, Provider<AudioVisualUseCase> audioVisualUseCase, Provider<AudioVisualRepository> audioVisualRepository, Provider<SpeakerRepository> speakerRepository, Provider<VenueMap> venueRepository, Provider<ResourceRepository> resourceRepository, Provider<ExhibitorUseCase> exhibitorUseCase, Provider<InfoRepository> infoRepository, Provider<TicketPrice> ticketRepository, Provider<CheckInUseCase> checkInUseCase, Provider<SearchComponentAttendeesUseCase> searchResultUseCase, Provider<PartnerRepository> partnerRepository) {
        return new SearchPresenterFactory(context, profileUseCaseProvider, eventUseCaseProvider, eventUseCase, generalRepository, searchUseCase, agendaUseCase, agendaRepository, audioVisualUseCase, audioVisualRepository, speakerRepository, venueRepository, resourceRepository, exhibitorUseCase, infoRepository, ticketRepository, checkInUseCase, searchResultUseCase, partnerRepository);
    }
}
