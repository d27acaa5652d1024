package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Single

/**
 * Sends the user's answers to a quiz (first); emits the result.
 */
class QuizResultUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<Pair<Int, List<QuizResponseDomainModel>>, QuizResultDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Pair<Int, List<QuizResponseDomainModel>>): Single<QuizResultDomainModel> =
        _quizRepository.submitQuiz(argument.first, argument.second).subscribeOnIO()
}
