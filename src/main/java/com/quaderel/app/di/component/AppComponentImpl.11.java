package com.quaderel.app.di.component;

import com.quaderel.app.di.AboutApplicationFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.AgendaCheckInFragmentBuilderModule;
import com.quaderel.app.di.AvailabilityFragmentBuilderModule;
import com.quaderel.app.di.module.AvatarDialogFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingChoosePersonFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingDetailsFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingDialogFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingMeetingFragmentBuilderModule;
import com.quaderel.app.di.CheckInFragmentBuilderModule;
import com.quaderel.app.di.module.FilterDialogFragmentBuilderModule;
import com.quaderel.app.di.InteractiveMapFragmentBuilderModule;
import com.quaderel.app.di.JoinEventWhitelistFragmentBuilderModule;
import com.quaderel.app.di.module.PhotoBoothOnBoardingDialogBuilderModule;
import com.quaderel.app.di.QrCodeDialogFragmentBuilderModule;
import com.quaderel.app.di.module.QrReaderActivityBuilderModule;
import com.quaderel.app.di.QuizCompletionDialogBuilderModule;
import com.quaderel.app.di.QuizQuestionFragmentBuilderModule;
import com.quaderel.app.di.RegisterFragmentBuilderModule;
import com.quaderel.app.di.ResourceDetailsWebViewFragmentBuilderModule;
import com.quaderel.app.di.module.ResourcesCategoryFragmentBuilderModule;
import com.quaderel.app.di.module.ScreenBuilderModule;
import com.quaderel.app.di.SortDialogFragmentBuilderModule;
import com.quaderel.app.di.SurveyCompletionDialogBuilderModule;
import com.quaderel.app.di.TicketDialogBuilderModule;
import com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragmentMembersInjector;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingDetail;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingDetailMembersInjector;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragment;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragmentInjector;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragmentMembersInjector;
import com.quaderel.app.ui.event.photobooth.popup.PhotoBoothOnBoardingDialogFragment;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragmentInjector;
import com.quaderel.app.ui.global.joinevent.whitelist.JoinEventWhitelistFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.JoinEventWhitelistFragmentMembersInjector;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragmentInjector;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivityMembersInjector;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragmentMembersInjector;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragmentMembersInjector;
import com.quaderel.domain.agenda.session.usecase.AgendaSessionUseCase;
import com.quaderel.domain.agenda.usecase.AgendaUseCase;
import com.quaderel.domain.attachment.AttachmentUseCase;
import com.quaderel.domain.component.usecase.GetComponentsUseCase;
import com.quaderel.domain.component.usecase.LoadComponentUseCase;
import com.quaderel.domain.event.usecase.EventListUseCase;
import com.quaderel.domain.event.usecase.EventUseCase;
import com.quaderel.domain.feature.FeatureUseCase;
import com.quaderel.domain.general.usecase.GeneralUseCase;
import com.quaderel.domain.inbox.InboxUseCase;
import com.quaderel.domain.settings.usecase.SettingsUseCase;
import com.quaderel.domain.speakers.usecase.SpeakersUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide injector. Every builder and subcomponent below is an inner, non-static class,
 * so each one holds a reference to this AppComponentImpl. That is how the injectMembers methods
 * reach the enclosing viewModelFactory(). None of them can be created without an instance of this
 * component.
 */
public final class AppComponentImpl implements AppComponent {

  private Provider<ScreenBuilderModule.Builder.BuilderImpl> screenBuilderProvider;
  private Provider<InboxUseCase> inboxUseCaseProvider;
  private Provider<GeneralUseCase> generalUseCaseProvider;
  private Provider<AgendaUseCase> agendaUseCaseProvider;
  private Provider<AgendaSessionUseCase> agendaSessionUseCaseProvider;
  private Provider<FeatureUseCase> featureUseCaseProvider;
  private Provider<EventUseCase> eventUseCaseProvider;
  private Provider<EventListUseCase> eventListUseCaseProvider;
  private Provider<SettingsUseCase> settingsUseCaseProvider;
  private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;
  private Provider<AttachmentUseCase> attachmentUseCaseProvider;
  private Provider<LoadComponentUseCase> loadComponentUseCaseProvider;
  private Provider<GetComponentsUseCase> getComponentsUseCaseProvider;
  private Provider<TicketsViewModel> ticketsViewModelProvider;
  private Provider<SpeakersUseCase> speakersUseCaseProvider;

