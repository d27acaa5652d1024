package com.quaderel.app.di.component;

import com.quaderel.app.di.module.AboutApplicationSubcomponent;
import com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.module.ChangeEmailSubcomponent;
import com.quaderel.app.di.module.ChangePasswordSubcomponent;
import com.quaderel.app.di.module.DashboardSubcomponent;
import com.quaderel.app.di.module.EventInfoSubcomponent;
import com.quaderel.app.di.module.EventTicketsSubcomponent;
import com.quaderel.app.di.module.GeneralScheduleSubcomponent;
import com.quaderel.app.di.module.InboxSubcomponent;
import com.quaderel.app.di.module.InvitationsSubcomponent;
import com.quaderel.app.di.MainActivityBuilderModule;
import com.quaderel.app.di.module.MyFriendsModule;
import com.quaderel.app.di.MyProfileFragmentBuilderModule;
import com.quaderel.app.di.module.MyScheduleSubcomponent;
import com.quaderel.app.di.module.NotificationDetailsSubcomponent;
import com.quaderel.app.di.SeeAllEventsModule;
import com.quaderel.app.di.module.SessionTicketsSubcomponent;
import com.quaderel.app.di.module.SettingsFragmentSubcomponent;
import com.quaderel.app.di.SpeakerProfileModule;
import com.quaderel.app.di.module.SpeakersFragmentSubcomponent;
import com.quaderel.app.di.TicketsSubcomponent;
import com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule;
import com.quaderel.app.di.TreasureHuntSubcomponent;
import com.quaderel.app.di.module.UserProfileSubcomponent;
import com.quaderel.app.di.viewmodel.ViewModelFactory;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleInjector;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.info.EventInfoFragmentMembersInjector;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragmentMembersInjector;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragmentMembersInjector;
import com.quaderel.app.ui.event.tickets.event.TicketsEventFragment;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragmentMembersInjector;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragmentMembersInjector;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragmentInjector;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragmentInjector;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragmentInjector;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragmentMembersInjector;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.InboxFragmentMembersInjector;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragmentInjector;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragmentInjector;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragmentInjector;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.SettingsFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragmentMembersInjector;
import com.quaderel.data.storage.CommonDataManager;
import com.quaderel.domain.agenda.factory.session.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.authorization.DeleteAccountUseCase;
import com.quaderel.domain.component.usecase.CheckBusinessMatchingAvailabilityUseCase;
import com.quaderel.domain.event.usecase.EventUseCaseProvider;
import com.quaderel.domain.event.usecase.ObserveMyEventsUseCase;
import com.quaderel.domain.event.usecase.PairTwelve;
import com.quaderel.domain.friends.invitations.EventDetailsUseCase;
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository;
import com.quaderel.domain.user.GetMyProfileUseCase;
import com.quaderel.domain.user.factory.UserBundle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component that builds the Android injector subcomponents for the app's screens.
public final class AppComponentImpl implements AppComponent {

  /**
   * Each field holds a Provider, not an instance. Consumers obtain the object by calling get() on
   * it.
   */
  private Provider<MainActivityBuilderModule.Builder.BuilderImpl> subcomponentBuilderProvider;
  private Provider<ObserveMyEventsUseCase> observeMyEventsUseCaseProvider;
  private Provider<EventUseCaseProvider> eventUseCaseProviderProvider;
  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
  private Provider<PairTwelve> pairTwelveProvider;
  private Provider<EventDetailsUseCase> eventDetailsUseCaseProvider;
  private Provider<InvitationsViewModel> invitationsViewModelProvider;
  private Provider<CommonDataManager> commonDataManagerProvider;
  private Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;
  private Provider<CheckBusinessMatchingAvailabilityUseCase> checkBusinessMatchingAvailabilityUseCaseProvider;
  private Provider<UserBundle> userBundleProvider;
  private Provider<AgendaSessionRatingRepository> agendaSessionRatingRepositoryProvider;
  private Provider<SetReminderForAgendaSessionUseCase> setReminderForAgendaSessionUseCaseProvider;

