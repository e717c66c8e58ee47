/*
 * Checks how EnvManager derives its hosts from JVM system properties and the chosen envType. The
 * first test sets a port and per-environment URLs, switches envType between RELEASE, TEST and DEV,
 * and reads the URLs each one derives. The second test reads the defaults with no properties set.
 * tearDown clears every property and resets envType to RELEASE, so neither test sees the other's
 * settings.
 */
package net.talritor.bluetticloud.http

import net.talritor.bluetticloud.http.env.EnvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvManagerTest {

    private val names = listOf("http.port", "env.test.url", "env.test.sso", "env.dev.iot")

    @After
    fun tearDown() {
        names.forEach { System.clearProperty(it) }
        EnvManager.envType = EnvManager.EnvType.RELEASE
    }

    @Test
    fun eachEnvironmentTakesItsOwnSettings() {
        System.setProperty("http.port", "9001")
        System.setProperty("env.test.url", "http://127.0.0.1:9002/")
        System.setProperty("env.test.sso", "http://127.0.0.1:9003")
        System.setProperty("env.dev.iot", "tcp://127.0.0.1:9004")

        // In RELEASE, only http.port applies: the base and SSO URLs both use the local host on
        // port 9001, while LOT_URL keeps port 1883.
        EnvManager.envType = EnvManager.EnvType.RELEASE
        assertEquals("http://127.0.0.1:9001", EnvManager.baseUrl)
        assertEquals("http://127.0.0.1:9001", EnvManager.SSO_URL)
        assertEquals("tcp://127.0.0.1:1883", EnvManager.LOT_URL)

        EnvManager.envType = EnvManager.EnvType.TEST
        // The TEST property ends in a slash, but baseUrl does not. getUrlForId appends the file
        // path and ?id=f1 to that trimmed base.
        assertEquals("http://127.0.0.1:9002", EnvManager.baseUrl)
        assertEquals("http://127.0.0.1:9002", EnvManager.LOGIN_URL)
        assertEquals("http://127.0.0.1:9003", EnvManager.SSO_URL)
        assertEquals("http://127.0.0.1:9002/api/midpfilec/file/v1/getFile?id=f1", EnvManager.getUrlForId("f1"))

        // DEV takes h5_URL from http.port (9001) but takes LOT_URL from env.dev.iot (9004).
        EnvManager.envType = EnvManager.EnvType.DEV
        assertEquals("http://127.0.0.1:9001", EnvManager.h5_URL)
        assertEquals("tcp://127.0.0.1:9004", EnvManager.LOT_URL)
    }

    @Test
    fun withoutSettingsTheHostsAreOnThisMachine() {
        assertEquals("http://127.0.0.1:8080", EnvManager.baseUrl)
        assertEquals("tcp://127.0.0.1:1883", EnvManager.LOT_URL)
    }
}
