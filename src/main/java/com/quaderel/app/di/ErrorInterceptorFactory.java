/*
 * Supplies the ErrorInterceptor, which DataModule builds from a ConnectionChecker. get() obtains
 * the checker from its provider, passes it to provideErrorInterceptor and rejects a null result.
 * RetrofitFactory takes this interceptor type as one of its inputs.
 */
package com.quaderel.app.di;

import javax.inject.Provider;

import com.quaderel.data.rest.interceptor.error.ErrorInterceptor;
import com.quaderel.domain.offline.ConnectionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final DataModule module;

  /**
   * Queried on each get(), so every interceptor is built with whatever checker the provider hands
   * out at that moment.
   */
  private final Provider<ConnectionChecker> connectionCheckerProvider;

  public ErrorInterceptorFactory(
      DataModule module, Provider<ConnectionChecker> connectionCheckerProvider) {
    this.module = module;
    this.connectionCheckerProvider = connectionCheckerProvider;
  }

  @Override
  public ErrorInterceptor get() {
    return provideErrorInterceptor(module, connectionCheckerProvider.get());
  }

  public static ErrorInterceptorFactory create(
      DataModule module, Provider<ConnectionChecker> connectionCheckerProvider) {
    return new ErrorInterceptorFactory(module, connectionCheckerProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module yields null.
   */
  public static ErrorInterceptor provideErrorInterceptor(
      DataModule module, ConnectionChecker connectionChecker) {
    return Preconditions.checkNotNull(
        module.provideErrorInterceptor(connectionChecker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
