/*
 * Produces a QuizRepository for injection by collecting a RoomDB, five quiz DAOs and a
 * RestDataRepository from their providers and handing them to
 * DatabaseModule.providesQuizRepository. get() pulls each dependency anew on every call and
 * forwards it to the static provideChatUseCase, which also performs the null check. The dependency
 * order is the same in the constructor, in get() and in the module call, so adding or reordering a
 * dependency means changing all three together.
 */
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
  /**
   * The module instance whose providesQuizRepository does the actual construction; it is passed
   * through unchanged and never replaced.
   */
  private final DatabaseModule module;

  /**
   * Source of the database handed to the module first; it is queried again on every get().
   */
  private final Provider<RoomDB> dbProvider;

  private final Provider<BaseQuizDao> baseQuizDaoProvider;

  private final Provider<QuizQuestionDao> quizQuestionDaoProvider;

  private final Provider<BaseAnswerDao> baseAnswerDaoProvider;

  private final Provider<BaseResponseDao> baseResponseDaoProvider;

  private final Provider<QuizResultDao> quizResultDaoProvider;

  private final Provider<RestDataRepository> apiProvider;

  public ChatUseCaseFactory(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<BaseQuizDao> baseQuizDaoProvider, Provider<QuizQuestionDao> quizQuestionDaoProvider,
      Provider<BaseAnswerDao> baseAnswerDaoProvider, Provider<BaseResponseDao> baseResponseDaoProvider,
      Provider<QuizResultDao> quizResultDaoProvider, Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.baseQuizDaoProvider = baseQuizDaoProvider;
    this.quizQuestionDaoProvider = quizQuestionDaoProvider;
    this.baseAnswerDaoProvider = baseAnswerDaoProvider;
    this.baseResponseDaoProvider = baseResponseDaoProvider;
    this.quizResultDaoProvider = quizResultDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public QuizRepository get() {
    // Each of the seven provider get() calls runs on every invocation, in argument order from
    // dbProvider to apiProvider, before the module is called; a failure in one stops the rest.
    return provideChatUseCase(module, dbProvider.get(), baseQuizDaoProvider.get(), quizQuestionDaoProvider.get(), baseAnswerDaoProvider.get(), baseResponseDaoProvider.get(), quizResultDaoProvider.get(), apiProvider.get());
  }

  public static ChatUseCaseFactory create(DatabaseModule module, Provider<RoomDB> dbProvider,
      Provider<BaseQuizDao> baseQuizDaoProvider, Provider<QuizQuestionDao> quizQuestionDaoProvider,
      Provider<BaseAnswerDao> baseAnswerDaoProvider, Provider<BaseResponseDao> baseResponseDaoProvider,
      Provider<QuizResultDao> quizResultDaoProvider, Provider<RestDataRepository> apiProvider) {
    return new ChatUseCaseFactory(module, dbProvider, baseQuizDaoProvider, quizQuestionDaoProvider, baseAnswerDaoProvider, baseResponseDaoProvider, quizResultDaoProvider, apiProvider);
  }

  /**
   * Static, so the same construction can be run directly with ready instances, without going
   * through the providers.
   */
  public static QuizRepository provideChatUseCase(DatabaseModule instance, RoomDB db,
      BaseQuizDao messageDao, QuizQuestionDao pollDao, BaseAnswerDao contactDao,
      BaseResponseDao questionDao, QuizResultDao ratingDao, RestDataRepository api) {
    // If providesQuizRepository returns null, checkNotNull throws NullPointerException with this
    // message instead of letting null reach the injection site.
    return Preconditions.checkNotNull(instance.providesQuizRepository(db, messageDao, pollDao, contactDao, questionDao, ratingDao, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
