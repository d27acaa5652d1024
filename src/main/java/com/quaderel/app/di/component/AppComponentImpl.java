package com.quaderel.app.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.app.MeetingAppApplication;
import com.quaderel.app.MeetingAppApplicationMembersInjector;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingPendingFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingPresenterMembersInjector;
import com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapHelper;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragmentMembersInjector;
import com.quaderel.app.firebase.FcmServiceMembersInjector;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsMembersInjector;
import com.quaderel.app.ui.global.inbox.InboxMembersInjector;
import com.quaderel.app.ui.global.joinevent.whitelist.JoinEventWhitelistMembersInjector;
import com.quaderel.app.common.clock.FilterViewModel;
import com.quaderel.app.common.filter.FilterViewModelFactory;
import com.quaderel.app.common.logging.SortViewModel;
import com.quaderel.app.common.sort.SortViewModelFactory;
import com.quaderel.app.common.work.factory.ChildWorkerFactory;
import com.quaderel.app.common.work.factory.WorkerFactory;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorkerFactory;
import com.quaderel.app.di.AboutApplicationFragmentBuilderModule;
import com.quaderel.app.di.ActivityDaoFactory;
import com.quaderel.app.di.AddInboxThreadFragmentBuilderModule;
import com.quaderel.app.di.AdminPanelFragmentBuilderModule;
import com.quaderel.app.di.AgendaCheckInFragmentBuilderModule;
import com.quaderel.app.di.AgendaUseCaseFactory;
import com.quaderel.app.di.ApplicationModule;
import com.quaderel.app.di.AttendeesFragmentBuilderModule;
import com.quaderel.app.di.AuthorizeActivitySubcomponentModule;
import com.quaderel.app.di.AvailabilityFragmentBuilderModule;
import com.quaderel.app.di.BannerActivityModule;
import com.quaderel.app.di.BusinessMatchingChoosePersonFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingDetailsFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingDialogFragmentBuilderModule;
import com.quaderel.app.di.BusinessMatchingMeetingFragmentBuilderModule;
import com.quaderel.app.di.CameraActivityBinding;
import com.quaderel.app.di.ChatUseCaseFactory;
import com.quaderel.app.di.CheckInFragmentBuilderModule;
import com.quaderel.app.di.ContactDaoFactory;
import com.quaderel.app.di.ContactPersonFragmentBuilderModule;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.DatabaseModuleRepositoryFactory;
import com.quaderel.app.di.DatabaseModule_ProvideInboxParticipantDaoFactory;
import com.quaderel.app.di.DiscussionModule;
import com.quaderel.app.di.EditProfileFragmentBuilderModule;
import com.quaderel.app.di.EventTagPickerModule;
import com.quaderel.app.di.FCMServiceSubcomponent;
import com.quaderel.app.di.FavouriteDaoFactory;
import com.quaderel.app.di.FeedWallFragmentBuilderModule;
import com.quaderel.app.di.FeedWallStorageFactory;
import com.quaderel.app.di.FeedWallThreadFragmentBuilderModule;
import com.quaderel.app.di.ForgotPasswordFragmentBuilderModule;
import com.quaderel.app.di.GdprFragmentBuilderModule;
import com.quaderel.app.di.HandleDaoFactory;
import com.quaderel.app.di.InboxThreadFragmentBuilderModule;
import com.quaderel.app.di.InteractiveMapFragmentBuilderModule;
import com.quaderel.app.di.JoinEventActivityBuilderModule;
import com.quaderel.app.di.JoinEventWhitelistFragmentBuilderModule;
import com.quaderel.app.di.LinkedInActivityBuilderModule;
import com.quaderel.app.di.LoginFragmentBuilderModule;
import com.quaderel.app.di.MainActivityBuilderModule;
import com.quaderel.app.di.MainActivityModule;
import com.quaderel.app.di.MainDomainFactory;
import com.quaderel.app.di.MessageDaoFactory;
import com.quaderel.app.di.MyProfileFragmentBuilderModule;
import com.quaderel.app.di.NoteDaoFactory;
import com.quaderel.app.di.NotificationManagerFactory;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.di.NotificationsFragmentBuilderModule;
import com.quaderel.app.di.PartnerDetailsFragmentBuilderModule;
import com.quaderel.app.di.PartnersFragmentBuilderModule;
import com.quaderel.app.di.PhotoboothUseCaseFactory;
import com.quaderel.app.di.PollDaoFactory;
import com.quaderel.app.di.PostFeedWallThreadFragmentBuilderModule;
import com.quaderel.app.di.ProvideAgendaRepositoryFactory;
import com.quaderel.app.di.ProvideDataSourceFactory;
import com.quaderel.app.di.ProvideDomainNotifierFactory;
import com.quaderel.app.di.ProvideEventRepositoryFactory;
import com.quaderel.app.di.ProvidePreferenceStoreFactory;
import com.quaderel.app.di.ProvidePusherClientFactory;
import com.quaderel.app.di.ProvideSchedulerFactory;
import com.quaderel.app.di.ProvideSecondaryUseCaseFactory;
import com.quaderel.app.di.ProvideSessionRepositoryFactory;
import com.quaderel.app.di.ProvideUiPresenterFactory;
import com.quaderel.app.di.QrCodeDialogFragmentBuilderModule;
import com.quaderel.app.di.QrReaderSubcomponent;
import com.quaderel.app.di.QuestionDaoFactory;
import com.quaderel.app.di.QuizCompletedFragmentBuilderModule;
import com.quaderel.app.di.QuizCompletionDialogBuilderModule;
import com.quaderel.app.di.QuizQuestionFragmentBuilderModule;
import com.quaderel.app.di.RatingDaoFactory;
import com.quaderel.app.di.RegisterFragmentBuilderModule;
import com.quaderel.app.di.ReminderDaoFactory;
import com.quaderel.app.di.ResourceDetailsWebViewFragmentBuilderModule;
import com.quaderel.app.di.ResourcesCategoryFragmentSubcomponent;
import com.quaderel.app.di.ResourcesSubcomponent;
import com.quaderel.app.di.RetrofitFactory;
import com.quaderel.app.di.SeeAllEventsModule;
import com.quaderel.app.di.SessionModule;
import com.quaderel.app.di.SessionRatingModule;
import com.quaderel.app.di.SessionTicketsSubcomponent;
import com.quaderel.app.di.SettingsSubcomponent;
import com.quaderel.app.di.SocialMediaModule;
import com.quaderel.app.di.SortDialogFragmentBuilderModule;
import com.quaderel.app.di.SpeakerDaoFactory;
import com.quaderel.app.di.SpeakerProfileModule;
import com.quaderel.app.di.SpeakersSubcomponent;
import com.quaderel.app.di.SurveyCompletionDialogBuilderModule;
import com.quaderel.app.di.TagDaoFactory;
import com.quaderel.app.di.TicketDialogBuilderModule;
import com.quaderel.app.di.TicketsSubcomponent;
import com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule;
import com.quaderel.app.di.TreasureHuntPrizesDialogBuilderModule;
import com.quaderel.app.di.TreasureHuntSubcomponent;
import com.quaderel.app.di.UncompletedQuizModule;
import com.quaderel.app.di.UserProfileSubcomponent;
import com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule;
import com.quaderel.app.di.VenuesCategoriesModule;
import com.quaderel.app.di.VenuesMapModule;
import com.quaderel.app.di.module.AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject;
import com.quaderel.app.di.module.AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject;
import com.quaderel.app.di.ProvideAudioVisualRepositoryFactory;
import com.quaderel.app.di.module.AvatarDialogFragmentModule;
import com.quaderel.app.di.module.BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject;
import com.quaderel.app.di.module.ChangeEmailSubcomponent;
import com.quaderel.app.di.module.ChangePasswordSubcomponent;
import com.quaderel.app.di.module.DashboardSubcomponent;
import com.quaderel.app.di.module.EventInfoSubcomponent;
import com.quaderel.app.di.module.EventTicketsSubcomponent;
import com.quaderel.app.di.module.ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject;
import com.quaderel.app.di.module.ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject;
import com.quaderel.app.di.FeedWallDaoFactory;
import com.quaderel.app.di.FeedWallRepositoryFactory;
import com.quaderel.app.di.module.FilterDialogFragmentModule;
import com.quaderel.app.di.module.GamificationFragmentBuilderModule_ContributeGamificationFragmentInject;
import com.quaderel.app.di.module.GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject;
import com.quaderel.app.di.module.GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject;
import com.quaderel.app.di.module.GeneralScheduleSubcomponent;
import com.quaderel.app.di.module.InboxSubcomponent;
import com.quaderel.app.di.module.InvitationsSubcomponent;
import com.quaderel.app.di.BottomNavigationManagerFactory;
import com.quaderel.app.di.NavigationManagerFactory;
import com.quaderel.app.di.SideNavigationManagerFactory;
import com.quaderel.app.di.module.MyFriendsModule;
import com.quaderel.app.di.module.MyScheduleSubcomponent;
import com.quaderel.app.di.module.NotificationDetailsSubcomponent;
import com.quaderel.app.di.module.PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject;
import com.quaderel.app.di.module.PhotoBoothOnBoardingDialogFragmentModule;
import com.quaderel.app.di.module.PhotoFragmentBuilderModule_ContributePhotoFragmentInject;
import com.quaderel.app.di.VenueDaoFactory;
import com.quaderel.app.di.VenuesCategoryDaoFactory;
import com.quaderel.app.di.VenuesRepositoryFactory;
import com.quaderel.app.injection.viewmodel.ViewModelFactory;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.app.menu.BottomNavigationManager;
import com.quaderel.app.menu.NavigationManager;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.camera.CameraActivityMembersInjector;
import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.admin.AdminPanelFactory;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.AdminPanelViewModel;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleInjector;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsFragment;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsFragmentMembersInjector;
import com.quaderel.app.ui.event.audiovisuals.AudioVisualsViewModel;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragment;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragmentMembersInjector;
import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragmentMembersInjector;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.banner.BannerActivityMembersInjector;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingAcceptedFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragment;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.BusinessMatchingViewModel;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentMembersInjector;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingViewModel;
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingSemiMeetingViewModel;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragment;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragmentInjector;
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonViewModel;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragmentInjector;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragmentInjector;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.feedwall.FeedWallFragment;
import com.quaderel.app.ui.event.feedwall.FeedWallFragmentInjector;
import com.quaderel.app.ui.event.feedwall.FeedWallViewModel;
import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragment;
import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragmentInjector;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragment;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragmentInjector;
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadViewModel;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerPresenterFactory;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.info.EventInfoFragmentMembersInjector;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragmentMembersInjector;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.PartnersFragmentMembersInjector;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragmentMembersInjector;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.event.photobooth.PhotoBoothFragment;
import com.quaderel.app.ui.event.photobooth.PhotoBoothFragmentMembersInjector;
import com.quaderel.app.ui.event.photobooth.PhotoBoothViewModel;
import com.quaderel.app.ui.event.photobooth.details.PhotoPresenter;
import com.quaderel.app.ui.event.photobooth.details.PhotoFragment;
import com.quaderel.app.ui.event.photobooth.details.PhotoFragmentMembersInjector;
import com.quaderel.app.ui.event.photobooth.popup.PhotoBoothOnBoardingDialogFragment;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment_MembersInjector;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment_MembersInjector;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment_MembersInjector;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment_MembersInjector;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment_MembersInjector;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragmentMembersInjector;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragmentMembersInjector;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerActivityMembersInjector;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragmentMembersInjector;
import com.quaderel.app.ui.event.tickets.event.TicketsEventFragment;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragmentMembersInjector;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragmentMembersInjector;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragmentMembersInjector;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.AuthorizeActivityMembersInjector;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivityMembersInjector;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragmentInjector;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragmentInjector;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragmentInjector;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragmentInjector;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragmentInjector;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragmentInjector;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragmentInjector;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadMembersInjector;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadMembersInjector;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.JoinEventActivityMembersInjector;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.JoinEventWhitelistFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.NotificationsFragmentMembersInjector;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragmentInjector;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragmentInjector;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragmentInjector;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragmentInjector;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragmentInjector;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.search.SearchActivityInjector;
import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.SettingsFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.main.MainActivityMembersInjector;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.notifications.PusherViewModel;
import com.quaderel.app.ui.notifications.PusherWrapper;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivityMembersInjector;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragmentMembersInjector;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragmentMembersInjector;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.checkin.CheckInDao;
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.database.friends.FriendDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.rest.factories.AppRepositoryFactory;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase;
import com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase;
import com.quaderel.domain.agenda.assembly.AssignUnassignedSessionsAttendancesUseCase;
import com.quaderel.domain.agenda.factory.detail.DetailPresenterFactory;
import com.quaderel.domain.audiovisuals.AudioVisualPresenterFactory;
import com.quaderel.domain.audiovisuals.AudioVisualSettingsFactory;
import com.quaderel.domain.authorization.AuthorizationSettings;
import com.quaderel.domain.authorization.LogOutUserUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.authorize.password.ResetPasswordUseCase_Factory;
import com.quaderel.domain.banner.usecase.ConfigRepository;
import com.quaderel.domain.banner.usecase.EntryCacheFactory;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingUseCaseFactory;
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCaseFactory;
import com.quaderel.domain.component.usecase.ComponentUseCase;
import com.quaderel.domain.component.usecase.ScheduleUseCaseFactory;
import com.quaderel.domain.component.usecase.UseCasesFactory;
import com.quaderel.domain.event.usecase.ClearCurrentEventUseCase;
import com.quaderel.domain.event.usecase.ClearCurrentEventUseCase_Factory;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase_Factory;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.GetLocalEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.GetLocalEventWithComponentsUseCase_Factory;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase_Factory;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase_Factory;
import com.quaderel.domain.event.usecase.LoadMyEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.LoadRemoteEventUseCase;
import com.quaderel.domain.event.usecase.LoadRemoteEventUseCase_Factory;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase_Factory;
import com.quaderel.domain.exhibitors.factories.ExhibitorSummaryFactory;
import com.quaderel.domain.exhibitors.factories.ExhibitorSearchFactory;
import com.quaderel.domain.factories.CompleteOnBoardingUseCase;
import com.quaderel.domain.factories.LaunchOnBoardingUseCase;
import com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCaseFactory;
import com.quaderel.domain.injection.InjectionFactory;
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.inbox.InboxLoader;
import com.quaderel.domain.inbox.InboxLoader_Factory;
import com.quaderel.domain.inbox.SyncInboxUseCase_Factory;
import com.quaderel.domain.notifications.GetNotificationsUseCase_Factory;
import com.quaderel.domain.notifications.UpdateNotificationsUseCase;
import com.quaderel.domain.onboarding.CompleteOnBoardingUseCase_Factory;
import com.quaderel.domain.onboarding.LaunchOnBoardingUseCase_Factory;
import com.quaderel.domain.partners.factories.PartnerDetailsFactory;
import com.quaderel.domain.partners.factories.PartnerScheduleFactory;
import com.quaderel.domain.photobooth.usecase.LoadPhotoboothUseCaseFactory;
import com.quaderel.domain.quiz.factories.QuizResultFactory;
import com.quaderel.domain.repository.notifier.DomainNotifier;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository;
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.CheckInRepository;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;
import com.quaderel.domain.repository.storage.ResourcesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.VenuesRepository;
import com.quaderel.domain.resources.ResourceCategoryFactory;
import com.quaderel.domain.resources.ResourceListFactory;
import com.quaderel.domain.schedule.usecase.LoadScheduleUseCaseFactory;
import com.quaderel.domain.socialmedia.SocialMediaFactory;
import com.quaderel.domain.socialmedia.SocialMediaUseCaseFactory;
import com.quaderel.domain.speakers.usecase.SpeakerDataFactory;
import com.quaderel.domain.speakers.usecase.SpeakerListFactory;
import com.quaderel.domain.thread.common.ThreadHelperFactory;
import com.quaderel.domain.user.GetLocalCurrentUserUseCase;
import com.quaderel.domain.validation.BaseFactoryA;
import com.quaderel.domain.validation.usecase.BaseImplFactoryE;
import com.quaderel.domain.validation.usecase.BaseImplFactoryA;
import com.quaderel.domain.validation.usecase.BaseImplFactoryC;
import com.quaderel.domain.validation.usecase.BaseImplFactoryG;
import com.quaderel.domain.validation.usecase.BaseImplFactoryK;
import com.quaderel.domain.validation.usecase.BaseImplFactoryM;
import com.quaderel.domain.validation.usecase.BaseImplFactoryO;
import com.quaderel.domain.venues.factory.VenueDetailsFactory;
import com.quaderel.app.di.AgendaSessionTicketReservationDaoFactory;
import com.quaderel.app.di.AppIdRestModelFactory;
import com.quaderel.app.di.DatabaseModuleBusinessMatchingMeetingDaoFactory;
import com.quaderel.app.di.DatabaseModuleBusinessMatchingMeetingSessionDaoFactory;
import com.quaderel.app.di.DatabaseModuleCheckInDaoFactory;
import com.quaderel.app.di.DatabaseModuleCheckInRepositoryFactory;
import com.quaderel.app.di.DatabaseModuleExhibitorContactPersonDaoFactory;
import com.quaderel.app.di.DatabaseModuleExhibitorContactUserDaoFactory;
import com.quaderel.app.di.DatabaseModuleExhibitorsRepositoryFactory;
import com.quaderel.app.di.DatabaseModuleInteractiveMapDaoFactory;
import com.quaderel.app.di.DatabaseModuleInteractiveMapLocationDaoFactory;
import com.quaderel.app.di.DatabaseModuleInteractiveMapLocationExhibitorJoinDaoFactory;
import com.quaderel.app.di.DatabaseModuleInteractiveMapRepositoryFactory;
import com.quaderel.app.di.DatabaseModuleInteractiveMapShapeDaoFactory;
import com.quaderel.app.di.DatabaseModulePhotoBoothPhotoDaoFactory;
import com.quaderel.app.di.DatabaseModuleResourcesRepositoryFactory;
import com.quaderel.app.di.DatabaseModuleSocialMediaChannelDaoFactory;
import com.quaderel.app.di.DatabaseModuleSocialMediaNewsDaoFactory;
import com.quaderel.app.di.DatabaseModuleUnavailabilityRepositoryFactory;
import com.quaderel.app.di.DeviceIdRestModelFactory;
import com.quaderel.app.di.ErrorInterceptorFactory;
import com.quaderel.app.di.EventTicketReservationDaoFactory;
import com.quaderel.app.di.EventUseCaseFactory;
import com.quaderel.app.di.EventsRepositoryFactory;
import com.quaderel.app.di.ExhibitorDaoFactory;
import com.quaderel.app.di.FriendInvitationDaoFactory;
import com.quaderel.app.di.FriendsDomainFactory;
import com.quaderel.app.di.GsonFactory;
import com.quaderel.app.di.HttpLoggingInterceptorFactory;
import com.quaderel.app.di.InboxDaoFactory;
import com.quaderel.app.di.InboxDomainFactory;
import com.quaderel.app.di.InboxThreadDaoFactory;
import com.quaderel.app.di.LinkedInRepositoryFactory;
import com.quaderel.app.di.LinkedInServiceFactory;
import com.quaderel.app.di.NotificationHelperFactory;
import com.quaderel.app.di.NotificationRepositoryFactory;
import com.quaderel.app.di.OkHttpClientBuilderFactory;
import com.quaderel.app.di.PhotoboothRepositoryFactory;
import com.quaderel.app.di.ProvideAudioVisualCategoryBaseDaoFactory;
import com.quaderel.app.di.ProvideAudioVisualDaoFactory;
import com.quaderel.app.di.ProvideBannerDaoFactory;
import com.quaderel.app.di.ProvideBannerRepositoryFactory;
import com.quaderel.app.di.ProvideBitmapCacheFactory;
import com.quaderel.app.di.ProvideContactRepositoryFactory;
import com.quaderel.app.di.ProvideGamificationSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.ProvideMainUseCaseFactory;
import com.quaderel.app.di.ProvideMyFriendsSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.ProvideNoteRepositoryFactory;
import com.quaderel.app.di.ProvideNotificationSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.ProvideSettingsRepositoryFactory;
import com.quaderel.app.di.ProvideTreasureHuntSharedPreferencesRepositoryFactory;
import com.quaderel.app.di.RestDataRepositoryFactory;
import com.quaderel.app.di.RestDomainRepositoryFactory;
import com.quaderel.app.di.RestServiceFactory;
import com.quaderel.app.di.SessionDaoFactory;
import com.quaderel.app.di.StethoInterceptorFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvideSessionsRepositoryFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvideSocialMediaLiveDataProviderFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvideSocialMediaRepositoryFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvideSpeakersRepositoryFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvideTicketRepositoryFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvideUserRepositoryFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSessionAttachmentDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSessionAttendanceDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSessionDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSessionDiscussionDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSessionSpeakerJoinDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSessionTicketDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesSpeakerDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesUnavailabilityDaoFactory;
import com.quaderel.app.di.module.DatabaseModule_ProvidesUserDaoFactory;
import com.quaderel.app.ui.global.authorize.AuthorizePresenterFactory;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordPresenterFactory;
import com.quaderel.app.ui.global.authorize.gdpr.GdprPresenterFactory;
import com.quaderel.app.ui.global.authorize.login.LoginPresenterFactory;
import com.quaderel.app.ui.global.authorize.register.RegisterPresenterFactory;
import com.quaderel.app.ui.global.dashboard.DashboardPresenterFactory;
import com.quaderel.app.ui.global.notifications.NotificationsPresenterFactory;
import com.quaderel.app.ui.global.settings.SettingsFactory;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFactory;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFactory;
import com.quaderel.app.ui.main.MainFactory;
import com.quaderel.app.ui.notifications.NotificationsFactory;
import com.quaderel.app.ui.qrreader.QrReaderPresenterFactory;
import com.quaderel.domain.admin.checkin.factory.CheckinFactory;
import com.quaderel.domain.admin.checkin.factory.CheckinSessionFactory;
import com.quaderel.domain.agenda.assembly.AgendaBreakFactory;
import com.quaderel.domain.agenda.assembly.AgendaRoomFactory;
import com.quaderel.domain.agenda.assembly.AgendaTrackFactory;
import com.quaderel.domain.agenda.factory.detail.DetailViewFactory;
import com.quaderel.domain.agenda.factory.session.SessionSorterFactory;
import com.quaderel.domain.attendees.usecase.SearchAttendeesUseCaseFactory;
import com.quaderel.domain.authorization.BookingListFactory;
import com.quaderel.domain.authorization.BookingManagerFactory;
import com.quaderel.domain.authorization.login.BookingEventDetailFactory;
import com.quaderel.domain.authorization.login.BookingEventFactory;
import com.quaderel.domain.authorization.login.BookingEventListFactory;
import com.quaderel.domain.authorization.register.CacheFactory;
import com.quaderel.domain.banner.usecase.IndexCacheFactory;
import com.quaderel.domain.banner.usecase.SessionCacheFactory;
import com.quaderel.domain.booking.summary.BookingSummaryFactory;
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingFactory;
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFactory;
import com.quaderel.domain.component.usecase.IndexUseCaseFactory;
import com.quaderel.domain.event.usecase.AttendEventUseCase_Factory;
import com.quaderel.domain.event.usecase.EventUseCaseProvider_Factory;
import com.quaderel.domain.event.usecase.GetAllLocalEventIdsUseCase_Factory;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase_Factory;
import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase_Factory;
import com.quaderel.domain.event.usecase.ObserveMyEventsUseCase_Factory;
import com.quaderel.domain.event.usecase.RemoteEventCallUseCase_Factory;
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCaseFactory;
import com.quaderel.domain.friends.invitations.ObservePendingFriendInvitationsCountUseCaseFactory;
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCaseFactory;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCaseFactory;
import com.quaderel.domain.notifications.NotificationFactoryD;
import com.quaderel.domain.notifications.NotificationFactoryG;
import com.quaderel.domain.notifications.NotificationFactoryI;
import com.quaderel.domain.resources.ResourceSearchFactory;
import com.quaderel.domain.schedule.InfoRepositoryFactory;
import com.quaderel.domain.settings.password.SettingsStoreFactory;
import com.quaderel.domain.tag.usecase.TagListFactory;
import com.quaderel.domain.tickets.factory.TicketPriceFactory;
import com.quaderel.domain.treasurehunt.factory.TreasureHuntStepFactory;
import com.quaderel.domain.user.UserContactFactory;
import com.quaderel.domain.user.UserSessionFactory;
import com.quaderel.domain.user.UserSettingsFactory;
import com.quaderel.domain.venues.factory.VenueMapFactory;
import com.quaderel.domain.wiring.WiringFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds one javax.inject Provider per binding, plus builder classes for screens that receive
 * members injection. A Provider defers creation until get() is called. Whether repeated get()
 * calls share one object depends on how that type is bound, not on the field.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.quaderel.app.di.MainActivityBuilderModule.Builder.BuilderImpl> mainActivityInjector;

    private Provider<com.quaderel.app.di.SearchSubcomponent.Builder.ViewModelSubcomponentBuilder> searchActivityInjector;

    private Provider<com.quaderel.app.di.JoinEventActivityBuilderModule.Builder.BuilderImpl> joinEventActivityInjector;

    private Provider<EventTagPickerModule.EventTagPickerSubcomponent.Builder> eventTagPickerInjector;

    private Provider<BannerActivityModule.BannerActivitySubcomponent.BannerActivitySubcomponentBuilder> bannerActivityInjector;

    private Provider<com.quaderel.app.di.OnboardingSubcomponent.Builder.ViewModelSubcomponentBuilder> onboardingActivityInjector;

    private Provider<AuthorizeActivitySubcomponentModule.Builder.BaseBuilder> authorizeActivityInjector;

    private Provider<CameraActivityBinding.CameraActivityBuilder.CameraActivityBuilderImpl> cameraActivityInjector;

    private Provider<QrReaderSubcomponent.Builder.ViewModelSubcomponentBuilder> qrReaderActivityInjector;

    private Provider<com.quaderel.app.di.LinkedInActivityBuilderModule.Builder.BuilderImpl> linkedInActivityInjector;

    private Provider<com.quaderel.app.di.LoginFragmentBuilderModule.Builder.BuilderImpl> loginFragmentInjector;

    private Provider<RegisterFragmentBuilderModule.Builder.BuilderImpl> registerFragmentInjector;

    private Provider<com.quaderel.app.di.GdprFragmentBuilderModule.Builder.BuilderImpl> gdprFragmentInjector;

    private Provider<com.quaderel.app.di.ForgotPasswordFragmentBuilderModule.Builder.BuilderImpl> forgotPasswordFragmentInjector;

    private Provider<com.quaderel.app.di.EditProfileFragmentBuilderModule.Builder.BuilderImpl> editProfileFragmentInjector;

    private Provider<com.quaderel.app.di.NotificationsFragmentBuilderModule.Builder.BuilderImpl> notificationsFragmentInjector;

    private Provider<NotificationDetailsSubcomponent.Subcomponent.Builder> notificationDetailsFragmentInjector;

    private Provider<DashboardSubcomponent.Subcomponent.Builder> dashboardFragmentInjector;

    private Provider<SettingsSubcomponent.Builder.ViewModelSubcomponentBuilder> settingsFragmentInjector;

    private Provider<ChangePasswordSubcomponent.Subcomponent.Builder> changePasswordFragmentInjector;

    private Provider<ChangeEmailSubcomponent.Subcomponent.Builder> changeEmailFragmentInjector;

    private Provider<com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder.BuilderImpl> aboutApplicationFragmentInjector;

    private Provider<MyFriendsModule.Subcomponent.Builder> myFriendsFragmentInjector;

    private Provider<InvitationsSubcomponent.Subcomponent.Builder> friendInvitationsFragmentInjector;

    private Provider<UserProfileSubcomponent.Builder.ViewModelSubcomponentBuilder> userProfileFragmentInjector;

    private Provider<com.quaderel.app.di.MyProfileFragmentBuilderModule.Builder.BuilderImpl> myProfileFragmentInjector;

    /**
     * The injector fields hold factories of builders, not builders. Each get() on one of them
     * returns a new builder instance.
     */
    private Provider<TicketsSubcomponent.Builder.ViewModelSubcomponentBuilder> ticketsFragmentInjector;

    private Provider<SessionTicketsSubcomponent.Builder.ViewModelSubcomponentBuilder> sessionTicketsFragmentInjector;

    private Provider<EventTicketsSubcomponent.Subcomponent.Builder> eventTicketsFragmentInjector;

    private Provider<InboxSubcomponent.Subcomponent.Builder> inboxFragmentInjector;

    private Provider<EventInfoSubcomponent.Subcomponent.Builder> eventInfoFragmentInjector;

    private Provider<GeneralScheduleSubcomponent.Subcomponent.Builder> generalScheduleFragmentInjector;

    private Provider<MyScheduleSubcomponent.Subcomponent.Builder> myScheduleFragmentInjector;

    private Provider<SpeakersSubcomponent.Builder.ViewModelSubcomponentBuilder> speakersFragmentInjector;

    private Provider<SeeAllEventsModule.SeeAllEventsSubcomponent.ViewModelSubcomponentBuilder> seeAllEventsFragmentInjector;

    private Provider<SpeakerProfileModule.SpeakerProfileSubcomponent.ViewModelSubcomponentBuilder> speakerProfileFragmentInjector;

    private Provider<SessionModule.SessionSubcomponent.ViewModelSubcomponentBuilder> sessionFragmentInjector;

    private Provider<SessionRatingModule.SessionRatingSubcomponent.ViewModelSubcomponentBuilder> sessionRatingFragmentInjector;

    private Provider<com.quaderel.app.di.AttendeesFragmentBuilderModule.Builder.BuilderImpl> attendeesFragmentInjector;

    private Provider<com.quaderel.app.di.FeedWallFragmentBuilderModule.Builder.BuilderImpl> feedWallFragmentInjector;

    private Provider<com.quaderel.app.di.FeedWallThreadFragmentBuilderModule.Builder.BuilderImpl> feedWallThreadFragmentInjector;

    private Provider<com.quaderel.app.di.PostFeedWallThreadFragmentBuilderModule.Builder.BuilderImpl> postFeedWallThreadFragmentInjector;

    private Provider<DiscussionModule.DiscussionSubcomponent.ViewModelSubcomponentBuilder> discussionInjector;

    private Provider<com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl> addDiscussionQuestionSubcomponentBuilderProvider;

    private Provider<com.quaderel.app.di.InboxThreadFragmentBuilderModule.Builder.BuilderImpl> inboxThreadFragmentInjector;

    private Provider<com.quaderel.app.di.AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl> addInboxThreadFragmentInjector;

    private Provider<com.quaderel.app.di.QuizCompletedFragmentBuilderModule.Builder.BuilderImpl> quizCompletedFragmentInjector;

    private Provider<UncompletedQuizModule.UncompletedQuizSubcomponent.ViewModelSubcomponentBuilder> uncompletedQuizFragmentInjector;

    private Provider<com.quaderel.app.di.PartnersFragmentBuilderModule.Builder.BuilderImpl> partnersFragmentInjector;

    private Provider<com.quaderel.app.di.PartnerDetailsFragmentBuilderModule.Builder.BuilderImpl> partnerDetailsFragmentInjector;

    private Provider<com.quaderel.app.di.ContactPersonFragmentBuilderModule.Builder.BuilderImpl> contactPersonFragmentInjector;

    private Provider<QuizQuestionFragmentBuilderModule.Builder.BuilderImpl> quizQuestionFragmentInjector;

    /**
     * Like the other injector fields, these resources injectors are assigned new builder factories
     * in initProviders. Their get() creates a fresh builder each time.
     */
    private Provider<ResourcesSubcomponent.Builder.ViewModelSubcomponentBuilder> resourcesFragmentInjector;

    private Provider<ResourcesCategoryFragmentSubcomponent.Builder.ViewModelSubcomponentBuilder> resourcesCategoryFragmentInjector;

    private Provider<ResourceDetailsWebViewFragmentBuilderModule.Builder.BuilderImpl> resourceDetailsWebViewFragmentInjector;

    private Provider<ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject.ExhibitorsFragmentSubcomponent.Builder> exhibitorsFragmentInjector;

    private Provider<ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject.ExhibitorDetailsFragmentSubcomponent.Builder> exhibitorDetailsFragmentInjector;

    /**
     * The venues injectors are typed by the subcomponent's Builder, so their createBuilder must
     * return that type rather than a BuilderImpl.
     */
    private Provider<VenuesCategoriesModule.VenuesCategoriesSubcomponent.ViewModelSubcomponentBuilder> venuesCategoriesFragmentInjector;

    private Provider<VenuesMapModule.VenuesMapSubcomponent.ViewModelSubcomponentBuilder> venuesMapFragmentInjector;

    private Provider<PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject.PhotoBoothFragmentSubcomponent.Builder> photoBoothFragmentInjector;

    private Provider<PhotoFragmentBuilderModule_ContributePhotoFragmentInject.PhotoFragmentSubcomponent.Builder> photoFragmentInjector;

    private Provider<AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject.AudioVisualsFragmentSubcomponent.Builder> audioVisualsFragmentInjector;

    private Provider<AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject.AudioVisualsCategoryFragmentSubcomponent.Builder> audioVisualsCategoryFragmentInjector;

    /**
     * The social media injector is also typed by its subcomponent's Builder rather than a
     * BuilderImpl.
     */
    private Provider<SocialMediaModule.SocialMediaSubcomponent.ViewModelSubcomponentBuilder> socialMediaFragmentInjector;

    private Provider<BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject.BusinessMatchingFragmentSubcomponent.Builder> businessMatchingFragmentInjector;

    private Provider<TreasureHuntSubcomponent.Builder.ViewModelSubcomponentBuilder> treasureHuntFragmentInjector;

    private Provider<GamificationFragmentBuilderModule_ContributeGamificationFragmentInject.GamificationFragmentSubcomponent.Builder> gamificationFragmentInjector;

    private Provider<GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject.GamificationTimerFragmentSubcomponent.Builder> gamificationTimerFragmentInjector;

    private Provider<GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject.GamificationFriendDialogFragmentSubcomponent.Builder> gamificationFriendDialogInjector;

    private Provider<com.quaderel.app.di.BusinessMatchingDetailsFragmentBuilderModule.Builder.BuilderImpl> businessMatchingDetailsFragmentInjector;

    private Provider<com.quaderel.app.di.BusinessMatchingDialogFragmentBuilderModule.Builder.BuilderImpl> businessMatchingDialogFragmentInjector;

    private Provider<com.quaderel.app.di.AvailabilityFragmentBuilderModule.Builder.BuilderImpl> availabilityFragmentInjector;

    private Provider<com.quaderel.app.di.BusinessMatchingMeetingFragmentBuilderModule.Builder.BuilderImpl> businessMatchingMeetingFragmentInjector;

    private Provider<com.quaderel.app.di.BusinessMatchingChoosePersonFragmentBuilderModule.Builder.BuilderImpl> businessMatchingChoosePersonFragmentInjector;

    private Provider<com.quaderel.app.di.InteractiveMapFragmentBuilderModule.Builder.BuilderImpl> interactiveMapFragmentInjector;

    private Provider<com.quaderel.app.di.AdminPanelFragmentBuilderModule.Builder.BuilderImpl> adminPanelFragmentInjector;

    private Provider<com.quaderel.app.di.CheckInFragmentBuilderModule.Builder.BuilderImpl> checkInFragmentInjector;

    private Provider<com.quaderel.app.di.AgendaCheckInFragmentBuilderModule.Builder.BuilderImpl> agendaCheckInFragmentInjector;

    private Provider<AvatarDialogFragmentModule.Builder.BaseBuilder> avatarDialogFragmentInjector;

    private Provider<com.quaderel.app.di.QrCodeDialogFragmentBuilderModule.Builder.BuilderImpl> qrCodeDialogFragmentInjector;

    private Provider<com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Builder.BuilderImpl> surveyCompletionDialogInjector;

    private Provider<com.quaderel.app.di.QuizCompletionDialogBuilderModule.Builder.BuilderImpl> quizCompletionDialogInjector;

    private Provider<com.quaderel.app.di.TicketDialogBuilderModule.Builder.BuilderImpl> ticketDialogInjector;

    private Provider<FilterDialogFragmentModule.Builder.BaseBuilder> filterDialogFragmentInjector;

    private Provider<com.quaderel.app.di.SortDialogFragmentBuilderModule.Builder.BuilderImpl> sortDialogFragmentInjector;

    private Provider<com.quaderel.app.di.JoinEventWhitelistFragmentBuilderModule.Builder.BuilderImpl> joinEventWhitelistFragmentInjector;

    private Provider<PhotoBoothOnBoardingDialogFragmentModule.Builder.BaseBuilder> photoBoothOnBoardingDialogInjector;

    private Provider<com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Builder.BuilderImpl> treasureHuntOnboardingDialogInjector;

    private Provider<TreasureHuntPrizesDialogBuilderModule.Subcomponent.Builder> treasureHuntPrizesDialogInjector;

    private Provider<com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule.Builder.BuilderImpl> venueDetailsDialogFragmentInjector;

    private Provider<FCMServiceSubcomponent.Builder.ViewModelSubcomponentBuilder> fcmServiceInjector;

  private Provider<com.quaderel.data.database.dao2.AttendeeDao> attendeeDaoProvider;

  private Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase> loadAttendeesUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<RoomDB> roomDBProvider;

  private Provider<com.quaderel.domain.repository.storage.UserRepository> userRepositoryProvider;

  private Provider<com.quaderel.data.database.dao2.UserDao> userDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.EventsRepository> eventsRepositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<com.quaderel.data.database.socialmedia.SocialMediaNewsDao> socialMediaNewsDaoProvider;

    private Provider<com.quaderel.data.database.socialmedia.SocialMediaChannelDao> socialMediaChannelDaoProvider;

    private Provider<com.quaderel.data.database.banners.BannerDao> bannerDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.BannerRepository> bannerRepositoryProvider;

  private Provider<com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao> exhibitorCategoryDaoProvider;

    private Provider<com.quaderel.data.database.quiz.BaseQuizDao> quizDaoProvider;

    private Provider<com.quaderel.data.database.dao.quiz.QuizQuestionDao> quizQuestionDaoProvider;

    private Provider<com.quaderel.data.database.quiz.BaseAnswerDao> quizAnswerDaoProvider;

    private Provider<com.quaderel.data.database.quiz.BaseResponseDao> quizResultDaoProvider;

    private Provider<com.quaderel.data.database.dao.feedwall.FeedWallDao> feedWallDaoProvider;

  private Provider<com.quaderel.data.database.friends.FriendDao> friendDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.FriendsRepository> friendsRepositoryProvider;

    private Provider<com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository> feedWallPreferencesProvider;

  private Provider<com.quaderel.domain.common.scheduler.SchedulersFacade> schedulersFacadeProvider;

  private Provider<com.quaderel.data.database.session.MySessionDao> mySessionDaoProvider;

  private Provider<com.quaderel.data.database.partners.EntityWriter> speakerDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.SessionsRepository> sessionsRepositoryProvider;

  private Provider<com.quaderel.domain.repository.storage.SpeakersRepository> speakersRepositoryProvider;

  private Provider<com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase> joinEventUseCaseProvider;

  private Provider<com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase> loadEventDetailsUseCaseProvider;

  private Provider<com.quaderel.domain.event.usecase.EventUseCaseProvider> searchEventsUseCaseProvider;

  private Provider<com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao> exhibitorContactPersonDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.ExhibitorsRepository> exhibitorsRepositoryProvider;

  private Provider<com.quaderel.data.database.dao.venues.VenueDao> venueDaoProvider;

  private Provider<com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao> businessMatchingMeetingDaoProvider;

  private Provider<com.quaderel.domain.repository.storage.BusinessMatchingRepository> businessMatchingRepositoryProvider;

  private Provider<com.quaderel.domain.repository.storage.GeneralScheduleRepository> generalScheduleRepositoryProvider;

  private Provider<com.quaderel.domain.banner.usecase.ConfigRepository> loadBannersUseCaseProvider;

  private Provider<com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase> loadFriendInvitationsUseCaseProvider;

  private Provider<com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase> updateMyFriendsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.data.database.inbox.BaseEntityDao> inboxThreadDaoProvider;

  private javax.inject.Provider<com.quaderel.data.database.inbox.InboxThreadUserJoinDao> inboxThreadUserJoinDaoProvider;

  private javax.inject.Provider<com.quaderel.data.database.friends.FriendInvitationDao> friendInvitationDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.SessionsRepository> agendaRepository;

  private javax.inject.Provider<com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;

  private javax.inject.Provider<com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase> searchAttendeesUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.search.SearchViewModel> searchViewModelProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.joinevent.JoinEventViewModel> joinEventProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel> myFriendsProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.EventsRepository> eventRepository;

  private javax.inject.Provider<com.quaderel.domain.event.usecase.AttendEventUseCase> loadMyEventsUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.authorize.AuthorizationViewModel> authorizeProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel> forgotPasswordPresenter;

  private javax.inject.Provider<com.quaderel.app.ui.global.dashboard.DashboardViewModel> dashboardProvider;

  private javax.inject.Provider<com.quaderel.data.storage.inbox.InboxLiveDataProvider> inboxStorage;

  private javax.inject.Provider<com.quaderel.app.ui.global.inbox.InboxViewModel> inboxViewModelProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.info.EventInfoViewModel> eventInfoProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel> generalScheduleProvider;

  private javax.inject.Provider<com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase> loadMyScheduleUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel> myScheduleViewModelProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.speakers.SpeakersViewModel> speakersUiProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel> seeAllProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel> invitationsPresenterProvider;

  private javax.inject.Provider<com.quaderel.domain.attachment.UploadAttachmentUseCase> uploadAttachmentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel> editProfilePresenter;

  private javax.inject.Provider<com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel> myProfileProvider;

  private javax.inject.Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxRepositoryProvider;

  private javax.inject.Provider<com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel> userProfilePresenter;

  private javax.inject.Provider<com.quaderel.app.ui.event.tickets.TicketsViewModel> ticketsPresenter;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel> discussionViewModelProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.attendees.AttendeesViewModel> attendeesProvider;

  private Provider<com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider> feedWallStorage;

  private javax.inject.Provider<com.quaderel.app.ui.event.feedwall.FeedWallViewModel> feedWallViewModelFactory;

  private javax.inject.Provider loadSpeakerUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel> speakersPresenterProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel> sessionPresenter;

  private javax.inject.Provider<com.quaderel.domain.component.usecase.ComponentUseCase> getComponentUseCaseProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel> ratingProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.resources.ResourcesViewModel> resourcesUiProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel> exhibitorsUiProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel> exhibitorDetailsProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.photobooth.PhotoBoothViewModel> photoboothProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.photobooth.details.PhotoPresenter> photoboothDetailsProvider;

  private javax.inject.Provider<com.quaderel.app.ui.camera.CameraViewModel> cameraProvider;

  private javax.inject.Provider<com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryViewModel> audiovisualsCategoryProvider;

  /**
   * Each view model provider is held in a field, so every rebuild of the map below reuses the same
   * provider objects. The field's generic type, not its name, decides which map key it belongs
   * under.
   */
  private Provider<MainViewModel> mainProvider;

  private Provider<PusherViewModel> appViewModelProvider;

  private Provider<QrReaderViewModel> qrReaderProvider;

  private Provider<LoginViewModel> loginViewModelFactory;

  private Provider<RegisterViewModel> registerViewModelFactory;

  private Provider<GdprViewModel> gdprViewModelFactory;

  private Provider<SearchViewModel> searchProvider;

  private Provider<NotificationsViewModel> notificationsProvider;

  private Provider<SettingsViewModel> settingsProvider;

  private Provider<ChangePasswordViewModel> changePasswordProvider;

  private Provider<ChangeEmailViewModel> changeEmailProvider;

  private Provider<InboxViewModel> inboxProvider;

  private Provider<MyScheduleViewModel> myScheduleProvider;


  private Provider<AddInboxThreadViewModel> addThreadProvider;

  private Provider<VenuesViewModel> venuesProvider;

  private Provider<VenuesMapViewModel> venuesMapProvider;

  private Provider<AudioVisualsViewModel> audioVisualsProvider;

  private Provider<FeedWallThreadViewModel> feedWallThreadProvider;

  private Provider<InboxThreadViewModel> threadPresenter;

  private Provider<PartnersViewModel> partnersPresenter;

  private Provider<PartnerDetailsViewModel> partnerDetailsPresenter;

  private Provider<QuizViewModel> quizPresenter;

  private Provider<QuizQuestionViewModel> questionPresenter;

  private Provider<BusinessMatchingMeetingViewModel> meetingPresenter;

  private Provider<BusinessMatchingChoosePersonViewModel> personPresenter;

  private Provider<InteractiveMapViewModel> interactiveMapView;

  private Provider<CheckInViewModel> checkInEventPresenter;

  private Provider<AgendaCheckInViewModel> checkInAgendaPresenter;

  private Provider<BannerViewModel> bannerPresenter;

  private Provider<EventTagPickerViewModel> tagPresenter;

    /**
     * The fields from here down are set by initProviders in this order: application, context,
     * roomDatabase, storage, sessionRepository, then the four DAO providers.
     */
    private Provider<Application> application;

    private Provider<Context> context;

    /**
     * Storage and all four DAO providers are built from this one provider field.
     */
    private Provider<RoomDB> roomDatabase;

    private Provider<com.quaderel.data.storage.StorageManager> storage;

    /**
     * The session repository is derived from storage and from nothing else in this class.
     */
    private Provider<com.quaderel.domain.repository.storage.StorageRepository> sessionRepository;

    /**
     * This and the next three DAO fields are derived only from roomDatabase and
     * databaseModuleParam.
     */
    private Provider<com.quaderel.data.database.component.EventDao> eventDao;

    private Provider<com.quaderel.data.database.dao.user.UserTagDao> entityDao;

    private Provider<com.quaderel.data.database.component.ComponentDao> dbDao;

    private Provider<com.quaderel.data.database.dao.component.EventDayDao> dbEntity;

    private Provider<com.quaderel.domain.repository.storage.AuthorizationRepository> apiKeyUseCase;

    private Provider<OkHttpClient.Builder> okHttpBuilder;

    private Provider<HttpLoggingInterceptor> loggingInterceptor;

    private Provider<com.quaderel.domain.repository.storage.SocialMediaRepository> socialMediaUseCase;

    private Provider<com.quaderel.domain.repository.storage.BannerRepository> agendaLocalStore;

    private Provider<com.quaderel.data.database.interactivemap.InteractiveMapDao> scheduleDaoProvider;

    private Provider<com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao> scheduleItemDaoProvider;

    private Provider<com.quaderel.data.database.interactivemap.InteractiveMapShapeDao> scheduleTagDaoProvider;

    private Provider<com.quaderel.data.database.exhibitorcontact.ExhibitorDao> exhibitorContactDaoProvider;

    private Provider<com.quaderel.data.database.interactivemap.BaseJoinDao> scheduleEntryDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.InteractiveMapRepository> exhibitorRepository;

    private Provider<com.quaderel.data.database.dao.quiz.QuizResultDao> quizRatingDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.QuizRepository> quizUseCase;

    private Provider<com.quaderel.data.database.photobooth.PhotoBoothPhotoDao> photoboothDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.PhotoBoothRepository> photoboothRepository;

    private Provider<com.quaderel.data.database.friends.FriendDao> handleDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.UserRepository> userRepository;

    private Provider<com.quaderel.domain.repository.storage.FeedWallRepository> contactUseCase;

    private Provider<com.quaderel.data.database.partners.LocationDaoTwo> activityDaoProvider;

    private Provider<com.quaderel.data.database.partners.PartnerDao> favouriteDaoProvider;

    private Provider<DeviceIdRestModel> deviceIdModel;

    private Provider<AppIdRestModel> appIdModel;

    private Provider<com.quaderel.data.rest.factories.HeaderInterceptor> restServiceProvider;

    private Provider<com.quaderel.domain.offline.ConnectionChecker> networkStateProvider;

    private Provider<com.quaderel.data.rest.interceptor.error.ErrorInterceptor> restCacheProvider;

    private Provider<StethoInterceptor> stethoInterceptor;

    private Provider<Retrofit> retrofit;

    private Provider<com.quaderel.data.rest.service.RestService> restClient;

    private Provider<com.quaderel.data.rest.RestDataRepository> restClient2;

    private Provider<com.quaderel.domain.repository.storage.EventsRepository> eventUseCase;

    private Provider<com.quaderel.domain.common.scheduler.SchedulersFacade> commonUseCaseProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionAttachmentDao> agendaDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionDao> orderLocalSource;

    private Provider<com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao> trackDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionAttendanceDao> agendaItemDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionTicketDao> inboxLocalSource;

    private Provider<com.quaderel.data.database.session.AbstractSpeakerJoinDao> messageLocalSource;

    private Provider<com.quaderel.data.database.session.AbstractEntityDao> attendeeLocalSource;

    private Provider<com.quaderel.data.database.session.MySessionDao> noteLocalSource;

    private Provider<com.quaderel.data.database.dao.speaker.SpeakerDao> friendLocalSource;

    private Provider<com.quaderel.data.database.dao2.UserDao> preferenceStore;

    private Provider<com.quaderel.domain.repository.storage.SpeakersRepository> speakerRepository;

    private Provider<com.quaderel.data.database.audiovisualcategories.AudioVisualDao> audiovisualDaoProvider;

    private Provider<com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao> audiovisualCategoryDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.AudioVisualRepository> audiovisualRepository;

    private Provider<com.quaderel.domain.partners.factories.PartnerDetails> partnerUseCase;

    private Provider<com.quaderel.domain.exhibitors.factories.ExhibitorDetails> exhibitorUseCase;

    private Provider<com.quaderel.domain.resources.ResourceCategory> resourceCatalog;

    private Provider<com.quaderel.domain.venues.factory.VenueDetails> venueUseCase;

  /**
   * Passed to more factories here than any other repository. It must be non-null before
   * initializeBusinessProviders runs.
   */
  private Provider<StorageRepository> storageRepository;

  private Provider<com.quaderel.domain.repository.storage.AuthorizationRepository> apiKeyRepository;

  private Provider<com.quaderel.domain.repository.storage.BannerRepository> configRepository;

  private Provider<InteractiveMapRepository> interactiveMapRepository;

  private Provider<FriendDao> friendDao;

  private Provider<RestDataRepository> restDataRepository;

  private Provider<AgendaSessionTicketReservationDao> ticketReservationDao;

  private Provider<UserDao> userDao;

  private Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepository;

  private Provider<BusinessMatchingSharedPreferencesRepository> businessMatchingSharedPreferencesRepository;

  /**
   * Read at 346, 362 and 371 but never assigned in initializeBusinessProviders. It must be set
   * before that method runs.
   */
  private Provider<GetCurrentEventUseCase> getCurrentEventUseCase;

  private Provider<com.quaderel.domain.component.usecase.LoadEventComponentsUseCase> componentUseCase;

  /**
   * Shared by the Main and Pusher view model factories. Both receive this same provider field.
   */
  private Provider<PusherWrapper> pusherManager;

  private Provider<DomainNotifier> domainNotifier;

  private Provider<LoadEventWithComponentsUseCase> loadEventWithComponentsUseCase;

  private Provider<GetLocalEventWithComponentsUseCase> getLocalEventWithComponentsUseCase;

  private Provider<RestDomainRepository> restDomainRepository;

  private Provider<LoadRemoteEventUseCase> loadRemoteEventUseCase;

  private Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCase;

  private Provider<GetLocalCurrentUserUseCase> getLocalCurrentUserUseCase;

  private Provider<EventTagPickerSharedPreferencesRepository> eventTagPickerSharedPreferencesRepository;

  private Provider<LeaveEventUseCase> leaveEventUseCase;

  private Provider<ResourcesRepository> resourcesRepository;

  private Provider<ExhibitorsRepository> exhibitorsRepository;

  private Provider<VenuesRepository> venuesRepository;

  private Provider<com.quaderel.domain.banner.usecase.GraphCache> configUseCase;

  private Provider<com.pusher.client.Pusher> cacheModuleInstance;

  private Provider<com.quaderel.domain.banner.usecase.ProfileCache> trackBannerClickUseCase;

  private Provider<UpdateNotificationsUseCase> updateNotificationsUseCase;

  private Provider<LoadFriendInvitationsUseCase> loadFriendInvitationsUseCase;

  private Provider<InboxLoader> inboxLoader;

  private Provider<LogOutUserUseCase> logOutUserUseCase;

  private Provider<com.quaderel.domain.event.usecase.EventUseCaseProvider> fetchEventsUseCase;

  private Provider<LaunchOnBoardingUseCase> launchOnBoardingUseCase;

  private Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCase;

  private Provider<MainViewModel> mainViewModel;

  private Provider<com.quaderel.domain.notifications.NotificationsUseCase> getNotificationsUseCase;

  private Provider<com.quaderel.domain.repository.pref.MyFriendsSharedPreferencesRepository> friendsSharedPreferencesRepository;

  private Provider<UpdateMyFriendsUseCase> updateMyFriendsUseCase;

  private Provider<PusherViewModel> pusherViewModel;

  private Provider<com.quaderel.domain.treasurehunt.factory.TreasureHuntStep> treasureHuntStepUseCase;

  private Provider<CheckInDao> checkInDao;

  private Provider<CheckInRepository> checkInRepository;

  private Provider<CheckInUserUseCase> checkInUserUseCase;

  private Provider<CheckOutUserUseCase> checkOutUserUseCase;

  private Provider<QrReaderViewModel> qrReaderViewModel;

  private Provider<LoginViewModel> loginViewModel;

  private Provider<RegisterViewModel> registerViewModel;

  private Provider<GdprViewModel> gdprViewModel;

  private Provider<RegisterUserUseCase> registerUserUseCase;

  private Provider<LoginUserWithEmailUseCase> loginUserWithEmailUseCase;

  private Provider<LoginUserWithFacebookUseCase> loginUserWithFacebookUseCase;

  private Provider<LoginUserWithLinkedInUseCase> loginUserWithLinkedInUseCase;

  private Provider<AssignUnassignedSessionsAttendancesUseCase> assignUnassignedSessionsAttendancesUseCase;

  private Provider<DeleteCurrentEventUseCase> deleteCurrentEventUseCase;

  private Provider<DeleteEventsUseCase> deleteEventsUseCase;

  /**
   * Assigned at 340. MainViewModel_Factory reads it at 371, so it must be set before that line.
   */
  private Provider<ClearCurrentEventUseCase> clearCurrentEventUseCase;

    private Provider<com.quaderel.domain.repository.storage.StorageRepository> storageRepositoryProvider;

    private Provider<com.quaderel.data.database.component.ComponentDao> componentDaoProvider;

    private Provider<com.quaderel.data.database.dao.component.EventDayDao> componentRelationDaoProvider;

    private Provider<com.quaderel.domain.repository.storage.AuthorizationRepository> authorizationRepositoryProvider;


    private Provider<com.quaderel.data.database.dao.session.SessionAttachmentDao> sessionDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionDao> sessionSpeakerJoinDaoProvider;

    private Provider<com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao> ticketReservationDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionAttendanceDao> sessionTagJoinDaoProvider;

    private Provider<com.quaderel.data.database.dao.session.SessionTicketDao> sessionTrackJoinDaoProvider;

    private Provider<com.quaderel.data.database.session.AbstractSpeakerJoinDao> sessionPlaceJoinDaoProvider;

    private Provider<com.quaderel.data.database.session.AbstractEntityDao> sessionAttachmentJoinDaoProvider;

    private Provider<com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider;

    private Provider<com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository> businessMatchingReminderRepositoryProvider;

    private Provider<com.quaderel.domain.event.usecase.GetCurrentEventUseCase> getCurrentEventUseCaseProvider;

    private Provider<com.quaderel.domain.repository.notifier.DomainNotifier> notificationRepositoryProvider;

    private Provider<com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase> loadEventWithComponentsUseCaseProvider;

    private Provider<RestDomainRepository> restRepositoryProvider;

    private Provider<com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider;

    private Provider<com.quaderel.domain.user.GetLocalCurrentUserUseCase> getLocalCurrentUserUseCaseProvider;

    private Provider<com.quaderel.domain.repository.storage.PartnerRepository> partnersRepositoryProvider;

  private Provider<com.quaderel.domain.exhibitors.factories.ExhibitorUseCase> searchNewsUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaComponentUseCase> loadGeneralScheduleUseCaseProvider;

    private Provider<com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase> speakerListUseCaseProvider;

    private Provider<com.quaderel.domain.banner.usecase.EntryCache> refreshBannersUseCaseProvider;

    private Provider<com.quaderel.domain.inbox.GetInboxThreadsUseCase> loadInboxThreadsUseCaseProvider;

    private Provider<com.quaderel.domain.event.usecase.RemoteEventCommandUseCase> refreshEventUseCaseProvider;

    private Provider<com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase> defaultComponentSelectionUseCaseProvider;

    private Provider<com.quaderel.domain.banner.usecase.ProfileCache> saveBannersUseCaseProvider;

    private Provider<com.quaderel.data.database.dao.inbox.InboxMessageDao> inboxMessageDaoProvider;

    private Provider<com.quaderel.domain.friends.invitations.ContextualRepository> sendFriendInvitationUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.attendance.SendSessionsAttendancesUseCase> loadAgendaFiltersUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase> filterSessionsUseCaseProvider;

    private Provider<com.quaderel.domain.injection.GeneralRepository> searchFriendsUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.factory.session.GetMyScheduleUseCase> searchMyScheduleUseCaseProvider;

    private Provider<com.quaderel.domain.agenda.factory.session.GetSessionsFromCurrentEventFromDBUseCase> searchSessionsUseCaseProvider;

    private Provider<com.quaderel.domain.audiovisuals.AudioVisualUseCase> searchAudiovisualsUseCaseProvider;

    private Provider<com.quaderel.domain.repository.storage.AudioVisualRepository> searchAudiovisualCategoriesUseCaseProvider;

    private Provider<com.quaderel.domain.speakers.usecase.SpeakerRepository> searchSpeakersUseCaseProvider;

    private Provider<com.quaderel.domain.venues.factory.VenueMap> searchVenuesUseCaseProvider;

  private Provider<com.quaderel.data.database.dao.component.EventDayDao> availabilityDao;

  private Provider<com.quaderel.data.database.socialmedia.SocialMediaNewsDao> socialMediaDao;

  private Provider<com.quaderel.data.database.socialmedia.SocialMediaChannelDao> socialMediaPostDao;

  private Provider<com.quaderel.domain.repository.storage.SocialMediaRepository> socialMediaRepository;

  private Provider<com.quaderel.domain.repository.storage.QuizRepository> quizRepository;

  private Provider<com.quaderel.data.database.photobooth.PhotoBoothPhotoDao> photoBoothDao;

  private Provider<com.quaderel.domain.repository.storage.PhotoBoothRepository> photoBoothRepository;

  private Provider<com.quaderel.data.database.dao.feedwall.FeedWallDao> feedWallDao;

  private Provider<com.quaderel.domain.repository.storage.UserRepository> feedWallCacheRepository;

  private Provider<com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository> settingsRepository;

  private Provider<com.quaderel.domain.repository.storage.FeedWallRepository> feedWallRepository;

  private Provider<com.quaderel.domain.common.scheduler.SchedulersFacade> schedulersFacade;

  private Provider<com.quaderel.domain.repository.storage.AudioVisualRepository> audioVisualsRepository;

  private Provider<com.quaderel.domain.partners.factories.PartnerDetails> getPartnersUseCase;

  private Provider<com.quaderel.domain.exhibitors.factories.ExhibitorRepository> getExhibitorsUseCase;

  private Provider<com.quaderel.domain.resources.ResourceRepository> getResourcesUseCase;

  private Provider<com.quaderel.domain.venues.factory.VenueDetails> getVenuesUseCase;

  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase> getBusinessMatchingSettingsUseCase;

  private Provider<com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository> businessMatchingDataSource;

  private Provider<com.quaderel.domain.event.usecase.GetCurrentEventUseCase> getEventUseCase;

  private Provider<com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings> getBusinessMatchingProfileUseCase;

  private Provider<RestDomainRepository> eventParticipationRepository;

  private Provider<com.quaderel.domain.repository.storage.PartnerRepository> partnersRepository;

  private Provider<com.quaderel.domain.repository.storage.BusinessMatchingRepository> businessMatchingRepository;

  private Provider<com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase> loadComponentUseCase;

  private Provider<com.quaderel.domain.audiovisuals.AudioVisualsUseCase> getAudioVisualsUseCase;

  private Provider<com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase> getSocialMediaUseCase;

  private Provider<com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase> getSocialMediaSettingsUseCase;

  private Provider<com.quaderel.domain.quiz.factories.LoadQuizzesUseCase> getQuizzesUseCase;

  private Provider<com.quaderel.domain.photobooth.usecase.EventUseCase> getPhotoBoothUseCase;

  private Provider<com.quaderel.domain.repository.storage.InboxRepository> inboxRepository;

  private Provider<com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase> getFriendsUseCase;

  private Provider<com.quaderel.data.storage.friends.FriendsLiveDataProvider> friendsStorage;

  private Provider<com.quaderel.domain.inbox.GetInboxThreadUseCase> getInboxThreadUseCase;

  private Provider<com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase> cancelMeetingUseCase;

  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingsUseCase> declineMeetingUseCase;

  private Provider getBusinessMatchingAttendeesUseCase;

  private Provider getInteractiveMapsUseCase;

  private Provider getInteractiveMapPointsUseCase;

  private Provider<com.quaderel.domain.attachment.UploadAttachmentUseCase> uploadAttachmentUseCase;

  private Provider<com.quaderel.domain.user.GetMyProfileUseCase> getCurrentUserUseCase;

  private Provider<com.quaderel.domain.user.UserPreferences> getUserUseCase;

  private Provider<com.quaderel.domain.repository.storage.InboxRepository> createInboxThreadUseCase;

  private Provider<com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase> getUserProfileUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallUseCase> loadFeedWallSettingsUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallPostUseCase> loadFeedWallPostsUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadsPageUseCase> refreshFeedWallUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.ThreadFetchUseCase> likeFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallCommentUseCase> deleteFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallDeleteUseCase> reportFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallFetchUseCase> editFeedWallItemUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallRefreshUseCase> createFeedWallPostUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallSearchUseCase> loadFeedWallChannelsUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallFilterUseCase> filterFeedWallUseCase;

  private Provider<com.quaderel.domain.feedwall.usecase.FeedWallSortUseCase> pinFeedWallPostUseCase;

  private Provider<com.quaderel.app.ui.event.feedwall.FeedWallViewModel> feedWallViewModel;

  private Provider<com.quaderel.domain.feedwall.usecase.ObserveFeedWallThreadUseCase> loadFeedWallThreadUseCase;

  private Provider<TicketsViewModel> ticketsViewModelProvider;

  /**
   * Read only by InboxThreadInjector; see the note there on when it must be assigned.
   */
  private Provider<PushNotificationHelper> firebaseManager;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  /**
   * One provider serves both EditProfileFragment and CameraActivity, so any change to how it is
   * created affects both screens.
   */
  private Provider<androidx.collection.LruCache> bitmapCache;
  private Provider<com.quaderel.domain.repository.storage.PartnerRepository> partnerRepositoryUseCase;
  private Provider<com.quaderel.data.database.resource.ResourceDao> noteDaoProvider;
  private Provider<com.quaderel.data.database.resource.ResourceCategoryDao> reminderDaoProvider;
  private Provider<com.quaderel.domain.repository.storage.ResourcesRepository> resourceRepository;
  private Provider<com.quaderel.domain.repository.storage.ExhibitorsRepository> exhibitorDomainRepository;
  private Provider<com.quaderel.data.database.dao.venues.VenuesCategoryDao> venuesCategoryDaoProvider;
  private Provider<com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao> businessMatchingUserDaoProvider;
  private Provider<com.quaderel.domain.repository.storage.BusinessMatchingRepository> businessUseCase;
  private Provider<com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase> componentUseCase2;
  private Provider<com.quaderel.domain.repository.storage.GeneralScheduleRepository> agendaProvider;
  private Provider<com.quaderel.domain.agenda.factory.detail.AgendaDetailUseCase> agendaDetailUseCase;
  private Provider<com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase> speakerListUseCase;
  private Provider<com.quaderel.domain.audiovisuals.AudioVisualsUseCase> audiovisualRepository2;
  private Provider<com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase> socialMediaChannelsUseCase;
  private Provider<com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase> socialMediaNewsUseCase;
  private Provider<com.quaderel.domain.banner.usecase.EntryCache> bannerUseCase;
  private Provider<com.quaderel.domain.schedule.usecase.LoadScheduleUseCase> scheduleUseCase;
  private Provider<com.quaderel.domain.quiz.factories.LoadQuizzesUseCase> quizProvider;
  private Provider<com.quaderel.domain.scheduledata.usecase.LoadScheduleDataUseCase> photoboothUseCase;
  private Provider<com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCase> feedWallUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase> businessMatchingUseCase;
  private Provider<com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository> agendaPreferencesProvider;
  private Provider<com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository> reminderPreferencesProvider;
  private Provider<com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository> attendeeUseCase;
  private Provider<com.quaderel.domain.event.usecase.GetCurrentEventUseCase> eventAccessUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings> businessMatchingMeetingUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.LoadBusinessMatching> businessMatchingComponentUseCase;
  private Provider<com.quaderel.domain.resources.ResourceRepository> searchExhibitorsUseCaseProvider;
  private Provider searchResourcesUseCaseProvider;
  private Provider searchComponentsUseCaseProvider;
  private Provider updateCurrentUserUseCaseProvider;
  private Provider ticketsRepositoryProvider;
  private Provider loadUpcomingEventsUseCaseProvider;
  private Provider loadPastEventsUseCaseProvider;
  private Provider searchTicketsUseCaseProvider;
  private Provider<com.quaderel.domain.admin.checkin.factory.CheckInUseCase> searchCheckInUseCaseProvider;
  private Provider<com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCase> searchEventAttendeesUseCaseProvider;
  private Provider searchPartnersUseCaseProvider;
  private Provider<com.quaderel.app.ui.global.joinevent.JoinEventViewModel> joinEventViewModelProvider;
  private Provider<com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase> loadMyFriendsUseCaseProvider;
  private Provider<com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase> removeFriendUseCaseProvider;
  private Provider<com.quaderel.data.storage.friends.FriendsLiveDataProvider> friendsStorageProvider;
  private Provider<com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel> myFriendsViewModelProvider;
  private Provider<com.quaderel.domain.friends.invitations.ObserveFriendInvitationsUseCase> acceptFriendInvitationUseCaseProvider;
  private Provider<com.quaderel.domain.friends.invitations.AcceptInvitationFromUserUseCase> rejectFriendInvitationUseCaseProvider;
  private Provider<com.quaderel.domain.friends.invitations.CancelInvitationFromUserUseCase> cancelFriendInvitationUseCaseProvider;
  private Provider<com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel> friendInvitationsViewModelProvider;
  private Provider<com.quaderel.data.storage.CommonDataManager> fileUtilsProvider;
  private Provider<com.quaderel.domain.repository.storage.CommonDataRepository> imageFileProcessorProvider;
  private Provider<com.quaderel.domain.settings.editprofile.CountriesListUseCase> uploadProfilePhotoUseCaseProvider;
  private Provider<com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase> updateProfileUseCaseProvider;
  private Provider<com.quaderel.domain.attachment.DeleteAttachmentUseCase> removeAttachmentUseCaseProvider;
  private Provider<com.quaderel.domain.user.DeleteAvatarUseCase> updateUserAvatarUseCaseProvider;
  private Provider<com.quaderel.domain.user.GetMyProfileUseCase> loadCurrentUserUseCaseProvider;
  private Provider<com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase> getEventComponentsUseCaseProvider;
  private Provider<com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel> myProfileViewModelProvider;
  private Provider<com.quaderel.domain.user.UserPreferences> loadUserUseCaseProvider;
  private Provider<com.quaderel.domain.friends.invitations.ContextualRepositoryProvider> checkFriendshipUseCaseProvider;
  private Provider createInboxThreadUseCaseProvider;
  private Provider isComponentEnabledUseCaseProvider;
  private Provider<com.quaderel.domain.user.factory.UserBundle> blockUserUseCaseProvider;
  private Provider<com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase> unblockUserUseCaseProvider;
  private Provider<com.quaderel.domain.exhibitors.factories.ExhibitorRepository> loadUserExhibitorsUseCaseProvider;
  private Provider<com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel> userProfileViewModelProvider;
  private Provider<com.quaderel.domain.tickets.factory.LoadUserTicketsUseCase> loadTicketsUseCaseProvider;
  private Provider<com.quaderel.domain.tickets.factory.ObserveEventTicketsUseCase> refreshTicketsUseCaseProvider;
  private Provider<com.quaderel.domain.tickets.factory.ObserveAgendaSessionTicketsUseCase> loadTicketDetailsUseCaseProvider;
  private Provider<com.quaderel.domain.inbox.GetInboxThreadUseCase> refreshInboxThreadsUseCaseProvider;
  private Provider<com.quaderel.data.storage.inbox.InboxLiveDataProvider> inboxStorageProvider;
  private Provider<com.quaderel.app.ui.event.info.EventInfoViewModel> eventInfoViewModelProvider;
  private Provider<com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase> loadScheduleDaysUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase> loadScheduleItemsUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase> saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.factory.session.ChangeMyScheduleUseCase> loadFilteredSessionsUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.factories.BuyAgendaSessionTicketUseCase> loadSessionListUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.factories.DeleteAgendaSessionTicketUseCase> loadSessionPlacesUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase> buildAgendaListUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.SaveAgendaFiltersUseCase> agendaPreferencesUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel> generalScheduleViewModelProvider;
  private Provider<com.quaderel.domain.agenda.factory.session.LoadMyScheduleUseCase> addSessionToMyScheduleUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase> updateMeetingRemindersUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.factory.GetBusinessMatchingComponentForMeetingUseCase> cancelMeetingUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFromEvent> refreshMeetingsUseCaseProvider;
  private Provider<com.quaderel.domain.businessmatching.usecase.JoinBusinessMatchingVideoCallUseCase> joinBusinessMatchingVideoCallUseCaseProvider;
  private Provider loadSpeakerCategoriesUseCaseProvider;
  private Provider<SpeakersViewModel> speakersViewModelProvider;
  private Provider<com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel> seeAllViewModelProvider;
  private Provider loadSpeakerSessionsUseCaseProvider;
  private Provider<com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase> loadSpeakerDetailsUseCaseProvider;
  private Provider<SpeakerProfileViewModel> speakerDetailsViewModelProvider;
  private Provider loadSessionUseCaseProvider;
  private Provider loadSessionSpeakersUseCaseProvider;
  private Provider<com.quaderel.data.database.session.AgendaSessionRatingDao> ratingDaoProvider;
  private Provider<com.quaderel.data.database.session.AgendaSessionRatingResponseDao> ratingQuestionDaoProvider;
  private Provider<com.quaderel.domain.repository.storage.AgendaSessionRatingRepository> ratingRepositoryProvider;
  private Provider<com.quaderel.domain.agenda.factory.speaker.LoadAgendaSessionRatingUseCase> loadSessionRatingUseCaseProvider;
  private Provider loadRatingQuestionsUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.rating.usecase.RatingUseCase> saveRatingUseCaseProvider;
  private Provider<com.quaderel.domain.repository.storage.AttendeeRepository> attendeesRepositoryProvider;
  private Provider<com.quaderel.domain.attendees.usecase.ObserveAttendeesFromAgendaSessionUseCase> refreshAttendeesUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.factory.session.SetReminderForAgendaSessionUseCase> toggleSessionReminderUseCaseProvider;
  private Provider loadSessionAttachmentsUseCaseProvider;
  private Provider<com.quaderel.data.storage.agenda.AgendaLiveDataProvider> sessionsStorageProvider;
  private Provider<com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel> sessionViewModelProvider;
  private Provider<com.quaderel.domain.agenda.factory.speaker.SpeakerDetail> sendRatingUseCaseProvider;
  private Provider<com.quaderel.domain.component.usecase.ComponentUseCase> getComponentByIdUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.factory.speaker.GetAgendaSessionRatingUseCase> loadRatingAnswersUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel> sessionRatingViewModelProvider;
  private Provider<com.quaderel.domain.agenda.discussion.usecase.QuestionUseCase> loadQuestionsUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.discussion.usecase.AnswerUseCase> sendQuestionUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.discussion.usecase.VoteUseCase> likeQuestionUseCaseProvider;
  private Provider<com.quaderel.domain.agenda.discussion.usecase.DiscussionUseCase> unlikeQuestionUseCaseProvider;
  private Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesFromEventUseCase> loadAttendeeTagsUseCaseProvider;
  private Provider<com.quaderel.domain.attendees.usecase.ObserveAttendeesFromEventUseCase> filterAttendeesUseCaseProvider;
  private Provider<com.quaderel.domain.tag.usecase.LoadEventTagsUseCase> loadTagsUseCaseProvider;
  private Provider<com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase> refreshTagsUseCaseProvider;
  private Provider<com.quaderel.app.ui.event.attendees.AttendeesViewModel> attendeesViewModelProvider;
  private Provider<com.quaderel.domain.repository.storage.AttendeeRepository> attendeesRepository;
  private Provider loadFeedWallCommentsUseCase;
  private Provider addFeedWallCommentUseCase;
  private Provider deleteFeedWallCommentUseCase;
  private Provider editFeedWallCommentUseCase;
  private Provider likeFeedWallCommentUseCase;
  private Provider reportFeedWallCommentUseCase;
  private Provider answerFeedWallPollUseCase;
  private Provider loadFeedWallPollUseCase;
  private Provider closeFeedWallPollUseCase;
  private Provider refreshFeedWallThreadUseCase;
  private Provider<FeedWallThreadViewModel> feedWallThreadViewModel;
  private Provider<com.quaderel.domain.inbox.InboxFilter> loadInboxMessagesUseCase;
  private Provider<com.quaderel.domain.inbox.InboxSink> sendInboxMessageUseCase;
  private Provider<com.quaderel.domain.inbox.InboxSource> markInboxThreadReadUseCase;
  private Provider<com.quaderel.domain.inbox.InboxCache> deleteInboxThreadUseCase;
  private Provider<com.quaderel.domain.inbox.MarkInboxThreadAsReadUseCase> leaveInboxThreadUseCase;
  private Provider<com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel> inboxThreadViewModel;
  private Provider<com.quaderel.domain.partners.factories.PartnerSearch> searchPartnersUseCase;
  private Provider<PartnersViewModel> partnersViewModel;
  private Provider<com.quaderel.domain.partners.factories.PartnerBooking> getPartnerUseCase;
  private Provider<com.quaderel.domain.partners.factories.PartnerSettings> getPartnerResourcesUseCase;
  private Provider<PartnerDetailsViewModel> partnerDetailsViewModel;
  private Provider<com.quaderel.domain.quiz.factories.ObserveQuizzesUseCase> loadQuizUseCase;
  private Provider<com.quaderel.domain.quiz.factories.QuizProgress> loadQuizQuestionsUseCase;
  private Provider<com.quaderel.domain.quiz.factories.GetQuizResultUseCase> startQuizUseCase;
  private Provider<com.quaderel.domain.quiz.factories.QuizResultUseCase> loadQuizResultsUseCase;
  private Provider<com.quaderel.domain.quiz.factories.DeleteLocalQuizUseCase> answerQuizQuestionUseCase;
  private Provider<com.quaderel.domain.quiz.factories.DeleteQuizzesFromComponentUseCase> finishQuizUseCase;
  private Provider<com.quaderel.app.ui.event.quiz.QuizViewModel> quizViewModel;
  private Provider<com.quaderel.domain.quiz.factories.QuizModeUseCase> getQuizQuestionUseCase;
  private Provider<com.quaderel.domain.quiz.factories.QuizHistory> skipQuizQuestionUseCase;
  private Provider<QuizQuestionViewModel> quizQuestionViewModel;
  private Provider<com.quaderel.domain.resources.ResourceDetail> searchResourcesUseCase;
  private Provider<com.quaderel.app.ui.event.resources.ResourcesViewModel> resourcesViewModel;
  private Provider searchExhibitorsUseCase;
  private Provider<ExhibitorsViewModel> exhibitorsViewModel;
  private Provider<com.quaderel.domain.exhibitors.factories.ObserveExhibitorUseCase> observeExhibitorUseCase;
  private Provider findExhibitorOnMapUseCase;
  private Provider<com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel> exhibitorDetailsViewModel;
  private Provider<com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel> addInboxThreadViewModel;
  private Provider<com.quaderel.domain.venues.factory.Venue> searchVenuesUseCase;
  private Provider<VenuesViewModel> venuesViewModel;
  private Provider<com.quaderel.domain.venues.factory.VenueSummary> venueSummaryUseCase;
  private Provider<VenuesMapViewModel> venueDetailsViewModel;
  private Provider loadPhotosUseCase;
  private Provider likePhotoUseCase;
  private Provider addPhotoUseCase;
  private Provider<com.quaderel.data.storage.photobooth.PhotoBoothLiveDataProvider> photoBoothStorage;
  private Provider<com.quaderel.domain.repository.pref.PhotoBoothSharedPreferencesRepository> photoBoothPreferences;
  private Provider<PhotoBoothViewModel> photoBoothViewModel;
  private Provider getPhotoUseCase;
  private Provider reportPhotoUseCase;
  private Provider<PhotoPresenter> photoDetailsViewModel;
  private Provider<com.quaderel.app.ui.camera.CameraViewModel> cameraViewModel;
  private Provider<com.quaderel.domain.audiovisuals.AudioVisualsRepository> audioVisualListUseCase;
  private Provider<com.quaderel.app.ui.event.audiovisuals.AudioVisualsViewModel> audioVisualsViewModel;
  private Provider<com.quaderel.domain.audiovisuals.AudioVisualsCategoryUseCase> getAudioVisualsCategoryUseCase;
  private Provider<com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryViewModel> audioVisualsCategoryViewModel;
  private Provider<com.quaderel.domain.socialmedia.ObserveSocialMediaChannelsUseCase> refreshSocialMediaUseCase;
  private Provider<com.quaderel.data.storage.socialmedia.SocialMediaLiveDataProvider> socialMediaStorage;
  private Provider<SocialMediaViewModel> socialMediaViewModel;
  private Provider<com.quaderel.domain.repository.pref.TreasureHuntSharedPreferencesRepository> treasureHuntPreferences;
  private Provider<com.quaderel.domain.treasurehunt.factory.GetMyTreasureHuntTreasuresUseCase> getTreasureHuntUseCase;
  private Provider<com.quaderel.domain.treasurehunt.factory.GetTreasureHuntLeaderBoardUseCase> getTreasureHuntPrizesUseCase;
  private Provider<com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel> treasureHuntViewModel;
  private Provider<com.quaderel.domain.repository.pref.GamificationSharedPreferencesRepository> gamificationPreferences;
  private Provider<com.quaderel.app.ui.event.gamification.GamificationViewModel> gamificationViewModel;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingOrganisationUseCase> loadAttendeesUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingRequestUseCase> loadReceivedMeetingsUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingSessionUseCase> loadSentMeetingsUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase> acceptMeetingUseCase;
  private Provider<BusinessMatchingViewModel> businessMatchingViewModel;
  private Provider<com.quaderel.data.database.dao.event.UnavailabilityDao> availabilitySlotsDao;
  private Provider<com.quaderel.domain.repository.storage.UnavailabilityRepository> availabilityStorage;
  private Provider<com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase> loadAvailabilityUseCase;
  private Provider<com.quaderel.domain.unavailability.usecase.ObserveDaysWithUnavailabilityUseCase> saveAvailabilityUseCase;
  private Provider<com.quaderel.domain.unavailability.usecase.RoomRepository> clearAvailabilityUseCase;
  private Provider<com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase> validateAvailabilityUseCase;
  private Provider<com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase> formatAvailabilityUseCase;
  private Provider<com.quaderel.app.ui.event.availability.AvailabilityViewModel> availabilityViewModel;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingPreferencesUseCase> getMeetingUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingRepository> updateMeetingUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingGroupUseCase> getMeetingLocationsUseCase;
  private Provider<com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingSemiMeetingViewModel> meetingDetailsViewModel;
  private Provider<com.quaderel.domain.event.usecase.EventSettingsUseCase> getEventDaysUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingUseCase> sendMeetingRequestUseCase;
  private Provider<com.quaderel.domain.businessmatching.factory.BusinessMatchingRoomUseCase> getMeetingPlacesUseCase;
  private Provider<BusinessMatchingMeetingViewModel> bookMeetingViewModel;
  private Provider<com.quaderel.domain.attendees.usecase.LoadAttendeesFromComponentUseCase> getAttendeeUseCase;
  private Provider getAttendeeMeetingsUseCase;
  private Provider<CheckInUserUseCase> loadCheckInAttendeesUseCase;
  private Provider<CheckOutUserUseCase> searchCheckInAttendeesUseCase;
  private Provider<com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase> checkInSessionUseCase;
  private Provider<com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase> checkOutSessionUseCase;
  private Provider<GetLocalCurrentUserUseCase> tagRepository;
  private Provider userTagsRepository;
  private Provider getBannersUseCase;
  private Provider<BusinessMatchingChoosePersonViewModel> choosePersonViewModel;
  private Provider loadInteractiveMapUseCase;
  private Provider<InteractiveMapHelper> interactiveMapHelper;
  private Provider<com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase> interactiveMapRenderer;
  private Provider<InteractiveMapViewModel> interactiveMapViewModel;
  private Provider<com.quaderel.domain.admin.checkin.factory.LoadCheckInUsersPageUseCase> checkInAttendeeUseCase;
  private Provider<com.quaderel.domain.admin.checkin.factory.ObserveCheckInUsersUseCase> checkOutAttendeeUseCase;
  private Provider<com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel> eventCheckInViewModel;
  private Provider<com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel> agendaCheckInViewModel;
  private Provider<com.quaderel.app.ui.event.banner.BannerViewModel> bannerViewModel;
  private Provider<com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase> searchTagsUseCase;
  private Provider<com.quaderel.app.ui.event.tag.EventTagPickerViewModel> tagViewModel;
  private Provider<com.quaderel.domain.event.usecase.RemoteEventRequestUseCase> checkWhitelistUseCase;
  private Provider<com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel> whitelistViewModel;
  private Provider<android.app.NotificationManager> notificationManager;
  private Provider<com.quaderel.data.rest.service.LinkedInService> linkedInService;
  private Provider<com.quaderel.domain.repository.rest.LinkedInRepository> apiService;
  private Provider<com.quaderel.domain.partners.factories.PartnerSchedule> loadPartnersUseCase;
  private Provider<com.quaderel.domain.resources.ResourceSettings> resourceListUseCase;
  private Provider<com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker.Dependencies> remainingComponentsWorkerProvider;
  private Provider<com.quaderel.app.ui.notifications.PusherWrapper> cacheModuleProvider;
  private Provider<com.quaderel.domain.repository.notifier.DomainNotifier> notifierProvider;
  private Provider<com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase> getComponentsUseCase;
  private Provider<com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository> configSharedPreferencesRepository;
  private Provider<com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase> updateConfigUseCase;
  private Provider<com.quaderel.domain.banner.usecase.EntryCache> getLocalConfigUseCase;
  private Provider<com.quaderel.domain.banner.usecase.ConfigRepository> clearConfigUseCase;
  private Provider<com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase> getEventTagsUseCase;
  private Provider<com.quaderel.data.database.inbox.BaseEntityDao> inboxMessageDao;
  private Provider<com.quaderel.data.database.dao.inbox.InboxMessageDao> inboxThreadDao;
  private Provider<com.quaderel.data.database.inbox.InboxThreadUserJoinDao> inboxParticipantDao;
  private Provider<com.quaderel.domain.inbox.GetUnreadInboxThreadsCountUseCase> syncInboxUseCase;
  private Provider<com.quaderel.data.database.friends.FriendInvitationDao> friendInvitationDao;
  private Provider<com.quaderel.domain.repository.storage.FriendsRepository> friendsRepository;
  private Provider<com.quaderel.domain.friends.invitations.ObservePendingFriendInvitationsCountUseCase> syncFriendsUseCase;
  private Provider<com.quaderel.data.database.notification.KeyDaoTwo> notificationDao;
  private Provider<com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository> notificationsSharedPreferencesRepository;
  private Provider<com.quaderel.domain.repository.storage.NotificationsRepository> notificationsRepository;
  private Provider<com.quaderel.domain.notifications.NotificationsUseCaseD> getInboxNotificationsUseCase;
  private Provider<com.quaderel.domain.agenda.assembly.AgendaBreakUseCase> getAgendaSessionsUseCase;
  private Provider<com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository> agendaNotifier;
  private Provider<com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase> scheduleSessionRemindersUseCase;
  private Provider<com.quaderel.domain.agenda.assembly.AgendaTrackUseCase> syncAgendaUseCase;
  private Provider<com.quaderel.domain.wiring.Wiring> registerDeviceUseCase;
  private Provider<com.quaderel.domain.event.usecase.GetAllLocalEventIdsUseCase> getLocalEventsUseCase;
  private Provider<com.quaderel.domain.event.usecase.LoadMyEventsUseCase> saveEventsUseCase;
  private Provider<com.quaderel.domain.user.LoadMyProfileUseCase> saveCurrentUserUseCase;
  private Provider<com.quaderel.domain.event.usecase.AttendEventUseCase> loadMyEventsUseCase;
  private Provider<com.quaderel.app.ui.global.authorize.AuthorizationViewModel> authorizeViewModel;
  private Provider<com.quaderel.domain.authorization.forgot.RemindPasswordUseCase> resetPasswordUseCase;
  private Provider<com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel> forgotPasswordViewModel;
  private Provider<com.quaderel.domain.event.usecase.EventUseCaseProvider> fetchOnBoardingUseCase;
  private Provider<com.quaderel.domain.booking.summary.BookingSummary> searchEventsUseCase;
  private Provider<com.quaderel.domain.event.usecase.ObserveMyEventsUseCase> getLocalDashboardEventsUseCase;
  private Provider<com.quaderel.domain.event.usecase.RemoteEventCallUseCase> getFeaturedEventsUseCase;
  private Provider<com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase> getRecentEventsUseCase;
  private Provider<com.quaderel.app.ui.global.dashboard.DashboardViewModel> dashboardViewModel;
  private Provider deleteNotificationUseCase;
  private Provider<com.quaderel.domain.notifications.UpdateNotificationsIsReadStatusUseCase> markNotificationsAsReadUseCase;
  private Provider<com.quaderel.data.storage.notifications.NotificationsLiveDataProvider> pushNotificationsRepository;
  private Provider<com.quaderel.app.ui.global.notifications.NotificationsViewModel> notificationsViewModel;
  private Provider<com.quaderel.domain.authorization.DeleteAccountUseCase> deleteAccountUseCase;
  private Provider<com.quaderel.app.ui.global.settings.SettingsViewModel> settingsViewModel;
  private Provider<com.quaderel.domain.settings.password.ChangePasswordUseCase> changePasswordUseCase;
  private Provider<com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel> changePasswordViewModel;
  private Provider<com.quaderel.domain.user.UpdateMyProfileUseCase> updateLocalUserEmailUseCase;
  private Provider<com.quaderel.domain.settings.email.ChangeEmailUseCase> changeEmailUseCase;
  private Provider<com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel> changeEmailViewModel;
  private Provider joinEventUseCase;
  private Provider searchFriendsUseCase;
  private Provider<com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase> searchAttendeesUseCase;
  private Provider getSessionUseCase;
  private Provider getSessionDetailsUseCase;
  private Provider getAudioVisualUseCase;
  private Provider searchAudioVisualsUseCase;
  private Provider getSpeakerUseCase;
  private Provider<com.quaderel.domain.venues.factory.VenueMap> getVenueUseCase;
  private Provider getExhibitorUseCase;
  private Provider<com.quaderel.domain.schedule.InfoRepository> getInteractiveMapUseCase;
  private Provider<com.quaderel.data.database.dao.ticket.EventTicketReservationDao> ticketDao;
  private Provider<com.quaderel.domain.repository.storage.TicketRepository> ticketsRepository;
  private Provider<com.quaderel.domain.tickets.factory.TicketPrice> getTicketsUseCase;

  /**
   * The order of these calls is the order in which the provider fields get assigned. A provider
   * built in one step can only use fields that an earlier step has already set. Any field not yet
   * set is still null, so moving a call earlier or later can leave a dependency wired to null.
   */
  private AppComponentImpl(ApplicationModule appModuleParam, DatabaseModule databaseModuleParam, DataModule dataModuleParam, NotificationModule notificationModuleParam, Application applicationParam) {
    // Provider set-up is split over several methods to keep each one small.
    initProviders(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    configureModules(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initializeBusinessProviders(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initialize4(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initEventFeatures(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
    initUiFeatures(appModuleParam, databaseModuleParam, dataModuleParam, notificationModuleParam, applicationParam);
  }

  /**
   * Each call returns a new, empty builder. The constructor is private, so this is the only way to
   * get a component.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

    // Registers the injector builders and the application, database, storage and DAO providers.
    @SuppressWarnings("unchecked")
private void initProviders(com.quaderel.app.di.ApplicationModule applicationModuleParam,DatabaseModule databaseModuleParam,DataModule dataModuleParam,NotificationModule notificationModuleParam,Application applicationParam){
// Each injector is a raw anonymous Provider whose get() builds a new builder on every call, so two
// injections never share a builder instance. Nothing is constructed while this method runs; a
// builder only exists once get() is called. Assigning the raw Provider to a typed field is an
// unchecked conversion, which the method's @SuppressWarnings silences. get() itself returns
// Object, so createBuilder's declared return type is the only place where the builder's type is
// checked against the field's type argument. The injector providers read no other field, so their
// order relative to each other and to the data providers does not matter.
this.mainActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.MainActivityBuilderModule.Builder.BuilderImpl createBuilder(){
return new MainSubcomponentBuilder();
}
}
;

this.searchActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.SearchSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new SearchSubcomponentBuilder();
}
}
;

this.joinEventActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.JoinEventActivityBuilderModule.Builder.BuilderImpl createBuilder(){
return new JoinEventSubcomponentBuilder();
}
}
;

this.eventTagPickerInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.EventTagPickerModule.EventTagPickerSubcomponent.Builder createBuilder(){
return new EventTagPickerSubcomponentBuilder();
}
}
;

// The banner field expects a BannerActivitySubcomponentBuilder rather than a BuilderImpl.
// createBuilder declares that type, so BannerSubcomponentBuilder has to be assignable to it for
// this to compile.
this.bannerActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.BannerActivityModule.BannerActivitySubcomponent.BannerActivitySubcomponentBuilder createBuilder(){
return new BannerSubcomponentBuilder();
}
}
;

this.onboardingActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.OnboardingSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new OnboardingSubcomponentBuilder();
}
}
;

// Here the expected type is the module's BaseBuilder, and AuthorizeSubcomponentBuilder must be
// assignable to it.
this.authorizeActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AuthorizeActivitySubcomponentModule.Builder.BaseBuilder createBuilder(){
return new AuthorizeSubcomponentBuilder();
}
}
;

this.cameraActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public CameraActivityBinding.CameraActivityBuilder.CameraActivityBuilderImpl createBuilder(){
return new CameraSubcomponentBuilder();
}
}
;

this.qrReaderActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public QrReaderSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new QrReaderActivitySubcomponentBuilder();
}
}
;

this.linkedInActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.LinkedInActivityBuilderModule.Builder.BuilderImpl createBuilder(){
return new LinkedInSubcomponentBuilder();
}
}
;

this.loginFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.LoginFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new LoginSubcomponentBuilder();
}
}
;

this.registerFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public RegisterFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new RegisterFragmentSubcomponentBuilder();
}
}
;

this.gdprFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.GdprFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new GdprSubcomponentBuilder();
}
}
;

this.forgotPasswordFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.ForgotPasswordFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ForgotPasswordSubcomponentBuilder();
}
}
;

this.editProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.EditProfileFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new EditProfileSubcomponentBuilder();
}
}
;

this.notificationsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.NotificationsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new NotificationsSubcomponentBuilder();
}
}
;

this.notificationDetailsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public NotificationDetailsSubcomponent.Subcomponent.Builder createBuilder(){
return new NotificationDetailsFragmentSubcomponentBuilder();
}
}
;

this.dashboardFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public DashboardSubcomponent.Subcomponent.Builder createBuilder(){
return new DashboardFragmentSubcomponentBuilder();
}
}
;

this.settingsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SettingsSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new SettingsFragmentSubcomponentBuilder();
}
}
;

this.changePasswordFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ChangePasswordSubcomponent.Subcomponent.Builder createBuilder(){
return new ChangePasswordFragmentSubcomponentBuilder();
}
}
;

this.changeEmailFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ChangeEmailSubcomponent.Subcomponent.Builder createBuilder(){
return new ChangeEmailFragmentSubcomponentBuilder();
}
}
;

this.aboutApplicationFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AboutApplicationFragmentSubcomponentBuilder();
}
}
;

this.myFriendsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public MyFriendsModule.Subcomponent.Builder createBuilder(){
return new MyFriendsSubcomponentBuilder();
}
}
;

this.friendInvitationsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public InvitationsSubcomponent.Subcomponent.Builder createBuilder(){
return new InvitationsSubcomponentBuilder();
}
}
;

this.userProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public UserProfileSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new UserProfileFragmentSubcomponentBuilder();
}
}
;

this.myProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.MyProfileFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new MyProfileFragmentSubcomponentBuilder();
}
}
;

this.ticketsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public TicketsSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new TicketsFragmentSubcomponentBuilder();
}
}
;

this.sessionTicketsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SessionTicketsSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new SessionTicketsSubcomponentBuilder();
}
}
;

this.eventTicketsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public EventTicketsSubcomponent.Subcomponent.Builder createBuilder(){
return new EventTicketsSubcomponentBuilder();
}
}
;

this.inboxFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public InboxSubcomponent.Subcomponent.Builder createBuilder(){
return new InboxFragmentSubcomponentBuilder();
}
}
;

this.eventInfoFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public EventInfoSubcomponent.Subcomponent.Builder createBuilder(){
return new EventInfoFragmentSubcomponentBuilder();
}
}
;

this.generalScheduleFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public GeneralScheduleSubcomponent.Subcomponent.Builder createBuilder(){
return new GeneralScheduleFragmentSubcomponentBuilder();
}
}
;

this.myScheduleFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public MyScheduleSubcomponent.Subcomponent.Builder createBuilder(){
return new MyScheduleSubcomponentBuilder();
}
}
;

this.speakersFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SpeakersSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new SpeakersFragmentSubcomponentBuilder();
}
}
;

// For this field the type argument is the subcomponent's Builder rather than a BuilderImpl, and
// createBuilder declares that type to match. The same pattern holds for the speaker profile,
// session, session rating, discussion, uncompleted quiz, venues and social media injectors.
this.seeAllEventsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SeeAllEventsModule.SeeAllEventsSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new SeeAllEventsFragmentSubcomponentBuilder();
}
}
;

this.speakerProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SpeakerProfileModule.SpeakerProfileSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new SpeakerProfileFragmentSubcomponentBuilder();
}
}
;

this.sessionFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SessionModule.SessionSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new SessionInjectorBuilder();
}
}
;

this.sessionRatingFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SessionRatingModule.SessionRatingSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new SessionRatingInjectorBuilder();
}
}
;

this.attendeesFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AttendeesFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AttendeesInjectorBuilder();
}
}
;

this.feedWallFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.FeedWallFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new FeedWallInjectorBuilder();
}
}
;

this.feedWallThreadFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.FeedWallThreadFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new FeedWallThreadInjectorBuilder();
}
}
;

this.postFeedWallThreadFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.PostFeedWallThreadFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new PostFeedWallThreadInjectorBuilder();
}
}
;

this.discussionInjector=new Provider(){@Override public Object get(){return createBuilder();}public DiscussionModule.DiscussionSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new DiscussionInjectorBuilder();
}
}
;

this.addDiscussionQuestionSubcomponentBuilderProvider=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AddDiscussionQuestionSubcomponentBuilder();
}
}
;

this.inboxThreadFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.InboxThreadFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new InboxThreadInjectorBuilder();
}
}
;

this.addInboxThreadFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AddInboxThreadSubcomponentBuilder();
}
}
;

this.quizCompletedFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.QuizCompletedFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new CompletedQuizInjectorBuilder();
}
}
;

this.uncompletedQuizFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public UncompletedQuizModule.UncompletedQuizSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new UncompletedQuizInjectorBuilder();
}
}
;

this.partnersFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.PartnersFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new PartnersInjectorBuilder();
}
}
;

this.partnerDetailsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.PartnerDetailsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new PartnerDetailsInjectorBuilder();
}
}
;

this.contactPersonFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.ContactPersonFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ContactPersonInjectorBuilder();
}
}
;

this.quizQuestionFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public QuizQuestionFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new QuizQuestionFragmentSubcomponentBuilder();
}
}
;

this.resourcesFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ResourcesSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new ResourcesSubcomponentBuilder();
}
}
;

this.resourcesCategoryFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ResourcesCategoryFragmentSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new ResourcesCategoryFragmentSubcomponentBuilder();
}
}
;

this.resourceDetailsWebViewFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ResourceDetailsWebViewFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ResourceDetailsWebViewFragmentSubcomponentBuilder();
}
}
;

this.exhibitorsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject.ExhibitorsFragmentSubcomponent.Builder createBuilder(){
return new ExhibitorsSubcomponentBuilder();
}
}
;

this.exhibitorDetailsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject.ExhibitorDetailsFragmentSubcomponent.Builder createBuilder(){
return new ExhibitorDetailsSubcomponentBuilder();
}
}
;

this.venuesCategoriesFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public VenuesCategoriesModule.VenuesCategoriesSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new VenuesCategoriesInjectorBuilder();
}
}
;

this.venuesMapFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public VenuesMapModule.VenuesMapSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new VenuesMapInjectorBuilder();
}
}
;

this.photoBoothFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public PhotoBoothFragmentBuilderModule_ContributePhotoBoothFragmentInject.PhotoBoothFragmentSubcomponent.Builder createBuilder(){
return new PhotoBoothSubcomponentBuilder();
}
}
;

this.photoFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public PhotoFragmentBuilderModule_ContributePhotoFragmentInject.PhotoFragmentSubcomponent.Builder createBuilder(){
return new PhotoSubcomponentBuilder();
}
}
;

this.audioVisualsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject.AudioVisualsFragmentSubcomponent.Builder createBuilder(){
return new AudioVisualsSubcomponentBuilder();
}
}
;

this.audioVisualsCategoryFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject.AudioVisualsCategoryFragmentSubcomponent.Builder createBuilder(){
return new AudioVisualsCategorySubcomponentBuilder();
}
}
;

this.socialMediaFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SocialMediaModule.SocialMediaSubcomponent.ViewModelSubcomponentBuilder createBuilder(){
return new SocialMediaSubcomponentBuilder();
}
}
;

this.businessMatchingFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject.BusinessMatchingFragmentSubcomponent.Builder createBuilder(){
return new BusinessMatchingSubcomponentBuilder();
}
}
;

this.treasureHuntFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public TreasureHuntSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new TreasureHuntSubcomponentBuilder();
}
}
;

this.gamificationFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public GamificationFragmentBuilderModule_ContributeGamificationFragmentInject.GamificationFragmentSubcomponent.Builder createBuilder(){
return new GamificationSubcomponentBuilder();
}
}
;

this.gamificationTimerFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject.GamificationTimerFragmentSubcomponent.Builder createBuilder(){
return new GamificationTimerSubcomponentBuilder();
}
}
;

this.gamificationFriendDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject.GamificationFriendDialogFragmentSubcomponent.Builder createBuilder(){
return new GamificationFriendDialogSubcomponentBuilder();
}
}
;

this.businessMatchingDetailsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.BusinessMatchingDetailsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new BusinessMatchingListSubcomponentBuilder();
}
}
;

this.businessMatchingDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.BusinessMatchingDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new BusinessMatchingDetailSubcomponentBuilder();
}
}
;

this.availabilityFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AvailabilityFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AvailabilityFragmentSubcomponentBuilder();
}
}
;

this.businessMatchingMeetingFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.BusinessMatchingMeetingFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new BusinessMatchingMeetingFragmentSubcomponentBuilder();
}
}
;

this.businessMatchingChoosePersonFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.BusinessMatchingChoosePersonFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new BusinessMatchingChoosePersonFragmentSubcomponentBuilder();
}
}
;

this.interactiveMapFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.InteractiveMapFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new InteractiveMapFragmentSubcomponentBuilder();
}
}
;

this.adminPanelFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AdminPanelFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AdminPanelFragmentSubcomponentBuilder();
}
}
;

this.checkInFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.CheckInFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new CheckInFragmentSubcomponentBuilder();
}
}
;

this.agendaCheckInFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AgendaCheckInFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AgendaCheckInFragmentSubcomponentBuilder();
}
}
;

this.avatarDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public AvatarDialogFragmentModule.Builder.BaseBuilder createBuilder(){
return new AvatarDialogFragmentSubcomponentBuilder();
}
}
;

this.qrCodeDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.QrCodeDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new QrCodeDialogFragmentSubcomponentBuilder();
}
}
;

this.surveyCompletionDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new SurveyCompletionDialogSubcomponentBuilder();
}
}
;

this.quizCompletionDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.QuizCompletionDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new QuizCompletionDialogSubcomponentBuilder();
}
}
;

this.ticketDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.TicketDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new TicketDialogSubcomponentBuilder();
}
}
;

this.filterDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public FilterDialogFragmentModule.Builder.BaseBuilder createBuilder(){
return new FilterDialogFragmentSubcomponentBuilder();
}
}
;

this.sortDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.SortDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new SortDialogFragmentSubcomponentBuilder();
}
}
;

this.joinEventWhitelistFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.JoinEventWhitelistFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new JoinEventWhitelistSubcomponentBuilder();
}
}
;

this.photoBoothOnBoardingDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public PhotoBoothOnBoardingDialogFragmentModule.Builder.BaseBuilder createBuilder(){
return new PhotoBoothOnBoardingDialogSubcomponentBuilder();
}
}
;

this.treasureHuntOnboardingDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new TreasureHuntOnboardingDialogSubcomponentBuilder();
}
}
;

this.treasureHuntPrizesDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public TreasureHuntPrizesDialogBuilderModule.Subcomponent.Builder createBuilder(){
return new TreasureHuntPrizesSubcomponentBuilder();
}
}
;

this.venueDetailsDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new VenueDetailsDialogSubcomponentBuilder();
}
}
;

// The push-message service gets its builder the same way as the screens. A new builder is created
// per get() call, and nothing is built until then.
this.fcmServiceInjector=new Provider(){@Override public Object get(){return createBuilder();}public FCMServiceSubcomponent.Builder.ViewModelSubcomponentBuilder createBuilder(){
return new FcmServiceSubcomponentBuilder();
}
}
;

// These assignments run in dependency order. Each factory below is handed the provider fields as
// they stand at that moment, so moving one above a field it reads would pass null into that
// factory. For example, creating context before application would give ProvideContextFactory a
// null application provider. The application comes straight from applicationParam rather than
// through a module factory.
this.application=dagger.internal.InstanceFactory.create(applicationParam);

// Context is derived from applicationModuleParam and the application provider, so it must stay
// after the application assignment.
this.context=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.ProvideContextFactory.create(applicationModuleParam,this.application));

// The database factory reads context, so it must follow the context assignment. Storage and every
// DAO provider below read roomDatabase, so this assignment must come before all of them.
this.roomDatabase=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.DatabaseFactory.create(databaseModuleParam,this.context));

// Storage takes both context and roomDatabase, so both must already be assigned when this runs.
this.storage=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.ProvideStorageFactory.create(applicationModuleParam,this.context,this.roomDatabase));

// The session repository is built from storage alone. Through storage it still depends on context
// and roomDatabase being set first.
this.sessionRepository=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.ProvideStorageRepositoryFactory.create(applicationModuleParam,this.storage));

// The four DAO providers each take only databaseModuleParam and roomDatabase and read nothing from
// one another. Their order among themselves is free; they only have to follow roomDatabase.
this.eventDao=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.EventDaoFactory.create(databaseModuleParam,this.roomDatabase));

this.entityDao=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.DatabaseModuleUserTagDaoFactory.create(databaseModuleParam,this.roomDatabase));

this.dbDao=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.ComponentDaoFactory.create(databaseModuleParam,this.roomDatabase));

// This is the last assignment. Any provider added later that reads one of these fields must be
// placed below the field it reads.
this.dbEntity=dagger.internal.DoubleCheck.provider(com.quaderel.app.di.EventDayDaoFactory.create(databaseModuleParam,this.roomDatabase));

}

    // Builds the network, database, repository and use case providers.
    private void configureModules(final ApplicationModule applicationModule,
                                  final DatabaseModule databaseModule,
                                  final DataModule dataModule,
                                  final NotificationModule notificationModule,
                                  Application application) {


        // context, roomDatabase, storage, sessionRepository, eventDao, entityDao, dbDao and
        // dbEntity are read here and below but never assigned in this method. They must be set
        // before configureModules runs. This provider reads storage, and the Retrofit provider is
        // its consumer in this method.
        this.apiKeyUseCase = DoubleCheck.provider(ProvideDataSourceFactory.create(applicationModule, this.storage));

        // The builder is memoized and OkHttpClient.Builder is mutable. Every get() returns the
        // same builder, so settings one consumer adds are visible to the next.
        this.okHttpBuilder = DoubleCheck.provider(OkHttpClientBuilderFactory.create(dataModule));

        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(dataModule));

        this.loggingInterceptor = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(dataModule));

        // This provider needs context. Being memoized, the device id model is built once for the
        // component.
        this.deviceIdModel = DoubleCheck.provider(DeviceIdRestModelFactory.create(dataModule, this.context));

        this.appIdModel = DoubleCheck.provider(AppIdRestModelFactory.create(dataModule));

        // This provider is not wrapped in DoubleCheck, so each get() builds a new AppRepository.
        // Only memoized consumers such as the Retrofit provider keep a single one. Its three
        // inputs must be assigned before this line.
        this.restServiceProvider =
                AppRepositoryFactory.create(
                        this.sessionRepository,
                        this.deviceIdModel,
                        this.appIdModel);

        // The assignment inside the argument stores the same memoized provider in
        // networkStateProvider that the rest cache receives. The cache and any later reader of
        // that field therefore share one instance. It needs context to be set beforehand.
        this.restCacheProvider =
                DoubleCheck.provider(
                        ErrorInterceptorFactory.create(
                                dataModule,
                                this.networkStateProvider =
                                        DoubleCheck.provider(ProvidePreferenceStoreFactory.create(applicationModule, this.context))));

        this.stethoInterceptor = DoubleCheck.provider(StethoInterceptorFactory.create(dataModule));

        // The three providers are assigned innermost first, because Java evaluates arguments
        // before the enclosing call: retrofit, then restClient, then restClient2. All seven inputs
        // to the Retrofit provider must already be assigned above this line. restClient2 feeds
        // nearly every repository below, so this chain has to stay ahead of all of them.
        this.restClient2 =
                DoubleCheck.provider(
                        RestDataRepositoryFactory.create(
                                dataModule,
                                this.restClient =
                                        DoubleCheck.provider(
                                                RestServiceFactory.create(
                                                        dataModule,
                                                        this.retrofit =
                                                                DoubleCheck.provider(
                                                                        RetrofitFactory.create(
                                                                                dataModule,
                                                                                this.apiKeyUseCase,
                                                                                this.okHttpBuilder,
                                                                                this.gsonProvider,
                                                                                this.loggingInterceptor,
                                                                                this.restServiceProvider,
                                                                                this.restCacheProvider,
                                                                                this.stethoInterceptor))))));

        // This repository needs restClient2, so it cannot move above that chain. The memoized
        // instance is later shared by contactUseCase, eventAccessUseCase, loadPartnersUseCase,
        // resourceListUseCase and the worker factory.
        this.eventUseCase =
                DoubleCheck.provider(
                        EventsRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.eventDao,
                                this.entityDao,
                                this.dbDao,
                                this.dbEntity,
                                this.restClient2));

        // Every use case factory below takes this scheduler provider. It has to stay above the
        // first of them, componentUseCase2. Being memoized, all of them share one
        // SchedulerProvider.
        this.commonUseCaseProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(applicationModule));

        // The agenda DAO providers are memoized one by one. agendaRepository and agendaProvider
        // both take several of them and so receive the same DAO instances.
        this.agendaDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesSessionAttachmentDaoFactory.create(databaseModule, this.roomDatabase));

        this.orderLocalSource = DoubleCheck.provider(DatabaseModule_ProvidesSessionDaoFactory.create(databaseModule, this.roomDatabase));

        this.trackDaoProvider = DoubleCheck.provider(AgendaSessionTicketReservationDaoFactory.create(databaseModule, this.roomDatabase));

        this.agendaItemDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesSessionAttendanceDaoFactory.create(databaseModule, this.roomDatabase));

        this.inboxLocalSource = DoubleCheck.provider(DatabaseModule_ProvidesSessionTicketDaoFactory.create(databaseModule, this.roomDatabase));

        this.messageLocalSource = DoubleCheck.provider(DatabaseModule_ProvidesSessionSpeakerJoinDaoFactory.create(databaseModule, this.roomDatabase));

        this.attendeeLocalSource = DoubleCheck.provider(DatabaseModule_ProvidesSessionDiscussionDaoFactory.create(databaseModule, this.roomDatabase));

        this.noteLocalSource = DoubleCheck.provider(TagDaoFactory.create(databaseModule, this.roomDatabase));

        // This provider is shared by agendaRepository, speakerRepository and agendaProvider. It
        // must stay above the first of these.
        this.friendLocalSource = DoubleCheck.provider(DatabaseModule_ProvidesSpeakerDaoFactory.create(databaseModule, this.roomDatabase));

        // This provider is shared by agendaRepository, photoboothRepository, userRepository,
        // contactUseCase and businessUseCase. Its position above all of them is required.
        this.preferenceStore = DoubleCheck.provider(DatabaseModule_ProvidesUserDaoFactory.create(databaseModule, this.roomDatabase));

        // All sixteen providers passed here must be assigned above. The memoized repository goes
        // to componentUseCase2 only.
        this.agendaRepository =
                DoubleCheck.provider(
                        DatabaseModule_ProvideSessionsRepositoryFactory.create(
                                databaseModule,
                                this.context,
                                this.dbDao,
                                this.agendaDaoProvider,
                                this.sessionRepository,
                                this.dbEntity,
                                this.orderLocalSource,
                                this.trackDaoProvider,
                                this.agendaItemDaoProvider,
                                this.inboxLocalSource,
                                this.messageLocalSource,
                                this.attendeeLocalSource,
                                this.noteLocalSource,
                                this.friendLocalSource,
                                this.preferenceStore,
                                this.restClient2,
                                this.roomDatabase));

        // This repository reuses the memoized friendLocalSource, so it works on the same DAO
        // instance as agendaRepository.
        this.speakerRepository =
                DoubleCheck.provider(
                        DatabaseModule_ProvideSpeakersRepositoryFactory.create(
                                databaseModule,
                                this.friendLocalSource,
                                this.restClient2,
                                this.roomDatabase));

        this.audiovisualDaoProvider = DoubleCheck.provider(ProvideAudioVisualDaoFactory.create(databaseModule, this.roomDatabase));

        this.audiovisualCategoryDaoProvider = DoubleCheck.provider(ProvideAudioVisualCategoryBaseDaoFactory.create(databaseModule, this.roomDatabase));

        this.audiovisualRepository =
                DoubleCheck.provider(
                        ProvideAudioVisualRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.audiovisualCategoryDaoProvider,
                                this.audiovisualDaoProvider));

        this.socialMediaChannelDaoProvider = DoubleCheck.provider(DatabaseModuleSocialMediaChannelDaoFactory.create(databaseModule, this.roomDatabase));

        this.socialMediaNewsDaoProvider = DoubleCheck.provider(DatabaseModuleSocialMediaNewsDaoFactory.create(databaseModule, this.roomDatabase));

        this.socialMediaUseCase =
                DoubleCheck.provider(
                        DatabaseModule_ProvideSocialMediaRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.socialMediaNewsDaoProvider,
                                this.socialMediaChannelDaoProvider,
                                this.restClient2));

        this.bannerDaoProvider = DoubleCheck.provider(ProvideBannerDaoFactory.create(databaseModule, this.roomDatabase));

        this.agendaLocalStore =
                DoubleCheck.provider(
                        ProvideBannerRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.bannerDaoProvider,
                                this.dbDao));

        this.scheduleDaoProvider = DoubleCheck.provider(DatabaseModuleInteractiveMapDaoFactory.create(databaseModule, this.roomDatabase));

        this.scheduleItemDaoProvider = DoubleCheck.provider(DatabaseModuleInteractiveMapLocationDaoFactory.create(databaseModule, this.roomDatabase));

        this.scheduleTagDaoProvider = DoubleCheck.provider(DatabaseModuleInteractiveMapShapeDaoFactory.create(databaseModule, this.roomDatabase));

        // This provider is also passed to exhibitorDomainRepository further down, so both
        // repositories share one DAO instance.
        this.exhibitorContactDaoProvider = DoubleCheck.provider(ExhibitorDaoFactory.create(databaseModule, this.roomDatabase));

        this.scheduleEntryDaoProvider = DoubleCheck.provider(DatabaseModuleInteractiveMapLocationExhibitorJoinDaoFactory.create(databaseModule, this.roomDatabase));

        this.exhibitorRepository =
                DoubleCheck.provider(
                        DatabaseModuleInteractiveMapRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.scheduleDaoProvider,
                                this.scheduleItemDaoProvider,
                                this.scheduleTagDaoProvider,
                                this.exhibitorContactDaoProvider,
                                this.scheduleEntryDaoProvider));

        // These five DAO providers feed quizUseCase below, and each must be assigned before that
        // call.
        this.quizDaoProvider = DoubleCheck.provider(MessageDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizQuestionDaoProvider = DoubleCheck.provider(PollDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizAnswerDaoProvider = DoubleCheck.provider(ContactDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizResultDaoProvider = DoubleCheck.provider(QuestionDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizRatingDaoProvider = DoubleCheck.provider(RatingDaoFactory.create(databaseModule, this.roomDatabase));

        this.quizUseCase =
                DoubleCheck.provider(
                        ChatUseCaseFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.quizDaoProvider,
                                this.quizQuestionDaoProvider,
                                this.quizAnswerDaoProvider,
                                this.quizResultDaoProvider,
                                this.quizRatingDaoProvider,
                                this.restClient2));

        this.photoboothDaoProvider = DoubleCheck.provider(DatabaseModulePhotoBoothPhotoDaoFactory.create(databaseModule, this.roomDatabase));

        this.photoboothRepository =
                DoubleCheck.provider(
                        PhotoboothUseCaseFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.photoboothDaoProvider,
                                this.preferenceStore,
                                this.restClient2));

        this.feedWallDaoProvider = DoubleCheck.provider(FeedWallDaoFactory.create(databaseModule, this.roomDatabase));

        this.handleDaoProvider = DoubleCheck.provider(HandleDaoFactory.create(databaseModule, this.roomDatabase));

        // contactUseCase takes this repository, so it must be assigned before that call.
        this.userRepository =
                DoubleCheck.provider(
                        DatabaseModule_ProvideUserRepositoryFactory.create(
                                databaseModule,
                                this.preferenceStore,
                                this.handleDaoProvider,
                                this.restClient2,
                                this.sessionRepository));

        // This provider reads storage, and contactUseCase below is its only consumer in this
        // method.
        this.feedWallPreferencesProvider = DoubleCheck.provider(ProvideAgendaRepositoryFactory.create(applicationModule, this.storage));

        // This repository depends on userRepository and eventUseCase. Both are memoized, so it
        // shares those instances with their other consumers.
        this.contactUseCase =
                DoubleCheck.provider(
                        FeedWallRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.feedWallDaoProvider,
                                this.preferenceStore,
                                this.userRepository,
                                this.eventUseCase,
                                this.restClient2,
                                this.feedWallPreferencesProvider));

        this.activityDaoProvider = DoubleCheck.provider(ActivityDaoFactory.create(databaseModule, this.roomDatabase));

        this.favouriteDaoProvider = DoubleCheck.provider(FavouriteDaoFactory.create(databaseModule, this.roomDatabase));

        this.speakerDaoProvider = DoubleCheck.provider(SpeakerDaoFactory.create(databaseModule, this.roomDatabase));

        // This repository takes the three DAO providers just above. It is later used by
        // componentUseCase2, partnerUseCase and loadPartnersUseCase.
        this.partnerRepositoryUseCase =
                DoubleCheck.provider(
                        AgendaUseCaseFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.activityDaoProvider,
                                this.favouriteDaoProvider,
                                this.speakerDaoProvider));

        this.noteDaoProvider = DoubleCheck.provider(NoteDaoFactory.create(databaseModule, this.roomDatabase));

        this.reminderDaoProvider = DoubleCheck.provider(ReminderDaoFactory.create(databaseModule, this.roomDatabase));

        // This repository is consumed by componentUseCase2, resourceCatalog and
        // resourceListUseCase.
        this.resourceRepository =
                DoubleCheck.provider(
                        DatabaseModuleResourcesRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.noteDaoProvider,
                                this.reminderDaoProvider));

        this.exhibitorContactPersonDaoProvider = DoubleCheck.provider(DatabaseModuleExhibitorContactPersonDaoFactory.create(databaseModule, this.roomDatabase));

        this.exhibitorCategoryDaoProvider = DoubleCheck.provider(DatabaseModuleExhibitorContactUserDaoFactory.create(databaseModule, this.roomDatabase));

        // This repository reuses exhibitorContactDaoProvider from the schedule repository; the
        // other two DAO providers are assigned just above.
        this.exhibitorDomainRepository =
                DoubleCheck.provider(
                        DatabaseModuleExhibitorsRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.exhibitorContactDaoProvider,
                                this.exhibitorContactPersonDaoProvider,
                                this.exhibitorCategoryDaoProvider));

        this.venuesCategoryDaoProvider = DoubleCheck.provider(VenuesCategoryDaoFactory.create(databaseModule, this.roomDatabase));

        this.venueDaoProvider = DoubleCheck.provider(VenueDaoFactory.create(databaseModule, this.roomDatabase));

        this.venuesRepository =
                DoubleCheck.provider(
                        VenuesRepositoryFactory.create(
                                databaseModule,
                                this.restClient2,
                                this.roomDatabase,
                                this.venuesCategoryDaoProvider,
                                this.venueDaoProvider));

        this.businessMatchingMeetingDaoProvider = DoubleCheck.provider(DatabaseModuleBusinessMatchingMeetingDaoFactory.create(databaseModule, this.roomDatabase));

        this.businessMatchingUserDaoProvider = DoubleCheck.provider(DatabaseModuleBusinessMatchingMeetingSessionDaoFactory.create(databaseModule, this.roomDatabase));

        // Besides its own DAOs, this repository reads eventDao, dbEntity and sessionRepository. It
        // must precede componentUseCase2, businessMatchingUseCase and
        // businessMatchingMeetingUseCase.
        this.businessUseCase =
                DoubleCheck.provider(
                        DatabaseModuleRepositoryFactory.create(
                                databaseModule,
                                this.roomDatabase,
                                this.restClient2,
                                this.preferenceStore,
                                this.businessMatchingMeetingDaoProvider,
                                this.businessMatchingUserDaoProvider,
                                this.dbEntity,
                                this.eventDao,
                                this.sessionRepository));

        // This provider is not memoized: each get() builds a new object over the fourteen
        // repository providers and the scheduler. Every one of those repositories must already be
        // assigned, which is why this call follows the last of them, businessUseCase.
        this.componentUseCase2 =
                UseCasesFactory.create(
                        this.commonUseCaseProvider,
                        this.agendaRepository,
                        this.speakerRepository,
                        this.audiovisualRepository,
                        this.socialMediaUseCase,
                        this.agendaLocalStore,
                        this.exhibitorRepository,
                        this.quizUseCase,
                        this.photoboothRepository,
                        this.contactUseCase,
                        this.partnerRepositoryUseCase,
                        this.resourceRepository,
                        this.exhibitorDomainRepository,
                        this.venuesRepository,
                        this.businessUseCase);

        // This provider is memoized and takes several of the agenda DAO providers also passed to
        // agendaRepository, so both work on the same DAO instances. agendaDetailUseCase below
        // depends on it.
        this.agendaProvider =
                DoubleCheck.provider(
                        MainDomainFactory.create(
                                databaseModule,
                                this.context,
                                this.roomDatabase,
                                this.sessionRepository,
                                this.restClient2,
                                this.dbDao,
                                this.orderLocalSource,
                                this.dbEntity,
                                this.inboxLocalSource,
                                this.messageLocalSource,
                                this.friendLocalSource,
                                this.agendaDaoProvider));

        // From here through businessMatchingUseCase, each provider is a plain factory. Every get()
        // builds a new use case over the memoized repositories and the shared scheduler.
        this.agendaDetailUseCase =
                DetailViewFactory.create(
                        this.commonUseCaseProvider,
                        this.agendaProvider);

       this.speakerListUseCase =
                com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase_Factory.create(
                        this.speakerRepository,
                        this.commonUseCaseProvider);

        this.audiovisualRepository2 =
                AudioVisualPresenterFactory.create(
                        this.audiovisualRepository,
                        this.commonUseCaseProvider);

        this.socialMediaChannelsUseCase =
                SocialMediaFactory.create(
                        this.socialMediaUseCase,
                        this.commonUseCaseProvider);

        this.socialMediaNewsUseCase =
                SocialMediaUseCaseFactory.create(
                        this.socialMediaUseCase,
                        this.commonUseCaseProvider);

        this.bannerUseCase =
                EntryCacheFactory.create(
                        this.agendaLocalStore,
                        this.commonUseCaseProvider);

        this.scheduleUseCase =
                LoadScheduleUseCaseFactory.create(
                        this.exhibitorRepository,
                        this.commonUseCaseProvider);

        this.quizProvider =
                QuizResultFactory.create(
                        this.commonUseCaseProvider,
                        this.quizUseCase);

        this.photoboothUseCase =
                LoadPhotoboothUseCaseFactory.create(
                        this.commonUseCaseProvider,
                        this.photoboothRepository);

        this.feedWallUseCase =
                LoadFeedWallUseCaseFactory.create(
                        this.commonUseCaseProvider,
                        this.contactUseCase);

        this.partnerUseCase =
                PartnerDetailsFactory.create(
                        this.commonUseCaseProvider,
                        this.partnerRepositoryUseCase);

        this.exhibitorUseCase =
                com.quaderel.domain.exhibitors.factories.ExhibitorDetails_Factory.create(
                        this.exhibitorDomainRepository,
                        this.commonUseCaseProvider);

        this.resourceCatalog =
                ResourceCategoryFactory.create(
                        this.commonUseCaseProvider,
                        this.resourceRepository);

        this.venueUseCase =
                VenueDetailsFactory.create(
                        this.venuesRepository,
                        this.commonUseCaseProvider
                );

        this.businessMatchingUseCase =
                BusinessMatchingUserUseCaseFactory.newInstance(
                        this.businessUseCase,
                        this.commonUseCaseProvider);

        // Both preference providers read storage and feed attendeeUseCase, so they must be
        // assigned before it.
        this.agendaPreferencesProvider =
                DoubleCheck.provider(
                        ProvideSessionRepositoryFactory.create(
                                applicationModule,
                                this.storage));

        this.reminderPreferencesProvider =
                DoubleCheck.provider(
                        ProvideEventRepositoryFactory.create(
                                applicationModule,
                                this.storage));

        // This provider is memoized; businessMatchingMeetingUseCase is its consumer and must come
        // after it.
        this.attendeeUseCase =
                DoubleCheck.provider(
                        ProvideSecondaryUseCaseFactory.create(
                                applicationModule,
                                this.context,
                                this.agendaPreferencesProvider,
                                this.reminderPreferencesProvider,
                                this.sessionRepository));

        // This provider must precede businessMatchingMeetingUseCase, which takes it. It is not
        // memoized.
        this.eventAccessUseCase =
                GetCurrentEventUseCase_Factory.create(
                        this.commonUseCaseProvider,
                        this.sessionRepository, this.eventUseCase);

        // This provider needs businessUseCase, attendeeUseCase and eventAccessUseCase, all
        // assigned above.
        this.businessMatchingMeetingUseCase =
                LoadBusinessMatchingMeetingsFactory.newInstance(this.businessUseCase,
                        this.attendeeUseCase,
                        this.eventAccessUseCase,
                        this.commonUseCaseProvider);

        // This provider combines businessMatchingUseCase and businessMatchingMeetingUseCase, so it
        // must follow both and come before componentUseCase.
        this.businessMatchingComponentUseCase =
                LoadBusinessMatchingFactory.newInstance(this.businessMatchingUseCase,
                        this.businessMatchingMeetingUseCase,
                        this.commonUseCaseProvider);

        // This provider takes componentUseCase2 and every use case provider built above, sixteen
        // after the scheduler, so it must stay below all of them. It is a plain factory provider,
        // so each get() yields a new object.
        this.componentUseCase =
                ScheduleUseCaseFactory.create(commonUseCaseProvider, componentUseCase2,
                        agendaDetailUseCase, speakerListUseCase, audiovisualRepository2,
                        socialMediaChannelsUseCase,socialMediaNewsUseCase,
                        bannerUseCase,scheduleUseCase,quizProvider,
                        photoboothUseCase,feedWallUseCase,partnerUseCase,exhibitorUseCase,
                        resourceCatalog,venueUseCase,businessMatchingComponentUseCase);

        // This provider and resourceListUseCase below must both be assigned before the worker
        // factory, which takes them.
        loadPartnersUseCase = PartnerScheduleFactory.create(commonUseCaseProvider,
                eventUseCase, partnerRepositoryUseCase);

        resourceListUseCase = ResourceListFactory.create(commonUseCaseProvider,
                eventUseCase, resourceRepository);

        // This is the last consumer of the use case graph. It needs componentUseCase,
        // loadPartnersUseCase and resourceListUseCase, so it must remain below them. It also reads
        // sessionRepository and eventUseCase, and it is not memoized.
        remainingComponentsWorkerProvider = LoadRemainingEventComponentsWorkerFactory.create(
                this.sessionRepository, this.eventUseCase, this.componentUseCase, this.loadPartnersUseCase,
                this.resourceListUseCase);

        // Same pattern as the rest cache: cacheModuleInstance is assigned inside the argument, so
        // the field and cacheModuleProvider share one memoized instance. Both need context.
        cacheModuleProvider = DoubleCheck.provider(ProvideUiPresenterFactory.create(applicationModule, cacheModuleInstance =
                DoubleCheck.provider(ProvidePusherClientFactory.create(applicationModule, context))));

        // Only context is needed here. The provider is memoized, so every get() returns one
        // notifier.
        notifierProvider = DoubleCheck.provider(ProvideDomainNotifierFactory.create(applicationModule, context));
    }

  // Wires the providers for events, inbox, friends, agenda, authorization, notifications and settings.
  private void initializeBusinessProviders(final ApplicationModule applicationModuleParam,
      final DatabaseModule databaseModuleParam, final DataModule dataModuleParam,
      final NotificationModule notificationModuleParam, final Application applicationParam) {
    this.interactiveMapRepository = this.exhibitorRepository;
    this.resourcesRepository = this.resourceRepository;
    this.exhibitorsRepository = this.exhibitorDomainRepository;
    this.schedulersFacadeProvider = this.commonUseCaseProvider;
    this.apiKeyRepository = this.apiKeyUseCase;
    this.eventRepository = this.eventUseCase;
    this.storageRepository = this.sessionRepository;
    this.userDao = this.preferenceStore;
    this.restDataRepository = this.restClient2;
    this.agendaSharedPreferencesRepository = this.agendaPreferencesProvider;
    this.businessMatchingSharedPreferencesRepository = this.reminderPreferencesProvider;
    this.pusherManager = this.cacheModuleProvider;
    this.domainNotifier = this.notifierProvider;
    this.configRepository = this.agendaLocalStore;
    this.friendDao = this.handleDaoProvider;
    this.ticketReservationDao = this.trackDaoProvider;
    this.getCurrentEventUseCase = this.eventAccessUseCase;
    // Order rule for this whole method: every create call copies the current value of the fields
    // passed to it. A field still null at that point stays null inside the factory and fails on
    // its first get(), even if the field is assigned later. schedulersFacadeProvider,
    // eventRepository, storageRepository, userRepository, restClient, roomDatabase, storage,
    // context, componentUseCase, configRepository, apiKeyRepository, userDao, restDataRepository,
    // sessionRepository, the agenda and business matching preference repositories, pusherManager,
    // domainNotifier, configUseCase, getCurrentEventUseCase, gsonProvider and the other repository
    // and DAO fields are read here but assigned elsewhere, so they must all be set first. Nothing
    // is constructed in this method; objects appear only when a provider's get() is first called.
    loadEventWithComponentsUseCase = LoadEventWithComponentsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    getLocalEventWithComponentsUseCase = GetLocalEventWithComponentsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    // Wrapped in DoubleCheck, so every remote use case below shares one RestDomainRepository. It
    // must be assigned before 333, its first reader.
    restDomainRepository = DoubleCheck.provider(RestDomainRepositoryFactory.create(dataModuleParam, restClient));
    loadRemoteEventUseCase = LoadRemoteEventUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    saveCurrentEventInfoUseCase = SaveCurrentEventInfoUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    getLocalCurrentUserUseCase = UserSettingsFactory.create(userRepository, schedulersFacadeProvider);
    // Must come before 337 and 346, which both read it. Being cached, leaving an event and loading
    // event tags act on the same preferences object.
    eventTagPickerSharedPreferencesRepository = DoubleCheck.provider(ProvideNoteRepositoryFactory.create(applicationModuleParam, storage));
    leaveEventUseCase = LeaveEventUseCase_Factory.create(schedulersFacadeProvider, eventRepository, storageRepository, eventTagPickerSharedPreferencesRepository);
    deleteCurrentEventUseCase = DeleteCurrentEventUseCase_Factory.create(schedulersFacadeProvider, storageRepository, eventRepository);
    deleteEventsUseCase = DeleteEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    clearCurrentEventUseCase = ClearCurrentEventUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    getComponentsUseCase = IndexUseCaseFactory.create(schedulersFacadeProvider, componentUseCase);
    // Must precede 343. The config update use case writes through this cached preferences
    // repository.
    configSharedPreferencesRepository = DoubleCheck.provider(ProvideContactRepositoryFactory.create(applicationModuleParam, storage));
    updateConfigUseCase = IndexCacheFactory.create(storageRepository, configRepository, configSharedPreferencesRepository, schedulersFacadeProvider);
    getLocalConfigUseCase = EntryCacheFactory.create(configRepository, schedulersFacadeProvider);
    clearConfigUseCase = SessionCacheFactory.create(configRepository, schedulersFacadeProvider);
    configUseCase = com.quaderel.domain.banner.usecase.GraphCacheFactory.create(configRepository, schedulersFacadeProvider);
    getEventTagsUseCase = TagListFactory.create(getCurrentEventUseCase, eventTagPickerSharedPreferencesRepository, getLocalCurrentUserUseCase, schedulersFacadeProvider);
    // The three inbox DAOs must all be assigned before 350, which passes them to the inbox
    // repository.
    inboxMessageDao = DoubleCheck.provider(InboxThreadDaoFactory.create(databaseModuleParam, roomDatabase));
    inboxThreadDao = DoubleCheck.provider(InboxDaoFactory.create(databaseModuleParam, roomDatabase));
    inboxParticipantDao = DoubleCheck.provider(DatabaseModule_ProvideInboxParticipantDaoFactory.create(databaseModuleParam, roomDatabase));
    // Cached, so the sync use case at 351 and the InboxLoader at 366 receive the same repository
    // instance.
    inboxRepository = DoubleCheck.provider(InboxDomainFactory.create(databaseModuleParam, roomDatabase, inboxMessageDao, inboxThreadDao, inboxParticipantDao, userDao, restDataRepository, userRepository, storageRepository));
    syncInboxUseCase = SyncInboxUseCase_Factory.create(inboxRepository, schedulersFacadeProvider);
    // Needed by 353. Assigning the friends repository first would capture a null DAO provider.
    friendInvitationDao = DoubleCheck.provider(FriendInvitationDaoFactory.create(databaseModuleParam, roomDatabase));
    // One cached instance shared by the sync, get, invitations and update-my-friends use cases at
    // 354, 359, 365 and 374.
    friendsRepository = DoubleCheck.provider(FriendsDomainFactory.create(databaseModuleParam, roomDatabase, friendDao, userDao, friendInvitationDao, restDataRepository, storageRepository));
    syncFriendsUseCase = ObservePendingFriendInvitationsCountUseCaseFactory.create(friendsRepository, schedulersFacadeProvider);
    // The same cached DAO provider is passed to both notificationsRepository at 357 and
    // pushNotificationsRepository at 406, so the two repositories read the same DAO object.
    notificationDao = DoubleCheck.provider(SessionDaoFactory.create(databaseModuleParam, roomDatabase));
    // Also shared by 357 and 406. It must be assigned before the earlier of the two.
    notificationsSharedPreferencesRepository = DoubleCheck.provider(ProvideNotificationSharedPreferencesRepositoryFactory.create(applicationModuleParam, storage));
    // Serves the inbox notifications, update, get, delete and mark-as-read use cases. It is a
    // separate cached provider from pushNotificationsRepository at 406, so the two hand out
    // different repository objects.
    notificationsRepository = DoubleCheck.provider(EventUseCaseFactory.create(databaseModuleParam, roomDatabase, notificationDao, notificationsSharedPreferencesRepository, restDataRepository));
    getInboxNotificationsUseCase = NotificationFactoryD.create(notificationsRepository, schedulersFacadeProvider);
    getFriendsUseCase = GetMyFriendsUseCaseFactory.create(friendsRepository, schedulersFacadeProvider);
    getAgendaSessionsUseCase = AgendaBreakFactory.create(schedulersFacadeProvider, agendaRepository);
    // Chain order: agendaNotifier must exist before scheduleSessionRemindersUseCase at 362. Both
    // that and getAgendaSessionsUseCase at 360 must exist before syncAgendaUseCase at 363.
    agendaNotifier = DoubleCheck.provider(ProvideMainUseCaseFactory.create(applicationModuleParam, context, agendaSharedPreferencesRepository, businessMatchingSharedPreferencesRepository, storageRepository));
    scheduleSessionRemindersUseCase = SessionSorterFactory.create(schedulersFacadeProvider, getCurrentEventUseCase, agendaNotifier);
    syncAgendaUseCase = AgendaTrackFactory.create(schedulersFacadeProvider, getAgendaSessionsUseCase, storageRepository, agendaRepository, scheduleSessionRemindersUseCase);
    updateNotificationsUseCase = NotificationFactoryI.create(notificationsRepository, schedulersFacadeProvider);
    loadFriendInvitationsUseCase = LoadFriendInvitationsUseCaseFactory.create(friendsRepository, schedulersFacadeProvider);
    inboxLoader = InboxLoader_Factory.create(inboxRepository, schedulersFacadeProvider);
    loadInboxThreadsUseCaseProvider = com.quaderel.domain.inbox.GetInboxThreadsUseCase_Factory.create(inboxRepository, schedulersFacadeProvider);
    // Logout and account deletion at 408 take the same four kinds of dependency, in the same
    // order, but are separate factories.
    logOutUserUseCase = BookingListFactory.create(schedulersFacadeProvider, restDomainRepository, apiKeyRepository, storageRepository);
    fetchEventsUseCase = EventUseCaseProvider_Factory.create(schedulersFacadeProvider, restDomainRepository);
    launchOnBoardingUseCase = LaunchOnBoardingUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    completeOnBoardingUseCase = CompleteOnBoardingUseCase_Factory.create(schedulersFacadeProvider, storageRepository);
    // Reads 33 providers, all of which must already be assigned. getComponentsUseCase,
    // updateConfigUseCase, getLocalConfigUseCase, clearConfigUseCase, getEventTagsUseCase,
    // syncInboxUseCase and syncAgendaUseCase are set earlier in this method. Arguments bind by
    // position, so they must match the parameter order of MainViewModel_Factory.create exactly.
    // Not cached: each get() builds a new MainViewModel.
    mainViewModel = MainFactory.create(context, pusherManager, storageRepository, apiKeyRepository, domainNotifier, loadEventWithComponentsUseCase, getLocalEventWithComponentsUseCase, getCurrentEventUseCase, loadRemoteEventUseCase, saveCurrentEventInfoUseCase, getLocalCurrentUserUseCase, leaveEventUseCase, deleteCurrentEventUseCase, deleteEventsUseCase, clearCurrentEventUseCase, getComponentsUseCase, configUseCase, updateConfigUseCase, getLocalConfigUseCase, clearConfigUseCase, getEventTagsUseCase, syncInboxUseCase, syncFriendsUseCase, getInboxNotificationsUseCase, com.quaderel.domain.friends.invitations.ContextualRepositoryFactory.create(friendsRepository, schedulersFacadeProvider), syncAgendaUseCase, updateNotificationsUseCase, loadFriendInvitationsUseCase, loadInboxThreadsUseCaseProvider, logOutUserUseCase, fetchEventsUseCase, launchOnBoardingUseCase, completeOnBoardingUseCase);
    // Must be assigned before 375, where the Pusher view model reads it. The Notifications view
    // model at 407 reads it as well.
    getNotificationsUseCase = GetNotificationsUseCase_Factory.create(notificationsRepository, schedulersFacadeProvider);
    // Must precede 374, the update-my-friends use case.
    friendsSharedPreferencesRepository = DoubleCheck.provider(ProvideMyFriendsSharedPreferencesRepositoryFactory.create(applicationModuleParam, storage));
    updateMyFriendsUseCase = UpdateMyFriendsUseCaseFactory.create(friendsRepository, friendsSharedPreferencesRepository, schedulersFacadeProvider);
    // Reuses inboxLoader, loadFriendInvitationsUseCase and loadEventWithComponentsUseCase from
    // above. Each is a bare factory, so the Pusher view model gets its own use case objects rather
    // than those held by MainViewModel.
    pusherViewModel = NotificationsFactory.create(storageRepository, pusherManager, gsonProvider, inboxLoader, getNotificationsUseCase, loadFriendInvitationsUseCase, updateMyFriendsUseCase, loadEventWithComponentsUseCase);
    treasureHuntStepUseCase = TreasureHuntStepFactory.create(restDomainRepository, schedulersFacadeProvider);
    // Must precede 378. The check-in repository is cached and shared by the check-in and check-out
    // use cases at 379 and 380.
    checkInDao = DoubleCheck.provider(DatabaseModuleCheckInDaoFactory.create(databaseModuleParam, roomDatabase));
    checkInRepository = DoubleCheck.provider(DatabaseModuleCheckInRepositoryFactory.create(databaseModuleParam, roomDatabase, restDataRepository, checkInDao));
    checkInUserUseCase = CheckinSessionFactory.create(checkInRepository, schedulersFacadeProvider);
    checkOutUserUseCase = CheckinFactory.create(checkInRepository, schedulersFacadeProvider);
    // Needs 376, 379 and 380 first. The QR reader handles treasure hunt steps as well as check-in
    // and check-out.
    qrReaderViewModel = QrReaderPresenterFactory.create(context, treasureHuntStepUseCase, checkInUserUseCase, checkOutUserUseCase);
    // Validator factories are created inline and are not wrapped in DoubleCheck, so nothing in
    // this component caches a validator between view models.
    loginViewModel = LoginPresenterFactory.create(BaseImplFactoryA.getInstance(), BaseImplFactoryK.getInstance(), BaseFactoryA.getInstance(), storageRepository);
    registerViewModel = RegisterPresenterFactory.create(storageRepository, BaseImplFactoryC.getInstance(), BaseImplFactoryG.getInstance(), BaseImplFactoryA.getInstance(), BaseImplFactoryK.getInstance(), BaseFactoryA.getInstance(), schedulersFacadeProvider);
    gdprViewModel = GdprPresenterFactory.create(storageRepository, BaseFactoryA.getInstance(), BaseImplFactoryO.getInstance(), BaseImplFactoryE.getInstance());
    // The four sign-in and registration use cases at 385–388 take the same three providers. All
    // are read by the authorize view model at 395.
    registerUserUseCase = CacheFactory.newInstance(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    loginUserWithEmailUseCase = BookingEventFactory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    loginUserWithFacebookUseCase = BookingEventDetailFactory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    loginUserWithLinkedInUseCase = BookingEventListFactory.create(restDomainRepository, apiKeyRepository, schedulersFacadeProvider);
    // Must precede 395. The authorize view model's factory also reads 390–394, which are all
    // assigned above it.
    assignUnassignedSessionsAttendancesUseCase = AgendaRoomFactory.create(storageRepository, agendaRepository, schedulersFacadeProvider);
    registerDeviceUseCase = WiringFactory.create(schedulersFacadeProvider, restDomainRepository);
    getLocalEventsUseCase = GetAllLocalEventIdsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    saveEventsUseCase = LoadMyEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    saveCurrentUserUseCase = UserSessionFactory.create(userRepository, schedulersFacadeProvider);
    // Reads deleteEventsUseCase, assigned at 339. Moving that line below here would hand this
    // factory a null provider.
    loadMyEventsUseCase = AttendEventUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository, deleteEventsUseCase);
    authorizeViewModel = AuthorizePresenterFactory.create(storageRepository, apiKeyRepository, registerUserUseCase, loginUserWithEmailUseCase, loginUserWithFacebookUseCase, loginUserWithLinkedInUseCase, assignUnassignedSessionsAttendancesUseCase, registerDeviceUseCase, getLocalEventsUseCase, saveEventsUseCase, saveCurrentUserUseCase, loadMyEventsUseCase);
    resetPasswordUseCase = ResetPasswordUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    // Must come after 396, its reset password use case.
    forgotPasswordViewModel = ForgotPasswordPresenterFactory.create(storageRepository, BaseImplFactoryA.getInstance(), resetPasswordUseCase);
    fetchOnBoardingUseCase = EventUseCaseProvider_Factory.create(schedulersFacadeProvider, restDomainRepository);
    searchEventsUseCase = BookingSummaryFactory.create(schedulersFacadeProvider, restDomainRepository);
    getLocalDashboardEventsUseCase = ObserveMyEventsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    getFeaturedEventsUseCase = RemoteEventCallUseCase_Factory.create(schedulersFacadeProvider, restDomainRepository);
    getRecentEventsUseCase = ObserveEventWithComponentsUseCase_Factory.create(schedulersFacadeProvider, eventRepository);
    // Reads 398–402 and saveEventsUseCase from 392. All must be assigned before this line.
    dashboardViewModel = DashboardPresenterFactory.create(context, fetchOnBoardingUseCase, searchEventsUseCase, getLocalDashboardEventsUseCase, saveEventsUseCase, getFeaturedEventsUseCase, getRecentEventsUseCase, apiKeyRepository, storageRepository);
    markNotificationsAsReadUseCase = NotificationFactoryG.create(notificationsRepository, schedulersFacadeProvider);
    // Built from the same DAO, preferences repository and remote data source as 357, but through a
    // separate DoubleCheck. It creates its own single instance.
    pushNotificationsRepository = DoubleCheck.provider(NotificationRepositoryFactory.create(databaseModuleParam, roomDatabase, notificationDao, notificationsSharedPreferencesRepository, restDataRepository));
    // Reads 372, 364, 404, 405 and 406. Each must already be assigned.
    notificationsViewModel = NotificationsPresenterFactory.create(context, getNotificationsUseCase, updateNotificationsUseCase, notificationsRepository, markNotificationsAsReadUseCase, pushNotificationsRepository);
    deleteAccountUseCase = BookingManagerFactory.create(schedulersFacadeProvider, restDomainRepository, apiKeyRepository, storageRepository);
    // Must follow 408, its only use case.
    settingsViewModel = SettingsFactory.create(context, deleteAccountUseCase);
    changePasswordUseCase = SettingsStoreFactory.create(restDomainRepository, schedulersFacadeProvider);
    // Must follow 410.
    changePasswordViewModel = ChangePasswordFactory.create(BaseImplFactoryK.getInstance(), BaseImplFactoryM.getInstance(), BaseFactoryA.getInstance(), changePasswordUseCase);
    updateLocalUserEmailUseCase = UserContactFactory.create(userRepository, schedulersFacadeProvider);
    // Depends on 412 and on loginUserWithEmailUseCase at 386, so it has to come after both.
    changeEmailUseCase = com.quaderel.domain.settings.email.SettingsFactory.create(userRepository, updateLocalUserEmailUseCase, loginUserWithEmailUseCase, schedulersFacadeProvider);
    // Must follow 413.
    changeEmailViewModel = ChangeEmailFactory.create(BaseImplFactoryK.getInstance(), BaseImplFactoryA.getInstance(), BaseFactoryA.getInstance(), changeEmailUseCase);
    searchFriendsUseCase = InjectionFactory.create(schedulersFacadeProvider, restDomainRepository);
    searchAttendeesUseCase = SearchAttendeesUseCaseFactory.create(restDomainRepository, schedulersFacadeProvider);
    getAudioVisualUseCase = AudioVisualSettingsFactory.create(audiovisualRepository, schedulersFacadeProvider);
    searchAudioVisualsUseCase = audiovisualRepository;
    getSpeakerUseCase = SpeakerDataFactory.create(speakerRepository, schedulersFacadeProvider);
    getVenueUseCase = VenueMapFactory.create(venuesRepository, schedulersFacadeProvider);
    getResourcesUseCase = ResourceSearchFactory.create(resourcesRepository, schedulersFacadeProvider);
    getExhibitorUseCase = ExhibitorSearchFactory.create(exhibitorsRepository, schedulersFacadeProvider);
    getInteractiveMapUseCase = InfoRepositoryFactory.create(interactiveMapRepository, schedulersFacadeProvider);
    // Must precede 428. The tickets repository also reads eventDao and ticketReservationDao, which
    // are assigned before this method runs.
    ticketDao = DoubleCheck.provider(EventTicketReservationDaoFactory.create(databaseModuleParam, roomDatabase));
    ticketsRepository = DoubleCheck.provider(DatabaseModule_ProvideTicketRepositoryFactory.create(databaseModuleParam, roomDatabase, storageRepository, eventDao, ticketDao, ticketReservationDao, restDataRepository));
    // Last in the chain. It needs the cached tickets repository from 428.
    getTicketsUseCase = TicketPriceFactory.create(ticketsRepository, schedulersFacadeProvider);
  }

    // Wires the providers of this batch of use cases, repositories and view model factories.
    private void initialize4(ApplicationModule applicationModule, DatabaseModule repositoryModule,
            DataModule serviceModule, NotificationModule utilityModule, Application application) {
    this.sessionsRepositoryProvider = this.agendaRepository;
    this.businessMatchingRepositoryProvider = this.businessUseCase;
    this.generalScheduleRepositoryProvider = this.agendaProvider;
    this.inboxRepositoryProvider = this.inboxRepository;
    this.contextProvider = this.context;
    this.roomDBProvider = this.roomDatabase;
    this.friendDaoProvider = this.handleDaoProvider;
    this.schedulersFacadeProvider = this.commonUseCaseProvider;
    this.inboxThreadDaoProvider = this.inboxMessageDao;
    this.inboxMessageDaoProvider = this.inboxThreadDao;
    this.inboxThreadUserJoinDaoProvider = this.inboxParticipantDao;
    this.checkIfComponentDataIsLoadedUseCaseProvider = this.componentUseCase2;
    this.mySessionDaoProvider = this.noteLocalSource;
    this.agendaSharedPreferencesRepositoryProvider = this.agendaPreferencesProvider;
    this.restRepositoryProvider = this.restDomainRepository;
    this.storageRepositoryProvider = this.sessionRepository;
    this.searchAttendeesUseCaseProvider = this.searchAttendeesUseCase;
    this.searchExhibitorsUseCaseProvider = this.getResourcesUseCase;
    this.searchResourcesUseCaseProvider = this.getInteractiveMapUseCase;
    this.searchFriendsUseCaseProvider = this.searchFriendsUseCase;
    this.searchAudiovisualsUseCaseProvider = this.getAudioVisualUseCase;
    this.searchAudiovisualCategoriesUseCaseProvider = this.searchAudioVisualsUseCase;
    this.searchSpeakersUseCaseProvider = this.getSpeakerUseCase;
    this.searchNewsUseCaseProvider = this.getExhibitorUseCase;
    this.speakerListUseCaseProvider = this.speakerListUseCase;
    this.partnersRepositoryProvider = this.partnerRepositoryUseCase;
    this.loadEventWithComponentsUseCaseProvider = this.loadEventWithComponentsUseCase;
    this.loadMyEventsUseCaseProvider = com.quaderel.domain.event.usecase.AttendEventUseCase_Factory.create(this.commonUseCaseProvider, this.restDomainRepository, this.deleteEventsUseCase);
    this.refreshEventUseCaseProvider = com.quaderel.domain.event.usecase.RemoteEventCommandUseCase_Factory.create(this.commonUseCaseProvider, this.restDomainRepository);
    this.saveBannersUseCaseProvider = com.quaderel.domain.banner.usecase.ProfileCacheFactory.create(this.configRepository, this.commonUseCaseProvider);
    this.bannerRepositoryProvider = this.configRepository;
    this.authorizationRepositoryProvider = this.apiKeyUseCase;
    this.defaultComponentSelectionUseCaseProvider = this.getComponentsUseCase;
    this.refreshBannersUseCaseProvider = this.bannerUseCase;
    this.notificationRepositoryProvider = this.notifierProvider;
    this.userDaoProvider = this.preferenceStore;
    this.updateMyFriendsUseCaseProvider = this.updateMyFriendsUseCase;
    this.loadFriendInvitationsUseCaseProvider = this.loadFriendInvitationsUseCase;
    this.getLocalCurrentUserUseCaseProvider = this.getLocalCurrentUserUseCase;
    this.userRepositoryProvider = this.userRepository;
    this.filterSessionsUseCaseProvider = this.scheduleSessionRemindersUseCase;
    this.agendaSessionReminderRepositoryProvider = this.agendaNotifier;
    this.businessMatchingReminderRepositoryProvider = this.attendeeUseCase;
    this.eventsRepositoryProvider = this.eventUseCase;
    this.speakersRepositoryProvider = this.speakerRepository;
    this.componentDaoProvider = this.dbDao;
    this.sessionDaoProvider = this.agendaDaoProvider;
    this.componentRelationDaoProvider = this.dbEntity;
    this.sessionSpeakerJoinDaoProvider = this.orderLocalSource;
    this.sessionTrackJoinDaoProvider = this.inboxLocalSource;
    this.sessionPlaceJoinDaoProvider = this.messageLocalSource;
    this.searchEventsUseCaseProvider = this.fetchEventsUseCase;
    this.searchComponentsUseCaseProvider = this.getLocalDashboardEventsUseCase;
    this.saveCurrentEventInfoUseCaseProvider = this.saveCurrentEventInfoUseCase;
    this.friendsRepositoryProvider = this.friendsRepository;
    this.updateCurrentUserUseCaseProvider = this.updateLocalUserEmailUseCase;
    this.exhibitorsRepositoryProvider = this.exhibitorDomainRepository;
    this.ticketsRepositoryProvider = this.ticketsRepository;
    this.loadEventDetailsUseCaseProvider = this.getRecentEventsUseCase;
    this.loadBusinessMatchingMeetingsUseCaseProvider = this.businessMatchingMeetingUseCase;
    this.loadUpcomingEventsUseCaseProvider = this.searchEventsUseCase;
    this.loadPastEventsUseCaseProvider = this.getFeaturedEventsUseCase;
    this.ticketReservationDaoProvider = this.trackDaoProvider;
    this.sessionTagJoinDaoProvider = this.agendaItemDaoProvider;
    this.sessionAttachmentJoinDaoProvider = this.attendeeLocalSource;
    this.searchVenuesUseCaseProvider = this.getVenueUseCase;
    this.searchTicketsUseCaseProvider = this.getTicketsUseCase;
    this.friendInvitationDaoProvider = this.friendInvitationDao;
    this.getCurrentEventUseCaseProvider = this.eventAccessUseCase;
        // Every provider read in this method must already be assigned when it runs. Examples are
        // restRepositoryProvider, schedulersFacadeProvider and searchEventsUseCaseProvider. A
        // field that is still null here would be captured as null, and the failure would show only
        // when the factory calls get().
        this.searchCheckInUseCaseProvider = com.quaderel.domain.admin.checkin.factory.CheckinHistoryFactory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        this.searchEventAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCaseFactory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        this.searchMyScheduleUseCaseProvider = com.quaderel.domain.agenda.factory.session.SessionViewFactory.create(storageRepositoryProvider, sessionsRepositoryProvider, schedulersFacadeProvider);
        this.searchSessionsUseCaseProvider = com.quaderel.domain.agenda.factory.session.SessionRouterFactory.create(storageRepositoryProvider, sessionsRepositoryProvider, schedulersFacadeProvider);
        this.searchPartnersUseCaseProvider = partnersRepositoryProvider;
        // Takes nineteen providers, so all sixteen search use case providers must be assigned
        // before this line. The three just above are searchCheckIn, searchEventAttendees and
        // searchPartners, and they are assigned first for exactly this reason.
        this.searchViewModelProvider = com.quaderel.app.ui.global.search.SearchPresenterFactory.create(
                contextProvider, storageRepositoryProvider, searchEventsUseCaseProvider, searchComponentsUseCaseProvider,
                searchFriendsUseCaseProvider, searchAttendeesUseCaseProvider, searchMyScheduleUseCaseProvider,
                searchSessionsUseCaseProvider, searchAudiovisualsUseCaseProvider,
                searchAudiovisualCategoriesUseCaseProvider, searchSpeakersUseCaseProvider, searchVenuesUseCaseProvider,
                searchExhibitorsUseCaseProvider, searchNewsUseCaseProvider, searchResourcesUseCaseProvider,
                searchTicketsUseCaseProvider, searchCheckInUseCaseProvider, searchEventAttendeesUseCaseProvider,
                searchPartnersUseCaseProvider);
        // Must precede joinEventViewModelProvider, which captures this field. The use case itself
        // depends on saveCurrentEventInfoUseCaseProvider, so that provider must already be set.
        this.joinEventUseCaseProvider = com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase_Factory.create(
                schedulersFacadeProvider, eventsRepositoryProvider, saveCurrentEventInfoUseCaseProvider);
        // Ten dependencies, all captured now. loadMyEventsUseCaseProvider and
        // defaultComponentSelectionUseCaseProvider must therefore be assigned before this method
        // runs.
        this.joinEventViewModelProvider = com.quaderel.app.ui.global.joinevent.JoinEventViewModelFactory.create(
                joinEventUseCaseProvider, loadEventWithComponentsUseCaseProvider, loadMyEventsUseCaseProvider,
                refreshEventUseCaseProvider, authorizationRepositoryProvider, defaultComponentSelectionUseCaseProvider,
                refreshBannersUseCaseProvider, saveBannersUseCaseProvider, storageRepositoryProvider,
                notificationRepositoryProvider);
        // Unscoped, so each MyFriendsViewModel gets its own LoadMyFriendsUseCase instance.
        this.loadMyFriendsUseCaseProvider = com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCaseFactory
                .create(schedulersFacadeProvider, restRepositoryProvider);
        this.removeFriendUseCaseProvider = com.quaderel.domain.friends.myfriends.GetMyFriendsUseCaseFactory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        // DoubleCheck keeps a single friends storage for the whole component. MyFriendsViewModel
        // and UserProfileViewModel therefore work on the same instance. It must be assigned before
        // both of those factories, here and further down.
        this.friendsStorageProvider = DoubleCheck.provider(
                com.quaderel.app.di.FriendsStorageFactory.create(repositoryModule,
                        roomDBProvider, friendDaoProvider, userDaoProvider, friendInvitationDaoProvider,
                        restClient2, storageRepositoryProvider));
        // The friends storage argument is the cached provider just above, while the three use
        // cases are rebuilt per view model.
        this.myFriendsViewModelProvider = com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModelFactory
                .create(loadMyFriendsUseCaseProvider, removeFriendUseCaseProvider, updateMyFriendsUseCaseProvider,
                        friendsStorageProvider);
        // Accept, reject and cancel share friendsRepositoryProvider, so they act through the same
        // repository binding.
        this.acceptFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.ObserveFriendInvitationsUseCaseFactory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        this.rejectFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.RejectFriendInvitationUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        this.cancelFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.CancelFriendInvitationUseCase_Factory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        // Depends on loadFriendInvitationsUseCaseProvider, which must already be assigned.
        this.friendInvitationsViewModelProvider = com.quaderel.app.ui.global.friends.invitations.InvitationsPresenterFactory
                .create(contextProvider, acceptFriendInvitationUseCaseProvider, loadFriendInvitationsUseCaseProvider,
                        rejectFriendInvitationUseCaseProvider, cancelFriendInvitationUseCaseProvider);
        // Cached single instance. It must be assigned before imageFileProcessorProvider, which
        // captures it on the next line.
        this.fileUtilsProvider = DoubleCheck.provider(
                com.quaderel.app.di.ProvideDatabaseFactory.create(applicationModule));
        // Also cached, so every photo upload uses the same processor, which in turn holds the one
        // FileUtils above.
        this.imageFileProcessorProvider = DoubleCheck.provider(
                com.quaderel.app.di.ProvideSyncServiceFactory
                        .create(applicationModule, fileUtilsProvider));
        // Captures the cached image processor, so this line must come after it.
        this.uploadProfilePhotoUseCaseProvider = com.quaderel.domain.settings.editprofile.EditProfileFactory
                .create(schedulersFacadeProvider, imageFileProcessorProvider);
        // The profile update goes through both eventsRepositoryProvider and
        // restRepositoryProvider. It also needs getCurrentEventUseCaseProvider, which must already
        // be assigned.
        this.updateProfileUseCaseProvider = com.quaderel.domain.settings.editprofile.EditProfileViewModelFactory
                .create(eventsRepositoryProvider, getCurrentEventUseCaseProvider, restRepositoryProvider,
                        schedulersFacadeProvider);
        this.uploadAttachmentUseCaseProvider = com.quaderel.domain.attachment.AttachmentDetailFactory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        this.removeAttachmentUseCaseProvider = com.quaderel.domain.attachment.AttachmentListFactory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        // Captures removeAttachmentUseCaseProvider from two lines up, so the order of these two
        // assignments matters.
        this.updateUserAvatarUseCaseProvider = com.quaderel.domain.user.UserProfileFactory.create(
                userRepositoryProvider, removeAttachmentUseCaseProvider, schedulersFacadeProvider);
        // The validator, email rule, phone rule, fields mapper and fields validator factories take
        // no dependencies, so nothing has to be assigned before them.
        // updateCurrentUserUseCaseProvider and getLocalCurrentUserUseCaseProvider must already be
        // set.
        this.editProfileViewModelProvider = com.quaderel.app.ui.global.settings.editprofile.EditProfileFactory
                .create(contextProvider, com.quaderel.domain.validation.BaseFactoryA.getInstance(),
                        com.quaderel.domain.validation.usecase.BaseImplFactoryC.getInstance(),
                        com.quaderel.domain.validation.usecase.BaseImplFactoryG.getInstance(),
                        com.quaderel.domain.settings.editprofile.EditProfileStateFactory.getInstance(),
                        uploadProfilePhotoUseCaseProvider, updateProfileUseCaseProvider,
                        com.quaderel.domain.settings.editprofile.EditProfileUseCaseFactory.getInstance(),
                        updateCurrentUserUseCaseProvider, getLocalCurrentUserUseCaseProvider,
                        uploadAttachmentUseCaseProvider, updateUserAvatarUseCaseProvider);
        // Assigned here because both MyProfileViewModel and, further down, DiscussionViewModel
        // capture it.
        this.loadCurrentUserUseCaseProvider = com.quaderel.domain.user.UserAccountFactory.create(
                userRepositoryProvider, schedulersFacadeProvider);
        // Reads from both storageRepositoryProvider and eventsRepositoryProvider. Only
        // MyProfileViewModel in this method takes it.
        this.getEventComponentsUseCaseProvider = com.quaderel.domain.component.usecase.ReportUseCaseFactory
                .create(schedulersFacadeProvider, storageRepositoryProvider, eventsRepositoryProvider);
        // Used by MyProfileViewModel and UserProfileViewModel, so it must precede both.
        this.getComponentUseCaseProvider = com.quaderel.domain.component.usecase.ItemUseCaseFactory
                .create(schedulersFacadeProvider, eventsRepositoryProvider);
        this.myProfileViewModelProvider = com.quaderel.app.ui.global.profile.myprofile.MyProfilePresenterFactory
                .create(getCurrentEventUseCaseProvider, loadCurrentUserUseCaseProvider, storageRepositoryProvider,
                        getEventComponentsUseCaseProvider, com.quaderel.domain.component.usecase.GetAttendeeComponentsFromEventUseCase_Factory.create(schedulersFacadeProvider, eventsRepositoryProvider));
        // This use case, together with the friendship, inbox-thread, block, unblock and
        // user-exhibitors use cases that follow, must all be assigned before
        // userProfileViewModelProvider captures them.
        this.loadUserUseCaseProvider = com.quaderel.domain.user.UserPreferencesFactory.create(
                userRepositoryProvider, schedulersFacadeProvider);
        this.sendFriendInvitationUseCaseProvider = com.quaderel.domain.friends.invitations.ContextualRepositoryFactory.create(friendsRepositoryProvider, schedulersFacadeProvider);
        this.checkFriendshipUseCaseProvider = com.quaderel.domain.friends.invitations.ContextualRepositoryProviderFactory
                .create(friendsRepositoryProvider, schedulersFacadeProvider);
        // Also captured by MyScheduleViewModel further down, so it has to stay above that
        // assignment.
        this.createInboxThreadUseCaseProvider = com.quaderel.domain.inbox.CreateInboxThreadUseCase_Factory
                .create(inboxRepositoryProvider, schedulersFacadeProvider);
        this.isComponentEnabledUseCaseProvider = com.quaderel.domain.component.usecase.IsComponentEnabledUseCase_Factory
                .create(schedulersFacadeProvider, eventsRepositoryProvider);
        this.blockUserUseCaseProvider = com.quaderel.domain.user.factory.UserBundleFactory.create(
                restRepositoryProvider, schedulersFacadeProvider);
        this.unblockUserUseCaseProvider = com.quaderel.domain.user.factory.UserBundleDetailsFactory.create(
                restRepositoryProvider, schedulersFacadeProvider);
        this.loadUserExhibitorsUseCaseProvider = com.quaderel.domain.exhibitors.factories.ExhibitorRecordFactory
                .create(exhibitorsRepositoryProvider, schedulersFacadeProvider);
        // Thirteen dependencies. sendFriendInvitationUseCaseProvider must already be assigned.
        // friendsStorageProvider is the same cached storage that MyFriendsViewModel holds.
        this.userProfileViewModelProvider = com.quaderel.app.ui.global.profile.userprofile.UserProfilePresenterFactory
                .create(contextProvider, loadUserUseCaseProvider, sendFriendInvitationUseCaseProvider,
                        checkFriendshipUseCaseProvider, createInboxThreadUseCaseProvider,
                        getCurrentEventUseCaseProvider, isComponentEnabledUseCaseProvider, blockUserUseCaseProvider,
                        getComponentUseCaseProvider, unblockUserUseCaseProvider, loadUserExhibitorsUseCaseProvider,
                        storageRepositoryProvider, friendsStorageProvider);
        // The load, refresh and details use cases all capture ticketsRepositoryProvider, which
        // must already be assigned before this method runs.
        this.loadTicketsUseCaseProvider = com.quaderel.domain.tickets.factory.TicketSummaryFactory
                .create(ticketsRepositoryProvider, schedulersFacadeProvider);
        this.refreshTicketsUseCaseProvider = com.quaderel.domain.tickets.factory.TicketOrderFactory
                .create(ticketsRepositoryProvider, schedulersFacadeProvider);
        this.loadTicketDetailsUseCaseProvider = com.quaderel.domain.tickets.factory.TicketDetailsFactory
                .create(ticketsRepositoryProvider, schedulersFacadeProvider);
        this.ticketsViewModelProvider = com.quaderel.app.ui.event.tickets.TicketsPresenterFactory.create(
                getLocalCurrentUserUseCaseProvider, loadTicketsUseCaseProvider, refreshTicketsUseCaseProvider,
                loadTicketDetailsUseCaseProvider);
        this.refreshInboxThreadsUseCaseProvider = com.quaderel.domain.inbox.RefreshInboxThreadsUseCase_Factory
                .create(inboxRepositoryProvider, schedulersFacadeProvider);
        // Cached single inbox storage built from three inbox DAOs, userDao, the REST service and
        // two repositories. It must be assigned before InboxViewModel captures it.
        this.inboxStorageProvider = DoubleCheck.provider(
                com.quaderel.app.di.InboxStorageFactory.create(repositoryModule,
                        roomDBProvider, inboxThreadDaoProvider, inboxMessageDaoProvider,
                        inboxThreadUserJoinDaoProvider, userDaoProvider, restClient2, userRepositoryProvider,
                        storageRepositoryProvider));
        this.inboxViewModelProvider = com.quaderel.app.ui.global.inbox.InboxViewModelFactory.create(
                loadInboxThreadsUseCaseProvider, refreshInboxThreadsUseCaseProvider, inboxStorageProvider);
        // loadEventDetailsUseCaseProvider must already be assigned. SeeAllViewModel below captures
        // it too.
        this.eventInfoViewModelProvider = com.quaderel.app.ui.event.info.EventInfoPresenterFactory.create(
                loadEventDetailsUseCaseProvider);
        // The days and items use cases share generalScheduleRepositoryProvider.
        this.loadScheduleDaysUseCaseProvider = com.quaderel.domain.agenda.schedule.usecase.LoadScheduleDaysUseCase_Factory
                .create(schedulersFacadeProvider, generalScheduleRepositoryProvider);
        this.loadScheduleItemsUseCaseProvider = com.quaderel.domain.agenda.schedule.usecase.LoadScheduleItemsUseCase_Factory
                .create(schedulersFacadeProvider, generalScheduleRepositoryProvider);
        // Must precede loadFilteredSessionsUseCaseProvider, which captures it.
        this.saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider = com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        // Composed of three use cases. loadAgendaFiltersUseCaseProvider and
        // filterSessionsUseCaseProvider must already be set, and the locally-saving provider is the one from
        // just above.
        this.loadAgendaFiltersUseCaseProvider = com.quaderel.domain.agenda.attendance.SendSessionsAttendancesUseCase_Factory.create(sessionsRepositoryProvider, schedulersFacadeProvider);
        this.loadFilteredSessionsUseCaseProvider = com.quaderel.domain.agenda.factory.session.SessionPresenterFactory
                .create(schedulersFacadeProvider, loadAgendaFiltersUseCaseProvider, saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider,
                        filterSessionsUseCaseProvider);
        this.loadSessionListUseCaseProvider = com.quaderel.domain.agenda.factories.AgendaPresenterFactory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        this.loadSessionPlacesUseCaseProvider = com.quaderel.domain.agenda.factories.AgendaDetailsFactory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        // Captures the three session use cases above, so it must follow them. It is then shared by
        // the general schedule, my schedule, speaker details and session view models, each getting
        // a fresh instance.
        this.buildAgendaListUseCaseProvider = com.quaderel.domain.agenda.factories.AgendaScreenFactory
                .create(storageRepositoryProvider, authorizationRepositoryProvider, loadFilteredSessionsUseCaseProvider,
                        loadSessionListUseCaseProvider, loadSessionPlacesUseCaseProvider, schedulersFacadeProvider);
        this.agendaPreferencesUseCaseProvider = com.quaderel.domain.agenda.AgendaDetailFactory
                .create(agendaSharedPreferencesRepositoryProvider, schedulersFacadeProvider);
        // Must precede both GeneralScheduleViewModel and SpeakersViewModel, which capture it.
        this.loadGeneralScheduleUseCaseProvider = com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaComponentUseCase_Factory.create(generalScheduleRepositoryProvider, schedulersFacadeProvider);
        this.loadBannersUseCaseProvider = com.quaderel.domain.banner.usecase.SessionCacheFactory
                .create(bannerRepositoryProvider, schedulersFacadeProvider);
        // Nine dependencies. checkIfComponentDataIsLoadedUseCaseProvider and
        // loadGeneralScheduleUseCaseProvider must already be assigned.
        this.generalScheduleViewModelProvider = com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFactory
                .create(storageRepositoryProvider, checkIfComponentDataIsLoadedUseCaseProvider,
                        loadGeneralScheduleUseCaseProvider, loadScheduleDaysUseCaseProvider,
                        loadScheduleItemsUseCaseProvider, buildAgendaListUseCaseProvider,
                        agendaPreferencesUseCaseProvider, loadBannersUseCaseProvider,
                        agendaSharedPreferencesRepositoryProvider);
        // Adding a session here also involves agendaSessionReminderRepositoryProvider, which must
        // already be assigned. ToggleSessionReminderUseCase below uses the same repository
        // binding.
        this.addSessionToMyScheduleUseCaseProvider = com.quaderel.domain.agenda.factory.session.SessionListFactory
                .create(sessionsRepositoryProvider, getCurrentEventUseCaseProvider,
                        agendaSessionReminderRepositoryProvider, schedulersFacadeProvider);
        this.loadMyScheduleUseCaseProvider = com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase_Factory
                .create(storageRepositoryProvider, sessionsRepositoryProvider, businessMatchingRepositoryProvider,
                        schedulersFacadeProvider);
        // Reads both businessMatchingRepositoryProvider and
        // businessMatchingReminderRepositoryProvider, so both must be set before this line.
        this.updateMeetingRemindersUseCaseProvider = com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCaseFactory
                .newInstance(businessMatchingRepositoryProvider, businessMatchingReminderRepositoryProvider,
                        schedulersFacadeProvider);
        this.cancelMeetingUseCaseProvider = com.quaderel.domain.businessmatching.factory.GetBusinessMatchingComponentForMeetingUseCaseFactory
                .newInstance(businessMatchingRepositoryProvider, schedulersFacadeProvider);
        // Needs loadBusinessMatchingMeetingsUseCaseProvider to be assigned already.
        this.refreshMeetingsUseCaseProvider = com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFromEventFactory
                .newInstance(eventsRepositoryProvider, businessMatchingRepositoryProvider,
                        loadBusinessMatchingMeetingsUseCaseProvider, schedulersFacadeProvider);
        this.joinBusinessMatchingVideoCallUseCaseProvider = com.quaderel.domain.businessmatching.usecase.JoinBusinessMatchingVideoCallUseCase_Factory
                .create(restRepositoryProvider, schedulersFacadeProvider);
        // Ten dependencies. Every use case passed here is assigned earlier in this method except
        // the context and storage providers.
        this.myScheduleViewModelProvider = com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFactory
                .create(contextProvider, addSessionToMyScheduleUseCaseProvider, loadMyScheduleUseCaseProvider,
                        buildAgendaListUseCaseProvider, storageRepositoryProvider,
                        updateMeetingRemindersUseCaseProvider, createInboxThreadUseCaseProvider,
                        cancelMeetingUseCaseProvider, refreshMeetingsUseCaseProvider, joinBusinessMatchingVideoCallUseCaseProvider);
        this.loadSpeakerCategoriesUseCaseProvider = com.quaderel.domain.speakers.usecase.SpeakerUseCaseFactory
                .create(speakersRepositoryProvider, schedulersFacadeProvider);
        // speakerListUseCaseProvider must already be assigned. The banners use case is the same
        // provider GeneralScheduleViewModel takes.
        this.speakersViewModelProvider = com.quaderel.app.ui.event.speakers.SpeakersPresenterFactory.create(
                contextProvider, speakerListUseCaseProvider, loadSpeakerCategoriesUseCaseProvider,
                (Provider) loadBannersUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
        // loadUpcomingEventsUseCaseProvider and loadPastEventsUseCaseProvider must be assigned
        // before this line.
        this.seeAllViewModelProvider = com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsPresenterFactory
                .create(contextProvider, loadUpcomingEventsUseCaseProvider, loadPastEventsUseCaseProvider,
                        loadEventDetailsUseCaseProvider);
        this.loadSpeakerSessionsUseCaseProvider = com.quaderel.domain.speakers.usecase.SpeakerFactory
                .create(sessionsRepositoryProvider, schedulersFacadeProvider);
        this.loadSpeakerUseCaseProvider = com.quaderel.domain.speakers.usecase.SpeakerDataFactory
                .create(speakersRepositoryProvider, schedulersFacadeProvider);
        this.loadSpeakerDetailsUseCaseProvider = com.quaderel.domain.speakers.usecase.SpeakerDetailFactory
                .create(speakersRepositoryProvider, schedulersFacadeProvider, storageRepositoryProvider);
        // Captures the three speaker use cases just above and the shared agenda list builder.
        this.speakerDetailsViewModelProvider = com.quaderel.app.ui.event.speakers.SpeakerProfilePresenterFactory
                .create(loadSpeakerSessionsUseCaseProvider, loadSpeakerUseCaseProvider,
                        loadSpeakerDetailsUseCaseProvider, buildAgendaListUseCaseProvider);
        this.loadSessionUseCaseProvider = sessionsRepositoryProvider;
        this.loadSessionSpeakersUseCaseProvider = com.quaderel.domain.agenda.AgendaService_Factory.create(sessionsRepositoryProvider, schedulersFacadeProvider);
        // The two rating DAOs are cached, and both must be assigned before
        // ratingRepositoryProvider captures them.
        this.ratingDaoProvider = DoubleCheck.provider(
                com.quaderel.app.di.module.DatabaseModule_ProvidesAgendaSessionRatingDaoFactory.create(repositoryModule,
                        roomDBProvider));
        this.ratingQuestionDaoProvider = DoubleCheck.provider(
                com.quaderel.app.di.AgendaSessionRatingResponseDaoFactory
                        .create(repositoryModule, roomDBProvider));
        // A single cached rating repository. The load rating, load questions, save rating and load
        // answers use cases all read the same instance.
        this.ratingRepositoryProvider = DoubleCheck.provider(
                com.quaderel.app.di.AgendaSessionRatingRepositoryFactory.create(
                        repositoryModule, roomDBProvider, restClient2, ratingDaoProvider,
                        ratingQuestionDaoProvider));
        this.loadSessionRatingUseCaseProvider = com.quaderel.domain.agenda.factory.speaker.SpeakerViewFactory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        this.loadRatingQuestionsUseCaseProvider = com.quaderel.domain.agenda.AgendaScheduleFactory.create(speakersRepositoryProvider, schedulersFacadeProvider);
        this.saveRatingUseCaseProvider = com.quaderel.domain.agenda.rating.usecase.SaveRatingUseCase_Factory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        // Cached, and it must precede attendeesRepositoryProvider.
        this.attendeeDaoProvider = DoubleCheck.provider(
                com.quaderel.app.di.AttendeeDaoFactory.create(repositoryModule,
                        roomDBProvider));
        // A single cached attendees repository. The load, refresh, tags and filter use cases
        // therefore share its state across the session screen and the attendees screen.
        this.attendeesRepositoryProvider = DoubleCheck.provider(
                com.quaderel.app.di.AttendeeRepositoryFactory.create(
                        repositoryModule, roomDBProvider, attendeeDaoProvider, userDaoProvider, restClient2,
                        storageRepositoryProvider));
        this.loadAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCaseFactory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        this.refreshAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.ObserveAttendeesFromAgendaSessionUseCaseFactory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        this.toggleSessionReminderUseCaseProvider = com.quaderel.domain.agenda.factory.session.SessionFilterFactory
                .create(schedulersFacadeProvider, agendaSessionReminderRepositoryProvider);
        this.loadSessionAttachmentsUseCaseProvider = com.quaderel.domain.agenda.AgendaItemFactory.create(schedulersFacadeProvider, sessionsRepositoryProvider);
        // A single cached sessions storage built from sixteen dependencies. All of them must
        // already be assigned, including every session DAO, ticketReservationDaoProvider and
        // mySessionDaoProvider. SessionViewModel and DiscussionViewModel both hold this same
        // instance.
        this.sessionsStorageProvider = DoubleCheck.provider(
                com.quaderel.app.di.AgendaStorageFactory.create(
                        repositoryModule, contextProvider, componentDaoProvider, sessionDaoProvider,
                        storageRepositoryProvider, componentRelationDaoProvider, sessionSpeakerJoinDaoProvider,
                        ticketReservationDaoProvider, sessionTagJoinDaoProvider, sessionTrackJoinDaoProvider,
                        sessionPlaceJoinDaoProvider, sessionAttachmentJoinDaoProvider, mySessionDaoProvider,
                        friendLocalSource, userDaoProvider, restClient2, roomDBProvider));
        // Fourteen dependencies. Everything from the rating, attendees, reminder and attachment
        // use cases above must be assigned first, so this line cannot move higher.
        this.sessionViewModelProvider = com.quaderel.app.ui.event.agenda.session.SessionFactory
                .create(storageRepositoryProvider, loadSessionUseCaseProvider, loadSessionSpeakersUseCaseProvider,
                        loadSessionRatingUseCaseProvider, loadRatingQuestionsUseCaseProvider,
                        saveRatingUseCaseProvider, loadAttendeesUseCaseProvider, refreshAttendeesUseCaseProvider,
                        toggleSessionReminderUseCaseProvider, getCurrentEventUseCaseProvider,
                        loadSessionAttachmentsUseCaseProvider, buildAgendaListUseCaseProvider,
                        agendaSharedPreferencesRepositoryProvider, sessionsStorageProvider);
        this.sendRatingUseCaseProvider = com.quaderel.domain.agenda.factory.speaker.SpeakerDetailFactory
                .create(schedulersFacadeProvider, restRepositoryProvider);
        this.getComponentByIdUseCaseProvider = com.quaderel.domain.component.usecase.ItemUseCaseFactory
                .create(schedulersFacadeProvider, eventsRepositoryProvider);
        this.loadRatingAnswersUseCaseProvider = com.quaderel.domain.agenda.factory.speaker.SpeakerPresenterFactory
                .create(schedulersFacadeProvider, ratingRepositoryProvider);
        // Captures the send rating use case, the component-by-id use case and the answers use case
        // assigned just above it.
        this.sessionRatingViewModelProvider = com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFactory
                .create(sendRatingUseCaseProvider, getComponentByIdUseCaseProvider, loadRatingAnswersUseCaseProvider);
        // Load, send, like and unlike all go through sessionsRepositoryProvider, not the cached
        // sessions storage.
        this.loadQuestionsUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.LoadQuestionsUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        this.sendQuestionUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.SendQuestionUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        this.likeQuestionUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.LikeQuestionUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        this.unlikeQuestionUseCaseProvider = com.quaderel.domain.agenda.discussion.usecase.UnlikeQuestionUseCase_Factory
                .create(schedulersFacadeProvider, sessionsRepositoryProvider);
        // NotEmptyRule takes no dependencies. loadCurrentUserUseCaseProvider and
        // loadSessionUseCaseProvider were assigned earlier in this method and must stay above this
        // line.
        this.discussionViewModelProvider = com.quaderel.app.ui.event.agenda.session.discussion.DiscussionFactory
                .create(contextProvider, sessionsStorageProvider, loadCurrentUserUseCaseProvider,
                        loadQuestionsUseCaseProvider, sendQuestionUseCaseProvider, likeQuestionUseCaseProvider,
                        unlikeQuestionUseCaseProvider,
                        com.quaderel.domain.validation.rules.NotEmptyRule_Factory.create(),
                        loadSessionUseCaseProvider);
        this.loadAttendeeTagsUseCaseProvider = com.quaderel.domain.attendees.usecase.LoadAttendeesFromEventUseCaseFactory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        this.filterAttendeesUseCaseProvider = com.quaderel.domain.attendees.usecase.ObserveAttendeesFromEventUseCaseFactory
                .create(attendeesRepositoryProvider, schedulersFacadeProvider);
        // The tags use cases read eventsRepositoryProvider, while attendee tags come from the
        // attendees repository.
        this.loadTagsUseCaseProvider = com.quaderel.domain.tag.usecase.TagUseCaseFactory.create(
                eventsRepositoryProvider, schedulersFacadeProvider);
        this.refreshTagsUseCaseProvider = com.quaderel.domain.tag.usecase.TagFactory.create(
                eventsRepositoryProvider, schedulersFacadeProvider);
        // Four of these six use cases rest on the one cached attendees repository.
        this.attendeesViewModelProvider = com.quaderel.app.ui.event.attendees.AttendeesFactory
                .create(loadAttendeeTagsUseCaseProvider, loadAttendeesUseCaseProvider, filterAttendeesUseCaseProvider,
                        refreshAttendeesUseCaseProvider, loadTagsUseCaseProvider, refreshTagsUseCaseProvider);
    }

  // Wires the feed wall, inbox, partners, quiz, resources, exhibitors, venues, photo booth,
  // audiovisuals, social media, treasure hunt, gamification, business matching and availability providers.
  private void initEventFeatures(ApplicationModule applicationModule, DatabaseModule databaseModule,
      DataModule dataModule, NotificationModule notificationModule, Application applicationParam) {
    this.audioVisualsRepository = this.audiovisualRepository;
    this.interactiveMapRepository = this.exhibitorRepository;
    this.settingsRepository = this.feedWallPreferencesProvider;
    this.feedWallRepository = this.contactUseCase;
    this.photoBoothRepository = this.photoboothRepository;
    this.loadComponentUseCase = this.componentUseCase2;
    this.schedulersFacade = this.commonUseCaseProvider;
    this.inboxStorage = this.inboxStorageProvider;
    this.getInboxThreadUseCase = this.refreshInboxThreadsUseCaseProvider;
    this.getPartnersUseCase = this.partnerUseCase;
    this.friendsStorage = this.friendsStorageProvider;
    this.getVenuesUseCase = this.venueUseCase;
    this.getAudioVisualsUseCase = this.audiovisualRepository2;
    this.getSocialMediaSettingsUseCase = this.socialMediaNewsUseCase;
    this.getSocialMediaUseCase = this.socialMediaChannelsUseCase;
    this.getBusinessMatchingSettingsUseCase = this.businessMatchingUseCase;
    this.createInboxThreadUseCase = this.inboxRepository;
    this.feedWallDao = this.feedWallDaoProvider;
    this.userDao = this.preferenceStore;
    this.feedWallCacheRepository = this.userRepository;
    this.eventRepository = this.eventUseCase;
    this.getCurrentUserUseCase = this.loadCurrentUserUseCaseProvider;
    this.uploadAttachmentUseCase = this.uploadAttachmentUseCaseProvider;
    this.partnersRepository = this.partnerRepositoryUseCase;
    this.getQuizzesUseCase = this.quizProvider;
    this.exhibitorsRepository = this.exhibitorDomainRepository;
    this.socialMediaRepository = this.socialMediaUseCase;
    this.socialMediaDao = this.socialMediaNewsDaoProvider;
    this.socialMediaPostDao = this.socialMediaChannelDaoProvider;
    this.businessMatchingRepository = this.businessUseCase;
    this.businessMatchingDataSource = this.attendeeUseCase;
    this.cancelMeetingUseCase = this.updateMeetingRemindersUseCaseProvider;
    this.availabilityDao = this.dbEntity;
    this.eventParticipationRepository = this.restDomainRepository;
    this.attendeesRepository = this.attendeesRepositoryProvider;
    this.getUserUseCase = this.loadUserUseCaseProvider;
    this.getUserProfileUseCase = this.unblockUserUseCaseProvider;
    this.quizRepository = this.quizUseCase;
    this.resourcesRepository = this.resourceRepository;
    this.getExhibitorsUseCase = this.loadUserExhibitorsUseCaseProvider;
    this.getBusinessMatchingProfileUseCase = this.businessMatchingMeetingUseCase;
    this.photoBoothDao = this.photoboothDaoProvider;
    this.getEventUseCase = this.eventAccessUseCase;
    // The same ordering rule applies to the whole method. schedulersFacade, feedWallRepository and
    // every other provider read below must be assigned before this point. Each factory captures
    // the reference it receives now, not the field.
    this.loadFeedWallSettingsUseCase = com.quaderel.domain.feedwall.usecase.FeedWallUseCase_Factory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallPostsUseCase = com.quaderel.domain.feedwall.usecase.FeedWallPostUseCase_Factory.create(schedulersFacade, feedWallRepository);
    this.refreshFeedWallUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadsPageUseCase_Factory.create(schedulersFacade, feedWallRepository);
    this.likeFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.ThreadFetchUseCase_Factory.create(schedulersFacade, feedWallRepository);
    this.deleteFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.DeleteFeedWallItemUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.reportFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.ReportFeedWallItemUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.editFeedWallItemUseCase = com.quaderel.domain.feedwall.usecase.EditFeedWallItemUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.createFeedWallPostUseCase = com.quaderel.domain.feedwall.usecase.CreateFeedWallPostUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallChannelsUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallChannelsUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.filterFeedWallUseCase = com.quaderel.domain.feedwall.usecase.FilterFeedWallUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.pinFeedWallPostUseCase = com.quaderel.domain.feedwall.usecase.PinFeedWallPostUseCaseFactory.create(schedulersFacade, feedWallRepository);
    // The DoubleCheck wrapper creates this storage on the first get() and returns that same object
    // afterwards. It is handed to both feed wall view models below, so they share one
    // FeedWallStorage and see each other's changes to it. Without the wrapper, each view model
    // would get its own copy.
    this.feedWallStorage = DoubleCheck.provider(FeedWallStorageFactory.create(databaseModule, roomDatabase, feedWallDao, userDao, feedWallCacheRepository, eventRepository, restClient2, settingsRepository));
    // This must follow the storage and all feed wall use cases above it. The view model provider
    // itself is unscoped, so every get() builds a new view model with new use case instances.
    this.feedWallViewModel = com.quaderel.app.ui.event.feedwall.FeedWallFactory.newInstance(context, getCurrentUserUseCase, loadFeedWallSettingsUseCase, loadFeedWallPostsUseCase, refreshFeedWallUseCase, likeFeedWallItemUseCase, deleteFeedWallItemUseCase, reportFeedWallItemUseCase, editFeedWallItemUseCase, createFeedWallPostUseCase, loadFeedWallChannelsUseCase, filterFeedWallUseCase, pinFeedWallPostUseCase, loadComponentUseCase, feedWallStorage);
    // This is assigned before feedWallThreadViewModel, which captures it along with the comment
    // and poll use cases set up in between.
    this.loadFeedWallThreadUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallCommentsUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallCommentsUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.addFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.AddFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.deleteFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.DeleteFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.editFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.EditFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.likeFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.LikeFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.reportFeedWallCommentUseCase = com.quaderel.domain.feedwall.usecase.ReportFeedWallCommentUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.answerFeedWallPollUseCase = com.quaderel.domain.feedwall.usecase.AnswerFeedWallPollUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.loadFeedWallPollUseCase = com.quaderel.domain.feedwall.usecase.LoadFeedWallPollUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.closeFeedWallPollUseCase = com.quaderel.domain.feedwall.usecase.CloseFeedWallPollUseCaseFactory.create(schedulersFacade, feedWallRepository);
    this.refreshFeedWallThreadUseCase = com.quaderel.domain.feedwall.usecase.RefreshFeedWallThreadUseCaseFactory.create(schedulersFacade, feedWallRepository);
    // ThreadHelperFactory.create() is called inline and not stored in a field or wrapped in
    // DoubleCheck. This view model therefore takes its thread helper from a provider of its own,
    // separate from the one passed to the inbox thread view model.
    this.feedWallThreadViewModel = com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFactory.newInstance(context, loadFeedWallThreadUseCase, loadFeedWallCommentsUseCase, likeFeedWallItemUseCase, getCurrentUserUseCase, uploadAttachmentUseCase, addFeedWallCommentUseCase, deleteFeedWallCommentUseCase, editFeedWallCommentUseCase, likeFeedWallCommentUseCase, reportFeedWallCommentUseCase, deleteFeedWallItemUseCase, answerFeedWallPollUseCase, loadFeedWallPollUseCase, closeFeedWallPollUseCase, ThreadHelperFactory.create(), refreshFeedWallThreadUseCase, reportFeedWallItemUseCase, editFeedWallItemUseCase, loadFeedWallSettingsUseCase, feedWallStorage);
    this.loadInboxMessagesUseCase = com.quaderel.domain.inbox.LoadInboxMessagesUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.sendInboxMessageUseCase = com.quaderel.domain.inbox.SendInboxMessageUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.markInboxThreadReadUseCase = com.quaderel.domain.inbox.MarkInboxThreadReadUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.deleteInboxThreadUseCase = com.quaderel.domain.inbox.DeleteInboxThreadUseCaseFactory.create(inboxRepository, schedulersFacade);
    this.leaveInboxThreadUseCase = com.quaderel.domain.inbox.LeaveInboxThreadUseCaseFactory.create(inboxRepository, schedulersFacade);
    // The inline ThreadHelperFactory.create() here is a separate unscoped provider from the feed
    // wall thread one. The two screens never share a helper through this component.
    this.inboxThreadViewModel = com.quaderel.app.ui.global.inbox.thread.InboxThreadPresenterFactory.create(loadInboxMessagesUseCase, inboxStorage, getCurrentUserUseCase, getUserUseCase, sendInboxMessageUseCase, markInboxThreadReadUseCase, deleteInboxThreadUseCase, leaveInboxThreadUseCase, getInboxThreadUseCase, ThreadHelperFactory.create(), getUserProfileUseCase);
    this.searchPartnersUseCase = com.quaderel.domain.partners.factories.PartnerSearchFactory.create(schedulersFacade, partnersRepository);
    this.partnersViewModel = com.quaderel.app.ui.event.partners.PartnersPresenterFactory.create(getPartnersUseCase, searchPartnersUseCase, loadComponentUseCase);
    this.getPartnerUseCase = com.quaderel.domain.partners.factories.PartnerBookingFactory.create(schedulersFacade, partnersRepository);
    this.getPartnerResourcesUseCase = com.quaderel.domain.partners.factories.PartnerSettingsFactory.create(schedulersFacade, partnersRepository);
    this.partnerDetailsViewModel = com.quaderel.app.ui.event.partners.details.PartnerDetailsPresenterFactory.create(getPartnerUseCase, getPartnerResourcesUseCase);
    this.loadQuizUseCase = com.quaderel.domain.quiz.factories.QuizScoreFactory.create(schedulersFacade, quizRepository);
    this.loadQuizQuestionsUseCase = com.quaderel.domain.quiz.factories.QuizProgressFactory.create(schedulersFacade, quizRepository);
    this.startQuizUseCase = com.quaderel.domain.quiz.factories.QuizAnswerFactory.create(schedulersFacade, quizRepository);
    this.loadQuizResultsUseCase = com.quaderel.domain.quiz.factories.QuizReviewFactory.create(schedulersFacade, quizRepository);
    this.answerQuizQuestionUseCase = com.quaderel.domain.quiz.factories.QuizSettingsFactory.create(schedulersFacade, quizRepository);
    this.finishQuizUseCase = com.quaderel.domain.quiz.factories.QuizQuestionFactory.create(schedulersFacade, quizRepository);
    // loadQuizQuestionsUseCase and answerQuizQuestionUseCase are also passed to the question view
    // model. Since they are unscoped, the two quiz view models never hold the same use case
    // object.
    this.quizViewModel = com.quaderel.app.ui.event.quiz.QuizPresenterFactory.create(context, getQuizzesUseCase, loadQuizUseCase, loadQuizQuestionsUseCase, startQuizUseCase, loadQuizResultsUseCase, answerQuizQuestionUseCase, finishQuizUseCase, loadComponentUseCase);
    this.getQuizQuestionUseCase = com.quaderel.domain.quiz.factories.QuizSessionFactory.create(schedulersFacade, quizRepository);
    this.skipQuizQuestionUseCase = com.quaderel.domain.quiz.factories.QuizHistoryFactory.create(schedulersFacade, quizRepository);
    this.quizQuestionViewModel = com.quaderel.app.ui.event.quiz.question.QuizQuestionPresenterFactory.create(getQuizQuestionUseCase, skipQuizQuestionUseCase, loadQuizQuestionsUseCase, answerQuizQuestionUseCase);
    this.searchResourcesUseCase = com.quaderel.domain.resources.ResourceDetailFactory.create(schedulersFacade, resourcesRepository);
    this.resourcesViewModel = com.quaderel.app.ui.event.resources.ResourcesPresenterFactory.create(resourceCatalog, searchResourcesUseCase, loadComponentUseCase);
    this.searchExhibitorsUseCase = com.quaderel.domain.exhibitors.factories.GetExhibitorsUseCaseFactory.create(exhibitorsRepository, schedulersFacade);
    this.exhibitorsViewModel = com.quaderel.app.ui.event.exhibitors.ExhibitorsFactory.newInstance(context, getExhibitorsUseCase, searchExhibitorsUseCase, loadComponentUseCase);
    this.observeExhibitorUseCase = com.quaderel.domain.exhibitors.factories.ExhibitorListFactory.create(exhibitorsRepository, schedulersFacade);
    this.findExhibitorOnMapUseCase = com.quaderel.domain.schedule.GetInteractiveMapComponentUseCaseFactory.create(interactiveMapRepository, schedulersFacade);
    this.exhibitorDetailsViewModel = com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFactory.newInstance(sessionRepository, observeExhibitorUseCase, findExhibitorOnMapUseCase, com.quaderel.domain.user.factory.JoinVideoCallUseCaseFactory.create(restDomainRepository, sessionRepository, schedulersFacade));
    this.addInboxThreadViewModel = com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModelFactory.create(getFriendsUseCase, (Provider) com.quaderel.domain.inbox.CreateInboxThreadUseCase_Factory.create(inboxRepository, schedulersFacade), friendsStorage);
    this.searchVenuesUseCase = com.quaderel.domain.venues.factory.VenueFactory.create(venuesRepository, schedulersFacade);
    this.venuesViewModel = com.quaderel.app.ui.event.venues.VenuesListPresenterFactory.create(context, loadComponentUseCase, getVenuesUseCase, searchVenuesUseCase);
    this.venueSummaryUseCase = com.quaderel.domain.venues.factory.VenueSummaryFactory.create(venuesRepository, schedulersFacade);
    this.venueDetailsViewModel = com.quaderel.app.ui.event.venues.VenuesPresenterFactory.create(storage, venueSummaryUseCase, getVenuesUseCase);
    this.loadPhotosUseCase = com.quaderel.domain.photobooth.usecase.LoadPhotosUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.likePhotoUseCase = com.quaderel.domain.photobooth.usecase.LikePhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.addPhotoUseCase = com.quaderel.domain.photobooth.usecase.AddPhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.getPhotoBoothUseCase = com.quaderel.domain.photobooth.usecase.EventUseCase_Factory.create(schedulersFacade, photoBoothRepository);
    // There is one photo booth storage per component. It is created on the first get() and then
    // shared by every photo booth view model built afterwards.
    this.photoBoothStorage = DoubleCheck.provider(PhotoboothRepositoryFactory.create(databaseModule, roomDatabase, photoBoothDao, userDao, restClient2));
    // These preferences are scoped too and read through the storage provider. Every consumer sees
    // the same preferences object.
    this.photoBoothPreferences = DoubleCheck.provider(ProvideSettingsRepositoryFactory.create(applicationModule, storage));
    // This must come after photoBoothStorage and photoBoothPreferences, which it captures as
    // providers.
    this.photoBoothViewModel = com.quaderel.app.ui.event.photobooth.PhotoBoothPresenterFactory.create(getPhotoBoothUseCase, loadPhotosUseCase, likePhotoUseCase, addPhotoUseCase, uploadAttachmentUseCase, sessionRepository, photoBoothStorage, photoBoothPreferences, loadComponentUseCase);
    this.getPhotoUseCase = com.quaderel.domain.photobooth.usecase.GetPhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.reportPhotoUseCase = com.quaderel.domain.photobooth.usecase.ReportPhotoUseCaseFactory.create(schedulersFacade, photoBoothRepository);
    this.photoDetailsViewModel = com.quaderel.app.ui.event.photobooth.details.PhotoPresenterFactory.create(getPhotoUseCase, reportPhotoUseCase, loadPhotosUseCase, likePhotoUseCase, sessionRepository);
    // The camera view model takes only the context and session providers. It is unscoped, so every
    // get() gives a new one.
    this.cameraViewModel = com.quaderel.app.ui.camera.CameraFactory.create(context, sessionRepository);
    this.audioVisualListUseCase = com.quaderel.domain.audiovisuals.AudioVisualListFactory.create(audioVisualsRepository, schedulersFacade);
    // The audiovisuals list reads storage as well as the two use cases, while the category screen
    // below needs only its own use case.
    this.audioVisualsViewModel = com.quaderel.app.ui.event.audiovisuals.AudioVisualsViewModelFactory.create(storage, getAudioVisualsUseCase, audioVisualListUseCase);
    this.getAudioVisualsCategoryUseCase = com.quaderel.domain.audiovisuals.AudioVisualDetailsFactory.create(audioVisualsRepository, schedulersFacade);
    this.audioVisualsCategoryViewModel = com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryPresenterFactory.create(getAudioVisualsCategoryUseCase);
    this.refreshSocialMediaUseCase = com.quaderel.domain.socialmedia.SocialMediaListFactory.create(socialMediaRepository, schedulersFacade);
    this.socialMediaStorage = DoubleCheck.provider(DatabaseModule_ProvideSocialMediaLiveDataProviderFactory.create(databaseModule, roomDatabase, socialMediaDao, socialMediaPostDao, restClient2));
    // socialMediaStorage is scoped and assigned just above, so every social media view model
    // shares the one storage.
    this.socialMediaViewModel = com.quaderel.app.ui.event.socialmedia.SocialMediaPresenterFactory.create(context, storage, getSocialMediaSettingsUseCase, getSocialMediaUseCase, refreshSocialMediaUseCase, loadComponentUseCase, socialMediaStorage);
    // The treasure hunt preferences are a single scoped instance backed by storage. They are
    // assigned before treasureHuntViewModel captures them.
    this.treasureHuntPreferences = DoubleCheck.provider(ProvideTreasureHuntSharedPreferencesRepositoryFactory.create(applicationModule, storage));
    this.getTreasureHuntUseCase = com.quaderel.domain.treasurehunt.factory.TreasureHuntSummaryFactory.create(eventParticipationRepository, schedulersFacade);
    this.getTreasureHuntPrizesUseCase = com.quaderel.domain.treasurehunt.factory.TreasureHuntDetailsFactory.create(eventParticipationRepository, schedulersFacade);
    // This captures the scoped treasure hunt preferences assigned above, so preference changes
    // made through one view model are seen by the next.
    this.treasureHuntViewModel = com.quaderel.app.ui.event.treasurehunt.TreasureHuntPresenterFactory.create(context, sessionRepository, treasureHuntPreferences, getTreasureHuntUseCase, getTreasureHuntPrizesUseCase);
    // The gamification preferences are scoped in the same way, so every gamification view model
    // shares one preferences object.
    this.gamificationPreferences = DoubleCheck.provider(ProvideGamificationSharedPreferencesRepositoryFactory.create(applicationModule, storage));
    this.gamificationViewModel = com.quaderel.app.ui.event.gamification.GamificationPresenterFactory.create(gamificationPreferences);
    this.loadAttendeesUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingOrganisationUseCaseFactory.newInstance(businessMatchingRepository, schedulersFacade);
    this.loadReceivedMeetingsUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingRequestUseCaseFactory.newInstance(businessMatchingRepository, schedulersFacade);
    this.loadSentMeetingsUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingSessionUseCaseFactory.newInstance(businessMatchingRepository, schedulersFacade);
    // The accept use case needs the data source and getEventUseCase as well as the repository. It
    // is passed to three view models. The provider is unscoped, so each of them gets its own
    // instance on every get().
    this.acceptMeetingUseCase = com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCaseFactory.newInstance(businessMatchingRepository, businessMatchingDataSource, getEventUseCase, schedulersFacade);
    this.declineMeetingUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingsUseCaseFactory.newInstance(restDomainRepository, schedulersFacade);
    this.businessMatchingViewModel = com.quaderel.app.ui.event.businessmatching.BusinessMatchingViewModelFactory.create(context, sessionRepository, getBusinessMatchingSettingsUseCase, getBusinessMatchingProfileUseCase, loadAttendeesUseCase, loadReceivedMeetingsUseCase, loadSentMeetingsUseCase, cancelMeetingUseCase, acceptMeetingUseCase, declineMeetingUseCase, createInboxThreadUseCase, loadComponentUseCase);
    // The slots DAO has to be assigned before availabilityStorage, which captures it. Both are
    // scoped, so the storage holds the same DAO for as long as the component lives.
    this.availabilitySlotsDao = DoubleCheck.provider(DatabaseModule_ProvidesUnavailabilityDaoFactory.create(databaseModule, roomDatabase));
    // The storage is shared by the load, save and clear use cases below. A save through one use
    // case is visible to a load through another, because they all use this one scoped instance.
    this.availabilityStorage = DoubleCheck.provider(DatabaseModuleUnavailabilityRepositoryFactory.create(databaseModule, roomDatabase, restClient2, availabilityDao, availabilitySlotsDao, sessionRepository));
    // Unlike the save and clear use cases, loading also needs eventRepository.
    this.loadAvailabilityUseCase = com.quaderel.domain.unavailability.usecase.SessionFactoryA.create(availabilityStorage, eventRepository, schedulersFacade);
    this.saveAvailabilityUseCase = com.quaderel.domain.unavailability.usecase.SessionFactoryC.create(availabilityStorage, schedulersFacade);
    this.clearAvailabilityUseCase = com.quaderel.domain.unavailability.usecase.SessionFactoryE.create(availabilityStorage, schedulersFacade);
    this.validateAvailabilityUseCase = com.quaderel.domain.unavailability.usecase.SessionFactoryG.create(schedulersFacade);
    this.formatAvailabilityUseCase = com.quaderel.domain.unavailability.usecase.SessionFactoryI.create(schedulersFacade);
    this.availabilityViewModel = com.quaderel.app.ui.event.availability.AvailabilityViewModelFactory.create(loadAvailabilityUseCase, saveAvailabilityUseCase, clearAvailabilityUseCase, validateAvailabilityUseCase, formatAvailabilityUseCase, sessionRepository);
    this.getMeetingUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingPreferencesUseCaseFactory.newInstance(businessMatchingRepository, schedulersFacade);
    this.updateMeetingUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingRepositoryFactory.newInstance(businessMatchingRepository, schedulersFacade);
    this.getMeetingLocationsUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingGroupUseCaseFactory.newInstance(eventParticipationRepository, schedulersFacade);
    this.meetingDetailsViewModel = com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingPresenterFactory.create(sessionRepository, getMeetingUseCase, updateMeetingUseCase, acceptMeetingUseCase, getMeetingLocationsUseCase, getBusinessMatchingSettingsUseCase, getEventUseCase);
    this.getEventDaysUseCase = com.quaderel.domain.event.usecase.EventSettingsUseCase_Factory.create(schedulersFacade, eventRepository);
    this.sendMeetingRequestUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingUseCaseFactory.newInstance(businessMatchingRepository, schedulersFacade);
    this.getMeetingPlacesUseCase = com.quaderel.domain.businessmatching.factory.BusinessMatchingRoomUseCaseFactory.newInstance(eventParticipationRepository, schedulersFacade);
    this.bookMeetingViewModel = com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingViewModelFactory.create(context, sessionRepository, getEventDaysUseCase, getBusinessMatchingSettingsUseCase, sendMeetingRequestUseCase, getMeetingPlacesUseCase, getMeetingUseCase, updateMeetingUseCase, acceptMeetingUseCase);
    // These two are assigned here but first read by choosePersonViewModel in initUiFeatures. That
    // means initEventFeatures has to run before initUiFeatures. Reversed, the person picker's
    // factory would capture two null providers and fail only when it is first requested.
    this.getAttendeeUseCase = com.quaderel.domain.attendees.usecase.LoadAttendeesFromComponentUseCaseFactory.create(attendeesRepository, schedulersFacade);
    this.getAttendeeMeetingsUseCase = com.quaderel.domain.attendees.usecase.ObserveAttendeesFromComponentUseCaseFactory.create(attendeesRepository, schedulersFacade);
  }

  // Wires the person picker, interactive map, check-in, banner, tag and whitelist providers,
  // followed by the notification, bitmap cache and network singletons.
  private void initUiFeatures(ApplicationModule applicationModule, DatabaseModule databaseModule,
      DataModule dataModule, NotificationModule notificationModule,
      Application applicationParam) {
    this.interactiveMapRepository = this.exhibitorRepository;
    this.schedulersFacade = this.commonUseCaseProvider;
    this.loadComponentUseCase = this.componentUseCase2;
    this.loadCheckInAttendeesUseCase = this.checkInUserUseCase;
    this.searchCheckInAttendeesUseCase = this.checkOutUserUseCase;
    this.checkInSessionUseCase = this.loadScheduleDaysUseCaseProvider;
    this.checkOutSessionUseCase = this.loadScheduleItemsUseCaseProvider;
    this.tagRepository = this.getLocalCurrentUserUseCase;
    this.eventParticipationRepository = this.restDomainRepository;
    this.userTagsRepository = this.updateLocalUserEmailUseCase;
    this.getBannersUseCase = this.configSharedPreferencesRepository;
    // Every provider passed in this method must already hold its final value. A factory keeps the
    // Provider reference it is given at creation. A field that is still null here stays null
    // inside that factory even if it is set later, and the failure only shows on the first get().
    this.getBusinessMatchingAttendeesUseCase = com.quaderel.domain.tag.usecase.TagUseCaseFactory.create(eventUseCase, schedulersFacade);
    this.choosePersonViewModel = com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFactory.newInstance(getAttendeeUseCase, getAttendeeMeetingsUseCase, getBusinessMatchingAttendeesUseCase, refreshTagsUseCaseProvider);
    this.loadInteractiveMapUseCase = com.quaderel.domain.schedule.ScheduleEProductFactory.create(interactiveMapRepository, schedulersFacade);
    this.getInteractiveMapsUseCase = com.quaderel.domain.schedule.ScheduleCProductFactory.create(interactiveMapRepository, schedulersFacade);
    this.getInteractiveMapPointsUseCase = com.quaderel.domain.component.usecase.ComponentGroupUseCaseFactory.create(schedulersFacade, eventUseCase);
    // The map helper and renderer are unscoped. Each get() of the interactive map view model
    // builds a fresh helper and renderer alongside it.
    this.interactiveMapHelper = com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapHelperFactory.create(schedulersFacade);
    this.interactiveMapRenderer = com.quaderel.app.ui.event.interactivemap.usecase.InteractiveMapRendererFactory.create(schedulersFacade);
    // schedulersFacade is passed both to this view model and to its helper and renderer. They all
    // use the same scheduler facade provider.
    this.interactiveMapViewModel = com.quaderel.app.ui.event.interactivemap.InteractiveMapPresenterFactory.create(schedulersFacade, loadInteractiveMapUseCase, getInteractiveMapsUseCase, interactiveMapHelper, interactiveMapRenderer, getInteractiveMapPointsUseCase, loadComponentUseCase);
    this.checkInAttendeeUseCase = com.quaderel.domain.admin.checkin.factory.CheckinItemFactory.create(checkInRepository, schedulersFacade);
    this.checkOutAttendeeUseCase = com.quaderel.domain.admin.checkin.factory.CheckinListFactory.create(checkInRepository, schedulersFacade);
    this.eventCheckInViewModel = com.quaderel.app.ui.event.admin.checkin.event.CheckInFactory.create(loadCheckInAttendeesUseCase, searchCheckInAttendeesUseCase, checkInAttendeeUseCase, checkOutAttendeeUseCase);
    this.agendaCheckInViewModel = com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFactory.create(sessionRepository, loadComponentUseCase, loadGeneralScheduleUseCaseProvider, checkInSessionUseCase, checkOutSessionUseCase);
    this.trackBannerClickUseCase = com.quaderel.domain.banner.usecase.ProfileCacheFactory.create(configRepository, schedulersFacade);
    this.bannerViewModel = com.quaderel.app.ui.event.banner.BannerViewModelFactory.create(getBannersUseCase, trackBannerClickUseCase);
    // Tag search reads from two repositories, the event tag repository and the user tag
    // repository.
    this.searchTagsUseCase = com.quaderel.domain.tag.usecase.TagSearchFactory.create(tagRepository, userTagsRepository, schedulersFacade);
    this.tagViewModel = com.quaderel.app.ui.event.tag.EventTagPresenterFactory.create(sessionRepository, refreshTagsUseCaseProvider, searchTagsUseCase);
    this.checkWhitelistUseCase = com.quaderel.domain.event.usecase.RemoteEventRequestUseCase_Factory.create(schedulersFacade, eventParticipationRepository);
    this.whitelistViewModel = com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModelFactory.create(checkWhitelistUseCase);
    // The notification manager has to be assigned before firebaseManager on the next line. The
    // Firebase factory captures this provider. Both are wrapped in DoubleCheck, so the Firebase
    // manager always receives this one notification manager for the life of the component.
    this.notificationManager = DoubleCheck.provider(NotificationManagerFactory.create(notificationModule, context));
    // This is built lazily. The first get(), at the latest from FCMService injection, also creates
    // the notification manager on the calling thread.
    this.firebaseManager = DoubleCheck.provider(NotificationHelperFactory.create(notificationModule, notificationManager));
    // The cache depends only on the application module. Being scoped, every consumer shares one
    // cache for the life of the component.
    this.bitmapCache = DoubleCheck.provider(ProvideBitmapCacheFactory.create(applicationModule));
    // The Retrofit instance is built once, from okHttpBuilder and gsonProvider. Those two must
    // already be assigned, because the factory captures them here.
    this.linkedInService = DoubleCheck.provider(LinkedInServiceFactory.create(dataModule, okHttpBuilder, gsonProvider));
    // This has to follow retrofit so the factory captures a non-null provider. Being scoped, the
    // API service is created once from that single Retrofit instance and reused.
    this.apiService = DoubleCheck.provider(LinkedInRepositoryFactory.create(dataModule, linkedInService));
  }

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
        return (Map) MapBuilder.newMapBuilder(91).put(MainActivity.class, mainActivityInjector)
                .put(SearchActivity.class, searchActivityInjector)
                .put(JoinEventActivity.class, joinEventActivityInjector)
                .put(EventTagPickerActivity.class, eventTagPickerInjector)
                .put(BannerActivity.class, bannerActivityInjector)
                .put(OnboardingActivity.class, onboardingActivityInjector)
                .put(AuthorizeActivity.class, authorizeActivityInjector)
                .put(CameraActivity.class, cameraActivityInjector)
                .put(QrReaderActivity.class, qrReaderActivityInjector)
                .put(LinkedInActivity.class, linkedInActivityInjector)
                .put(LoginFragment.class, loginFragmentInjector)
                .put(RegisterFragment.class, registerFragmentInjector)
                .put(GdprFragment.class, gdprFragmentInjector)
                .put(ForgotPasswordFragment.class, forgotPasswordFragmentInjector)
                .put(EditProfileFragment.class, editProfileFragmentInjector)
                .put(NotificationsFragment.class, notificationsFragmentInjector)
                .put(NotificationDetailsFragment.class, notificationDetailsFragmentInjector)
                .put(DashboardFragment.class, dashboardFragmentInjector)
                .put(SettingsFragment.class, settingsFragmentInjector)
                .put(ChangePasswordFragment.class, changePasswordFragmentInjector)
                .put(ChangeEmailFragment.class, changeEmailFragmentInjector)
                .put(AboutApplicationFragment.class, aboutApplicationFragmentInjector)
                .put(MyFriendsFragment.class, myFriendsFragmentInjector)
                .put(InvitationsFragment.class, friendInvitationsFragmentInjector)
                .put(UserProfileFragment.class, userProfileFragmentInjector)
                .put(MyProfileFragment.class, myProfileFragmentInjector)
                .put(TicketsFragment.class, ticketsFragmentInjector)
                .put(SessionTicketsFragment.class, sessionTicketsFragmentInjector)
                .put(TicketsEventFragment.class, eventTicketsFragmentInjector)
                .put(InboxFragment.class, inboxFragmentInjector)
                .put(EventInfoFragment.class, eventInfoFragmentInjector)
                .put(GeneralScheduleFragment.class, generalScheduleFragmentInjector)
                .put(MyScheduleFragment.class, myScheduleFragmentInjector)
                .put(SpeakersFragment.class, speakersFragmentInjector)
                .put(SeeAllEventsFragment.class, seeAllEventsFragmentInjector)
                .put(SpeakerProfileFragment.class, speakerProfileFragmentInjector)
                .put(SessionDescriptionFragment.class, sessionFragmentInjector)
                .put(SessionRatingFragment.class, sessionRatingFragmentInjector)
                .put(AttendeesFragment.class, attendeesFragmentInjector)
                .put(FeedWallFragment.class, feedWallFragmentInjector)
                .put(FeedWallThreadFragment.class, feedWallThreadFragmentInjector)
                .put(PostFeedWallThreadFragment.class, postFeedWallThreadFragmentInjector)
                .put(SessionDiscussionFragment.class, discussionInjector)
                .put(AddDiscussionQuestionFragment.class, addDiscussionQuestionSubcomponentBuilderProvider)
                .put(InboxThreadFragment.class, inboxThreadFragmentInjector)
                .put(AddInboxThreadFragment.class, addInboxThreadFragmentInjector)
                .put(CompletedQuizFragment.class, quizCompletedFragmentInjector)
                .put(UncompletedQuizFragment.class, uncompletedQuizFragmentInjector)
                .put(PartnersFragment.class, partnersFragmentInjector)
                .put(PartnerDetailsFragment.class, partnerDetailsFragmentInjector)
                .put(ContactPersonFragment.class, contactPersonFragmentInjector)
                .put(QuizQuestionFragment.class, quizQuestionFragmentInjector)
                .put(ResourcesFragment.class, resourcesFragmentInjector)
                .put(ResourcesCategoryFragment.class, resourcesCategoryFragmentInjector)
                .put(ResourceDetailsWebViewFragment.class, resourceDetailsWebViewFragmentInjector)
                .put(ExhibitorsFragment.class, exhibitorsFragmentInjector)
                .put(ExhibitorDetailsFragment.class, exhibitorDetailsFragmentInjector)
                .put(VenuesCategoriesFragment.class, venuesCategoriesFragmentInjector)
                .put(VenuesMapFragment.class, venuesMapFragmentInjector)
                .put(PhotoBoothFragment.class, photoBoothFragmentInjector)
                .put(PhotoFragment.class, photoFragmentInjector)
                .put(AudioVisualsFragment.class, audioVisualsFragmentInjector)
                .put(AudioVisualsCategoryFragment.class, audioVisualsCategoryFragmentInjector)
                .put(SocialMediaFragment.class, socialMediaFragmentInjector)
                .put(BusinessMatchingFragment.class, businessMatchingFragmentInjector)
                .put(TreasureHuntFragment.class, treasureHuntFragmentInjector)
                .put(GamificationFragment.class, gamificationFragmentInjector)
                .put(GamificationTimerFragment.class, gamificationTimerFragmentInjector)
                .put(GamificationFriendDialogFragment.class, gamificationFriendDialogInjector)
                .put(BusinessMatchingAcceptedFragment.class, businessMatchingDetailsFragmentInjector)
                .put(BusinessMatchingPendingFragment.class, businessMatchingDialogFragmentInjector)
                .put(AvailabilityFragment.class, availabilityFragmentInjector)
                .put(BusinessMatchingMeetingFragment.class, businessMatchingMeetingFragmentInjector)
                .put(BusinessMatchingChoosePersonFragment.class, businessMatchingChoosePersonFragmentInjector)
                .put(InteractiveMapFragment.class, interactiveMapFragmentInjector)
                .put(AdminPanelFragment.class, adminPanelFragmentInjector)
                .put(CheckInFragment.class, checkInFragmentInjector)
                .put(AgendaCheckInFragment.class, agendaCheckInFragmentInjector)
                .put(AvatarDialogFragment.class, avatarDialogFragmentInjector)
                .put(QrCodeDialogFragment.class, qrCodeDialogFragmentInjector)
                .put(SurveyCompletionDialog.class, surveyCompletionDialogInjector)
                .put(QuizCompletionDialog.class, quizCompletionDialogInjector)
                .put(TicketDialog.class, ticketDialogInjector)
                .put(FilterDialogFragment.class, filterDialogFragmentInjector)
                .put(SortDialogFragment.class, sortDialogFragmentInjector)
                .put(JoinEventWhitelistFragment.class, joinEventWhitelistFragmentInjector)
                .put(PhotoBoothOnBoardingDialogFragment.class, photoBoothOnBoardingDialogInjector)
                .put(TreasureHuntOnboardingDialog.class, treasureHuntOnboardingDialogInjector)
                .put(TreasureHuntPrizesDialog.class, treasureHuntPrizesDialogInjector)
                .put(VenueDetailsDialogFragment.class, venueDetailsDialogFragmentInjector)
                .put(FCMService.class, fcmServiceInjector)
                .build();
    }

    /**
     * Injector for activities, built from the class-keyed map of injector factories.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        // A new map and a new injector are built on every call. Nothing is cached in this class,
        // so repeated calls see the provider fields as they are at that moment. The second
        // argument is always an empty map here.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap(), Collections.emptyMap());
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
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap(), Collections.emptyMap());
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

  /**
   * Maps each view model class to the provider that creates it. A new map is built on every call
   * and nothing here caches it. Each class appears as a key exactly once, and the order of the put
   * calls has no effect on lookup by class.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // The 68 passed here equals the number of put calls below. Change it whenever an entry is
    // added or removed so the map is sized for its contents. Each raw (Provider) cast is needed
    // because Java generics are invariant: Provider<MainViewModel> is not a Provider<ViewModel>,
    // even though MainViewModel is a ViewModel. The cast is unchecked, so pairing a key class with
    // a provider of a different type still compiles. The wrong object would then only surface when
    // that entry is used. Four entries call a static create() in place of reading a field:
    // FilterViewModel, GamificationTimerViewModel, AdminPanelViewModel and SortViewModel. Their
    // providers are therefore obtained afresh each time this method runs.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(68)
        .put(MainViewModel.class, (Provider) mainViewModel)
        .put(PusherViewModel.class, (Provider) pusherViewModel)
        .put(FilterViewModel.class, (Provider) FilterViewModelFactory.create())
        .put(QrReaderViewModel.class, (Provider) qrReaderViewModel)
        .put(
            LoginViewModel.class, (Provider) loginViewModel)
        .put(
            RegisterViewModel.class, (Provider) registerViewModel)
        .put(
            GdprViewModel.class, (Provider) gdprViewModel)
        .put(AuthorizationViewModel.class, (Provider) authorizeViewModel)
        .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModel)
        .put(DashboardViewModel.class, (Provider) dashboardViewModel)
        .put(NotificationsViewModel.class, (Provider) notificationsViewModel)
        .put(SettingsViewModel.class, (Provider) settingsViewModel)
        .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModel)
        .put(ChangeEmailViewModel.class, (Provider) changeEmailViewModel)
        .put(SearchViewModel.class, (Provider) searchViewModelProvider)
        .put(JoinEventViewModel.class, (Provider) joinEventViewModelProvider)
        .put(MyFriendsViewModel.class, (Provider) myFriendsViewModelProvider)
        .put(InvitationsViewModel.class, (Provider) friendInvitationsViewModelProvider)
        .put(EditProfileViewModel.class, (Provider) editProfileViewModelProvider)
        .put(MyProfileViewModel.class, (Provider) myProfileViewModelProvider)
        .put(UserProfileViewModel.class, (Provider) userProfileViewModelProvider)
        .put(TicketsViewModel.class, (Provider) ticketsViewModelProvider)
        .put(InboxViewModel.class, (Provider) inboxViewModelProvider)
        .put(EventInfoViewModel.class, (Provider) eventInfoViewModelProvider)
        .put(GeneralScheduleViewModel.class, (Provider) generalScheduleViewModelProvider)
        .put(MyScheduleViewModel.class, (Provider) myScheduleViewModelProvider)
        .put(SpeakersViewModel.class, (Provider) speakersViewModelProvider)
        .put(SeeAllEventsViewModel.class, (Provider) seeAllViewModelProvider)
        .put(SpeakerProfileViewModel.class, (Provider) speakerDetailsViewModelProvider)
        .put(SessionDescriptionViewModel.class, (Provider) sessionViewModelProvider)
        .put(SessionRatingViewModel.class, (Provider) sessionRatingViewModelProvider)
        .put(SessionDiscussionViewModel.class, (Provider) discussionViewModelProvider)
        .put(AttendeesViewModel.class, (Provider) attendeesViewModelProvider)
        .put(FeedWallViewModel.class, (Provider) feedWallViewModel)
        .put(FeedWallThreadViewModel.class, (Provider) feedWallThreadViewModel)
        .put(InboxThreadViewModel.class, (Provider) inboxThreadViewModel)
        .put(PartnersViewModel.class, (Provider) partnersViewModel)
        .put(
            PartnerDetailsViewModel.class, (Provider) partnerDetailsViewModel)
        .put(QuizViewModel.class, (Provider) quizViewModel)
        .put(QuizQuestionViewModel.class, (Provider) quizQuestionViewModel)
        .put(ResourcesViewModel.class, (Provider) resourcesViewModel)
        .put(ExhibitorsViewModel.class, (Provider) exhibitorsViewModel)
        .put(ExhibitorDetailsViewModel.class, (Provider) exhibitorDetailsViewModel)
        .put(AddInboxThreadViewModel.class, (Provider) addInboxThreadViewModel)
        .put(VenuesViewModel.class, (Provider) venuesViewModel)
        .put(VenuesMapViewModel.class, (Provider) venueDetailsViewModel)
        .put(PhotoBoothViewModel.class, (Provider) photoBoothViewModel)
        .put(PhotoPresenter.class, (Provider) photoDetailsViewModel)
        .put(CameraViewModel.class, (Provider) cameraViewModel)
        .put(AudioVisualsViewModel.class, (Provider) audioVisualsViewModel)
        .put(AudioVisualsCategoryViewModel.class, (Provider) audioVisualsCategoryViewModel)
        .put(SocialMediaViewModel.class, (Provider) socialMediaViewModel)
        .put(TreasureHuntViewModel.class, (Provider) treasureHuntViewModel)
        .put(GamificationViewModel.class, (Provider) gamificationViewModel)
        .put(GamificationTimerViewModel.class, (Provider) GamificationTimerPresenterFactory.create())
        .put(BusinessMatchingViewModel.class, (Provider) businessMatchingViewModel)
        .put(AvailabilityViewModel.class, (Provider) availabilityViewModel)
        .put(
            BusinessMatchingSemiMeetingViewModel.class, (Provider) meetingDetailsViewModel)
        .put(
            BusinessMatchingMeetingViewModel.class, (Provider) bookMeetingViewModel)
        .put(BusinessMatchingChoosePersonViewModel.class, (Provider) choosePersonViewModel)
        .put(InteractiveMapViewModel.class, (Provider) interactiveMapViewModel)
        .put(AdminPanelViewModel.class, (Provider) AdminPanelFactory.create())
        .put(CheckInViewModel.class, (Provider) eventCheckInViewModel)
        .put(AgendaCheckInViewModel.class, (Provider) agendaCheckInViewModel)
        .put(BannerViewModel.class, (Provider) bannerViewModel)
        .put(SortViewModel.class, (Provider) SortViewModelFactory.create())
        .put(EventTagPickerViewModel.class, (Provider) tagViewModel)
        .put(WhiteListViewModel.class, (Provider) whitelistViewModel)
        .build();
  }

  /**
   * Wraps a freshly built provider map. Calling this twice gives two factories with two maps, but
   * the providers inside them are the same field instances.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /**
   * Fragment injector built from the class-keyed injector factories returned by
   * activityInjectorMap().
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // The second argument holds injector factories keyed by String. It is empty, so only the
    // class-keyed map can supply an injector here.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectorMap(), Collections.emptyMap());
  }

  @Override
  public void inject(MeetingAppApplication application) {
    // The returned instance is not needed here. The application object is filled in place.
    injectApplication(application);
  }

  /**
   * This sets the activity injector, the service injector and the worker factory on the
   * application, then returns the same instance it was given.
   */
  private MeetingAppApplication injectApplication(MeetingAppApplication instance) {
    MeetingAppApplicationMembersInjector.injectActivityInjector(instance, activityInjector());

    MeetingAppApplicationMembersInjector.injectServiceInjector(instance, serviceInjector());

    MeetingAppApplicationMembersInjector.injectWorkerFactory(instance, workerFactory());
    return instance;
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
      this.menuFactory = DoubleCheck.provider(BottomNavigationManagerFactory.create(mainActivityModule, context));
      this.menuAdapter = DoubleCheck.provider(SideNavigationManagerFactory.create(mainActivityModule));
      // Must stay after the two assignments above. The factory takes menuFactory and menuAdapter
      // as they are at this moment, so moving this line earlier would pass it null providers. The
      // router then shares the one bottom manager and one side manager held by this subcomponent.
      this.menuRouter = DoubleCheck.provider(NavigationManagerFactory.create(mainActivityModule, menuFactory, menuAdapter, storage));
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

  private final class SearchSubcomponentBuilder extends com.quaderel.app.di.SearchSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private SearchActivity searchActivity;

    @Override
    public com.quaderel.app.di.SearchSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(searchActivity, SearchActivity.class);
      return new SearchSubcomponent(searchActivity);
    }

    @Override
    public void seedInstance(SearchActivity searchActivity) {
      this.searchActivity = Preconditions.checkNotNull(searchActivity);
    }
  }

  private final class SearchSubcomponent implements com.quaderel.app.di.SearchSubcomponent.Builder {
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

  private final class EventTagPickerSubcomponentBuilder extends EventTagPickerModule.EventTagPickerSubcomponent.Builder {
    private EventTagPickerActivity eventTagPickerActivity;

    @Override
    public EventTagPickerModule.EventTagPickerSubcomponent build() {
      Preconditions.checkBuilderRequirement(eventTagPickerActivity, EventTagPickerActivity.class);
      return new EventTagPickerSubcomponentImpl(eventTagPickerActivity);
    }

    @Override
    public void seedInstance(EventTagPickerActivity eventTagPickerActivity) {
      this.eventTagPickerActivity = Preconditions.checkNotNull(eventTagPickerActivity);
    }
  }

  private final class EventTagPickerSubcomponentImpl implements EventTagPickerModule.EventTagPickerSubcomponent {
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

  private final class OnboardingSubcomponentBuilder extends com.quaderel.app.di.OnboardingSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private OnboardingActivity onboardingActivity;

    @Override
    public com.quaderel.app.di.OnboardingSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(onboardingActivity, OnboardingActivity.class);
      return new OnboardingSubcomponent(onboardingActivity);
    }

    @Override
    public void seedInstance(OnboardingActivity onboardingActivity) {
      this.onboardingActivity = Preconditions.checkNotNull(onboardingActivity);
    }
  }

  private final class OnboardingSubcomponent implements com.quaderel.app.di.OnboardingSubcomponent.Builder {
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

  private final class CameraSubcomponentBuilder extends CameraActivityBinding.CameraActivityBuilder.CameraActivityBuilderImpl {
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

  private final class QrReaderActivitySubcomponentBuilder extends QrReaderSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private QrReaderActivity qrReaderActivity;

    @Override
    public QrReaderSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(qrReaderActivity, QrReaderActivity.class);
      return new QrReaderActivitySubcomponentImpl(qrReaderActivity);
    }

    @Override
    public void seedInstance(QrReaderActivity qrReaderActivity) {
      this.qrReaderActivity = Preconditions.checkNotNull(qrReaderActivity);
    }
  }

  private final class QrReaderActivitySubcomponentImpl implements QrReaderSubcomponent.Builder {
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
    private AuthorizationSettings createLinkedInUseCase() {
      return new AuthorizationSettings(commonUseCaseProvider.get(), apiService.get());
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

  /**
   * Same seed-then-build contract, for the register fragment.
   */
  private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentBuilderModule.Builder.BuilderImpl {
    private RegisterFragment registerFragment;

    @Override
    public void seedInstance(RegisterFragment instance){
      this.registerFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public RegisterFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.registerFragment, RegisterFragment.class);
      return new RegisterFragmentSubcomponentImpl(registerFragment);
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
  private final class SettingsFragmentSubcomponentBuilder extends SettingsSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private SettingsFragment fragment;

    @Override public void seedInstance(SettingsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SettingsSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(fragment, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements SettingsSubcomponent.Builder {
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

  private final class AboutApplicationFragmentSubcomponentImpl implements com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder {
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
      MyFriendsMembersInjector.injectViewModelFactory(instance, viewModelFactory());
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
   * User profile builder. A null seed is rejected immediately, and a missing seed is rejected at
   * build.
   */
  private final class UserProfileFragmentSubcomponentBuilder extends UserProfileSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private UserProfileFragment fragment;

    @Override public void seedInstance(UserProfileFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public UserProfileSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(fragment, UserProfileFragment.class);
      return new UserProfileFragmentSubcomponent(fragment);
    }
  }

  private final class UserProfileFragmentSubcomponent implements UserProfileSubcomponent.Builder {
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
     * build() still enforces the seed even though TicketsFragmentSubcomponentImpl ignores the
     * fragment it receives, so callers must seed it all the same.
     */
    private final class TicketsFragmentSubcomponentBuilder extends TicketsSubcomponent.Builder.ViewModelSubcomponentBuilder {
        private TicketsFragment fragment;

        @Override
        public void seedInstance(TicketsFragment seedInstance) {
            fragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public TicketsSubcomponent.Builder build() {
            Preconditions.checkBuilderRequirement(fragment, TicketsFragment.class);
            return new TicketsFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TicketsFragmentSubcomponentImpl implements TicketsSubcomponent.Builder {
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
   * Session tickets builder. A subcomponent is only created once a non-null SessionTicketsFragment
   * has been seeded.
   */
  private final class SessionTicketsSubcomponentBuilder extends SessionTicketsSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private SessionTicketsFragment fragment;

    @Override public void seedInstance(SessionTicketsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SessionTicketsSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(fragment, SessionTicketsFragment.class);
      return new SessionTicketsSubcomponentImpl(fragment);
    }
  }

  private final class SessionTicketsSubcomponentImpl implements SessionTicketsSubcomponent.Builder {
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
      InboxMembersInjector.injectViewModelFactory(instance, viewModelFactory());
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

  private final class SpeakersFragmentSubcomponentBuilder extends SpeakersSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private SpeakersFragment fragment;

    @Override public void seedInstance(SpeakersFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SpeakersSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(fragment, SpeakersFragment.class);
      return new SpeakersFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SpeakersFragmentSubcomponentImpl implements SpeakersSubcomponent.Builder {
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

  /**
   * The see-all events builder returns a SeeAllEventsFragmentSubcomponent. Seeding remains
   * mandatory before build.
   */
  private final class SeeAllEventsFragmentSubcomponentBuilder extends SeeAllEventsModule.SeeAllEventsSubcomponent.ViewModelSubcomponentBuilder {
    private SeeAllEventsFragment fragment;

    @Override public void seedInstance(SeeAllEventsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override public SeeAllEventsModule.SeeAllEventsSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SeeAllEventsFragment.class);
      return new SeeAllEventsFragmentSubcomponent(fragment);
    }
  }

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

  /**
   * Two-step builder: seedInstance must run before build. There is no reset, so a second
   * seedInstance simply replaces the fragment held.
   */
  private final class SpeakerProfileFragmentSubcomponentBuilder
          extends SpeakerProfileModule.SpeakerProfileSubcomponent.ViewModelSubcomponentBuilder {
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

  private final class SpeakerProfileFragmentSubcomponent
          implements SpeakerProfileModule.SpeakerProfileSubcomponent {
    private SpeakerProfileFragmentSubcomponent(SpeakerProfileFragment fragment) {}

    @Override
    public void inject(SpeakerProfileFragment instance) {
      injectSpeakerProfileFragment(instance);
    }

    private SpeakerProfileFragment injectSpeakerProfileFragment(SpeakerProfileFragment instance) {
      SpeakerProfileFragmentMembersInjector
              .setViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the speaker profile builder, with null rejected at seeding.
   */
  private final class SessionInjectorBuilder extends SessionModule.SessionSubcomponent.ViewModelSubcomponentBuilder {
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

  private final class SessionRatingInjectorBuilder
          extends SessionRatingModule.SessionRatingSubcomponent.ViewModelSubcomponentBuilder {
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
      com.quaderel.app.ui.event.attendees.AttendeesInjector.injectPresenter(instance, viewModelFactory());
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
      // Both calls run on every injection, factory first and then the bitmapCache value, whose
      // get() is also evaluated each time.
      PostFeedWallThreadFragmentInjector.injectCameraCache(
          instance, (androidx.collection.LruCache) bitmapCache.get());
      return instance;
    }
  }

  private final class DiscussionInjectorBuilder
          extends DiscussionModule.DiscussionSubcomponent.ViewModelSubcomponentBuilder {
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
   * Injects the session discussion list; it is separate from the add-question subcomponent above.
   */
  private final class DiscussionInjector implements DiscussionModule.DiscussionSubcomponent {
    private DiscussionInjector(SessionDiscussionFragment fragment) {}

    @Override
    public void inject(SessionDiscussionFragment fragment) {
      injectMembers(fragment);
    }

    private SessionDiscussionFragment injectMembers(SessionDiscussionFragment instance) {
      com.quaderel.app.ui.event.agenda.session.discussion.DiscussionInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  // ADD_DISCUSSION_QUESTION

  private final class AddDiscussionQuestionSubcomponentBuilder extends com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

    @Override
    public com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder build() {
      // Same requirement as the other builders: build() without a prior seedInstance throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
      return new AddDiscussionQuestionInjector(addDiscussionQuestionFragment);
    }

    @Override
    public void seedInstance(AddDiscussionQuestionFragment instance) {
      this.addDiscussionQuestionFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddDiscussionQuestionInjector implements com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder {
    /**
     * The fragment given here is not stored. inject() works on its own argument, which may be a
     * different instance.
     */
    private AddDiscussionQuestionInjector(AddDiscussionQuestionFragment fragment) {
    }

    @Override
    public void inject(AddDiscussionQuestionFragment fragment) {
      injectDiscussionQuestionFragment(fragment);
    }

    private AddDiscussionQuestionFragment injectDiscussionQuestionFragment(AddDiscussionQuestionFragment instance) {
      // The value passed here is whatever viewModelFactory() returns at the moment inject() runs.
      com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionInjector.injectPresenter(instance, viewModelFactory());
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

  /**
   * Same seed-then-build contract, for the add-inbox-thread fragment. Unlike the other builders,
   * build returns an AddInboxThreadInjector.
   */
  private final class AddInboxThreadSubcomponentBuilder extends AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl {
    private AddInboxThreadFragment addInboxThreadFragment;

    @Override
    public void seedInstance(AddInboxThreadFragment instance){
      this.addInboxThreadFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AddInboxThreadFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.addInboxThreadFragment, AddInboxThreadFragment.class);
      return new AddInboxThreadInjector(addInboxThreadFragment);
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

  private final class UncompletedQuizInjectorBuilder
          extends UncompletedQuizModule.UncompletedQuizSubcomponent.ViewModelSubcomponentBuilder {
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

  /**
   * Same seed-then-build contract, for the quiz question fragment.
   */
  private final class QuizQuestionFragmentSubcomponentBuilder extends QuizQuestionFragmentBuilderModule.Builder.BuilderImpl {
    private QuizQuestionFragment seededFragment;

    @Override
    public void seedInstance(QuizQuestionFragment instance){
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuizQuestionFragmentBuilderModule.Builder build(){
      // Throws IllegalStateException naming QuizQuestionFragment if seedInstance was never called.
      Preconditions.checkBuilderRequirement(this.seededFragment, QuizQuestionFragment.class);
      // A new QuizQuestionFragmentSubcomponentImpl is made on every build. Because it keeps no
      // reference to the seeded fragment, only inject decides which fragment is filled.
      return new QuizQuestionFragmentSubcomponentImpl(seededFragment);
    }
  }

  /**
   * Inner, non-static class, so it can call viewModelFactory() on the enclosing component. The
   * fragment passed to the constructor is not stored; the instance given to inject is what gets
   * filled.
   */
  private final class QuizQuestionFragmentSubcomponentImpl implements QuizQuestionFragmentBuilderModule.Builder {

    private QuizQuestionFragmentSubcomponentImpl(QuizQuestionFragment fragment){
    }

    /**
     * Runs member injection on the given fragment. It does not check that this is the same
     * fragment that was seeded into the builder.
     */
    @Override
    public void inject(QuizQuestionFragment quizQuestionFragment){
      injectQuizQuestionFragment(quizQuestionFragment);
    }
    /**
     * Fetches viewModelFactory() from the enclosing component on each injection, so injecting two
     * fragments makes two calls. Returns the same instance it was given, for chaining.
     */
    private QuizQuestionFragment injectQuizQuestionFragment(QuizQuestionFragment instance){
      QuizQuestionFragment_MembersInjector.injectQuizQuestionFragment(instance, viewModelFactory());
      return instance;
    }
  }

    private final class ResourcesSubcomponentBuilder extends ResourcesSubcomponent.Builder.ViewModelSubcomponentBuilder {
        private ResourcesFragment resourcesFragment;

        @Override
        public void seedInstance(ResourcesFragment seedInstance) {
            resourcesFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ResourcesSubcomponent.Builder build() {
            Preconditions.checkBuilderRequirement(resourcesFragment, ResourcesFragment.class);
            return new ResourcesSubcomponentImpl(resourcesFragment);
        }
    }

    /**
     * The resources list subcomponent sets the factory through ResourcesFragment_MembersInjector.
     */
    private final class ResourcesSubcomponentImpl implements ResourcesSubcomponent.Builder {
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

    private final class ResourcesCategoryFragmentSubcomponentBuilder extends ResourcesCategoryFragmentSubcomponent.Builder.ViewModelSubcomponentBuilder {
        private ResourcesCategoryFragment resourcesCategoryFragment;

        @Override
        public void seedInstance(ResourcesCategoryFragment seedInstance) {
            resourcesCategoryFragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public ResourcesCategoryFragmentSubcomponent.Builder build() {
            Preconditions.checkBuilderRequirement(resourcesCategoryFragment, ResourcesCategoryFragment.class);
            return new ResourcesCategoryFragmentSubcomponentImpl(resourcesCategoryFragment);
        }
    }

    /**
     * The resource category subcomponent is built from its own builder below. Seeding it does not
     * affect the resources list subcomponent.
     */
    private final class ResourcesCategoryFragmentSubcomponentImpl implements ResourcesCategoryFragmentSubcomponent.Builder {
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
     * The web view details subcomponent, like the resources and resource category ones below, sets
     * one member through a method named after the fragment.
     */
    private final class ResourceDetailsWebViewSubcomponentImpl implements ResourceDetailsWebViewFragmentBuilderModule.Builder {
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

  /**
   * Declared ahead of the subcomponent it builds; the builder only needs the class name to be in
   * scope.
   */
  private final class VenuesCategoriesInjectorBuilder
          extends VenuesCategoriesModule.VenuesCategoriesSubcomponent.ViewModelSubcomponentBuilder {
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
          extends VenuesMapModule.VenuesMapSubcomponent.ViewModelSubcomponentBuilder {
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
     * The venue map and venue category screens have separate subcomponents, both set through
     * setViewModelFactory.
     */
    private final class VenuesMapSubcomponentImpl implements VenuesMapModule.VenuesMapSubcomponent {
        private VenuesMapSubcomponentImpl(VenuesMapFragment fragmentArg) {
        }

        @Override
        public void inject(VenuesMapFragment arg) {
              injectVenuesMapFragment(arg);
        }

        private VenuesMapFragment injectVenuesMapFragment(VenuesMapFragment instance) {
              VenuesMapFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory());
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
              PhotoBoothFragmentMembersInjector.injectBitmapCache(instance, (androidx.collection.LruCache) bitmapCache.get());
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

    private final class SocialMediaSubcomponentBuilder extends SocialMediaModule.SocialMediaSubcomponent.ViewModelSubcomponentBuilder {
        private SocialMediaFragment fragment;

        @Override
        public void seedInstance(SocialMediaFragment seedInstance) {
            fragment = Preconditions.checkNotNull(seedInstance);
        }

        @Override
        public SocialMediaModule.SocialMediaSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, SocialMediaFragment.class);
            return new SocialMediaInjector(fragment);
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

  private final class TreasureHuntSubcomponentBuilder extends TreasureHuntSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private TreasureHuntFragment fragment;

    @Override
    public TreasureHuntSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(fragment, TreasureHuntFragment.class);
      return new TreasureHuntFragmentSubcomponent(fragment);
    }

    @Override
    public void seedInstance(TreasureHuntFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The fragment passed to the constructor is not kept. inject acts only on the fragment passed to
   * it.
   */
  private final class TreasureHuntFragmentSubcomponent implements TreasureHuntSubcomponent.Builder {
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

  /**
   * Despite the class and field names, this builder seeds a BusinessMatchingFragment. It yields
   * the subcomponent of BusinessMatchingDetailsFragmentBuilderModule.
   */
  private final class BusinessMatchingListSubcomponentBuilder extends BusinessMatchingDetailsFragmentBuilderModule.Builder.BuilderImpl {
    private BusinessMatchingAcceptedFragment businessMatchingList;

    @Override
    public void seedInstance(BusinessMatchingAcceptedFragment instance) {
      this.businessMatchingList = Preconditions.checkNotNull(instance);
    }

    @Override
    public BusinessMatchingDetailsFragmentBuilderModule.Builder build() {
      // The requirement check names BusinessMatchingFragment, so an unseeded build reports that
      // class rather than anything called a list.
      Preconditions.checkBuilderRequirement(businessMatchingList, BusinessMatchingAcceptedFragment.class);
      return new BusinessMatchingAcceptedFragmentSubcomponentImpl(businessMatchingList);
    }
  }

  private final class BusinessMatchingAcceptedFragmentSubcomponentImpl implements com.quaderel.app.di.BusinessMatchingDetailsFragmentBuilderModule.Builder {
    /**
     * Like the choose-person subcomponent, this keeps nothing from the constructor. Injection
     * works only on the argument passed to inject().
     */
    private BusinessMatchingAcceptedFragmentSubcomponentImpl(BusinessMatchingAcceptedFragment fragment) {
    }

    @Override
    public void inject(BusinessMatchingAcceptedFragment fragment) {
      injectBusinessMatchingFragment(fragment);
    }

    private BusinessMatchingAcceptedFragment injectBusinessMatchingFragment(BusinessMatchingAcceptedFragment instance) {
      // The fragment gets its factory through BusinessMatchingFragmentMembersInjector, not an
      // injector named after BusinessMatchingAcceptedFragment. The field it sets must be reachable
      // through that injector's parameter type.
      BusinessMatchingFragmentMembersInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * This builder pairs BusinessMatchingPendingFragment with BusinessMatchingDialogFragmentBuilderModule,
   * not with BusinessMatchingDetailsFragmentBuilderModule. The return type of build must stay the
   * Builder of that same module, so change both together.
   */
  private final class BusinessMatchingDetailSubcomponentBuilder extends BusinessMatchingDialogFragmentBuilderModule.Builder.BuilderImpl {
    private BusinessMatchingPendingFragment businessMatchingDetail;

    @Override
    public void seedInstance(BusinessMatchingPendingFragment instance) {
      this.businessMatchingDetail = Preconditions.checkNotNull(instance);
    }

    @Override
    public BusinessMatchingDialogFragmentBuilderModule.Builder build() {
      Preconditions.checkBuilderRequirement(businessMatchingDetail, BusinessMatchingPendingFragment.class);
      return new BusinessMatchingDetailSubcomponentImpl(businessMatchingDetail);
    }
  }

  /**
   * Subcomponent for BusinessMatchingDetail, typed as the Builder of
   * BusinessMatchingDialogFragmentBuilderModule. That is the type the matching builder's build
   * method declares.
   */
  private final class BusinessMatchingDetailSubcomponentImpl implements BusinessMatchingDialogFragmentBuilderModule.Builder {
    private BusinessMatchingDetailSubcomponentImpl(BusinessMatchingPendingFragment instance) {

    }

    private BusinessMatchingPendingFragment injectMembers(BusinessMatchingPendingFragment instance) {
      BusinessMatchingPresenterMembersInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BusinessMatchingPendingFragment instance) {
      injectMembers(instance);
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

  /**
   * Availability subcomponent. inject delegates to injectMembers and ignores its result.
   */
  private final class AvailabilityFragmentSubcomponentImpl implements AvailabilityFragmentBuilderModule.Builder {
    private AvailabilityFragmentSubcomponentImpl(AvailabilityFragment instance) {

    }

    private AvailabilityFragment injectMembers(AvailabilityFragment instance) {
      AvailabilityFragmentMembersInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AvailabilityFragment instance) {
      injectMembers(instance);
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

  /**
   * Meeting subcomponent. Like the others, it keeps no state of its own between inject calls, so
   * reusing one instance for several fragments gives each the same treatment.
   */
  private final class BusinessMatchingMeetingFragmentSubcomponentImpl implements BusinessMatchingMeetingFragmentBuilderModule.Builder {
    private BusinessMatchingMeetingFragmentSubcomponentImpl(BusinessMatchingMeetingFragment instance) {

    }

    private BusinessMatchingMeetingFragment injectMembers(BusinessMatchingMeetingFragment instance) {
      BusinessMatchingMeetingFragmentMembersInjector.injectFragment(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BusinessMatchingMeetingFragment instance) {
      injectMembers(instance);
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

  // BUSINESS MATCHING

  private final class BusinessMatchingChoosePersonFragmentSubcomponentImpl implements com.quaderel.app.di.BusinessMatchingChoosePersonFragmentBuilderModule.Builder {
    /**
     * The constructor ignores its fragment argument and keeps no state. The fragment that gets its
     * fields set is the one passed to inject().
     */
    private BusinessMatchingChoosePersonFragmentSubcomponentImpl(BusinessMatchingChoosePersonFragment fragment) {
    }

    @Override
    public void inject(BusinessMatchingChoosePersonFragment fragment) {
      // The injected instance that comes back is discarded. Only the field assignment done inside
      // matters.
      injectFragment(fragment);
    }

    private BusinessMatchingChoosePersonFragment injectFragment(BusinessMatchingChoosePersonFragment instance) {
      // viewModelFactory() is called again on every injection. Two fragments injected through the
      // same subcomponent each trigger their own call.
      BusinessMatchingChoosePersonFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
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

  /**
   * Interactive map subcomponent. Only the view-model factory is injected.
   */
  private final class InteractiveMapFragmentSubcomponentImpl implements InteractiveMapFragmentBuilderModule.Builder {
    private InteractiveMapFragmentSubcomponentImpl(InteractiveMapFragment instance) {

    }

    private InteractiveMapFragment injectMembers(InteractiveMapFragment instance) {
      InteractiveMapFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(InteractiveMapFragment instance) {
      injectMembers(instance);
    }
  }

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

  /**
   * Event check-in subcomponent. Only the view-model factory is set.
   */
  private final class CheckInFragmentSubcomponentImpl implements CheckInFragmentBuilderModule.Builder {
    private CheckInFragmentSubcomponentImpl(CheckInFragment instance) {

    }

    private CheckInFragment injectMembers(CheckInFragment instance) {
      CheckInFragmentMembersInjector.injectAppSettings(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(CheckInFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * This builder holds one fragment between seedInstance and build. Each build() wraps whichever
   * fragment is stored at that moment.
   */
  private final class AgendaCheckInFragmentSubcomponentBuilder extends com.quaderel.app.di.AgendaCheckInFragmentBuilderModule.Builder.BuilderImpl {
    private AgendaCheckInFragment agendaCheckInFragment;

    @Override
    public com.quaderel.app.di.AgendaCheckInFragmentBuilderModule.Builder build() {
      // seedInstance must be called before build(). Otherwise this throws IllegalStateException
      // and no subcomponent is created.
      Preconditions.checkBuilderRequirement(agendaCheckInFragment, AgendaCheckInFragment.class);
      return new AgendaCheckInFragmentSubcomponentImpl(agendaCheckInFragment);
    }

    @Override
    public void seedInstance(AgendaCheckInFragment instance) {
      // A null fragment fails at once with NullPointerException. A second call overwrites the
      // first, so build() uses the last fragment seeded.
      this.agendaCheckInFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Agenda check-in subcomponent. Only the view-model factory is set.
   */
  private final class AgendaCheckInFragmentSubcomponentImpl implements AgendaCheckInFragmentBuilderModule.Builder {
    private AgendaCheckInFragmentSubcomponentImpl(AgendaCheckInFragment instance) {

    }

    private AgendaCheckInFragment injectMembers(AgendaCheckInFragment instance) {
      AgendaCheckInFragmentMembersInjector.injectAppSettings(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AgendaCheckInFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Builder for the avatar dialog's subcomponent. Call seedInstance first, then build. All the
   * builders below follow the same two steps.
   */
  private final class AvatarDialogFragmentSubcomponentBuilder extends AvatarDialogFragmentModule.Builder.BaseBuilder {
    private AvatarDialogFragment avatarDialogFragment;

    @Override
    public void seedInstance(AvatarDialogFragment instance) {
      // Null is rejected here with a NullPointerException, so a missing dialog fails at the
      // seeding call rather than later inside build. Calling seedInstance a second time replaces
      // the earlier dialog.
      this.avatarDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AvatarDialogFragmentModule.Builder build() {
      // If seedInstance was never called, the field is still null and checkBuilderRequirement
      // throws IllegalStateException naming AvatarDialogFragment. Nothing is cached, so each build
      // call returns a new subcomponent.
      Preconditions.checkBuilderRequirement(avatarDialogFragment, AvatarDialogFragment.class);
      return new AvatarDialogFragmentSubcomponentImpl(avatarDialogFragment);
    }
  }

  /**
   * The constructor receives the seeded dialog but keeps no reference to it. Injection therefore
   * acts only on whatever instance is later passed to inject, and that may differ from the seeded
   * one.
   */
  private final class AvatarDialogFragmentSubcomponentImpl implements AvatarDialogFragmentModule.Builder {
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

  /**
   * The QR code dialog, unlike most dialogs here, does receive members. Its builder's build
   * returns this class, so the builder and this subcomponent must change together.
   */
  private final class QrCodeDialogFragmentSubcomponentImpl implements QrCodeDialogFragmentBuilderModule.Builder {
    private QrCodeDialogFragmentSubcomponentImpl(QrCodeDialogFragment instance) {

    }

    private QrCodeDialogFragment injectMembers(QrCodeDialogFragment instance) {
      QrCodeDialogFragmentInjector.injectComponent(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(QrCodeDialogFragment instance) {
      injectMembers(instance);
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
   * Builder for the quiz completion dialog subcomponent. seedInstance must be called before build,
   * or build throws.
   */
  private final class QuizCompletionDialogSubcomponentBuilder extends QuizCompletionDialogBuilderModule.Builder.BuilderImpl {
    private QuizCompletionDialog quizCompletionDialog;

    @Override
    public void seedInstance(QuizCompletionDialog instance){
      // A null dialog is rejected here with a NullPointerException. Calling this again replaces
      // the earlier dialog, so the last one seeded is the one build uses.
      this.quizCompletionDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuizCompletionDialogBuilderModule.Builder build(){
      // Checked before constructing so that build fails with an IllegalStateException naming
      // QuizCompletionDialog when nothing was seeded, rather than handing null to the
      // subcomponent.
      Preconditions.checkBuilderRequirement(this.quizCompletionDialog, QuizCompletionDialog.class);
      // Each call to build returns a new subcomponent, so one builder can produce several
      // subcomponents for the same seeded dialog.
      return new QuizCompletionDialogSubcomponentImpl(quizCompletionDialog);
    }
  }

  private final class QuizCompletionDialogSubcomponentImpl implements QuizCompletionDialogBuilderModule.Builder {
    private QuizCompletionDialogSubcomponentImpl(QuizCompletionDialog dialog){


    }

    @Override
    public void inject(QuizCompletionDialog instance) {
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

  private final class FilterDialogFragmentSubcomponentBuilder extends FilterDialogFragmentModule.Builder.BaseBuilder {
    private FilterDialogFragment filterDialogFragment;

    @Override
    public void seedInstance(FilterDialogFragment instance) {
      this.filterDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public FilterDialogFragmentModule.Builder build() {
      Preconditions.checkBuilderRequirement(filterDialogFragment, FilterDialogFragment.class);
      return new FilterDialogFragmentSubcomponentImpl(filterDialogFragment);
    }
  }

  /**
   * Filter dialog subcomponent. It sets the view-model factory, as the sort dialog below does, so
   * both widgets obtain it from the same enclosing method.
   */
  private final class FilterDialogFragmentSubcomponentImpl implements FilterDialogFragmentModule.Builder {
    private FilterDialogFragmentSubcomponentImpl(FilterDialogFragment instance) {

    }

    private FilterDialogFragment injectMembers(FilterDialogFragment instance) {
      FilterDialogFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(FilterDialogFragment instance) {
      injectMembers(instance);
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

  /**
   * Sort dialog subcomponent. The constructor argument is discarded, so only the instance given to
   * inject is modified.
   */
  private final class SortDialogFragmentSubcomponentImpl implements SortDialogFragmentBuilderModule.Builder {
    private SortDialogFragmentSubcomponentImpl(SortDialogFragment instance) {

    }

    private SortDialogFragment injectMembers(SortDialogFragment instance) {
      SortDialogFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SortDialogFragment instance) {
      injectMembers(instance);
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

  private final class JoinEventWhitelistSubcomponentImpl implements JoinEventWhitelistFragmentBuilderModule.Builder {
    private JoinEventWhitelistSubcomponentImpl(JoinEventWhitelistFragment instance) {

    }

    /**
     * Same single step as for registration. Keep the order inside injectMembers as it is if more
     * members are added: each injector call writes one field.
     */
    private JoinEventWhitelistFragment injectMembers(JoinEventWhitelistFragment instance) {
      JoinEventWhitelistMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(JoinEventWhitelistFragment instance) {
      injectMembers(instance);
    }
  }

  private final class PhotoBoothOnBoardingDialogSubcomponentBuilder extends PhotoBoothOnBoardingDialogFragmentModule.Builder.BaseBuilder {
    private PhotoBoothOnBoardingDialogFragment photoBoothOnBoardingDialogFragment;

    @Override
    public void seedInstance(PhotoBoothOnBoardingDialogFragment instance) {
      this.photoBoothOnBoardingDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public PhotoBoothOnBoardingDialogFragmentModule.Builder build() {
      Preconditions.checkBuilderRequirement(photoBoothOnBoardingDialogFragment, PhotoBoothOnBoardingDialogFragment.class);
      return new PhotoBoothOnBoardingDialogSubcomponentImpl(photoBoothOnBoardingDialogFragment);
    }
  }

  /**
   * Photo booth onboarding: nothing is set on the dialog. The seeded
   * PhotoBoothOnBoardingDialogFragment is accepted and then dropped.
   */
  private final class PhotoBoothOnBoardingDialogSubcomponentImpl implements PhotoBoothOnBoardingDialogFragmentModule.Builder {
    private PhotoBoothOnBoardingDialogSubcomponentImpl(PhotoBoothOnBoardingDialogFragment instance) {

    }

    @Override
    public void inject(PhotoBoothOnBoardingDialogFragment instance) {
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
   * This builder has to be seeded with the prizes dialog before build() is called.
   */
  private final class TreasureHuntPrizesSubcomponentBuilder extends TreasureHuntPrizesDialogBuilderModule.Subcomponent.Builder {
    private TreasureHuntPrizesDialog dialog;

    @Override
    public void seedInstance(TreasureHuntPrizesDialog dialog) {
      // A null dialog is rejected here with a NullPointerException.
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public TreasureHuntPrizesDialogBuilderModule.Subcomponent build() {
      // This throws an IllegalStateException if seedInstance was skipped.
      Preconditions.checkBuilderRequirement(dialog, TreasureHuntPrizesDialog.class);
      return new TreasureHuntPrizesSubcomponent(dialog);
    }
  }

  private final class TreasureHuntPrizesSubcomponent implements TreasureHuntPrizesDialogBuilderModule.Subcomponent {
    private TreasureHuntPrizesSubcomponent(TreasureHuntPrizesDialog dialog) {

    }

    @Override
    public void inject(TreasureHuntPrizesDialog dialog) {

    }
  }

  /**
   * This builder has to be seeded with the dialog fragment before build() is called.
   */
  private final class VenueDetailsDialogSubcomponentBuilder extends com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule.Builder.BuilderImpl {
    private VenueDetailsDialogFragment fragment;

    @Override
    public void seedInstance(VenueDetailsDialogFragment fragment) {
      // A null fragment is rejected here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule.Builder build() {
      // This throws an IllegalStateException if no fragment was seeded.
      Preconditions.checkBuilderRequirement(fragment, VenueDetailsDialogFragment.class);
      return new VenueDetailsDialogSubcomponent(fragment);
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

  /**
   * This builder is used to inject one FCMService. seedInstance has to be called with that service
   * before build().
   */
  private final class FcmServiceSubcomponentBuilder extends FCMServiceSubcomponent.Builder.ViewModelSubcomponentBuilder {
    private FCMService service;

    @Override
    public void seedInstance(FCMService service) {
      // A null service is rejected here with a NullPointerException, so it cannot reach build().
      this.service = Preconditions.checkNotNull(service);
    }

    @Override
    public FCMServiceSubcomponent.Builder build() {
      // This throws an IllegalStateException if seedInstance was never called, instead of building
      // a subcomponent with no service.
      Preconditions.checkBuilderRequirement(service, FCMService.class);
      return new FcmServiceSubcomponent(service);
    }
  }

  /**
   * The subcomponent keeps no state of its own. Everything it injects is read from the enclosing
   * component's providers.
   */
  private final class FcmServiceSubcomponent implements FCMServiceSubcomponent.Builder {
    private FcmServiceSubcomponent(FCMService service) {

    }

    @Override
    public void inject(FCMService service) {
      injectFcmService(service);
    }

    private FCMService injectFcmService(FCMService instance) {
      // The provider is read when the service is injected, not when the subcomponent is built.
      // Because firebaseManager is scoped, every FCMService instance gets the same handler object
      // as the rest of the component.
      FcmServiceMembersInjector.injectMessageHandler(instance, AppComponentImpl.this.firebaseManager.get());
      return instance;
    }
  }

  /**
   * Static, unlike the subcomponent builders, because it has to exist before any AppComponentImpl
   * does.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    private ApplicationModule appModule;

    private DatabaseModule databaseModule;

    private DataModule dataModule;

    private NotificationModule notificationModule;

    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A null application is rejected right away with NullPointerException, not later in build().
      // Calling this again replaces the stored value, and the builder is returned so calls can be
      // chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // This builder has no setters for the four modules, so each of these null checks always
      // passes and build() always creates fresh default modules.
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
      // The application is the only required input. If application() was never called, build()
      // throws IllegalStateException here, after the default modules were already created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(appModule, databaseModule, dataModule, notificationModule, application);
    }
  }
}
