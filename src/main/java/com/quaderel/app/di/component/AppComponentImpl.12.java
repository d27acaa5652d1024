package com.quaderel.app.di.component;

import com.quaderel.app.di.module.AboutApplicationFragmentBuilderModule_ContributeAboutApplicationFragmentInject;
import com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule;
import com.quaderel.app.di.AddInboxThreadFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.module.AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject;
import com.quaderel.app.di.module.AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject;
import com.quaderel.app.di.module.BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject;
import com.quaderel.app.di.module.ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject;
import com.quaderel.app.di.module.ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject;
import com.quaderel.app.di.module.GamificationFragmentBuilderModule_ContributeGamificationFragmentInject;
import com.quaderel.app.di.module.GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject;
import com.quaderel.app.di.module.GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject;
import com.quaderel.app.di.module.InjectorBuilderModule;
import com.quaderel.app.di.module.PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject;
import com.quaderel.app.di.module.PhotoFragmentBuilderModule_ContributePhotoFragmentInject;
import com.quaderel.app.di.module.QuizQuestionFragmentBuilderModule_QuizQuestionFragment;
import com.quaderel.app.di.module.ResourceDetailsWebViewFragmentBuilderModule_ContributeResourceDetailsWebViewFragmentInject;
import com.quaderel.app.di.module.ResourcesCategoryFragmentSubcomponent_BindsResourcesCategoryFragment;
import com.quaderel.app.di.module.ResourcesSubcomponent_BindsResourcesFragmentInject;
import com.quaderel.app.di.module.SessionModule_InjectSessionDescriptionFragment;
import com.quaderel.app.di.module.SessionRatingModule_BindsSessionRatingFragment;
import com.quaderel.app.di.module.SocialMediaModule_SocialMedia;
import com.quaderel.app.di.module.TicketDialogBuilderModule_ContributeTicketDialog;
import com.quaderel.app.di.TicketsSubcomponent;
import com.quaderel.app.di.module.TreasureHuntSubcomponent_InjectTreasureHuntFragment;
import com.quaderel.app.di.module.VenuesCategoriesModule_VenuesCategoriesSubcomponent;
import com.quaderel.app.di.module.VenuesMapModule_VenuesMapSubcomponent;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment_MembersInjector;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsFragment;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsFragmentMembersInjector;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragment;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragmentInjector;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragmentInjector;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragmentMembersInjector;
import com.quaderel.app.ui.event.photobooth.PhotoBoothFragment;
import com.quaderel.app.ui.event.photobooth.PhotoBoothFragmentMembersInjector;
import com.quaderel.app.ui.event.photobooth.details.PhotoFragment;
import com.quaderel.app.ui.event.photobooth.details.PhotoFragmentMembersInjector;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment_MembersInjector;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment_MembersInjector;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment_MembersInjector;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment_MembersInjector;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment_MembersInjector;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider;
import com.quaderel.data.storage.notifications.NotificationsLiveDataProvider;
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase;
import com.quaderel.domain.attachment.Attachment;
import com.quaderel.domain.attachment.UploadAttachmentUseCase;
import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.PairEleven;
import com.quaderel.domain.user.DeleteAvatarUseCase;
import com.quaderel.domain.user.GetMyProfileUseCase;
import com.quaderel.domain.user.UpdateMyProfileUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component: subcomponent builders and member injectors for event and settings screens.
public final class AppComponentImpl implements AppComponent {

    /**
     * Each field holds a javax.inject Provider, not the object itself. An instance is produced
     * only when get() is called, and whether repeated get() calls share one instance depends on
     * the scope of the binding.
     */
    private Provider<InjectorBuilderModule.InjectorSubcomponent.Builder> injectorBuilderProvider;

    private Provider<PairEleven> eventUseCaseProvider;

    private Provider<ObserveEventWithComponentsUseCase> acEventProvider;

    private Provider<NotificationsLiveDataProvider> notificationStorageProvider;

    private Provider<ChangePasswordViewModel> passwordCProvider;

    private Provider<UpdateMyProfileUseCase> userLProvider;

    private Provider<UploadAttachmentUseCase> attachmentDProvider;

    private Provider<Attachment> attachmentBProvider;

    private Provider<DeleteAvatarUseCase> userAProvider;

    private Provider<EditProfileViewModel> editProfilePresenter;

