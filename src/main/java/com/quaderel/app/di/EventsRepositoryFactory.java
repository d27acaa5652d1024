package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.dao.component.EventDayDao;
import com.quaderel.data.database.dao.user.UserTagDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds EventsRepository from RoomDB, four event-related DAOs and the API client. This class
 * holds only providers. Each get() resolves all six again and calls providesEventsRepository again,
 * so repeated calls can give separate repositories unless the module reuses one.
 */
public final class EventsRepositoryFactory implements Factory<EventsRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<EventDao> eventDaoProvider;

  private final Provider<UserTagDao> userTagDaoProvider;

  private final Provider<ComponentDao> componentDaoProvider;

  private final Provider<EventDayDao> eventDayDaoProvider;

  private final Provider<RestDataRepository> apiClientProvider;

  /**
   * Storing providers defers all resolution to get(). Constructing the factory never opens RoomDB
   * or builds any DAO.
   */
  public EventsRepositoryFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<EventDao> eventDaoProvider, Provider<UserTagDao> userTagDaoProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<EventDayDao> eventDayDaoProvider,
      Provider<RestDataRepository> apiClientProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.userTagDaoProvider = userTagDaoProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.eventDayDaoProvider = eventDayDaoProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public EventsRepository get() {
    // Providers resolve left to right: RoomDB, EventDao, UserTagDao, ComponentDao, EventDayDao,
    // then the API client. A throw from any of them skips the rest, and no repository is built.
    return provide(module, roomDbProvider.get(), eventDaoProvider.get(), userTagDaoProvider.get(), componentDaoProvider.get(), eventDayDaoProvider.get(), apiClientProvider.get());
  }

  public static EventsRepositoryFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider,
      Provider<EventDao> eventDaoProvider, Provider<UserTagDao> userTagDaoProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<EventDayDao> eventDayDaoProvider,
      Provider<RestDataRepository> apiClientProvider) {
    return new EventsRepositoryFactory(module, roomDbProvider, eventDaoProvider, userTagDaoProvider, componentDaoProvider, eventDayDaoProvider, apiClientProvider);
  }

  /**
   * Arguments map by position onto providesEventsRepository. A null result throws
   * NullPointerException here, so injected code never gets a null repository.
   */
  public static EventsRepository provide(DatabaseModule instance, RoomDB roomDb, EventDao eventDao,
      UserTagDao userEventDao, ComponentDao componentDao, EventDayDao eventDayDao, RestDataRepository apiClient) {
    return Preconditions.checkNotNull(instance.providesEventsRepository(roomDb, eventDao, userEventDao, componentDao, eventDayDao, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