  /**
   * Builder for the avatar dialog's subcomponent. Call seedInstance first, then build. All the
   * builders below follow the same two steps.
   */
  private final class AvatarDialogFragmentSubcomponentBuilder extends AvatarDialogFragmentBuilderModule.Builder.BuilderImpl {
    private AvatarDialogFragment avatarDialogFragment;

    @Override
    public void seedInstance(AvatarDialogFragment instance) {
      // Null is rejected here with a NullPointerException, so a missing dialog fails at the
      // seeding call rather than later inside build. Calling seedInstance a second time replaces
      // the earlier dialog.
      this.avatarDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AvatarDialogFragmentBuilderModule.Builder build() {
      // If seedInstance was never called, the field is still null and checkBuilderRequirement
      // throws IllegalStateException naming AvatarDialogFragment. Nothing is cached, so each build
      // call returns a new subcomponent.
      Preconditions.checkBuilderRequirement(avatarDialogFragment, AvatarDialogFragment.class);
      return new AvatarDialogFragmentSubcomponentImpl(avatarDialogFragment);
    }
  }

  private final class AboutApplicationFragmentSubcomponentBuilder extends AboutApplicationFragmentBuilderModule.Builder.BuilderImpl {
    private AboutApplicationFragment aboutApplicationFragment;

    @Override
    public void seedInstance(AboutApplicationFragment instance) {
      // Rejects null on seeding and overwrites any earlier seed, as every seedInstance here does.
      this.aboutApplicationFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AboutApplicationFragmentBuilderModule.Builder build() {
      // Throws IllegalStateException naming AboutApplicationFragment when no fragment was seeded.
      Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }
  }

  private final class JoinEventWhitelistSubcomponentBuilder extends JoinEventWhitelistFragmentBuilderModule.Builder.BuilderImpl {
    private JoinEventWhitelistFragment joinEventWhitelistFragment;

    @Override
    public void seedInstance(JoinEventWhitelistFragment instance) {
      this.joinEventWhitelistFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public JoinEventWhitelistFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(joinEventWhitelistFragment, JoinEventWhitelistFragment.class);
      return new JoinEventWhitelistSubcomponentImpl(joinEventWhitelistFragment);
    }
  }

  private final class QrCodeDialogFragmentSubcomponentBuilder extends QrCodeDialogFragmentBuilderModule.Builder.BuilderImpl {
    private QrCodeDialogFragment qrCodeDialogFragment;

    @Override
    public void seedInstance(QrCodeDialogFragment instance) {
      this.qrCodeDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public QrCodeDialogFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(qrCodeDialogFragment, QrCodeDialogFragment.class);
      return new QrCodeDialogFragmentSubcomponentImpl(qrCodeDialogFragment);
    }
  }

  private final class TicketDialogSubcomponentBuilder extends TicketDialogBuilderModule.Builder.BuilderImpl {
    private TicketDialog ticketDialog;

    @Override
    public void seedInstance(TicketDialog instance) {
      this.ticketDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public TicketDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(ticketDialog, TicketDialog.class);
      return new TicketDialogSubcomponentImpl(ticketDialog);
    }
  }

  private final class QuizCompletionDialogSubcomponentBuilder extends QuizCompletionDialogBuilderModule.Builder.BuilderImpl {
    private QuizCompletionDialog quizCompletionDialog;

    @Override
    public void seedInstance(QuizCompletionDialog instance) {
      this.quizCompletionDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuizCompletionDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(quizCompletionDialog, QuizCompletionDialog.class);
      return new QuizCompletionDialogSubcomponentImpl(quizCompletionDialog);
    }
  }

  private final class SurveyCompletionDialogSubcomponentBuilder extends SurveyCompletionDialogBuilderModule.Builder.BuilderImpl {
    private SurveyCompletionDialog surveyCompletionDialog;

