/*
 * Assembles a FeedWallViewModel from fifteen Dagger providers: an Android Context, a profile use
 * case, eleven feed wall and thread use cases, a component loading check and a
 * FeedWallLiveDataProvider. The constructor and the static newInstance only record the providers,
 * and no dependency is resolved until create runs. create, which get forwards to, pulls one
 * instance from each provider in declaration order. It hands all fifteen to the view model
 * constructor positionally, so its argument order has to match that constructor's parameters.
 */
package com.quaderel.app.ui.event.feedwall;

import android.content.Context;

import com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallCommentUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallDeleteUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallFetchUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallFilterUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallPostUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallRefreshUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallSearchUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallSortUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallUseCase;
import com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadsPageUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadFetchUseCase;
import com.quaderel.domain.user.GetMyProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedWallFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;

    /**
     * Supplies FeedWallUseCase, the third view model argument. FeedWallThreadFactory requests the
     * same type under the name likeThreadUseCaseProvider.
     */
    private final Provider<FeedWallUseCase> feedWallUseCaseProvider;

    private final Provider<FeedWallPostUseCase> feedWallPostUseCaseProvider;

    private final Provider<LoadFeedWallThreadsPageUseCase> loadThreadsPageUseCaseProvider;

    /**
     * Carries ThreadFetchUseCase despite its name, and fills the sixth view model argument.
     */
    private final Provider<ThreadFetchUseCase> loadThreadUseCaseProvider;

    private final Provider<FeedWallCommentUseCase> feedWallCommentUseCaseProvider;

    private final Provider<FeedWallDeleteUseCase> feedWallDeleteUseCaseProvider;

    private final Provider<FeedWallFetchUseCase> feedWallFetchUseCaseProvider;

    private final Provider<FeedWallRefreshUseCase> feedWallRefreshUseCaseProvider;

    private final Provider<FeedWallSearchUseCase> feedWallSearchUseCaseProvider;

    private final Provider<FeedWallFilterUseCase> feedWallFilterUseCaseProvider;

    private final Provider<FeedWallSortUseCase> feedWallSortUseCaseProvider;

    /**
     * Provider of CheckIfComponentDataIsLoadedUseCase, a type ExhibitorsFactory also requests
     * under the same field name.
     */
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    /**
     * Wraps a FeedWallLiveDataProvider, a type FeedWallThreadFactory also requests. Whether both
     * view models get one shared object depends on how it is bound.
     */
    private final Provider<FeedWallLiveDataProvider> feedWallLiveDataProviderProvider;

    /**
     * Does no caching: every call to get constructs another FeedWallViewModel through create.
     */
    @Override
    public Object get() {
        return create();
    }

    /**
     * Stores the fifteen providers as given, with no null checks, so a null provider surfaces as a
     * NullPointerException only when create calls it. All type arguments differ, so the compiler
     * rejects swapped arguments here.
     */
    public FeedWallFactory(Provider<Context> contextProvider, Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider, Provider<FeedWallUseCase> feedWallUseCaseProvider, Provider<FeedWallPostUseCase> feedWallPostUseCaseProvider, Provider<LoadFeedWallThreadsPageUseCase> loadThreadsPageUseCaseProvider, Provider<ThreadFetchUseCase> loadThreadUseCaseProvider, Provider<FeedWallCommentUseCase> feedWallCommentUseCaseProvider, Provider<FeedWallDeleteUseCase> feedWallDeleteUseCaseProvider, Provider<FeedWallFetchUseCase> feedWallFetchUseCaseProvider, Provider<FeedWallRefreshUseCase> feedWallRefreshUseCaseProvider, Provider<FeedWallSearchUseCase> feedWallSearchUseCaseProvider, Provider<FeedWallFilterUseCase> feedWallFilterUseCaseProvider, Provider<FeedWallSortUseCase> feedWallSortUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider, Provider<FeedWallLiveDataProvider> feedWallLiveDataProviderProvider) {
        this.contextProvider = contextProvider;
        this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
        this.feedWallUseCaseProvider = feedWallUseCaseProvider;
        this.feedWallPostUseCaseProvider = feedWallPostUseCaseProvider;
        this.loadThreadsPageUseCaseProvider = loadThreadsPageUseCaseProvider;
        this.loadThreadUseCaseProvider = loadThreadUseCaseProvider;
        this.feedWallCommentUseCaseProvider = feedWallCommentUseCaseProvider;
        this.feedWallDeleteUseCaseProvider = feedWallDeleteUseCaseProvider;
        this.feedWallFetchUseCaseProvider = feedWallFetchUseCaseProvider;
        this.feedWallRefreshUseCaseProvider = feedWallRefreshUseCaseProvider;
        this.feedWallSearchUseCaseProvider = feedWallSearchUseCaseProvider;
        this.feedWallFilterUseCaseProvider = feedWallFilterUseCaseProvider;
        this.feedWallSortUseCaseProvider = feedWallSortUseCaseProvider;
        this.componentUseCaseProvider = componentUseCaseProvider;
        this.feedWallLiveDataProviderProvider = feedWallLiveDataProviderProvider;
    }

    /**
     * Java evaluates the fifteen get calls left to right, so the Context is requested first and
     * the live data provider last. An exception from any provider aborts creation and leaves the
     * later providers untouched. Each call yields a distinct view model, while its dependencies
     * may be shared if their providers are scoped.
     */
    public FeedWallViewModel create() {
        return new FeedWallViewModel(contextProvider.get(), getMyProfileUseCaseProvider.get(), feedWallUseCaseProvider.get(), feedWallPostUseCaseProvider.get(), loadThreadsPageUseCaseProvider.get(), loadThreadUseCaseProvider.get(), feedWallCommentUseCaseProvider.get(), feedWallDeleteUseCaseProvider.get(), feedWallFetchUseCaseProvider.get(), feedWallRefreshUseCaseProvider.get(), feedWallSearchUseCaseProvider.get(), feedWallFilterUseCaseProvider.get(), feedWallSortUseCaseProvider.get(), componentUseCaseProvider.get(), feedWallLiveDataProviderProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static FeedWallFactory newInstance(Provider<Context> contextProvider, Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider, Provider<FeedWallUseCase> feedWallUseCaseProvider, Provider<FeedWallPostUseCase> feedWallPostUseCaseProvider, Provider<LoadFeedWallThreadsPageUseCase> loadThreadsPageUseCaseProvider, Provider<ThreadFetchUseCase> loadThreadUseCaseProvider, Provider<FeedWallCommentUseCase> feedWallCommentUseCaseProvider, Provider<FeedWallDeleteUseCase> feedWallDeleteUseCaseProvider, Provider<FeedWallFetchUseCase> feedWallFetchUseCaseProvider, Provider<FeedWallRefreshUseCase> feedWallRefreshUseCaseProvider, Provider<FeedWallSearchUseCase> feedWallSearchUseCaseProvider, Provider<FeedWallFilterUseCase> feedWallFilterUseCaseProvider, Provider<FeedWallSortUseCase> feedWallSortUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider, Provider<FeedWallLiveDataProvider> feedWallLiveDataProviderProvider) {
        return new FeedWallFactory(contextProvider, getMyProfileUseCaseProvider, feedWallUseCaseProvider, feedWallPostUseCaseProvider, loadThreadsPageUseCaseProvider, loadThreadUseCaseProvider, feedWallCommentUseCaseProvider, feedWallDeleteUseCaseProvider, feedWallFetchUseCaseProvider, feedWallRefreshUseCaseProvider, feedWallSearchUseCaseProvider, feedWallFilterUseCaseProvider, feedWallSortUseCaseProvider, componentUseCaseProvider, feedWallLiveDataProviderProvider);
    }
}
