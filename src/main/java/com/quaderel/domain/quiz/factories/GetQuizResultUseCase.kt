package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Single

class GetQuizResultUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<Int, QuizResultDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Single<QuizResultDomainModel> =
        _quizRepository.getQuizResult(argument).subscribeOnIO()
}