    @Override
    public void seedInstance(SurveyCompletionDialog instance) {
      // The survey builder constructs SurveyCompletionDialogSubcomponent, which is the one class
      // here without the Impl suffix.
      this.surveyCompletionDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public SurveyCompletionDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(surveyCompletionDialog, SurveyCompletionDialog.class);
      return new SurveyCompletionDialogSubcomponent(surveyCompletionDialog);
    }
  }

  private final class FilterDialogFragmentSubcomponentBuilder extends FilterDialogFragmentBuilderModule.Builder.BuilderImpl {
    private FilterDialogFragment filterDialogFragment;

    @Override
    public void seedInstance(FilterDialogFragment instance) {
      this.filterDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public FilterDialogFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(filterDialogFragment, FilterDialogFragment.class);
      return new FilterDialogFragmentSubcomponentImpl(filterDialogFragment);
    }
  }

  private final class SortDialogFragmentSubcomponentBuilder extends SortDialogFragmentBuilderModule.Builder.BuilderImpl {
    private SortDialogFragment sortDialogFragment;

    @Override
    public void seedInstance(SortDialogFragment instance) {
      this.sortDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public SortDialogFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(sortDialogFragment, SortDialogFragment.class);
      return new SortDialogFragmentSubcomponentImpl(sortDialogFragment);
    }
  }

  private final class TreasureHuntOnboardingDialogSubcomponentBuilder extends TreasureHuntOnboardingDialogBuilderModule.Builder.BuilderImpl {
    private TreasureHuntOnboardingDialog treasureHuntOnboardingDialog;

    @Override
    public void seedInstance(TreasureHuntOnboardingDialog instance) {
      this.treasureHuntOnboardingDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public TreasureHuntOnboardingDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(treasureHuntOnboardingDialog, TreasureHuntOnboardingDialog.class);
      return new TreasureHuntOnboardingDialogSubcomponentImpl(treasureHuntOnboardingDialog);
    }
  }

  private final class PhotoBoothOnBoardingDialogSubcomponentBuilder extends PhotoBoothOnBoardingDialogBuilderModule.Builder.BuilderImpl {
    private PhotoBoothOnBoardingDialogFragment photoBoothOnBoardingDialogFragment;

    @Override
    public void seedInstance(PhotoBoothOnBoardingDialogFragment instance) {
      this.photoBoothOnBoardingDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public PhotoBoothOnBoardingDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(photoBoothOnBoardingDialogFragment, PhotoBoothOnBoardingDialogFragment.class);
      return new PhotoBoothOnBoardingDialogSubcomponentImpl(photoBoothOnBoardingDialogFragment);
    }
  }

  /**
   * This builder pairs BusinessMatchingDetail with BusinessMatchingDialogFragmentBuilderModule,
   * not with BusinessMatchingDetailsFragmentBuilderModule. The return type of build must stay the
   * Builder of that same module, so change both together.
   */
  private final class BusinessMatchingDetailSubcomponentBuilder extends BusinessMatchingDialogFragmentBuilderModule.Builder.BuilderImpl {
    private BusinessMatchingDetail businessMatchingDetail;

    @Override
    public void seedInstance(BusinessMatchingDetail instance) {
      this.businessMatchingDetail = Preconditions.checkNotNull(instance);
    }

    @Override
    public BusinessMatchingDialogFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(businessMatchingDetail, BusinessMatchingDetail.class);
      return new BusinessMatchingDetailSubcomponentImpl(businessMatchingDetail);
    }
  }

  /**
   * Despite the class and field names, this builder seeds a BusinessMatchingFragment. It yields
   * the subcomponent of BusinessMatchingDetailsFragmentBuilderModule.
   */
  private final class BusinessMatchingListSubcomponentBuilder extends BusinessMatchingDetailsFragmentBuilderModule.Builder.BuilderImpl {
    private BusinessMatchingFragment businessMatchingList;

    @Override
    public void seedInstance(BusinessMatchingFragment instance) {
      this.businessMatchingList = Preconditions.checkNotNull(instance);
    }

