package com.quaderel.app.di.component;

import android.app.Application;
import android.content.Context;
import com.quaderel.app.di.DataModule;
import com.quaderel.app.di.DiscussionModule;
import com.quaderel.app.di.module.FcmServiceModule;
import com.quaderel.app.di.NotificationModule;
import com.quaderel.app.di.QuizQuestionFragmentBuilderModule;
import com.quaderel.app.di.RegisterFragmentBuilderModule;
import com.quaderel.app.di.ResourceDetailsWebViewFragmentBuilderModule;
import com.quaderel.app.di.ResourcesCategoryFragmentSubcomponent;
import com.quaderel.app.di.ResourcesSubcomponent;
import com.quaderel.app.di.SeeAllEventsModule;
import com.quaderel.app.di.SessionModule;
import com.quaderel.app.di.SessionRatingModule;
import com.quaderel.app.di.module.SessionTicketsModule;
import com.quaderel.app.di.module.SettingsFragmentBuilderModule;
import com.quaderel.app.di.SocialMediaModule;
import com.quaderel.app.di.SpeakerProfileModule;
import com.quaderel.app.di.module.SpeakersFragmentBuilderModule;
import com.quaderel.app.di.TicketsSubcomponent;
import com.quaderel.app.di.TreasureHuntSubcomponent;
import com.quaderel.app.di.UncompletedQuizModule;
import com.quaderel.app.di.module.UserProfileFragmentBuilderModule;
import com.quaderel.app.di.VenuesCategoriesModule;
import com.quaderel.app.di.VenuesMapModule;
import com.quaderel.data.database.RoomDB;

import javax.inject.Provider;

/**
 * This class holds one Provider per activity, fragment, dialog and service injector, plus the
 * app-wide data providers. All of them are filled in by initProviders, so any field read before
 * that call is still null.
 */
public final class AppComponentImpl implements com.quaderel.app.di.component.AppComponent {
    /**
     * The injector fields hold factories of builders, not builders. Each get() on one of them
     * returns a new builder instance.
     */
    private Provider<TicketsSubcomponent.Builder.BuilderImpl> ticketsFragmentInjector;

    private Provider<SessionTicketsModule.Builder.BuilderImpl> sessionTicketsFragmentInjector;

    private Provider<com.quaderel.app.di.TicketsEventFragmentBuilderModule.Builder.BuilderImpl> eventTicketsFragmentInjector;

    private Provider<com.quaderel.app.di.InboxFragmentBuilderModule.Builder.BuilderImpl> inboxFragmentInjector;

    private Provider<com.quaderel.app.di.EventInfoFragmentBuilderModule.Builder.BuilderImpl> eventInfoFragmentInjector;

    private Provider<com.quaderel.app.di.GeneralScheduleFragmentBuilderModule.Builder.BuilderImpl> generalScheduleFragmentInjector;

    private Provider<com.quaderel.app.di.MyScheduleFragmentBuilderModule.Builder.BuilderImpl> myScheduleFragmentInjector;

    private Provider<SpeakersFragmentBuilderModule.Builder.BuilderImpl> speakersFragmentInjector;

    private Provider<SeeAllEventsModule.SeeAllEventsSubcomponent.Builder> seeAllEventsFragmentInjector;

    private Provider<SpeakerProfileModule.SpeakerProfileSubcomponent.Builder> speakerProfileFragmentInjector;

    private Provider<SessionModule.SessionSubcomponent.Builder> sessionFragmentInjector;

    private Provider<SessionRatingModule.SessionRatingSubcomponent.Builder> sessionRatingFragmentInjector;

    private Provider<com.quaderel.app.di.AttendeesFragmentBuilderModule.Builder.BuilderImpl> attendeesFragmentInjector;

    private Provider<com.quaderel.app.di.FeedWallFragmentBuilderModule.Builder.BuilderImpl> feedWallFragmentInjector;

    private Provider<com.quaderel.app.di.FeedWallThreadFragmentBuilderModule.Builder.BuilderImpl> feedWallThreadFragmentInjector;

    private Provider<com.quaderel.app.di.PostFeedWallThreadFragmentBuilderModule.Builder.BuilderImpl> postFeedWallThreadFragmentInjector;

