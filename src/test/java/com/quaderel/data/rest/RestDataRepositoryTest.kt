/*
 * Builds a RestDataRepository by calling the Dagger factories by hand against a StubServer started
 * on port 0. StorageManager over an in-memory Room database serves as the session store. Sign-in
 * goes through LoginUserWithEmailUseCase, whose tokens must be stored and sent on later calls. The
 * server's token lifetime controls expiry: a lifetime of 0 makes the next call refresh first, and
 * a rejected refresh clears the session. The other tests check how server errors map to
 * RestApiException subtypes, and run register, access-code check and attend in that order.
 */
package com.quaderel.data.rest

import androidx.room.Room
import com.quaderel.app.di.AppIdRestModelFactory
import com.quaderel.app.di.DataModule
import com.quaderel.app.di.DeviceIdRestModelFactory
import com.quaderel.app.di.ErrorInterceptorFactory
import com.quaderel.app.di.GsonFactory
import com.quaderel.app.di.HttpLoggingInterceptorFactory
import com.quaderel.app.di.OkHttpClientBuilderFactory
import com.quaderel.app.di.RestDataRepositoryFactory
import com.quaderel.app.di.RestServiceFactory
import com.quaderel.app.di.RetrofitFactory
import com.quaderel.app.di.StethoInterceptorFactory
import com.quaderel.app.livedata.offline.ConnectionManager
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.factories.AppRepositoryFactory
import com.quaderel.data.storage.StorageManager
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase
import com.quaderel.domain.authorization.login.LoginWithEmailDomainBody
import com.quaderel.domain.authorization.register.RegisterDomainBody
import com.quaderel.domain.authorization.register.RegisterUserUseCase
import com.quaderel.domain.event.model.ValidateAccessCodeDomainBody
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.testSchedulers
import dagger.internal.InstanceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * RestDataRepository over the app's own OkHttp stack (wired by the Dagger factories, with the header,
 * token and error interceptors and StorageManager as the session) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RestDataRepositoryTest {

    /**
     * baseUrl is set as the server starts, before DataModule() is built below, so Retrofit targets
     * this server.
     */
    private val server = StubServer.start(0).also { DataModule.baseUrl = it.apiUrl() }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets storage read and write on the test thread.
     */
    private val storage = StorageManager(context, Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build())
    /**
     * Each factory takes its dependencies as providers, and InstanceFactory wraps a ready object
     * as one. The same storage goes to Retrofit and to AppRepositoryFactory, so the request path
     * reads the tokens that sign-in writes.
     */
    private val repository = DataModule().let { module ->
        val retrofit = RetrofitFactory.create(
            module,
            InstanceFactory.create(storage),
            OkHttpClientBuilderFactory.create(module),
            GsonFactory.create(module),
            HttpLoggingInterceptorFactory.create(module),
            AppRepositoryFactory.create(
                InstanceFactory.create(storage),
                DeviceIdRestModelFactory.create(module, InstanceFactory.create(context)),
                AppIdRestModelFactory.create(module)
            ),
            ErrorInterceptorFactory.create(module, InstanceFactory.create(ConnectionManager(context))),
            StethoInterceptorFactory.create(module)
        )
        // get() produces the repository from the provider chain.
        RestDataRepositoryFactory.create(module, RestServiceFactory.create(module, retrofit)).get()
    }

    @After
    fun stopServer() = server.stop()

    private fun signIn(email: String = "anna@example.com") =
        LoginUserWithEmailUseCase(repository, storage, testSchedulers)
            .execute(LoginWithEmailDomainBody(email, "secret123")).blockingGet()

    @Test
    fun aSignInStoresTheTokenThatTheNextCallsSend() {
        // No token has been stored yet, so the call fails as not authenticated.
        repository.getCurrentUser().test().assertError(RestApiException.NotAuthenticatedException::class.java)

        val login = signIn()

        assertEquals(login.token, storage.token)
        assertEquals(login.refreshToken, storage.refreshToken)
        assertTrue(storage.isAuthorized())
        repository.getCurrentUser().test().assertValue { it.user.id == "u1" }
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeTheCall() {
        // A lifetime of 0 issues tokens that are already expired. The lifetime is set back to 3600
        // before the call, so the refreshed token stays valid.
        server.tokenLifetime(0)
        val expired = signIn()
        server.tokenLifetime(3600)

        repository.getCurrentUser().test().assertValue { it.user.id == "u1" }

        // Both tokens differ from the signed-in pair, so the refresh stored a new pair.
        assertNotEquals(expired.token, storage.token)
        assertNotEquals(expired.refreshToken, storage.refreshToken)
    }

    @Test
    fun aRejectedRefreshTokenSignsOut() {
        server.tokenLifetime(0)
        signIn()
        // The access token is still expired, so the call refreshes with this value, and the server
        // rejects it.
        storage.refreshToken = "revoked"

        repository.getCurrentUser().test().assertError(RestApiException.RequestException::class.java)

        // The stored token is cleared and isAuthorized turns false, so a rejected refresh ends the
        // session.
        assertEquals("", storage.token)
        assertFalse(storage.isAuthorized())
    }

    @Test
    fun serverErrorsBecomeTheDomainExceptions() {
        repository.getCurrentUser().test().assertError(RestApiException.NotAuthenticatedException::class.java)
        // The account is switched before the three calls below that fail for events 2, 3 and 99.
        signIn("dan@example.com")

        // The exception carries the id of the event that asked for a code.
        repository.getEvent(2).test().assertError { it is RestApiException.AccessCodeInvalid && it.eventId == 2 }
        repository.getEvent(3).test().assertError(RestApiException.WhiteListException::class.java)
        repository.getDomainEvent(99).test().assertError(RestApiException.NotFoundException::class.java)

        // Once the server is down, the same kind of call maps to ServerUnavailableException
        // instead.
        server.down(true)
        repository.getDomainEvent(1).test().assertError(RestApiException.ServerUnavailableException::class.java)
    }

    @Test
    fun aNewUserJoinsAnEventWithItsAccessCode() {
        RegisterUserUseCase(repository, storage, testSchedulers)
            .execute(RegisterDomainBody("eve@example.com", "Eve", "Stone", "secret123")).blockingGet()
        // Clearing the tokens from registration makes the sign-in below supply the session used
        // from here on.
        storage.clearTokens()
        signIn("eve@example.com")
        // The first group lists events 1, 2 and 3, in that order.
        repository.initialize().test().assertValue { groups -> groups.first().events.map { it.id } == listOf(1, 2, 3) }

        // A wrong code fails with AccessCodeInvalid for event 2, while the right one returns true.
        repository.validateAccessCode(ValidateAccessCodeDomainBody(2, "0000")).test()
            .assertError { it is RestApiException.AccessCodeInvalid && it.eventId == 2 }
        repository.validateAccessCode(ValidateAccessCodeDomainBody(2, "4321")).test().assertValue(true)
        // Storing the code for event 2 lets the getEvent(2) below succeed, where the error test
        // got AccessCodeInvalid without it.
        storage.setAccessCodeForEvent("4321", 2)

        // Attending returns an empty eventIds list, and event 2 then appears among the user's
        // events.
        repository.attendEvent(listOf(2)).test().assertValue { it.eventIds.isEmpty() }
        repository.getEvent(2).test().assertValue { it.id == 2 }
        repository.getMyEvents().test().assertValue { events -> events.map { it.id } == listOf(2) }
    }
}