  /**
   * Builder for the profile screen. Every builder below keeps the same contract: seedInstance
   * rejects null, and build requires a prior seed.
   */
  private final class MyProfileFragmentSubcomponentBuilder extends MyProfileFragmentBuilderModule.Builder.BuilderImpl {
    private MyProfileFragment fragment;

    @Override public void seedInstance(MyProfileFragment instance) {
      // A null fragment fails here with a NullPointerException at seeding time, not later inside
      // build or inject.
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public MyProfileFragmentBuilderModule.Builder build() {
      // build() throws IllegalStateException when seedInstance was never called, so a fragment
      // must be seeded before every build. The seeded fragment stays in the builder, so a second
      // build yields another subcomponent for the same fragment.
      Preconditions.checkBuilderRequirement(fragment, MyProfileFragment.class);
      return new MyProfileFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The constructor argument is not stored. Each inject call works only on the fragment passed to
   * it, so one subcomponent instance can inject any MyProfileFragment handed to it.
   */
  private final class MyProfileFragmentSubcomponentImpl implements MyProfileFragmentBuilderModule.Builder {
    private MyProfileFragmentSubcomponentImpl(MyProfileFragment arg0) {


    }

    @Override public void inject(MyProfileFragment arg0) {
      injectFragment(arg0);
    }

    /**
     * Returns the instance it was given. inject discards the result, so nothing depends on the
     * returned value.
     */
    private MyProfileFragment injectFragment(MyProfileFragment instance) {
      // The factory is requested at injection time, not when the subcomponent is built, so the
      // subcomponent keeps no reference to it.
      MyProfileFragmentInjector.injectComponent(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Session tickets builder. A subcomponent is only created once a non-null SessionTicketsFragment
   * has been seeded.
   */
  private final class SessionTicketsSubcomponentBuilder extends SessionTicketsSubcomponent.Subcomponent.Builder {
    private SessionTicketsFragment fragment;

    @Override public void seedInstance(SessionTicketsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SessionTicketsSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SessionTicketsFragment.class);
      return new SessionTicketsSubcomponentImpl(fragment);
    }
  }

  private final class SessionTicketsSubcomponentImpl implements SessionTicketsSubcomponent.Subcomponent {
    private SessionTicketsSubcomponentImpl(SessionTicketsFragment arg0) {


    }

    @Override public void inject(SessionTicketsFragment arg0) {
      injectFragment(arg0);
    }

    private SessionTicketsFragment injectFragment(SessionTicketsFragment instance) {
      // Session tickets receive only the view model factory. No other member is set on the
      // fragment by this subcomponent.
      SessionTicketsFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * The event tickets builder seeds a TicketsEventFragment, while its injector class is
   * EventTicketsFragmentMembersInjector.
   */
  private final class EventTicketsSubcomponentBuilder extends EventTicketsSubcomponent.Subcomponent.Builder {
    private TicketsEventFragment fragment;

    @Override public void seedInstance(TicketsEventFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public EventTicketsSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, TicketsEventFragment.class);
      return new EventTicketsSubcomponentImpl(fragment);
    }
  }

  private final class EventTicketsSubcomponentImpl implements EventTicketsSubcomponent.Subcomponent {
    private EventTicketsSubcomponentImpl(TicketsEventFragment arg0) {


    }

    @Override public void inject(TicketsEventFragment arg0) {
      injectFragment(arg0);
    }

    private TicketsEventFragment injectFragment(TicketsEventFragment instance) {
      // Only the view model factory is set on the event tickets fragment.
      EventTicketsFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class InboxFragmentSubcomponentBuilder extends InboxSubcomponent.Subcomponent.Builder {
    private InboxFragment fragment;

    @Override public void seedInstance(InboxFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public InboxSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, InboxFragment.class);
      return new InboxFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InboxFragmentSubcomponentImpl implements InboxSubcomponent.Subcomponent {
    private InboxFragmentSubcomponentImpl(InboxFragment arg0) {


    }

    @Override public void inject(InboxFragment arg0) {
      injectFragment(arg0);
    }

    private InboxFragment injectFragment(InboxFragment instance) {
      // The inbox fragment's single injected member is the view model factory.
      InboxFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class EventInfoFragmentSubcomponentBuilder extends EventInfoSubcomponent.Subcomponent.Builder {
    private EventInfoFragment fragment;

    @Override public void seedInstance(EventInfoFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public EventInfoSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, EventInfoFragment.class);
      return new EventInfoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventInfoFragmentSubcomponentImpl implements EventInfoSubcomponent.Subcomponent {
    private EventInfoFragmentSubcomponentImpl(EventInfoFragment arg0) {


    }

    @Override public void inject(EventInfoFragment arg0) {
      injectFragment(arg0);
    }

    private EventInfoFragment injectFragment(EventInfoFragment instance) {
      // Despite the method name, the value handed over is the view model factory. No separate
      // presenter object is created here.
      EventInfoFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  private final class GeneralScheduleFragmentSubcomponentBuilder extends GeneralScheduleSubcomponent.Subcomponent.Builder {
    private GeneralScheduleFragment fragment;

    @Override public void seedInstance(GeneralScheduleFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public GeneralScheduleSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, GeneralScheduleFragment.class);
      return new GeneralScheduleFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GeneralScheduleFragmentSubcomponentImpl implements GeneralScheduleSubcomponent.Subcomponent {
    private GeneralScheduleFragmentSubcomponentImpl(GeneralScheduleFragment arg0) {


    }

    @Override public void inject(GeneralScheduleFragment arg0) {
      injectFragment(arg0);
    }

    private GeneralScheduleFragment injectFragment(GeneralScheduleFragment instance) {
      // The injector method is named injectAppSettings, but the argument is the view model factory
      // from viewModelFactory().
      GeneralScheduleFragmentMembersInjector.injectAppSettings(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MyScheduleSubcomponentBuilder extends MyScheduleSubcomponent.Subcomponent.Builder {
    private MyScheduleFragment fragment;

    @Override public void seedInstance(MyScheduleFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public MyScheduleSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, MyScheduleFragment.class);
      return new MyScheduleSubcomponentImpl(fragment);
    }
  }

  private final class MyScheduleSubcomponentImpl implements MyScheduleSubcomponent.Subcomponent {
    private MyScheduleSubcomponentImpl(MyScheduleFragment arg0) {


    }

    @Override public void inject(MyScheduleFragment arg0) {
      injectFragment(arg0);
    }

    private MyScheduleFragment injectFragment(MyScheduleFragment instance) {
      // Like the event info screen, this passes the view model factory through a method named
      // injectPresenter.
      MyScheduleInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  private final class SpeakersFragmentSubcomponentBuilder extends SpeakersFragmentSubcomponent.Subcomponent.Builder {
    private SpeakersFragment fragment;

    @Override public void seedInstance(SpeakersFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SpeakersFragmentSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SpeakersFragment.class);
      return new SpeakersFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SpeakersFragmentSubcomponentImpl implements SpeakersFragmentSubcomponent.Subcomponent {
    private SpeakersFragmentSubcomponentImpl(SpeakersFragment arg0) {


    }

    @Override public void inject(SpeakersFragment arg0) {
      injectFragment(arg0);
    }

    private SpeakersFragment injectFragment(SpeakersFragment instance) {
      // The speakers list receives the view model factory through setViewModelFactory.
      SpeakersFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class SpeakerProfileFragmentSubcomponentBuilder extends SpeakerProfileModule.SpeakerProfileSubcomponent.Builder {
    private SpeakerProfileFragment fragment;

    @Override public void seedInstance(SpeakerProfileFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SpeakerProfileModule.SpeakerProfileSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SpeakerProfileFragment.class);
      // build returns a SpeakerProfileFragmentSubcomponent seeded with the checked fragment. It
      // still fails if seedInstance was skipped.
      return new SpeakerProfileFragmentSubcomponent(fragment);
    }
  }

  private final class AddDiscussionQuestionSubcomponentBuilder extends AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

    @Override public void seedInstance(AddDiscussionQuestionFragment instance) {
      this.addDiscussionQuestionFragment = Preconditions.checkNotNull(instance);
    }

    @Override public AddDiscussionQuestionFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
      // build returns an AddDiscussionQuestionInjector for the seeded fragment. The builder field
      // is checked before construction, so a null fragment can never reach it.
      return new AddDiscussionQuestionInjector(addDiscussionQuestionFragment);
    }
  }

  /**
   * The fragment passed to the constructor is not kept. inject acts only on the fragment passed to
   * it.
   */
  private final class TreasureHuntFragmentSubcomponent implements TreasureHuntSubcomponent.Subcomponent {
    private TreasureHuntFragmentSubcomponent(TreasureHuntFragment arg0) {


    }

    @Override public void inject(TreasureHuntFragment arg0) {
      injectFragment(arg0);
    }

    /**
     * The treasure hunt screen gets its view model factory through setViewModelFactory, as the
     * ticket and speaker screens do.
     */
    private TreasureHuntFragment injectFragment(TreasureHuntFragment instance) {
      TreasureHuntFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AdminPanelFragmentSubcomponentBuilder extends AdminPanelFragmentBuilderModule.Builder.BuilderImpl {
    private AdminPanelFragment adminPanelFragment;

    @Override public void seedInstance(AdminPanelFragment instance) {
      this.adminPanelFragment = Preconditions.checkNotNull(instance);
    }

    @Override public AdminPanelFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(adminPanelFragment, AdminPanelFragment.class);
      return new AdminPanelFragmentSubcomponentImpl(adminPanelFragment);
    }
  }

  private final class TreasureHuntOnboardingDialogSubcomponentBuilder extends TreasureHuntOnboardingDialogBuilderModule.Builder.BuilderImpl {
    /**
     * The seeded object here is a dialog rather than a fragment. The null check and the build
     * requirement still apply to it.
     */
    private TreasureHuntOnboardingDialog dialog;

    @Override public void seedInstance(TreasureHuntOnboardingDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override public TreasureHuntOnboardingDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(dialog, TreasureHuntOnboardingDialog.class);
      // A dialog that was never seeded makes build throw before any subcomponent is created.
      return new TreasureHuntOnboardingDialogSubcomponentImpl(dialog);
    }
  }

  private final class AdminPanelFragmentSubcomponentImpl implements AdminPanelFragmentBuilderModule.Builder {
    private AdminPanelFragmentSubcomponentImpl(AdminPanelFragment arg0) {


    }

    @Override public void inject(AdminPanelFragment arg0) {
      injectFragment(arg0);
    }

    private AdminPanelFragment injectFragment(AdminPanelFragment instance) {
      // The admin panel receives the view model factory through injectAppSettings, the same call
      // shape as the general schedule screen.
      AdminPanelFragmentMembersInjector.injectAppSettings(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * The see-all events builder returns a SeeAllEventsFragmentSubcomponent. Seeding remains
   * mandatory before build.
   */
  private final class SeeAllEventsFragmentSubcomponentBuilder extends SeeAllEventsModule.SeeAllEventsSubcomponent.Builder {
    private SeeAllEventsFragment fragment;

    @Override public void seedInstance(SeeAllEventsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SeeAllEventsModule.SeeAllEventsSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SeeAllEventsFragment.class);
      return new SeeAllEventsFragmentSubcomponent(fragment);
    }
  }

  private final class SeeAllEventsFragmentSubcomponent implements SeeAllEventsModule.SeeAllEventsSubcomponent {
    private SeeAllEventsFragmentSubcomponent(SeeAllEventsFragment arg0) {


    }

    @Override public void inject(SeeAllEventsFragment arg0) {
      injectFragment(arg0);
    }

    private SeeAllEventsFragment injectFragment(SeeAllEventsFragment instance) {
      // The see-all screen hands the fragment and factory to
      // SeeAllEventsFragmentInjector.injectFragment.
      SeeAllEventsFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Tickets builder. It requires a seeded TicketsFragment before build, like every other builder
   * here.
   */
  private final class TicketsFragmentSubcomponentBuilder extends TicketsSubcomponent.Subcomponent.Builder {
    private TicketsFragment fragment;

    @Override public void seedInstance(TicketsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public TicketsSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, TicketsFragment.class);
      return new TicketsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class TicketsFragmentSubcomponentImpl implements TicketsSubcomponent.Subcomponent {
    private TicketsFragmentSubcomponentImpl(TicketsFragment arg0) {


    }

    @Override public void inject(TicketsFragment arg0) {

    }
  }

  /**
   * User profile builder. A null seed is rejected immediately, and a missing seed is rejected at
   * build.
   */
  private final class UserProfileFragmentSubcomponentBuilder extends UserProfileSubcomponent.Subcomponent.Builder {
    private UserProfileFragment fragment;

    @Override public void seedInstance(UserProfileFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public UserProfileSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, UserProfileFragment.class);
      return new UserProfileFragmentSubcomponent(fragment);
    }
  }

  private final class UserProfileFragmentSubcomponent implements UserProfileSubcomponent.Subcomponent {
    private UserProfileFragmentSubcomponent(UserProfileFragment arg0) {


    }

    @Override public void inject(UserProfileFragment arg0) {
      injectFragment(arg0);
    }

    private UserProfileFragment injectFragment(UserProfileFragment instance) {
      // The user profile screen uses injectComponent with the view model factory, matching the
      // my-profile screen.
      UserProfileFragmentInjector.injectComponent(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Invitations builder. It accepts only a non-null InvitationsFragment and builds a fresh
   * subcomponent on each call.
   */
  private final class InvitationsSubcomponentBuilder extends InvitationsSubcomponent.Subcomponent.Builder {
    private InvitationsFragment fragment;

    @Override public void seedInstance(InvitationsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public InvitationsSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, InvitationsFragment.class);
      return new InvitationsSubcomponentImpl(fragment);
    }
  }

  private final class InvitationsSubcomponentImpl implements InvitationsSubcomponent.Subcomponent {
    private InvitationsSubcomponentImpl(InvitationsFragment arg0) {


    }

    @Override public void inject(InvitationsFragment arg0) {
      injectFragment(arg0);
    }

    private InvitationsFragment injectFragment(InvitationsFragment instance) {
      // The invitations fragment gets the view model factory through
      // InvitationsFragmentInjector.injectFragment.
      InvitationsFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * The my-friends builder extends MyFriendsModule.Subcomponent.Builder and keeps the same seeding
   * contract.
   */
  private final class MyFriendsSubcomponentBuilder extends MyFriendsModule.Subcomponent.Builder {
    private MyFriendsFragment fragment;

    @Override public void seedInstance(MyFriendsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public MyFriendsModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, MyFriendsFragment.class);
      return new MyFriendsSubcomponentImpl(fragment);
    }
  }

  private final class MyFriendsSubcomponentImpl implements MyFriendsModule.Subcomponent {
    private MyFriendsSubcomponentImpl(MyFriendsFragment arg0) {


    }

    @Override public void inject(MyFriendsFragment arg0) {
      injectFragment(arg0);
    }

    private MyFriendsFragment injectFragment(MyFriendsFragment instance) {
      // My friends receives only the view model factory.
      MyFriendsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AboutApplicationFragmentSubcomponentBuilder extends AboutApplicationSubcomponent.Subcomponent.Builder {
    private AboutApplicationFragment aboutApplicationFragment;

    @Override public void seedInstance(AboutApplicationFragment instance) {
      this.aboutApplicationFragment = Preconditions.checkNotNull(instance);
    }

    @Override public AboutApplicationSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }
  }

  private final class AboutApplicationFragmentSubcomponentImpl implements AboutApplicationSubcomponent.Subcomponent {
    private AboutApplicationFragmentSubcomponentImpl(AboutApplicationFragment arg0) {


    }

    @Override public void inject(AboutApplicationFragment arg0) {
      injectFragment(arg0);
    }

    private AboutApplicationFragment injectFragment(AboutApplicationFragment instance) {
      // injectMembers here takes the fragment and the factory, so only that one member is set. The
      // same applies to the email, password and settings screens below.
      AboutApplicationFragmentMembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * The change-email builder rejects null on seeding and requires a seed before build.
   */
  private final class ChangeEmailFragmentSubcomponentBuilder extends ChangeEmailSubcomponent.Subcomponent.Builder {
    private ChangeEmailFragment fragment;

    @Override public void seedInstance(ChangeEmailFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public ChangeEmailSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, ChangeEmailFragment.class);
      return new ChangeEmailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChangeEmailFragmentSubcomponentImpl implements ChangeEmailSubcomponent.Subcomponent {
    private ChangeEmailFragmentSubcomponentImpl(ChangeEmailFragment arg0) {


    }

    @Override public void inject(ChangeEmailFragment arg0) {
      injectFragment(arg0);
    }

    private ChangeEmailFragment injectFragment(ChangeEmailFragment instance) {
      ChangeEmailFragmentMembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * The change-password builder follows the same seed-then-build contract as the email builder.
   */
  private final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordSubcomponent.Subcomponent.Builder {
    private ChangePasswordFragment fragment;

    @Override public void seedInstance(ChangePasswordFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public ChangePasswordSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, ChangePasswordFragment.class);
      return new ChangePasswordFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordSubcomponent.Subcomponent {
    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment arg0) {


    }

    @Override public void inject(ChangePasswordFragment arg0) {
      injectFragment(arg0);
    }

    private ChangePasswordFragment injectFragment(ChangePasswordFragment instance) {
      ChangePasswordFragmentMembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Notification details builder. Build fails unless a NotificationDetailsFragment was seeded
   * first.
   */
  private final class NotificationDetailsFragmentSubcomponentBuilder extends NotificationDetailsSubcomponent.Subcomponent.Builder {
    private NotificationDetailsFragment fragment;

    @Override public void seedInstance(NotificationDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public NotificationDetailsSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, NotificationDetailsFragment.class);
      return new NotificationDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NotificationDetailsFragmentSubcomponentImpl implements NotificationDetailsSubcomponent.Subcomponent {
    private NotificationDetailsFragmentSubcomponentImpl(NotificationDetailsFragment arg0) {


    }

    @Override public void inject(NotificationDetailsFragment arg0) {
      injectFragment(arg0);
    }

    private NotificationDetailsFragment injectFragment(NotificationDetailsFragment instance) {
      // The notification details screen gets the view model factory through injectComponent.
      NotificationDetailsFragmentInjector.injectComponent(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Dashboard builder. Each build call creates a new DashboardFragmentSubcomponentImpl for the
   * seeded fragment.
   */
  private final class DashboardFragmentSubcomponentBuilder extends DashboardSubcomponent.Subcomponent.Builder {
    private DashboardFragment fragment;

    @Override public void seedInstance(DashboardFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public DashboardSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, DashboardFragment.class);
      return new DashboardFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DashboardFragmentSubcomponentImpl implements DashboardSubcomponent.Subcomponent {
    private DashboardFragmentSubcomponentImpl(DashboardFragment arg0) {


    }

    @Override public void inject(DashboardFragment arg0) {
      injectFragment(arg0);
    }

    private DashboardFragment injectFragment(DashboardFragment instance) {
      // The dashboard fragment receives the view model factory through
      // DashboardFragmentInjector.injectFragment.
      DashboardFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Settings builder. Seeding null throws at once, and building without a seed throws
   * IllegalStateException.
   */
  private final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.Subcomponent.Builder {
    private SettingsFragment fragment;

    @Override public void seedInstance(SettingsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SettingsFragmentSubcomponent.Subcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent.Subcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {


    }

    @Override public void inject(SettingsFragment arg0) {
      injectFragment(arg0);
    }

    private SettingsFragment injectFragment(SettingsFragment instance) {
      SettingsFragmentMembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }
}