    private Provider<DiscussionModule.DiscussionSubcomponent.Builder> discussionInjector;

    private Provider<com.quaderel.app.di.AddDiscussionQuestionFragmentBuilderModule.Builder.BuilderImpl> addDiscussionQuestionSubcomponentBuilderProvider;

    private Provider<com.quaderel.app.di.InboxThreadFragmentBuilderModule.Builder.BuilderImpl> inboxThreadFragmentInjector;

    private Provider<com.quaderel.app.di.AddInboxThreadFragmentBuilderModule.Builder.BuilderImpl> addInboxThreadFragmentInjector;

    private Provider<com.quaderel.app.di.QuizCompletedFragmentBuilderModule.Builder.BuilderImpl> quizCompletedFragmentInjector;

    private Provider<UncompletedQuizModule.UncompletedQuizSubcomponent.Builder> uncompletedQuizFragmentInjector;

    private Provider<com.quaderel.app.di.PartnersFragmentBuilderModule.Builder.BuilderImpl> partnersFragmentInjector;

    private Provider<com.quaderel.app.di.PartnerDetailsFragmentBuilderModule.Builder.BuilderImpl> partnerDetailsFragmentInjector;

    private Provider<com.quaderel.app.di.ContactPersonFragmentBuilderModule.Builder.BuilderImpl> contactPersonFragmentInjector;

    private Provider<QuizQuestionFragmentBuilderModule.Builder.BuilderImpl> quizQuestionFragmentInjector;

    private Provider<com.quaderel.app.di.MainActivityBuilderModule.Builder.BuilderImpl> mainActivityInjector;

    private Provider<com.quaderel.app.di.module.AvatarDialogFragmentBuilderModule.Builder.BuilderImpl> avatarDialogFragmentInjector;

    private Provider<com.quaderel.app.di.QrCodeDialogFragmentBuilderModule.Builder.BuilderImpl> qrCodeDialogFragmentInjector;

    private Provider<com.quaderel.app.di.SurveyCompletionDialogBuilderModule.Builder.BuilderImpl> surveyCompletionDialogInjector;

    private Provider<com.quaderel.app.di.QuizCompletionDialogBuilderModule.Builder.BuilderImpl> quizCompletionDialogInjector;

    private Provider<com.quaderel.app.di.TicketDialogBuilderModule.Builder.BuilderImpl> ticketDialogInjector;

    private Provider<com.quaderel.app.di.module.FilterDialogFragmentBuilderModule.Builder.BuilderImpl> filterDialogFragmentInjector;

    private Provider<com.quaderel.app.di.SortDialogFragmentBuilderModule.Builder.BuilderImpl> sortDialogFragmentInjector;

    private Provider<com.quaderel.app.di.JoinEventWhitelistFragmentBuilderModule.Builder.BuilderImpl> joinEventWhitelistFragmentInjector;

    private Provider<com.quaderel.app.di.module.PhotoBoothOnBoardingDialogBuilderModule.Builder.BuilderImpl> photoBoothOnBoardingDialogInjector;

    private Provider<com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Builder.BuilderImpl> treasureHuntOnboardingDialogInjector;

    private Provider<com.quaderel.app.di.TreasureHuntPrizesDialogBuilderModule.Builder.BuilderImpl> treasureHuntPrizesDialogInjector;

    private Provider<com.quaderel.app.di.VenueDetailsDialogFragmentBuilderModule.Builder.BuilderImpl> venueDetailsDialogFragmentInjector;

    private Provider<FcmServiceModule.Builder.BuilderImpl> fcmServiceInjector;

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

    private Provider<com.quaderel.data.storage.LocalStorage> storage;

    /**
     * The session repository is derived from storage and from nothing else in this class.
     */
    private Provider<com.quaderel.domain.session.local.SessionRepository> sessionRepository;

    /**
     * This and the next three DAO fields are derived only from roomDatabase and
     * databaseModuleParam.
     */
    private Provider<com.quaderel.data.database.component.EventDao> eventDao;

    private Provider<com.quaderel.data.database.dao.entity.EntityDao> entityDao;

    private Provider<com.quaderel.data.database.dao.event.EventDbDao> dbDao;

