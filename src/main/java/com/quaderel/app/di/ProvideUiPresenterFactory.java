/*
 * Produces a PusherWrapper by passing a Pusher from its provider to
 * ApplicationModule.providePusherWrapper. get() and provideUiPresenter() both end in the static
 * proxy.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.notifications.PusherWrapper;
import com.pusher.client.Pusher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUiPresenterFactory implements Factory<PusherWrapper> {
  private final ApplicationModule module;

  private final Provider<Pusher> pusherClient;

  public ProvideUiPresenterFactory(ApplicationModule module,
      Provider<Pusher> pusherClient) {
    this.module = module;
    this.pusherClient = pusherClient;
  }

  @Override
  public PusherWrapper get() {
    return provideUiPresenter();
  }

  /**
   * Resolves the Pusher again on each call; whether the same client is reused depends on the
   * provider passed in.
   */
  public PusherWrapper provideUiPresenter() {
    return proxyProvideUiPresenter(module, pusherClient.get());
  }

  public static ProvideUiPresenterFactory create(ApplicationModule module,
      Provider<Pusher> pusherClient) {
    return new ProvideUiPresenterFactory(module, pusherClient);
  }

  /**
   * A null wrapper from the module throws NullPointerException with this message.
   */
  public static PusherWrapper proxyProvideUiPresenter(ApplicationModule instance, Pusher pusherClient) {
    return Preconditions.checkNotNull(instance.providePusherWrapper(pusherClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
