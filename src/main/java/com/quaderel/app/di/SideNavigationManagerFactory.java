/*
 * Supplies a SideNavigationManager from MainActivityModule.provideSideNavigationManager, which
 * takes no arguments, and rejects null. Unlike the bottom manager, it needs no Context.
 * NavigationManagerFactory takes this type as its second input.
 */
package com.quaderel.app.di;

import com.quaderel.app.menu.SideNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SideNavigationManagerFactory implements Factory<SideNavigationManager> {
  private final MainActivityModule module;

  public SideNavigationManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public SideNavigationManager get() {
    return provideSideNavigationManager(module);
  }

  public static SideNavigationManagerFactory create(MainActivityModule module) {
    return new SideNavigationManagerFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static SideNavigationManager provideSideNavigationManager(MainActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideSideNavigationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