    private Provider<GetMyProfileUseCase> userDomainProvider;

    private Provider<LoadAttendeesFromAgendaSessionUseCase> acAProvider;

    private Provider<AgendaLiveDataProvider> agendaStorageProvider;

    private final class TicketDialogSubcomponentImpl implements TicketDialogBuilderModule_ContributeTicketDialog.TicketDialogSubcomponent {
        /**
         * The seeded fragment is not stored. Every subcomponent here works the same way: injection
         * acts only on the instance later passed to inject, which need not be the instance given
         * to the builder.
         */
        private TicketDialogSubcomponentImpl(TicketDialog ticketDialogArg) {
        }

        /**
         * Nothing is set on the dialog, so any member TicketDialog expects from injection keeps
         * its default value after this call.
         */
        @Override
        public void inject(TicketDialog arg) {
        }
    }

    /**
     * This subcomponent is for AdminPanelFragment. Injection sets a single member, the view model
     * factory, through AdminPanelFragmentMembersInjector.
     */
    private final class AdminPanelFragmentSubcomponentImpl implements AdminPanelFragmentBuilderModule.AdminPanelFragmentSubcomponent {
        private AdminPanelFragmentSubcomponentImpl(AdminPanelFragment adminPanelFragmentArg) {
        }

        @Override
        public void inject(AdminPanelFragment arg) {
              // The helper's return value is dropped. inject works only through side effects on
              // arg.
              injectAdminPanelFragment(arg);
        }

        /**
         * Returning the instance allows chaining, but inject above ignores the result, so the only
         * effect is the member set on the fragment.
         */
        private AdminPanelFragment injectAdminPanelFragment(AdminPanelFragment instance) {
              // viewModelFactory() is called on every injection, not once per subcomponent, so
              // each fragment gets whatever that method returns at the moment of the call.
              AdminPanelFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
              return instance;
        }
    }

    /**
     * This builder is for the admin panel subcomponent. seedInstance must be called with a
     * non-null fragment before build(), and every other Builder in this class follows the same
     * contract.
     */
    private final class AdminPanelFragmentSubcomponentBuilder extends AdminPanelFragmentBuilderModule.AdminPanelFragmentSubcomponent.Builder {
        private AdminPanelFragment adminPanelFragment;

        @Override
        public void seedInstance(AdminPanelFragment seedInstance) {
            // checkNotNull throws NullPointerException on a null argument, so after a successful
            // seed the field is never null. A second seedInstance call replaces the earlier
            // fragment rather than adding to it.
            adminPanelFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public AdminPanelFragmentBuilderModule.AdminPanelFragmentSubcomponent build() {
            // checkBuilderRequirement throws IllegalStateException if seedInstance was never
            // called. A subcomponent can therefore never be built without a fragment, even when it
            // ignores that fragment.
            Preconditions.checkBuilderRequirement(adminPanelFragment, AdminPanelFragment.class);
            // Each build() call returns a new subcomponent. Calling build() twice on one builder
            // gives two objects seeded with the same fragment.
            return new AdminPanelFragmentSubcomponentImpl(adminPanelFragment);
        }
    }

    /**
     * The builder for the add-inbox-thread screen has the same contract as the others: a non-null
     * seed is required before build().
     */
    private final class AddInboxThreadFragmentSubcomponentBuilder extends AddInboxThreadFragmentBuilderModule.AddInboxThreadFragmentSubcomponent.Builder {
        private AddInboxThreadFragment addInboxThreadFragment;

        @Override
        public void seedInstance(AddInboxThreadFragment seedInstance) {
            addInboxThreadFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public AddInboxThreadFragmentBuilderModule.AddInboxThreadFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(addInboxThreadFragment, AddInboxThreadFragment.class);
            // build hands back an AddInboxThreadInjector rather than a class named
            // SubcomponentImpl, and it still receives the checked fragment.
            return new AddInboxThreadInjector(addInboxThreadFragment);
        }
    }

    /**
     * The builder for the add-discussion-question screen requires a non-null seed before build().
     */
    private final class AddDiscussionQuestionFragmentSubcomponentBuilder extends AddDiscussionQuestionFragmentBuilderModule.AddDiscussionQuestionFragmentSubcomponent.Builder {
        private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

