/*
 * Assembles the NavigationManager from three collaborators: a BottomNavigationManager, a
 * SideNavigationManager and a StorageManager. get() resolves each provider and passes all three to
 * MainActivityModule.provideNavigationManager, rejecting a null result. The two navigation-manager
 * inputs match the types that BottomNavigationManagerFactory and SideNavigationManagerFactory
 * produce. If those factories back the providers, resolving this one also resolves a Context for
 * the bottom manager.
 */
package com.quaderel.app.di;

import com.quaderel.app.menu.BottomNavigationManager;
import com.quaderel.app.menu.NavigationManager;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.data.storage.StorageManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationManagerFactory implements Factory<NavigationManager> {
  private final MainActivityModule module;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  private final Provider<SideNavigationManager> sideNavigationManagerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public NavigationManagerFactory(
      MainActivityModule module,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<SideNavigationManager> sideNavigationManagerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.module = module;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
    this.sideNavigationManagerProvider = sideNavigationManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public NavigationManager get() {
    // Java evaluates arguments left to right, so the bottom manager is obtained before the side
    // manager and the storage manager. A provider that throws stops the later ones from running.
    return provideNavigationManager(
        module,
        bottomNavigationManagerProvider.get(),
        sideNavigationManagerProvider.get(),
        storageManagerProvider.get());
  }

  public static NavigationManagerFactory create(
      MainActivityModule module,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<SideNavigationManager> sideNavigationManagerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new NavigationManagerFactory(
        module,
        bottomNavigationManagerProvider,
        sideNavigationManagerProvider,
        storageManagerProvider);
  }

  /**
   * Arguments are passed in the module method's order: bottom, side, storage. A null from the
   * module becomes a NullPointerException.
   */
  public static NavigationManager provideNavigationManager(
      MainActivityModule module,
      BottomNavigationManager bottomNavigationManager,
      SideNavigationManager sideNavigationManager,
      StorageManager storageManager) {
    return Preconditions.checkNotNull(
        module.provideNavigationManager(
            bottomNavigationManager, sideNavigationManager, storageManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
