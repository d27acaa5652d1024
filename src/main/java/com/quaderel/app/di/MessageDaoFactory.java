/*
 * Supplies a BaseQuizDao by calling DatabaseModule.providesQuizDao with a RoomDB taken from
 * dbProvider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.quiz.BaseQuizDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDaoFactory implements Factory<BaseQuizDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public MessageDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BaseQuizDao get() {
    // A fresh lookup through dbProvider and the module runs on each call; this factory caches
    // nothing.
    return provideMessageDao(module, dbProvider.get());
  }

  public static MessageDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new MessageDaoFactory(module, dbProvider);
  }

  public static BaseQuizDao provideMessageDao(DatabaseModule instance, RoomDB db) {
    // Static, so it works without a factory instance; throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providesQuizDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