        @Override
        public void seedInstance(AddDiscussionQuestionFragment seedInstance) {
            addDiscussionQuestionFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public AddDiscussionQuestionFragmentBuilderModule.AddDiscussionQuestionFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
            // The result is an AddDiscussionQuestionInjector built from the checked fragment.
            return new AddDiscussionQuestionInjector(addDiscussionQuestionFragment);
        }
    }

    /**
     * This class implements the session rating subcomponent. The Injector suffix is only a name:
     * the class fills the same role as the SubcomponentImpl classes.
     */
    private final class SessionRatingInjector implements SessionRatingModule_BindsSessionRatingFragment.SessionRatingSubcomponent {
        private SessionRatingInjector(SessionRatingFragment sessionRatingFragmentArg) {
        }

        @Override
        public void inject(SessionRatingFragment arg) {
              injectSessionRatingFragment(arg);
        }

        private SessionRatingFragment injectSessionRatingFragment(SessionRatingFragment instance) {
              // The setter is named injectPresenter, but the value passed is the result of
              // viewModelFactory(). The same holds for every injectPresenter call in this class.
              SessionRatingFragment_MembersInjector.injectPresenter(instance, viewModelFactory());
              return instance;
        }
    }

    /**
     * The builder for the session description subcomponent keeps its seed in seededFragment, which
     * build() checks before use.
     */
    private final class SessionDescriptionFragmentSubcomponentBuilder extends SessionModule_InjectSessionDescriptionFragment.SessionSubcomponent.Builder {
        private SessionDescriptionFragment seededFragment;

        @Override
        public void seedInstance(SessionDescriptionFragment seedInstance) {
            seededFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public SessionModule_InjectSessionDescriptionFragment.SessionSubcomponent build() {
            Preconditions.checkBuilderRequirement(seededFragment, SessionDescriptionFragment.class);
            // The subcomponent comes from SessionInjector, which receives the fragment checked
            // above.
            return new SessionInjector(seededFragment);
        }
    }

    private final class TicketsFragmentSubcomponentImpl implements TicketsSubcomponent.Subcomponent {
        private TicketsFragmentSubcomponentImpl(TicketsFragment fragment) {
        }

        /**
         * inject sets no members on TicketsFragment, so its injectable fields keep their defaults
         * after this call.
         */
        @Override
        public void inject(TicketsFragment arg) {
        }
    }

    /**
     * build() still enforces the seed even though TicketsFragmentSubcomponentImpl ignores the
     * fragment it receives, so callers must seed it all the same.
     */
    private final class TicketsFragmentSubcomponentBuilder extends TicketsSubcomponent.Subcomponent.Builder {
        private TicketsFragment fragment;

        @Override
        public void seedInstance(TicketsFragment seedInstance) {
            fragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public TicketsSubcomponent.Subcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, TicketsFragment.class);
            return new TicketsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The builder for the about-application screen requires a non-null seed before build(), like
     * the others.
     */
    private final class AboutApplicationFragmentSubcomponentBuilder extends AboutApplicationFragmentBuilderModule_ContributeAboutApplicationFragmentInject.AboutApplicationFragmentSubcomponent.Builder {
        private AboutApplicationFragment aboutApplicationFragment;

        @Override
        public void seedInstance(AboutApplicationFragment seedInstance) {
            aboutApplicationFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public AboutApplicationFragmentBuilderModule_ContributeAboutApplicationFragmentInject.AboutApplicationFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
            // build() returns an AboutApplicationFragmentSubcomponentImpl made from the checked
            // fragment.
            return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
        }
    }

    /**
     * The friend dialog, timer and main gamification screens each have their own subcomponent.
     * Injecting one does not touch the others, and they share nothing except the result of
     * viewModelFactory().
     */
    private final class GamificationFriendDialogSubcomponentImpl implements GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject.GamificationFriendDialogFragmentSubcomponent {
        private GamificationFriendDialogSubcomponentImpl(GamificationFriendDialogFragment arg) {
        }

        @Override
        public void inject(GamificationFriendDialogFragment arg) {
              injectGamificationFriendDialogFragment(arg);
        }

        private GamificationFriendDialogFragment injectGamificationFriendDialogFragment(GamificationFriendDialogFragment instance) {
              // The dialog fragment receives the factory through injectPresenter, the same as the
              // full-screen gamification fragments below.
              GamificationFriendDialogFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
              return instance;
        }
    }

    private final class GamificationFriendDialogSubcomponentBuilder extends GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject.GamificationFriendDialogFragmentSubcomponent.Builder {
        private GamificationFriendDialogFragment gamificationFriendDialogFragment;