    private Provider<com.quaderel.data.database.dao.event.EventEntityDao> dbEntity;

    /**
     * Like the other injector fields, these resources injectors are assigned new builder factories
     * in initProviders. Their get() creates a fresh builder each time.
     */
    private Provider<ResourcesSubcomponent.Builder.BuilderImpl> resourcesFragmentInjector;

    private Provider<ResourcesCategoryFragmentSubcomponent.Builder.BuilderImpl> resourcesCategoryFragmentInjector;

    private Provider<ResourceDetailsWebViewFragmentBuilderModule.Builder.BuilderImpl> resourceDetailsWebViewFragmentInjector;

    private Provider<com.quaderel.app.di.ExhibitorsFragmentBuilderModule.Builder.BuilderImpl> exhibitorsFragmentInjector;

    private Provider<com.quaderel.app.di.ExhibitorDetailsFragmentBuilderModule.Builder.BuilderImpl> exhibitorDetailsFragmentInjector;

    /**
     * The venues injectors are typed by the subcomponent's Builder, so their createBuilder must
     * return that type rather than a BuilderImpl.
     */
    private Provider<VenuesCategoriesModule.VenuesCategoriesSubcomponent.Builder> venuesCategoriesFragmentInjector;

    private Provider<VenuesMapModule.VenuesMapSubcomponent.Builder> venuesMapFragmentInjector;

    private Provider<com.quaderel.app.di.PhotoBoothFragmentBuilderModule.Builder.BuilderImpl> photoBoothFragmentInjector;

    private Provider<com.quaderel.app.di.PhotoFragmentBuilderModule.Builder.BuilderImpl> photoFragmentInjector;

    private Provider<com.quaderel.app.di.AudioVisualsFragmentBuilderModule.Builder.BuilderImpl> audioVisualsFragmentInjector;

    private Provider<com.quaderel.app.di.AudioVisualsCategoryFragmentBuilderModule.Builder.BuilderImpl> audioVisualsCategoryFragmentInjector;

    /**
     * The social media injector is also typed by its subcomponent's Builder rather than a
     * BuilderImpl.
     */
    private Provider<SocialMediaModule.SocialMediaSubcomponent.Builder> socialMediaFragmentInjector;

    private Provider<com.quaderel.app.di.BusinessMatchingFragmentBuilderModule.Builder.BuilderImpl> businessMatchingFragmentInjector;

    private Provider<TreasureHuntSubcomponent.Builder.BuilderImpl> treasureHuntFragmentInjector;

    private Provider<com.quaderel.app.di.GamificationFragmentBuilderModule.Builder.BuilderImpl> gamificationFragmentInjector;

    private Provider<com.quaderel.app.di.GamificationTimerFragmentBuilderModule.Builder.BuilderImpl> gamificationTimerFragmentInjector;

    private Provider<com.quaderel.domain.session.local.SessionDataSource> sessionDataSource;

    // Registers the injector builders and the application, database, storage and DAO providers.
    @SuppressWarnings("unchecked")
private void initProviders(com.quaderel.app.di.ApplicationModule applicationModuleParam,com.quaderel.app.di.module.DatabaseModule databaseModuleParam,DataModule dataModuleParam,NotificationModule notificationModuleParam,Application applicationParam){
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

this.searchActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.module.SearchActivityBuilderModule.Builder.BuilderImpl createBuilder(){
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

this.onboardingActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.module.OnboardingActivityBuilderModule.Builder.BuilderImpl createBuilder(){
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

this.cameraActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.CameraActivityBinding.CameraActivityBuilder.BuilderImpl createBuilder(){
return new CameraSubcomponentBuilder();
}
}
;

this.qrReaderActivityInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.module.QrReaderActivityBuilderModule.Builder.BuilderImpl createBuilder(){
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

this.notificationDetailsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.NotificationDetailsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new NotificationDetailsFragmentSubcomponentBuilder();
}
}
;

this.dashboardFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.DashboardFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new DashboardFragmentSubcomponentBuilder();
}
}
;

this.settingsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SettingsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new SettingsFragmentSubcomponentBuilder();
}
}
;

this.changePasswordFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.ChangePasswordFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ChangePasswordFragmentSubcomponentBuilder();
}
}
;

