/*
 * Supplies TreasureHuntViewModel instances for dependency injection. It combines an Android
 * Context, two repositories and two treasure hunt use cases, each held behind a provider. The
 * constructor or create stores the five providers. Each get call obtains one value from every
 * provider and passes them positionally to a new view model. Only the providers are kept between
 * calls, so each get yields an independent view model.
 */
package com.quaderel.app.ui.event.treasurehunt;

import android.content.Context;

import com.quaderel.domain.repository.pref.TreasureHuntSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.treasurehunt.factory.GetMyTreasureHuntTreasuresUseCase;
import com.quaderel.domain.treasurehunt.factory.GetTreasureHuntLeaderBoardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreasureHuntPresenterFactory implements Factory<TreasureHuntViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<GetMyTreasureHuntTreasuresUseCase> getMyTreasureHuntTreasuresUseCase;
    private final Provider<GetTreasureHuntLeaderBoardUseCase> getTreasureHuntLeaderBoardUseCase;
    private final Provider<StorageRepository> storageRepository;
    private final Provider<TreasureHuntSharedPreferencesRepository> treasureHuntSharedPreferencesRepository;

    /**
     * Order is Context, storage repository, shared-preferences repository, my-treasures use case,
     * then leaderboard use case. get passes them to TreasureHuntViewModel in exactly this
     * sequence.
     */
    public TreasureHuntPresenterFactory(Provider<Context> provider, Provider<StorageRepository> provider2, Provider<TreasureHuntSharedPreferencesRepository> provider3, Provider<GetMyTreasureHuntTreasuresUseCase> provider4, Provider<GetTreasureHuntLeaderBoardUseCase> provider5) {
        this.contextProvider = provider;
        this.storageRepository = provider2;
        this.treasureHuntSharedPreferencesRepository = provider3;
        this.getMyTreasureHuntTreasuresUseCase = provider4;
        this.getTreasureHuntLeaderBoardUseCase = provider5;
    }

    /**
     * Each provider is queried once per call, in argument order. An exception from any of them
     * propagates and leaves no view model built. The Context comes from its provider at this
     * moment rather than at factory creation.
     */
    @Override // javax.inject.Provider
    public TreasureHuntViewModel get() {
        Context context = this.contextProvider.get();
        StorageRepository storageRepository = this.storageRepository.get();
        TreasureHuntSharedPreferencesRepository treasureHuntSharedPreferencesRepository = this.treasureHuntSharedPreferencesRepository.get();
        GetMyTreasureHuntTreasuresUseCase getMyTreasureHuntTreasuresUseCase = this.getMyTreasureHuntTreasuresUseCase.get();
        GetTreasureHuntLeaderBoardUseCase getTreasureHuntLeaderBoardUseCase = this.getTreasureHuntLeaderBoardUseCase.get();
        return new TreasureHuntViewModel(context, storageRepository, treasureHuntSharedPreferencesRepository, getMyTreasureHuntTreasuresUseCase, getTreasureHuntLeaderBoardUseCase);
    }

    /**
     * Static shortcut for the constructor, taking the five providers in the same order.
     */
    public static TreasureHuntPresenterFactory create(Provider<Context> provider, Provider<StorageRepository> provider2, Provider<TreasureHuntSharedPreferencesRepository> provider3, Provider<GetMyTreasureHuntTreasuresUseCase> provider4, Provider<GetTreasureHuntLeaderBoardUseCase> provider5) {
        return new TreasureHuntPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }
}
