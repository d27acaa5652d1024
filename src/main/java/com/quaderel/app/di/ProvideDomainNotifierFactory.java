/*
 * Produces a DomainNotifier from ApplicationModule using a Context taken from its provider. get()
 * and provideDomainNotifier() both end in the static proxy.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.domain.repository.notifier.DomainNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDomainNotifierFactory implements Factory<DomainNotifier> {
  private final ApplicationModule module;

  private final Provider<Context> context;

  public ProvideDomainNotifierFactory(ApplicationModule module,
      Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public DomainNotifier get() {
    return provideDomainNotifier();
  }

  /**
   * Calls context.get() each time, so every invocation reaches the module again.
   */
  public DomainNotifier provideDomainNotifier() {
    return proxyProvideDomainNotifier(module, context.get());
  }

  public static ProvideDomainNotifierFactory create(ApplicationModule module,
      Provider<Context> context) {
    return new ProvideDomainNotifierFactory(module, context);
  }

  /**
   * The module method called here is provideWorkRepository, and its result is returned as the
   * DomainNotifier; a null result throws NullPointerException.
   */
  public static DomainNotifier proxyProvideDomainNotifier(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideWorkRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