    @Override
    public BusinessMatchingDetailsFragmentBuilderModule.Builder build() {
      // The requirement check names BusinessMatchingFragment, so an unseeded build reports that
      // class rather than anything called a list.
      Preconditions.checkBuilderRequirement(businessMatchingList, BusinessMatchingFragment.class);
      return new BusinessMatchingListSubcomponentImpl(businessMatchingList);
    }
  }

  private final class AvailabilityFragmentSubcomponentBuilder extends AvailabilityFragmentBuilderModule.Builder.BuilderImpl {
    private AvailabilityFragment availabilityFragment;

    @Override
    public void seedInstance(AvailabilityFragment instance) {
      this.availabilityFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AvailabilityFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(availabilityFragment, AvailabilityFragment.class);
      return new AvailabilityFragmentSubcomponentImpl(availabilityFragment);
    }
  }

  private final class BusinessMatchingMeetingFragmentSubcomponentBuilder extends BusinessMatchingMeetingFragmentBuilderModule.Builder.BuilderImpl {
    private BusinessMatchingMeetingFragment businessMatchingMeetingFragment;

    @Override
    public void seedInstance(BusinessMatchingMeetingFragment instance) {
      this.businessMatchingMeetingFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public BusinessMatchingMeetingFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(businessMatchingMeetingFragment, BusinessMatchingMeetingFragment.class);
      return new BusinessMatchingMeetingFragmentSubcomponentImpl(businessMatchingMeetingFragment);
    }
  }

  private final class BusinessMatchingChoosePersonFragmentSubcomponentBuilder extends BusinessMatchingChoosePersonFragmentBuilderModule.Builder.BuilderImpl {
    private BusinessMatchingChoosePersonFragment businessMatchingChoosePersonFragment;

    @Override
    public void seedInstance(BusinessMatchingChoosePersonFragment instance) {
      this.businessMatchingChoosePersonFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public BusinessMatchingChoosePersonFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(businessMatchingChoosePersonFragment, BusinessMatchingChoosePersonFragment.class);
      return new BusinessMatchingChoosePersonFragmentSubcomponentImpl(businessMatchingChoosePersonFragment);
    }
  }

  private final class InteractiveMapFragmentSubcomponentBuilder extends InteractiveMapFragmentBuilderModule.Builder.BuilderImpl {
    private InteractiveMapFragment interactiveMapFragment;

    @Override
    public void seedInstance(InteractiveMapFragment instance) {
      this.interactiveMapFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public InteractiveMapFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(interactiveMapFragment, InteractiveMapFragment.class);
      return new InteractiveMapFragmentSubcomponentImpl(interactiveMapFragment);
    }
  }

  private final class AdminPanelFragmentSubcomponentBuilder extends AdminPanelFragmentBuilderModule.Builder.BuilderImpl {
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

  private final class CheckInFragmentSubcomponentBuilder extends CheckInFragmentBuilderModule.Builder.BuilderImpl {
    private CheckInFragment checkInFragment;

    @Override
    public void seedInstance(CheckInFragment instance) {
      this.checkInFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public CheckInFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(checkInFragment, CheckInFragment.class);
      return new CheckInFragmentSubcomponentImpl(checkInFragment);
    }
  }

  private final class AgendaCheckInFragmentSubcomponentBuilder extends AgendaCheckInFragmentBuilderModule.Builder.BuilderImpl {
    private AgendaCheckInFragment agendaCheckInFragment;

    @Override
    public void seedInstance(AgendaCheckInFragment instance) {
      this.agendaCheckInFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AgendaCheckInFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(agendaCheckInFragment, AgendaCheckInFragment.class);
      return new AgendaCheckInFragmentSubcomponentImpl(agendaCheckInFragment);
    }
  }

  private final class ResourceDetailsWebViewFragmentSubcomponentBuilder extends ResourceDetailsWebViewFragmentBuilderModule.Builder.BuilderImpl {
    private ResourceDetailsWebViewFragment resourceDetailsWebViewFragment;

