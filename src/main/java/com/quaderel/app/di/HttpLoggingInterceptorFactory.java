/*
 * Obtains the OkHttp HttpLoggingInterceptor from DataModule, with no dependencies, and null-checks
 * it. RetrofitFactory takes this interceptor as one of its inputs.
 */
package com.quaderel.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DataModule module;

  public HttpLoggingInterceptorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptorFactory create(DataModule module) {
    return new HttpLoggingInterceptorFactory(module);
  }

  /**
   * Static entry point usable without a factory instance. A null from
   * provideHttpLoggingInterceptor raises NullPointerException with the message below.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(DataModule module) {
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
