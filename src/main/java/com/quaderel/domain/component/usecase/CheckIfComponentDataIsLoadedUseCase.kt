/*
 * Answers, for one component, whether its data is already in local storage, by routing the request
 * body on the component's type name to the matching repository's isComponentDataLoaded. Fourteen
 * type names have a repository here, and every other name short-circuits to true with no storage
 * access at all. LoadEventComponentsUseCase asks this before each load and skips the load when it
 * gets true. A type added to its load switch must therefore be added here too, or this check
 * answers true for it and its loader never runs.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.repository.storage.AudioVisualRepository
import com.quaderel.domain.repository.storage.BannerRepository
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import com.quaderel.domain.repository.storage.FeedWallRepository
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import com.quaderel.domain.repository.storage.PartnerRepository
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import com.quaderel.domain.repository.storage.QuizRepository
import com.quaderel.domain.repository.storage.ResourcesRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.SocialMediaRepository
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.repository.storage.VenuesRepository
import io.reactivex.Single

/**
 * Whether the data of a component is already stored, asked of the repository of its kind. Kinds
 * that store nothing of their own count as loaded.
 */
class CheckIfComponentDataIsLoadedUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository,
    private val _speakersRepository: SpeakersRepository,
    private val _audioVisualRepository: AudioVisualRepository,
    private val _socialMediaRepository: SocialMediaRepository,
    private val _bannerRepository: BannerRepository,
    private val _interactiveMapRepository: InteractiveMapRepository,
    private val _quizRepository: QuizRepository,
    private val _photoBoothRepository: PhotoBoothRepository,
    private val _feedWallRepository: FeedWallRepository,
    private val _partnerRepository: PartnerRepository,
    private val _resourcesRepository: ResourcesRepository,
    private val _exhibitorsRepository: ExhibitorsRepository,
    private val _venuesRepository: VenuesRepository,
    private val _businessMatchingRepository: BusinessMatchingRepository
) : SingleUseCase<CheckIfComponentDataIsLoadedDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The match on componentType is exact and case-sensitive, so "agendaComponent" or
     * "AttendeesComponent" both fall to the else branch and emit true. Every repository receives
     * the whole body rather than bare ids and decides for itself what counts as loaded.
     * subscribeOnIO is applied once to whichever Single the when picked, the constant one
     * included, so all branches are scheduled the same way.
     */
    override fun execute(argument: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        when (argument.component.componentType) {
            "AgendaComponent" -> _sessionsRepository.isComponentDataLoaded(argument)
            "SpeakerComponent" -> _speakersRepository.isComponentDataLoaded(argument)
            "AudioVisualComponent" -> _audioVisualRepository.isComponentDataLoaded(argument)
            "NewsSocialMediaComponent" -> _socialMediaRepository.isComponentDataLoaded(argument)
            "BannerComponent" -> _bannerRepository.isComponentDataLoaded(argument)
            "InteractiveMapComponent" -> _interactiveMapRepository.isComponentDataLoaded(argument)
            "SurveyQuizComponent" -> _quizRepository.isComponentDataLoaded(argument)
            "PhotoBoothComponent" -> _photoBoothRepository.isComponentDataLoaded(argument)
            "FeedWallComponent" -> _feedWallRepository.isComponentDataLoaded(argument)
            "PartnerComponent" -> _partnerRepository.isComponentDataLoaded(argument)
            "WwwResourcesComponent" -> _resourcesRepository.isComponentDataLoaded(argument)
            "ExhibitorComponent" -> _exhibitorsRepository.isComponentDataLoaded(argument)
            "VenueComponent" -> _venuesRepository.isComponentDataLoaded(argument)
            "BusinessMatchingComponent" -> _businessMatchingRepository.isComponentDataLoaded(argument)
            else -> Single.just(true)
        }.subscribeOnIO()
}
