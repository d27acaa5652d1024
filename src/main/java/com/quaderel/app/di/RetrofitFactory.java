/*
 * Builds the Retrofit instance from seven inputs: an AuthorizationRepository, an
 * OkHttpClient.Builder, Gson, and four interceptor types (HTTP logging, header, error and Stetho).
 * get() resolves every provider and passes the values to DataModule.provideRetrofit, rejecting a
 * null result. Five factories in this package produce types it takes: the builder, Gson, and the
 * logging, error and Stetho interceptors. Its Retrofit output is the input type that
 * RestServiceFactory consumes.
 */
package com.quaderel.app.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.data.rest.factories.HeaderInterceptor;
import com.quaderel.data.rest.interceptor.error.ErrorInterceptor;
import com.quaderel.domain.repository.storage.AuthorizationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * This is the same builder type that LinkedInServiceFactory takes. OkHttpClient.Builder is
   * mutable, so if one shared builder backs both providers, changes made while building one client
   * carry over to the other.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public RetrofitFactory(
      DataModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the providers run in the order listed. If
    // ErrorInterceptorFactory backs that provider, resolving the error interceptor also pulls a
    // ConnectionChecker. All seven parameter types differ, so a swapped argument fails to compile
    // rather than wiring the wrong object.
    return provideRetrofit(
        module,
        authorizationRepositoryProvider.get(),
        builderProvider.get(),
        gsonProvider.get(),
        httpLoggingInterceptorProvider.get(),
        headerInterceptorProvider.get(),
        errorInterceptorProvider.get(),
        stethoInterceptorProvider.get());
  }

  public static RetrofitFactory create(
      DataModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    return new RetrofitFactory(
        module,
        authorizationRepositoryProvider,
        builderProvider,
        gsonProvider,
        httpLoggingInterceptorProvider,
        headerInterceptorProvider,
        errorInterceptorProvider,
        stethoInterceptorProvider);
  }

  /**
   * Static path for callers that already hold every input. A null Retrofit from the module throws
   * NullPointerException with the message below.
   */
  public static Retrofit provideRetrofit(
      DataModule module,
      AuthorizationRepository authorizationRepository,
      OkHttpClient.Builder builder,
      Gson gson,
      HttpLoggingInterceptor httpLoggingInterceptor,
      HeaderInterceptor headerInterceptor,
      ErrorInterceptor errorInterceptor,
      StethoInterceptor stethoInterceptor) {
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            authorizationRepository,
            builder,
            gson,
            httpLoggingInterceptor,
            headerInterceptor,
            errorInterceptor,
            stethoInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
