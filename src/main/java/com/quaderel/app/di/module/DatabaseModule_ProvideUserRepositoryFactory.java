/*
 * Supplies a UserRepository by handing a UserDao, a FriendDao, a RestDataRepository and a
 * StorageRepository to the DatabaseModule's providesUserRepository. The factory stores Providers,
 * resolves them only inside get(), and passes the values through the static provide method, which
 * rejects a null result; create is a static equivalent of the constructor.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.friends.FriendDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    private final DatabaseModule module;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<FriendDao> friendDaoProvider;

    private final Provider<RestDataRepository> restDataRepositoryProvider;

    private final Provider<StorageRepository> storageRepositoryProvider;

    /**
     * Stores the module and four Providers as given; a null module is not caught here and only
     * fails once get() calls into it.
     */
    public DatabaseModule_ProvideUserRepositoryFactory(final DatabaseModule module, final Provider<UserDao> userDaoProvider,
            final Provider<FriendDao> friendDaoProvider, final Provider<RestDataRepository> restDataRepositoryProvider,
            final Provider<StorageRepository> storageRepositoryProvider) {
        this.module = module;
        this.userDaoProvider = userDaoProvider;
        this.friendDaoProvider = friendDaoProvider;
        this.restDataRepositoryProvider = restDataRepositoryProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
    }

    @Override
    public UserRepository get() {
        // Reads the DAOs first, then the REST and storage repositories, matching the static
        // method's parameter order; nothing is cached, so every call reaches the module again.
        return provideUserRepository(module, userDaoProvider.get(), friendDaoProvider.get(), restDataRepositoryProvider.get(),
                storageRepositoryProvider.get());
    }

    public static DatabaseModule_ProvideUserRepositoryFactory create(final DatabaseModule module,
            final Provider<UserDao> userDaoProvider, final Provider<FriendDao> friendDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider,
            final Provider<StorageRepository> storageRepositoryProvider) {
        return new DatabaseModule_ProvideUserRepositoryFactory(module, userDaoProvider, friendDaoProvider, restDataRepositoryProvider,
                storageRepositoryProvider);
    }

    public static UserRepository provideUserRepository(final DatabaseModule instance, final UserDao userDao,
            final FriendDao friendDao, final RestDataRepository restDataRepository, final StorageRepository storageRepository) {
        // If the module returns null, this throws a NullPointerException with the message rather
        // than returning null.
        return Preconditions.checkNotNull(instance.providesUserRepository(userDao, friendDao, restDataRepository, storageRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