this.changeEmailFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.ChangeEmailFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ChangeEmailFragmentSubcomponentBuilder();
}
}
;

this.aboutApplicationFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AboutApplicationFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AboutApplicationFragmentSubcomponentBuilder();
}
}
;

this.myFriendsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.MyFriendsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new MyFriendsSubcomponentBuilder();
}
}
;

this.friendInvitationsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.FriendInvitationsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new InvitationsSubcomponentBuilder();
}
}
;

this.userProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public UserProfileFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new UserProfileFragmentSubcomponentBuilder();
}
}
;

this.myProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.MyProfileFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new MyProfileFragmentSubcomponentBuilder();
}
}
;

this.ticketsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public TicketsSubcomponent.Builder.BuilderImpl createBuilder(){
return new TicketsFragmentSubcomponentBuilder();
}
}
;

this.sessionTicketsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SessionTicketsModule.Builder.BuilderImpl createBuilder(){
return new SessionTicketsSubcomponentBuilder();
}
}
;

this.eventTicketsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.TicketsEventFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new EventTicketsSubcomponentBuilder();
}
}
;

this.inboxFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.InboxFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new InboxFragmentSubcomponentBuilder();
}
}
;

this.eventInfoFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.EventInfoFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new EventInfoFragmentSubcomponentBuilder();
}
}
;

this.generalScheduleFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.GeneralScheduleFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new GeneralScheduleFragmentSubcomponentBuilder();
}
}
;

this.myScheduleFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.MyScheduleFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new MyScheduleSubcomponentBuilder();
}
}
;

this.speakersFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SpeakersFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new SpeakersFragmentSubcomponentBuilder();
}
}
;

// For this field the type argument is the subcomponent's Builder rather than a BuilderImpl, and
// createBuilder declares that type to match. The same pattern holds for the speaker profile,
// session, session rating, discussion, uncompleted quiz, venues and social media injectors.
this.seeAllEventsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SeeAllEventsModule.SeeAllEventsSubcomponent.Builder createBuilder(){
return new SeeAllEventsFragmentSubcomponentBuilder();
}
}
;

this.speakerProfileFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SpeakerProfileModule.SpeakerProfileSubcomponent.Builder createBuilder(){
return new SpeakerProfileFragmentSubcomponentBuilder();
}
}
;

this.sessionFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SessionModule.SessionSubcomponent.Builder createBuilder(){
return new SessionInjectorBuilder();
}
}
;

this.sessionRatingFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SessionRatingModule.SessionRatingSubcomponent.Builder createBuilder(){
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

this.discussionInjector=new Provider(){@Override public Object get(){return createBuilder();}public DiscussionModule.DiscussionSubcomponent.Builder createBuilder(){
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

this.uncompletedQuizFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public UncompletedQuizModule.UncompletedQuizSubcomponent.Builder createBuilder(){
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

this.resourcesFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ResourcesSubcomponent.Builder.BuilderImpl createBuilder(){
return new ResourcesSubcomponentBuilder();
}
}
;

this.resourcesCategoryFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ResourcesCategoryFragmentSubcomponent.Builder.BuilderImpl createBuilder(){
return new ResourcesCategorySubcomponentBuilder();
}
}
;

this.resourceDetailsWebViewFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public ResourceDetailsWebViewFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ResourceDetailsWebViewFragmentSubcomponentBuilder();
}
}
;

this.exhibitorsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.ExhibitorsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ExhibitorsSubcomponentBuilder();
}
}
;

this.exhibitorDetailsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.ExhibitorDetailsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new ExhibitorDetailsSubcomponentBuilder();
}
}
;

this.venuesCategoriesFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public VenuesCategoriesModule.VenuesCategoriesSubcomponent.Builder createBuilder(){
return new VenuesCategoriesInjectorBuilder();
}
}
;

this.venuesMapFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public VenuesMapModule.VenuesMapSubcomponent.Builder createBuilder(){
return new VenuesMapInjectorBuilder();
}
}
;

this.photoBoothFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.PhotoBoothFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new PhotoBoothSubcomponentBuilder();
}
}
;

this.photoFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.PhotoFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new PhotoSubcomponentBuilder();
}
}
;

this.audioVisualsFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AudioVisualsFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AudioVisualsSubcomponentBuilder();
}
}
;

