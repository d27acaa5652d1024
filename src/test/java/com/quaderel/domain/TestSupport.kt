/*
 * Shared fakes and fixtures for the domain tests. unused builds a java.lang.reflect.Proxy of an
 * interface that throws an AssertionError naming the method on every call; FakeStorage and
 * FakeEvents delegate to such a proxy with Kotlin's by, so they override only what the tests need
 * and any other call fails the test. testSchedulers keeps use cases on the calling thread, so
 * test() sees their results at once. The builder functions fill the long domain constructors with
 * fixed values tied to EVENT_ID and DAY.
 */
package com.quaderel.domain

import com.quaderel.domain.agenda.AgendaSessionAvailabilityDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

/** Runs every use case synchronously on the test thread. */
val testSchedulers = object : SchedulersFacade {
    // trampoline runs work on the current thread instead of switching threads, so subscribeOn and
    // observeOn in the use cases stay synchronous.
    override fun main() = Schedulers.trampoline()
    override fun io() = Schedulers.trampoline()
}

/** A collaborator the test must not reach: any call to it fails the test. */
inline fun <reified T : Any> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw AssertionError("unexpected call: ${T::class.java.simpleName}.${method.name}")
    } as T

/** The device's stored state: the current event and the signed-in user. */
class FakeStorage(var eventId: Int? = EVENT_ID, var userId: String? = "user-1") :
    StorageRepository by unused() {
    /**
     * Each value passed to the setters below lands here under a short key, so a test can read what
     * a use case stored.
     */
    val saved = mutableMapOf<String, Any?>()
    var firstLaunch = false
    override fun getCurrentEventId() = eventId
    /**
     * isInEvent follows eventId, so setting eventId to null makes it false.
     */
    override fun isInEvent() = eventId != null
    override fun getCurrentLoggedInUserId() = userId
    /**
     * Only clearCurrentEvent changes eventId; setCurrentEventId records the id in saved and leaves
     * eventId as it was, so getCurrentEventId keeps returning the earlier value.
     */
    override fun clearCurrentEvent(): Boolean { eventId = null; return true }
    override fun setCurrentEventId(id: Int): Boolean { saved["id"] = id; return true }
    override fun setCurrentEventTimezone(timezone: String): Boolean { saved["timezone"] = timezone; return true }
    override fun setCurrentEventColors(eventColors: EventColorsDomainModel): Boolean { saved["colors"] = eventColors; return true }
    override fun setCurrentEventLogoUrl(eventLogoUrl: String?): Boolean { saved["logo"] = eventLogoUrl; return true }
    /**
     * Reads firstLaunch, which is false unless a test sets it.
     */
    override fun isFirstAppLaunch() = firstLaunch
    override fun setFirstDashboardSkip(): Boolean { saved["dashboardSkip"] = true; return true }
}

/** The locally stored events, holding at most the one given. */
open class FakeEvents(var stored: EventWithComponentsDomainModel? = null) : EventsRepository by unused() {
    /**
     * Records every event id asked for, whether or not it matched.
     */
    val asked = mutableListOf<Int>()
    override fun getLocalEventWithComponents(domainBody: EventIdDomainBody): Single<Optional<EventWithComponentsDomainModel>> {
        asked.add(domainBody.eventId)
        // Hands back the stored event only when its id matches; any other id, or no stored event,
        // gives an Optional holding null.
        return Single.just(Optional(stored?.takeIf { it.event.id == domainBody.eventId }))
    }
}

const val EVENT_ID = 7
val DAY = EventDayDomainModel(1, "2024-06-10")
val COLORS = EventColorsDomainModel("#112233", "#000000", "#ffffff", "#ffffff", "#000000", "#112233", "#ffffff")

/**
 * Every event shares the Europe/Warsaw timezone and COLORS; only the id, the name built from it
 * and hasUserTags vary.
 */
fun event(id: Int = EVENT_ID, hasUserTags: Boolean = false) = EventDomainModel(
    id, "Event $id", "", 0L, 0L, "", null, null, false, hasUserTags, null, null, null, null,
    null, null, null, "Europe/Warsaw", null, null, null, null, null, null, COLORS
)

/**
 * Each component belongs to EVENT_ID, passes its type string twice and its id a second time, and
 * gets a uuid built from the id.
 */
fun component(id: Int, type: String, isDefault: Boolean = false) = ComponentDomainModel(
    id, EVENT_ID, type, type, id, isDefault, true, "uuid-$id", ComponentIconDomainModel("icon", ""), null
)

fun withComponents(vararg components: ComponentDomainModel) = EventWithComponentsDomainModel(event(), components.toList())

/**
 * The end is start plus 3,600,000, so session(10, 1_000L) ends at 3,601,000; every session falls
 * on DAY in EVENT_ID.
 */
fun session(id: Int, start: Long = 0L, vararg availabilities: AgendaSessionAvailabilityDomainModel) =
    AgendaSessionDomainModel(
        id, 3, EVENT_ID, "Session $id", null, start, start + 3_600_000, 0, DAY, null, null,
        false, false, false, availabilities.toList()
    )
