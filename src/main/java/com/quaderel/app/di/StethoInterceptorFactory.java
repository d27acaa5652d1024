/*
 * Supplies the StethoInterceptor made by DataModule.provideStethoInterceptor, which takes no
 * inputs, and rejects null. RetrofitFactory takes it as its last argument.
 */
package com.quaderel.app.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final DataModule module;

  public StethoInterceptorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return provideStethoInterceptor(module);
  }

  public static StethoInterceptorFactory create(DataModule module) {
    return new StethoInterceptorFactory(module);
  }

  public static StethoInterceptor provideStethoInterceptor(DataModule module) {
    return Preconditions.checkNotNull(
        module.provideStethoInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