        @Override
        public void seedInstance(GamificationFriendDialogFragment seedInstance) {
            gamificationFriendDialogFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject.GamificationFriendDialogFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(gamificationFriendDialogFragment, GamificationFriendDialogFragment.class);
            return new GamificationFriendDialogSubcomponentImpl(gamificationFriendDialogFragment);
        }
    }

    /**
     * The timer subcomponent is seeded and injected on its own. Its builder must be seeded
     * separately even when it is built next to the main gamification screen.
     */
    private final class GamificationTimerSubcomponentImpl implements GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject.GamificationTimerFragmentSubcomponent {
        private GamificationTimerSubcomponentImpl(GamificationTimerFragment arg) {
        }

        @Override
        public void inject(GamificationTimerFragment arg) {
              injectGamificationTimerFragment(arg);
        }

        private GamificationTimerFragment injectGamificationTimerFragment(GamificationTimerFragment instance) {
              GamificationTimerFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
              return instance;
        }
    }

    private final class GamificationTimerSubcomponentBuilder extends GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject.GamificationTimerFragmentSubcomponent.Builder {
        private GamificationTimerFragment gamificationTimerFragment;

        @Override
        public void seedInstance(GamificationTimerFragment seedInstance) {
            gamificationTimerFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject.GamificationTimerFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(gamificationTimerFragment, GamificationTimerFragment.class);
            return new GamificationTimerSubcomponentImpl(gamificationTimerFragment);
        }
    }

    /**
     * The main gamification subcomponent follows the same single-member pattern as the timer and
     * friend dialog.
     */
    private final class GamificationSubcomponentImpl implements GamificationFragmentBuilderModule_ContributeGamificationFragmentInject.GamificationFragmentSubcomponent {
        private GamificationSubcomponentImpl(GamificationFragment arg) {
        }

        @Override
        public void inject(GamificationFragment arg) {
              injectGamificationFragment(arg);
        }

        private GamificationFragment injectGamificationFragment(GamificationFragment instance) {
              GamificationFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
              return instance;
        }
    }

    private final class GamificationSubcomponentBuilder extends GamificationFragmentBuilderModule_ContributeGamificationFragmentInject.GamificationFragmentSubcomponent.Builder {
        private GamificationFragment gamificationFragment;

        @Override
        public void seedInstance(GamificationFragment seedInstance) {
            gamificationFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public GamificationFragmentBuilderModule_ContributeGamificationFragmentInject.GamificationFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(gamificationFragment, GamificationFragment.class);
            return new GamificationSubcomponentImpl(gamificationFragment);
        }
    }

    /**
     * The treasure hunt subcomponent sets its member through a setter named setViewModelFactory
     * rather than inject.
     */
    private final class TreasureHuntSubcomponentImpl implements TreasureHuntSubcomponent_InjectTreasureHuntFragment.Subcomponent {
        private TreasureHuntSubcomponentImpl(TreasureHuntFragment fragmentArg) {
        }

        @Override
        public void inject(TreasureHuntFragment arg) {
              injectTreasureHuntFragment(arg);
        }

        private TreasureHuntFragment injectTreasureHuntFragment(TreasureHuntFragment instance) {
              // The member injector's method name differs per fragment, but the second argument is
              // always the result of viewModelFactory().
              TreasureHuntFragment_MembersInjector.setViewModelFactory(instance, viewModelFactory());
              return instance;
        }
    }

    private final class TreasureHuntSubcomponentBuilder extends TreasureHuntSubcomponent_InjectTreasureHuntFragment.Subcomponent.Builder {
        private TreasureHuntFragment fragment;

        @Override
        public void seedInstance(TreasureHuntFragment seedInstance) {
            fragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public TreasureHuntSubcomponent_InjectTreasureHuntFragment.Subcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, TreasureHuntFragment.class);
            return new TreasureHuntSubcomponentImpl(fragment);
        }
    }

    private final class BusinessMatchingSubcomponentImpl implements BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject.BusinessMatchingFragmentSubcomponent {
        private BusinessMatchingSubcomponentImpl(BusinessMatchingFragment arg) {
        }

        /**
         * inject sets no members on BusinessMatchingFragment, so its injectable fields keep their
         * defaults after this call.
         */
        @Override
        public void inject(BusinessMatchingFragment arg) {
        }
    }

