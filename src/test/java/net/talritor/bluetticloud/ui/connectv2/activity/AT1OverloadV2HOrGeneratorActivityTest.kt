/*
 * One Robolectric test of AT1OverloadV2HOrGeneratorActivity against a V2DeviceStandIn that setUp
 * connects freshly before the test. The test starts the screen with "generator" set to false and
 * waits for its detail list to fill from the device. It then checks that exactly two rows appear.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AT1OverloadV2HOrGeneratorActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun generatorDetailsListTheFirstTwoPhasesOfSmartLoad2() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AT1OverloadV2HOrGeneratorActivity::class.java)
            .putExtra("generator", false)
        // Calls resume() beyond setup() before reading the list.
        val activity = Robolectric.buildActivity(AT1OverloadV2HOrGeneratorActivity::class.java, intent).setup().resume().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_detail_info)
        // Rows appear only after the device answers, so the count is polled; a missing adapter
        // counts as 0.
        waitFor("AT1 block 17100") { (list.adapter?.itemCount ?: 0) > 0 }
        // Once any row is there, the full count must already be two.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
