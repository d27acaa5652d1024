package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import com.quaderel.app.di.AboutApplicationFragmentBuilderModule;
import com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule;
import com.quaderel.app.di.AddInboxThreadFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.AuthorizeActivitySubcomponentModule;
import com.quaderel.app.di.BannerActivityModule;
import com.quaderel.app.di.CameraActivityBinding;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.module.DatabaseModule;
import com.quaderel.app.di.EditProfileFragmentBuilderModule;
import com.quaderel.app.di.EventTagPickerModule;
import com.quaderel.app.di.ForgotPasswordFragmentBuilderModule;
import com.quaderel.app.di.GdprFragmentBuilderModule;
import com.quaderel.app.di.JoinEventActivityBuilderModule;
import com.quaderel.app.di.LinkedInActivityBuilderModule;
import com.quaderel.app.di.LoginFragmentBuilderModule;
import com.quaderel.app.di.MainActivityBuilderModule;
import com.quaderel.app.di.MainActivityModule;
import com.quaderel.app.di.module.MainActivityModule_ProvideBottomNavigationManagerFactory;
import com.quaderel.app.di.module.MainActivityModule_ProvideNavigationManagerFactory;
import com.quaderel.app.di.module.MainActivityModule_ProvideSideNavigationManagerFactory;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.di.NotificationsFragmentBuilderModule;
import com.quaderel.app.di.module.OnboardingActivityBuilderModule;
import com.quaderel.app.di.module.QrReaderActivityBuilderModule;
import com.quaderel.app.di.RegisterFragmentBuilderModule;
import com.quaderel.app.di.module.SearchActivityBuilderModule;
import com.quaderel.app.di.SortDialogFragmentBuilderModule;
import com.quaderel.app.di.TicketDialogBuilderModule;
import com.quaderel.app.di.module.TreasureHuntFragmentBuilderModule;
import com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule;
import com.quaderel.app.menu.BottomNavigationManager;
import com.quaderel.app.menu.NavigationManager;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.camera.CameraActivityMembersInjector;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragmentMembersInjector;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.banner.BannerActivityMembersInjector;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerActivityMembersInjector;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.AuthorizeActivityMembersInjector;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivityMembersInjector;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragmentInjector;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragmentInjector;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragmentInjector;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragmentInjector;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.JoinEventActivityMembersInjector;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.NotificationsFragmentMembersInjector;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.search.SearchActivityInjector;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.main.MainActivityMembersInjector;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivityMembersInjector;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragmentMembersInjector;
import com.quaderel.domain.agenda.AgendaService;
import com.quaderel.domain.authorization.CreateLinkedInUseCase;
import com.quaderel.domain.core.CoreRepository;
import com.quaderel.domain.exhibitors.factories.ExhibitorRepository;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component for the application. It holds app-wide providers and one builder/subcomponent
 * pair for each activity or fragment that uses injection. Every builder needs its instance seeded
 * before build(), and every subcomponent only pushes members into the object passed to inject().
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider of the builder used to create MainSubcomponent instances.
   */
  private Provider<MainActivityBuilderModule.Builder.BuilderImpl> mainActivitySubcomponentBuilderProvider;

  /**
   * Application-level Context. MainSubcomponent passes it to the bottom navigation manager
   * factory.
   */
  private Provider<Context> context;

  private Provider<CoreRepository> coreRepositoryProvider;

  private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

  private Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<ExhibitorRepository> exhibitorRepositoryProvider;

  private Provider<AgendaService> agendaServiceProvider;

  /**
   * One provider serves both EditProfileFragment and CameraActivity, so any change to how it is
   * created affects both screens.
   */
  private Provider<androidx.b.e<String, Bitmap>> bitmapCache;

  /**
   * Seed-then-build builder. build() returns a subcomponent whose inject() sets the fragment's
   * view-model factory.
   */
  private final class AdminPanelFragmentSubcomponentBuilder extends AdminPanelFragmentBuilderModule.Builder.BuilderImpl {
    private AdminPanelFragment adminPanelFragment;

    @Override
    public AdminPanelFragmentBuilderModule.Builder build() {
      // checkBuilderRequirement throws IllegalStateException if seedInstance was not called first.
      // Every builder in this class keeps the same contract: seed the instance to inject, then
      // call build().
      Preconditions.checkBuilderRequirement(adminPanelFragment, AdminPanelFragment.class);
      return new AdminPanelFragmentSubcomponentImpl(adminPanelFragment);
    }

    @Override
    public void seedInstance(AdminPanelFragment adminPanelFragment) {
      // A null argument fails here with NullPointerException, so build() can only fail for a
      // missing seed, never for a null one. Calling seedInstance again replaces the stored
      // instance.
      this.adminPanelFragment = Preconditions.checkNotNull(adminPanelFragment);
    }
  }

  private final class AdminPanelFragmentSubcomponentImpl implements AdminPanelFragmentBuilderModule.Builder {
    /**
     * The seeded fragment is accepted but not stored. Injection uses only component-level
     * bindings, so this subcomponent injects whatever AdminPanelFragment is passed to inject().
     */
    private AdminPanelFragmentSubcomponentImpl(AdminPanelFragment fragment) {
    }

    @Override
    public void inject(AdminPanelFragment fragment) {
      injectAdminPanelFragment(fragment);
    }

    private AdminPanelFragment injectAdminPanelFragment(AdminPanelFragment instance) {
      // viewModelFactory() is called on every injection; this subcomponent keeps no factory field
      // of its own.
      AdminPanelFragmentMembersInjector.injectAppSettings(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AddDiscussionQuestionSubcomponentBuilder extends AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

    @Override
    public AddDiscussionQuestionFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
      return new AddDiscussionQuestionInjector(addDiscussionQuestionFragment);
    }

    @Override
    public void seedInstance(AddDiscussionQuestionFragment addDiscussionQuestionFragment) {
      this.addDiscussionQuestionFragment = Preconditions.checkNotNull(addDiscussionQuestionFragment);
    }
  }

  private final class AddDiscussionQuestionInjector implements AddDiscussionQuestionFragmentBuilderModule.Builder {
    private AddDiscussionQuestionInjector(AddDiscussionQuestionFragment fragment) {
    }

    @Override
    public void inject(AddDiscussionQuestionFragment fragment) {
      injectAddDiscussionQuestionFragment(fragment);
    }

    private AddDiscussionQuestionFragment injectAddDiscussionQuestionFragment(AddDiscussionQuestionFragment instance) {
      AddDiscussionQuestionFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class AddInboxThreadSubcomponentBuilder extends AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl {
    private AddInboxThreadFragment addInboxThreadFragment;

    @Override
    public AddInboxThreadFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(addInboxThreadFragment, AddInboxThreadFragment.class);
      return new AddInboxThreadInjector(addInboxThreadFragment);
    }

    @Override
    public void seedInstance(AddInboxThreadFragment addInboxThreadFragment) {
      this.addInboxThreadFragment = Preconditions.checkNotNull(addInboxThreadFragment);
    }
  }

  private final class TicketDialogSubcomponentBuilder extends TicketDialogBuilderModule.Builder.BuilderImpl {
    private TicketDialog ticketDialog;

    @Override
    public TicketDialogBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(ticketDialog, TicketDialog.class);
      return new TicketDialogSubcomponentImpl(ticketDialog);
    }

    @Override
    public void seedInstance(TicketDialog ticketDialog) {
      this.ticketDialog = Preconditions.checkNotNull(ticketDialog);
    }
  }

  private final class AboutApplicationFragmentSubcomponentBuilder extends AboutApplicationFragmentBuilderModule.Builder.BuilderImpl {
    private AboutApplicationFragment aboutApplicationFragment;

    @Override
    public AboutApplicationFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(aboutApplicationFragment, AboutApplicationFragment.class);
      return new AboutApplicationFragmentSubcomponentImpl(aboutApplicationFragment);
    }

    @Override
    public void seedInstance(AboutApplicationFragment aboutApplicationFragment) {
      this.aboutApplicationFragment = Preconditions.checkNotNull(aboutApplicationFragment);
    }
  }

  private final class TreasureHuntSubcomponentBuilder extends TreasureHuntFragmentBuilderModule.Builder.BuilderImpl {
    private TreasureHuntFragment fragment;

    @Override
    public TreasureHuntFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(fragment, TreasureHuntFragment.class);
      return new TreasureHuntFragmentSubcomponent(fragment);
    }

    @Override
    public void seedInstance(TreasureHuntFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class VenueDetailsDialogSubcomponent implements VenueDetailsDialogFragmentBuilderModule.Builder {
    private VenueDetailsDialogSubcomponent(VenueDetailsDialogFragment fragment) {
    }

    /**
     * inject() leaves the fragment unchanged, because it receives no members from this graph.
     */
    @Override
    public void inject(VenueDetailsDialogFragment fragment) {
    }
  }

  private final class SortDialogSubcomponent implements SortDialogFragmentBuilderModule.Builder {
    private SortDialogSubcomponent(SortDialogFragment fragment) {
    }

    @Override
    public void inject(SortDialogFragment fragment) {
      injectSortDialogFragment(fragment);
    }

    private SortDialogFragment injectSortDialogFragment(SortDialogFragment instance) {
      // The sort dialog receives only the view-model factory, through injectPresenter.
      SortDialogFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  private final class NotificationsSubcomponentBuilder extends NotificationsFragmentBuilderModule.Builder.BuilderImpl {
    private NotificationsFragment notificationsFragment;

    @Override
    public NotificationsFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(notificationsFragment, NotificationsFragment.class);
      return new NotificationsSubcomponent(notificationsFragment);
    }

    @Override
    public void seedInstance(NotificationsFragment notificationsFragment) {
      this.notificationsFragment = Preconditions.checkNotNull(notificationsFragment);
    }
  }

  private final class NotificationsSubcomponent implements NotificationsFragmentBuilderModule.Builder {
    private NotificationsSubcomponent(NotificationsFragment fragment) {
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class EditProfileSubcomponentBuilder extends EditProfileFragmentBuilderModule.Builder.BuilderImpl {
    private EditProfileFragment editProfileFragment;

    @Override
    public EditProfileFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(editProfileFragment, EditProfileFragment.class);
      return new EditProfileSubcomponent(editProfileFragment);
    }

    @Override
    public void seedInstance(EditProfileFragment editProfileFragment) {
      this.editProfileFragment = Preconditions.checkNotNull(editProfileFragment);
    }
  }

  private final class EditProfileSubcomponent implements EditProfileFragmentBuilderModule.Builder {
    private EditProfileSubcomponent(EditProfileFragment fragment) {
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      EditProfileFragmentMembersInjector.injectMembers(instance, viewModelFactory());
      // Edit profile is the only fragment here that also gets the image cache. It reads from the
      // same bitmapCache provider as CameraActivity, and the cache is fetched at injection time.
      EditProfileFragmentMembersInjector.injectImageCache(instance, bitmapCache.get());
      return instance;
    }
  }

  private final class ForgotPasswordSubcomponentBuilder extends ForgotPasswordFragmentBuilderModule.Builder.BuilderImpl {
    private ForgotPasswordFragment forgotPasswordFragment;

    @Override
    public ForgotPasswordFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(forgotPasswordFragment, ForgotPasswordFragment.class);
      return new ForgotPasswordSubcomponent(forgotPasswordFragment);
    }

    @Override
    public void seedInstance(ForgotPasswordFragment forgotPasswordFragment) {
      this.forgotPasswordFragment = Preconditions.checkNotNull(forgotPasswordFragment);
    }
  }

  private final class ForgotPasswordSubcomponent implements ForgotPasswordFragmentBuilderModule.Builder {
    private ForgotPasswordSubcomponent(ForgotPasswordFragment fragment) {
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  private final class GdprSubcomponentBuilder extends GdprFragmentBuilderModule.Builder.BuilderImpl {
    private GdprFragment gdprFragment;

    @Override
    public GdprFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(gdprFragment, GdprFragment.class);
      return new GdprSubcomponent(gdprFragment);
    }

    @Override
    public void seedInstance(GdprFragment gdprFragment) {
      this.gdprFragment = Preconditions.checkNotNull(gdprFragment);
    }
  }

  private final class GdprSubcomponent implements GdprFragmentBuilderModule.Builder {
    private GdprSubcomponent(GdprFragment fragment) {
    }

    @Override
    public void inject(GdprFragment fragment) {
      injectGdprFragment(fragment);
    }

    private GdprFragment injectGdprFragment(GdprFragment instance) {
      GdprFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentBuilderModule.Builder.BuilderImpl {
    private RegisterFragment registerFragment;

    @Override
    public RegisterFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(registerFragment, RegisterFragment.class);
      return new RegisterFragmentSubcomponentImpl(registerFragment);
    }

    @Override
    public void seedInstance(RegisterFragment registerFragment) {
      this.registerFragment = Preconditions.checkNotNull(registerFragment);
    }
  }

  private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentBuilderModule.Builder {
    private RegisterFragmentSubcomponentImpl(RegisterFragment fragment) {
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      RegisterFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  private final class LoginSubcomponentBuilder extends LoginFragmentBuilderModule.Builder.BuilderImpl {
    private LoginFragment loginFragment;

    @Override
    public LoginFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(loginFragment, LoginFragment.class);
      return new LoginSubcomponent(loginFragment);
    }

    @Override
    public void seedInstance(LoginFragment loginFragment) {
      this.loginFragment = Preconditions.checkNotNull(loginFragment);
    }
  }

  private final class LoginSubcomponent implements LoginFragmentBuilderModule.Builder {
    private LoginSubcomponent(LoginFragment fragment) {
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragmentInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  private final class SearchSubcomponentBuilder extends SearchActivityBuilderModule.Builder.BuilderImpl {
    private SearchActivity searchActivity;

    @Override
    public SearchActivityBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(searchActivity, SearchActivity.class);
      return new SearchSubcomponent(searchActivity);
    }

    @Override
    public void seedInstance(SearchActivity searchActivity) {
      this.searchActivity = Preconditions.checkNotNull(searchActivity);
    }
  }

  private final class SearchSubcomponent implements SearchActivityBuilderModule.Builder {
    private SearchSubcomponent(SearchActivity activity) {
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivityInjector.injectComponent(instance, viewModelFactory());
      return instance;
    }
  }

  private final class JoinEventSubcomponentBuilder extends JoinEventActivityBuilderModule.Builder.BuilderImpl {
    private JoinEventActivity joinEventActivity;

    @Override
    public JoinEventActivityBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(joinEventActivity, JoinEventActivity.class);
      return new JoinEventSubcomponent(joinEventActivity);
    }

    @Override
    public void seedInstance(JoinEventActivity joinEventActivity) {
      this.joinEventActivity = Preconditions.checkNotNull(joinEventActivity);
    }
  }

  private final class JoinEventSubcomponent implements JoinEventActivityBuilderModule.Builder {
    private JoinEventSubcomponent(JoinEventActivity activity) {
    }

    @Override
    public void inject(JoinEventActivity activity) {
      injectJoinEventActivity(activity);
    }

    private JoinEventActivity injectJoinEventActivity(JoinEventActivity instance) {
      JoinEventActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // JoinEventActivity receives both the view-model factory and the fragment injector, so the
      // fragments it hosts can be injected through it.
      JoinEventActivityMembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class EventTagPickerSubcomponentBuilder extends EventTagPickerModule.Builder.BuilderImpl {
    private EventTagPickerActivity eventTagPickerActivity;

    @Override
    public EventTagPickerModule.Builder build() {
      Preconditions.checkBuilderRequirement(eventTagPickerActivity, EventTagPickerActivity.class);
      return new EventTagPickerSubcomponentImpl(eventTagPickerActivity);
    }

    @Override
    public void seedInstance(EventTagPickerActivity eventTagPickerActivity) {
      this.eventTagPickerActivity = Preconditions.checkNotNull(eventTagPickerActivity);
    }
  }

  private final class EventTagPickerSubcomponentImpl implements EventTagPickerModule.Builder {
    private EventTagPickerSubcomponentImpl(EventTagPickerActivity activity) {
    }

    @Override
    public void inject(EventTagPickerActivity activity) {
      injectEventTagPickerActivity(activity);
    }

    private EventTagPickerActivity injectEventTagPickerActivity(EventTagPickerActivity instance) {
      EventTagPickerActivityMembersInjector.setViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class BannerSubcomponentBuilder extends BannerActivityModule.BannerActivitySubcomponent.BannerActivitySubcomponentBuilder {
    private BannerActivity bannerActivity;

    @Override
    public BannerActivityModule.BannerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(bannerActivity, BannerActivity.class);
      return new BannerSubcomponent(bannerActivity);
    }

    @Override
    public void seedInstance(BannerActivity bannerActivity) {
      this.bannerActivity = Preconditions.checkNotNull(bannerActivity);
    }
  }

  private final class BannerSubcomponent implements BannerActivityModule.BannerActivitySubcomponent {
    private BannerSubcomponent(BannerActivity activity) {
    }

    @Override
    public void inject(BannerActivity activity) {
      injectBannerActivity(activity);
    }

    private BannerActivity injectBannerActivity(BannerActivity instance) {
      BannerActivityMembersInjector.injectActivity(instance, viewModelFactory());
      return instance;
    }
  }

  private final class OnboardingSubcomponentBuilder extends OnboardingActivityBuilderModule.Builder.BuilderImpl {
    private OnboardingActivity onboardingActivity;

    @Override
    public OnboardingActivityBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(onboardingActivity, OnboardingActivity.class);
      return new OnboardingSubcomponent(onboardingActivity);
    }

    @Override
    public void seedInstance(OnboardingActivity onboardingActivity) {
      this.onboardingActivity = Preconditions.checkNotNull(onboardingActivity);
    }
  }

  private final class OnboardingSubcomponent implements OnboardingActivityBuilderModule.Builder {
    private OnboardingSubcomponent(OnboardingActivity activity) {
    }

    /**
     * Same as the venue details dialog: OnboardingActivity receives nothing from this graph.
     */
    @Override
    public void inject(OnboardingActivity activity) {
    }
  }

  /**
   * Extends BaseBuilder instead of BuilderImpl. The contract stays the same: seedInstance must
   * come before build().
   */
  private final class AuthorizeSubcomponentBuilder extends AuthorizeActivitySubcomponentModule.Builder.BaseBuilder {
    private AuthorizeActivity authorizeActivity;

    @Override
    public AuthorizeActivitySubcomponentModule.Builder build() {
      Preconditions.checkBuilderRequirement(authorizeActivity, AuthorizeActivity.class);
      return new AuthorizeSubcomponent(authorizeActivity);
    }

    @Override
    public void seedInstance(AuthorizeActivity authorizeActivity) {
      this.authorizeActivity = Preconditions.checkNotNull(authorizeActivity);
    }
  }

  private final class AuthorizeSubcomponent implements AuthorizeActivitySubcomponentModule.Builder {
    private AuthorizeSubcomponent(AuthorizeActivity activity) {
    }

    @Override
    public void inject(AuthorizeActivity activity) {
      injectAuthorizeActivity(activity);
    }

    private AuthorizeActivity injectAuthorizeActivity(AuthorizeActivity instance) {
      // AuthorizeActivity receives only the fragment injector, with no view-model factory. The
      // login, register, forgot-password and GDPR fragments have their own builders in this class.
      AuthorizeActivityMembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class CameraSubcomponentBuilder extends CameraActivityBinding.CameraActivityBuilder.BuilderImpl {
    private CameraActivity cameraActivity;

    @Override
    public CameraActivityBinding.CameraActivityBuilder build() {
      Preconditions.checkBuilderRequirement(cameraActivity, CameraActivity.class);
      return new CameraSubcomponent(cameraActivity);
    }

    @Override
    public void seedInstance(CameraActivity cameraActivity) {
      this.cameraActivity = Preconditions.checkNotNull(cameraActivity);
    }
  }

  private final class CameraSubcomponent implements CameraActivityBinding.CameraActivityBuilder {
    private CameraSubcomponent(CameraActivity activity) {
    }

    @Override
    public void inject(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraActivityMembersInjector.injectAppSettings(instance, viewModelFactory());
      // Same bitmapCache provider as EditProfileFragment. Whether both screens get one shared
      // cache object depends on how that provider is built.
      CameraActivityMembersInjector.injectImageCache(instance, bitmapCache.get());
      return instance;
    }
  }

  private final class QrReaderActivitySubcomponentBuilder extends QrReaderActivityBuilderModule.Builder.BuilderImpl {
    private QrReaderActivity qrReaderActivity;

    @Override
    public QrReaderActivityBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(qrReaderActivity, QrReaderActivity.class);
      return new QrReaderActivitySubcomponentImpl(qrReaderActivity);
    }

    @Override
    public void seedInstance(QrReaderActivity qrReaderActivity) {
      this.qrReaderActivity = Preconditions.checkNotNull(qrReaderActivity);
    }
  }

  private final class QrReaderActivitySubcomponentImpl implements QrReaderActivityBuilderModule.Builder {
    private QrReaderActivitySubcomponentImpl(QrReaderActivity activity) {
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      // The QR reader receives only the view-model factory, through injectPresenter.
      QrReaderActivityMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  private final class LinkedInSubcomponentBuilder extends LinkedInActivityBuilderModule.Builder.BuilderImpl {
    private LinkedInActivity linkedInActivity;

    @Override
    public LinkedInActivityBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(linkedInActivity, LinkedInActivity.class);
      return new LinkedInSubcomponent(linkedInActivity);
    }

    @Override
    public void seedInstance(LinkedInActivity linkedInActivity) {
      this.linkedInActivity = Preconditions.checkNotNull(linkedInActivity);
    }
  }

  private final class LinkedInSubcomponent implements LinkedInActivityBuilderModule.Builder {
    private LinkedInSubcomponent(LinkedInActivity activity) {
    }

    @Override
    public void inject(LinkedInActivity activity) {
      injectLinkedInActivity(activity);
    }

    private LinkedInActivity injectLinkedInActivity(LinkedInActivity instance) {
      // The LinkedIn screen receives only this use case, with no view-model factory.
      LinkedInActivityMembersInjector.setSettings(instance, createLinkedInUseCase());
      return instance;
    }

    /**
     * A new CreateLinkedInUseCase is built on every call, so each LinkedInActivity injection gets
     * its own instance. Only the objects returned by the two providers it takes may be shared.
     */
    private CreateLinkedInUseCase createLinkedInUseCase() {
      return new CreateLinkedInUseCase(commonUseCaseProvider.get(), dataSourceProvider.get());
    }
  }

  /**
   * The only builder here that carries a module as well as the seeded activity. The module exists
   * so the navigation managers can be created per activity.
   */
  private final class MainSubcomponentBuilder extends MainActivityBuilderModule.Builder.BuilderImpl {
    private MainActivityModule mainModule;

    private MainActivity mainActivity;

    @Override
    public MainActivityBuilderModule.Builder build() {
      // This builder has no setter for mainModule, so this branch always runs and the subcomponent
      // always uses a default MainActivityModule.
      if (mainModule == null) {
        this.mainModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainSubcomponent(mainModule, mainActivity);
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
      this.mainActivity = Preconditions.checkNotNull(mainActivity);
    }
  }

  /**
   * Holds the three navigation manager providers for a single MainActivity graph. Unlike the other
   * subcomponents, it builds its own bindings on top of the component-level ones.
   */
  private final class MainSubcomponent implements MainActivityBuilderModule.Builder {
    private Provider<BottomNavigationManager> menuFactory;

    private Provider<SideNavigationManager> menuAdapter;

    private Provider<NavigationManager> menuRouter;

    /**
     * The providers are wired during construction, so they are in place before inject() can be
     * called.
     */
    private MainSubcomponent(MainActivityModule mainActivityModule, MainActivity activity) {
      initialize(mainActivityModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModule, final MainActivity activity) {
      // DoubleCheck.provider memoizes its delegate, so each of the three managers is created at
      // most once per MainSubcomponent and later get() calls return that same object. A new
      // MainSubcomponent, built for each build() call, starts with fresh managers.
      this.menuFactory = DoubleCheck.provider(MainActivityModule_ProvideBottomNavigationManagerFactory.create(mainActivityModule, context));
      this.menuAdapter = DoubleCheck.provider(MainActivityModule_ProvideSideNavigationManagerFactory.create(mainActivityModule));
      // Must stay after the two assignments above. The factory takes menuFactory and menuAdapter
      // as they are at this moment, so moving this line earlier would pass it null providers. The
      // router then shares the one bottom manager and one side manager held by this subcomponent.
      this.menuRouter = DoubleCheck.provider(MainActivityModule_ProvideNavigationManagerFactory.create(mainActivityModule, menuFactory, menuAdapter, storage));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // These four calls go to different injectMembers overloads, picked by argument type.
      // menuRouter.get() is the first get() on the manager chain, so it is what builds the
      // navigation manager and, through it, the bottom and side managers.
      MainActivityMembersInjector.injectMembers(instance, menuRouter.get());
      MainActivityMembersInjector.injectMembers(instance, viewModelFactory());
      // MainActivity receives the fragment injector as well, just like JoinEventActivity and
      // AuthorizeActivity.
      MainActivityMembersInjector.injectMembers(instance, fragmentInjector());
      // firebaseManager is read through get() at each injection, not when this subcomponent is
      // created.
      MainActivityMembersInjector.injectMembers(instance, firebaseManager.get());
      return instance;
    }
  }

  /**
   * Static, so it holds no reference to a component; it creates the component itself in build().
   */
  private static final class ComponentBuilder implements AppComponent.AppComponentBuilder {
    private ApplicationModule appModule;

    private DatabaseModule databaseModule;

    private DataModule dataModule;

    private NotificationModule notificationModule;

    private Application application;

    @Override
    public AppComponent.AppComponentBuilder application(Application application) {
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      // The same holds for all four modules. The builder offers no module setters, so each one is
      // always a new no-argument instance and only the Application has to be supplied.
      if (appModule == null) {
        this.appModule = new ApplicationModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // Runs after the module defaults are filled in. It throws IllegalStateException if
      // application(...) was never called, so build() never returns a component without an
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(appModule, databaseModule, dataModule, notificationModule, application);
    }

    public ComponentBuilder setApplication(Application application) {
      // Rejects null immediately, so a missing Application surfaces in build() rather than as a
      // null later on.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