    /**
     * The seed check applies here too. Skipping seedInstance fails at build() even though
     * injection sets nothing.
     */
    private final class BusinessMatchingSubcomponentBuilder extends BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject.BusinessMatchingFragmentSubcomponent.Builder {
        private BusinessMatchingFragment businessMatchingFragment;

        @Override
        public void seedInstance(BusinessMatchingFragment seedInstance) {
            businessMatchingFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject.BusinessMatchingFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(businessMatchingFragment, BusinessMatchingFragment.class);
            return new BusinessMatchingSubcomponentImpl(businessMatchingFragment);
        }
    }

    /**
     * This class implements the social media subcomponent, despite the Injector suffix in its
     * name.
     */
    private final class SocialMediaInjector implements SocialMediaModule_SocialMedia.SocialMediaSubcomponent {
        private SocialMediaInjector(SocialMediaFragment fragmentArg) {
        }

        @Override
        public void inject(SocialMediaFragment arg) {
              injectSocialMediaFragment(arg);
        }

        private SocialMediaFragment injectSocialMediaFragment(SocialMediaFragment instance) {
              // Like the other fragments, the social media fragment receives the factory as the
              // second argument, after the fragment itself.
              SocialMediaFragment_MembersInjector.injectSocialMediaFragment(instance, viewModelFactory());
              return instance;
        }
    }

    private final class SocialMediaSubcomponentBuilder extends SocialMediaModule_SocialMedia.SocialMediaSubcomponent.Builder {
        private SocialMediaFragment fragment;

        @Override
        public void seedInstance(SocialMediaFragment seedInstance) {
            fragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public SocialMediaModule_SocialMedia.SocialMediaSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, SocialMediaFragment.class);
            return new SocialMediaInjector(fragment);
        }
    }

    /**
     * The category and list audio-visual screens have separate subcomponents, so injecting a
     * category fragment leaves the list fragment untouched.
     */
    private final class AudioVisualsCategorySubcomponentImpl implements AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject.AudioVisualsCategoryFragmentSubcomponent {
        private AudioVisualsCategorySubcomponentImpl(AudioVisualsCategoryFragment arg) {
        }

        @Override
        public void inject(AudioVisualsCategoryFragment arg) {
              injectAudioVisualsCategoryFragment(arg);
        }

        private AudioVisualsCategoryFragment injectAudioVisualsCategoryFragment(AudioVisualsCategoryFragment instance) {
              // injectFragment is the audio-visual name for the single setter. It receives the
              // factory like every other setter here.
              AudioVisualsCategoryFragmentMembersInjector.injectFragment(instance, viewModelFactory());
              return instance;
        }
    }

    private final class AudioVisualsCategorySubcomponentBuilder extends AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject.AudioVisualsCategoryFragmentSubcomponent.Builder {
        private AudioVisualsCategoryFragment audioVisualsCategoryFragment;

        @Override
        public void seedInstance(AudioVisualsCategoryFragment seedInstance) {
            audioVisualsCategoryFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject.AudioVisualsCategoryFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(audioVisualsCategoryFragment, AudioVisualsCategoryFragment.class);
            return new AudioVisualsCategorySubcomponentImpl(audioVisualsCategoryFragment);
        }
    }

    private final class AudioVisualsSubcomponentImpl implements AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject.AudioVisualsFragmentSubcomponent {
        private AudioVisualsSubcomponentImpl(AudioVisualsFragment arg) {
        }

        @Override
        public void inject(AudioVisualsFragment arg) {
              injectAudioVisualsFragment(arg);
        }

        private AudioVisualsFragment injectAudioVisualsFragment(AudioVisualsFragment instance) {
              // The list screen uses the same injectFragment form as the category screen, on its
              // own member injector class.
              AudioVisualsFragmentMembersInjector.injectFragment(instance, viewModelFactory());
              return instance;
        }
    }

    private final class AudioVisualsSubcomponentBuilder extends AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject.AudioVisualsFragmentSubcomponent.Builder {
        private AudioVisualsFragment audioVisualsFragment;

        @Override
        public void seedInstance(AudioVisualsFragment seedInstance) {
            audioVisualsFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject.AudioVisualsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(audioVisualsFragment, AudioVisualsFragment.class);
            return new AudioVisualsSubcomponentImpl(audioVisualsFragment);
        }
    }

