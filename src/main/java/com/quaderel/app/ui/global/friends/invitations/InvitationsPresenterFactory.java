/*
 * Creates InvitationsViewModel instances from a Context and four friend-invitation use cases, for
 * observing, loading, accepting and cancelling invitations. The providers are fixed at
 * construction. Each get() call goes through createPresenter, which resolves all five providers at
 * that moment and constructs a separate view model, so two calls never return the same view model
 * object, even if the providers hand back shared dependencies.
 */
package com.quaderel.app.ui.global.friends.invitations;

import android.content.Context;

import com.quaderel.domain.friends.invitations.AcceptInvitationFromUserUseCase;
import com.quaderel.domain.friends.invitations.CancelInvitationFromUserUseCase;
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase;
import com.quaderel.domain.friends.invitations.ObserveFriendInvitationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationsPresenterFactory implements Factory<InvitationsViewModel> {

  private final Provider<Context> context;

  private final Provider<ObserveFriendInvitationsUseCase> observeFriendInvitationsUseCase;

  private final Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCase;

  private final Provider<AcceptInvitationFromUserUseCase> acceptInvitationFromUserUseCase;

  private final Provider<CancelInvitationFromUserUseCase> cancelInvitationFromUserUseCase;

  /**
   * Holds the five providers unresolved; a provider that fails only does so when createPresenter
   * runs, not while the factory is built.
   */
  public InvitationsPresenterFactory(
      Provider<Context> context,
      Provider<ObserveFriendInvitationsUseCase> observeFriendInvitationsUseCase,
      Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCase,
      Provider<AcceptInvitationFromUserUseCase> acceptInvitationFromUserUseCase,
      Provider<CancelInvitationFromUserUseCase> cancelInvitationFromUserUseCase) {
    this.context = context;
    this.observeFriendInvitationsUseCase = observeFriendInvitationsUseCase;
    this.loadFriendInvitationsUseCase = loadFriendInvitationsUseCase;
    this.acceptInvitationFromUserUseCase = acceptInvitationFromUserUseCase;
    this.cancelInvitationFromUserUseCase = cancelInvitationFromUserUseCase;
  }

  @Override
  public InvitationsViewModel get() {
    return createPresenter();
  }

  public InvitationsViewModel createPresenter() {
    // The order is Context first, then the observe, load, accept and cancel use cases, which is
    // the order InvitationsViewModel's constructor takes.
    return new InvitationsViewModel(context.get(), observeFriendInvitationsUseCase.get(), loadFriendInvitationsUseCase
        .get(), acceptInvitationFromUserUseCase.get(), cancelInvitationFromUserUseCase.get());
  }

  public static InvitationsPresenterFactory create(
      Provider<Context> context,
      Provider<ObserveFriendInvitationsUseCase> observeFriendInvitationsUseCase,
      Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCase,
      Provider<AcceptInvitationFromUserUseCase> acceptInvitationFromUserUseCase,
      Provider<CancelInvitationFromUserUseCase> cancelInvitationFromUserUseCase) {
    // Same as the constructor, with the five providers in the same order.
    return new InvitationsPresenterFactory(context, observeFriendInvitationsUseCase, loadFriendInvitationsUseCase,
        acceptInvitationFromUserUseCase, cancelInvitationFromUserUseCase);
  }

}
