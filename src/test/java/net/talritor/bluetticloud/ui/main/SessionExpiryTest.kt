package net.talritor.bluetticloud.ui.main

import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    companion object {
        private lateinit var server: ApiStandInServer

        /** The server no longer knows the session: its answers carry a NO_LOGIN code. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandIn(
                "api/bluuc/uc/v1/basic/get" to """{"code":801,"msgId":"","message":"Login expired, please log in again","data":null}"""
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Removing http.port keeps a later test class from reading this stopped server's port.
            System.clearProperty("http.port")
        }
    }

    @Test
    fun aNoLoginAnswerReturnsToTheLoggedOutPageWithTheServersMessage() {
        saveLogin()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Real waiting is needed here: awaitAnswers sleeps for 1500 ms by default, idling the main
        // looper every 50 ms.
        awaitAnswers()
        // last throws if no StartActivity was started, which fails the test.
        val start = startedActivities().last { it.component?.className == StartActivity::class.java.name }
        assertEquals("NO_LOGIN", start.getStringExtra("action"))
        assertEquals("Login expired, please log in again", start.getStringExtra("msg"))
        assertTrue(main.isFinishing)
    }
}