    @Override
    public void seedInstance(ResourceDetailsWebViewFragment instance) {
      this.resourceDetailsWebViewFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ResourceDetailsWebViewFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(resourceDetailsWebViewFragment, ResourceDetailsWebViewFragment.class);
      // Builds ResourceDetailsWebViewSubcomponentImpl. Its name drops the word Fragment that the
      // builder's name carries.
      return new ResourceDetailsWebViewSubcomponentImpl(resourceDetailsWebViewFragment);
    }
  }

  /**
   * The constructor receives the seeded dialog but keeps no reference to it. Injection therefore
   * acts only on whatever instance is later passed to inject, and that may differ from the seeded
   * one.
   */
  private final class AvatarDialogFragmentSubcomponentImpl implements AvatarDialogFragmentBuilderModule.Builder {
    private AvatarDialogFragmentSubcomponentImpl(AvatarDialogFragment instance) {

    }

    /**
     * Sets no members, so an avatar dialog passed here comes back unchanged. An injected field
     * declared on the dialog would stay unset by this component.
     */
    @Override
    public void inject(AvatarDialogFragment instance) {
    }
  }

  private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentBuilderModule.Builder {
    private RegisterFragmentSubcomponentImpl(RegisterFragment instance) {

    }

    /**
     * Hands the fragment the result of the enclosing component's viewModelFactory(). That call is
     * made at each injection, so injecting the same fragment twice sets the field again from a
     * fresh call. The same instance is returned so the step can be chained; inject ignores the
     * return value.
     */
    private RegisterFragment injectMembers(RegisterFragment instance) {
      RegisterFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(RegisterFragment instance) {
      // This is the only step, so registration screens receive just the view-model factory from
      // this component.
      injectMembers(instance);
    }
  }

  private final class JoinEventWhitelistSubcomponentImpl implements JoinEventWhitelistFragmentBuilderModule.Builder {
    private JoinEventWhitelistSubcomponentImpl(JoinEventWhitelistFragment instance) {

    }

    /**
     * Same single step as for registration. Keep the order inside injectMembers as it is if more
     * members are added: each injector call writes one field.
     */
    private JoinEventWhitelistFragment injectMembers(JoinEventWhitelistFragment instance) {
      JoinEventWhitelistFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(JoinEventWhitelistFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * The QR code dialog, unlike most dialogs here, does receive members. Its builder's build
   * returns this class, so the builder and this subcomponent must change together.
   */
  private final class QrCodeDialogFragmentSubcomponentImpl implements QrCodeDialogFragmentBuilderModule.Builder {
    private QrCodeDialogFragmentSubcomponentImpl(QrCodeDialogFragment instance) {

    }

    private QrCodeDialogFragment injectMembers(QrCodeDialogFragment instance) {
      QrCodeDialogFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(QrCodeDialogFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * The ticket dialog gets no members from this component. Its inject is empty, like the quiz,
   * survey, treasure hunt, photo booth and avatar dialogs.
   */
  private final class TicketDialogSubcomponentImpl implements TicketDialogBuilderModule.Builder {
    private TicketDialogSubcomponentImpl(TicketDialog instance) {

    }

    @Override
    public void inject(TicketDialog instance) {
    }
  }

  /**
   * Quiz completion dialog: inject leaves the instance unchanged.
   */
  private final class QuizCompletionDialogSubcomponentImpl implements QuizCompletionDialogBuilderModule.Builder {
    private QuizCompletionDialogSubcomponentImpl(QuizCompletionDialog instance) {

    }

    @Override
    public void inject(QuizCompletionDialog instance) {
    }
  }

  /**
   * Survey completion subcomponent. Unlike its neighbours, the class name has no Impl suffix, and
   * its builder refers to it by exactly this name.
   */
  private final class SurveyCompletionDialogSubcomponent implements SurveyCompletionDialogBuilderModule.Builder {
    private SurveyCompletionDialogSubcomponent(SurveyCompletionDialog instance) {

    }

    @Override
    public void inject(SurveyCompletionDialog instance) {
    }
  }

  /**
   * Filter dialog subcomponent. It sets the view-model factory, as the sort dialog below does, so
   * both widgets obtain it from the same enclosing method.
   */
  private final class FilterDialogFragmentSubcomponentImpl implements FilterDialogFragmentBuilderModule.Builder {
    private FilterDialogFragmentSubcomponentImpl(FilterDialogFragment instance) {

    }

    private FilterDialogFragment injectMembers(FilterDialogFragment instance) {
      FilterDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(FilterDialogFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Sort dialog subcomponent. The constructor argument is discarded, so only the instance given to
   * inject is modified.
   */
  private final class SortDialogFragmentSubcomponentImpl implements SortDialogFragmentBuilderModule.Builder {
    private SortDialogFragmentSubcomponentImpl(SortDialogFragment instance) {

    }

    private SortDialogFragment injectMembers(SortDialogFragment instance) {
      SortDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SortDialogFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Treasure hunt onboarding: nothing is set on the dialog.
   */
  private final class TreasureHuntOnboardingDialogSubcomponentImpl implements TreasureHuntOnboardingDialogBuilderModule.Builder {
    private TreasureHuntOnboardingDialogSubcomponentImpl(TreasureHuntOnboardingDialog instance) {

    }

    @Override
    public void inject(TreasureHuntOnboardingDialog instance) {
    }
  }

  /**
   * Photo booth onboarding: nothing is set on the dialog. The seeded
   * PhotoBoothOnBoardingDialogFragment is accepted and then dropped.
   */
  private final class PhotoBoothOnBoardingDialogSubcomponentImpl implements PhotoBoothOnBoardingDialogBuilderModule.Builder {
    private PhotoBoothOnBoardingDialogSubcomponentImpl(PhotoBoothOnBoardingDialogFragment instance) {

    }

    @Override
    public void inject(PhotoBoothOnBoardingDialogFragment instance) {
    }
  }

  /**
   * Subcomponent for an activity rather than a fragment. It uses the same viewModelFactory()
   * source, so activity and fragments draw from one enclosing component.
   */
  private final class QrReaderActivitySubcomponentImpl implements QrReaderActivityBuilderModule.Builder {
    private QrReaderActivitySubcomponentImpl(QrReaderActivity instance) {

    }

    /**
     * Sets only the view-model factory on the reader activity and returns that same activity.
     */
    private QrReaderActivity injectMembers(QrReaderActivity instance) {
      QrReaderActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(QrReaderActivity instance) {
      injectMembers(instance);
    }
  }

  /**
   * Subcomponent for BusinessMatchingDetail, typed as the Builder of
   * BusinessMatchingDialogFragmentBuilderModule. That is the type the matching builder's build
   * method declares.
   */
  private final class BusinessMatchingDetailSubcomponentImpl implements BusinessMatchingDialogFragmentBuilderModule.Builder {
    private BusinessMatchingDetailSubcomponentImpl(BusinessMatchingDetail instance) {

    }

    private BusinessMatchingDetail injectMembers(BusinessMatchingDetail instance) {
      BusinessMatchingDetailMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BusinessMatchingDetail instance) {
      injectMembers(instance);
    }
  }

  /**
   * Subcomponent for BusinessMatchingFragment. Its member method is named
   * injectBusinessMatchingFragment instead of injectMembers, but it performs the same single step.
   */
  private final class BusinessMatchingListSubcomponentImpl implements BusinessMatchingDetailsFragmentBuilderModule.Builder {
    private BusinessMatchingListSubcomponentImpl(BusinessMatchingFragment instance) {

    }

    /**
     * Writes the view-model factory into the fragment and returns the instance that was passed in.
     */
    private BusinessMatchingFragment injectBusinessMatchingFragment(BusinessMatchingFragment instance) {
      BusinessMatchingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BusinessMatchingFragment instance) {
      injectBusinessMatchingFragment(instance);
    }
  }

  /**
   * Availability subcomponent. inject delegates to injectMembers and ignores its result.
   */
  private final class AvailabilityFragmentSubcomponentImpl implements AvailabilityFragmentBuilderModule.Builder {
    private AvailabilityFragmentSubcomponentImpl(AvailabilityFragment instance) {

    }

    private AvailabilityFragment injectMembers(AvailabilityFragment instance) {
      AvailabilityFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AvailabilityFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Meeting subcomponent. Like the others, it keeps no state of its own between inject calls, so
   * reusing one instance for several fragments gives each the same treatment.
   */
  private final class BusinessMatchingMeetingFragmentSubcomponentImpl implements BusinessMatchingMeetingFragmentBuilderModule.Builder {
    private BusinessMatchingMeetingFragmentSubcomponentImpl(BusinessMatchingMeetingFragment instance) {

    }

    private BusinessMatchingMeetingFragment injectMembers(BusinessMatchingMeetingFragment instance) {
      BusinessMatchingMeetingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BusinessMatchingMeetingFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Choose-person subcomponent. Its injector class is
   * BusinessMatchingChoosePersonFragmentInjector, with no MembersInjector in the name.
   */
  private final class BusinessMatchingChoosePersonFragmentSubcomponentImpl implements BusinessMatchingChoosePersonFragmentBuilderModule.Builder {
    private BusinessMatchingChoosePersonFragmentSubcomponentImpl(BusinessMatchingChoosePersonFragment instance) {

    }

    private BusinessMatchingChoosePersonFragment injectMembers(BusinessMatchingChoosePersonFragment instance) {
      BusinessMatchingChoosePersonFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BusinessMatchingChoosePersonFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Interactive map subcomponent. Only the view-model factory is injected.
   */
  private final class InteractiveMapFragmentSubcomponentImpl implements InteractiveMapFragmentBuilderModule.Builder {
    private InteractiveMapFragmentSubcomponentImpl(InteractiveMapFragment instance) {

    }

    private InteractiveMapFragment injectMembers(InteractiveMapFragment instance) {
      InteractiveMapFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(InteractiveMapFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Admin panel subcomponent. It gets the same factory source as the check-in screens below.
   */
  private final class AdminPanelFragmentSubcomponentImpl implements AdminPanelFragmentBuilderModule.Builder {
    private AdminPanelFragmentSubcomponentImpl(AdminPanelFragment instance) {

    }

    private AdminPanelFragment injectMembers(AdminPanelFragment instance) {
      AdminPanelFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AdminPanelFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Event check-in subcomponent. Only the view-model factory is set.
   */
  private final class CheckInFragmentSubcomponentImpl implements CheckInFragmentBuilderModule.Builder {
    private CheckInFragmentSubcomponentImpl(CheckInFragment instance) {

    }

    private CheckInFragment injectMembers(CheckInFragment instance) {
      CheckInFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(CheckInFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Agenda check-in subcomponent. Only the view-model factory is set.
   */
  private final class AgendaCheckInFragmentSubcomponentImpl implements AgendaCheckInFragmentBuilderModule.Builder {
    private AgendaCheckInFragmentSubcomponentImpl(AgendaCheckInFragment instance) {

    }

    private AgendaCheckInFragment injectMembers(AgendaCheckInFragment instance) {
      AgendaCheckInFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AgendaCheckInFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Resources category subcomponent. Its injector class uses an underscore,
   * ResourcesCategoryFragment_MembersInjector, as does the quiz question one.
   */
  private final class ResourcesCategoryFragmentSubcomponentImpl implements ResourcesCategoryFragmentBuilderModule.Builder {
    private ResourcesCategoryFragmentSubcomponentImpl(ResourcesCategoryFragment instance) {

    }

    private ResourcesCategoryFragment injectMembers(ResourcesCategoryFragment instance) {
      ResourcesCategoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ResourcesCategoryFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Quiz question subcomponent. It sets only the view-model factory and returns the same fragment
   * from injectMembers.
   */
  private final class QuizQuestionFragmentSubcomponentImpl implements QuizQuestionFragmentBuilderModule.Builder {
    private QuizQuestionFragmentSubcomponentImpl(QuizQuestionFragment instance) {

    }

    private QuizQuestionFragment injectMembers(QuizQuestionFragment instance) {
      QuizQuestionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(QuizQuestionFragment instance) {
      injectMembers(instance);
    }
  }
}
