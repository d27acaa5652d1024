/*
 * Supplies TicketsViewModel instances for dependency injection. It stores four providers: the
 * current-user lookup and three ticket use cases. Each get call draws one value from each provider
 * and passes them to the view model constructor in constructor-parameter order. No other state is
 * kept, so repeated get calls produce separate view models.
 */
package com.quaderel.app.ui.event.tickets;

import com.quaderel.domain.tickets.factory.LoadUserTicketsUseCase;
import com.quaderel.domain.tickets.factory.ObserveAgendaSessionTicketsUseCase;
import com.quaderel.domain.tickets.factory.ObserveEventTicketsUseCase;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsPresenterFactory implements Factory<TicketsViewModel> {
    private final Provider<LoadUserTicketsUseCase> loadUserTicketsUseCase;
    private final Provider<ObserveAgendaSessionTicketsUseCase> observeAgendaSessionTicketsUseCase;
    private final Provider<ObserveEventTicketsUseCase> observeEventTicketsUseCase;
    /**
     * Named userProvider but holds the GetLocalCurrentUserUseCase provider, passed first to
     * TicketsViewModel.
     */
    private final Provider<GetLocalCurrentUserUseCase> userProvider;

    /**
     * Parameter order is current-user use case, load tickets, observe event tickets, then observe
     * session tickets. This is the same order get forwards them in.
     */
    public TicketsPresenterFactory(Provider<GetLocalCurrentUserUseCase> provider, Provider<LoadUserTicketsUseCase> provider2, Provider<ObserveEventTicketsUseCase> provider3, Provider<ObserveAgendaSessionTicketsUseCase> provider4) {
        this.userProvider = provider;
        this.loadUserTicketsUseCase = provider2;
        this.observeEventTicketsUseCase = provider3;
        this.observeAgendaSessionTicketsUseCase = provider4;
    }

    /**
     * Providers are asked in argument order. A failure in any of them stops construction before
     * the view model exists.
     */
    @Override // javax.inject.Provider
    public TicketsViewModel get() {
        GetLocalCurrentUserUseCase getLocalCurrentUserUseCase = this.userProvider.get();
        LoadUserTicketsUseCase loadUserTicketsUseCase = this.loadUserTicketsUseCase.get();
        ObserveEventTicketsUseCase observeEventTicketsUseCase = this.observeEventTicketsUseCase.get();
        ObserveAgendaSessionTicketsUseCase observeAgendaSessionTicketsUseCase = this.observeAgendaSessionTicketsUseCase.get();
        return new TicketsViewModel(getLocalCurrentUserUseCase, loadUserTicketsUseCase, observeEventTicketsUseCase, observeAgendaSessionTicketsUseCase);
    }

    /**
     * Static shortcut for the constructor, with identical parameter order.
     */
    public static TicketsPresenterFactory create(Provider<GetLocalCurrentUserUseCase> provider, Provider<LoadUserTicketsUseCase> provider2, Provider<ObserveEventTicketsUseCase> provider3, Provider<ObserveAgendaSessionTicketsUseCase> provider4) {
        return new TicketsPresenterFactory(provider, provider2, provider3, provider4);
    }
}
