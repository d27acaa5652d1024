package com.quaderel.app.di;

import android.content.Context;

import com.pusher.client.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() resolves the Context and asks the module for a new value; nothing is stored here.
 */
public final class ProvidePusherClientFactory implements Factory<a_2> {
  private final ApplicationModule module;

  private final Provider<Context> context;

  public ProvidePusherClientFactory(ApplicationModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public a_2 get() {
    return providePusherClient();
  }

  public a_2 providePusherClient() {
    return proxyProvidePusherClient(module, context.get());
  }

  public static ProvidePusherClientFactory create(ApplicationModule module,
      Provider<Context> context) {
    return new ProvidePusherClientFactory(module, context);
  }

  /**
   * Delegates to providePusher, whose name differs from this factory's, and rejects a null result
   * with NullPointerException.
   */
  public static a_2 proxyProvidePusherClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePusher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
