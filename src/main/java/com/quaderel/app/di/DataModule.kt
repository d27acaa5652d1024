package com.quaderel.app.di

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quaderel.data.rest.LinkedInManager
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.data.rest.factories.HeaderInterceptor
import com.quaderel.data.rest.interceptor.error.ErrorInterceptor
import com.quaderel.data.rest.interceptor.token.TokenInterceptor
import com.quaderel.data.rest.interceptor.token.TokenServiceHolder
import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import com.quaderel.data.rest.service.LinkedInService
import com.quaderel.data.rest.service.RestService
import com.quaderel.data.rest.service.TokenService
import com.quaderel.domain.offline.ConnectionChecker
import com.quaderel.domain.repository.rest.LinkedInRepository
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class DataModule {

    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    fun provideStethoInterceptor(): StethoInterceptor = StethoInterceptor()

    @Provides
    fun provideErrorInterceptor(connectionChecker: ConnectionChecker): ErrorInterceptor =
        ErrorInterceptor(connectionChecker)

    /**
     * The same id the deep links carry.
     */
    @Provides
    fun provideAppId(): AppIdRestModel = AppIdRestModel(APP_ID)

    @SuppressLint("HardwareIds")
    @Provides
    fun provideDeviceId(context: Context): DeviceIdRestModel =
        DeviceIdRestModel(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")

    /**
     * The token refresh runs synchronously inside TokenInterceptor, on a client of its own without
     * that interceptor; its errors still pass ErrorInterceptor, which TokenInterceptor reads.
     */
    @Provides
    fun provideRetrofit(
        authorizationRepository: AuthorizationRepository,
        builder: OkHttpClient.Builder,
        gson: Gson,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        errorInterceptor: ErrorInterceptor,
        stethoInterceptor: StethoInterceptor
    ): Retrofit {
        val tokenService = retrofit(
            client(builder, stethoInterceptor, headerInterceptor, errorInterceptor, httpLoggingInterceptor), gson
        ).create(TokenService::class.java)
        val tokenInterceptor = TokenInterceptor(TokenServiceHolder(tokenService), authorizationRepository)
        return retrofit(
            client(builder, stethoInterceptor, headerInterceptor, tokenInterceptor, errorInterceptor, httpLoggingInterceptor),
            gson
        )
    }

    @Provides
    fun provideRestService(retrofit: Retrofit): RestService = retrofit.create(RestService::class.java)

    @Provides
    fun provideRestDataRepository(restService: RestService): RestDataRepository = RestDataRepository(restService)

    @Provides
    fun provideRestDomainRepository(restService: RestService): RestDomainRepository = RestDataRepository(restService)

    @Provides
    fun provideLinkedInService(builder: OkHttpClient.Builder, gson: Gson): LinkedInService =
        Retrofit.Builder()
            .baseUrl(linkedInUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LinkedInService::class.java)

    @Provides
    fun provideLinkedInRepository(linkedInService: LinkedInService): LinkedInRepository = LinkedInManager(linkedInService)

    /**
     * A new client from the shared builder's settings, so the builder itself is left as it was.
     * Stetho watches the network; the others run in the given order.
     */
    private fun client(builder: OkHttpClient.Builder, stethoInterceptor: StethoInterceptor, vararg interceptors: Interceptor) =
        builder.build().newBuilder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addNetworkInterceptor(stethoInterceptor)
            .build()

    private fun retrofit(client: OkHttpClient, gson: Gson) =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        private const val APP_ID = "20"
        private const val LINKED_IN_BASE_URL = "https://www.linkedin.com/oauth/v2/"

        /**
         * The app server's API root; it must end in /api/v1/ (TokenInterceptor and the paths in
         * RestService rely on that). A setting: the system property events.api.url, by default the
         * stand-in server on this machine.
         */
        /**
         * LinkedIn's OAuth root (its authorization page and token exchange); a setting, the system
         * property events.linkedin.url, read whenever the sign-in starts.
         */
        @JvmStatic
        val linkedInUrl: String get() = System.getProperty("events.linkedin.url", LINKED_IN_BASE_URL)

        @JvmStatic
        var baseUrl: String = System.getProperty("events.api.url", "http://127.0.0.1:8080/api/v1/")
    }
}
