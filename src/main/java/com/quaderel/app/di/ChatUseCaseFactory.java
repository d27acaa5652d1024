package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.quiz.BaseAnswerDao;
import com.quaderel.data.database.dao.quiz.QuizQuestionDao;
import com.quaderel.data.database.quiz.BaseQuizDao;
import com.quaderel.data.database.quiz.BaseResponseDao;
import com.quaderel.data.database.dao.quiz.QuizResultDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.QuizRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds QuizRepository from RoomDB, five quiz DAOs and RestDataRepository through
 * providesQuizRepository. Names and types differ: messageDao is BaseQuizDao, pollDao is
 * QuizQuestionDao, contactDao is BaseAnswerDao, questionDao is BaseResponseDao, and ratingDao is
 * QuizResultDao.
 */
public final class ChatUseCaseFactory implements Factory<QuizRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  private final Provider<BaseQuizDao> messageDaoProvider;

  private final Provider<QuizQuestionDao> pollDaoProvider;

  private final Provider<BaseAnswerDao> contactDaoProvider;

  private final Provider<BaseResponseDao> questionDaoProvider;

  private final Provider<QuizResultDao> ratingDaoProvider;

  private final Provider<RestDataRepository> apiProvider;

  public ChatUseCaseFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<BaseQuizDao> messageDaoProvider, Provider<QuizQuestionDao> pollDaoProvider,
      Provider<BaseAnswerDao> contactDaoProvider, Provider<BaseResponseDao> questionDaoProvider,
      Provider<QuizResultDao> ratingDaoProvider, Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.pollDaoProvider = pollDaoProvider;
    this.contactDaoProvider = contactDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.ratingDaoProvider = ratingDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public QuizRepository get() {
    // All seven providers are asked on every call, left to right. One that throws stops the rest,
    // and the module is never reached.
    return provideChatUseCase(module, dbProvider.get(), messageDaoProvider.get(), pollDaoProvider.get(), contactDaoProvider.get(), questionDaoProvider.get(), ratingDaoProvider.get(), apiProvider.get());
  }

  public static ChatUseCaseFactory create(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<BaseQuizDao> messageDaoProvider, Provider<QuizQuestionDao> pollDaoProvider,
      Provider<BaseAnswerDao> contactDaoProvider, Provider<BaseResponseDao> questionDaoProvider,
      Provider<QuizResultDao> ratingDaoProvider, Provider<RestDataRepository> apiProvider) {
    return new ChatUseCaseFactory(module, dbProvider, messageDaoProvider, pollDaoProvider, contactDaoProvider, questionDaoProvider, ratingDaoProvider, apiProvider);
  }

  public static QuizRepository provideChatUseCase(DatabaseModule instance, RoomDB db,
      BaseQuizDao messageDao, QuizQuestionDao pollDao, BaseAnswerDao contactDao,
      BaseResponseDao questionDao, QuizResultDao ratingDao, RestDataRepository api) {
    // Argument order follows the signature of providesQuizRepository, with RestDataRepository
    // last. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesQuizRepository(db, messageDao, pollDao, contactDao, questionDao, ratingDao, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
