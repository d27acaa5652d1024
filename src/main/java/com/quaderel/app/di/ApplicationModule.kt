/*
 * Dagger module that supplies app-wide dependencies, starting from the Application used as
 * Context. A single StorageManager type, built from that Context and a RoomDB, is handed out as
 * the storage, authorization and every feature preference repository interface. Reminder
 * repositories, the work notifier and the Pusher client are built from the same Context and
 * repositories. No provider here carries a scope annotation, so Dagger calls each one again for
 * every injection that needs it.
 */
package com.quaderel.app.di

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import com.quaderel.app.common.work.CommonWorkRepository
import com.quaderel.app.common.work.WorkManagerRepository
import com.quaderel.app.livedata.offline.ConnectionManager
import com.quaderel.app.rx.AppSchedulers
import com.quaderel.app.ui.notifications.PusherSettings
import com.quaderel.app.ui.notifications.PusherWrapper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.CommonDataManager
import com.quaderel.data.storage.StorageManager
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.offline.ConnectionChecker
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository
import com.quaderel.domain.repository.pref.GamificationSharedPreferencesRepository
import com.quaderel.domain.repository.pref.MyFriendsSharedPreferencesRepository
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository
import com.quaderel.domain.repository.pref.PhotoBoothSharedPreferencesRepository
import com.quaderel.domain.repository.pref.TreasureHuntSharedPreferencesRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.CommonDataRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.notifier.DomainNotifier as WorkRepository
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import dagger.Module
import dagger.Provides
import pl.letsmanageit.events.R

@Module
open class ApplicationModule {
    /**
     * Context resolves to the Application itself, so every Context injected through this module
     * lives as long as the app, not an Activity.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    // 15 MB
    @Provides
    fun provideCameraCache(): LruCache<String, Bitmap> = LruCache(15728640)

    /**
     * ConnectionChecker resolves to ConnectionManager, built with the Application Context from
     * provideContext.
     */
    @Provides
    fun provideConnectionChecker(context: Context): ConnectionChecker {
        return ConnectionManager(context)
    }

    /**
     * SchedulersFacade resolves to AppSchedulers; because the method is unscoped, each injection
     * gets its own instance.
     */
    @Provides
    fun provideAppSchedulers(): SchedulersFacade {
        return AppSchedulers()
    }

    /**
     * Needs a RoomDB binding from elsewhere in the graph in addition to the Context from
     * provideContext.
     */
    @Provides
    fun provideStorageManager(
        context: Context,
        roomDB: RoomDB
    ): StorageManager {
        return StorageManager(
            context = context,
            roomDB = roomDB
        )
    }

    /**
     * CommonDataManager takes no dependencies, so it is built with an empty constructor.
     */
    @Provides
    fun provideCommonDataManager(): CommonDataManager {
        return CommonDataManager()
    }

    /**
     * This provider and the ones below it return the StorageManager argument unchanged, typed as
     * another interface, so StorageManager must implement each of these interfaces or the module
     * stops compiling.
     */
    @Provides
    fun provideStorageRepository(storageManager: StorageManager): StorageRepository {
        return storageManager
    }

    @Provides
    fun provideAuthorizationRepository(storageManager: StorageManager): AuthorizationRepository {
        return storageManager
    }

    /**
     * CommonDataRepository is backed by CommonDataManager rather than StorageManager.
     */
    @Provides
    fun provideCommonDataRepository(commonDataManager: CommonDataManager): CommonDataRepository {
        return commonDataManager
    }

    /**
     * Each feature preference repository below is the injected StorageManager under a narrower
     * type, so these features read and write through the same storage code.
     */
    @Provides
    fun provideFeedWallSharedPreferencesRepository(storageManager: StorageManager): FeedWallSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideMyFriendsSharedPreferencesRepository(storageManager: StorageManager): MyFriendsSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideNotificationSharedPreferencesRepository(storageManager: StorageManager): NotificationSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideGamificationSharedPreferencesRepository(storageManager: StorageManager): GamificationSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideTreasureHuntSharedPreferencesRepository(storageManager: StorageManager): TreasureHuntSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideEventTagPickerSharedPreferencesRepository(storageManager: StorageManager): EventTagPickerSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideAgendaSharedPreferencesRepository(storageManager: StorageManager): AgendaSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideBusinessMatchingSharedPreferencesRepository(storageManager: StorageManager): BusinessMatchingSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun providePhotoBoothSharedPreferencesRepository(storageManager: StorageManager): PhotoBoothSharedPreferencesRepository {
        return storageManager
    }

    @Provides
    fun provideBannerSharedPreferencesRepository(storageManager: StorageManager): BannerSharedPreferencesRepository {
        return storageManager
    }

    /**
     * Requests the two preference repositories and StorageRepository through their interface
     * bindings, which all resolve to StorageManager.
     */
    @Provides
    fun provideAgendaReminderRepository(
        context: Context,
        agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
        businessMatchingSharedPreferencesRepository: BusinessMatchingSharedPreferencesRepository,
        storageRepository: StorageRepository
    ): AgendaSessionReminderRepository {
        // The constructor takes storageRepository second, before the preference repositories,
        // unlike the order of this method's parameters.
        return CommonWorkRepository(
            context,
            storageRepository,
            agendaSharedPreferencesRepository,
            businessMatchingSharedPreferencesRepository
        )
    }

    /**
     * Builds a CommonWorkRepository with the same arguments as provideAgendaReminderRepository,
     * but exposes it as BusinessMatchingReminderRepository; each call creates a separate object.
     */
    @Provides
    fun provideBusinessMatchingReminderRepository(
        context: Context,
        agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
        businessMatchingSharedPreferencesRepository: BusinessMatchingSharedPreferencesRepository,
        storageRepository: StorageRepository
    ): BusinessMatchingReminderRepository {
        return CommonWorkRepository(
            context,
            storageRepository,
            agendaSharedPreferencesRepository,
            businessMatchingSharedPreferencesRepository
        )
    }

    /**
     * DomainNotifier is imported under the alias WorkRepository, so this binds DomainNotifier to
     * WorkManagerRepository.
     */
    @Provides
    fun provideWorkRepository(context: Context): WorkRepository {
        return WorkManagerRepository(context)
    }

    /**
     * The same PusherSettings port is set as both the ws and the wss port, so the connection uses
     * it whether TLS is on or off.
     */
    @Provides
    fun providePusher(context: Context) : Pusher {
        // The host, port and TLS are settings (PusherSettings); TLS is off only where a setting says so.
        val options = PusherOptions()
            .setHost(PusherSettings.host(context)).setWsPort(PusherSettings.port(context))
            .setWssPort(PusherSettings.port(context)).setUseTLS(PusherSettings.tls())
        // The client is created with the key PusherSettings reads for this Context, together with
        // the options above.
        return Pusher(PusherSettings.key(context), options)
    }

    /**
     * Wraps the Pusher from providePusher; since neither provider is scoped, each new wrapper
     * receives a freshly built Pusher client.
     */
    @Provides
    fun providePusherWrapper(pusher: Pusher) : PusherWrapper {
        return PusherWrapper(pusher)
    }

}
