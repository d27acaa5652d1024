package com.quaderel.data.storage

import androidx.room.Room
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.quaderel.app.di.DataModule
import com.quaderel.app.livedata.offline.ConnectionManager
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.data.rest.factories.HeaderInterceptor
import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import com.quaderel.data.rest.service.RestService
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase
import com.quaderel.domain.authorization.login.LoginWithEmailDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The app's data stack for a test: the stand-in server on a loopback port, an in-memory RoomDB,
 * the settings and the app's own REST client (interceptors and all) pointed at the server.
 */
class ServerStack {
    val context = RuntimeEnvironment.getApplication()!!
    val server: StubServer = StubServer.start(0)
    val database: RoomDB = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
    val settings = StorageManager(context, database)

    val rest: RestDataRepository = DataModule().run {
        DataModule.baseUrl = server.apiUrl()
        val retrofit = provideRetrofit(
            settings, OkHttpClient.Builder(), provideGson(), HttpLoggingInterceptor(),
            HeaderInterceptor(settings, DeviceIdRestModel("test-device"), AppIdRestModel("20")),
            provideErrorInterceptor(ConnectionManager(context)), StethoInterceptor()
        )
        RestDataRepository(retrofit.create(RestService::class.java))
    }

    /** Signs in as the app does, so the session tokens land in the settings. */
    fun signIn(email: String) {
        LoginUserWithEmailUseCase(rest, settings, onTestThread)
            .execute(LoginWithEmailDomainBody(email, "secret123"))
            .blockingGet()
    }

    fun stop() = server.stop()

    private val onTestThread = object : SchedulersFacade {
        override fun main() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }
}
