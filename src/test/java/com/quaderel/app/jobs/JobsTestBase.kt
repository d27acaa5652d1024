package com.quaderel.app.jobs

import com.quaderel.app.AppTestSupport
import com.quaderel.app.ui.main.MainActivity
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A job test: the app as the manifest starts it, against the stand-in servers of [app]. */
@RunWith(RobolectricTestRunner::class)
abstract class JobsTestBase {
    protected val app = AppTestSupport()

    /** Signs in (Anna by default) through the sign-in screen, then starts the launcher. */
    protected fun signedInMain(email: String = AppTestSupport.ANNA): MainActivity {
        app.signIn(email)
        return app.launchMain()
    }

    @After
    fun stopServers() = app.stop()
}
