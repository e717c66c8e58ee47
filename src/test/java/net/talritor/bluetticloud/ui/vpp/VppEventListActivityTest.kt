/*
 * Builds the event list for a site and device passed as extras. It checks that the dispatches
 * request carries both ids and that one event row is shown. LoginStandIn is reset before and after
 * the test.
 */
package net.talritor.bluetticloud.ui.vpp

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppEventListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VppEventListActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theDispatchEventsOfTheSiteAreListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VppEventListActivity::class.java)
            .putExtra("siteId", "site-1").putExtra("deviceId", "dev-1")
        val events = Robolectric.buildActivity(VppEventListActivity::class.java, intent).setup().get()
        // The row count is awaited, since it only reaches one after the dispatches answer has been
        // applied.
        LoginStandIn.waitFor("the events") { events.findViewById<RecyclerView>(R.id.rv_event).adapter?.itemCount == 1 }
        val sent = LoginStandIn.request("/api/blusmartprod/vpp/v1/dispatches")!!
        // The ids are matched as raw JSON substrings, so the keys and values must be written with
        // no spaces around the colon; the body is the failure message.
        assertTrue(sent, sent.contains("\"siteId\":\"site-1\"") && sent.contains("\"deviceId\":\"dev-1\""))
    }
}