    /**
     * The photo details subcomponent sets only the factory. Unlike the photo booth screen below,
     * it gets no bitmap cache.
     */
    private final class PhotoSubcomponentImpl implements PhotoFragmentBuilderModule_ContributePhotoFragmentInject.PhotoFragmentSubcomponent {
        private PhotoSubcomponentImpl(PhotoFragment arg) {
        }

        @Override
        public void inject(PhotoFragment arg) {
              injectPhotoFragment(arg);
        }

        private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
              PhotoFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
              return instance;
        }
    }

    private final class PhotoSubcomponentBuilder extends PhotoFragmentBuilderModule_ContributePhotoFragmentInject.PhotoFragmentSubcomponent.Builder {
        private PhotoFragment photoFragment;

        @Override
        public void seedInstance(PhotoFragment seedInstance) {
            photoFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public PhotoFragmentBuilderModule_ContributePhotoFragmentInject.PhotoFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(photoFragment, PhotoFragment.class);
            return new PhotoSubcomponentImpl(photoFragment);
        }
    }

    /**
     * The photo booth subcomponent is the only one in this class that injects more than the
     * factory.
     */
    private final class PhotoBoothSubcomponentImpl implements PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject.PhotoBoothFragmentSubcomponent {
        private PhotoBoothSubcomponentImpl(PhotoBoothFragment arg) {
        }

        @Override
        public void inject(PhotoBoothFragment arg) {
              injectPhotoBoothFragment(arg);
        }

        private PhotoBoothFragment injectPhotoBoothFragment(PhotoBoothFragment instance) {
              // This is the only injector in this class that sets two members. inject returns only
              // after both calls, so the fragment should not read either member before inject has
              // finished.
              PhotoBoothFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
              // The object from bitmapCache is cast to androidx.b.e only at injection time, so a
              // binding that yields any other type fails here with a ClassCastException, not when
              // the subcomponent is built. The setter above has already run by then, so a failed
              // cast leaves the fragment with one member set and the cache unset.
              PhotoBoothFragmentMembersInjector.injectBitmapCache(instance, (androidx.b.e) bitmapCache.get());
              return instance;
        }
    }

    private final class PhotoBoothSubcomponentBuilder extends PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject.PhotoBoothFragmentSubcomponent.Builder {
        private PhotoBoothFragment photoBoothFragment;

        @Override
        public void seedInstance(PhotoBoothFragment seedInstance) {
            photoBoothFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject.PhotoBoothFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(photoBoothFragment, PhotoBoothFragment.class);
            return new PhotoBoothSubcomponentImpl(photoBoothFragment);
        }
    }

    /**
     * The venue map and venue category screens have separate subcomponents, both set through
     * setViewModelFactory.
     */
    private final class VenuesMapSubcomponentImpl implements VenuesMapModule_VenuesMapSubcomponent.Subcomponent {
        private VenuesMapSubcomponentImpl(VenuesMapFragment fragmentArg) {
        }

        @Override
        public void inject(VenuesMapFragment arg) {
              injectVenuesMapFragment(arg);
        }

        private VenuesMapFragment injectVenuesMapFragment(VenuesMapFragment instance) {
              VenuesMapFragment_MembersInjector.setViewModelFactory(instance, viewModelFactory());
              return instance;
        }
    }

    private final class VenuesMapSubcomponentBuilder extends VenuesMapModule_VenuesMapSubcomponent.Subcomponent.Builder {
        private VenuesMapFragment venuesMapFragment;

        @Override
        public void seedInstance(VenuesMapFragment seedInstance) {
            venuesMapFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public VenuesMapModule_VenuesMapSubcomponent.Subcomponent build() {
            Preconditions.checkBuilderRequirement(venuesMapFragment, VenuesMapFragment.class);
            return new VenuesMapSubcomponentImpl(venuesMapFragment);
        }
    }

    /**
     * This class implements the venue categories subcomponent even though its name ends in
     * Injector.
     */
    private final class VenuesCategoriesInjector implements VenuesCategoriesModule_VenuesCategoriesSubcomponent.Subcomponent {
        private VenuesCategoriesInjector(VenuesCategoriesFragment venuesCategoriesFragmentArg) {
        }

        @Override
        public void inject(VenuesCategoriesFragment arg) {
              injectVenuesCategoriesFragment(arg);
        }

