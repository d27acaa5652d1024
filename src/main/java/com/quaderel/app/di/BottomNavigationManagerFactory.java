/*
 * Builds a BottomNavigationManager from a Context. get() takes the Context from its Provider at
 * call time, hands it to MainActivityModule.provideBottomNavigationManager and rejects a null
 * result.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.app.menu.BottomNavigationManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavigationManagerFactory
    implements Factory<BottomNavigationManager> {
  private final MainActivityModule module;

  /**
   * Read on each get() rather than stored as a value, so every call uses whatever Context the
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public BottomNavigationManagerFactory(
      MainActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomNavigationManager get() {
    return provideBottomNavigationManager(module, contextProvider.get());
  }

  public static BottomNavigationManagerFactory create(
      MainActivityModule module, Provider<Context> contextProvider) {
    return new BottomNavigationManagerFactory(module, contextProvider);
  }

  /**
   * Static, so callers already holding a Context can skip the provider. A null return from the
   * module raises NullPointerException with the message below.
   */
  public static BottomNavigationManager provideBottomNavigationManager(
      MainActivityModule module, Context context) {
    return Preconditions.checkNotNull(
        module.provideBottomNavigationManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
