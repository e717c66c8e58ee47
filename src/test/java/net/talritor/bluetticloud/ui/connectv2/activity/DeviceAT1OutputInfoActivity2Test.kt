/*
 * Robolectric tests of DeviceAT1OutputInfoActivity2 against a V2DeviceStandIn connected freshly in
 * setUp. LoginStandIn is started once for the whole class. The first test writes smart-load
 * registers and expects a phase list of three rows. The second test swaps in the at1-system device
 * file and waits for the smart load's name to appear.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.fragment.AT1ACOutputPhaseAdapter
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.saveLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceAT1OutputInfoActivity2Test {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun acOutputsListTheNormalLoadPortAndTwoBackupPhases() {
        // Block 17400: smart load 1 is a normal load (type 5 in bits 3-5 of register 17410).
        standIn.device.setRegister(17410, 5 shl 3)
        // Block 17100: smart load 1, phase L1 power 300 (registers 17142-17143).
        standIn.device.setRegister(17142, 300)

        // Register writes happen before the screen opens, so its first read already sees them.
        val activity = Robolectric.buildActivity(DeviceAT1OutputInfoActivity2::class.java).setup().get()
        // Reassigned on every poll, because the list may get its adapter only after the screen's
        // first read.
        var adapter: AT1ACOutputPhaseAdapter? = null
        waitFor("AT1 blocks 17400 and 17100") {
            adapter = activity.findViewById<RecyclerView>(R.id.rvOutputInfo)?.adapter as? AT1ACOutputPhaseAdapter
            adapter?.data?.firstOrNull()?.power == 300
        }
        // Three rows are expected: the normal-load port, then two backup phases.
        assertEquals(3, adapter!!.data.size)
        assertEquals("Backup L1", adapter!!.data[1].loadName)
    }

    @Test
    fun theAT1sSmartLoadIsNamedAsItsExtendedFieldsKeepIt() {
        saveLogin()
        // Stops the device connected in setUp before connecting a second one; tearDown then stops
        // the replacement.
        standIn.stop()
        standIn = V2DeviceStandIn("stubs/device/at1-system.json").connect()
        val activity = Robolectric.buildActivity(DeviceAT1OutputInfoActivity2::class.java).setup().get()
        waitFor("the named smart load") {
            val adapter = activity.findViewById<RecyclerView>(R.id.rvOutputInfo)?.adapter as? AT1ACOutputPhaseAdapter
            // "Water heater" is the first row's load name, which this test expects from the
            // at1-system device file.
            adapter?.data?.firstOrNull()?.loadName == "Water heater"
        }
    }
}