        private VenuesCategoriesFragment injectVenuesCategoriesFragment(VenuesCategoriesFragment instance) {
              VenuesCategoriesFragment_MembersInjector.setViewModelFactory(instance, viewModelFactory());
              return instance;
        }
    }

    private final class VenuesCategoriesSubcomponentBuilder extends VenuesCategoriesModule_VenuesCategoriesSubcomponent.Subcomponent.Builder {
        private VenuesCategoriesFragment venuesCategoriesFragment;

        @Override
        public void seedInstance(VenuesCategoriesFragment seedInstance) {
            venuesCategoriesFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public VenuesCategoriesModule_VenuesCategoriesSubcomponent.Subcomponent build() {
            Preconditions.checkBuilderRequirement(venuesCategoriesFragment, VenuesCategoriesFragment.class);
            return new VenuesCategoriesInjector(venuesCategoriesFragment);
        }
    }

    /**
     * Exhibitor details and the exhibitor list use an injector class without the _MembersInjector
     * suffix. Its argument order is still fragment first, factory second.
     */
    private final class ExhibitorDetailsSubcomponentImpl implements ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject.ExhibitorDetailsFragmentSubcomponent {
        private ExhibitorDetailsSubcomponentImpl(ExhibitorDetailsFragment arg) {
        }

        @Override
        public void inject(ExhibitorDetailsFragment arg) {
              injectExhibitorDetailsFragment(arg);
        }

        private ExhibitorDetailsFragment injectExhibitorDetailsFragment(ExhibitorDetailsFragment instance) {
              // injectMembers here takes the factory directly rather than a Provider, matching the
              // other setters in this class.
              ExhibitorDetailsFragmentInjector.injectMembers(instance, viewModelFactory());
              return instance;
        }
    }

    private final class ExhibitorDetailsSubcomponentBuilder extends ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject.ExhibitorDetailsFragmentSubcomponent.Builder {
        private ExhibitorDetailsFragment exhibitorDetailsFragment;

        @Override
        public void seedInstance(ExhibitorDetailsFragment seedInstance) {
            exhibitorDetailsFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject.ExhibitorDetailsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(exhibitorDetailsFragment, ExhibitorDetailsFragment.class);
            return new ExhibitorDetailsSubcomponentImpl(exhibitorDetailsFragment);
        }
    }

    /**
     * The exhibitor list subcomponent is independent of the details one, and each needs its own
     * seeded builder.
     */
    private final class ExhibitorsSubcomponentImpl implements ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject.ExhibitorsFragmentSubcomponent {
        private ExhibitorsSubcomponentImpl(ExhibitorsFragment arg) {
        }

        @Override
        public void inject(ExhibitorsFragment arg) {
              injectExhibitorsFragment(arg);
        }

        private ExhibitorsFragment injectExhibitorsFragment(ExhibitorsFragment instance) {
              ExhibitorsFragmentInjector.injectMembers(instance, viewModelFactory());
              return instance;
        }
    }

    private final class ExhibitorsSubcomponentBuilder extends ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject.ExhibitorsFragmentSubcomponent.Builder {
        private ExhibitorsFragment exhibitorsFragment;

        @Override
        public void seedInstance(ExhibitorsFragment seedInstance) {
            exhibitorsFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject.ExhibitorsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(exhibitorsFragment, ExhibitorsFragment.class);
            return new ExhibitorsSubcomponentImpl(exhibitorsFragment);
        }
    }

    /**
     * The web view details subcomponent, like the resources and resource category ones below, sets
     * one member through a method named after the fragment.
     */
    private final class ResourceDetailsWebViewSubcomponentImpl implements ResourceDetailsWebViewFragmentBuilderModule_ContributeResourceDetailsWebViewFragmentInject.ResourceDetailsWebViewFragmentSubcomponent {
        private ResourceDetailsWebViewSubcomponentImpl(ResourceDetailsWebViewFragment arg) {
        }

        @Override
        public void inject(ResourceDetailsWebViewFragment arg) {
              injectResourceDetailsWebViewFragment(arg);
        }

        private ResourceDetailsWebViewFragment injectResourceDetailsWebViewFragment(ResourceDetailsWebViewFragment instance) {
              ResourceDetailsWebViewFragment_MembersInjector.injectResourceDetailsWebViewFragment(instance, viewModelFactory());
              return instance;
        }
    }

