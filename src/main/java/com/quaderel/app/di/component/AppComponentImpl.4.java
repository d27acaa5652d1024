package com.quaderel.app.di.component;

import android.app.Activity;
import android.app.Service;
import androidx.work.ListenableWorker;
import com.quaderel.app.di.module.AddDiscussionQuestionFragmentInjectorModule;
import com.quaderel.app.di.module.AddInboxThreadFragmentInjectorModule;
import com.quaderel.app.di.module.AttendeesFragmentInjectorModule;
import com.quaderel.app.di.module.AudioVisualsCategoryFragmentInjectorModule;
import com.quaderel.app.di.module.AudioVisualsFragmentInjectorModule;
import com.quaderel.app.di.module.AvailabilityFragmentInjectorModule;
import com.quaderel.app.di.module.AvatarDialogFragmentInjectorModule;
import com.quaderel.app.di.module.BusinessMatchingChoosePersonFragmentInjectorModule;
import com.quaderel.app.di.module.BusinessMatchingFragmentInjectorModule;
import com.quaderel.app.di.module.BusinessMatchingListFragmentInjectorModule;
import com.quaderel.app.di.module.BusinessMatchingMeetingFragmentInjectorModule;
import com.quaderel.app.di.module.BusinessMatchingTabFragmentInjectorModule;
import com.quaderel.app.di.module.CompletedQuizzesFragmentInjectorModule;
import com.quaderel.app.di.module.ContactPersonFragmentInjectorModule;
import com.quaderel.app.di.module.DiscussionFragmentInjectorModule;
import com.quaderel.app.di.module.EventInfoFragmentInjectorModule;
import com.quaderel.app.di.module.EventTicketsFragmentInjectorModule;
import com.quaderel.app.di.module.ExhibitorDetailsFragmentInjectorModule;
import com.quaderel.app.di.module.ExhibitorsFragmentInjectorModule;
import com.quaderel.app.di.module.FCMServiceInjectorModule;
import com.quaderel.app.di.module.FeedWallFragmentInjectorModule;
import com.quaderel.app.di.module.FeedWallThreadFragmentInjectorModule;
import com.quaderel.app.di.module.FilterDialogFragmentInjectorModule;
import com.quaderel.app.di.module.GamificationFragmentInjectorModule;
import com.quaderel.app.di.module.GamificationFriendDialogFragmentInjectorModule;
import com.quaderel.app.di.module.GamificationTimerFragmentInjectorModule;
import com.quaderel.app.di.module.GeneralScheduleFragmentInjectorModule;
import com.quaderel.app.di.module.InboxFragmentInjectorModule;
import com.quaderel.app.di.module.InboxThreadFragmentInjectorModule;
import com.quaderel.app.di.module.MainActivityInjectorModule;
import com.quaderel.app.di.module.MyScheduleFragmentInjectorModule;
import com.quaderel.app.di.module.PartnerDetailsFragmentInjectorModule;
import com.quaderel.app.di.module.PartnersFragmentInjectorModule;
import com.quaderel.app.di.module.PhotoBoothFragmentInjectorModule;
import com.quaderel.app.di.module.PhotoBoothOnBoardingDialogFragmentInjectorModule;
import com.quaderel.app.di.module.PhotoFragmentInjectorModule;
import com.quaderel.app.di.module.PostFeedWallThreadFragmentInjectorModule;
import com.quaderel.app.di.module.QrCodeDialogFragmentInjectorModule;
import com.quaderel.app.di.module.QuizCompletionDialogInjectorModule;
import com.quaderel.app.di.module.QuizQuestionFragmentInjectorModule;
import com.quaderel.app.di.module.RegisterFragmentInjectorModule;
import com.quaderel.app.di.module.ResourceDetailsWebViewFragmentInjectorModule;
import com.quaderel.app.di.module.ResourcesCategoryFragmentInjectorModule;
import com.quaderel.app.di.module.ResourcesFragmentInjectorModule;
import com.quaderel.app.di.module.SeeAllEventsFragmentInjectorModule;
import com.quaderel.app.di.module.SessionFragmentInjectorModule;
import com.quaderel.app.di.module.SessionRatingFragmentInjectorModule;
import com.quaderel.app.di.module.SessionTicketsFragmentInjectorModule;
import com.quaderel.app.di.module.SocialMediaFragmentInjectorModule;
import com.quaderel.app.di.module.SortDialogFragmentInjectorModule;
import com.quaderel.app.di.module.SpeakerProfileFragmentInjectorModule;
import com.quaderel.app.di.module.SpeakersFragmentInjectorModule;
import com.quaderel.app.di.module.SurveyCompletionDialogInjectorModule;
import com.quaderel.app.di.module.TicketDialogInjectorModule;
import com.quaderel.app.di.module.TicketsFragmentInjectorModule;
import com.quaderel.app.di.module.TreasureHuntFragmentInjectorModule;
import com.quaderel.app.di.module.TreasureHuntOnboardingDialogInjectorModule;
import com.quaderel.app.di.module.TreasureHuntPrizesDialogInjectorModule;
import com.quaderel.app.di.module.UncompletedQuizzesFragmentInjectorModule;
import com.quaderel.app.di.module.VenueDetailsDialogFragmentInjectorModule;
import com.quaderel.app.di.module.VenuesCategoriesFragmentInjectorModule;
import com.quaderel.app.di.module.VenuesMapFragmentInjectorModule;
import com.quaderel.app.di.module.WhitelistDialogFragmentInjectorModule;
import com.quaderel.app.common.work.factory.ChildWorkerFactory;
import com.quaderel.app.common.work.factory.WorkerFactory;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.session.SessionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.DiscussionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsFragment;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingListFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingTabFragment;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.feedwall.FeedWallFragment;
import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragment;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.photobooth.PhotoBoothFragment;
import com.quaderel.app.ui.event.photobooth.details.PhotoFragment;
import com.quaderel.app.ui.event.photobooth.popup.PhotoBoothOnBoardingDialogFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizzesFragment;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizzesFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialogFragment;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component implementation that ties each activity, fragment, dialog and the FCMService to
 * its subcomponent builder through one class-keyed map. It also supplies a WorkerFactory covering
 * a single worker type. Registering a new injectable class touches three places: its provider
 * field, its put in activityInjectorMap, and the size passed to newMapBuilder.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * One provider per injectable class, each stored as the value for that class in
     * activityInjectorMap. A field added here does nothing until it is also put into that map
     * under its class key.
     */
    private Provider<TicketsFragmentInjectorModule.TicketsFragmentSubcomponent.Builder> ticketsFragmentSubcomponentBuilderProvider;
    private Provider<SessionTicketsFragmentInjectorModule.SessionTicketsFragmentSubcomponent.Builder> sessionTicketsFragmentSubcomponentBuilderProvider;
    private Provider<EventTicketsFragmentInjectorModule.EventTicketsFragmentSubcomponent.Builder> eventTicketsFragmentSubcomponentBuilderProvider;
    private Provider<InboxFragmentInjectorModule.InboxFragmentSubcomponent.Builder> inboxFragmentSubcomponentBuilderProvider;
    private Provider<EventInfoFragmentInjectorModule.EventInfoFragmentSubcomponent.Builder> eventInfoFragmentSubcomponentBuilderProvider;
    private Provider<GeneralScheduleFragmentInjectorModule.GeneralScheduleFragmentSubcomponent.Builder> generalScheduleFragmentSubcomponentBuilderProvider;
    private Provider<MyScheduleFragmentInjectorModule.MyScheduleFragmentSubcomponent.Builder> myScheduleFragmentSubcomponentBuilderProvider;
    private Provider<SpeakersFragmentInjectorModule.SpeakersFragmentSubcomponent.Builder> speakersFragmentSubcomponentBuilderProvider;
    private Provider<SeeAllEventsFragmentInjectorModule.SeeAllEventsFragmentSubcomponent.Builder> seeAllEventsFragmentSubcomponentBuilderProvider;
    private Provider<SpeakerProfileFragmentInjectorModule.SpeakerProfileFragmentSubcomponent.Builder> speakerProfileFragmentSubcomponentBuilderProvider;
    private Provider<SessionFragmentInjectorModule.SessionFragmentSubcomponent.Builder> sessionFragmentSubcomponentBuilderProvider;
    private Provider<SessionRatingFragmentInjectorModule.SessionRatingFragmentSubcomponent.Builder> sessionRatingFragmentSubcomponentBuilderProvider;
    private Provider<AttendeesFragmentInjectorModule.AttendeesFragmentSubcomponent.Builder> attendeesFragmentSubcomponentBuilderProvider;
    private Provider<FeedWallFragmentInjectorModule.FeedWallFragmentSubcomponent.Builder> feedWallFragmentSubcomponentBuilderProvider;
    private Provider<FeedWallThreadFragmentInjectorModule.FeedWallThreadFragmentSubcomponent.Builder> feedWallThreadFragmentSubcomponentBuilderProvider;
    private Provider<PostFeedWallThreadFragmentInjectorModule.PostFeedWallThreadFragmentSubcomponent.Builder> postFeedWallThreadFragmentSubcomponentBuilderProvider;
    private Provider<DiscussionFragmentInjectorModule.DiscussionFragmentSubcomponent.Builder> discussionFragmentSubcomponentBuilderProvider;
    private Provider<AddDiscussionQuestionFragmentInjectorModule.AddDiscussionQuestionFragmentSubcomponent.Builder> addDiscussionQuestionFragmentSubcomponentBuilderProvider;
    private Provider<InboxThreadFragmentInjectorModule.InboxThreadFragmentSubcomponent.Builder> inboxThreadFragmentSubcomponentBuilderProvider;
    private Provider<AddInboxThreadFragmentInjectorModule.AddInboxThreadFragmentSubcomponent.Builder> addInboxThreadFragmentSubcomponentBuilderProvider;
    private Provider<CompletedQuizzesFragmentInjectorModule.CompletedQuizzesFragmentSubcomponent.Builder> completedQuizzesFragmentSubcomponentBuilderProvider;
    private Provider<UncompletedQuizzesFragmentInjectorModule.UncompletedQuizzesFragmentSubcomponent.Builder> uncompletedQuizzesFragmentSubcomponentBuilderProvider;
    private Provider<PartnersFragmentInjectorModule.PartnersFragmentSubcomponent.Builder> partnersFragmentSubcomponentBuilderProvider;
    private Provider<PartnerDetailsFragmentInjectorModule.PartnerDetailsFragmentSubcomponent.Builder> partnerDetailsFragmentSubcomponentBuilderProvider;
    private Provider<ContactPersonFragmentInjectorModule.ContactPersonFragmentSubcomponent.Builder> contactPersonFragmentSubcomponentBuilderProvider;
    private Provider<QuizQuestionFragmentInjectorModule.QuizQuestionFragmentSubcomponent.Builder> quizQuestionFragmentSubcomponentBuilderProvider;
    /**
     * MainActivity's builder is the first entry put into the map. Puts are matched by class key,
     * so their order does not affect which builder a class receives.
     */
    private Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<AvatarDialogFragmentInjectorModule.AvatarDialogFragmentSubcomponent.Builder> avatarDialogFragmentSubcomponentBuilderProvider;
    private Provider<QrCodeDialogFragmentInjectorModule.QrCodeDialogFragmentSubcomponent.Builder> qrCodeDialogFragmentSubcomponentBuilderProvider;
    private Provider<SurveyCompletionDialogInjectorModule.SurveyCompletionDialogSubcomponent.Builder> surveyCompletionDialogSubcomponentBuilderProvider;
    private Provider<QuizCompletionDialogInjectorModule.QuizCompletionDialogSubcomponent.Builder> quizCompletionDialogSubcomponentBuilderProvider;
    private Provider<TicketDialogInjectorModule.TicketDialogSubcomponent.Builder> ticketDialogSubcomponentBuilderProvider;
    private Provider<FilterDialogFragmentInjectorModule.FilterDialogFragmentSubcomponent.Builder> filterDialogFragmentSubcomponentBuilderProvider;
    private Provider<SortDialogFragmentInjectorModule.SortDialogFragmentSubcomponent.Builder> sortDialogFragmentSubcomponentBuilderProvider;
    private Provider<WhitelistDialogFragmentInjectorModule.WhitelistDialogFragmentSubcomponent.Builder> whitelistDialogFragmentSubcomponentBuilderProvider;
    private Provider<PhotoBoothOnBoardingDialogFragmentInjectorModule.PhotoBoothOnBoardingDialogFragmentSubcomponent.Builder> photoBoothOnBoardingDialogFragmentSubcomponentBuilderProvider;
    private Provider<TreasureHuntOnboardingDialogInjectorModule.TreasureHuntOnboardingDialogSubcomponent.Builder> treasureHuntOnboardingDialogSubcomponentBuilderProvider;
    private Provider<TreasureHuntPrizesDialogInjectorModule.TreasureHuntPrizesDialogSubcomponent.Builder> treasureHuntPrizesDialogSubcomponentBuilderProvider;
    private Provider<VenueDetailsDialogFragmentInjectorModule.VenueDetailsDialogFragmentSubcomponent.Builder> venueDetailsDialogFragmentSubcomponentBuilderProvider;
    /**
     * FCMService is the only service among the keys and the last entry put into the map. It
     * reaches both the activity and the service injector because both draw from the same map.
     */
    private Provider<FCMServiceInjectorModule.FCMServiceSubcomponent.Builder> fcmServiceSubcomponentBuilderProvider;
    private Provider<ResourcesFragmentInjectorModule.ResourcesFragmentSubcomponent.Builder> resourcesFragmentSubcomponentBuilderProvider;
    private Provider<ResourcesCategoryFragmentInjectorModule.ResourcesCategoryFragmentSubcomponent.Builder> resourcesCategoryFragmentSubcomponentBuilderProvider;
    private Provider<ResourceDetailsWebViewFragmentInjectorModule.ResourceDetailsWebViewFragmentSubcomponent.Builder> resourceDetailsWebViewFragmentSubcomponentBuilderProvider;
    private Provider<ExhibitorsFragmentInjectorModule.ExhibitorsFragmentSubcomponent.Builder> exhibitorsFragmentSubcomponentBuilderProvider;
    private Provider<ExhibitorDetailsFragmentInjectorModule.ExhibitorDetailsFragmentSubcomponent.Builder> exhibitorDetailsFragmentSubcomponentBuilderProvider;
    private Provider<VenuesCategoriesFragmentInjectorModule.VenuesCategoriesFragmentSubcomponent.Builder> venuesCategoriesFragmentSubcomponentBuilderProvider;
    private Provider<VenuesMapFragmentInjectorModule.VenuesMapFragmentSubcomponent.Builder> venuesMapFragmentSubcomponentBuilderProvider;
    private Provider<PhotoBoothFragmentInjectorModule.PhotoBoothFragmentSubcomponent.Builder> photoBoothFragmentSubcomponentBuilderProvider;
    private Provider<PhotoFragmentInjectorModule.PhotoFragmentSubcomponent.Builder> photoFragmentSubcomponentBuilderProvider;
    private Provider<AudioVisualsFragmentInjectorModule.AudioVisualsFragmentSubcomponent.Builder> audioVisualsFragmentSubcomponentBuilderProvider;
    private Provider<AudioVisualsCategoryFragmentInjectorModule.AudioVisualsCategoryFragmentSubcomponent.Builder> audioVisualsCategoryFragmentSubcomponentBuilderProvider;
    private Provider<SocialMediaFragmentInjectorModule.SocialMediaFragmentSubcomponent.Builder> socialMediaFragmentSubcomponentBuilderProvider;
    private Provider<BusinessMatchingFragmentInjectorModule.BusinessMatchingFragmentSubcomponent.Builder> businessMatchingFragmentSubcomponentBuilderProvider;
    private Provider<TreasureHuntFragmentInjectorModule.TreasureHuntFragmentSubcomponent.Builder> treasureHuntFragmentSubcomponentBuilderProvider;
    private Provider<GamificationFragmentInjectorModule.GamificationFragmentSubcomponent.Builder> gamificationFragmentSubcomponentBuilderProvider;
    private Provider<GamificationTimerFragmentInjectorModule.GamificationTimerFragmentSubcomponent.Builder> gamificationTimerFragmentSubcomponentBuilderProvider;
    private Provider<GamificationFriendDialogFragmentInjectorModule.GamificationFriendDialogFragmentSubcomponent.Builder> gamificationFriendDialogFragmentSubcomponentBuilderProvider;
    private Provider<BusinessMatchingListFragmentInjectorModule.BusinessMatchingListFragmentSubcomponent.Builder> businessMatchingListFragmentSubcomponentBuilderProvider;
    private Provider<BusinessMatchingTabFragmentInjectorModule.BusinessMatchingTabFragmentSubcomponent.Builder> businessMatchingTabFragmentSubcomponentBuilderProvider;
    private Provider<AvailabilityFragmentInjectorModule.AvailabilityFragmentSubcomponent.Builder> availabilityFragmentSubcomponentBuilderProvider;
    private Provider<BusinessMatchingMeetingFragmentInjectorModule.BusinessMatchingMeetingFragmentSubcomponent.Builder> businessMatchingMeetingFragmentSubcomponentBuilderProvider;
    private Provider<BusinessMatchingChoosePersonFragmentInjectorModule.BusinessMatchingChoosePersonFragmentSubcomponent.Builder> businessMatchingChoosePersonFragmentSubcomponentBuilderProvider;
    /**
     * This provider is the value for the RegisterFragment key. It sits among the authorization
     * screens in the map even though its field is declared last here.
     */
    private Provider<RegisterFragmentInjectorModule.RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;

    // Injector factories for every activity, fragment and service, keyed by class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        // The argument 91 sizes the map up front and equals the number of put calls below: 10
        // activities, 80 fragments and dialogs, and FCMService. Keep it equal to the entry count
        // when a screen is added or removed. Each field value is read at the moment this method
        // runs, so every provider field must already be assigned before the first call. The values
        // are typed as specific Subcomponent.Builder providers, and Java generics are invariant,
        // so Provider<X.Builder> is not a Provider<AndroidInjector.Factory<?>>. The raw (Map) cast
        // bridges that gap without any check, so a builder that is not a factory fails only when
        // something reads that entry. Keys are exact classes, so a subclass of a listed screen is
        // a separate key and gets no entry from here.
        return (Map) MapBuilder.newMapBuilder(91).put(MainActivity.class, mainActivitySubcomponentBuilderProvider)
                .put(SearchActivity.class, searchActivitySubcomponentBuilderProvider)
                .put(JoinEventActivity.class, joinEventActivitySubcomponentBuilderProvider)
                .put(EventTagPickerActivity.class, eventTagPickerActivitySubcomponentBuilderProvider)
                .put(BannerActivity.class, bannerActivitySubcomponentBuilderProvider)
                .put(OnboardingActivity.class, onboardingActivitySubcomponentBuilderProvider)
                .put(AuthorizeActivity.class, authorizeActivitySubcomponentBuilderProvider)
                .put(CameraActivity.class, cameraActivitySubcomponentBuilderProvider)
                .put(QrReaderActivity.class, qrReaderActivitySubcomponentBuilderProvider)
                .put(LinkedInActivity.class, linkedInActivitySubcomponentBuilderProvider)
                .put(LoginFragment.class, loginFragmentSubcomponentBuilderProvider)
                .put(RegisterFragment.class, registerFragmentSubcomponentBuilderProvider)
                .put(GdprFragment.class, gdprFragmentSubcomponentBuilderProvider)
                .put(ForgotPasswordFragment.class, forgotPasswordFragmentSubcomponentBuilderProvider)
                .put(EditProfileFragment.class, editProfileFragmentSubcomponentBuilderProvider)
                .put(NotificationsFragment.class, notificationsFragmentSubcomponentBuilderProvider)
                .put(NotificationDetailsFragment.class, notificationDetailsFragmentSubcomponentBuilderProvider)
                .put(DashboardFragment.class, dashboardFragmentSubcomponentBuilderProvider)
                .put(SettingsFragment.class, settingsFragmentSubcomponentBuilderProvider)
                .put(ChangePasswordFragment.class, changePasswordFragmentSubcomponentBuilderProvider)
                .put(ChangeEmailFragment.class, changeEmailFragmentSubcomponentBuilderProvider)
                .put(AboutApplicationFragment.class, aboutApplicationFragmentSubcomponentBuilderProvider)
                .put(MyFriendsFragment.class, myFriendsFragmentSubcomponentBuilderProvider)
                .put(InvitationsFragment.class, invitationsFragmentSubcomponentBuilderProvider)
                .put(UserProfileFragment.class, userProfileFragmentSubcomponentBuilderProvider)
                .put(MyProfileFragment.class, myProfileFragmentSubcomponentBuilderProvider)
                .put(TicketsFragment.class, ticketsFragmentSubcomponentBuilderProvider)
                .put(SessionTicketsFragment.class, sessionTicketsFragmentSubcomponentBuilderProvider)
                .put(EventTicketsFragment.class, eventTicketsFragmentSubcomponentBuilderProvider)
                .put(InboxFragment.class, inboxFragmentSubcomponentBuilderProvider)
                .put(EventInfoFragment.class, eventInfoFragmentSubcomponentBuilderProvider)
                .put(GeneralScheduleFragment.class, generalScheduleFragmentSubcomponentBuilderProvider)
                .put(MyScheduleFragment.class, myScheduleFragmentSubcomponentBuilderProvider)
                .put(SpeakersFragment.class, speakersFragmentSubcomponentBuilderProvider)
                .put(SeeAllEventsFragment.class, seeAllEventsFragmentSubcomponentBuilderProvider)
                .put(SpeakerProfileFragment.class, speakerProfileFragmentSubcomponentBuilderProvider)
                .put(SessionFragment.class, sessionFragmentSubcomponentBuilderProvider)
                .put(SessionRatingFragment.class, sessionRatingFragmentSubcomponentBuilderProvider)
                .put(AttendeesFragment.class, attendeesFragmentSubcomponentBuilderProvider)
                .put(FeedWallFragment.class, feedWallFragmentSubcomponentBuilderProvider)
                .put(FeedWallThreadFragment.class, feedWallThreadFragmentSubcomponentBuilderProvider)
                .put(PostFeedWallThreadFragment.class, postFeedWallThreadFragmentSubcomponentBuilderProvider)
                .put(DiscussionFragment.class, discussionFragmentSubcomponentBuilderProvider)
                .put(AddDiscussionQuestionFragment.class, addDiscussionQuestionFragmentSubcomponentBuilderProvider)
                .put(InboxThreadFragment.class, inboxThreadFragmentSubcomponentBuilderProvider)
                .put(AddInboxThreadFragment.class, addInboxThreadFragmentSubcomponentBuilderProvider)
                .put(CompletedQuizzesFragment.class, completedQuizzesFragmentSubcomponentBuilderProvider)
                .put(UncompletedQuizzesFragment.class, uncompletedQuizzesFragmentSubcomponentBuilderProvider)
                .put(PartnersFragment.class, partnersFragmentSubcomponentBuilderProvider)
                .put(PartnerDetailsFragment.class, partnerDetailsFragmentSubcomponentBuilderProvider)
                .put(ContactPersonFragment.class, contactPersonFragmentSubcomponentBuilderProvider)
                .put(QuizQuestionFragment.class, quizQuestionFragmentSubcomponentBuilderProvider)
                .put(ResourcesFragment.class, resourcesFragmentSubcomponentBuilderProvider)
                .put(ResourcesCategoryFragment.class, resourcesCategoryFragmentSubcomponentBuilderProvider)
                .put(ResourceDetailsWebViewFragment.class, resourceDetailsWebViewFragmentSubcomponentBuilderProvider)
                .put(ExhibitorsFragment.class, exhibitorsFragmentSubcomponentBuilderProvider)
                .put(ExhibitorDetailsFragment.class, exhibitorDetailsFragmentSubcomponentBuilderProvider)
                .put(VenuesCategoriesFragment.class, venuesCategoriesFragmentSubcomponentBuilderProvider)
                .put(VenuesMapFragment.class, venuesMapFragmentSubcomponentBuilderProvider)
                .put(PhotoBoothFragment.class, photoBoothFragmentSubcomponentBuilderProvider)
                .put(PhotoFragment.class, photoFragmentSubcomponentBuilderProvider)
                .put(AudioVisualsFragment.class, audioVisualsFragmentSubcomponentBuilderProvider)
                .put(AudioVisualsCategoryFragment.class, audioVisualsCategoryFragmentSubcomponentBuilderProvider)
                .put(SocialMediaFragment.class, socialMediaFragmentSubcomponentBuilderProvider)
                .put(BusinessMatchingFragment.class, businessMatchingFragmentSubcomponentBuilderProvider)
                .put(TreasureHuntFragment.class, treasureHuntFragmentSubcomponentBuilderProvider)
                .put(GamificationFragment.class, gamificationFragmentSubcomponentBuilderProvider)
                .put(GamificationTimerFragment.class, gamificationTimerFragmentSubcomponentBuilderProvider)
                .put(GamificationFriendDialogFragment.class, gamificationFriendDialogFragmentSubcomponentBuilderProvider)
                .put(BusinessMatchingListFragment.class, businessMatchingListFragmentSubcomponentBuilderProvider)
                .put(BusinessMatchingTabFragment.class, businessMatchingTabFragmentSubcomponentBuilderProvider)
                .put(AvailabilityFragment.class, availabilityFragmentSubcomponentBuilderProvider)
                .put(BusinessMatchingMeetingFragment.class, businessMatchingMeetingFragmentSubcomponentBuilderProvider)
                .put(BusinessMatchingChoosePersonFragment.class, businessMatchingChoosePersonFragmentSubcomponentBuilderProvider)
                .put(InteractiveMapFragment.class, interactiveMapFragmentSubcomponentBuilderProvider)
                .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
                .put(CheckInFragment.class, checkInFragmentSubcomponentBuilderProvider)
                .put(AgendaCheckInFragment.class, agendaCheckInFragmentSubcomponentBuilderProvider)
                .put(AvatarDialogFragment.class, avatarDialogFragmentSubcomponentBuilderProvider)
                .put(QrCodeDialogFragment.class, qrCodeDialogFragmentSubcomponentBuilderProvider)
                .put(SurveyCompletionDialog.class, surveyCompletionDialogSubcomponentBuilderProvider)
                .put(QuizCompletionDialog.class, quizCompletionDialogSubcomponentBuilderProvider)
                .put(TicketDialog.class, ticketDialogSubcomponentBuilderProvider)
                .put(FilterDialogFragment.class, filterDialogFragmentSubcomponentBuilderProvider)
                .put(SortDialogFragment.class, sortDialogFragmentSubcomponentBuilderProvider)
                .put(WhitelistDialogFragment.class, whitelistDialogFragmentSubcomponentBuilderProvider)
                .put(PhotoBoothOnBoardingDialogFragment.class, photoBoothOnBoardingDialogFragmentSubcomponentBuilderProvider)
                .put(TreasureHuntOnboardingDialog.class, treasureHuntOnboardingDialogSubcomponentBuilderProvider)
                .put(TreasureHuntPrizesDialog.class, treasureHuntPrizesDialogSubcomponentBuilderProvider)
                .put(VenueDetailsDialogFragment.class, venueDetailsDialogFragmentSubcomponentBuilderProvider)
                .put(FCMService.class, fcmServiceSubcomponentBuilderProvider)
                .build();
    }

    /**
     * Injector for activities, built from the class-keyed map of injector factories.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        // A new map and a new injector are built on every call. Nothing is cached in this class,
        // so repeated calls see the provider fields as they are at that moment. The second
        // argument is always an empty map here.
        return dagger.android.c.a(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Injector for services. It is declared with the Service type but fed the same map as
     * activityInjector.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        // The service injector is created from the same map as the activity injector. It therefore
        // holds every activity, fragment and dialog key alongside FCMService, and the activity
        // injector likewise holds the FCMService key. The two results differ only in their
        // declared type parameter.
        return dagger.android.c.a(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Maps each worker class to the provider of its ChildWorkerFactory. It holds exactly one
     * entry.
     */
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerInjectorMap() {
        // singletonMap gives an immutable map with exactly one entry. A second worker type cannot
        // be put into it, so adding one means building the map another way. The raw Provider cast
        // is needed for the same invariance reason as in activityInjectorMap, and it is unchecked
        // in the same way. A worker class other than LoadRemainingEventComponentsWorker has no key
        // in this map.
        return Collections.singletonMap(LoadRemainingEventComponentsWorker.class, (Provider) remainingComponentsWorkerProvider);
    }

    /**
     * Returns a new WorkerFactory on each call, wrapping a freshly built worker map. Two calls
     * never share an instance through this method.
     */
    private WorkerFactory workerFactory() {
        return new WorkerFactory(workerInjectorMap());
    }
}