this.audioVisualsCategoryFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.AudioVisualsCategoryFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new AudioVisualsCategorySubcomponentBuilder();
}
}
;

this.socialMediaFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public SocialMediaModule.SocialMediaSubcomponent.Builder createBuilder(){
return new SocialMediaSubcomponentBuilder();
}
}
;

this.businessMatchingFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.BusinessMatchingFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new BusinessMatchingSubcomponentBuilder();
}
}
;

this.treasureHuntFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public TreasureHuntSubcomponent.Builder.BuilderImpl createBuilder(){
return new TreasureHuntSubcomponentBuilder();
}
}
;

this.gamificationFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.GamificationFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new GamificationSubcomponentBuilder();
}
}
;

this.gamificationTimerFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.GamificationTimerFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
return new GamificationTimerSubcomponentBuilder();
}
}
;

this.gamificationFriendDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.GamificationFriendDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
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

this.avatarDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.module.AvatarDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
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

this.filterDialogFragmentInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.module.FilterDialogFragmentBuilderModule.Builder.BuilderImpl createBuilder(){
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

this.photoBoothOnBoardingDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.module.PhotoBoothOnBoardingDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new PhotoBoothOnBoardingDialogSubcomponentBuilder();
}
}
;

this.treasureHuntOnboardingDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.TreasureHuntOnboardingDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new TreasureHuntOnboardingDialogSubcomponentBuilder();
}
}
;

this.treasureHuntPrizesDialogInjector=new Provider(){@Override public Object get(){return createBuilder();}public com.quaderel.app.di.TreasureHuntPrizesDialogBuilderModule.Builder.BuilderImpl createBuilder(){
return new TreasureHuntPrizesDialogSubcomponentBuilder();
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
this.fcmServiceInjector=new Provider(){@Override public Object get(){return createBuilder();}public FcmServiceModule.Builder.BuilderImpl createBuilder(){
return new FcmServiceSubcomponentBuilder();
}
}
;

// These assignments run in dependency order. Each factory below is handed the provider fields as
// they stand at that moment, so moving one above a field it reads would pass null into that
// factory. For example, creating context before application would give ProvideContextFactory a
// null application provider. The application comes straight from applicationParam rather than
// through a module factory.
this.application=dagger.a.d.a(applicationParam);

// Context is derived from applicationModuleParam and the application provider, so it must stay
// after the application assignment.
this.context=dagger.a.b.a(com.quaderel.app.di.ProvideContextFactory.create(applicationModuleParam,this.application));

// The database factory reads context, so it must follow the context assignment. Storage and every
// DAO provider below read roomDatabase, so this assignment must come before all of them.
this.roomDatabase=dagger.a.b.a(com.quaderel.app.di.DatabaseFactory.create(databaseModuleParam,this.context));

// Storage takes both context and roomDatabase, so both must already be assigned when this runs.
this.storage=dagger.a.b.a(com.quaderel.app.di.ProvideStorageFactory.create(applicationModuleParam,this.context,this.roomDatabase));

// The session repository is built from storage alone. Through storage it still depends on context
// and roomDatabase being set first.
this.sessionRepository=dagger.a.b.a(com.quaderel.app.di.module.ProvideSessionRepositoryFactory.create(applicationModuleParam,this.storage));

// The four DAO providers each take only databaseModuleParam and roomDatabase and read nothing from
// one another. Their order among themselves is free; they only have to follow roomDatabase.
this.eventDao=dagger.a.b.a(com.quaderel.app.di.module.ProvideEventDaoFactory.create(databaseModuleParam,this.roomDatabase));

this.entityDao=dagger.a.b.a(com.quaderel.app.di.module.ProvideEntityDaoFactory.create(databaseModuleParam,this.roomDatabase));

this.dbDao=dagger.a.b.a(com.quaderel.app.di.module.ProvideDbDaoFactory.create(databaseModuleParam,this.roomDatabase));

// This is the last assignment. Any provider added later that reads one of these fields must be
// placed below the field it reads.
this.dbEntity=dagger.a.b.a(com.quaderel.app.di.module.ProvideDbEntityFactory.create(databaseModuleParam,this.roomDatabase));

}

}