    private final class ResourceDetailsWebViewSubcomponentBuilder extends ResourceDetailsWebViewFragmentBuilderModule_ContributeResourceDetailsWebViewFragmentInject.ResourceDetailsWebViewFragmentSubcomponent.Builder {
        private ResourceDetailsWebViewFragment resourceDetailsWebViewFragment;

        @Override
        public void seedInstance(ResourceDetailsWebViewFragment seedInstance) {
            resourceDetailsWebViewFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ResourceDetailsWebViewFragmentBuilderModule_ContributeResourceDetailsWebViewFragmentInject.ResourceDetailsWebViewFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(resourceDetailsWebViewFragment, ResourceDetailsWebViewFragment.class);
            return new ResourceDetailsWebViewSubcomponentImpl(resourceDetailsWebViewFragment);
        }
    }

    /**
     * The resource category subcomponent is built from its own builder below. Seeding it does not
     * affect the resources list subcomponent.
     */
    private final class ResourcesCategoryFragmentSubcomponentImpl implements ResourcesCategoryFragmentSubcomponent_BindsResourcesCategoryFragment.Subcomponent {
        private ResourcesCategoryFragmentSubcomponentImpl(ResourcesCategoryFragment fragmentArg) {
        }

        @Override
        public void inject(ResourcesCategoryFragment arg) {
              injectResourcesCategoryFragment(arg);
        }

        private ResourcesCategoryFragment injectResourcesCategoryFragment(ResourcesCategoryFragment instance) {
              ResourcesCategoryFragment_MembersInjector.injectResourcesCategoryFragment(instance, viewModelFactory());
              return instance;
        }
    }

    private final class ResourcesCategoryFragmentSubcomponentBuilder extends ResourcesCategoryFragmentSubcomponent_BindsResourcesCategoryFragment.Subcomponent.Builder {
        private ResourcesCategoryFragment resourcesCategoryFragment;

        @Override
        public void seedInstance(ResourcesCategoryFragment seedInstance) {
            resourcesCategoryFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ResourcesCategoryFragmentSubcomponent_BindsResourcesCategoryFragment.Subcomponent build() {
            Preconditions.checkBuilderRequirement(resourcesCategoryFragment, ResourcesCategoryFragment.class);
            return new ResourcesCategoryFragmentSubcomponentImpl(resourcesCategoryFragment);
        }
    }

    /**
     * The resources list subcomponent sets the factory through ResourcesFragment_MembersInjector.
     */
    private final class ResourcesSubcomponentImpl implements ResourcesSubcomponent_BindsResourcesFragmentInject.Subcomponent {
        private ResourcesSubcomponentImpl(ResourcesFragment fragmentArg) {
        }

        @Override
        public void inject(ResourcesFragment arg) {
              injectResourcesFragment(arg);
        }

        private ResourcesFragment injectResourcesFragment(ResourcesFragment instance) {
              ResourcesFragment_MembersInjector.injectResourcesFragment(instance, viewModelFactory());
              return instance;
        }
    }

    private final class ResourcesSubcomponentBuilder extends ResourcesSubcomponent_BindsResourcesFragmentInject.Subcomponent.Builder {
        private ResourcesFragment resourcesFragment;

        @Override
        public void seedInstance(ResourcesFragment seedInstance) {
            resourcesFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ResourcesSubcomponent_BindsResourcesFragmentInject.Subcomponent build() {
            Preconditions.checkBuilderRequirement(resourcesFragment, ResourcesFragment.class);
            return new ResourcesSubcomponentImpl(resourcesFragment);
        }
    }

    /**
     * The quiz question subcomponent injects through QuizQuestionFragment_MembersInjector and,
     * like the others, keeps no reference to its constructor argument.
     */
    private final class QuizQuestionFragmentSubcomponentImpl implements QuizQuestionFragmentBuilderModule_QuizQuestionFragment.QuizQuestionFragmentSubcomponent {
        private QuizQuestionFragmentSubcomponentImpl(QuizQuestionFragment arg) {
        }

        @Override
        public void inject(QuizQuestionFragment arg) {
              injectQuizQuestionFragment(arg);
        }

        private QuizQuestionFragment injectQuizQuestionFragment(QuizQuestionFragment instance) {
              // The quiz question fragment receives the factory as its only injected member.
              QuizQuestionFragment_MembersInjector.injectQuizQuestionFragment(instance, viewModelFactory());
              return instance;
        }
    }
}
