/*
 * Each selected component is first checked through CheckIfComponentDataIsLoadedUseCase, and only a
 * false answer sends it to load. load routes on the type name to the matching loader and builds
 * the request body from the whole component or from its event and component ids. The check and
 * load switches list the same fourteen type names. A type missing from the check counts as loaded,
 * so adding a loader means adding its type to both switches.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.agenda.factory.detail.AgendaDetailUseCase
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.audiovisuals.AudioVisualsUseCase
import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.banner.usecase.EntryCache
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingDomainBody
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatching
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.body.ComponentsSelectionBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exhibitors.body.LoadExhibitorsDomainBody
import com.quaderel.domain.exhibitors.factories.ExhibitorDetails
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCase
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.partners.factories.PartnerDetails
import com.quaderel.domain.quiz.factories.LoadQuizzesUseCase
import com.quaderel.domain.resources.ResourceCategory
import com.quaderel.domain.resources.body.LoadResourcesDomainBody
import com.quaderel.domain.schedule.usecase.LoadScheduleUseCase
import com.quaderel.domain.scheduledata.usecase.LoadScheduleDataUseCase
import com.quaderel.domain.socialmedia.GetSocialMediaNewsDomainBody
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsDomainBody
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase
import com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase
import com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import com.quaderel.domain.venues.factory.VenueDetails
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads the data of the given components, one after another, skipping those whose data is already
 * stored. Kinds with nothing of their own to load are passed over. Emits true when all are done;
 * the first failure ends the run with its error.
 */
class LoadEventComponentsUseCase(
    schedulersFacade: SchedulersFacade,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _agendaDetailUseCase: AgendaDetailUseCase,
    private val _loadSpeakersUseCase: LoadSpeakersUseCase,
    private val _audioVisualsUseCase: AudioVisualsUseCase,
    private val _loadSocialMediaChannelsUseCase: LoadSocialMediaChannelsUseCase,
    private val _loadSocialMediaNewsUseCase: LoadSocialMediaNewsUseCase,
    private val _loadBannersUseCase: EntryCache,
    private val _loadInteractiveMapsUseCase: LoadScheduleUseCase,
    private val _loadQuizzesUseCase: LoadQuizzesUseCase,
    private val _loadPhotoBoothUseCase: LoadScheduleDataUseCase,
    private val _loadFeedWallUseCase: LoadFeedWallUseCase,
    private val _loadPartnersUseCase: PartnerDetails,
    private val _loadExhibitorsUseCase: ExhibitorDetails,
    private val _loadResourcesUseCase: ResourceCategory,
    private val _loadVenuesUseCase: VenueDetails,
    private val _loadBusinessMatchingUseCase: LoadBusinessMatching
) : SingleUseCase<ComponentsSelectionBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * concatMapSingle subscribes to the next component's check only after the previous Single
     * succeeds, so checks and loads never overlap. toList collects the per-component Booleans and
     * map { true } throws them away, so a loader that emits false still counts as done. An empty
     * components list makes toList emit an empty list at once, so the result is true without any
     * check being made.
     */
    override fun execute(argument: ComponentsSelectionBody): Single<Boolean> =
        Observable.fromIterable(argument.components)
            .concatMapSingle { component ->
                _checkIfComponentDataIsLoadedUseCase
                    .execute(CheckIfComponentDataIsLoadedDomainBody(component))
                    .flatMap { isLoaded -> if (isLoaded) Single.just(true) else load(component) }
            }
            .toList()
            .map { true }
            .subscribeOnIO()

    /**
     * Chooses the loader for a component whose check emitted false; every branch must yield
     * Single<Boolean> for the when to type-check.
     */
    private fun load(component: ComponentDomainModel): Single<Boolean> {
        // The ids are read once for the bodies built from ids; for example, component 7 of event 3
        // sends LoadFeedWallDomainBody(3, 7).
        val eventId = component.eventId
        val componentId = component.id
        // The match is exact and case-sensitive, on the same names the check uses. Agenda,
        // speakers, audio-visuals, quizzes, photo booth, partners and business matching receive
        // the whole component; the other loaders get only the two ids.
        return when (component.componentType) {
            "AgendaComponent" -> _agendaDetailUseCase.execute(LoadAgendaComponentDomainBody(component))
            "SpeakerComponent" -> _loadSpeakersUseCase.execute(component)
            "AudioVisualComponent" -> _audioVisualsUseCase.execute(component)
            "NewsSocialMediaComponent" -> _loadSocialMediaChannelsUseCase
                .execute(LoadSocialMediaChannelsDomainBody(eventId, componentId))
                .flatMap {
                    // News is requested only after the channel load succeeds, because flatMap
                    // waits on it, so a channel failure skips the news. The third news argument is
                    // passed as null, and whatever news emits is turned into true by the map
                    // below.
                    _loadSocialMediaNewsUseCase.execute(GetSocialMediaNewsDomainBody(eventId, componentId, null))
                }
                .map { true }
            "BannerComponent" -> _loadBannersUseCase.execute(LoadBannersDomainBody(eventId, componentId))
            "InteractiveMapComponent" -> _loadInteractiveMapsUseCase
                .execute(LoadInteractiveMapsDomainBody(eventId, componentId))
            "SurveyQuizComponent" -> _loadQuizzesUseCase.execute(component)
            "PhotoBoothComponent" -> _loadPhotoBoothUseCase.execute(component)
            "FeedWallComponent" -> _loadFeedWallUseCase.execute(LoadFeedWallDomainBody(eventId, componentId))
            "PartnerComponent" -> _loadPartnersUseCase.execute(component)
            "ExhibitorComponent" -> _loadExhibitorsUseCase.execute(LoadExhibitorsDomainBody(eventId, componentId))
            "WwwResourcesComponent" -> _loadResourcesUseCase.execute(LoadResourcesDomainBody(eventId, componentId))
            "VenueComponent" -> _loadVenuesUseCase.execute(GetVenuesDomainBody(eventId, componentId))
            "BusinessMatchingComponent" -> _loadBusinessMatchingUseCase
                .execute(LoadBusinessMatchingDomainBody(component))
            else -> Single.just(true)
        }
    }
}
