package com.quaderel.app.di.component;

import com.quaderel.app.di.AboutApplicationFragmentBuilderModule;
import com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule;
import com.quaderel.app.di.AddInboxThreadFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.AttendeesFragmentBuilderModule;
import com.quaderel.app.di.ContactPersonFragmentBuilderModule;
import com.quaderel.app.di.DiscussionModule;
import com.quaderel.app.di.FeedWallFragmentBuilderModule;
import com.quaderel.app.di.FeedWallThreadFragmentBuilderModule;
import com.quaderel.app.di.InboxThreadFragmentBuilderModule;
import com.quaderel.app.di.MainActivityBuilderModule;
import com.quaderel.app.di.PartnerDetailsFragmentBuilderModule;
import com.quaderel.app.di.PartnersFragmentBuilderModule;
import com.quaderel.app.di.PostFeedWallThreadFragmentBuilderModule;
import com.quaderel.app.di.QuizCompletedFragmentBuilderModule;
import com.quaderel.app.di.QuizQuestionFragmentBuilderModule;
import com.quaderel.app.di.SeeAllEventsModule;
import com.quaderel.app.di.SessionModule;
import com.quaderel.app.di.SessionRatingModule;
import com.quaderel.app.di.SocialMediaModule;
import com.quaderel.app.di.SpeakerProfileModule;
import com.quaderel.app.di.UncompletedQuizModule;
import com.quaderel.app.di.VenuesCategoriesModule;
import com.quaderel.app.di.VenuesMapModule;
import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.attendees.AttendeesFragmentMembersInjector;
import com.quaderel.app.ui.event.feedwall.FeedWallFragment;
import com.quaderel.app.ui.event.feedwall.FeedWallFragmentInjector;
import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragment;
import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragmentInjector;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragment;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragmentInjector;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.PartnersFragmentMembersInjector;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragmentMembersInjector;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment_MembersInjector;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment_MembersInjector;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment_MembersInjector;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment_MembersInjector;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragmentMembersInjector;
import com.quaderel.app.ui.event.speakers.SpeakersPresenter;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragmentMembersInjector;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragmentInjector;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadMembersInjector;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadMembersInjector;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragmentInjector;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.component.usecase.ComponentUseCase;
import com.quaderel.domain.friends.invitations.ContextualRepositoryProvider;
import com.quaderel.domain.inbox.InboxRepository;
import com.quaderel.domain.reminder.agenda.repository.AgendaSessionReminderRepository;
import com.quaderel.domain.tickets.factory.LoadUserTicketsUseCase;
import com.quaderel.domain.tickets.factory.ObserveEventTicketsUseCase;
import com.quaderel.domain.user.UpdateMyProfileUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component; each fragment subcomponent below injects the shared view-model factory.
public final class AppComponentImpl implements AppComponent {

  private Provider<UserProfileViewModel> userProfilePresenter;

  private Provider<UpdateMyProfileUseCase> updateMyProfileUseCaseProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordPresenter;

  private Provider<ContextualRepositoryProvider> contextualRepositoryProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

  private Provider<LoadUserTicketsUseCase> loadUserTicketsUseCaseProvider;

  private Provider<ObserveEventTicketsUseCase> observeEventTicketsUseCaseProvider;

  private Provider<ComponentUseCase> componentUseCaseProvider;

  private Provider<SpeakersPresenter> speakersPresenterProvider;

  private Provider<SessionDescriptionViewModel> sessionPresenter;

  /**
   * Read only by InboxThreadInjector; see the note there on when it must be assigned.
   */
  private Provider<PushNotificationHelper> firebaseManager;
  private Provider<UpdateRemindersForAgendaSessionsUseCase> agendaItemUseCase;
  private Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;
  private Provider<MainActivityBuilderModule.Builder.BuilderImpl> subcomponentBuilderProvider;

