/*
 * Produces a Pusher client by passing a Context from its provider to
 * ApplicationModule.providePusher. get() and providePusherClient() both end in the static proxy.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.pusher.client.Pusher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePusherClientFactory implements Factory<Pusher> {
  private final ApplicationModule module;

  private final Provider<Context> context;

  public ProvidePusherClientFactory(ApplicationModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public Pusher get() {
    return providePusherClient();
  }

  /**
   * Each call resolves the Context and asks the module again; this factory caches no client.
   */
  public Pusher providePusherClient() {
    return proxyProvidePusherClient(module, context.get());
  }

  public static ProvidePusherClientFactory create(ApplicationModule module,
      Provider<Context> context) {
    return new ProvidePusherClientFactory(module, context);
  }

  /**
   * A null client from the module throws NullPointerException with this message.
   */
  public static Pusher proxyProvidePusherClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePusher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
