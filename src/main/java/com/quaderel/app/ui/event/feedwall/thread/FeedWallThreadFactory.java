/*
 * Builds a FeedWallThreadViewModel from twenty-one Dagger providers: an Android Context, thread
 * and feed wall use cases, a profile use case, attachment upload, analytics, notifications and a
 * FeedWallLiveDataProvider. The constructor and newInstance only keep the providers. create, also
 * reached through get, resolves each provider once per call, in declaration order, and passes the
 * results positionally to the view model constructor. Several field names differ from the types
 * they carry, so the type argument, not the name, tells which dependency each slot holds.
 */
package com.quaderel.app.ui.event.feedwall.thread;

import android.content.Context;

import com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider;
import com.quaderel.domain.attachment.UploadAttachmentUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallAttachmentUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallCommentUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallDeleteUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallFetchUseCase;
import com.quaderel.domain.feedwall.usecase.FeedWallUseCase;
import com.quaderel.domain.feedwall.usecase.LoadFeedWallCommentsPageUseCase;
import com.quaderel.domain.feedwall.usecase.ObserveFeedWallThreadUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadCommentUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadDeleteUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadFetchUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadFilterUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadNotificationUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadPostUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadRefreshUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadSortUseCase;
import com.quaderel.domain.feedwall.usecase.ThreadUpdateUseCase;
import com.quaderel.domain.user.GetMyProfileUseCase;
import com.quaderel.domain.validation.usecase.AnalyticsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedWallThreadFactory implements Factory {
    private final Provider<Context> contextProvider;

    /**
     * Carries ObserveFeedWallThreadUseCase, the second view model argument.
     */
    private final Provider<ObserveFeedWallThreadUseCase> threadUseCaseProvider;

    private final Provider<ThreadPostUseCase> threadPostUseCaseProvider;

    private final Provider<ThreadFetchUseCase> threadFetchUseCaseProvider;

    private final Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;

    /**
     * Carries UploadAttachmentUseCase, the sixth argument. This is a different type from
     * FeedWallAttachmentUseCase in the thirteenth slot.
     */
    private final Provider<UploadAttachmentUseCase> attachmentProvider;

    private final Provider<ThreadUpdateUseCase> threadUpdateUseCaseProvider;

    private final Provider<LoadFeedWallCommentsPageUseCase> loadCommentsPageUseCaseProvider;

    private final Provider<ThreadCommentUseCase> threadCommentUseCaseProvider;

    private final Provider<ThreadDeleteUseCase> threadDeleteUseCaseProvider;

    private final Provider<ThreadRefreshUseCase> threadRefreshUseCaseProvider;

    /**
     * Despite the name, this supplies FeedWallCommentUseCase, not FeedWallUseCase. It goes in the
     * twelfth slot, distinct from ThreadCommentUseCase in the ninth.
     */
    private final Provider<FeedWallCommentUseCase> feedWallUseCaseProvider;

    private final Provider<FeedWallAttachmentUseCase> feedWallAttachmentUseCaseProvider;

    private final Provider<ThreadFilterUseCase> threadFilterUseCaseProvider;

    private final Provider<ThreadSortUseCase> threadSortUseCaseProvider;

    /**
     * Carries AnalyticsUseCase, passed as the sixteenth argument.
     */
    private final Provider<AnalyticsUseCase> textValidationUseCaseProvider;

    private final Provider<ThreadNotificationUseCase> threadNotificationUseCaseProvider;

    /**
     * Supplies FeedWallDeleteUseCase in the eighteenth slot, separate from ThreadDeleteUseCase in
     * the tenth.
     */
    private final Provider<FeedWallDeleteUseCase> deleteThreadUseCaseProvider;

    /**
     * Supplies FeedWallFetchUseCase in the nineteenth slot, separate from ThreadFetchUseCase in
     * the fourth.
     */
    private final Provider<FeedWallFetchUseCase> loadChannelsUseCaseProvider;

    /**
     * Supplies FeedWallUseCase, the twentieth argument. FeedWallFactory requests the same type as
     * feedWallUseCaseProvider.
     */
    private final Provider<FeedWallUseCase> likeThreadUseCaseProvider;

    /**
     * Last argument. The same type is requested by FeedWallFactory, so whether the thread and wall
     * view models share one object depends on its binding.
     */
    private final Provider<FeedWallLiveDataProvider> feedWallLiveDataProviderProvider;

    /**
     * Forwards to create with no caching, so each call returns a new view model typed as Object.
     */
    @Override
    public Object get() {
        return create();
    }

    /**
     * Keeps all twenty-one providers unchecked, so a null one fails only when create resolves it.
     * Their type arguments are all different, so a swapped pair does not compile.
     */
    public FeedWallThreadFactory(Provider<Context> contextProvider, Provider<ObserveFeedWallThreadUseCase> threadUseCaseProvider, Provider<ThreadPostUseCase> threadPostUseCaseProvider, Provider<ThreadFetchUseCase> threadFetchUseCaseProvider, Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider, Provider<UploadAttachmentUseCase> attachmentProvider, Provider<ThreadUpdateUseCase> threadUpdateUseCaseProvider, Provider<LoadFeedWallCommentsPageUseCase> loadCommentsPageUseCaseProvider, Provider<ThreadCommentUseCase> threadCommentUseCaseProvider, Provider<ThreadDeleteUseCase> threadDeleteUseCaseProvider, Provider<ThreadRefreshUseCase> threadRefreshUseCaseProvider, Provider<FeedWallCommentUseCase> feedWallUseCaseProvider, Provider<FeedWallAttachmentUseCase> feedWallAttachmentUseCaseProvider, Provider<ThreadFilterUseCase> threadFilterUseCaseProvider, Provider<ThreadSortUseCase> threadSortUseCaseProvider, Provider<AnalyticsUseCase> textValidationUseCaseProvider, Provider<ThreadNotificationUseCase> threadNotificationUseCaseProvider, Provider<FeedWallDeleteUseCase> deleteThreadUseCaseProvider, Provider<FeedWallFetchUseCase> loadChannelsUseCaseProvider, Provider<FeedWallUseCase> likeThreadUseCaseProvider, Provider<FeedWallLiveDataProvider> feedWallLiveDataProviderProvider) {
        this.contextProvider = contextProvider;
        this.threadUseCaseProvider = threadUseCaseProvider;
        this.threadPostUseCaseProvider = threadPostUseCaseProvider;
        this.threadFetchUseCaseProvider = threadFetchUseCaseProvider;
        this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
        this.attachmentProvider = attachmentProvider;
        this.threadUpdateUseCaseProvider = threadUpdateUseCaseProvider;
        this.loadCommentsPageUseCaseProvider = loadCommentsPageUseCaseProvider;
        this.threadCommentUseCaseProvider = threadCommentUseCaseProvider;
        this.threadDeleteUseCaseProvider = threadDeleteUseCaseProvider;
        this.threadRefreshUseCaseProvider = threadRefreshUseCaseProvider;
        this.feedWallUseCaseProvider = feedWallUseCaseProvider;
        this.feedWallAttachmentUseCaseProvider = feedWallAttachmentUseCaseProvider;
        this.threadFilterUseCaseProvider = threadFilterUseCaseProvider;
        this.threadSortUseCaseProvider = threadSortUseCaseProvider;
        this.textValidationUseCaseProvider = textValidationUseCaseProvider;
        this.threadNotificationUseCaseProvider = threadNotificationUseCaseProvider;
        this.deleteThreadUseCaseProvider = deleteThreadUseCaseProvider;
        this.loadChannelsUseCaseProvider = loadChannelsUseCaseProvider;
        this.likeThreadUseCaseProvider = likeThreadUseCaseProvider;
        this.feedWallLiveDataProviderProvider = feedWallLiveDataProviderProvider;
    }

    /**
     * Resolves the providers left to right, Context first and the live data provider last, and an
     * exception from any provider stops the rest from being asked. The argument order here must
     * match FeedWallThreadViewModel's constructor, because the result types alone do not prevent a
     * mismatch there.
     */
    public FeedWallThreadViewModel create() {
        return new FeedWallThreadViewModel(contextProvider.get(), threadUseCaseProvider.get(), threadPostUseCaseProvider.get(), threadFetchUseCaseProvider.get(), getMyProfileUseCaseProvider.get(), attachmentProvider.get(), threadUpdateUseCaseProvider.get(), loadCommentsPageUseCaseProvider.get(), threadCommentUseCaseProvider.get(), threadDeleteUseCaseProvider.get(), threadRefreshUseCaseProvider.get(), feedWallUseCaseProvider.get(), feedWallAttachmentUseCaseProvider.get(), threadFilterUseCaseProvider.get(), threadSortUseCaseProvider.get(), textValidationUseCaseProvider.get(), threadNotificationUseCaseProvider.get(), deleteThreadUseCaseProvider.get(), loadChannelsUseCaseProvider.get(), likeThreadUseCaseProvider.get(), feedWallLiveDataProviderProvider.get());
    }

    /**
     * Static equivalent of the constructor, with identical parameter order.
     */
    public static FeedWallThreadFactory newInstance(Provider<Context> contextProvider, Provider<ObserveFeedWallThreadUseCase> threadUseCaseProvider, Provider<ThreadPostUseCase> threadPostUseCaseProvider, Provider<ThreadFetchUseCase> threadFetchUseCaseProvider, Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider, Provider<UploadAttachmentUseCase> attachmentProvider, Provider<ThreadUpdateUseCase> threadUpdateUseCaseProvider, Provider<LoadFeedWallCommentsPageUseCase> loadCommentsPageUseCaseProvider, Provider<ThreadCommentUseCase> threadCommentUseCaseProvider, Provider<ThreadDeleteUseCase> threadDeleteUseCaseProvider, Provider<ThreadRefreshUseCase> threadRefreshUseCaseProvider, Provider<FeedWallCommentUseCase> feedWallUseCaseProvider, Provider<FeedWallAttachmentUseCase> feedWallAttachmentUseCaseProvider, Provider<ThreadFilterUseCase> threadFilterUseCaseProvider, Provider<ThreadSortUseCase> threadSortUseCaseProvider, Provider<AnalyticsUseCase> textValidationUseCaseProvider, Provider<ThreadNotificationUseCase> threadNotificationUseCaseProvider, Provider<FeedWallDeleteUseCase> deleteThreadUseCaseProvider, Provider<FeedWallFetchUseCase> loadChannelsUseCaseProvider, Provider<FeedWallUseCase> likeThreadUseCaseProvider, Provider<FeedWallLiveDataProvider> feedWallLiveDataProviderProvider) {
        return new FeedWallThreadFactory(contextProvider, threadUseCaseProvider, threadPostUseCaseProvider, threadFetchUseCaseProvider, getMyProfileUseCaseProvider, attachmentProvider, threadUpdateUseCaseProvider, loadCommentsPageUseCaseProvider, threadCommentUseCaseProvider, threadDeleteUseCaseProvider, threadRefreshUseCaseProvider, feedWallUseCaseProvider, feedWallAttachmentUseCaseProvider, threadFilterUseCaseProvider, threadSortUseCaseProvider, textValidationUseCaseProvider, threadNotificationUseCaseProvider, deleteThreadUseCaseProvider, loadChannelsUseCaseProvider, likeThreadUseCaseProvider, feedWallLiveDataProviderProvider);
    }
}