  /**
   * Inner, non-static classes, so each subcomponent holds its enclosing AppComponentImpl and can
   * call viewModelFactory() on it. They live only as long as that component does.
   */
  private final class SeeAllEventsFragmentSubcomponent
      implements SeeAllEventsModule.SeeAllEventsSubcomponent {
    /**
     * The fragment handed over by the builder is not kept. inject() works on its own argument, so
     * the seeded instance and the injected one need not be the same object.
     */
    private SeeAllEventsFragmentSubcomponent(SeeAllEventsFragment fragment) {}

    @Override
    public void inject(SeeAllEventsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Returns the instance only so calls can be chained; inject() ignores the result.
     */
    private SeeAllEventsFragment injectFragment(SeeAllEventsFragment instance) {
      SeeAllEventsFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  private final class SpeakerProfileFragmentSubcomponent
          implements SpeakerProfileModule.SpeakerProfileSubcomponent {
    private SpeakerProfileFragmentSubcomponent(SpeakerProfileFragment fragment) {}

    @Override
    public void inject(SpeakerProfileFragment instance) {
      injectSpeakerProfileFragment(instance);
    }

    private SpeakerProfileFragment injectSpeakerProfileFragment(SpeakerProfileFragment instance) {
      SpeakerProfileFragmentMembersInjector
              .injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Two-step builder: seedInstance must run before build. There is no reset, so a second
   * seedInstance simply replaces the fragment held.
   */
  private final class SpeakerProfileFragmentSubcomponentBuilder
          extends SpeakerProfileModule.SpeakerProfileSubcomponent.Builder {
    private SpeakerProfileFragment fragment;

    @Override
    public void seedInstance(SpeakerProfileFragment instance) {
      // A null fragment fails here with NullPointerException, at seeding time rather than later in
      // build().
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public SpeakerProfileModule.SpeakerProfileSubcomponent build() {
      // Throws IllegalStateException when seedInstance was never called, so no subcomponent can be
      // built without a fragment.
      Preconditions.checkBuilderRequirement(fragment, SpeakerProfileFragment.class);
      return new SpeakerProfileFragmentSubcomponent(fragment);
    }
  }

  /**
   * This nested class shares its simple name with the SessionInjector in the session UI package.
   * That is why the call below spells out the fully qualified name; the short name would refer
   * back to this class.
   */
  private final class SessionInjector implements SessionModule.SessionSubcomponent {
    private SessionInjector(SessionDescriptionFragment fragment) {}

    @Override
    public void inject(SessionDescriptionFragment fragment) {
      injectMembers(fragment);
    }

    private SessionDescriptionFragment injectMembers(SessionDescriptionFragment instance) {
      // Fully qualified on purpose: the short name SessionInjector resolves to the enclosing
      // nested class, not to the fragment-side injector.
      com.quaderel.app.ui.event.agenda.session.SessionInjector.injectPresenter(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the speaker profile builder, with null rejected at seeding.
   */
  private final class SessionInjectorBuilder extends SessionModule.SessionSubcomponent.Builder {
    private SessionDescriptionFragment seededFragment;

    @Override
    public void seedInstance(SessionDescriptionFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public SessionModule.SessionSubcomponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, SessionDescriptionFragment.class);
      return new SessionInjector(seededFragment);
    }
  }

  /**
   * Same naming clash as SessionInjector: the rating-side injector it calls has the same simple
   * name.
   */
  private final class SessionRatingInjector
          implements SessionRatingModule.SessionRatingSubcomponent {
    private SessionRatingInjector(SessionRatingFragment fragment) {}

    @Override
    public void inject(SessionRatingFragment fragment) {
      injectMembers(fragment);
    }

    private SessionRatingFragment injectMembers(SessionRatingFragment instance) {
      // Fully qualified for the same reason as in SessionInjector.
      com.quaderel.app.ui.event.agenda.session.rating.SessionRatingInjector.injectPresenter(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class SessionRatingInjectorBuilder
          extends SessionRatingModule.SessionRatingSubcomponent.Builder {
    private SessionRatingFragment seededFragment;

    @Override
    public void seedInstance(SessionRatingFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public SessionRatingModule.SessionRatingSubcomponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, SessionRatingFragment.class);
      return new SessionRatingInjector(seededFragment);
    }
  }

  /**
   * The module's Builder type is the subcomponent interface here, and its nested BuilderImpl is
   * the real builder. Keep the two apart when editing any of the ...FragmentBuilderModule classes.
   */
  private final class AttendeesInjector implements AttendeesFragmentBuilderModule.Builder {
    private AttendeesInjector(AttendeesFragment fragment) {}

    @Override
    public void inject(AttendeesFragment fragment) {
      injectMembers(fragment);
    }

    private AttendeesFragment injectMembers(AttendeesFragment instance) {
      AttendeesFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Only a fragment that passes seedInstance can reach build(); a missing seed fails with
   * IllegalStateException.
   */
  private final class AttendeesInjectorBuilder
          extends AttendeesFragmentBuilderModule.Builder.BuilderImpl {
    private AttendeesFragment seededFragment;

    @Override
    public void seedInstance(AttendeesFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AttendeesFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, AttendeesFragment.class);
      return new AttendeesInjector(seededFragment);
    }
  }

  /**
   * Gives the feed wall fragment only the view-model factory.
   */
  private final class FeedWallInjector implements FeedWallFragmentBuilderModule.Builder {
    private FeedWallInjector(FeedWallFragment fragment) {}

    @Override
    public void inject(FeedWallFragment fragment) {
      injectMembers(fragment);
    }

    private FeedWallFragment injectMembers(FeedWallFragment instance) {
      FeedWallFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Seed-then-build. A null seed fails with NullPointerException; a missing seed fails in build().
   */
  private final class FeedWallInjectorBuilder
          extends FeedWallFragmentBuilderModule.Builder.BuilderImpl {
    private FeedWallFragment seededFragment;

    @Override
    public void seedInstance(FeedWallFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FeedWallFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, FeedWallFragment.class);
      return new FeedWallInjector(seededFragment);
    }
  }

  /**
   * Injects the single thread view with the view-model factory only.
   */
  private final class FeedWallThreadInjector
          implements FeedWallThreadFragmentBuilderModule.Builder {
    private FeedWallThreadInjector(FeedWallThreadFragment fragment) {}

    @Override
    public void inject(FeedWallThreadFragment fragment) {
      injectMembers(fragment);
    }

    private FeedWallThreadFragment injectMembers(FeedWallThreadFragment instance) {
      FeedWallThreadFragmentInjector.injectMembers(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class FeedWallThreadInjectorBuilder
          extends FeedWallThreadFragmentBuilderModule.Builder.BuilderImpl {
    private FeedWallThreadFragment seededFragment;

    @Override
    public void seedInstance(FeedWallThreadFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FeedWallThreadFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, FeedWallThreadFragment.class);
      return new FeedWallThreadInjector(seededFragment);
    }
  }

  /**
   * The only subcomponent here that sets two members; see injectMembers for the order.
   */
  private final class PostFeedWallThreadInjector
          implements PostFeedWallThreadFragmentBuilderModule.Builder {
    private PostFeedWallThreadInjector(PostFeedWallThreadFragment fragment) {}

    @Override
    public void inject(PostFeedWallThreadFragment fragment) {
      injectMembers(fragment);
    }

    private PostFeedWallThreadFragment injectMembers(PostFeedWallThreadFragment instance) {
      PostFeedWallThreadFragmentInjector.injectMembers(
          instance, viewModelFactory());
      // This overload differs from the call above only by argument type, and the cast to
      // androidx.b.e is what selects it. Both calls run on every injection, factory first and then
      // the bitmapCache value, whose get() is also evaluated each time.
      PostFeedWallThreadFragmentInjector.injectMembers(
          instance, (androidx.b.e) bitmapCache.get());
      return instance;
    }
  }

  private final class PostFeedWallThreadInjectorBuilder
          extends PostFeedWallThreadFragmentBuilderModule.Builder.BuilderImpl {
    private PostFeedWallThreadFragment seededFragment;

    @Override
    public void seedInstance(PostFeedWallThreadFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public PostFeedWallThreadFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, PostFeedWallThreadFragment.class);
      return new PostFeedWallThreadInjector(seededFragment);
    }
  }

  /**
   * Gives the add-question screen the view-model factory via injectPresenter.
   */
  private final class AddDiscussionQuestionInjector
          implements AddDiscussionQuestionFragmentBuilderModule.Builder {
    private AddDiscussionQuestionInjector(AddDiscussionQuestionFragment fragment) {}

    @Override
    public void inject(AddDiscussionQuestionFragment fragment) {
      injectDiscussionQuestionFragment(fragment);
    }

    private AddDiscussionQuestionFragment injectDiscussionQuestionFragment(
            AddDiscussionQuestionFragment instance) {
      AddDiscussionQuestionFragmentMembersInjector.injectPresenter(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the add-question subcomponent; the same null and unseeded checks apply.
   */
  private final class AddDiscussionQuestionSubcomponentBuilder
          extends AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

    @Override
    public void seedInstance(AddDiscussionQuestionFragment instance) {
      this.addDiscussionQuestionFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AddDiscussionQuestionFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(
          addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
      return new AddDiscussionQuestionInjector(addDiscussionQuestionFragment);
    }
  }

  /**
   * Injects the session discussion list; it is separate from the add-question subcomponent above.
   */
  private final class DiscussionInjector implements DiscussionModule.DiscussionSubcomponent {
    private DiscussionInjector(SessionDiscussionFragment fragment) {}

    @Override
    public void inject(SessionDiscussionFragment fragment) {
      injectMembers(fragment);
    }

    private SessionDiscussionFragment injectMembers(SessionDiscussionFragment instance) {
      SessionDiscussionFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  private final class DiscussionInjectorBuilder
          extends DiscussionModule.DiscussionSubcomponent.Builder {
    private SessionDiscussionFragment seededFragment;

    @Override
    public void seedInstance(SessionDiscussionFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public DiscussionModule.DiscussionSubcomponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, SessionDiscussionFragment.class);
      return new DiscussionInjector(seededFragment);
    }
  }

  /**
   * Builds AboutApplicationFragmentSubcomponentImpl. Unlike most builders here, its subcomponent
   * class is not declared in this file.
   */
  private final class AboutApplicationFragmentSubcomponentBuilder
          extends AboutApplicationFragmentBuilderModule.Builder.BuilderImpl {
    private AboutApplicationFragment aboutApplicationFragment;

    @Override
    public void seedInstance(AboutApplicationFragment instance) {
      this.aboutApplicationFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AboutApplicationFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }
  }

  /**
   * Injects only the view-model factory; the inbox thread injector below also adds the push
   * helper.
   */
  private final class AddInboxThreadInjector
          implements AddInboxThreadFragmentBuilderModule.Builder {
    private AddInboxThreadInjector(AddInboxThreadFragment fragment) {}

    @Override
    public void inject(AddInboxThreadFragment fragment) {
      injectMembers(fragment);
    }

    private AddInboxThreadFragment injectMembers(AddInboxThreadFragment instance) {
      AddInboxThreadMembersInjector.injectViewModelFactory(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class AddInboxThreadSubcomponentBuilder
          extends AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl {
    private AddInboxThreadFragment addInboxThreadFragment;

    @Override
    public void seedInstance(AddInboxThreadFragment instance) {
      this.addInboxThreadFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AddInboxThreadFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(addInboxThreadFragment, AddInboxThreadFragment.class);
      return new AddInboxThreadInjector(addInboxThreadFragment);
    }
  }

  /**
   * Two members are set, view-model factory first and then the push notification helper.
   */
  private final class InboxThreadInjector implements InboxThreadFragmentBuilderModule.Builder {
    private InboxThreadInjector(InboxThreadFragment fragment) {}

    @Override
    public void inject(InboxThreadFragment fragment) {
      injectMembers(fragment);
    }

    private InboxThreadFragment injectMembers(InboxThreadFragment instance) {
      InboxThreadMembersInjector.injectViewModelFactory(
          instance, viewModelFactory());
      // The helper comes from firebaseManager.get() on each injection, not once per component, so
      // this field must already be set when the first inbox thread fragment is injected. If it is
      // still null, this line throws NullPointerException.
      InboxThreadMembersInjector.injectFirebaseHelper(
          instance, (PushNotificationHelper) firebaseManager.get());
      return instance;
    }
  }

  private final class InboxThreadInjectorBuilder
          extends InboxThreadFragmentBuilderModule.Builder.BuilderImpl {
    private InboxThreadFragment seededFragment;

    @Override
    public void seedInstance(InboxThreadFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public InboxThreadFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, InboxThreadFragment.class);
      return new InboxThreadInjector(seededFragment);
    }
  }

  /**
   * Injects the completed-quiz screen through CompletedQuizFragment_MembersInjector.
   */
  private final class CompletedQuizInjector implements QuizCompletedFragmentBuilderModule.Builder {
    private CompletedQuizInjector(CompletedQuizFragment fragment) {}

    @Override
    public void inject(CompletedQuizFragment fragment) {
      injectMembers(fragment);
    }

    private CompletedQuizFragment injectMembers(CompletedQuizFragment instance) {
      CompletedQuizFragment_MembersInjector.injectCompletedQuizFragment(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class CompletedQuizInjectorBuilder
          extends QuizCompletedFragmentBuilderModule.Builder.BuilderImpl {
    private CompletedQuizFragment seededFragment;

    @Override
    public void seedInstance(CompletedQuizFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public QuizCompletedFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, CompletedQuizFragment.class);
      return new CompletedQuizInjector(seededFragment);
    }
  }

  /**
   * The builder comes before its subcomponent class here; declaration order among inner classes
   * has no effect.
   */
  private final class QuizQuestionFragmentSubcomponentBuilder
          extends QuizQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private QuizQuestionFragment seededFragment;

    @Override
    public void seedInstance(QuizQuestionFragment instance) {
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuizQuestionFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, QuizQuestionFragment.class);
      return new QuizQuestionFragmentSubcomponentImpl(seededFragment);
    }
  }

  private final class QuizQuestionFragmentSubcomponentImpl
          implements QuizQuestionFragmentBuilderModule.Builder {
    private QuizQuestionFragmentSubcomponentImpl(QuizQuestionFragment fragment) {}

    @Override
    public void inject(QuizQuestionFragment fragment) {
      inject2(fragment);
    }

    /**
     * Calls injectCompletedQuizFragment on QuizQuestionFragment_MembersInjector, which is the
     * method name that class exposes for this fragment.
     */
    private QuizQuestionFragment inject2(QuizQuestionFragment instance) {
      QuizQuestionFragment_MembersInjector.injectCompletedQuizFragment(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Injects the social media fragment with the view-model factory; no builder for it is declared
   * in this file.
   */
  private final class SocialMediaInjector implements SocialMediaModule.SocialMediaSubcomponent {
    private SocialMediaInjector(SocialMediaFragment fragment) {}

    @Override
    public void inject(SocialMediaFragment fragment) {
      injectMembers(fragment);
    }

    private SocialMediaFragment injectMembers(SocialMediaFragment instance) {
      SocialMediaFragment_MembersInjector.injectSocialMediaFragment(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Same pattern as the completed quiz injector, but for the uncompleted list, through its own
   * members injector.
   */
  private final class UncompletedQuizInjector
          implements UncompletedQuizModule.UncompletedQuizSubcomponent {
    private UncompletedQuizInjector(UncompletedQuizFragment fragment) {}

    @Override
    public void inject(UncompletedQuizFragment fragment) {
      injectMembers(fragment);
    }

    private UncompletedQuizFragment injectMembers(UncompletedQuizFragment instance) {
      UncompletedQuizFragment_MembersInjector.injectUncompletedQuizFragment(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class UncompletedQuizInjectorBuilder
          extends UncompletedQuizModule.UncompletedQuizSubcomponent.Builder {
    private UncompletedQuizFragment seededFragment;

    @Override
    public void seedInstance(UncompletedQuizFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public UncompletedQuizModule.UncompletedQuizSubcomponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, UncompletedQuizFragment.class);
      return new UncompletedQuizInjector(seededFragment);
    }
  }

  /**
   * Injects the partners list; the details screen has its own subcomponent below.
   */
  private final class PartnersInjector implements PartnersFragmentBuilderModule.Builder {
    private PartnersInjector(PartnersFragment fragment) {}

    @Override
    public void inject(PartnersFragment fragment) {
      injectMembers(fragment);
    }

    private PartnersFragment injectMembers(PartnersFragment instance) {
      PartnersFragmentMembersInjector.injectPresenter(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class PartnersInjectorBuilder
          extends PartnersFragmentBuilderModule.Builder.BuilderImpl {
    private PartnersFragment seededFragment;

    @Override
    public void seedInstance(PartnersFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public PartnersFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, PartnersFragment.class);
      return new PartnersInjector(seededFragment);
    }
  }

  /**
   * Partner details uses the same factory as the list, through a separate members injector.
   */
  private final class PartnerDetailsInjector
          implements PartnerDetailsFragmentBuilderModule.Builder {
    private PartnerDetailsInjector(PartnerDetailsFragment fragment) {}

    @Override
    public void inject(PartnerDetailsFragment fragment) {
      injectMembers(fragment);
    }

    private PartnerDetailsFragment injectMembers(PartnerDetailsFragment instance) {
      PartnerDetailsFragmentMembersInjector.injectPresenter(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class PartnerDetailsInjectorBuilder
          extends PartnerDetailsFragmentBuilderModule.Builder.BuilderImpl {
    private PartnerDetailsFragment seededFragment;

    @Override
    public void seedInstance(PartnerDetailsFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public PartnerDetailsFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, PartnerDetailsFragment.class);
      return new PartnerDetailsInjector(seededFragment);
    }
  }

  /**
   * The fragment-side method is injectComponent, but what it receives is the view-model factory.
   */
  private final class ContactPersonInjector
          implements ContactPersonFragmentBuilderModule.Builder {
    private ContactPersonInjector(ContactPersonFragment fragment) {}

    @Override
    public void inject(ContactPersonFragment fragment) {
      injectMembers(fragment);
    }

    private ContactPersonFragment injectMembers(ContactPersonFragment instance) {
      ContactPersonFragmentInjector.injectComponent(
          instance, viewModelFactory());
      return instance;
    }
  }

  private final class ContactPersonInjectorBuilder
          extends ContactPersonFragmentBuilderModule.Builder.BuilderImpl {
    private ContactPersonFragment seededFragment;

    @Override
    public void seedInstance(ContactPersonFragment fragment) {
      this.seededFragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public ContactPersonFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(seededFragment, ContactPersonFragment.class);
      return new ContactPersonInjector(seededFragment);
    }
  }

  /**
   * Declared ahead of the subcomponent it builds; the builder only needs the class name to be in
   * scope.
   */
  private final class VenuesCategoriesInjectorBuilder
          extends VenuesCategoriesModule.VenuesCategoriesSubcomponent.Builder {
    private VenuesCategoriesFragment fragment;

    @Override
    public void seedInstance(VenuesCategoriesFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public VenuesCategoriesModule.VenuesCategoriesSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, VenuesCategoriesFragment.class);
      return new VenuesCategoriesInjector(fragment);
    }
  }

  private final class VenuesCategoriesInjector
          implements VenuesCategoriesModule.VenuesCategoriesSubcomponent {
    private VenuesCategoriesInjector(VenuesCategoriesFragment fragment) {}

    @Override
    public void inject(VenuesCategoriesFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * The venues members injector uses a setter-style name, setViewModelFactory, for the same job.
     */
    private VenuesCategoriesFragment injectMembers(VenuesCategoriesFragment instance) {
      VenuesCategoriesFragmentMembersInjector.setViewModelFactory(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds VenuesMapSubcomponentImpl, which this file does not declare; the unseeded check still
   * applies.
   */
  private final class VenuesMapInjectorBuilder
          extends VenuesMapModule.VenuesMapSubcomponent.Builder {
    private VenuesMapFragment fragment;

    @Override
    public void seedInstance(VenuesMapFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public VenuesMapModule.VenuesMapSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, VenuesMapFragment.class);
      return new VenuesMapSubcomponentImpl(fragment);
    }
  }

  /**
   * The admin panel builder keeps its fragment under its own field name; the contract is the same
   * as the others.
   */
  private final class AdminPanelFragmentSubcomponentBuilder
          extends AdminPanelFragmentBuilderModule.Builder.BuilderImpl {
    private AdminPanelFragment adminPanelFragment;

    @Override
    public void seedInstance(AdminPanelFragment instance) {
      this.adminPanelFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AdminPanelFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(adminPanelFragment, AdminPanelFragment.class);
      return new AdminPanelFragmentSubcomponentImpl(adminPanelFragment);
    }
  }

  private final class AdminPanelFragmentSubcomponentImpl
          implements AdminPanelFragmentBuilderModule.Builder {
    private AdminPanelFragmentSubcomponentImpl(AdminPanelFragment fragment) {}

    @Override
    public void inject(AdminPanelFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The members-injector method is injectAppSettings, but the value passed is the view-model
     * factory.
     */
    private AdminPanelFragment injectFragment(AdminPanelFragment instance) {
      AdminPanelFragmentMembersInjector.injectAppSettings(
          instance, viewModelFactory());
      return instance;
    }
  }
}
