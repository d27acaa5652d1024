/*
 * Dagger module for the main activity's navigation: it builds the bottom and side navigation
 * managers and combines them with StorageManager into one NavigationManager.
 */
package com.quaderel.app.di

import android.content.Context
import com.quaderel.app.menu.BottomNavigationManager
import com.quaderel.app.menu.NavigationManager
import com.quaderel.app.menu.SideNavigationManager
import com.quaderel.data.storage.StorageManager
import dagger.Module
import dagger.Provides

@Module
open class MainActivityModule {

    @Provides
    fun provideBottomNavigationManager(
        context: Context
    ): BottomNavigationManager = BottomNavigationManager(
        context = context
    )

    @Provides
    fun provideSideNavigationManager(): SideNavigationManager =
        SideNavigationManager()

    /**
     * StorageManager is requested directly and passed as _storageRepository, so this depends on
     * the StorageManager binding itself, not on the StorageRepository interface binding.
     */
    @Provides
    fun provideNavigationManager(
        bottomNavigationManager: BottomNavigationManager,
        sideNavigationManager: SideNavigationManager,
        storageManager: StorageManager
    ): NavigationManager = NavigationManager(
        _bottomNavigationManager = bottomNavigationManager,
        _sideNavigationManager = sideNavigationManager,
        _storageRepository = storageManager
    )
}
